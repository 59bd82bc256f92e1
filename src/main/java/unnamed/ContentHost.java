/*
 * Content opener whose defaults form a chain: launch calls open, open calls openContent, and
 * openContent does nothing, so an implementer overrides the step it needs.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentHost {
    default void launch(Activity activity, ConfigHolder holder, ContentConfig config) { open(activity, holder, config); }

    default void open(Activity activity, ConfigHolder holder, ContentConfig config) { openContent(activity, holder, config); }

    default void openContent(Activity activity, ConfigHolder holder, ContentConfig config) { }
}

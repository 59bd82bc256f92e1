/*
 * Content opener whose loadContent defaults to display, which in turn does nothing, so an
 * implementer overrides whichever step it needs.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentCallback {
    default void loadContent(Activity activity, RequestConfig config, ContentConfig contentConfig) { display(activity, config, contentConfig); }

    default void display(Activity activity, RequestConfig config, ContentConfig contentConfig) { }
}

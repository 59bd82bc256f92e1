/*
 * Loads info content for a Context from an ApiConfig2 and a ContentConfig.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLifecycle {
    void loadInfo(Context context, ApiConfig2 config, ContentConfig contentConfig);
}

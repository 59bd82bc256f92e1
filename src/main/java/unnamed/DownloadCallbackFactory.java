/*
 * Base class that builds a download's callback from its key and an activity; setCallbackWrapper
 * fills in downloadComponent.
 */
package unnamed;

import android.app.Activity;

public abstract class DownloadCallbackFactory {
    public DownloadComponent downloadComponent;

    public abstract DownloadCallback createNotificationCallback(CacheKey2 cacheKey, Activity context);
}

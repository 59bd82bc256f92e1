/*
 * Factory that ignores the key and activity and returns the callback it was built with, so every
 * download using it reports to one listener.
 */
package unnamed;

import android.app.Activity;

public class DownloadCallbackWrapper extends DownloadCallbackFactory {
    private final DownloadCallback callback;

    public DownloadCallbackWrapper(DownloadCallback callback) { this.callback = callback; }

    @Override
    public DownloadCallback createNotificationCallback(CacheKey2 cacheKey, Activity context) { return callback; }
}

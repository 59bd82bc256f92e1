/*
 * Listener for one download; start and notification hooks are optional no-ops, while progress,
 * success and failure must be implemented.
 */
package unnamed;

import java.io.File;

public interface DownloadCallback {
    default void onStart() {}

    default void showNotification() {}

    void onDownloadProgress(long current, long total);

    void onSuccess(File file);

    void onFailure(Throwable e);
}

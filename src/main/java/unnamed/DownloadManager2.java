/*
 * Singleton that downloads a key's URL into the file its CacheStore gives, on a new thread for
 * each call. It reports to a callback built by the component's factory. After copying, it runs the
 * optional check task and hands the file to the install creator, then reports success.
 */
package unnamed;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

public class DownloadManager2 {
    private static final DownloadManager2 INSTANCE = new DownloadManager2();

    public static DownloadManager2 getInstance() { return INSTANCE; }

    public void start(CacheKey2 key, DownloadComponent c) {
        new Thread(() -> {
            // Built on the worker thread using whichever activity is on top at that moment; with
            // no factory, no callbacks are made.
            DownloadCallback cb = c.callbackFactory == null ? null
                    : c.callbackFactory.createNotificationCallback(key, ActivityUtils.getTopActivity());
            // This runs before the try, so an exception here ends the thread without calling
            // onFailure.
            File file = c.cacheStore.getFile(key);
            try {
                if (cb != null) cb.onStart();
                URLConnection con = new URL(key.getUrl()).openConnection();
                // total is -1 when the server sends no length, and callbacks then receive -1 as
                // the total.
                long total = con.getContentLengthLong(), done = 0;
                try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; done += n) {
                        out.write(buf, 0, n);
                        // done is added after the body, so done + n is the running count: 8192,
                        // then 16384 for full buffers.
                        if (cb != null) cb.onDownloadProgress(done + n, total);
                    }
                }
                if (c.checkTask != null) {
                    c.checkTask.targetFile = file;
                    // A failing check is rethrown into onFailure only when the task is not
                    // optional; otherwise it is ignored and the download still succeeds.
                    try { c.checkTask.checkFileExists(); } catch (Exception e) { if (!c.checkTask.isOptional()) throw e; }
                }
                // Set before onSuccess so the callback can already use the install creator's file.
                if (c.installCreator != null) c.installCreator.file = file;
                if (cb != null) cb.onSuccess(file);
            } catch (Exception e) {
                if (cb != null) cb.onFailure(e);
            }
        }).start();
    }
}

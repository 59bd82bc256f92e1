/*
 * Streams the url into the resolver's temp file, then renames it to the resolver's cached file
 * only when the copy ends with neither cancel nor error. A partial download therefore never takes
 * the cached name. The 8192-byte buffer sets the chunk size between cancel checks.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

// Downloads one video url into the UrlResolver's cache; cancel stops it between chunks.
public class PreloadTask implements Runnable {
    public int taskId;
    public String originalUrl;
    public UrlResolver urlResolver;
    /**
     * Volatile, so a flag written by cancel on another thread is seen by the read loop in run.
     */
    private volatile boolean cancelled;
    private Future<?> future;

    public void schedule(ExecutorService executor) {
        // A task whose future is still pending or running is not submitted again; once it is done,
        // schedule clears cancelled and resubmits it.
        if (future != null && !future.isDone()) return;
        cancelled = false;
        future = executor.submit(this);
    }

    public void cancel() {
        cancelled = true;
        // cancel(false) does not interrupt a running download; the cancelled flag ends the loop
        // after the current chunk instead.
        if (future != null) future.cancel(false);
    }

    @Override
    public void run() {
        File temp = urlResolver.getTempFile(originalUrl);
        try (InputStream in = new URL(originalUrl).openStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buf = new byte[8192];
            int n;
            while (!cancelled && (n = in.read(buf)) != -1) out.write(buf, 0, n);
        } catch (Exception e) {
            // Any failure, including a malformed url, ends the task without renaming and leaves
            // whatever was written in the temp file.
            return;
        }
        if (!cancelled) temp.renameTo(urlResolver.getCachedFile(originalUrl));
    }
}

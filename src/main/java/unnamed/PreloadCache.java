/*
 * Keeps one preload task per URL and runs the tasks on a single background thread, skipping URLs
 * whose files already count as cached. The tasks map and the enabled flag are shared by every
 * method: preload adds tasks and schedules them only while enabled, cancelOutOfRange clears the
 * flag and cancels tasks on one side of a position, and preloadInRange sets it again and
 * reschedules uncached tasks on the other side. getPath, cancel and cancelAll stop tasks before a
 * URL is read or discarded.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreloadCache {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{})
            + PreloadCache.class.getSimpleName();

    /**
     * Temp file size (3 MB) from which a URL counts as cached
     */
    public static final int MAX_CACHE_BYTES = 3 * 1024 * 1024;

    private final UrlResolver fileStore;
    /**
     * A single thread means scheduled tasks run one at a time, in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Insertion-ordered and keyed by URL; a second preload of the same URL replaces the stored
     * task.
     */
    private final LinkedHashMap<String, PreloadTask> tasks = new LinkedHashMap<>();
    /**
     * While false, preload registers tasks without scheduling them.
     */
    private boolean enabled = true;

    /**
     * Singleton instance
     */
    private static volatile PreloadCache instance;

    private PreloadCache(Context context) {
        this.fileStore = ToastHelper2.createUrlResolver(context);
    }

    /**
     * Double-checked locking on a volatile field creates one instance; keeping the application
     * context stops the singleton from holding a shorter-lived context.
     */
    public static PreloadCache getInstance(Context context) {
        if (instance == null) {
            synchronized (PreloadCache.class) {
                if (instance == null) {
                    instance = new PreloadCache(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    // A cached file under 1 KB is treated as broken and deleted
    private boolean isCached(String url) {
        File cached = fileStore.getCachedFile(url);
        if (cached != null && cached.exists()) {
            if (cached.length() >= (1024)) {
                return true;
            }
            cached.delete();
            return false;
        }
        // Reached only when no cached file exists; a partial download counts once its temp file
        // reaches MAX_CACHE_BYTES, so a 2 MB temp file returns false. The temp file is used
        // without a null check.
        File temp = fileStore.getTempFile(url);
        if (temp.exists()) {
            long bytes = temp.length();
            return bytes >= MAX_CACHE_BYTES;
        }
        return false;
    }

    /**
     * With position 5 and scrollUp true, tasks 5 and up are cancelled and tasks below 5 are left
     * alone; when scrolling down, tasks 5 and below are cancelled. Cancelled tasks stay in the map
     * so preloadInRange can reschedule them.
     */
    public void cancelOutOfRange(int currentPosition, boolean scrollUp) {
        String anchor = StringDecoder.decode(new byte[]{}, new byte[]{})
                + currentPosition
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + scrollUp;
        this.enabled = false;
        for (Map.Entry<String, PreloadTask> entry : this.tasks.entrySet()) {
            PreloadTask task = entry.getValue();
            if (scrollUp) {
                if (task.taskId >= currentPosition) {
                    task.cancel();
                }
            } else {
                if (task.taskId <= currentPosition) {
                    task.cancel();
                }
            }
        }
    }

    /**
     * Removing through the iterator empties the map during the loop without a
     * ConcurrentModificationException; enabled is left as it is.
     */
    public void cancelAll() {
        Iterator<Map.Entry<String, PreloadTask>> iterator = this.tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PreloadTask> entry = iterator.next();
            PreloadTask task = entry.getValue();
            task.cancel();
            iterator.remove();
        }
    }

    /**
     * Any pending task for the URL is cancelled but kept in the map. Both branches return
     * fileStore.resolve(url); isCached runs first, so a cached file under 1 KB is deleted before
     * resolving.
     */
    public String getPath(String url) {

        PreloadTask task = this.tasks.get(url);
        if (task != null) {
            task.cancel();
        }
        if (isCached(url)) {
            return this.fileStore.resolve(url);
        }
        return this.fileStore.resolve(url);
    }

    /**
     * Scheduling uses strict bounds: with position 5 and scrollUp true only tasks below 5 are
     * scheduled, and when scrolling down only tasks above 5, so the task at the position itself is
     * never scheduled here.
     */
    public void preloadInRange(int currentPosition, boolean scrollUp) {
        String anchor = StringDecoder.decode(new byte[]{}, new byte[]{})
                + currentPosition
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + scrollUp;
        this.enabled = true;
        for (Map.Entry<String, PreloadTask> entry : this.tasks.entrySet()) {
            PreloadTask task = entry.getValue();
            if (scrollUp) {
                if (task.taskId < currentPosition) {
                    if (!isCached(task.originalUrl)) {
                        task.schedule(this.executor);
                    }
                }
            } else {
                if (task.taskId > currentPosition) {
                    if (!isCached(task.originalUrl)) {
                        task.schedule(this.executor);
                    }
                }
            }
        }
    }

    /**
     * Already-cached URLs get no task; otherwise the task shares this cache's resolver so it
     * writes where isCached looks.
     */
    public void preload(String url, int taskId) {
        if (isCached(url)) {
            return;
        }
        PreloadTask task = new PreloadTask();
        task.originalUrl = url;
        task.taskId = taskId;
        task.urlResolver = this.fileStore;
        String anchor = StringDecoder.decode(new byte[]{}, new byte[]{})
                + taskId;
        this.tasks.put(url, task);
        if (this.enabled) {
            task.schedule(this.executor);
        }
    }

    /**
     * Unlike getPath, this also drops the task, so a later preloadInRange will not restart it.
     */
    public void cancel(String url) {
        PreloadTask task = this.tasks.get(url);
        if (task != null) {
            task.cancel();
            this.tasks.remove(url);
        }
    }
}

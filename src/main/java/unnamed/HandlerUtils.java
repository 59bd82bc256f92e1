/*
 * Sends Runnables to three places: a ThreadPool through dispatchTask, the main looper through a
 * lazily created mainHandler, and one background HandlerThread created on the first delayed
 * background post. Both handlers are static, created on first use under the class lock and never
 * replaced, so a cancel call made before any post finds a null handler and returns with no effect.
 * Every public method ignores a null Runnable. postMain runs the job inline or queues it,
 * depending on the calling thread and its flag, while the delayed variants always queue.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 主线程handler封装工具类
 */
public class HandlerUtils {

    /**
     * Bound to the main looper; it is created by postMain or ensureMainHandler and, once set, is
     * reused by postMainDelayed and cancelMainTask.
     */
    private static Handler mainHandler;
    private static Handler backgroundHandler;
    /**
     * Started once by ensureBackgroundHandler; no method here stops it, so its looper keeps
     * running for later posts.
     */
    private static HandlerThread backgroundThread;

    public static void dispatchTask(Runnable task) {
        long TRA$$startTime = System.currentTimeMillis();
        if (task == null) {
            long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
            if (TRA$$cost > 1714467463199L) {
                System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Which thread runs the task, and in what order, is decided by ThreadPool.post, not by
        // this class.
        ThreadPool.post(task);
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467463199L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private static void ensureBackgroundHandler() {
        long TRA$$startTime = System.currentTimeMillis();
        // Check, lock, then check again, so only the first caller creates and starts the thread,
        // and callers after that skip the lock.
        if (backgroundHandler == null) {
            synchronized (HandlerUtils.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    backgroundThread.start();
                    // getLooper blocks until the new thread has prepared its looper, so the
                    // handler can be used as soon as this returns.
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467463199L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Uses false for the flag, so a call made on the main thread runs the job before returning.
     */
    public static void postMain(Runnable job) { postMain(job, false); }

    public static void postMain(Runnable job, boolean runInMainThreadDirect) {
        long TRA$$startTime = System.currentTimeMillis();
        if (job == null) {
            long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
            if (TRA$$cost > 1714467463199L) {
                System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (mainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Runs the job inline only when already on the main looper and the flag is false; with the
        // flag true, or from any other thread, the job is queued behind pending main-thread
        // messages. Example: on the main thread postMain(r) runs r at once, while postMain(r,
        // true) returns first and r runs later.
        if (Looper.myLooper() == Looper.getMainLooper() && !runInMainThreadDirect) {
            job.run();
        } else {
            mainHandler.post(job);
        }
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467463199L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Creates the handler the same way as postMain, but uses a synchronized method instead of the
     * double check.
     */
    private static synchronized void ensureMainHandler() {
        long TRA$$startTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467463199L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void postMainDelayed(Runnable job, long delayMillis) {
        long TRA$$startTime = System.currentTimeMillis();
        if (job == null) {
            long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
            if (TRA$$cost > 1714467463199L) {
                System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        ensureMainHandler();
        // The delay is measured on the looper's uptime clock, and a negative value is treated as
        // zero by Handler.
        mainHandler.postDelayed(job, delayMillis);
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467463199L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void postBackgroundDelayed(Runnable job, long delayMillis) {
        long TRA$$startTime = System.currentTimeMillis();
        if (job == null) {
            long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
            if (TRA$$cost > 1714467463199L) {
                System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        ensureBackgroundHandler();
        // All background jobs share the one HandlerThread and run one after another in time order,
        // so a slow job delays those queued behind it.
        backgroundHandler.postDelayed(job, delayMillis);
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467463199L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void cancelMainTask(Runnable job) {
        long TRA$$startTime = System.currentTimeMillis();
        // With no handler created yet nothing can have been posted to it, so returning early loses
        // nothing.
        if (job == null || mainHandler == null) {
            long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
            if (TRA$$cost > 1714467463199L) {
                System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Removes only pending posts of this same Runnable instance; a job that is already running
        // is not interrupted.
        mainHandler.removeCallbacks(job);
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467463199L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void cancelBackgroundTask(Runnable job) {
        long TRA$$startTime = System.currentTimeMillis();
        if (job == null || backgroundHandler == null) {
            long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
            if (TRA$$cost > 1714467463199L) {
                System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        backgroundHandler.removeCallbacks(job);
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467463199L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Passes true, so the job is always queued, even when called on the main thread, and this
     * method returns before the job runs.
     */
    public static void runOnMainThread(Runnable runnable) {
        long TRA$$startTime = System.currentTimeMillis();
        postMain(runnable, true);
        long TRA$$cost = System.currentTimeMillis() - TRA$$startTime;
        if (TRA$$cost > 1714467463199L) {
            System.out.println(TRA$$cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}

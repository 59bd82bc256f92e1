/*
 * Static helpers that run work on the main thread through one Handler bound to the main Looper, or
 * off it through two executors: a cached pool for unordered tasks and a single-thread executor
 * that runs tasks one at a time in submit order. Most methods are aliases of three actions: post,
 * post with a delay, and run now or post. Only Handler posts can be cancelled here.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThread2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final ExecutorService SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();

    private static boolean isMain() { return Looper.myLooper() == Looper.getMainLooper(); }

    public static void post(Runnable r) { HANDLER.post(r); }
    public static void post(Runnable r, boolean async) { runOnMainThread(r, async); }
    public static void postDelayed(Runnable r, long delay) { HANDLER.postDelayed(r, delay); }
    public static void runDelayed(Runnable r, long delay) { HANDLER.postDelayed(r, delay); }
    public static void runOnMainDelayed(Runnable r, long delay) { HANDLER.postDelayed(r, delay); }
    public static void runOnUiThreadDelayed(Runnable r, long delay) { HANDLER.postDelayed(r, delay); }
    public static void runOnMainThread(Runnable r) { runOnMainThread(r, false); }
    /**
     * With async false on the main thread, r runs before this returns; otherwise it is queued, so
     * async true always defers, even on the main thread.
     */
    public static void runOnMainThread(Runnable r, boolean async) { if (!async && isMain()) r.run(); else HANDLER.post(r); }
    public static void runOnMain(Runnable r) { runOnMainThread(r, false); }
    public static void runOnUi(Runnable r) { runOnMainThread(r, false); }
    public static void runOnUiThread(Runnable r) { runOnMainThread(r, false); }
    public static void runOnUiThread(Runnable r, boolean async) { runOnMainThread(r, async); }
    public static void executeOnMain(Runnable r) { runOnMainThread(r, false); }
    public static void execute(Runnable r) { EXECUTOR.execute(r); }
    /**
     * inOrder true sends r to the single-thread executor, so those tasks never overlap; false uses
     * the shared pool, where tasks may run concurrently.
     */
    public static void execute(Runnable r, boolean inOrder) { if (inOrder) SERIAL_EXECUTOR.execute(r); else EXECUTOR.execute(r); }
    public static void runTask(Runnable r, boolean inOrder) { execute(r, inOrder); }
    /**
     * Removes only pending Handler posts of this same Runnable; work already running or sent to an
     * executor is unaffected.
     */
    public static void removeCallbacks(Runnable r) { HANDLER.removeCallbacks(r); }
    public static void remove(Runnable r) { HANDLER.removeCallbacks(r); }
    public static void cancel(Runnable r) { HANDLER.removeCallbacks(r); }
}

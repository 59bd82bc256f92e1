/*
 * Static shortcuts that forward every call to MainThread2. postDelayed and runDelayed are the same
 * call, and runOnMain runs the task at once when the caller is already on the main thread.
 */
package unnamed;

public final class MainThread {
    public static void post(Runnable r) { MainThread2.post(r); }
    public static void postDelayed(Runnable r, long delay) { MainThread2.postDelayed(r, delay); }
    public static void runDelayed(Runnable r, long delay) { MainThread2.postDelayed(r, delay); }
    public static void runOnMain(Runnable r) { MainThread2.runOnMainThread(r); }
    public static void cancel(Runnable r) { MainThread2.removeCallbacks(r); }
}

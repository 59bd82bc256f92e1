/*
 * Main-thread helpers backed by one Handler on the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable r) {
        // On the main thread the task runs inline and finishes before this returns; from any other
        // thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else HANDLER.post(r);
    }
    /**
     * The three delayed methods are identical. removeCallback cancels only pending posts of the
     * same Runnable, not a run already in progress or one done inline.
     */
    public static void runOnMainThreadDelayed(Runnable r, long delay) { HANDLER.postDelayed(r, delay); }
    public static void runOnMainDelayed(Runnable r, long delay) { HANDLER.postDelayed(r, delay); }
    public static void postDelayed(Runnable r, long delay) { HANDLER.postDelayed(r, delay); }
    public static void removeCallback(Runnable r) { HANDLER.removeCallbacks(r); }
}

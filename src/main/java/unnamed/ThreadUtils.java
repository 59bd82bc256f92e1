/*
 * Posts tasks to the main thread's queue and always defers them, even when called on the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) { HANDLER.post(task); }
}

/*
 * Posts a Runnable to the main thread's queue through its own Handler, always deferred.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHelper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) { HANDLER.post(r); }
}

/*
 * Holds a deadline: postpone sets until to elapsedRealtime plus millis, so a call at 10000 with
 * 3000 gives 13000.
 */
package unnamed;

import android.os.SystemClock;

public class DelayTimer {
    public static volatile long until;

    public static void postpone(long millis) {
        until = SystemClock.elapsedRealtime() + millis;
    }
}

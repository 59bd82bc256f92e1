/*
 * Logs through android.util.Log under the tag DebugLogger, which is taken from the class's simple
 * name.
 */
package unnamed;

import android.util.Log;

public class DebugLogger {
    static final String TAG = DebugLogger.class.getSimpleName();

    public static void debug(String msg) { Log.d(TAG, msg); }

    public static void info(String msg) { Log.i(TAG, msg); }

    public static void warn(String msg) { Log.w(TAG, msg); }

    /**
     * log takes its own tag and passes String.valueOf(msg), so a null message is logged as the
     * text null.
     */
    public static void log(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}

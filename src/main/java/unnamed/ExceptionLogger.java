/*
 * Writes error-level logcat entries, with the exception's stack trace when one is given.
 */
package unnamed;

import android.util.Log;

public class ExceptionLogger {
    public static void log(String tag, Exception e, String msg) {
        Log.e(tag, msg, e);
    }

    public static void log(String tag, String msg) {
        Log.e(tag, msg);
    }
}

/*
 * Writes debug-level messages to the Android log under one fixed tag, with a variant that logs
 * only when its flag is true.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    private static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static void logDebugIf(String message,boolean whether) {
        if (whether)
            logDebug(message);
    }
    public static void logDebug(String message) {
        Log.d(TAG, message);
    }
}

/*
 * Debug-only logging helpers: each call is dropped unless the debug flag captured at class load is
 * set; info, warning and debug go through DebugLogger, while errors go straight to the Android log
 * under a decoded tag.
 */
package unnamed;

import android.util.Log;

public class AppLog2 {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean debugEnabled = DebugConfig.isDebug();

    public static void logInfo(String message) {
        if (debugEnabled) {
            DebugLogger.info(message);
        }
    }

    public static void logWarning(String message) {
        if (debugEnabled) {
            DebugLogger.warn(message);
        }
    }

    public static void logDebug(String message) {
        if (debugEnabled) {
            DebugLogger.debug(message);
        }
    }

    public static void logError(String message) {
        if (debugEnabled) {
            Log.e(logTag, message);
        }
    }
}

/*
 * Static logging wrappers that write to Android's Log only while DebugConfig.isDebug() returns
 * true; otherwise each call does nothing.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    public static boolean isEnabled() { return DebugConfig.isDebug(); }
    /**
     * String.valueOf turns a null tag or message into the text "null", so Log never receives null.
     */
    public static void info(String tag, String msg) { if (isEnabled()) Log.i(String.valueOf(tag), String.valueOf(msg)); }
    public static void debug(String tag, String msg) { if (isEnabled()) Log.d(String.valueOf(tag), String.valueOf(msg)); }
    public static void warn(String tag, String msg) { if (isEnabled()) Log.w(String.valueOf(tag), String.valueOf(msg)); }
    public static void error(String tag, String msg) { if (isEnabled()) Log.e(String.valueOf(tag), String.valueOf(msg)); }
}

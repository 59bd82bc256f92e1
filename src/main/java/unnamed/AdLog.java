/*
 * Static logging front: isDebug reads DebugConfig, while isEnabled and each level method pass the
 * tag and message unchanged to AppLog.
 */
package unnamed;

public class AdLog {
    public static boolean isDebug() { return DebugConfig.isDebug(); }

    public static boolean isEnabled() { return AppLog.isEnabled(); }

    public static void verbose(String tag, String msg) { AppLog.verbose(tag, msg); }

    public static void debug(String tag, String msg) { AppLog.debug(tag, msg); }

    public static void info(String tag, String msg) { AppLog.info(tag, msg); }

    public static void warn(String tag, String msg) { AppLog.warn(tag, msg); }

    public static void error(String tag, String msg) { AppLog.error(tag, msg); }
}

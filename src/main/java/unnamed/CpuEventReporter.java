/*
 * Static logging facade whose every method forwards unchanged to the matching LogUtils2 method, so
 * all logging behaviour lives there.
 */
package unnamed;

public class CpuEventReporter {
    public static boolean isDebugEnabled() { return LogUtils2.isDebugEnabled(); }

    public static void logDebug(String s) { LogUtils2.logDebug(s); }

    public static void logDebugWithTag(String tag, String s) { LogUtils2.logDebugWithTag(tag, s); }

    public static void logErrorWithTag(String tag, String s) { LogUtils2.logErrorWithTag(tag, s); }

    public static void logThrowableQuietly(Throwable t) { LogUtils2.logThrowableQuietly(t); }
}

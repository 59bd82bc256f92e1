/*
 * Single global debug switch: a public static field that all five getters read, so setting it
 * changes them all at once.
 */
package unnamed;

public final class DebugConfig {
    public static boolean isDebug = false;

    public static boolean isDebug() { return isDebug; }
    public static boolean isEnabled() { return isDebug; }
    public static boolean isDebugEnabled() { return isDebug; }
    public static boolean isDebugMode() { return isDebug; }
    public static boolean getValue() { return isDebug; }
}

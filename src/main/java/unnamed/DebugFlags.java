/*
 * Debug check that delegates to DebugConfig, so it always matches that switch.
 */
package unnamed;

public final class DebugFlags {
    public static boolean isDebug() { return DebugConfig.isDebug(); }
}

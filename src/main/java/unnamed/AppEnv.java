/*
 * Debug flag, read from DebugConfig on each call.
 */
package unnamed;

public class AppEnv {
    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }
}

/*
 * Reports the debug flag by reading DebugConfig, so the two always agree.
 */
package unnamed;

public class Config {
    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }
}

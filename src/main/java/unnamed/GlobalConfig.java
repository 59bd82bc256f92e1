/*
 * Static forwarders for the debug flag from DebugConfig and the application context from
 * AppContextHolder.
 */
package unnamed;

import android.content.Context;

public class GlobalConfig {
    public static boolean isDebug() { return DebugConfig.isDebug(); }

    public static Context getApplicationContext() { return AppContextHolder.getApplicationContext(); }
}

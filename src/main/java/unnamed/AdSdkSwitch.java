/*
 * Reads the preload switch from the config that AppContext holds, on every call.
 */
package unnamed;

public final class AdSdkSwitch {
    public static boolean isPreloadEnabled() { return AppContext.getConfig().isPreloadEnabled(); }
}

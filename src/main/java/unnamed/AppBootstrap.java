/*
 * Static holder filled by init and read by every getter. The getters that depend on the config
 * return null, false or 0 while no config is set. Store and Info are single shared instances
 * created with the class. Store values arrive later through putPersistent and removeFromStore, and
 * Info forwards to the bootstrap getters and to DeviceInfo2.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

// Holds the Application and the ad SDK set-up (AdConfig5) the start installs, plus the ids found later.
public class AppBootstrap {
    private static Application app;
    private static AdConfig5 config;
    private static boolean initialized;
    private static final Store store = new Store();
    private static final Info info = new Info();

    /**
     * getAccountId and getUserId return the same field; removeFromStore writes it and
     * putPersistent writes the oaid.
     */
    public static class Store {
        private String oaid, userId;
        public String getOaid() { return oaid; }
        public String getUserId() { return userId; }
        public String getAccountId() { return userId; }
    }

    public static class Info {
        public String getAppKey() { return AppBootstrap.getAppKey(); }
        public String getRegionCode() { return getRegion(); }
        public String getUserAgent() { return DeviceInfo2.getUserAgent(); }
    }

    // preInit: set-up before the privacy consent (initializing); else the full start (initialized).
    public static void init(Application application, AdConfig5 adConfig, boolean preInit) {
        app = application;
        config = adConfig;
        // With a null config the flag is skipped, and isInitializing stays false.
        if (adConfig != null) adConfig.initializing = preInit;
        // ORed, so it stays true once any full start has run. init with preInit true and then
        // false ends true, and a later pre-consent call leaves it true.
        initialized |= !preInit;
    }

    public static Application getAppContext() { return app; }
    public static Context getContext() { return app; }
    public static AdConfig5 getConfig() { return config; }
    public static Store getStore() { return store; }
    public static Info getAppInfo() { return info; }
    public static boolean isInitialized() { return initialized; }
    public static boolean isInitializing() { return config != null && config.isInitializing(); }
    /**
     * True until a full start has run.
     */
    public static boolean isConfigRequestDeferred() { return !initialized; }
    public static boolean isDebug() { return config != null && config.isDebugMode(); }
    public static boolean isLogEnabled() { return isDebug(); }
    /**
     * Test mode means any sandbox level above 0.
     */
    public static boolean isTestMode() { return config != null && config.getSandboxLevel() > 0; }
    public static int getConfigMode() { return config == null ? 0 : config.getIdxLevel(); }
    public static String getAppKey() { return config == null ? null : config.getIdentifier(); }
    public static String getAppName() { return config == null ? null : config.getBackupIdValue(); }
    public static String getRegion() { return config == null ? null : config.getPreloadPathValue(); }
    public static String getChannel() { return config == null ? null : config.getChannel(); }
    public static String getChannelName() { return getChannel(); }

    /**
     * Integer.parseInt throws NumberFormatException on a null or non-numeric channel, so a channel
     * of 12 gives 12 while null or abc gives 0.
     */
    public static int getChannelCode() {
        try {
            return Integer.parseInt(getChannel());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getChannelOrDefault(Context context) { return ChannelReader3.getChannelOrDefault(context, getChannel()); }
    public static String getDeviceId() { return getDeviceId(app); }
    public static String getDeviceId(Context context) { return DeviceInfo2.getUniqueId(context); }
    public static String getConfigString() { return store.oaid; }
    /**
     * Returns a new empty object on each call.
     */
    public static JSONObject getExtraInfo() { return new JSONObject(); }
    public static void putPersistent(String oaid) { store.oaid = oaid; }
    public static void removeFromStore(String userId) { store.userId = userId; }

    /**
     * True only when the current process name equals the package name, which is the name of the
     * app's default process.
     */
    public static boolean isMainProcess(Application application) {
        return TextUtils.equals(AppUtils4.getProcessName(application), application.getPackageName());
    }

    /**
     * Sends the event through whatever AppConfig2 module ModuleRegistry returns.
     */
    public static void reportEvent(String eventName, JSONObject options) {
        ModuleRegistry.get(AppConfig2.class).reportEvent(eventName, options);
    }
}

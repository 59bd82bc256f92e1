/*
 * Contract for app-level settings: implementers supply the abstract getters, and the defaults
 * derive the rest from them or from AppBootstrap. getMode turns test mode into 1 or 0. Several
 * reporter-facing defaults are simply aliases of getMode, the channel name, the device id, the app
 * id or the SDK version code.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

// The app-level settings the modules read (AppConfigProvider implements it).
public interface AppConfig2 extends AppInfoProvider2 {
    boolean isEnabled();
    String getAppKey();
    Class<? extends AdPage> getServiceClass();
    boolean isAgreed();
    String getUserAgent();
    String getDeviceId();
    int getSDKVersionCode();
    boolean isInstanceNull();
    void reportEvent(String eventName, JSONObject options);
    String getChannel();
    int getMinVersion();
    String getUpdateUrl();
    boolean isUpdateRequired();
    boolean isTestMode();
    /**
     * Test mode gives 1, otherwise 0; getProfileType and getEnvironment return this same number.
     */
    default int getMode() { return isTestMode() ? 1 : 0; }
    String getPlaceholder();
    int getChannelCode();
    String getAppName();
    void initSdk(Context context, String str);
    boolean isInitializing();
    boolean isDebug();
    String getAppId();
    String getSecret();
    boolean isLogEnabled();
    String getRegion();
    void saveConfig(JSONObject jSONObject);
    int getAppVersionCode();
    List<String> getKeywords();
    String getDefaultHost();
    JSONObject getExtraInfo();
    String getServerUrl();
    String getRegionCode();
    String getChannelName();
    /**
     * 1 when NetworkUtils sees a connection from the application context, otherwise 0.
     */
    default int getNetworkStatus() { return NetworkUtils.isNetworkConnected(getApplicationContext()) ? 1 : 0; }
    // Device-id settings the reporters read: no fixed id; the id mode, oaid and account id come from AppBootstrap.
    default int getIdMode() { return AppBootstrap.getConfigMode(); }
    default boolean isFixedUniqueId() { return false; }
    default String getUniqueId() { return null; }
    default String getOaid() { return AppBootstrap.getStore().getOaid(); }
    default String getAddress() { return null; }
    default int getProfileType() { return getMode(); }
    default int getEnvironment() { return getMode(); }
    /**
     * The decimal string of the version code, so code 305 gives 305.
     */
    default String getSdkVersion() { return String.valueOf(getSDKVersionCode()); }
    default int getSdkVersionNumber() { return getSDKVersionCode(); }
    default String getSdkVendor() { return getChannelName(); }
    default String getProductId() { return AppConstants3.PRD_ID; }
    default String getPrimaryId() { return getDeviceId(); }
    /**
     * Reads the user id of the shared store, which stays null until AppBootstrap.removeFromStore
     * sets it.
     */
    default String getSecondaryId() { return AppBootstrap.getStore().getAccountId(); }
    default String getPlatformId() { return getAppId(); }
}

/*
 * Holds ad SDK set-up values built in two steps: callers chain AdConfigBuilder setters, then
 * buildConfig wraps that builder in an AdConfig5 whose getters read the builder's fields on every
 * call. The config keeps the builder itself rather than copies, so a setter called after
 * buildConfig still shows through the getters. Many getters are aliases that return the same
 * builder field, and some app-level getters return fixed values without reading the builder. Only
 * the exposure flag, the user id, the initializing flag and the test-device map live on the config
 * itself.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

// The ad SDK set-up values AdSdkManager.initSdk builds; per-network ids are read under the readers' names.
public class AdConfig5 {
    public interface StrategyHolder { void onPrivacyRevoked(); }
    public interface SdkListener { void process(Object response, Object callback); }

    /**
     * The builder this config reads from; the reference is never reassigned, but the builder's
     * setters can still change its fields.
     */
    private final AdConfigBuilder b;
    /**
     * Starts empty; getTestDeviceList returns null for any key without an entry, as HashMap.get
     * does.
     */
    private final Map<String, List<String>> testDevices = new HashMap<>();
    private boolean exposureFlag;
    private AdEventListener listener;
    private StrategyHolder strategyHolder;

    /**
     * Private, so an instance can only come from AdConfigBuilder.buildConfig.
     */
    private AdConfig5(AdConfigBuilder b) { this.b = b; }

    public static AdConfigBuilder createBuilder() { return new AdConfigBuilder(); }

    /**
     * getGdtAppId and getIconUrlValue both return appName, so one setAppName call changes both.
     */
    public String getGdtAppId() { return b.appName; }
    public String getSceneNameValue() { return b.slotId; }
    /**
     * Returns the deviceId string, the same field getServiceLong returns; nothing here turns it
     * into a boolean.
     */
    public String isSkipSplashFlag() { return b.deviceId; }
    public String getTrackingIdValue() { return b.trackingPath; }
    /**
     * Identical to getTrackingIdValue: no default is substituted, so both return null when
     * setTrackingPath was never called.
     */
    public String getTrackingIdOrDefault() { return b.trackingPath; }
    /**
     * Aliased pairs: regionCode (this and getLanguageValue), channelTag (getAppWebKey,
     * getFallbackIdValue), osKey (getBannerFlagValue, getPrimaryTitle), idValue
     * (getDescriptionOrDefault, getFallbackChain), countryTag (getCoverUrlValue, getCoverUrl) and
     * deviceKey (getGatewayValue, getBackupIdValue).
     */
    public String getPreloadPathValue() { return b.regionCode; }
    public String getAppWebKey() { return b.channelTag; }
    public String getBannerFlagValue() { return b.osKey; }
    public String getTargetClassValue() { return b.slotCode; }
    public String getDescriptionOrDefault() { return b.idValue; }
    public String getTagNameValue() { return b.tagName; }
    public String getMuteFlag() { return b.sdkName; }
    public String getPackageValue() { return b.hostName; }
    public String getPageAdTitle() { return b.appTitle; }
    public String getRetryValue() { return b.retryKey; }
    public String getExtraInfoValue() { return b.orientationValue; }
    public String getCoverUrlValue() { return b.countryTag; }
    public String getIconUrlValue() { return b.appName; }
    public String getLanguageValue() { return b.regionCode; }
    public String getFallbackIdValue() { return b.channelTag; }
    public String getPrimaryTitle() { return b.osKey; }
    public String getFallbackChain() { return b.idValue; }
    /**
     * Reads appId, which only the builder's meteorAppId sets; getAppId below returns the same
     * field.
     */
    public String getSceneResolved() { return b.appId; }
    public String getGatewayValue() { return b.deviceKey; }
    public String getCoverUrl() { return b.countryTag; }
    public String getMarketName() { return b.flavorName; }
    public String getBackupIdValue() { return b.deviceKey; }
    public String getChannel() { return b.channel; }
    /**
     * Both int getters return 0 when the matching builder setter was never called, the Java
     * default for an int field.
     */
    public int getSdkVersion() { return b.sdkLevel; }
    public int getMaxCountValue() { return b.maxLevel; }
    /**
     * isDebugAllowedFlag and isDebugMode both read sortFlag, so they always agree.
     */
    public boolean isDebugAllowedFlag() { return b.sortFlag; }
    public boolean isDebugMode() { return b.sortFlag; }
    public boolean isHasLogs() { return b.handlerFlag; }
    /**
     * Returns the list object handed to setAllowedIds, not a copy, so a change made through either
     * reference is seen through both.
     */
    public List<String> getVisibleFlag() { return b.allowedIds; }
    public List<String> getTestDeviceList(String key) { return testDevices.get(key); }
    public AdEventListener getListenerHolder() { return listener; }
    public StrategyHolder getStrategyHolder() { return strategyHolder; }
    public boolean isExposureFlag() { return exposureFlag; }
    public void setExposureFlag(boolean exposureFlag) { this.exposureFlag = exposureFlag; }

    // App-level values read through AppBootstrap/AppContext.getConfig(). AppConfigProvider reads these from here,
    // so they are held here; the ones this app's start never sets keep the set-up defaults below.
    private String userId;
    /**
     * userId lives on the config, not the builder, so each AdConfig5 built from one builder has
     * its own value, null until setUserId runs.
     */
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getAppId() { return b.appId; }
    /**
     * getIdentifier reads appTitle like getPageAdTitle, and getSupportGroupPackages reads hostName
     * like getPackageValue.
     */
    public String getIdentifier() { return b.appTitle; }
    public String getServiceLong() { return b.deviceId; }
    public String getSupportGroupPackages() { return b.hostName; }
    /**
     * Both class getters return null unless setActivityClass or setPageClass ran on the builder.
     */
    public Class<?> getActivityClass() { return b.activityClass; }
    public Class<? extends AdPage> getServiceClass() { return b.pageClass; }
    public boolean isPreloadEnabled() { return b.preloadFlag; }
    public int getSandboxLevel() { return b.sandboxLevel; }
    public int getIdxLevel() { return b.idxLevel; }
    /**
     * Package-private with no setter here, so only code in this package can change it; it reads
     * false until then.
     */
    boolean initializing;
    public boolean isInitializing() { return initializing; }
    /**
     * From here to flushUserInfo each method returns a constant and ignores the builder, except
     * isInstallTrackingEnabled, which reads flavorFlag.
     */
    public String getWxAppId() { return null; }
    public String getSecret() { return null; }
    public String getServerUrl() { return null; }
    public String getUpdateUrl() { return null; }
    public int getMinVersion() { return 0; }
    public boolean isUpdateRequired() { return false; }
    public SdkListener getSdkListener() { return null; }
    public AuthChecker getAuthChecker() { return null; }
    public boolean isAdsEnabled() { return true; }
    public boolean isAltDomain() { return false; }
    public boolean isUploadDisabled() { return false; }
    public boolean isLocationAllowed() { return false; }
    public boolean isInstallTrackingEnabled() { return b.flavorFlag; }
    public boolean isLogRecordEnabled() { return false; }
    public boolean refreshAccount() { return false; }
    public boolean flushUserInfo() { return false; }

    /**
     * Chainable builder: every setter returns this, so calls can be chained in any order, and a
     * storing setter called twice keeps the later value.
     */
    public static class AdConfigBuilder {
        /**
         * All string fields start null, and no setter checks for null or empty input, so the
         * getters pass such values on unchanged.
         */
        private String appName, slotId, deviceId, trackingPath, regionCode, channelTag, osKey, slotCode, idValue, tagName,
                sdkName, hostName, appTitle, channel, flavorName, deviceKey, countryTag, retryKey, orientationValue, appId;
        /**
         * Ints start at 0 and booleans at false when their setters are not called.
         */
        private int sdkLevel, maxLevel, sandboxLevel, idxLevel;
        private boolean sortFlag, handlerFlag, preloadFlag, flavorFlag;
        private Class<?> activityClass;
        private Class<? extends AdPage> pageClass;
        private List<String> allowedIds;

        public AdConfigBuilder setAppName(String v) { appName = v; return this; }
        public AdConfigBuilder setSlotId(String v) { slotId = v; return this; }
        public AdConfigBuilder setDeviceId(String v) { deviceId = v; return this; }
        public AdConfigBuilder setTrackingPath(String v) { trackingPath = v; return this; }
        public AdConfigBuilder setRegionCode(String v) { regionCode = v; return this; }
        public AdConfigBuilder setChannelTag(String v) { channelTag = v; return this; }
        public AdConfigBuilder setOsKey(String v) { osKey = v; return this; }
        public AdConfigBuilder setSlotCode(String v) { slotCode = v; return this; }
        public AdConfigBuilder setIdValue(String v) { idValue = v; return this; }
        public AdConfigBuilder setTagName(String v) { tagName = v; return this; }
        public AdConfigBuilder setSdkName(String v) { sdkName = v; return this; }
        public AdConfigBuilder setHostName(String v) { hostName = v; return this; }
        public AdConfigBuilder setAppTitle(String v) { appTitle = v; return this; }
        public AdConfigBuilder setChannel(String v) { channel = v; return this; }
        public AdConfigBuilder setFlavorName(String v) { flavorName = v; return this; }
        public AdConfigBuilder setDeviceKey(String v) { deviceKey = v; return this; }
        public AdConfigBuilder setCountryTag(String v) { countryTag = v; return this; }
        public AdConfigBuilder setRetryKey(String v) { retryKey = v; return this; }
        public AdConfigBuilder setOrientationValue(String v) { orientationValue = v; return this; }
        public AdConfigBuilder setSdkLevel(int v) { sdkLevel = v; return this; }
        public AdConfigBuilder setMaxLevel(int v) { maxLevel = v; return this; }
        public AdConfigBuilder setSortFlag(boolean v) { sortFlag = v; return this; }
        public AdConfigBuilder setHandlerFlag(boolean v) { handlerFlag = v; return this; }
        public AdConfigBuilder setAllowedIds(List<String> v) { allowedIds = v; return this; }
        public AdConfigBuilder setFlavorFlag(boolean v) { flavorFlag = v; return this; }
        public AdConfigBuilder setCountryValue(Object v) { return this; }
        public AdConfigBuilder setBuildNumber(int v) { return this; }
        public AdConfigBuilder setSourceKind(Callable<?> v) { return this; }
        public AdConfigBuilder setActivityClass(Class<?> v) { activityClass = v; return this; }
        public AdConfigBuilder setPreloadFlag(boolean v) { preloadFlag = v; return this; }
        public AdConfigBuilder setPageClass(Class<? extends AdPage> v) { pageClass = v; return this; }
        public AdConfigBuilder setSandboxLevel(int v) { sandboxLevel = v; return this; }
        public AdConfigBuilder setIdxLevel(int v) { idxLevel = v; return this; }
        public AdConfigBuilder setNetworkConfig(SdkNetworkConfig v) { return this; }
        public AdConfigBuilder setStrictMode(boolean v) { return this; }
        public AdConfigBuilder setRewardValue(Object v) { return this; }
        public AdConfigBuilder setLogName(Object v) { return this; }
        public AdConfigBuilder setLogConfigs(LogConfigE[] v) { return this; }
        /**
         * The only setter for appId; its name does not follow the setX pattern of the other
         * setters.
         */
        public AdConfigBuilder meteorAppId(String v) { appId = v; return this; }
        /**
         * Each call makes a new AdConfig5 over this same builder, so configs built from one
         * builder share every builder-backed value: after two buildConfig calls, setSlotId("x")
         * makes getSceneNameValue return "x" on both configs.
         */
        public AdConfig5 buildConfig() { return new AdConfig5(this); }
    }
}

/*
 * Holds one set of ad-loading settings (identifiers, URLs, flags, handler classes, callbacks,
 * headers) in a single object that is created through the nested AdConfigBuilder. Callers chain
 * setters on the builder and then call build(). For each value that has an explicit-set flag but
 * was never set, build() takes the value from the static getDefault… methods, then passes
 * everything to the constructor by position. Most accessors return a stored field. The
 * getResolved… accessors instead go through resolveAdSourceValue, which checks the shared
 * AdSourceConfigManager registry and prefers a non-empty appId or appKey found there over the
 * stored field. toBuilder copies every field back into a fresh builder so a config can be altered
 * and rebuilt. A few setters change a built instance in place, and lists, the header map and the
 * log-config array are passed along by reference rather than copied.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK总配置
 */
public class SdkConfig2 {

    /**
     * Becomes 1 through getDefaultSdkVersion when the builder's setSdkVersion was never called; an
     * explicit 0 is kept as 0.
     */
    private int sdkVersion;
    /**
     * Has no explicit-set flag in the builder, so it is false unless setDebugMode(true) was
     * called.
     */
    private boolean debugMode;
    private String appName;
    private String title;
    private String channelId;
    /**
     * Fallback for getResolvedSlotCode, used when the registry entry has no non-empty appId.
     */
    private String slotCode;
    /**
     * Fallback for getResolvedAppKey, which prefers a non-empty appKey from the registry entry
     * over this field.
     */
    private String appKey;
    /**
     * Read straight back by getAppSecret without any registry lookup, unlike the getResolved…
     * accessors.
     */
    private String appSecret;
    /**
     * Returned as stored by getPosId; no default is substituted, so it is null when never set.
     */
    private String posId;
    private String placementId;
    /**
     * Can be replaced after construction through setLogTag, so two reads may see different values.
     */
    private String logTag;
    /**
     * Can be replaced after construction through setDeviceId; a builder made earlier by toBuilder
     * keeps the old value.
     */
    private String deviceId;
    private String sdkName;
    private String region;
    private String bundleId;
    /**
     * Stored as given; no range check is done on it here, and it has no builder default, so an
     * unset value is 0.
     */
    private int orientation;
    private int screenMode;
    private String sdkBuild;
    private String videoUrl;
    /**
     * Passed through unchanged from the builder; stays null when setAdSourceType was never called.
     */
    private AppContext.Task adSourceType;
    private String versionName;
    private String gameId;
    private String adTitle;
    private String description;
    private String channelTag;
    private String preloadKey;
    private String extraParams;
    /**
     * Fallback for getResolvedPackageName, which looks up the appKey (type 1) slot of its registry
     * entry rather than the appId slot.
     */
    private String packageName;
    private String sdkFlavor;
    private String logoUrl;
    /**
     * Defaults to true when setStrictMode was never called, the opposite of most boolean defaults
     * here.
     */
    private boolean strictMode;
    /**
     * When setIconUrl was never called, build() fills this with the string returned by
     * getDefaultIconUrl.
     */
    private String iconUrl;
    private String coverUrl;
    /**
     * Held by reference, so later changes to the caller's list show up through getTestDevices.
     */
    private List<String> testDevices;
    private boolean sandboxFlag;
    private boolean autoLoad;
    private String hostName;
    private String pageName;
    private String sceneName;
    private String gateway;
    private String tagName;
    private String extraInfo;
    /**
     * Fallback for getResolvedGatewayUrl, used when the registry has no non-empty appId for its ad
     * source.
     */
    private String gatewayUrl;
    private boolean skipSplash;
    private boolean muteFlag;
    /**
     * Defaults to false through getDefaultLegacyFlag when the builder's setLegacyFlag was never
     * called.
     */
    @Deprecated
    private boolean legacyFlag;
    /**
     * getMarketName substitutes a fixed decoded string whenever this is null or has length 0.
     */
    private String marketName;
    /**
     * Kept as text; nothing here parses it as a number.
     */
    private String retryCount;
    private String trackingId;
    private String languageCode;
    private String flavorName;
    private boolean priority;
    /**
     * Defaults to false when setKeepAlive was never called.
     */
    private boolean keepAlive;
    /**
     * Defaults to -1 when setLoadTimeout was never called, so a caller can tell an unset timeout
     * from an explicit 0.
     */
    private int loadTimeout;
    private boolean exposureFlag;
    private boolean bannerFlag;
    private String backupId;
    private boolean visibleFlag;
    /**
     * Only stored and returned here; this class never instantiates the handler type it names.
     */
    private Class<? extends AdHandler> handlerClass;
    private Class<? extends BaseActivity2> targetClass;
    /**
     * Can be swapped on a built instance through setCallback; also copied into a builder by
     * toBuilder.
     */
    private AdCallback3 callback;
    /**
     * Can be swapped on a built instance through setListener.
     */
    private AdEventListener listener;
    private Class<? extends Activity> activityClass;
    private AdNetworkConfig networkConfig;
    private String preloadPath;
    private String cacheKey;
    private boolean handlerFlag;
    /**
     * Stays null when setLogConfigs was never called, because the default method returns null.
     */
    private LogConfigE[] logConfigs;
    /**
     * Has no explicit-set flag, so it is false unless setHasLogs(true) was called.
     */
    private boolean hasLogs;
    /**
     * Defaults to 0 when setLevelCode was never called.
     */
    private int levelCode;
    /**
     * Held by reference; getIds hands back the same list object.
     */
    private List<String> ids;
    /**
     * Defaults to 0 when setMaxCount was never called.
     */
    private int maxCount;
    private Signer strategy;
    /**
     * Defaults to true when setShowCloseButton was never called.
     */
    private boolean showCloseButton;
    /**
     * Defaults to false, and can be changed after construction through setEnabledFlag.
     */
    private boolean enabledFlag;
    /**
     * Defaults to false when setTimerEnabled was never called.
     */
    private boolean timerEnabled;
    /**
     * Defaults to a new empty HashMap per build when setHeaders was never called; getHeaderValues
     * reads it directly, so it needs a non-null map.
     */
    private Map<String, List<String>> headers;

    public static final int MODE_NONE = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 1;
    public static final int MODE_TERTIARY = 2;

    /**
     * Every argument is positional, and many neighbouring parameters are Strings or booleans, so a
     * swapped argument in build() or in any other call still compiles; the order must match the
     * field list exactly.
     */
    public SdkConfig2(int sdkVersion, boolean debugMode, String appName, String title, String channelId,
                      String slotCode, String appKey, String appSecret, String posId, String placementId,
                      String logTag, String deviceId, String sdkName, String region, String bundleId,
                      int orientation, int screenMode, String sdkBuild, String videoUrl,
                      AppContext.Task adSourceType, String versionName, String gameId, String adTitle,
                      String description, String channelTag, String preloadKey, String extraParams,
                      String packageName, String sdkFlavor, String logoUrl, boolean strictMode, String iconUrl,
                      String coverUrl, List<String> testDevices, boolean sandboxFlag, boolean autoLoad,
                      String hostName, String pageName, String sceneName, String gateway, String tagName,
                      String extraInfo, String gatewayUrl, boolean skipSplash, boolean muteFlag,
                      boolean legacyFlag, String marketName, String retryCount, String trackingId,
                      String languageCode, String flavorName, boolean priority, boolean keepAlive,
                      int loadTimeout, boolean exposureFlag, boolean bannerFlag, String backupId,
                      boolean visibleFlag, Class<? extends AdHandler> handlerClass,
                      Class<? extends BaseActivity2> targetClass, AdCallback3 callback, AdEventListener listener,
                      Class<? extends Activity> activityClass, AdNetworkConfig networkConfig, String preloadPath,
                      String cacheKey, boolean handlerFlag, LogConfigE[] logConfigs, boolean hasLogs,
                      int levelCode, List<String> ids, int maxCount, Signer strategy, boolean showCloseButton,
                      boolean enabledFlag, boolean timerEnabled, Map<String, List<String>> headers) {
        // Each argument is stored as given, with no null checks or copies, so lists, the map, the
        // array and the callback objects stay shared with whoever supplied them.
        this.sdkVersion = sdkVersion;
        this.debugMode = debugMode;
        this.appName = appName;
        this.title = title;
        this.channelId = channelId;
        this.slotCode = slotCode;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.posId = posId;
        this.placementId = placementId;
        this.logTag = logTag;
        this.deviceId = deviceId;
        this.sdkName = sdkName;
        this.region = region;
        this.bundleId = bundleId;
        this.orientation = orientation;
        this.screenMode = screenMode;
        this.sdkBuild = sdkBuild;
        this.videoUrl = videoUrl;
        // The AppContext.Task value is kept as is, so an unset builder value reaches this field as
        // null.
        this.adSourceType = adSourceType;
        this.versionName = versionName;
        this.gameId = gameId;
        this.adTitle = adTitle;
        this.description = description;
        this.channelTag = channelTag;
        this.preloadKey = preloadKey;
        this.extraParams = extraParams;
        this.packageName = packageName;
        this.sdkFlavor = sdkFlavor;
        this.logoUrl = logoUrl;
        this.strictMode = strictMode;
        this.iconUrl = iconUrl;
        this.coverUrl = coverUrl;
        this.testDevices = testDevices;
        this.sandboxFlag = sandboxFlag;
        this.autoLoad = autoLoad;
        this.hostName = hostName;
        this.pageName = pageName;
        this.sceneName = sceneName;
        this.gateway = gateway;
        this.tagName = tagName;
        this.extraInfo = extraInfo;
        this.gatewayUrl = gatewayUrl;
        this.skipSplash = skipSplash;
        this.muteFlag = muteFlag;
        // The deprecated flag is still stored and copied by toBuilder, so removing it means
        // changing the constructor, build(), toBuilder and toString together.
        this.legacyFlag = legacyFlag;
        this.marketName = marketName;
        this.retryCount = retryCount;
        this.trackingId = trackingId;
        this.languageCode = languageCode;
        this.flavorName = flavorName;
        this.priority = priority;
        this.keepAlive = keepAlive;
        this.loadTimeout = loadTimeout;
        this.exposureFlag = exposureFlag;
        this.bannerFlag = bannerFlag;
        this.backupId = backupId;
        this.visibleFlag = visibleFlag;
        this.handlerClass = handlerClass;
        this.targetClass = targetClass;
        this.callback = callback;
        this.listener = listener;
        this.activityClass = activityClass;
        this.networkConfig = networkConfig;
        this.preloadPath = preloadPath;
        this.cacheKey = cacheKey;
        this.handlerFlag = handlerFlag;
        this.logConfigs = logConfigs;
        this.hasLogs = hasLogs;
        this.levelCode = levelCode;
        this.ids = ids;
        this.maxCount = maxCount;
        this.strategy = strategy;
        this.showCloseButton = showCloseButton;
        this.enabledFlag = enabledFlag;
        this.timerEnabled = timerEnabled;
        // The header map may be null only when the builder received setHeaders(null); an unset map
        // arrives here as a fresh empty HashMap.
        this.headers = headers;
    }

    /**
     * Supplies false as the timerEnabled default; build() reaches it through
     * getDefaultTimerEnabled when setTimerEnabled was never called.
     */
    private static boolean defaultTimerEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A constant false, so every config built without setTimerEnabled has timers off.
        return false;
    }

    /**
     * Public entry point build() uses for the enabledFlag default; it delegates to
     * defaultEnabledFlag, which yields false.
     */
    public static boolean getDefaultEnabledFlag() {
        long start = System.currentTimeMillis();
        boolean value = defaultEnabledFlag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies the strictMode default, read by build() through getDefaultStrictMode.
     */
    private static boolean defaultStrictMode() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True here, so a builder that never calls setStrictMode yields isStrictMode() == true.
        return true;
    }

    /**
     * Used by build() for showCloseButton when no explicit value was given; delegates to
     * defaultShowCloseButton, which yields true.
     */
    public static boolean getDefaultShowCloseButton() {
        long start = System.currentTimeMillis();
        boolean value = defaultShowCloseButton();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used by build() for the deprecated legacyFlag when setLegacyFlag was never called; yields
     * false.
     */
    public static boolean getDefaultLegacyFlag() {
        long start = System.currentTimeMillis();
        boolean value = defaultLegacyFlag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps defaultStrictMode; build() calls it only when the builder's strictModeSet is false.
     */
    public static boolean getDefaultStrictMode() {
        long start = System.currentTimeMillis();
        boolean value = defaultStrictMode();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps defaultTimerEnabled; called by build() only when timerEnabledSet is false.
     */
    public static boolean getDefaultTimerEnabled() {
        long start = System.currentTimeMillis();
        boolean value = defaultTimerEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps defaultLevelCode, so an unset level code becomes 0.
     */
    public static int getDefaultLevelCode() {
        long start = System.currentTimeMillis();
        int value = defaultLevelCode();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies the deprecated legacyFlag default.
     */
    private static boolean defaultLegacyFlag() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns a new builder each call; all its explicit-set flags start false, so an immediate
     * build() gives a config filled entirely with defaults and Java zero values.
     */
    public static AdConfigBuilder createBuilder() {
        long start = System.currentTimeMillis();
        AdConfigBuilder builder = new AdConfigBuilder();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Wraps defaultExposureFlag; build() uses it when setExposureFlag was never called, giving
     * false.
     */
    public static boolean getDefaultExposureFlag() {
        long start = System.currentTimeMillis();
        boolean value = defaultExposureFlag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies the sdkVersion default.
     */
    private static int defaultSdkVersion() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // One rather than zero, so an unset version and an explicit setSdkVersion(0) produce
        // different configs.
        return 1;
    }

    /**
     * Supplies the showCloseButton default.
     */
    private static boolean defaultShowCloseButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True, so configs built without setShowCloseButton report isShowCloseButton() == true.
        return true;
    }

    /**
     * Wraps defaultLoadTimeout; build() uses it when loadTimeoutSet is false, giving -1.
     */
    public static int getDefaultLoadTimeout() {
        long start = System.currentTimeMillis();
        int value = defaultLoadTimeout();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Looks up the configured id of an ad source.
     * type: 0 = appId, 1 = appKey, 2 = appSecret; -1 returns defaultValue unchanged.
     * Falls back to defaultValue when no non-empty value is configured.
     */
    private String resolveAdSourceValue(String defaultValue, String adSource, int type) {
        // Callers in this class pass type 0 (appId) or 1 (appKey); the -1 branch returns the
        // fallback before the registry is read, so nothing is looked up and nothing is logged.
        long start = System.currentTimeMillis();
        if (type == -1) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462930L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        // The registry map is fetched on every call rather than held by this object; it must not
        // be null, because containsKey is called on it directly.
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        // The key is upper-cased with the default locale before lookup, so adSource must be
        // non-null and the registry must hold upper-case keys to match.
        String key = adSource.toUpperCase();
        // containsKey and then get are both needed because the map may hold the key with a null
        // entry, which the next check skips.
        if (configs.containsKey(key)) {
            AdSourceIDConfig config = configs.get(key);
            if (config != null) {
                String value = null;
                // The type selects one id slot; a type outside 0, 1 and 2 leaves value null, which
                // fails the emptiness check and falls through to the fallback.
                if (type == 0) {
                    value = config.appId;
                } else if (type == 1) {
                    value = config.appKey;
                } else if (type == 2) {
                    value = config.appSecret;
                }
                // TextUtils.isEmpty is true for both null and length 0, so an entry with an empty
                // id does not override the stored field. Example: entry appId "A1", appKey ""
                // gives "A1" for type 0 but the stored field for type 1.
                if (!TextUtils.isEmpty(value)) {
                    // Logs the ad source and the chosen registry value at debug level before
                    // returning it.
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714467462930L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
        }
        // Reached when the key is absent, the entry is null, the type matched no slot, or the
        // chosen slot was empty; logs the fallback that will be returned.
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultValue);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The fallback is the field passed by the caller and may itself be null.
        return defaultValue;
    }

    /**
     * Returns a raw Map so build() can assign it to its raw headersValue; the value is a new empty
     * HashMap from defaultHeaders on every call.
     */
    public static Map getDefaultHeaders() {
        long start = System.currentTimeMillis();
        Map<String, List<String>> map = defaultHeaders();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Wraps defaultMaxCount; build() uses it when setMaxCount was never called, giving 0.
     */
    public static int getDefaultMaxCount() {
        long start = System.currentTimeMillis();
        int value = defaultMaxCount();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps defaultLogConfigs, so an unset log-config array stays null rather than becoming an
     * empty array.
     */
    public static LogConfigE[] getDefaultLogConfigs() {
        long start = System.currentTimeMillis();
        LogConfigE[] value = defaultLogConfigs();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps defaultHandlerFlag; an unset handler flag becomes false.
     */
    public static boolean getDefaultHandlerFlag() {
        long start = System.currentTimeMillis();
        boolean value = defaultHandlerFlag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps defaultMuteFlag; an unset mute flag becomes false.
     */
    public static boolean getDefaultMuteFlag() {
        long start = System.currentTimeMillis();
        boolean value = defaultMuteFlag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies the handlerFlag default, false.
     */
    private static boolean defaultHandlerFlag() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Supplies the visibleFlag default, false.
     */
    private static boolean defaultVisibleFlag() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Supplies the muteFlag default, false.
     */
    private static boolean defaultMuteFlag() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Supplies the levelCode default.
     */
    private static int defaultLevelCode() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Zero, which matches what the field would hold anyway; the explicit-set flag still
        // decides which value build() takes.
        return 0;
    }

    /**
     * Supplies the bannerFlag default, false.
     */
    private static boolean defaultBannerFlag() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Wraps defaultIconUrl; build() calls it only when setIconUrl was never called, so
     * setIconUrl(null) keeps null instead of this default.
     */
    public static String getDefaultIconUrl() {
        long start = System.currentTimeMillis();
        String value = defaultIconUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps defaultCoverUrl; build() calls it only when setCoverUrl was never called.
     */
    public static String getDefaultCoverUrl() {
        long start = System.currentTimeMillis();
        String value = defaultCoverUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps defaultVisibleFlag; an unset visibility flag becomes false.
     */
    public static boolean getDefaultVisibleFlag() {
        long start = System.currentTimeMillis();
        boolean value = defaultVisibleFlag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies the maxCount default.
     */
    private static int defaultMaxCount() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Wraps defaultSdkVersion; build() uses it when sdkVersionSet is false, giving 1.
     */
    public static int getDefaultSdkVersion() {
        long start = System.currentTimeMillis();
        int value = defaultSdkVersion();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies the loadTimeout default.
     */
    private static int defaultLoadTimeout() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Minus one, distinct from any explicit non-negative timeout, so an unset timeout can be
        // told apart from a set one.
        return -1;
    }

    /**
     * Supplies the exposureFlag default, false.
     */
    private static boolean defaultExposureFlag() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Supplies the enabledFlag default, false.
     */
    private static boolean defaultEnabledFlag() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Wraps defaultBannerFlag; an unset banner flag becomes false.
     */
    public static boolean getDefaultBannerFlag() {
        long start = System.currentTimeMillis();
        boolean value = defaultBannerFlag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Builds a new empty HashMap each time, so configs built without setHeaders never share one
     * header map, and getHeaderValues returns null for any name on them.
     */
    private static Map<String, List<String>> defaultHeaders() {
        long start = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Supplies the keepAlive default, false.
     */
    private static boolean defaultKeepAlive() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Supplies the coverUrl default.
     */
    private static String defaultCoverUrl() {
        long start = System.currentTimeMillis();
        // The result of StringDecoder.decode with these fixed arguments is computed on every call
        // rather than cached.
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Wraps defaultKeepAlive; build() uses it when setKeepAlive was never called.
     */
    public static boolean getDefaultKeepAlive() {
        long start = System.currentTimeMillis();
        boolean value = defaultKeepAlive();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies the logConfigs default.
     */
    private static LogConfigE[] defaultLogConfigs() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null, not an empty array, so callers of getLogConfigs must handle null when no log
        // configs were set.
        return null;
    }

    /**
     * Supplies the iconUrl default.
     */
    private static String defaultIconUrl() {
        long start = System.currentTimeMillis();
        // Computed afresh per call from StringDecoder.decode with fixed arguments.
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored version: 1 when the builder never received setSdkVersion, otherwise
     * whatever was passed, including 0 or negatives.
     */
    public int getSdkVersion() {
        long start = System.currentTimeMillis();
        int value = this.sdkVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * No default substitution applies here: hasLogs has no explicit-set flag, so it is false
     * unless setHasLogs(true) was called.
     */
    public boolean hasLogs() {
        long start = System.currentTimeMillis();
        boolean value = this.hasLogs;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the Activity class as stored; null when setActivityClass was never called.
     */
    public Class<? extends Activity> getActivityClass() {
        long start = System.currentTimeMillis();
        Class<? extends Activity> value = activityClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reflects the latest setEnabledFlag on this instance, or the builder value, or false by
     * default.
     */
    public boolean isEnabledFlag() {
        long start = System.currentTimeMillis();
        boolean value = this.enabledFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or the getDefaultCoverUrl string when setCoverUrl was never
     * called.
     */
    public String getCoverUrl() {
        long start = System.currentTimeMillis();
        String value = coverUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored tracking id with no registry lookup and no default.
     */
    public String getTrackingId() {
        long start = System.currentTimeMillis();
        String value = trackingId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Looks up the appKey slot (type 1) of a fixed ad-source entry; packageName is returned only
     * when that slot is missing or empty.
     */
    public String getResolvedPackageName() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(packageName, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or the getDefaultIconUrl string when setIconUrl was never called.
     */
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String value = this.iconUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses the appId slot (type 0) of a fixed ad-source entry; the gateway field is the fallback.
     */
    public String getResolvedGateway() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(gateway, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Example: marketName "store" is returned as is, while null or "" both yield the fixed decoded
     * fallback string instead.
     */
    public String getMarketName() {
        long start = System.currentTimeMillis();
        String value = TextUtils.isEmpty(marketName)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : marketName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the build string as stored; no default is substituted.
     */
    public String getSdkBuild() {
        long start = System.currentTimeMillis();
        String value = this.sdkBuild;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Prefers a non-empty appId (type 0) from the registry entry for its ad source; otherwise
     * returns channelId, which may be null.
     */
    public String getResolvedChannelId() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(channelId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the preload path as stored; null when never set.
     */
    public String getPreloadPath() {
        long start = System.currentTimeMillis();
        String value = preloadPath;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or false when setTimerEnabled was never called.
     */
    public boolean isTimerEnabled() {
        long start = System.currentTimeMillis();
        boolean value = this.timerEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Prefers a non-empty registry appId (type 0) over versionName.
     */
    public String getResolvedVersionName() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(versionName, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Prefers a non-empty registry appId (type 0) over extraInfo.
     */
    public String getResolvedExtraInfo() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(extraInfo, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Prefers a non-empty registry appId (type 0) over sdkFlavor.
     */
    public String getResolvedSdkFlavor() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(sdkFlavor, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * No explicit-set flag exists for priority, so it is false unless setPriority(true) was
     * called.
     */
    public boolean isPriority() {
        long start = System.currentTimeMillis();
        boolean value = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the video URL as stored, with no registry lookup.
     */
    public String getVideoUrl() {
        long start = System.currentTimeMillis();
        String value = this.videoUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the host name as stored; null when never set.
     */
    public String getHostName() {
        long start = System.currentTimeMillis();
        String value = hostName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Prefers a non-empty registry appId (type 0) over languageCode.
     */
    public String getResolvedLanguageCode() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(languageCode, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses the appKey slot (type 1) of its registry entry, so a configured appKey replaces logoUrl
     * in the result.
     */
    public String getResolvedLogoUrl() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(logoUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reflects the most recent setLogTag on this instance, or the builder value.
     */
    public String getLogTag() {
        long start = System.currentTimeMillis();
        String value = this.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or true when setShowCloseButton was never called.
     */
    public boolean isShowCloseButton() {
        long start = System.currentTimeMillis();
        boolean value = this.showCloseButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reflects the most recent setDeviceId on this instance, or the builder value.
     */
    public String getDeviceId() {
        long start = System.currentTimeMillis();
        String value = this.deviceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Prefers a non-empty registry appId (type 0) over extraParams.
     */
    public String getResolvedExtraParams() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(extraParams, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the backup id as stored, with no registry lookup.
     */
    public String getBackupId() {
        long start = System.currentTimeMillis();
        String value = this.backupId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value; false when setDebugMode was never called.
     */
    public boolean isDebugMode() {
        long start = System.currentTimeMillis();
        boolean value = this.debugMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Changes only this instance after construction; a builder made earlier by toBuilder and any
     * config built from it keep the old device id.
     */
    public void setDeviceId(String deviceId) {
        long start = System.currentTimeMillis();
        this.deviceId = deviceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the appKey slot (type 1) of its registry entry; flavorName is the fallback.
     */
    public String getResolvedFlavorName() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(flavorName, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the screen mode as stored, 0 when never set; no check ties it to any mode constant.
     */
    public int getScreenMode() {
        long start = System.currentTimeMillis();
        int value = screenMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the orientation as stored, 0 when never set.
     */
    public int getOrientation() {
        long start = System.currentTimeMillis();
        int value = this.orientation;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the tag name as stored, with no registry lookup.
     */
    public String getTagName() {
        long start = System.currentTimeMillis();
        String value = this.tagName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or false when setKeepAlive was never called.
     */
    public boolean isKeepAlive() {
        long start = System.currentTimeMillis();
        boolean value = this.keepAlive;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads nothing from this object; the value comes from AppContext, so every instance returns
     * the same thing at a given moment.
     */
    public String getContextId() {
        long start = System.currentTimeMillis();
        String value = AppContext.getId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reflects the latest setListener on this instance, or the builder value.
     */
    public AdEventListener getListener() {
        long start = System.currentTimeMillis();
        AdEventListener value = this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the AppContext.Task value as stored; null when never set.
     */
    public AppContext.Task getAdSourceType() {
        long start = System.currentTimeMillis();
        AppContext.Task value = this.adSourceType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the bundle id as stored; null when never set.
     */
    public String getBundleId() {
        long start = System.currentTimeMillis();
        String value = this.bundleId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the same list object that was passed to the builder, so changes made by the caller
     * are visible in both places.
     */
    public List<String> getTestDevices() {
        long start = System.currentTimeMillis();
        List<String> value = this.testDevices;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses the appKey slot (type 1) of its registry entry; the appKey field is returned when that
     * slot is missing or empty.
     */
    public String getResolvedAppKey() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(appKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the region as stored, with no registry lookup.
     */
    public String getRegion() {
        long start = System.currentTimeMillis();
        String value = this.region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the position id as stored, with no registry lookup.
     */
    public String getPosId() {
        long start = System.currentTimeMillis();
        String value = this.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or false when setMuteFlag was never called.
     */
    public boolean isMuteFlag() {
        long start = System.currentTimeMillis();
        boolean value = this.muteFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or true when setStrictMode was never called.
     */
    public boolean isStrictMode() {
        long start = System.currentTimeMillis();
        boolean value = this.strictMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the array itself, so writes into it change this config; null when setLogConfigs was
     * never called.
     */
    public LogConfigE[] getLogConfigs() {
        long start = System.currentTimeMillis();
        LogConfigE[] value = logConfigs;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Every setter used here that has an explicit-set flag turns that flag on, so a build() from
     * this builder keeps the copied values and applies no defaults. Lists, the map, the array and
     * the callbacks are shared with this config, not copied.
     */
    public AdConfigBuilder toBuilder() {
        long start = System.currentTimeMillis();
        // Setters for fields added later must be added to this chain as well, or
        // toBuilder().build() would silently reset those fields to defaults or zero values.
        AdConfigBuilder builder = new AdConfigBuilder().setSdkVersion(sdkVersion).setDebugMode(debugMode)
                .setAppName(appName).setTitle(title).setChannelId(channelId).setSlotCode(slotCode)
                .setAppKey(appKey).setAppSecret(appSecret).setPosId(posId).setPlacementId(placementId)
                .setLogTag(logTag).setDeviceId(deviceId).setSdkName(sdkName).setRegion(region)
                .setBundleId(bundleId).setOrientation(orientation).setScreenMode(screenMode)
                .setSdkBuild(sdkBuild).setVideoUrl(videoUrl).setAdSourceType(adSourceType)
                .setVersionName(versionName).setGameId(gameId).setAdTitle(adTitle).setDescription(description)
                .setChannelTag(channelTag).setPreloadKey(preloadKey).setExtraParams(extraParams)
                .setPackageName(packageName).setSdkFlavor(sdkFlavor).setLogoUrl(logoUrl)
                .setStrictMode(strictMode).setIconUrl(iconUrl).setCoverUrl(coverUrl)
                .setTestDevices(testDevices).setSandboxFlag(sandboxFlag).setAutoLoad(autoLoad)
                .setHostName(hostName).setPageName(pageName).setSceneName(sceneName).setGateway(gateway)
                .setTagName(tagName).setExtraInfo(extraInfo).setGatewayUrl(gatewayUrl).setSkipSplash(skipSplash)
                .setMuteFlag(muteFlag).setLegacyFlag(legacyFlag).setMarketName(marketName)
                .setRetryCount(retryCount).setTrackingId(trackingId).setLanguageCode(languageCode)
                .setFlavorName(flavorName).setPriority(priority).setKeepAlive(keepAlive)
                .setLoadTimeout(loadTimeout).setExposureFlag(exposureFlag).setBannerFlag(bannerFlag)
                .setBackupId(backupId).setVisibleFlag(visibleFlag).setHandlerClass(handlerClass)
                .setTargetClass(targetClass).setCallback(callback).setListener(listener)
                .setActivityClass(activityClass).setNetworkConfig(networkConfig).setPreloadPath(preloadPath)
                .setCacheKey(cacheKey).setHandlerFlag(handlerFlag).setLogConfigs(logConfigs).setHasLogs(hasLogs)
                .setLevelCode(levelCode).setIds(ids).setMaxCount(maxCount).setStrategy(strategy)
                .setShowCloseButton(showCloseButton).setEnabledFlag(enabledFlag).setTimerEnabled(timerEnabled)
                .setHeaders(headers);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The returned builder is independent of this config's later in-place changes, such as
        // setDeviceId, for its scalar and String fields.
        return builder;
    }

    /**
     * Returns the app name as stored; null when never set.
     */
    public String getAppName() {
        long start = System.currentTimeMillis();
        String value = this.appName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Prefers a non-empty registry appId (type 0) over description.
     */
    public String getResolvedDescription() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(description, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the page name as stored; null when never set.
     */
    public String getPageName() {
        long start = System.currentTimeMillis();
        String value = this.pageName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or false when setBannerFlag was never called.
     */
    public boolean isBannerFlag() {
        long start = System.currentTimeMillis();
        boolean value = this.bannerFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the Signer as stored; null when setStrategy was never called.
     */
    public Signer getStrategy() {
        long start = System.currentTimeMillis();
        Signer value = this.strategy;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the cache key as stored; null when never set.
     */
    public String getCacheKey() {
        long start = System.currentTimeMillis();
        String value = this.cacheKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Prefers a non-empty registry appId (type 0) over title.
     */
    public String getResolvedTitle() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(title, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Changes only this instance after construction, overriding both the builder value and the
     * false default.
     */
    public void setEnabledFlag(boolean enabledFlag) {
        long start = System.currentTimeMillis();
        this.enabledFlag = enabledFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the target class as stored; this class never instantiates it.
     */
    public Class<? extends BaseActivity2> getTargetClass() {
        long start = System.currentTimeMillis();
        Class<? extends BaseActivity2> value = targetClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the live map: the builder's map when setHeaders was called, otherwise the empty
     * HashMap created for this config by build().
     */
    public Map<String, List<String>> getHeaders() {
        long start = System.currentTimeMillis();
        Map<String, List<String>> value = this.headers;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored secret directly; unlike the getResolved… accessors it does not consult
     * the registry's appSecret slot.
     */
    public String getAppSecret() {
        long start = System.currentTimeMillis();
        String value = this.appSecret;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the placement id as stored, with no registry lookup.
     */
    public String getPlacementId() {
        long start = System.currentTimeMillis();
        String value = placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value; false when setAutoLoad was never called.
     */
    public boolean isAutoLoad() {
        long start = System.currentTimeMillis();
        boolean value = this.autoLoad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or false when setExposureFlag was never called.
     */
    public boolean isExposureFlag() {
        long start = System.currentTimeMillis();
        boolean value = this.exposureFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the same list object supplied to the builder.
     */
    public List<String> getIds() {
        long start = System.currentTimeMillis();
        List<String> value = this.ids;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or 0 when setMaxCount was never called.
     */
    public int getMaxCount() {
        long start = System.currentTimeMillis();
        int value = this.maxCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Prefers a non-empty registry appId (type 0) over adTitle.
     */
    public String getResolvedAdTitle() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(adTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or 0 when setLevelCode was never called.
     */
    public int getLevelCode() {
        long start = System.currentTimeMillis();
        int value = levelCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Prefers a non-empty registry appId (type 0) over slotCode.
     */
    public String getResolvedSlotCode() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(slotCode, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses the appKey slot (type 1) of its registry entry; channelTag is the fallback.
     */
    public String getResolvedChannelTag() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(channelTag, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Changes only this instance after construction, and getLogTag returns the new value from then
     * on.
     */
    public void setLogTag(String logTag) {
        long start = System.currentTimeMillis();
        this.logTag = logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the appKey slot (type 1) of its registry entry; gameId is the fallback.
     */
    public String getResolvedGameId() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(gameId, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or -1 when setLoadTimeout was never called.
     */
    public int getLoadTimeout() {
        long start = System.currentTimeMillis();
        int value = this.loadTimeout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the preload key as stored, with no registry lookup.
     */
    public String getPreloadKey() {
        long start = System.currentTimeMillis();
        String value = this.preloadKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the callback on this built instance; builders made earlier by toBuilder keep the
     * previous one.
     */
    public void setCallback(AdCallback3 callback) {
        long start = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers a non-empty registry appId (type 0) over gatewayUrl.
     */
    public String getResolvedGatewayUrl() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(gatewayUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the listener on this built instance; getListener returns the new one from then on.
     */
    public void setListener(AdEventListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the builder value, or false when setLegacyFlag was never called.
     */
    @Deprecated
    public boolean isLegacyFlag() {
        long start = System.currentTimeMillis();
        boolean value = legacyFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the retry count as stored text; the caller must parse it.
     */
    public String getRetryCount() {
        long start = System.currentTimeMillis();
        String value = retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value; false when setSandboxFlag was never called.
     */
    public boolean isSandboxFlag() {
        long start = System.currentTimeMillis();
        boolean value = sandboxFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or false when setHandlerFlag was never called.
     */
    public boolean isHandlerFlag() {
        long start = System.currentTimeMillis();
        boolean value = this.handlerFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value, or false when setVisibleFlag was never called.
     */
    public boolean isVisibleFlag() {
        long start = System.currentTimeMillis();
        boolean value = this.visibleFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Needs a non-null headers map, which build() supplies unless setHeaders(null) was called. A
     * name with no entry yields null rather than an empty list.
     */
    public List<String> getHeaderValues(String name) {
        long start = System.currentTimeMillis();
        List<String> list = headers.get(name);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns the network config object as stored; null when never set.
     */
    public AdNetworkConfig getNetworkConfig() {
        long start = System.currentTimeMillis();
        AdNetworkConfig value = this.networkConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Prefers a non-empty registry appId (type 0) over sceneName.
     */
    public String getResolvedSceneName() {
        long start = System.currentTimeMillis();
        String value = resolveAdSourceValue(sceneName, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the SDK name as stored, with no registry lookup.
     */
    public String getSdkName() {
        long start = System.currentTimeMillis();
        String value = sdkName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the handler class as stored; null when never set.
     */
    public Class<? extends AdHandler> getHandlerClass() {
        long start = System.currentTimeMillis();
        Class<? extends AdHandler> value = this.handlerClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reflects the latest setCallback on this instance, or the builder value.
     */
    public AdCallback3 getCallback() {
        long start = System.currentTimeMillis();
        AdCallback3 value = this.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the builder value; false when setSkipSplash was never called.
     */
    public boolean isSkipSplash() {
        long start = System.currentTimeMillis();
        boolean value = this.skipSplash;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Collects values through chained setters and produces a config in build(). The builder keeps
     * its state after build(), so it can be reused or altered to make further configs.
     */
    public static class AdConfigBuilder {
        // Each "...Set" flag records whether the matching value was given explicitly;
        // otherwise build() falls back to the SdkConfig2 default.
        private int sdkVersion;
        private boolean sdkVersionSet;
        private boolean debugMode;
        private String appName;
        private String title;
        private String channelId;
        private String slotCode;
        private String appKey;
        private String appSecret;
        private String posId;
        private String placementId;
        private String logTag;
        private String deviceId;
        private String sdkName;
        private String region;
        private String bundleId;
        private int orientation;
        private int screenMode;
        private String sdkBuild;
        private String videoUrl;
        private AppContext.Task adSourceType;
        private String versionName;
        private String gameId;
        private String adTitle;
        private String description;
        private String channelTag;
        private String preloadKey;
        private String extraParams;
        private String packageName;
        private String sdkFlavor;
        private String logoUrl;
        private boolean strictMode;
        /**
         * Lets build() tell an explicit setStrictMode(false) from no call at all, since both leave
         * strictMode false.
         */
        private boolean strictModeSet;
        private String iconUrl;
        /**
         * With this flag set, even setIconUrl(null) stores null instead of the default string.
         */
        private boolean iconUrlSet;
        private String coverUrl;
        private boolean coverUrlSet;
        private List<String> testDevices;
        private boolean sandboxFlag;
        private boolean autoLoad;
        private String hostName;
        private String pageName;
        private String sceneName;
        private String gateway;
        private String tagName;
        private String extraInfo;
        private String gatewayUrl;
        private boolean skipSplash;
        private boolean muteFlag;
        private boolean muteFlagSet;
        private boolean legacyFlag;
        private boolean legacyFlagSet;
        private String marketName;
        private String retryCount;
        private String trackingId;
        private String languageCode;
        private String flavorName;
        private boolean priority;
        private boolean keepAlive;
        private boolean keepAliveSet;
        private int loadTimeout;
        /**
         * Without this flag, build() would not know whether a 0 came from setLoadTimeout(0) or
         * from no call, and the -1 default would be lost.
         */
        private boolean loadTimeoutSet;
        private boolean exposureFlag;
        private boolean exposureFlagSet;
        private boolean bannerFlag;
        private boolean bannerFlagSet;
        private String backupId;
        private boolean visibleFlag;
        private boolean visibleFlagSet;
        private Class<? extends AdHandler> handlerClass;
        private Class<? extends BaseActivity2> targetClass;
        private AdCallback3 callback;
        private AdEventListener listener;
        private Class<? extends Activity> activityClass;
        private AdNetworkConfig networkConfig;
        private String preloadPath;
        private String cacheKey;
        private boolean handlerFlag;
        private boolean handlerFlagSet;
        private LogConfigE[] logConfigs;
        /**
         * Set even by setLogConfigs(null), which therefore produces the same null as the default.
         */
        private boolean logConfigsSet;
        private boolean hasLogs;
        private int levelCode;
        private boolean levelCodeSet;
        private List<String> ids;
        private int maxCount;
        private boolean maxCountSet;
        private Signer strategy;
        private boolean showCloseButton;
        private boolean showCloseButtonSet;
        private boolean enabledFlag;
        private boolean enabledFlagSet;
        private boolean timerEnabled;
        private boolean timerEnabledSet;
        private Map<String, List<String>> headers;
        /**
         * When true, build() keeps the given map even if it is null; when false it creates an
         * empty one.
         */
        private boolean headersSet;

        /**
         * Stores the URL with no default behind it; an unset video URL reaches the config as null.
         */
        public AdConfigBuilder setVideoUrl(String videoUrl) {
            long start = System.currentTimeMillis();
            this.videoUrl = videoUrl;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores only the class reference; it is not checked or instantiated here.
         */
        public AdConfigBuilder setHandlerClass(Class<? extends AdHandler> handlerClass) {
            long start = System.currentTimeMillis();
            this.handlerClass = handlerClass;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks keepAlive as explicit, so build() keeps this value instead of the false default.
         */
        public AdConfigBuilder setKeepAlive(boolean keepAlive) {
            long start = System.currentTimeMillis();
            this.keepAlive = keepAlive;
            keepAliveSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks levelCode as explicit, so even setLevelCode(0) takes precedence over the default.
         */
        public AdConfigBuilder setLevelCode(int levelCode) {
            long start = System.currentTimeMillis();
            this.levelCode = levelCode;
            levelCodeSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks the value as explicit, which is the only way to get false, since the default is
         * true.
         */
        public AdConfigBuilder setShowCloseButton(boolean showCloseButton) {
            long start = System.currentTimeMillis();
            this.showCloseButton = showCloseButton;
            showCloseButtonSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the class reference unchanged; there is no default.
         */
        public AdConfigBuilder setTargetClass(Class<? extends BaseActivity2> targetClass) {
            long start = System.currentTimeMillis();
            this.targetClass = targetClass;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks bannerFlag as explicit for build().
         */
        public AdConfigBuilder setBannerFlag(boolean bannerFlag) {
            long start = System.currentTimeMillis();
            this.bannerFlag = bannerFlag;
            bannerFlagSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the caller's list object; later changes to it reach the built config.
         */
        public AdConfigBuilder setTestDevices(List<String> testDevices) {
            long start = System.currentTimeMillis();
            this.testDevices = testDevices;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedDescription.
         */
        public AdConfigBuilder setDescription(String description) {
            long start = System.currentTimeMillis();
            this.description = description;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; no default exists for the cache key.
         */
        public AdConfigBuilder setCacheKey(String cacheKey) {
            long start = System.currentTimeMillis();
            this.cacheKey = cacheKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedLogoUrl, which prefers a registry appKey.
         */
        public AdConfigBuilder setLogoUrl(String logoUrl) {
            long start = System.currentTimeMillis();
            this.logoUrl = logoUrl;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the reference; the config will share the same network-config object.
         */
        public AdConfigBuilder setNetworkConfig(AdNetworkConfig networkConfig) {
            long start = System.currentTimeMillis();
            this.networkConfig = networkConfig;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the Signer reference; null is accepted and passed through.
         */
        public AdConfigBuilder setStrategy(Signer strategy) {
            long start = System.currentTimeMillis();
            this.strategy = strategy;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; getPosId returns it without any lookup.
         */
        public AdConfigBuilder setPosId(String posId) {
            long start = System.currentTimeMillis();
            this.posId = posId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No explicit-set flag, so an unset value is false.
         */
        public AdConfigBuilder setSkipSplash(boolean skipSplash) {
            long start = System.currentTimeMillis();
            this.skipSplash = skipSplash;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedGateway.
         */
        public AdConfigBuilder setGateway(String gateway) {
            long start = System.currentTimeMillis();
            this.gateway = gateway;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedChannelId.
         */
        public AdConfigBuilder setChannelId(String channelId) {
            long start = System.currentTimeMillis();
            this.channelId = channelId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the caller's list object; no copy is made.
         */
        public AdConfigBuilder setIds(List<String> ids) {
            long start = System.currentTimeMillis();
            this.ids = ids;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks headers as explicit, so build() keeps this map, null included, instead of creating
         * an empty one.
         */
        public AdConfigBuilder setHeaders(Map<String, List<String>> headers) {
            long start = System.currentTimeMillis();
            this.headers = headers;
            headersSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks the timeout as explicit, so build() keeps it instead of the -1 default; no range
         * check is made.
         */
        public AdConfigBuilder setLoadTimeout(int loadTimeout) {
            long start = System.currentTimeMillis();
            this.loadTimeout = loadTimeout;
            loadTimeoutSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks exposureFlag as explicit for build().
         */
        public AdConfigBuilder setExposureFlag(boolean exposureFlag) {
            long start = System.currentTimeMillis();
            this.exposureFlag = exposureFlag;
            exposureFlagSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; there is no default.
         */
        public AdConfigBuilder setBackupId(String backupId) {
            long start = System.currentTimeMillis();
            this.backupId = backupId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedExtraInfo.
         */
        public AdConfigBuilder setExtraInfo(String extraInfo) {
            long start = System.currentTimeMillis();
            this.extraInfo = extraInfo;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; there is no default.
         */
        public AdConfigBuilder setPageName(String pageName) {
            long start = System.currentTimeMillis();
            this.pageName = pageName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No explicit-set flag, so an unset value is false.
         */
        public AdConfigBuilder setSandboxFlag(boolean sandboxFlag) {
            long start = System.currentTimeMillis();
            this.sandboxFlag = sandboxFlag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; there is no default.
         */
        public AdConfigBuilder setRegion(String region) {
            long start = System.currentTimeMillis();
            this.region = region;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks the deprecated flag as explicit, so build() keeps it instead of the false default.
         */
        @Deprecated
        public AdConfigBuilder setLegacyFlag(boolean legacyFlag) {
            long start = System.currentTimeMillis();
            this.legacyFlag = legacyFlag;
            legacyFlagSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the callback reference, which the built config shares.
         */
        public AdConfigBuilder setCallback(AdCallback3 callback) {
            long start = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks strictMode as explicit; calling this is the only way to end up with false, since
         * the default is true.
         */
        public AdConfigBuilder setStrictMode(boolean strictMode) {
            long start = System.currentTimeMillis();
            this.strictMode = strictMode;
            strictModeSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; there is no default.
         */
        public AdConfigBuilder setPreloadKey(String preloadKey) {
            long start = System.currentTimeMillis();
            this.preloadKey = preloadKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks the version as explicit, so setSdkVersion(0) yields 0 rather than the default 1.
         */
        public AdConfigBuilder setSdkVersion(int sdkVersion) {
            long start = System.currentTimeMillis();
            this.sdkVersion = sdkVersion;
            sdkVersionSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; there is no default.
         */
        public AdConfigBuilder setHostName(String hostName) {
            long start = System.currentTimeMillis();
            this.hostName = hostName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks coverUrl as explicit, so even null replaces the default string.
         */
        public AdConfigBuilder setCoverUrl(String coverUrl) {
            long start = System.currentTimeMillis();
            this.coverUrl = coverUrl;
            coverUrlSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedLanguageCode.
         */
        public AdConfigBuilder setLanguageCode(String languageCode) {
            long start = System.currentTimeMillis();
            this.languageCode = languageCode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the class reference; it is not checked here.
         */
        public AdConfigBuilder setActivityClass(Class<? extends Activity> activityClass) {
            long start = System.currentTimeMillis();
            this.activityClass = activityClass;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks muteFlag as explicit for build().
         */
        public AdConfigBuilder setMuteFlag(boolean muteFlag) {
            long start = System.currentTimeMillis();
            this.muteFlag = muteFlag;
            muteFlagSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks enabledFlag as explicit; the built instance can still change it later through its
         * own setEnabledFlag.
         */
        public AdConfigBuilder setEnabledFlag(boolean enabledFlag) {
            long start = System.currentTimeMillis();
            this.enabledFlag = enabledFlag;
            enabledFlagSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedPackageName, which prefers a registry
         * appKey.
         */
        public AdConfigBuilder setPackageName(String packageName) {
            long start = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; there is no default.
         */
        public AdConfigBuilder setSdkBuild(String sdkBuild) {
            long start = System.currentTimeMillis();
            this.sdkBuild = sdkBuild;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks handlerFlag as explicit for build().
         */
        public AdConfigBuilder setHandlerFlag(boolean handlerFlag) {
            long start = System.currentTimeMillis();
            this.handlerFlag = handlerFlag;
            handlerFlagSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No explicit-set flag, so an unset value is false.
         */
        public AdConfigBuilder setAutoLoad(boolean autoLoad) {
            long start = System.currentTimeMillis();
            this.autoLoad = autoLoad;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks visibleFlag as explicit for build().
         */
        public AdConfigBuilder setVisibleFlag(boolean visibleFlag) {
            long start = System.currentTimeMillis();
            this.visibleFlag = visibleFlag;
            visibleFlagSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * An empty or null value here makes getMarketName return its decoded fallback instead.
         */
        public AdConfigBuilder setMarketName(String marketName) {
            long start = System.currentTimeMillis();
            this.marketName = marketName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No explicit-set flag, so an unset value is false.
         */
        public AdConfigBuilder setDebugMode(boolean debugMode) {
            long start = System.currentTimeMillis();
            this.debugMode = debugMode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedSceneName.
         */
        public AdConfigBuilder setSceneName(String sceneName) {
            long start = System.currentTimeMillis();
            this.sceneName = sceneName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedFlavorName, which prefers a registry
         * appKey.
         */
        public AdConfigBuilder setFlavorName(String flavorName) {
            long start = System.currentTimeMillis();
            this.flavorName = flavorName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks iconUrl as explicit, so even null replaces the default string.
         */
        public AdConfigBuilder setIconUrl(String iconUrl) {
            long start = System.currentTimeMillis();
            this.iconUrl = iconUrl;
            iconUrlSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedVersionName.
         */
        public AdConfigBuilder setVersionName(String versionName) {
            long start = System.currentTimeMillis();
            this.versionName = versionName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; the built config can still change it through its own setLogTag.
         */
        public AdConfigBuilder setLogTag(String logTag) {
            long start = System.currentTimeMillis();
            this.logTag = logTag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; the built config can still change it through its own setDeviceId.
         */
        public AdConfigBuilder setDeviceId(String deviceId) {
            long start = System.currentTimeMillis();
            this.deviceId = deviceId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedGatewayUrl.
         */
        public AdConfigBuilder setGatewayUrl(String gatewayUrl) {
            long start = System.currentTimeMillis();
            this.gatewayUrl = gatewayUrl;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; getAppSecret later returns it with no registry lookup.
         */
        public AdConfigBuilder setAppSecret(String appSecret) {
            long start = System.currentTimeMillis();
            this.appSecret = appSecret;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given, with no range check.
         */
        public AdConfigBuilder setScreenMode(int screenMode) {
            long start = System.currentTimeMillis();
            this.screenMode = screenMode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Does not reset the builder, so calling build() twice gives two configs with equal values
         * that share list, array and callback references; each gets its own default header map
         * when headers were never set.
         */
        public SdkConfig2 build() {
            long start = System.currentTimeMillis();
            // Each line here chooses by the explicit-set flag, not by the value. Example: never
            // calling setSdkVersion gives 1, while setSdkVersion(0) gives 0.
            int sdkVersionValue = !sdkVersionSet ? SdkConfig2.getDefaultSdkVersion() : sdkVersion;
            // Unset strictMode becomes true; setStrictMode(false) stays false.
            boolean strictModeValue = !strictModeSet ? SdkConfig2.getDefaultStrictMode() : strictMode;
            // Only an explicit setIconUrl, even with null, prevents the default string from being
            // used.
            String iconUrlValue = !iconUrlSet ? SdkConfig2.getDefaultIconUrl() : iconUrl;
            String coverUrlValue = !coverUrlSet ? SdkConfig2.getDefaultCoverUrl() : coverUrl;
            boolean muteFlagValue = !muteFlagSet ? SdkConfig2.getDefaultMuteFlag() : muteFlag;
            boolean legacyFlagValue = !legacyFlagSet ? SdkConfig2.getDefaultLegacyFlag() : legacyFlag;
            boolean keepAliveValue = !keepAliveSet ? SdkConfig2.getDefaultKeepAlive() : keepAlive;
            // Unset timeout becomes -1; setLoadTimeout(0) stays 0.
            int loadTimeoutValue = !loadTimeoutSet ? SdkConfig2.getDefaultLoadTimeout() : loadTimeout;
            boolean exposureFlagValue = !exposureFlagSet ? SdkConfig2.getDefaultExposureFlag() : exposureFlag;
            boolean bannerFlagValue = !bannerFlagSet ? SdkConfig2.getDefaultBannerFlag() : bannerFlag;
            boolean visibleFlagValue = !visibleFlagSet ? SdkConfig2.getDefaultVisibleFlag() : visibleFlag;
            boolean handlerFlagValue = !handlerFlagSet ? SdkConfig2.getDefaultHandlerFlag() : handlerFlag;
            // Unset and explicitly null log configs both end up null here.
            LogConfigE[] logConfigsValue = !logConfigsSet ? SdkConfig2.getDefaultLogConfigs() : logConfigs;
            int levelCodeValue = !levelCodeSet ? SdkConfig2.getDefaultLevelCode() : levelCode;
            int maxCountValue = !maxCountSet ? SdkConfig2.getDefaultMaxCount() : maxCount;
            // Unset showCloseButton becomes true.
            boolean showCloseButtonValue = !showCloseButtonSet ? SdkConfig2.getDefaultShowCloseButton() : showCloseButton;
            boolean enabledFlagValue = !enabledFlagSet ? SdkConfig2.getDefaultEnabledFlag() : enabledFlag;
            boolean timerEnabledValue = !timerEnabledSet ? SdkConfig2.getDefaultTimerEnabled() : timerEnabled;
            // Unset headers become a new empty HashMap; setHeaders(null) keeps null.
            Map headersValue = !headersSet ? SdkConfig2.getDefaultHeaders() : headers;
            // Fields with no explicit-set flag (debugMode, the id strings, hasLogs, ids, strategy
            // and the like) pass straight through, so unset ones arrive as null, false or 0. The
            // argument order must match the constructor's parameter list exactly.
            SdkConfig2 config = new SdkConfig2(sdkVersionValue, debugMode, appName, title, channelId, slotCode,
                    appKey, appSecret, posId, placementId, logTag, deviceId, sdkName, region, bundleId, orientation,
                    screenMode, sdkBuild, videoUrl, adSourceType, versionName, gameId, adTitle, description,
                    channelTag, preloadKey, extraParams, packageName, sdkFlavor, logoUrl, strictModeValue,
                    iconUrlValue, coverUrlValue, testDevices, sandboxFlag, autoLoad, hostName, pageName, sceneName,
                    gateway, tagName, extraInfo, gatewayUrl, skipSplash, muteFlagValue, legacyFlagValue, marketName,
                    retryCount, trackingId, languageCode, flavorName, priority, keepAliveValue, loadTimeoutValue,
                    exposureFlagValue, bannerFlagValue, backupId, visibleFlagValue, handlerClass, targetClass,
                    callback, listener, activityClass, networkConfig, preloadPath, cacheKey, handlerFlagValue,
                    logConfigsValue, hasLogs, levelCodeValue, ids, maxCountValue, strategy, showCloseButtonValue,
                    enabledFlagValue, timerEnabledValue, headersValue);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The new config shares the builder's list, map, array and callback references, so
            // later changes to those objects affect both.
            return config;
        }

        /**
         * Stores the listener reference, which the built config shares.
         */
        public AdConfigBuilder setListener(AdEventListener listener) {
            long start = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; there is no default.
         */
        public AdConfigBuilder setSdkName(String sdkName) {
            long start = System.currentTimeMillis();
            this.sdkName = sdkName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No explicit-set flag, so an unset value is false.
         */
        public AdConfigBuilder setPriority(boolean priority) {
            long start = System.currentTimeMillis();
            this.priority = priority;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedTitle.
         */
        public AdConfigBuilder setTitle(String title) {
            long start = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; an unset value reaches the config as null.
         */
        public AdConfigBuilder setAdSourceType(AppContext.Task adSourceType) {
            long start = System.currentTimeMillis();
            this.adSourceType = adSourceType;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedSdkFlavor.
         */
        public AdConfigBuilder setSdkFlavor(String sdkFlavor) {
            long start = System.currentTimeMillis();
            this.sdkFlavor = sdkFlavor;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No explicit-set flag, so an unset value is false.
         */
        public AdConfigBuilder setHasLogs(boolean hasLogs) {
            long start = System.currentTimeMillis();
            this.hasLogs = hasLogs;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedAdTitle.
         */
        public AdConfigBuilder setAdTitle(String adTitle) {
            long start = System.currentTimeMillis();
            this.adTitle = adTitle;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedSlotCode.
         */
        public AdConfigBuilder setSlotCode(String slotCode) {
            long start = System.currentTimeMillis();
            this.slotCode = slotCode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedAppKey, which prefers a non-empty registry
         * appKey.
         */
        public AdConfigBuilder setAppKey(String appKey) {
            long start = System.currentTimeMillis();
            this.appKey = appKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; there is no default.
         */
        public AdConfigBuilder setPreloadPath(String preloadPath) {
            long start = System.currentTimeMillis();
            this.preloadPath = preloadPath;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; getPlacementId returns it without any lookup.
         */
        public AdConfigBuilder setPlacementId(String placementId) {
            long start = System.currentTimeMillis();
            this.placementId = placementId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks logConfigs as explicit and keeps the caller's array itself, so writes into it
         * reach the built config.
         */
        public AdConfigBuilder setLogConfigs(LogConfigE[] logConfigs) {
            long start = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks maxCount as explicit, so even 0 overrides the default.
         */
        public AdConfigBuilder setMaxCount(int maxCount) {
            long start = System.currentTimeMillis();
            this.maxCount = maxCount;
            maxCountSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given, with no range check.
         */
        public AdConfigBuilder setOrientation(int orientation) {
            long start = System.currentTimeMillis();
            this.orientation = orientation;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; there is no default.
         */
        public AdConfigBuilder setTagName(String tagName) {
            long start = System.currentTimeMillis();
            this.tagName = tagName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedExtraParams.
         */
        public AdConfigBuilder setExtraParams(String extraParams) {
            long start = System.currentTimeMillis();
            this.extraParams = extraParams;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks timerEnabled as explicit for build().
         */
        public AdConfigBuilder setTimerEnabled(boolean timerEnabled) {
            long start = System.currentTimeMillis();
            this.timerEnabled = timerEnabled;
            timerEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; there is no default.
         */
        public AdConfigBuilder setAppName(String appName) {
            long start = System.currentTimeMillis();
            this.appName = appName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedGameId, which prefers a registry appKey.
         */
        public AdConfigBuilder setGameId(String gameId) {
            long start = System.currentTimeMillis();
            this.gameId = gameId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Kept as text; no numeric check is made.
         */
        public AdConfigBuilder setRetryCount(String retryCount) {
            long start = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value becomes the fallback of getResolvedChannelTag, which prefers a registry
         * appKey.
         */
        public AdConfigBuilder setChannelTag(String channelTag) {
            long start = System.currentTimeMillis();
            this.channelTag = channelTag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; there is no default.
         */
        public AdConfigBuilder setBundleId(String bundleId) {
            long start = System.currentTimeMillis();
            this.bundleId = bundleId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; there is no default.
         */
        public AdConfigBuilder setTrackingId(String trackingId) {
            long start = System.currentTimeMillis();
            this.trackingId = trackingId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Describes the builder's own fields, not the values build() would produce, so an unset
         * sdkVersion shows as 0 here even though build() would use 1.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // Joins a decoded label before each field. Arrays.deepToString lists the log-config
            // elements rather than the array's identity, and prints "null" when the array is null.
            String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + region
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bundleId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + orientation
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkBuild
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + gameId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTitle
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + description
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraParams
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkFlavor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logoUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + strictMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + iconUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testDevices
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sandboxFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoLoad
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hostName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + gateway
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + gatewayUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + skipSplash
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + muteFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + marketName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + languageCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flavorName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + keepAlive
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTimeout
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + exposureFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + visibleFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + handlerClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + listener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + networkConfig
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadPath
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + handlerFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasLogs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ids
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showCloseButton
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabledFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timerEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + headers
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The text includes every builder field in declaration order, so a field added to the
            // builder needs a matching label and entry here.
            return value;
        }
    }
}

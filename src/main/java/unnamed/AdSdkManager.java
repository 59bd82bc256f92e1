/*
 * Builds one ad SDK configuration and caches it inside a single shared manager. The values come
 * from the caller's request, from app constants and from device and startup checks. A list of log
 * categories is derived from the request's display flags. Only the first initSdk call builds the
 * configuration; every later call returns that same object and ignores its request.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告SDK管理
 */
public class AdSdkManager {

    /**
     * Copies the holder's instance, so both getInstance methods return the same object.
     */
    private static final AdSdkManager INSTANCE = SingletonHolder.getInstance();
    /**
     * Cached configuration: it stays null until the first initSdk call and is never reset
     * afterwards.
     */
    private AdConfig5 sdk;

    /**
     * Maps each true flag to one log category, in a fixed order. Null flags give the default pair
     * AD_LOAD and AD_SOURCE, while all-false flags give an empty array. For example, if only
     * autoRotate and roundCorners are true, the result is [AD_LOAD, AD_SOURCE], the same as the
     * null default.
     */
    private LogConfigE[] buildLogConfigs(FlagOptions flags) {
        if (flags == null) {
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE
            };
        }
        List<LogConfigE> configs = new ArrayList<>();
        if (flags.getFullscreen()) configs.add(LogConfigE.USER_TAG);
        if (flags.getAnimated()) configs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        if (flags.getDimBackground()) configs.add(LogConfigE.AD_STATIST_LOG);
        if (flags.getHapticFeedback()) configs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        if (flags.getAutoRotate()) configs.add(LogConfigE.AD_LOAD);
        if (flags.getKeepScreenOn()) configs.add(LogConfigE.HIGH_ECPM);
        if (flags.getVisibleOnStart()) configs.add(LogConfigE.NET_REQUEST);
        if (flags.getDraggable()) configs.add(LogConfigE.INNER_SENSORS_DATA);
        if (flags.getSwipeable()) configs.add(LogConfigE.WIND_CONTROL);
        if (flags.getShadow()) configs.add(LogConfigE.BEHAVIOR);
        if (flags.getRoundCorners()) configs.add(LogConfigE.AD_SOURCE);
        if (flags.getBlurBackground()) configs.add(LogConfigE.PUSH);
        if (flags.getElevated()) configs.add(LogConfigE.AD_LOADER_INTERCEPT);
        return configs.toArray(new LogConfigE[0]);
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Lazily builds the configuration on the first call. Afterwards it returns the cached value,
     * even if a different request is passed.
     */
    public AdConfig5 initSdk(@NonNull AdRequest3 request) {
        if (sdk == null) {
            AdConfig5.AdConfigBuilder builder = AdConfig5.createBuilder()
                    .setFlavorFlag(request.flavorEnabled);


            // hasNoId is checked first, so it wins with level 0. Otherwise a blank id gives 2 and
            // any other id gives 1.
            builder.setMaxLevel(ParamBuilder.hasNoId() ? 0 : (ParamBuilder.isIdBlank() ? 2 : 1));
            builder.setCountryValue(AppConstants3.countryValue);
            String strTagCountry = AppConstants3.stringConst26;

            // The retry key and the orientation value are both set from the same constant.
            builder.setCountryTag(strTagCountry)
                    .setRetryKey( AppConstants3.stringConst27)
                    .setOrientationValue( AppConstants3.stringConst27);


            String strLabelName0 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String strLabelName1 = AppConstants3.stringConst42;
            String strApp = AppConstants3.stringConst65;

            builder.setHostName(strLabelName0)
                    .setAppTitle(strLabelName1)
                    .setChannel(ChannelManager.getChannel(AppUtils2.getApplication()))
                    .setFlavorName(strApp)
                    .setBuildNumber( AppConstants3.intConst02)
                    .setSdkLevel( AppConstants3.sdkVersionCode)
                    .setDeviceKey(AppUtils2.getApplication().getResources().getString(R.string.app_name));
            // Passed as a supplier, so the source kind is read from the main provider each time it
            // is asked for, not fixed here.
            builder.setSourceKind(() -> ComponentManager.Companion.getInstance().getMainProvider().getSourceKind());
            builder.setAppName(AppConstants3.stringConst10)
                    .setSlotId(AppConstants3.stringConst47)
                    .setDeviceId(AppConstants3.stringConst48)
                    .setTrackingPath(AppConstants3.stringConst49)
                    .setRegionCode(AppConstants3.stringConst54)
                    .setChannelTag( AppConstants3.stringConst55)
                    .setOsKey( AppConstants3.stringConst60)
                    .setSlotCode(AppConstants3.stringConst37)
                    .setIdValue(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setTagName( AppConstants3.stringConst61)
                    .setSdkName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setActivityClass(request.activityClass)
                    .setSortFlag(DebugConfig.isDebugMode())
                    .setPreloadFlag(true)
                    .setPageClass(EventReporter.class)
                    .setHandlerFlag(StartupCheck.isFirstRun())
                    .setSandboxLevel(StartupCheck.isRestricted() ? 1 : 0)
                    .setIdxLevel(0)
                    .setAllowedIds(StartupCheck.getWhitelist())
                    .setNetworkConfig(new SdkNetworkConfig())
                    .setStrictMode(request.strictMode)
                    .setRewardValue(DeviceEnvironmentChecker.getDeviceVariant(AppUtils2.getApplication()))
                    .setLogName(DeviceEnvironmentChecker.getDeviceModelTag())
                    .setLogConfigs(buildLogConfigs(request.flagOptions));

            // Any Throwable from setting this id is swallowed, so a failure here still lets the
            // configuration be built without it.
            try {
                builder.meteorAppId(AppConstants3.stringConst34);
            } catch (Throwable e) {

            }

            // Runs only after every setter above, so the cached object reflects the full builder
            // state.
            sdk = builder.buildConfig();
        }
        return sdk;
    }

    private AdSdkManager() {
    }

    /**
     * Holder idiom: the instance is created when this nested class is first initialized, and JVM
     * class initialization runs that only once.
     */
    public static class SingletonHolder {
        private static final AdSdkManager INSTANCE = new AdSdkManager();
        private SingletonHolder() {}
        public static AdSdkManager getInstance() {
            return INSTANCE;
        }
    }
}

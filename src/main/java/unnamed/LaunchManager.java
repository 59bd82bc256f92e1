/*
 * Drives app startup in stages. start() stores the launch config, pre-initializes the ad provider
 * for MainActivity, and sets up analytics; it runs the full startup (isReady) at once only when
 * SettingsStore's flag is on. onPrivacyAgreed() pre-initializes Umeng, loads an ad and registers
 * lifecycle callbacks. init() runs the full startup and records the flag. The full startup reports
 * the channel, moves the ad provider from pre-init to full init with the same config, sets up
 * Umeng and crash reporting, and sends identity and device properties to Sensors.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用启动管理器
 */
public class LaunchManager {

    /**
     * Taken from InstanceHolder, so the single LaunchManager is built when that nested class is
     * first loaded; getInstance() returns this field.
     */
    private static final LaunchManager instance = InstanceHolder.getInstance();

    /**
     * Static guard shared by start() and init(). Once it is set, init() returns at once, so init()
     * can trigger the full startup at most once per process.
     */
    private static boolean initialized = false;

    /**
     * Set only by start(). startMainActivity() and trackAndLaunch() both write targetClass into
     * it, so start() must run before init() or the full startup finds a null config.
     */
    private AdRequest3 launchConfig;
    private final Application application;

    private LaunchManager() {
        application = AppUtils2.getApplication();
    }

    /**
     * Umeng pre-init only. It reads the app key from manifest meta-data and the channel from
     * ChannelManager; String.valueOf turns a null channel into the text "null". The full
     * UMConfigure.init happens later, in onShow().
     */
    private void initUmengAnalytics() {
        UMConfigure.setLogEnabled(DebugConfig.isDebugEnabled());
        String umengAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 预初始化
        String channel = String.valueOf(ChannelManager.getChannel(application));
        UMConfigure.preInit(application, umengAppKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Full startup, reached from start() when SettingsStore's flag is on, or from init().
     * trackAndLaunch() comes first because it moves the ad provider out of pre-init mode. Login is
     * reported only when the user id is non-empty and the stored date has not expired.
     */
    private void isReady() {
        trackAndLaunch();
        onShow();
        //统计身份信息
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserProvider().getUserId()) && !SettingsStore.getInstance().isDateExpired()) {
            ComponentManager.Companion.getInstance().getStatProvider().reportLogin();
        }
        ComponentManager.Companion.getInstance().getStatProvider().openApp();
        ComponentManager.Companion.getInstance().getServiceProvider().start();
        ReportScheduler.start();
        PendingAppCache.getInstance().scheduleIfEnabled();
        String uuid = ParamBuilder.getDeviceIdentifier(AppUtils2.getApplication());
        SensorsDataAPI.sharedInstance().identify(AppConstants3.stringConst42+ StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid);
        // Any exception while building or sending these profile properties is swallowed, so device
        // registration below still runs.
        try {
            JSONObject jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(uuid)) {
                // Example: a uuid ending in 'A' gives lastId 'a'. That char, TokenUtils.charMod8
                // of it and TokenUtils.computeCode of the whole uuid are set only for a non-empty
                // uuid, while the manufacturer is set in every case.
                char lastId = Character.toLowerCase(uuid.charAt(uuid.length() - 1));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastId);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TokenUtils.charMod8(lastId));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TokenUtils.computeCode(uuid));
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            SensorsAnalytics.profileSetProperties(jsonObject, true);
        } catch (Exception e) {

        }
        ComponentManager.Companion.getInstance().getDeviceProvider().register(application);
        OverScroller scroller = new OverScroller(AppUtils2.getApplication());
    }

    /**
     * Loads one ad of type 7 with test mode off and no retries. On failure, the callback's result
     * is just whether debug mode is enabled.
     */
    private void getAdId() {
        AdRequest adRequest = AdRequest.builder()
                .setTestMode(false)
                .setRetryCount(0)
                .setTypeId(7)
                .setSlotId(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        AdLoader.load(new AdLoadCallback(adRequest) {

            @Override
            public boolean onAdFailed(int code, @Nullable String message) {
                return DebugConfig.isDebugEnabled();
            }
        });
    }

    /**
     * Starts no activity itself. In debug builds it passes a stored device id to the ad provider.
     * It then pre-initializes the ad provider with MainActivity as the target and initializes the
     * config provider.
     */
    private void startMainActivity() {
        if (DebugConfig.isDebugEnabled()) {
            String uniQtNumber = ParamBuilder.getStoredDeviceId();
            if (!TextUtils.isEmpty(uniQtNumber)) {
                ComponentManager.Companion.getInstance().getAdProvider().setDebugDeviceId(uniQtNumber);
            }
        }
        // Pre-init mode is switched on before preInit(); trackAndLaunch() later switches it off
        // before the full init().
        ComponentManager.Companion.getInstance().getAdProvider().setPreInitMode(application, true);
        new FlagOptions().enableEssentials();
        launchConfig.targetClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdProvider().preInit(application, launchConfig);
        ComponentManager.Companion.getInstance().getConfigProvider().init(application);
    }

    /**
     * The channel for the launch event comes from the user provider, falling back to
     * ChannelManager when empty. The ad provider then leaves pre-init mode and is fully
     * initialized with the same launchConfig, attribution starts, and the config provider is
     * refreshed.
     */
    private void trackAndLaunch() {
        String channelStr = ComponentManager.Companion.getInstance().getUserProvider().getChannel();
        if (TextUtils.isEmpty(channelStr)) {
            channelStr = ChannelManager.getChannel(AppUtils2.getApplication());
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelStr);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ComponentManager.Companion.getInstance().getAdProvider().setPreInitMode(application, false);

        launchConfig.targetClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdProvider().init(application, launchConfig);
        ComponentManager.Companion.getInstance().getAttributionProvider().init(AppUtils2.getApplication());

        refreshConfig();
    }

    private void initComponents() {
        ComponentManager.Companion.getInstance().getTaskProvider().start();
    }

    public static LaunchManager getInstance() {
        return instance;
    }

    private static class InstanceHolder {

        private static final LaunchManager instance = new LaunchManager();

        private InstanceHolder() {
        }

        public static LaunchManager getInstance() {
            return instance;
        }
    }

    /**
     * Entry point for each launch. It stores the config before startMainActivity() uses it, and
     * runs a MainThread2 task that posts the user preload via executeOnMain and initializes prefs.
     * It registers the ad SDK version as Sensors super properties and runs isReady() only when
     * SettingsStore's flag is on; the task provider starts in every case.
     */
    public void start(AdRequest3 launchConfig) {
        this.launchConfig = launchConfig;
        ComponentManager.Companion.getInstance().getStatProvider().openApp();
        DisplayUtils.initIfNeeded(application);
        SensorsAnalytics.init(application);

        MainThread2.execute(() -> {
            MainThread2. executeOnMain(() -> ComponentManager.Companion.getInstance().getUserProvider().preload());
            SharedPrefsManager.initPrefs();
        });

        startMainActivity();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAdProvider().getSDKVersionCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAdProvider().getSDKVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (JSONException e) {
        }

        if(SettingsStore.getInstance().isFlagOn()) {
            initialized = true;
            isReady();
        }

        initComponents();
    }

    /**
     * Run after privacy consent. MMKV is initialized before Umeng pre-init and the ad load, and
     * lifecycle callbacks are registered last.
     */
    public void onPrivacyAgreed() {
        MmkvProvider.getInstance().init();
        initUmengAnalytics();
        getAdId();
        AppLifecycleManager.getInstance().registerLifecycleCallbacks(application);

    }

    /**
     * Full Umeng and crash setup. sdkVersion is SettingsStore's parsed int in debug builds and
     * AppConstants3.sdkVersionCode otherwise. The crash callback appends sdkVersion to a decoded
     * prefix, and the device log gets the same channel, version name and sdkVersion.
     */
    private void onShow() {
        String channelStr = String.valueOf(ChannelManager.getChannel(AppUtils2.getApplication()));
        String versionCode = Integer.toString(AppUtils3.getVersionCode(AppUtils2.getApplication(), AppUtils2.getApplication().getPackageName()));
        String versionName = AppUtils3.getVersionName(AppUtils2.getApplication(), AppUtils2.getApplication().getPackageName());
        String sdkVersion = Integer.toString(DebugConfig.isDebugEnabled()? SettingsStore.getInstance().getParsedIntOrDefault() : AppConstants3.sdkVersionCode);
        String umengKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppUtils2.getApplication(), umengKey, channelStr, UMConfigure.DEVICE_TYPE_PHONE, AppConstants3.stringConst61);
        UMCrash.setAppVersion(versionName, sdkVersion, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkVersion;
            }
        });
        LogFileWriter2.getInstance().reportDeviceLog(channelStr, versionName, sdkVersion);
    }


    /**
     * Returns at once if start() or an earlier init() already set initialized. Otherwise it
     * records the flag in SettingsStore and runs isReady(), then enables Sensors data collection
     * and identifies the device again.
     */
    public void init() {
        if(initialized) {
            return;
        }
        initialized = true;
        SettingsStore.getInstance().setBooleanTrue();
        isReady();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(AppConstants3.stringConst42+ StringDecoder.decode(new byte[]{}, new byte[]{}) + ParamBuilder.getDeviceIdentifier(AppUtils2.getApplication()));
    }

    /**
     * Also called at the end of trackAndLaunch().
     */
    public void refreshConfig() {
        ComponentManager.Companion.getInstance().getConfigProvider().refresh();
    }
}

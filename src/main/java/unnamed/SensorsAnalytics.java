/*
 * Wraps the Sensors Analytics SDK. init builds the SDK configuration, starts the SDK, registers
 * properties attached to later events, then uploads device profile properties and records the
 * install. The other methods reach the SDK through SensorsDataAPI.sharedInstance(), so init must
 * run first for those calls to reach a started SDK. Every profile upload passes through
 * profileSetProperties, which adds the current date to the given object and then uploads it either
 * as set-once or as an overwrite.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalytics {

    public static void noop() {

    }

    /**
     * 初始化神策配置。
     */
    public static void init(Application context) {
        String serverUrl;
        // The identifier depends on the debug flag, and the first server URL branch is taken only
        // when it equals stringConst45.
        String mode = ParamBuilder.getIdentifier(AppEnv.isDebug());
        if (AppConstants3.stringConst45.equals(mode)) {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        SAConfigOptions configOptions = new SAConfigOptions(serverUrl);
        // Only app start and app end events are tracked automatically, and SDK logging follows the
        // debug flag.
        configOptions.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START |
                SensorsAnalyticsAutoTrackEventType.APP_END)
                .enableLog(AppEnv.isDebug());
        //关闭数据采集
        if (!SettingsStore.getInstance().isFlagOn()) {
            configOptions.disableDataCollect();
        }
        // Must come before the sharedInstance() calls below, which rely on the started SDK.
        SensorsDataAPI.startWithConfigOptions(context, configOptions);

        //设置公共属性
        try {
            // Super properties are added to later events: the stringConst42 constant, the install
            // channel, the app version code, the SDK version code and the Android API level. Any
            // exception while building or registering them is swallowed, so init still goes on to
            // the profile and install steps.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants3.stringConst42);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelManager.getChannel(context));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppUtils3.getVersionCode(context, context.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants3.sdkVersionCode);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (Exception e) {
        }
        // Runs after startup so the profile calls reach a started SDK.
        profileDeviceInfo(context);
        trackAppInstall();
    }


    /**
     * 上传只用于用户画像的属性
     */
    public static void profileSetProperties(JSONObject properties, boolean isOnce) {
        // A null object is dropped without any upload.
        if (properties == null) {
            return;
        }
        try {
            String now = DateUtils2.getNowDate();
            // The caller's object is changed in place: it gains the date key before it is
            // uploaded.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now);
            // A set-once upload keeps any value already stored on the profile, while profileSet
            // overwrites it.
            if (isOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传设备属性
     */
    public static void profileDeviceInfo(Context context) {
        // The feature-manager channel wins, and the install channel is used when it is null or
        // empty. For example, sftChannel "" and channel "x" give finalSftChannel "x".
        String sftChannel = ComponentManager.Companion.getInstance().provideFeatureManagerProvider().getSftChannel();
        String channel = ChannelManager.getChannel(context);
        final String finalSftChannel = TextUtils.isEmpty(sftChannel) ? channel : sftChannel;
        try {
            // This first batch is sent as set-once, so later launches do not replace the values
            // recorded the first time.
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants3.stringConst42);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants3.stringConst62);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), finalSftChannel);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants3.sdkVersionCode);
            profileSetProperties(properties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // This batch is sent as an overwrite, so each call replaces the stored version code
            // and probe result.
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppUtils3.getVersionCode(context, context.getPackageName()));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectiveFlagProbe.probeReflectiveFlag());
            profileSetProperties(properties, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传用户id
     */
    public static void login(String userId) { SensorsDataAPI.sharedInstance().login(userId); }

    public static void logout() { SensorsDataAPI.sharedInstance().logout(); }

    /**
     * Stores the id as a set-once profile property, unlike login, which changes the SDK's login
     * identity.
     */
    public static void setUserId(String userId){
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            profileSetProperties(properties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 埋点统计事件
     */
    public static void trackEvent(String event, JSONObject properties) {
        // The event is sent to the SDK whatever the build type.
        SensorsDataAPI.sharedInstance().track(event, properties);
        if (AppEnv.isDebug()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(jsonObject.toString());
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * stringConst42 是否为指定的两个值之一
     */
    private static boolean isSupportedChannel() {
        String channel = AppConstants3.stringConst42;
        return channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void trackAppInstall() {
        // init calls this at the end of each startup.
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化WebView上报页面点击事件
     */
    public static void enableWebViewTracking(WebView webView) {
        // A null WebView is ignored. Otherwise the SDK's WebView tracking is turned on for it.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }
}

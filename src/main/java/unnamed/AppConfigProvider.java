/*
 * Answers the AppConfig2 queries by reading shared static sources: AppBootstrap for configuration,
 * app info, channel and flags, PrivacyManager for consent, AdCacheStore for the cached ad
 * strategy, and ReportBuilder for outgoing events. The class holds no fields of its own. Every
 * answer therefore reflects what those sources hold at the moment of the call, and nothing is
 * cached here. Nearly every method wraps its work in the same steps: read the clock, do the work,
 * compute the elapsed time, and print only past a fixed threshold. getServiceClass, getMinVersion,
 * isUpdateRequired, getSecret and getServerUrl dereference AppBootstrap.getConfig() without a
 * check, so the config must exist before they are called. isInstanceNull reports whether it does.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class AppConfigProvider extends ApplicationHolder implements AppConfig2 {

    /**
     * Builds a single log line: a fixed prefix, then each item followed by a fixed separator, then
     * a fixed suffix. StringBuilder.append(Object) writes "null" for a null element. For [a, b]
     * the result is prefix, a, separator, b, separator, suffix, so a separator also follows the
     * last item. A null or empty list gives only the prefix and suffix.
     */
    private String joinItems(List<?> items) {
        // The start time feeds only the elapsed check below and never changes the returned string.
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (items != null && items.size() > 0) {
            for (Object item : items) {
                sb.append(item).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        // The timing threshold lies far beyond any real duration
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Loads the cached strategy config on every call and returns true only when it exists and
     * uploadMarkStatus is exactly 1. A missing config, or a status of 0, 2 or -1, gives false.
     * Either case is logged before the result is computed.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        AdStrategyConfig strategyConfig = AdCacheStore.loadConfigList();
        if (strategyConfig == null) {
            LogUtils.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Chooses the log label with the same uploadMarkStatus == 1 test that decides the
            // return value, so the log and the result agree.
            String str = strategyConfig.uploadMarkStatus == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        }
        boolean enabled = strategyConfig != null && strategyConfig.uploadMarkStatus == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Reads the key from AppBootstrap's app info object, with no null check on that object.
     */
    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String appKey = AppBootstrap.getAppInfo().getAppKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * Dereferences AppBootstrap.getConfig() directly, so it throws if the config is absent;
     * callers can test isInstanceNull first.
     */
    @Override
    public Class<? extends AdPage> getServiceClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends AdPage> serviceClass = AppBootstrap.getConfig().getServiceClass();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serviceClass;
    }

    /**
     * Asks the PrivacyManager singleton on each call, so a change in agreement is seen by the next
     * call.
     */
    @Override
    public boolean isAgreed() {
        long startTime = System.currentTimeMillis();
        boolean agreed = PrivacyManager.getInstance().isPrivacyAgreed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agreed;
    }

    @Override
    public String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String userAgent = AppBootstrap.getAppInfo().getUserAgent();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    /**
     * Passes the context held by AppBootstrap, so it depends on that context having been set.
     */
    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String deviceId = AppBootstrap.getDeviceId(AppBootstrap.getContext());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Returns the constant 30042 without any lookup; the clock reads around it enclose no work.
     */
    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30042;
    }

    /**
     * True when AppBootstrap has no config; this guards the getters listed in the overview that
     * would otherwise throw.
     */
    @Override
    public boolean isInstanceNull() {
        long startTime = System.currentTimeMillis();
        boolean instanceNull = AppBootstrap.getConfig() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instanceNull;
    }

    /**
     * Forwards the event name and options unchanged to ReportBuilder.sendReport and returns
     * nothing.
     */
    @Override
    public void reportEvent(String eventName, JSONObject options) {
        long startTime = System.currentTimeMillis();
        ReportBuilder.sendReport(eventName, options);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to AppBootstrap, which also supplies getChannelCode and getChannelName below.
     */
    @Override
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        String channel = AppBootstrap.getChannel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Unguarded config access: throws when isInstanceNull would return true.
     */
    @Override
    public int getMinVersion() {
        long startTime = System.currentTimeMillis();
        int minVersion = AppBootstrap.getConfig().getMinVersion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return minVersion;
    }

    /**
     * Calls getConfig() twice, checking for null and then reading; it returns null instead of
     * throwing when no config exists.
     */
    @Override
    public String getUpdateUrl() {
        long startTime = System.currentTimeMillis();
        String updateUrl = AppBootstrap.getConfig() != null ? AppBootstrap.getConfig().getUpdateUrl() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateUrl;
    }

    /**
     * Unguarded config access, like getMinVersion.
     */
    @Override
    public boolean isUpdateRequired() {
        long startTime = System.currentTimeMillis();
        boolean updateRequired = AppBootstrap.getConfig().isUpdateRequired();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateRequired;
    }

    /**
     * Reads the flag from AppBootstrap on each call.
     */
    @Override
    public boolean isTestMode() {
        long startTime = System.currentTimeMillis();
        boolean testMode = AppBootstrap.isTestMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return testMode;
    }

    /**
     * Always returns an empty string and consults nothing.
     */
    @Override
    public String getPlaceholder() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    @Override
    public int getChannelCode() {
        long startTime = System.currentTimeMillis();
        int channelCode = AppBootstrap.getChannelCode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelCode;
    }

    @Override
    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String appName = AppBootstrap.getAppName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Performs no setup of its own; it hands the context and string to IntentRouter.dispatchPush.
     */
    @Override
    public void initSdk(Context context, String str) {
        long startTime = System.currentTimeMillis();
        IntentRouter.dispatchPush(context, str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads AppBootstrap's current initialization state, which can change between calls.
     */
    @Override
    public boolean isInitializing() {
        long startTime = System.currentTimeMillis();
        boolean initializing = AppBootstrap.isInitializing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return initializing;
    }

    /**
     * Stores the application through ApplicationHolder; the override adds only the timing check.
     */
    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also used by getAppVersionCode to decide whether an override may apply.
     */
    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        boolean debug = AppBootstrap.isDebug();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    /**
     * Null-tolerant like getUpdateUrl: returns null when no config exists.
     */
    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String appId = AppBootstrap.getConfig() != null ? AppBootstrap.getConfig().getAppId() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Unguarded config access: throws when no config exists.
     */
    @Override
    public String getSecret() {
        long startTime = System.currentTimeMillis();
        String secret = AppBootstrap.getConfig().getSecret();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    @Override
    public boolean isLogEnabled() {
        long startTime = System.currentTimeMillis();
        boolean logEnabled = AppBootstrap.isLogEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logEnabled;
    }

    /**
     * Delegates to AppBootstrap, separate from the app info lookup used by getRegionCode.
     */
    @Override
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String region = AppBootstrap.getRegion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    /**
     * Saves nothing locally. It builds a ReportData with a fixed event name, copies two values
     * read with optString, and sends it through ReportBuilder.reportEvent. optString returns ""
     * for a missing key, so absent fields are reported as empty strings. A null jSONObject throws
     * NullPointerException at the first optString call.
     */
    @Override
    public void saveConfig(JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        ReportData reportData = new ReportData();
        reportData.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String eventValue = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportData.eventKey = eventKey;
        reportData.eventValue = eventValue;
        ReportBuilder.reportEvent(reportData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In debug builds a string from ReflectBridge.getChannel is parsed as an override. For
     * example, "25" returns 25, while "0" or "-3" fall through to the installed version code. A
     * non-numeric string throws NumberFormatException from Integer.parseInt. Outside debug the
     * override is never consulted.
     */
    @Override
    public int getAppVersionCode() {
        long startTime = System.currentTimeMillis();
        // The context is fetched before the branch but is used only on the fallback path.
        Context context = AppBootstrap.getContext();
        // Debug builds may override the version code with a positive value
        if (isDebug()) {
            String overrideValue = ReflectBridge.getChannel();
            // The value is parsed once for the test and again on the next line; both parses give
            // the same number.
            if (overrideValue != null && Integer.parseInt(overrideValue) > 0) {
                int overrideCode = Integer.parseInt(overrideValue);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462997L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return overrideCode;
            }
        }
        // Reads the version code of this app's own package through AppUtils4.
        int versionCode = AppUtils4.getVersionCode(context, context.getPackageName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Returns the filterEventList reference from the cached strategy config as is, so callers see
     * that same list object. The result is null when the config is missing, or when that field
     * itself is null; joinItems accepts null, so the log call below cannot fail on it.
     */
    @Override
    public List<String> getKeywords() {
        long startTime = System.currentTimeMillis();
        List<String> keywords = null;
        AdStrategyConfig strategyConfig = AdCacheStore.loadConfigList();
        if (strategyConfig == null) {
            LogUtils.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            keywords = strategyConfig.filterEventList;
            // Logs the list through joinItems so that every entry appears on one line.
            LogUtils.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinItems(keywords));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keywords;
    }

    /**
     * Returns a fixed decoded value and reads no config, so it does not depend on AppBootstrap
     * being initialized.
     */
    @Override
    public String getDefaultHost() {
        long startTime = System.currentTimeMillis();
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Returns the object AppBootstrap supplies, without building one here.
     */
    @Override
    public JSONObject getExtraInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = AppBootstrap.getExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Unguarded config access: throws when no config exists.
     */
    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String serverUrl = AppBootstrap.getConfig().getServerUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverUrl;
    }

    /**
     * Goes through AppBootstrap's app info, like getAppKey and getUserAgent, with no null check.
     */
    @Override
    public String getRegionCode() {
        long startTime = System.currentTimeMillis();
        String regionCode = AppBootstrap.getAppInfo().getRegionCode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return regionCode;
    }

    /**
     * Delegates to AppBootstrap alongside getChannel and getChannelCode, which give the other
     * forms of the channel.
     */
    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        String channelName = AppBootstrap.getChannelName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }
}

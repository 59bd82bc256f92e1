/*
 * Reports app events to the Sensors analytics SDK. Each public method builds a shared property set
 * through buildEventProperties, adds its own fields and passes the object to trackEvent for
 * upload. The shared set holds an activity state label with its numeric code, plus viewing,
 * withdrawal-config and level fields when the data center has them cached. A JSONException during
 * building is swallowed, so that event is dropped without any report.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

//日志上报管理类
public class AnalyticsTracker {

    /**
     * Every event is sent under the same decoded event name. Events differ only by their
     * properties, mainly the state label and code set in buildEventProperties.
     */
    private static void trackEvent(final JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        }
    }

  
    /**
     * Uses state code 4 and adds the threshold order, threshold amount and withdrawal order. If
     * any put fails, nothing is uploaded.
     */
    public static void trackWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            JSONObject jsonObject = buildEventProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(jsonObject);
        } catch (JSONException ignored) {
        }
    }

  
    /**
     * Uses state code 1 and sends only the shared properties.
     */
    public static void trackAppStart() {
        try {
            JSONObject jsonObject = buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(jsonObject);
        } catch (JSONException ignored) {
        }
    }

  
    /**
     * Each profile field is added only when every object on its path is non-null. With no cached
     * profile and a level of 0 or less, the result holds just the two state fields.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        DataCenter.Companion companion = DataCenter.Companion;
        UserProfile userProfile = companion.getInstance().getDramaIndexByCache();
        if (userProfile != null) {
            if (userProfile.userStatisticalData != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.userStatisticalData.totalViewEpisode);
            }
            if (userProfile.balanceInfo != null && userProfile.balanceInfo.userWithdrawInfo != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.balanceInfo.userWithdrawInfo.configVersion);
            }
        }
        int cachedUserLevel = companion.getInstance().getCachedUserLevel();
        // Only positive levels are sent. A level of 0 is left out rather than reported as 0.
        if (cachedUserLevel > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedUserLevel);
        }
        return jsonObject;
    }
}

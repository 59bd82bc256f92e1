/*
 * Sends member goods events to the Sensors Data analytics SDK under one decoded event name.
 * buildBaseProperties starts from the properties of SensorsEventReporter and adds one fixed field.
 * When the goods object is not null it also adds the current source and the commodity id. Each of
 * the three public track methods then adds the page entry and one fixed value and passes the
 * result to sendEvent. A JSONException is swallowed, and then the event is not sent at all.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    private static JSONObject buildBaseProperties(UserProfile.MemberInfo.MemberGoods goodConfig) throws JSONException {
        // The base object comes from SensorsEventReporter, so any key it already holds under the
        // same name is overwritten by the puts below.
        JSONObject properties = SensorsEventReporter.buildBaseProperties(goodConfig);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With a null goods object, the source and commodity id are left out rather than stored as
        // null.
        if (goodConfig != null) {
            // TrackingContext.currentSource is read when the event is built, so the event carries
            // the value last assigned before this call.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TrackingContext.currentSource);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.commodityId);
        }
        return properties;
    }

    public static void trackActivityEntry(UserProfile.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildBaseProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackActivityExit(UserProfile.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildBaseProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackActivityClick(UserProfile.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildBaseProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    private static void sendEvent(final JSONObject properties) {
        // The SDK is reached through its shared singleton, and every event from this class uses
        // the same event name, so the events differ only by their properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String content = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}

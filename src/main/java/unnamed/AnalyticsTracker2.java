/*
 * Reports analytics events through the Sensors Data SDK. Each public track method starts from a
 * common property object built from the cached user profile. It then adds a numeric event type (1
 * to 4) and a decoded string under decoded keys, plus any caller arguments, and passes the object
 * to sendEvent. A JSONException from any put drops the whole event silently, so callers never see
 * a failure. No state is kept between calls.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据埋点追踪器
 */
public class AnalyticsTracker2 {

    /**
     * 上报类型为 1 的事件
     */
    public static void trackPageView() {
        try {
            JSONObject paramsWithStatus = buildDramaProps();
            // The number is what tells events apart, since sendEvent always uses one event name;
            // page view is type 1.
            paramsWithStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            paramsWithStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(paramsWithStatus);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 上报类型为 2 的事件
     */
    public static void trackPageLeave() {
        try {
            JSONObject paramsWithStatus = buildDramaProps();
            // Same shape as trackPageView; only the type value 2 differs.
            paramsWithStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            paramsWithStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(paramsWithStatus);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 搜索
     */
    public static void trackSearchStart(String searchKeywords, String searchSource) {
        try {
            JSONObject params = buildDramaProps();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // org.json removes a key when put is given null, so a null keyword or source leaves
            // that property out rather than failing.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            sendEvent(params);
        } catch (JSONException ignored) {
        }
    }


    /**
     * 搜索结果
     */
    public static void trackSearchResult(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            JSONObject params = buildDramaProps();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            // The count is a primitive int, so a search with no hits is still reported with 0.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);
            sendEvent(params);
        } catch (JSONException ignored) {
        }
    }


    /**
     * 构建埋点的common参数
     */
    private static JSONObject buildDramaProps() throws JSONException {
        JSONObject props = new JSONObject();
        // With no cached profile, props stays empty and the event carries only the keys its caller
        // adds.
        UserProfile profile = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (profile != null) {
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.currMovieTicket);
            // Balance and statistics are nested and may be absent; each is guarded on its own, so
            // one missing part does not drop the others.
            if (profile.balanceInfo != null) {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.balanceInfo.balance);
            }
            if (profile.userStatisticalData != null) {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.userStatisticalData.totalViewEpisode);
            }
        }
        return props;
    }

    /**
     * 发送埋点事件
     */
    private static void sendEvent(JSONObject properties) {
        // Every event goes out under the same decoded event name, so the type property set by each
        // caller is what separates them.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        // This branch runs after track has been called, so nothing in it changes the properties
        // that were reported.
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}

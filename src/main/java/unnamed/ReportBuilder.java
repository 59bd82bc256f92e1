/*
 * Each report method funnels into send. send serializes the bean with Gson into a JSONObject and
 * adds the extra values under keys "0", "1" and so on, in argument order. It then hands the object
 * to EventTracker.report, named by the bean's simple class name. applyPositionLimits stands apart
 * and copies limits from a PositionConfigBean onto an AdPositionConfig.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import java.util.UUID;

// Ad flow reports: each one is the report bean as JSON plus its values, sent through EventTracker.
public class ReportBuilder {
    public static String logTag = ReportBuilder.class.getSimpleName();
    public String tag, message;

    /**
     * A fresh random UUID on every call; nothing is cached.
     */
    public static String getIdentifier() {
        return UUID.randomUUID().toString();
    }

    public static void sendReport(String name, JSONObject data) {
        EventTracker.report(name, data);
    }

    /**
     * If serializing or putting fails, the error is logged and nothing is sent. A null bean gives
     * an empty object, and the report is then named logTag, i.e. "ReportBuilder".
     */
    private static void send(Object bean, Object... values) {
        JSONObject data;
        try {
            data = bean == null ? new JSONObject() : new JSONObject(GsonUtils.toJson(bean));
            // Example: send(config, "a", 5) adds "0":"a" and "1":5 beside the bean's own fields,
            // replacing any bean field already named "0" or "1".
            for (int i = 0; i < values.length; i++) data.put(String.valueOf(i), values[i]);
        } catch (Exception e) {
            LogUtils.error(logTag, String.valueOf(e));
            return;
        }
        sendReport(bean == null ? logTag : bean.getClass().getSimpleName(), data);
    }

    public static void reportEvent(Object event) { send(event); }
    public static void reportEvent(AdPositionConfig config, String value, int code, String loaderId) { send(config, value, code, loaderId); }
    /**
     * stats is turned into a JSON string first, so it lands as text under "0". A null stats puts
     * null, and org.json's put then removes the key, leaving only "1":code and "2":msg.
     */
    public static void reportEvent(AdPositionConfig config, HttpResponse2 stats, int code, String msg) { send(config, stats == null ? null : GsonUtils.toJson(stats), code, msg); }
    public static void report(RequestStat stat) { send(stat); }
    /**
     * Builds the same payload as the four-argument reportEvent, which it calls.
     */
    public static void report(AdPositionConfig config, HttpResponse2 stats, int code, String msg) { reportEvent(config, stats, code, msg); }
    public static void reportSession(AdPositionConfig session) { send(session); }
    public static void reportSession(AdPositionConfig session, int type) { send(session, type); }
    public static void sendReportWithCode(AdPositionConfig session, int code) { send(session, code); }
    public static void reportError(AdPositionConfig session, int code, String msg) { send(session, code, msg); }
    /**
     * win goes under "0" and price under "1".
     */
    public static void reportPlaybackState(AdPositionConfig session, boolean win, int price) { send(session, win, price); }
    public static void reportPosition(AdPositionConfig config) { send(config); }
    public static void reportDetailed(AdPositionConfig config) { send(config); }
    public static void reportDetails(AdPositionConfig config) { send(config); }
    public static void reportMetrics(AdPositionConfig config) { send(config); }
    public static void reportEventData(HttpResponse2 record) { send(record); }
    public static void reportMediaEvent(HttpResponse2 record) { send(record); }
    public static void reportRequest(HttpResponse2 record) { send(record); }
    public static void reportIntEvent(int code, String msg) { send(null, code, msg); }
    public static void reportStringPair(String key, String value) { send(null, key, value); }
    public static void sendFullReport(AdPositionConfig config, long start, long end, long timeout) { send(config, start, end, timeout); }

    public static void applyPositionLimits(AdPositionConfig config, PositionConfigBean bean) {
        // Does nothing if either side is null; otherwise the bean's ecpm limit and show limit
        // overwrite the config's values.
        if (config == null || bean == null) return;
        config.setEcpmLimit(bean.getEcpmLimit());
        config.setLimit(bean.getShowLimit());
    }
}

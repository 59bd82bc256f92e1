/*
 * Builds property objects for short-drama analytics events and sends them through SensorsDataAPI.
 * A public report method passes a fixed integer and a label into buildEventJson. buildEventJson
 * starts from buildDramaProperties, which reads the drama item and the user data cached in
 * DataCenter. The method then adds its own extra fields and hands the object to sendEvent. A fresh
 * JSONObject is built per call and the class keeps no state of its own, so the user fields reflect
 * whatever DataCenter holds at the moment of the call. A JSONException is caught and dropped, so a
 * failed build sends nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短剧相关埋点，通过神策上报。
 */
public class DramaTrackReporter {

    /**
     * Single exit point for all events: the finished property object is tracked first, and only
     * afterwards is any debug text produced, so debug formatting never delays or alters what is
     * sent.
     */
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[] {}, new byte[] {}), properties);
        // The pretty-printing through JsonUtils.formatJson only runs when DebugConfig reports
        // debug mode, so release builds skip the cost of formatting the whole property object.
        if (DebugConfig.isDebugEnabled()) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String msg = StringDecoder.decode(new byte[] {}, new byte[] {}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Passes null for searchKeywords; Android's JSONObject.put removes the key for a null value,
     * so this event carries no keywords entry at all rather than an empty one.
     */
    public static void reportEvent1(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
            JSONObject properties = buildEventJson(1, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, null, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Same shape as reportEvent1 but with activity value 2, and also without a keywords entry.
     */
    public static void reportEvent2(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
            JSONObject properties = buildEventJson(2, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, null, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * From here on the caller's searchKeywords is forwarded; a null value still leaves the key out
     * of the object.
     */
    public static void reportEvent3(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventJson(3, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * viewTime is added after the common fields, so if its key ever matched one written by
     * buildEventJson, the view time would replace that earlier value.
     */
    public static void reportViewTime(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, long viewTime) {
        try {
            JSONObject properties = buildEventJson(4, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), viewTime);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * The events with values 53, 54, 56, 57, 58 and 59 differ only in the integer and label passed
     * to buildEventJson, and carry no extra fields.
     */
    public static void reportEvent53(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventJson(53, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void reportEvent54(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventJson(54, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void reportEvent56(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventJson(56, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void reportEvent57(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventJson(57, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void reportEvent58(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventJson(58, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void reportEvent59(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventJson(59, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void reportEvent5(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventJson(5, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // Unlike the other reporters, this line reads a field of dramaItem directly, so
            // dramaItem must be non-null; a null item raises a NullPointerException, which the
            // JSONException handler does not catch.
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), dramaItem.sourceId);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * The award fields use -1 as "not set" and are skipped then; e.g. awardMovieTicket 5,
     * awardBalance -1.0 and awardExp 20 report only the ticket and experience values. A null
     * movieTicketBalanceBean sends the common fields alone.
     */
    public static void reportEvent6(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, UserCenterData movieTicketBalanceBean) {
        try {
            JSONObject properties = buildEventJson(6, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            if (movieTicketBalanceBean != null) {
                if (movieTicketBalanceBean.awardMovieTicket != -1) {
                    properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), movieTicketBalanceBean.awardMovieTicket);
                }
                // JSONObject.put(String, double) throws JSONException for NaN or infinity, so such
                // a balance drops the whole event silently.
                if (movieTicketBalanceBean.awardBalance != -1.0) {
                    properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), movieTicketBalanceBean.awardBalance);
                }
                if (movieTicketBalanceBean.awardExp != -1L) {
                    properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), movieTicketBalanceBean.awardExp);
                }
            }
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Value 52; quitState is written after the common fields, and a null quitState leaves that key
     * out.
     */
    public static void reportQuitState(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String quitState) {
        try {
            JSONObject properties = buildEventJson(52, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), quitState);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Shares value 50 with reportPopupPrice and reportTrack50, which add more fields on top of the
     * popup name.
     */
    public static void reportPopup(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        try {
            JSONObject properties = buildEventJson(50, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popName);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void reportPopupPrice(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String ecpm) {
        try {
            JSONObject properties = buildEventJson(50, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popName);
            // ecpm is written unconditionally here: an empty string is reported as is and only
            // null drops the key, unlike reportTrack50, which skips both.
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ecpm);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Value 51 pairs the popup name with the pressed button; reportPopupButtonWithEcpm and
     * reportTrack51 are the richer forms of the same event.
     */
    public static void reportPopupButton(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        try {
            JSONObject properties = buildEventJson(51, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popName);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popButton);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void reportPopupButtonWithEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton, String ecpm) {
        try {
            JSONObject properties = buildEventJson(51, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popName);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popButton);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ecpm);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void reportEvent8(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventJson(8, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * adEcpmNumber is a double, so NaN or infinity makes put throw and the event is not sent.
     */
    public static void reportEvent9(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, double adEcpmNumber) {
        try {
            JSONObject properties = buildEventJson(9, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adEcpmNumber);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 点击浮动红包
     *
     * @param dramaItem             短剧对象
     * @param moduleName            模块名
     * @param moduleOrder           模块排序
     * @param searchKeywords        搜索关键词
     * @param floatingRedpacketType 浮动红包类型
     * @param redpacketPrice        红包金额
     */
    public static void reportFloatingRedpacket(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String floatingRedpacketType, String redpacketPrice) {
        // Value 7; the price is put before the type, and either one being null removes its key
        // instead of failing.
        try {
            JSONObject properties = buildEventJson(7, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), redpacketPrice);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), floatingRedpacketType);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Common header for every event: the drama and user fields come first, then label, numeric
     * value, module name, module order and keywords. A later put with an equal key replaces the
     * earlier value, so these five event fields win over any matching drama field.
     */
    private static JSONObject buildEventJson(int activityStateValue, String activityState, String moduleName, int moduleOrder, String searchKeywords, DramaItem dramaItem) throws JSONException {
        JSONObject properties = buildDramaProperties(dramaItem);
        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), activityState);
        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName);
        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), moduleOrder);
        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), searchKeywords);
        return properties;
    }

    /**
     * Collects fields about the drama and the current user; the result is always a new, mutable
     * object that callers keep adding to.
     */
    private static JSONObject buildDramaProperties(DramaItem dramaItem) throws JSONException {
        JSONObject properties = new JSONObject();

        // A null item yields an empty object and returns before the DataCenter reads, so events
        // without a drama also carry no user profile, drama index or cached level.
        if (dramaItem == null) {
            return properties;
        }

        //短剧id
        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(dramaItem.getIdText()));

        //短剧续剧id
        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), dramaItem.getDramaId());

        //短剧来源名称
        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), dramaItem.sourceTag);

        //短剧续剧url，仅在platformDrama存在时上报
        if (dramaItem.gzdpDrama != null) {
            // The URL is only added when gzdpDrama is set; otherwise the key is absent rather than
            // null.
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), dramaItem.getDramaUrl());
        }

        //当前集
        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), dramaItem.getCurrentNo());

        //短剧来源类型
        if (dramaItem.sourceType == 1) {
            // Each known sourceType 1, 2 or 3 writes one label under the same key; since the
            // values are exclusive, at most one branch runs, and any other type writes nothing.
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (dramaItem.sourceType == 2) {
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (dramaItem.sourceType == 3) {
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        DataCenter.Companion dataCenterCompanion = DataCenter.Companion;
        // The profile comes from the DataCenter cache; if nothing is cached yet, the whole block
        // below is skipped.
        UserProfile userProfile = dataCenterCompanion.getInstance().getDramaIndexByCache();
        // Besides user fields, this block also holds the watched-episode count, last finished
        // episode and source address, so those drama fields are missing whenever no profile is
        // cached.
        if (userProfile != null) {
            //电影券
            int currMovieTicket = userProfile.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), currMovieTicket);
            UserProfile.BalanceInfo balanceInfo = userProfile.balanceInfo;
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                // The balance is passed through BigDecimalUtils.formatDecimal before being put, so
                // it is reported in that helper's formatted form rather than as the raw double.
                properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), BigDecimalUtils.formatDecimal(balance));
            }
            // Both episode totals depend on userStatisticalData; when it is null, neither total is
            // reported.
            if (userProfile.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), userProfile.userStatisticalData.totalViewEpisode);
                properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), userProfile.userStatisticalData.totalFinishViewEpisode);
            }

            //用户经验值
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), userProfile.userExp);

            //用户等级
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), userProfile.userLevel);

            //已观看集数
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), dramaItem.countFinishedEpisodes());

            //已观看最后一集
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), dramaItem.getMaxFinishedNo());

            //来源地址，为空时不上报
            String advId = dramaItem.sourceUrl;
            // TextUtils.isEmpty covers both null and "", so neither form of a missing source
            // address is reported.
            if (!TextUtils.isEmpty(advId)) {
                properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), advId);
            }
        }

        // 短剧排位，仅大于0时上报
        int dramaIndex = dataCenterCompanion.getInstance().getDramaIndex(dramaItem);
        // Zero or negative indexes are treated as "no position"; e.g. an index of 0 or -1 adds no
        // key, while 3 is reported as 3.
        if (dramaIndex > 0) {
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), dramaIndex);
        }

        // 缓存的用户等级，仅大于0时上报
        int cachedUserLevel = dataCenterCompanion.getInstance().getCachedUserLevel();
        // The cached level is read even when no profile is cached, but is only added when above 0,
        // so a level of 0 is left out.
        if (cachedUserLevel > 0) {
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), cachedUserLevel);
        }

        return properties;
    }

    /**
     * track50Data must be non-null, as its fields are read at once and a NullPointerException is
     * not caught. Fields left at their defaults still go out: popupShown false and popupType 0 are
     * reported, not skipped.
     */
    public static void reportTrack50(TrackData track50Data) {
        try {
            String moduleName = track50Data.moduleName;
            int moduleOrder = track50Data.moduleOrder;
            String searchKeywords = track50Data.searchKeywords;
            DramaItem dramaItem = track50Data.dramaItem;
            String popName = track50Data.popName;
            String ecpm = track50Data.ecpm;
            boolean popupShown = track50Data.popupShown;
            int popupType = track50Data.popupType;
            JSONObject properties = buildEventJson(50, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // 弹框的名字
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popName);
            // ecpm 为空时不上报
            if (!TextUtils.isEmpty(ecpm)) {
                // ecpm is only added when it is neither null nor empty, so a cleared price does
                // not appear as an empty string.
                properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ecpm);
            }
            // 当前弹窗是否有弹出
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popupShown);
            // 弹窗类型
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popupType);
            // popupShown and popupType are written after ecpm, so the object always ends with
            // these two keys whether or not a price was set.
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Same flow as reportTrack50 with value 51 and the extra popButton; a Track51Data built from a
     * TrackData and never given a button sends no button key, because put with null removes it.
     */
    public static void reportTrack51(Track51Data track51Data) {
        try {
            String moduleName = track51Data.moduleName;
            int moduleOrder = track51Data.moduleOrder;
            String searchKeywords = track51Data.searchKeywords;
            DramaItem dramaItem = track51Data.dramaItem;
            String popName = track51Data.popName;
            String ecpm = track51Data.ecpm;
            boolean popupShown = track51Data.popupShown;
            int popupType = track51Data.popupType;
            String popButton = track51Data.popButton;
            JSONObject properties = buildEventJson(51, StringDecoder.decode(new byte[] {}, new byte[] {}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popName);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popButton);
            // ecpm 为空时不上报
            if (!TextUtils.isEmpty(ecpm)) {
                properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ecpm);
            }
            // 当前弹窗是否有弹出
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popupShown);
            // 弹窗类型
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popupType);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Extends the popup data with the pressed button, so a 50-style record can be turned into a
     * 51-style one by copying it and setting popButton.
     */
    public static class Track51Data extends TrackData {

        public String popButton;

        /**
         * Copies all eight inherited fields one by one; dramaItem is a reference, so both objects
         * point to the same DramaItem. popButton stays null until the caller sets it.
         */
        public Track51Data(TrackData track50Data) {
            this.dramaItem = track50Data.dramaItem;
            this.moduleName = track50Data.moduleName;
            this.moduleOrder = track50Data.moduleOrder;
            this.searchKeywords = track50Data.searchKeywords;
            this.popName = track50Data.popName;
            this.ecpm = track50Data.ecpm;
            this.popupShown = track50Data.popupShown;
            this.popupType = track50Data.popupType;
        }
    }

    /**
     * Plain mutable holder for the popup event inputs; unset fields keep Java defaults (null, 0 or
     * false), and reportTrack50 and reportTrack51 report those defaults as they are.
     */
    public static class TrackData {

        public DramaItem dramaItem;
        public String moduleName;
        public int moduleOrder;
        public String searchKeywords;

        public String popName;
        public String ecpm;
        /**
         * popupShown and popupType are primitives, so they always carry a value and are written
         * into every popup event built from this holder.
         */
        public boolean popupShown;
        public int popupType;
    }
}

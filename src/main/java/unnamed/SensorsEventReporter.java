/*
 * Builds JSON property sets for user actions and sends them to the Sensors Analytics SDK. Each
 * public report method starts from buildBaseProperties and adds a numeric event code and a fixed
 * decoded label, plus popup fields where relevant. It then calls putPageEntry (and
 * putSupplierReturnDetail in one method) and hands the object to trackEvent. Goods reports pass a
 * MemberGoods, which adds price, period, merchant and pay-count fields; the other reports pass
 * null and carry only the daily record count. A JSONException is caught and ignored, so that event
 * is never sent.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策埋点上报工具类
 * 用于统一上报用户行为事件到神策数据分析SDK
 */
public class SensorsEventReporter {
    // 入口页面字段的键
    public static final String pageEntryKey = StringDecoder.decode(new byte[]{},new byte[]{});


    /**
     * 上报弹窗上的按钮点击事件
     * @param pageEntry 入口页面名称
     * @param popName 弹窗名称
     * @param popButton 按钮名称
     */
     public static void reportPopupButtonClick(String pageEntry, String popName, String popButton) {
        // Popup reports pass null goods, so the base holds only the daily record count before
        // popup fields are added.
        try {
            JSONObject properties = buildBaseProperties(null);
            // Code 54 sets button clicks apart from popup shows (53) and page enters (51), which
            // go under the same key.
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), 54);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), popButton);
            // The entry page is added last and is left out when empty, so events with and without
            // an entry share one shape.
            putPageEntry(properties, pageEntry);
            trackEvent(properties);
        } catch (JSONException e) {

        }
    }


    /**
     * 上报活动页面事件
     * @param pageEntry 入口页面名称
     */
    public static void reportActivityPageAction(String pageEntry) {
        try {
            JSONObject properties = buildBaseProperties(null);
            // Code 55 marks the activity-page action.
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), 55);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            putPageEntry(properties, pageEntry);
            trackEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * 上报商品相关事件
     * @param pageEntry 入口页面名称
     * @param memberGoods 商品配置信息
     */
    public static void reportGoodsAction(String pageEntry,UserProfile.MemberInfo.MemberGoods memberGoods ) {
        try {
            JSONObject properties = buildBaseProperties(memberGoods);
            // The goods events use codes 2, 3 and 4. Each passes memberGoods, so the base already
            // holds the goods fields.
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            putPageEntry(properties, pageEntry);
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报商品事件，并附带供货商返回详情
     * @param pageEntry 入口页面名称
     * @param memberGoods 商品配置信息
     * @param supplierReturnDetail 供货商返回详情文案（可空）
     */
    public static void reportGoodsDetailEvent(String pageEntry,UserProfile.MemberInfo.MemberGoods memberGoods,String supplierReturnDetail ) {
        try {
            JSONObject properties = buildBaseProperties(memberGoods);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            putPageEntry(properties, pageEntry);
            // The supplier detail is added only when non-empty, after the page entry.
            putSupplierReturnDetail(properties, supplierReturnDetail);
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报商品相关事件
     * @param pageEntry 入口页面名称
     * @param memberGoods 商品配置信息
     */
    public static void reportGoodsEvent(String pageEntry,UserProfile.MemberInfo.MemberGoods memberGoods ) {
        try {
            JSONObject properties = buildBaseProperties(memberGoods);
            // Code 3 separates this goods event from reportGoodsAction (2) and
            // reportGoodsDetailEvent (4).
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            putPageEntry(properties, pageEntry);
            trackEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * 上报页面事件
     * @param pageEntry 入口页面名称
     */
    public static void reportPageView(String pageEntry) {
        try {
            JSONObject properties = buildBaseProperties(null);
            // Code 1 marks a page view, which differs from page enter (51).
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            putPageEntry(properties, pageEntry);
            trackEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * 构建基础参数
     */
    public static JSONObject buildBaseProperties(UserProfile.MemberInfo.MemberGoods memberGoods) throws JSONException {
        // Holds the fields shared by every event. A null memberGoods skips all goods fields but
        // still adds the daily record count.
        JSONObject properties = new JSONObject();
        
        if (memberGoods != null) {

            // An empty price is skipped. Non-numeric text is printed and also skipped, so one bad
            // field leaves the key absent but the event is still sent.
            if (!TextUtils.isEmpty(memberGoods.firstPrice)) {
                try {
                    BigDecimal goodsFirstPrice = new BigDecimal(memberGoods.firstPrice);
                    properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), goodsFirstPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Starts at 0 so that a failed hour conversion still reports a period, as 0.
            double goodsPeriodValue = 0;
            // Type 2 is divided by 24 to two decimals, half up. For example, 36 gives 1.50 and 10
            // gives 0.42. Any other type is sent unchanged.
            if (memberGoods.firstPeriodType == 2) {
                // 单位为小时，转换为天数
                try {
                    BigDecimal hours = new BigDecimal(memberGoods.firstPeriod);
                    BigDecimal hoursPerDay = new BigDecimal(24);
                    // The scale of 2 is set so that divide never throws on results that do not
                    // terminate, such as 10/24.
                    goodsPeriodValue = hours.divide(hoursPerDay, 2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // 单位为天，直接使用
                goodsPeriodValue = memberGoods.firstPeriod;
            }
            // The period is always written, even as 0.
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), goodsPeriodValue);

            if (!TextUtils.isEmpty(memberGoods.unitPrice)) {
                try {
                    BigDecimal goodsUnitPrice = new BigDecimal(memberGoods.unitPrice);
                    properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), goodsUnitPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            
            if (!TextUtils.isEmpty(memberGoods.timeliness)) {
                try {
                    BigDecimal goodsTimeliness = new BigDecimal(memberGoods.timeliness);
                    properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), goodsTimeliness);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            
            // The pay count comes from the shared DataCenter's carousel detail and is left out
            // when that detail is null.
            UserProfile.MemberInfo.UserMemberInfo carouselDetail = DataCenter.Companion.getInstance().getCarouselDetail();
            if (carouselDetail != null) {
                properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), carouselDetail.payTimes);
            }
            
            // Written without a check. With org.json, a null name removes the key instead of
            // storing null.
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), memberGoods.commodityName);

            // Merchant id and subject name are each added only when non-empty.
            if (!TextUtils.isEmpty(memberGoods.mchid)) {
                properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), memberGoods.mchid);
            }

            if (!TextUtils.isEmpty(memberGoods.merchantSubjectName)) {
                properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), memberGoods.merchantSubjectName);
            }
        }
        
        // Added for every event, with or without goods.
        properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), LocalStatsStore.INSTANCE.getDailyRecordCount());
        
        return properties;
    }


    private static void putPageEntry(JSONObject properties, String pageEntry) throws JSONException {
        // A null object or an empty entry does nothing, so callers may pass null entries freely.
        if (properties == null || TextUtils.isEmpty(pageEntry)) {
            return;
        }
        // The shared pageEntryKey constant, so every report method uses the same key.
        properties.put(pageEntryKey, pageEntry);
    }


    private static void putSupplierReturnDetail(JSONObject properties, String supplierReturnDetail) throws JSONException {
        // Same guard as putPageEntry. An empty detail adds no key.
        if (properties == null || TextUtils.isEmpty(supplierReturnDetail)) {
            return;
        }
        properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), supplierReturnDetail);
    }

    /**
     * 埋点数据统一输出
     */
    private static void trackEvent(JSONObject properties) {
        // 神策埋点
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},new byte[]{}), properties);
        
        // 调试模式下格式化埋点数据
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{},new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * 上报弹窗展示事件
     * @param pageEntry 入口页面名称
     * @param popName 弹窗名称
     */
    public static void reportPopupShow(String pageEntry, String popName) {
        try {
            JSONObject properties = buildBaseProperties(null);
            // Code 53 marks a popup being shown. The popup name follows under its own key.
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), 53);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), popName);
            putPageEntry(properties, pageEntry);
            trackEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * 上报页面进入事件
     * @param pageEntry 入口页面名称
     */
    public static void reportPageEnter(String pageEntry) {
        try {
            JSONObject properties = buildBaseProperties(null);
            // Code 51 marks a page enter.
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), 51);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            putPageEntry(properties, pageEntry);
            trackEvent(properties);
        } catch (JSONException e) {

        }
    }
}

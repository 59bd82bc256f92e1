/*
 * Loads an ad won through server-to-server bidding. doLoad sends the bid token, app id and code id
 * through the shared bidding client. A response with a matching status and non-empty markup goes
 * to initBid; any other outcome goes through reportFailure to handleLoadError on the main thread.
 * The won markup is kept in adMarkup, gets its price placeholder filled in runPipeline, and is
 * attached to the slot in buildAdSlot. notifyLowerWin, fireTrackingUrls and finishUpper each parse
 * a JSON array of notice URLs, substitute placeholders, and fire one string request per URL; the
 * handlers for those requests only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//基础广告
public abstract class BaseAd extends AbstractBidLoader  {
    /**
     * When renderControlEnabled is true, buildAdSlot calls supportRenderControl on the slot
     * builder.
     */
    public boolean renderControlEnabled, pendingShow;
    /**
     * Markup from the bid response: it is set in doLoad's success callback, its price placeholder
     * is filled in runPipeline, and buildAdSlot attaches it only when it is non-empty.
     */
    public String adMarkup;

    public BaseAd(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState slotState, String adPoolId) {
        super(context, adController, positionConfigItem, adListener,slotState, adPoolId);
    }

    private void fetchSlotUrl(String url) {
        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * In debug mode nothing happens, so no failure URL and no lower notice is sent. Otherwise the
     * state is prepared first, then the code and message, joined by a fixed separator, are sent,
     * and the lower notice URLs fire last.
     */
    private void handleLoadError(String code, String message) {
        if (debugMode) {
            return;
        }
        prepareState();
        sendUrl(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        notifyLowerWin();
    }

    private void reportLoadSuccess(String url) {
        LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportUrlLoadError(VolleyError error) {
        LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportFetchError(VolleyError error) {
        LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportPingError(VolleyError error) {
        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static helper that lets the anonymous bidding callback call initBid on the enclosing loader.
     */
    public static void applyBidResult(BaseAd instance, String str, Double priceValue, String winUrl, String lossUrl) {
        instance.initBid(str, priceValue, winUrl, lossUrl);
    }

    private void logUrlResponse(String result) {
        LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void runPipeline() {
        // firstPrice is divided by 1000 and then by 100 in double arithmetic, so fractions are
        // kept; for example, 250000 becomes 2.5.
        double price = (double) (firstPrice / 1000.0d / 100.0d);
        //替换adMarkup中的价格占位符
        if (!AdConfigManager.getInstance().isBlocked()) {
            // The price placeholder is filled only when the config manager reports not blocked; in
            // the other branch the markup keeps its placeholder and only a log line is written.
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base pipeline runs after the markup update in both branches, so it sees the final
        // markup.
        super.runPipeline();
    }

    @Override
    public void notifyLowerWin() {
            //请求竞价回调url
            if (lowerNotifyUrl != null && isInitialized()) {
                // Nothing is sent unless lowerNotifyUrl is set and the loader is initialized.
                StringBuilder sb = new StringBuilder();
                //根据广告类型选择占位符的替换值
                if (lowerLoader != null) {
                    String adType = lowerLoader.getController().getAdType();
                    char c = 65535;
                    // The lower loader's ad type is matched against five fixed strings: the hash
                    // switch narrows the candidates and equals confirms the match. If none
                    // matches, c stays 65535 and sb stays empty, so the type placeholder below is
                    // replaced with an empty string. sb is also empty when there is no lower
                    // loader.
                    switch (adType.hashCode()) {
                        case -1818601297:
                            if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                c = 0;
                                break;
                            }
                            break;
                        case -660666483:
                            if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                c = 1;
                                break;
                            }
                            break;
                        case 70423:
                            if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                c = 2;
                                break;
                            }
                            break;
                        case 93498907:
                            if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                c = 3;
                                break;
                            }
                            break;
                        case 1202078029:
                            if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                c = 4;
                                break;
                            }
                            break;
                    }
                    if (c == 0) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (c == 1) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (c == 2) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (c == 3) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (c == 4) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // lowerNotifyUrl holds a JSON array of strings; when parsing yields null, the
                // method ends and nothing is sent.
                List<String> urlList = JSON.parseArray(lowerNotifyUrl, String.class);
                if (urlList == null) {
                    return;
                }
                // In each URL, three placeholders are replaced: one with a constant, one with
                // secondPrice, and one with the type tag built above. The URL is then requested
                // once, and its response or error is only logged.
                for (String str : urlList) {
                    //替换回调url里的占位符
                    String url = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(secondPrice))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
                    LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(secondPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + sb.toString());
                    //请求回调url
                    StringRequestBuilder.newBuilder(AppBootstrap.getAppContext())
                            .setUrl(url).setSuccessListener(this::logUrlResponse)
                            .setErrorListener(this::reportUrlLoadError)
                            .build().execute();
                }
            }
    }

    //加载广告前设置自定义参数
    public void applySlotParams(AdSlot.Builder adSlot) {
        // With auto preload on, the prime rit and load sequence are set on the builder; otherwise
        // only the code id is logged and the builder is left unchanged.
        if (AdConfigManager.getInstance().isAutoPreload()) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            adSlot.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
        } else {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //创建广告位
    public AdSlot buildAdSlot() {
        // By default the image size is the app screen size in pixels, and the express view size is
        // the same size in dp; at density 3, for example, 1080 px becomes 360 dp.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder slot = new AdSlot.Builder()
                .setCodeId(codeId)
                //是否支持Deeplink跳转模式
                .setSupportDeepLink(true)
                //请求广告数量
                .setAdCount(1)
                //设置图片尺寸
                .setImageAcceptedSize(screenWidth, screenHeight)
                //设置模板广告的期望尺寸，单位dp
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // Custom parameters are applied after the defaults, and the bid markup after them, so the
        // built slot carries all of these.
        applySlotParams(slot);
        if (renderControlEnabled) {
            slot.supportRenderControl();
        }
        //设置竞价返回的adm
        if (!TextUtils.isEmpty(adMarkup)) {
            slot.withBid(adMarkup);
        }
        //开屏广告按容器尺寸设置，容器尺寸无效时使用屏幕尺寸
        if (getAdSourceType() == AdSourceType.SPLASH && slotState != null) {
            // Splash slots replace the defaults with the container's measured size. A container
            // that is not yet laid out reports 0, which falls back to the screen size. With no
            // container at all, the defaults set above remain.
            ViewGroup container = slotState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    slot.setImageAcceptedSize(width, height);
                    int widthDp = SizeUtils.px2dp(width);
                    int heightDp = SizeUtils.px2dp(height);
                    slot.setExpressViewAcceptedSize(widthDp, heightDp);
                } else {
                    slot.setImageAcceptedSize(screenWidth, screenHeight);
                    int widthDp = SizeUtils.px2dp(screenWidth);
                    int heightDp = SizeUtils.px2dp(screenHeight);
                    slot.setExpressViewAcceptedSize(widthDp, heightDp);
                }
            }
        }
        return slot.build();
    }

    //记录回调参数中的字符串值
    public void handleTrackingParams(Map<String, Object> callbackData) {
        // Both entries are logged whatever they hold, including null, but each is recorded only
        // when it is a String.
        if (callbackData != null) {
            Object obj = callbackData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj2 = callbackData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + obj);
            LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + obj2);
            if (obj instanceof String) {
                AdTextUtil.recordSlotId((String) obj);
            }
            if (obj2 instanceof String) {
                AdTextUtil.recordNotifyUrl((String) obj2);
            }
        }
    }

    @Override
    public void fireTrackingUrls() {
        // The base behaviour runs first. Then every lower notice URL gets one placeholder replaced
        // and is requested, and the results are only logged.
        super.fireTrackingUrls();
        List<String> urlList = JSON.parseArray(lowerNotifyUrl, String.class);
        if (urlList == null) {
            return;
        }
        for (String str : urlList) {
            //替换回调url里的占位符
            String str2 = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
            //请求回调url
            StringRequestBuilder.newBuilder(AppBootstrap.getAppContext())
                    .setUrl(str2).setSuccessListener(this::reportLoadSuccess)
                    .setErrorListener(this::reportFetchError)
                    .build().execute();
        }
    }

    @Override
    public void doLoad() {
        // An uninitialized loader calls prepareReport and sends no request. A missing or empty bid
        // token fails with code 504 before any network call is made.
        if (!isInitialized()) {
            prepareReport();
            return;
        }
        if (TextUtils.isEmpty(getBidToken())) {
            reportFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // All loaders share one client instance through the singleton holder.
        CsjBiddingClient client = CsjBiddingClient.SingletonHolder.INSTANCE;
        String bidToken = getBidToken();
        CsjBiddingCallback callback = new CsjBiddingCallback() {
            @Override
            public void onSuccess(Object result) {
                CSJS2SBiddingBean.Resp response = (CSJS2SBiddingBean.Resp) result;
                // The response is handled on the main thread, so adMarkup and the bid state change
                // only there.
                HandlerUtils.runOnMainThread(() -> {
                    String statusCode = String.valueOf(response.getStatusCode());
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }
                    adMarkup = response.getAdm();
                    //状态码匹配且adm不为空时才处理竞价结果
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode) && !TextUtils.isEmpty(adMarkup)) {
                        try {
                            Double priceValue = Double.parseDouble(String.valueOf(response.getPrice()));
                            ProtocolStringList winList = response.getWinNoticeUrlList();
                            ProtocolStringList lossList = response.getLossNoticeUrlList();
                            BaseAd.applyBidResult(BaseAd.this, adMarkup, priceValue, JSON.toJSONString(winList), JSON.toJSONString(lossList));
                            return;
                        } catch (Exception e) {
                            statusCode = String.valueOf(512);
                        }
                    }
                    // When the response has no description, a fixed message is used instead.
                    String msg = response.getDesc();
                    if (TextUtils.isEmpty(msg)) {
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    reportFailure(statusCode, msg);
                });
            }

            @Override
            public void onFailure(String statusCode) {
                String msg = TextUtils.isEmpty(statusCode)
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) : statusCode;
                // Client failures are always reported with code 510. The message is the given
                // status, or a fixed message when the status is empty.
                reportFailure(String.valueOf(510), msg);
            }
        };
        // The custom data request, which also sends customData, is used only when the config
        // manager enables it.
        if (AdConfigManager.getInstance().isCustomDataEnabled()) {
            client.requestCustomBidding(bidToken, appId, codeId, customData, callback);
        } else {
            client.requestBidding(bidToken, appId, codeId, callback);
        }
    }

    /**
     * Token sent to the bidding client; if it is null or empty, doLoad fails with 504.
     */
    public abstract String getBidToken();

    /**
     * Posts to the main thread, so handleLoadError runs there whatever thread reported the
     * failure.
     */
    public final void reportFailure(String code, String message) {
        HandlerUtils.runOnMainThread(() -> {
            handleLoadError(code, message);
        });

    }

    /**
     * Creates a new native loader from the SDK's ad manager, using the application context.
     */
    public TTAdNative createAdNative2() {
        //创建TTAdNative
        return TTAdSdk.getAdManager().createAdNative(appContext);
    }

    /**
     * Always true, as is isBiddingLoader below.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isBiddingLoader() {
        return true;
    }

    //异常信息上报
    @Override
    public void fillAdInfo() {
        // expInfo is declared outside the try so that the finally block can record whatever was
        // built before any error.
        JSONObject expInfo = null;
        try {
            JSONObject extras = (JSONObject) getExtraInfo();
            // The extras entry is itself a JSON string. It is parsed into expInfo, and then two
            // more extras fields are copied into it.
            if (extras != null && extras.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                expInfo = new JSONObject(extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                expInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                expInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            // A failed cast or JSON error is logged, and the ad object's class name is recorded;
            // that only happens when a subclass returns a non-null ad object.
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdObject() != null) {
                AdTextUtil.recordClassName(getAdObject().getClass().getName());
            }
        } finally {
            // This runs even after an error, so fields are recorded whenever expInfo was built
            // before the failure. Each key that is absent records null.
            if (expInfo != null) {
                AdTextUtil.recordCode(expInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdTextUtil.recordMessage(expInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdTextUtil.recordStackTrace(expInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdTextUtil.recordDetail(expInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdTextUtil.recordExtra(expInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    @Override
    public void finishUpper() {
        //依次请求上报url
        if (upperNotifyUrl != null && isInitialized()) {
            // Runs only when upperNotifyUrl is set and the loader is initialized. Each URL in the
            // JSON array is requested as is, with no placeholder replaced, and the results are
            // only logged.
            List<String> urlList = JSON.parseArray(upperNotifyUrl, String.class);
            if (urlList == null) {
                return;
            }
            for (String str : urlList) {
                StringRequestBuilder.newBuilder(AppBootstrap.getAppContext())
                        .setUrl(str)
                        .setSuccessListener(this::fetchSlotUrl)
                        .setErrorListener(this::reportPingError)
                        .build().execute();
            }
        }
    }

    //获取广告对象，默认为空
    public Object getAdObject() {
        // Subclasses return their loaded ad object; with null, fillAdInfo cannot record a class
        // name after an error.
        return null;
    }
}

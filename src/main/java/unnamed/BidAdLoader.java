/*
 * Runs an ad load through server-side bidding. doLoad gets a bid request token from the KsAdSDK
 * load manager, sends it with positionId and bidParams to KuaiShouBiddingSource, and reads the
 * first bid in the reply. A usable bid has its ecpm and win-notice URL written back into the
 * response, which is stored as JSON in bidResponse and passed to initBid; createSceneBuilder later
 * adds bidResponse to the scene. Each bidding failure goes through postReport to the main thread,
 * where retryLoad fails the load and notifies the lower loader. notifyLowerWin and finishUpper
 * fill placeholders in notice URLs and send them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * Bid类的Loader，实现具体的三方接口对接和广告获取及RTB竞价的基础能力
 */
public abstract class BidAdLoader extends AbstractBidLoader {

    /**
     * The two states are written into the lower notice URL; STATE_BIDDING is chosen only when the
     * lower loader's source type equals the first decoded constant in notifyLowerWin.
     */
    private static final int STATE_BIDDING = 1;
    private static final int STATE_IDLE = 2;

    /**
     * JSON text of the bid response with the winning bid's ecpm and win URL filled in; it is set
     * only on a successful bid, and createSceneBuilder adds it to the scene only when it is
     * non-empty.
     */
    public String bidResponse;

    public BidAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdSlotState slotState, String source) {
        super(context, controller, positionConfigItem, listener, slotState, source);
    }

    private void logResponseBody(String response) {

        LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry point used by the bidding callback; it just forwards to postReport.
     */
    public static void reportBidFailure(BidAdLoader loader, String code, String message) {
        loader.postReport(code, message);
    }

    /**
     * The isFinished guard turns reports after the load has finished into no-ops; otherwise it
     * marks the load failed, passes code and message joined by a decoded separator to
     * onLoadFailed, then tells the lower loader.
     */
    private void retryLoad(String code, String message) {
        if (isFinished) {
            return;
        }
        markLoadFailed();
        onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        notifyLowerWin();
    }

    /**
     * Returns null when the SDK has no load manager, which doLoad treats like an empty token; the
     * token comes from a scene built by createSceneBuilder.
     */
    private String getBidRequestToken2() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
    }

    private void onRequestError(VolleyError error) {
        LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logStep(String response) {
        LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onRequestFailed(VolleyError error) {
        LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts the report to the main thread, so retryLoad and the listener calls it makes run there
     * whichever thread reported the failure.
     */
    private void postReport(String code, String message) {
        HandlerUtils.runOnMainThread(() -> {
            retryLoad(code, message);
        });
    }

    /**
     * Static helper for the bidding callback; the price, notice URLs and response go straight to
     * initBid.
     */
    public static void notifyWin(BidAdLoader loader, String response, Double price, String winNoticeUrl, String lossNoticeUrl) {
        loader.initBid(response, price, winNoticeUrl, lossNoticeUrl);
    }

    /**
     * 通知下游竞胜落败
     */
    @Override
    public void notifyLowerWin() {
        // Without a lower notice URL there is nothing to send.
        if (lowerNotifyUrl == null) {
            return;
        }
        // Using an empty string when there is no lower loader keeps the equals calls below from
        // hitting null.
        String sourceType = lowerLoader != null ? lowerLoader.getAdSource().getSourceType() : "";
        int state = sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? STATE_BIDDING : STATE_IDLE;
        String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // In the idle state the source name is chosen from three known source types, with a
        // default for any other type; in the bidding state it keeps its initial value.
        if (state == STATE_IDLE) {
            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // String.replace swaps every occurrence of each placeholder, in this order, for
        // secondPrice, the numeric state and the source name.
        String url = lowerNotifyUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(secondPrice))
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(state))
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
        LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerNotifyUrl);
        LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        ((StringRequestBuilder) StringRequestBuilder.newBuilder(AppBootstrap.getAppContext())
                .url(url)
                .successListener(response -> logStep(response))
                .errorListener(error -> onRequestFailed(error))
                .build())
                .execute();
    }

    /**
     * Runs the task only when the SDK load manager exists; otherwise the load fails at once,
     * without the isFinished check or lower-loader notice that retryLoad adds.
     */
    public void runWhenReady(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            markLoadFailed();
            onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }

    }

    @Override
    public boolean isAvailable() {
        return isServerBidding();
    }

    public KsScene.Builder createSceneBuilder() {
        // Long.parseLong throws NumberFormatException if codeId is not a decimal number.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(codeId));
        Map<String, String> map = new HashMap<>();
        // The user id and extra data are passed to the SDK as reward callback extras.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getExtraData());
        builder.rewardCallbackExtraData(map);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    @Override
    public boolean isBiddingLoader() {
        return true;
    }

    @Override
    public void doLoad() {
        // Only server bidding goes through the token and bid request; other loads use
        // loadNormally.
        if (isServerBidding()) {
            String token = getBidRequestToken2();
            // A null or empty token is reported as code 504 and no bid request is sent.
            if (TextUtils.isEmpty(token)) {
                postReport(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            KuaiShouBiddingSource.getInstance().requestBid(token, positionId, bidParams, new BidCallback() {
                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    KuaiShouS2SBiddingBean.KsOriginResponse originResponse = resp.getKsOriginResponse();
                    String code = String.valueOf(originResponse.getResult());
                    String message = originResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originResponse.getAdBidsList();
                    // Only a result of 1 with at least one bid counts as a win, and only the first
                    // bid is used.
                    if (originResponse.getResult() == 1L && !adBidsList.isEmpty() && !TextUtils.isEmpty(String.valueOf(adBidsList.get(0).getBidEcpm()))) {
                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        String winNoticeUrl = adBids.getWinNoticeUrl();
                        // The ecpm goes into the URL and back into the bid, and is divided by
                        // 100.0 for the price: an ecpm of 1234 gives a price of 12.34.
                        long ecpm = adBids.getEcpm();
                        if (!TextUtils.isEmpty(winNoticeUrl)) {
                            // The placeholder in the win-notice URL is replaced by the raw ecpm.
                            winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                        }
                        try {
                            // Builds a copy of the response with bid 0's bidEcpm and win URL
                            // replaced; any exception while building or serializing falls through
                            // to a failure with code 512.
                            KuaiShouS2SBiddingBean.KsOriginResponse updatedResponse = originResponse.toBuilder().setAdBids(0, originResponse.getAdBids(0).toBuilder()
                                    .setBidEcpm(ecpm)
                                    .setWinNoticeUrl(winNoticeUrl)
                                    .build()).build();
                            bidResponse = JsonFormat.printToString(updatedResponse);
                            notifyWin(BidAdLoader.this, bidResponse,
                                    Double.valueOf(adBids.getEcpm() / 100.0), winNoticeUrl, adBids.getLossNoticeUrl());
                            // Returning here keeps a won bid from also being reported as a failure
                            // below.
                            return;
                        } catch (Exception exception) {
                            code = String.valueOf(512);
                            message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }
                    // Empty fields fall back to code 512 and a decoded default message.
                    code = TextUtils.isEmpty(code) ? String.valueOf(512) : code;
                    message = TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
                    reportBidFailure(BidAdLoader.this, code, message);
                }

                @Override
                public void onFail(String message) {
                    // Request failures from the bidding source are reported as code 510 with their
                    // message.
                    reportBidFailure(BidAdLoader.this, String.valueOf(510), message);
                }

                @Override
                public void onSuccess(Object response) {
                    // The response must be a KuaiShouS2SBiddingBean.Resp; any other type throws
                    // ClassCastException.
                    handleResponse((KuaiShouS2SBiddingBean.Resp) response);
                }
            });
        } else {
            loadNormally();
        }
    }

    @Override
    public void fillAdInfo() {
        AdInfo adInfo;
        try {
            // If the ad object cannot be read as AdInfo, the error is logged and no ad text is
            // set.
            adInfo = (AdInfo) getAdObject();
        } catch (Throwable t) {
            t.printStackTrace();
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // Ads with an app name use it as title and also set corporation and package name;
            // other ads only get the product name as title.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                AdTextUtil.setTitle(adInfo.adBaseInfo.appName);
                AdTextUtil.setCorporationName(adInfo.adBaseInfo.corporationName);
                AdTextUtil.setPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                AdTextUtil.setTitle(adInfo.adBaseInfo.productName);
            }
            AdTextUtil.setDescription(adInfo.adBaseInfo.adDescription);
        }
    }

    /**
     * A null map or a missing or null value leaves the extra info unchanged; any other value is
     * stored as its toString.
     */
    public void applyExtras(Map<String, Object> allExtras) {
        if (allExtras != null) {
            Object value = allExtras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                AdTextUtil.setExtraInfo(value.toString());
            }
        }
    }

    /**
     * 通知上游是否需要被胜出
     */
    @Override
    public void finishUpper() {
        // Without an upper notice URL nothing is sent.
        if (upperNotifyUrl == null) {
            return;
        }
        LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loadUserInfo());
        // Two placeholders are replaced by loadUserInfo's result and firstPrice; loadUserInfo runs
        // again here after the log above, and the reply is only logged.
        String url = upperNotifyUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(loadUserInfo()))
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(firstPrice));
        LogUtils.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        ((StringRequestBuilder) StringRequestBuilder.newBuilder(AppBootstrap.getAppContext())
                .url(url)
                .successListener(response -> logResponseBody(response))
                .errorListener(error -> onRequestError(error))
                .build())
                .execute();
    }

}

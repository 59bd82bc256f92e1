/*
 * Runs server-to-server bidding for rewarded video ads and reports the outcome to notify URLs.
 * When bidMode equals BidState.STATE_READY and sourceType equals BidState.BID_SOURCE, doLoad gets
 * a buyer id from GDTAdSdk and sends a bidding request. The anonymous callback passes the response
 * or the failure to TaskRunner; a winning bid goes through reportBid/initBid, and a failure goes
 * through completeBidding, notifyBidToken and sendNotice. The lowerNotifyUrl and upperNotifyUrl
 * templates are filled in by sendNotice and finishUpper, which send requests only under that same
 * source-type and bid-mode condition. Subclasses supply startBidding and sendReport, which run
 * only when bidMode is not STATE_READY.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description 激励视频广告竞价基类
 */
public abstract class RewardVideoBidSource extends AbstractBidLoader {

    /**
     * The three placeholders are tokens inside the notify URL templates. sendNotice replaces each
     * one with a price, a source name or a notice type, and finishUpper replaces only
     * indexPlaceholder.
     */
    private final static String indexPlaceholder   = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String urlPlaceholder     = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String countPlaceholder   = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cached weakly so the loader does not keep an Activity alive. getActivity rebuilds the
     * reference when it is null or has been cleared.
     */
    public                 WeakReference<Activity> activityRef;
    /**
     * This value is read once, when the object is built, so a later change in AdConfigManager has
     * no effect on this instance. isReady, doLoad, onPriceReceived, sendNotice and finishUpper all
     * branch on it.
     */
    public final           int                     bidMode        = AdConfigManager.getInstance().getBidTypeValue();

    public RewardVideoBidSource(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 AdListener2, AdSlotState AdSlotState, String adUnitId) {
        super(context, baseAdController, positionConfig, AdListener2, AdSlotState, adUnitId);
        // Resolves and caches the Activity right away, so a later hasActivity call can usually use
        // the cached reference.
        getActivity();
    }

    /**
     * 上报失败
     *
     * @param error 错误
     */
    private void onReportError(VolleyError error) {
        // Error callback for the request that sendNotice sends; it only writes a debug log and
        // does not retry.
        long stt = System.currentTimeMillis();
        LogUtils.debug(LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告竞价
     *
     * @param bidSource 竞价来源
     * @param token     令牌
     * @param bidPrice  出价
     * @param nurl      nurl
     * @param lurl      lurl
     */
    public static void reportBid(RewardVideoBidSource bidSource, String token, Double bidPrice, String nurl, String lurl) {
        long stt = System.currentTimeMillis();
        // This static wrapper and the two below it forward to instance methods of the given
        // source. The anonymous bidding callback in doLoad uses them to act on the outer object.
        bidSource.initBid(token, bidPrice, nurl, lurl);
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyBidToken(RewardVideoBidSource bidSource, String bidToken) {
        long stt = System.currentTimeMillis();
        // Stores the token on the given source. failBidding uses this path to record the failure
        // code and message as the token.
        bidSource.setBidToken(bidToken);
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报成功
     *
     * @param response 服务器响应信息
     */
    private void onReportSuccess(String response) {
        // Success callback for the sendNotice request; the response body is not parsed, only
        // logged.
        long stt = System.currentTimeMillis();
        LogUtils.debug(LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 完成竞价
     *
     * @param bidSource 竞价来源
     */
    public static void completeBidding(RewardVideoBidSource bidSource) {
        long stt = System.currentTimeMillis();
        // Ends the bidding round on the given source; failBidding calls this before it records the
        // failure token.
        bidSource.finishBidding();
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知失败
     *
     * @param error 错误
     */
    private void onNoticeError(VolleyError error) {
        // Error callback for the finishUpper request; like its success twin, it only logs.
        long stt = System.currentTimeMillis();
        LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知成功
     *
     * @param response 服务器响应信息
     */
    private void onNoticeSuccess(String response) {
        // Success callback for the finishUpper request; it ignores the response.
        long stt = System.currentTimeMillis();
        LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知比价
     */
    @Override
    public void notifyLowerWin() {
        long startTime = System.currentTimeMillis();
        // Reports that the lower loader won. Its source name, converted by RequestDispatcher,
        // fills the URL placeholder, secondPrice fills the price placeholder, and type 1 fills the
        // count placeholder. lowerLoader must be set before this call, or it throws.
        sendNotice(RequestDispatcher.convert(lowerLoader.getAdSource().getSourceName()), secondPrice, 1);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462654L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBidToken() {
        long stt = System.currentTimeMillis();
        // The bidding request sends the ad source's app id as its token. The cast throws
        // ClassCastException if getAdSource() is not a PermissionAwareAdSdk.
        String appId = ((PermissionAwareAdSdk) getAdSource()).getAppId();
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    public void applyExtras(Map<String, Object> pairs) {
        long stt = System.currentTimeMillis();
        if (pairs != null) {
            // Only a String value under this key is copied into positionConfig. A missing key, a
            // non-String value or a null map leaves the title as it was.
            Object StgTitle = pairs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (StgTitle instanceof String) {
                positionConfig.setStgTitle((String) StgTitle);
            }
        }
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextViewHolder wrapBidRequest(TextViewHolder TextViewHolder) {
        long stt = System.currentTimeMillis();
        // Every bid request handed in is wrapped in a new TimedTextViewDelegate before the caller
        // uses it.
        TimedTextViewDelegate TimedTextViewDelegate = new TimedTextViewDelegate(TextViewHolder);
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return TimedTextViewDelegate;
    }

    @Override
    public boolean hasActivity() {
        long stt = System.currentTimeMillis();
        // Goes through getActivity, so this check may also refresh the cached reference from the
        // context or the top Activity.
        boolean flag = getActivity() != null;
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 上级加载结果回调
     *
     * @param adLoader 广告加载器
     */
    @Override
    public void onUpperResult(AdLoader adLoader) {
        long stt = System.currentTimeMillis();
        // The superclass records the upper result first. After that, startBidding runs only when
        // the loader is initialized and bidMode is not STATE_READY; in STATE_READY mode the
        // request is sent from doLoad instead.
        super.onUpperResult(adLoader);
        if (checkInitialized()) {
            if (!isReady()) {
                startBidding();
            }
        }
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long stt = System.currentTimeMillis();
        // The ad source type is worked out from this instance by AdSourceResolver rather than
        // stored as a field.
        AdSourceType adSourceType = AdSourceResolver.resolveAdSource(this);
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    public Activity getActivity() {
        long stt = System.currentTimeMillis();
        Activity activity;
        // The fast path returns the cached Activity only while the weak reference still holds one.
        if (activityRef != null && activityRef.get() != null) {
            activity = activityRef.get();
            long ett = System.currentTimeMillis();
            if (ett - stt > 1714467462653L) {
                System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activity;
        }
        // Tries the Activity behind the stored context first and falls back to the top Activity.
        // The result is cached even when both give null, so the method can return null.
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        if (activityByContext == null) {
            activityByContext = ActivityUtils.getTopActivity();
        }
        activityRef = new WeakReference<>(activityByContext);
        activity = activityRef.get();
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462653L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    /**
     * 发送竞价结果
     *
     * @param url   url
     * @param price 价格
     * @param type  类型
     */
    public void sendNotice(String url, int price, int type) {
        long stt = System.currentTimeMillis();
        // A notice is sent only when a lower URL template exists and both the source type and the
        // bid mode match; otherwise the call does nothing.
        if (lowerNotifyUrl != null && sourceType == BidState.BID_SOURCE && bidMode == BidState.STATE_READY) {
            // A price of 0 is written as an empty string, not as 0. For example, failBidding
            // passes 0 and type 4, so the price placeholder becomes empty and the count
            // placeholder becomes 4. The field is overwritten, so a later call works on the
            // already filled string rather than on the original template.
            lowerNotifyUrl = lowerNotifyUrl.replace(indexPlaceholder, price == 0 ? "" : String.valueOf(price));
            lowerNotifyUrl = lowerNotifyUrl.replace(urlPlaceholder, url);
            lowerNotifyUrl = lowerNotifyUrl.replace(countPlaceholder, String.valueOf(type));
            LogUtils.debug(LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerNotifyUrl);
            ((StringRequestBuilder) StringRequestBuilder.newBuilder(AppContext.getAppContext()).createRequest(lowerNotifyUrl)
                    .onResponse(this::onReportSuccess)
                    .onError(this::onReportError)
                    .build())
                    .execute();
        }
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingLoader() {
        long stt = System.currentTimeMillis();
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true: this loader class always takes part in bidding.
        return true;
    }

    public void onPriceReceived(int priceFromMsg, String priceText) {
        long stt = System.currentTimeMillis();
        // Picks the price source. In bidding source type with STATE_READY mode, it uses bidPrice
        // saved from the server-side bid. In other modes with the bidding source type, it uses the
        // integer price divided by 100, so 1250 becomes 12.5. For any other source type, it parses
        // priceText.
        if (sourceType == BidState.BID_SOURCE) {
            if (bidMode == BidState.STATE_READY) {
                Double gdtBidPrice = bidPrice;
                // When no server-side bid has been stored, bidPrice is null and the current price
                // is left unchanged.
                if (gdtBidPrice != null) {
                    setPrice(gdtBidPrice);
                }
            } else {
                // 整数价格除以100换算
                if (priceFromMsg != BidState.NO_PRICE) {
                    setPrice(priceFromMsg / 100.0d);
                }
            }
        } else {
            try {
                // Text that does not parse as a number, or is null, is silently ignored, and the
                // price stays unchanged.
                setPrice(Double.valueOf(priceText));
            } catch (Exception ignored) {

            }
        }
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdConfig3 wrapLoadRequest(AdConfig3 AdConfig3) {
        long stt = System.currentTimeMillis();
        // Wraps every load request in a new BaseViewWrapper and returns the wrapper in its place.
        BaseViewWrapper NativeAdViewWrapper = new BaseViewWrapper(AdConfig3);
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return NativeAdViewWrapper;
    }

    /**
     * @return 是否竞价加载模式
     */
    @Override
    public boolean isReady() {
        long stt = System.currentTimeMillis();
        // True only when the configured bid mode equals STATE_READY. onUpperResult and
        // onLowerResult hand work to subclass methods only when this is false.
        boolean flag = bidMode == BidState.STATE_READY;
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 启动竞价请求
     */
    @Override
    public void doLoad() {
        long stt = System.currentTimeMillis();
        // The server-side request is sent only for the bidding source type in STATE_READY mode. In
        // every other case the branches below clear requestId and bidPrice and reset the bid.
        if ((sourceType == BidState.BID_SOURCE)) {
            if (bidMode == BidState.STATE_READY) {
                Map<String, Object> extra = new HashMap<>();
                // The extra map is new and empty and is not used after this call.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(extra);
                // With no buyer id the request cannot be built, so the round ends at once with a
                // fixed token and no network call.
                if (TextUtils.isEmpty(buyerId)) {
                    // 无法获取 buyerId 时直接结束竞价
                    setBidToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishBidding();
                    long ett = System.currentTimeMillis();
                    if (ett - stt > 1714467462654L) {
                        System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Sends the request with the app id from getBidToken as the token, the position
                // id, the buyer id and bidParams. The callback below handles the result.
                S2SBiddingManager.getInstance().requestBidding(getBidToken(), positionId, buyerId, bidParams, new S2SBidCallback() {

                    /**
                     * 解析竞价响应，取首个席位的首个出价
                     */
                    private void handleResponse(GDTS2SBiddingBean.Resp resp) {
                        long stt = System.currentTimeMillis();
                        // Only the first bid of the first seat is used; any other seats or bids
                        // are ignored.
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        parseBid:
                        {
                            if (!seatbidList.isEmpty()) {
                                List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                                if (!bidList.isEmpty()) {
                                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                    if (String.valueOf(bid.getPrice()) != null) {
                                        try {
                                            // The bid price is divided by 100 before reporting, so
                                            // a bid of 800 is reported as 8.0. If reportBid
                                            // throws, the labelled block is left and the no-bid
                                            // failure path runs.
                                            Double price = bid.getPrice() / 100.0;
                                            RewardVideoBidSource.reportBid(RewardVideoBidSource.this, token, price, bid.getNurl(), bid.getLurl());
                                        } catch (Exception e) {
                                            break parseBid;
                                        }
                                        long ett = System.currentTimeMillis();
                                        if (ett - stt > 1714467462653L) {
                                            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                        // 没有出价时，按不出价原因拼接失败信息
                        String code = String.valueOf(512);
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            code = resp.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        // The failure still goes through TaskRunner even though this method
                        // already runs from a posted task.
                        postFailure(code, message);
                        long ett = System.currentTimeMillis();
                        if (ett - stt > 1714467462653L) {
                            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void postFailure(String code, String message) {
                        long stt = System.currentTimeMillis();
                        // Handing work to TaskRunner moves failure handling out of the network
                        // callback.
                        TaskRunner.post(() -> failBidding(code, message));
                        long ett = System.currentTimeMillis();
                        if (ett - stt > 1714467462653L) {
                            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void failBidding(String code, String message) {
                        long stt = System.currentTimeMillis();
                        // The order matters: the round is finished first, then the token records
                        // the failure code and message, and then a type 4 notice is sent with an
                        // empty source name and price 0.
                        RewardVideoBidSource.completeBidding(RewardVideoBidSource.this);
                        RewardVideoBidSource.notifyBidToken(RewardVideoBidSource.this,
                                code
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + message);
                        RewardVideoBidSource.this.sendNotice("", 0, 4);
                        long ett = System.currentTimeMillis();
                        if (ett - stt > 1714467462653L) {
                            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        long stt = System.currentTimeMillis();
                        // Transport failures use code 510, which keeps them apart from the 512
                        // default used when a response had no usable bid.
                        postFailure(String.valueOf(510), message);
                        long ett = System.currentTimeMillis();
                        if (ett - stt > 1714467462653L) {
                            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void postResponse(GDTS2SBiddingBean.Resp resp) {
                        long stt = System.currentTimeMillis();
                        // Response parsing and reporting run from TaskRunner, not inside the
                        // network callback.
                        TaskRunner.post(() -> handleResponse(resp));
                        long ett = System.currentTimeMillis();
                        if (ett - stt > 1714467462653L) {
                            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        long stt = System.currentTimeMillis();
                        // The result is cast without a check; anything other than a
                        // GDTS2SBiddingBean.Resp throws ClassCastException here.
                        postResponse((GDTS2SBiddingBean.Resp) result);
                        long ett = System.currentTimeMillis();
                        if (ett - stt > 1714467462653L) {
                            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // In a mode other than STATE_READY, leftover bid state is cleared so it is not
                // reused; subclasses do their bidding through startBidding.
                requestId = null;
                bidPrice = null;
                resetBid();
            }
        } else {
            requestId = null;
            bidPrice = null;
            resetBid();
        }
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 实例化激励视频对象
     *
     * @param context            上下文
     * @param posId              广告位ID
     * @param rewardVideoADListener 广告监听器
     * @param payload            竞价载荷
     * @return 激励视频对象
     */
    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener rewardVideoADListener, String payload) {
        long stt = System.currentTimeMillis();
        // Maps rewardFlag to the verification option. 0 leaves it null, so the SDK default is
        // used. 1 (STATE_READY) gives false. Any other non-zero value, such as 2, gives true.
        Boolean serverSideVerificationOption = null;
        if (rewardFlag != 0) {
            serverSideVerificationOption = !(rewardFlag == BidState.STATE_READY);
        }
        RewardVideoAD ad;
        // Without a payload, the constructor with or without the option is chosen. With a payload,
        // the option is always passed, and it defaults to true when rewardFlag is 0.
        if (TextUtils.isEmpty(payload)) {
            if (serverSideVerificationOption == null) {
                ad = new RewardVideoAD(context, posId, rewardVideoADListener);
            } else {
                ad = new RewardVideoAD(context, posId, rewardVideoADListener, serverSideVerificationOption);
            }
        } else {
            if (serverSideVerificationOption != null) {
                ad = new RewardVideoAD(context, posId, rewardVideoADListener, serverSideVerificationOption, payload);
            } else {
                ad = new RewardVideoAD(context, posId, rewardVideoADListener, true, payload);
            }
        }
        // Every ad built here gets server-side verification options with this loader's user id and
        // custom data, whichever constructor was used.
        ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getCustomData())
                .build());
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * 通知广告失败
     *
     * @param code 业务错误代码
     * @param msg  错误信息
     */
    public void onFailure(int code, String msg) {
        long stt = System.currentTimeMillis();
        // A null listener means the failure is dropped. Only an AdListener receives the code and
        // message; any other listener just gets onAdFailed with no detail.
        if (listener != null) {
            if (listener instanceof AdListener) {
                ((AdListener) listener).onAdFailedWithResult(new ResultEntry(code, msg));
            } else {
                listener.onAdFailed();
            }
        }
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fillAdInfo() {
        long stt = System.currentTimeMillis();
        // json stays null unless extra info is present. If it stays null, the finally block leaves
        // positionConfig untouched.
        JSONObject json = null;
        try {
            // If getExtraInfo returns something that is not a JSONObject, the cast throws; the
            // catch below logs it, and nothing is applied because json is still null.
            JSONObject exInfo = (JSONObject) getExtraInfo();
            if (exInfo != null) {
                // Three fields are copied directly from the extra info. Two more come from a
                // nested object that is stored as a JSON string and parsed here, with a default
                // text used when the key is missing.
                json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        exInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        exInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        exInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                JSONObject exhibition = new JSONObject(exInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        exhibition.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        exhibition.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            // The collected values are logged only in debug builds.
            if (AppContext.isDebug()) {
                LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (json != null ? json.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable e) {
            {
                // Any failure, including a nested string that is not valid JSON, is logged and
                // swallowed, so ad info never breaks loading.
                e.printStackTrace();
                LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            // The values are applied even after an exception, so a partly filled object still
            // updates positionConfig. Keys that were never copied come back as null and overwrite
            // the old values.
            if (json != null) {
                positionConfig.setAdsCode(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                positionConfig.setTitle2(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                positionConfig.setBody(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                positionConfig.setKey(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                positionConfig.setTag2(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 下级加载完成回调
     *
     * @param adLoader 广告加载器
     */
    @Override
    public void onLowerResult(AdLoader adLoader) {
        long stt = System.currentTimeMillis();
        super.onLowerResult(adLoader);
        // The win report is left to the subclass only when bidMode is not STATE_READY. The report
        // name depends on whether the lower source's name matches one fixed value, and secondPrice
        // is passed as the winning price.
        if (checkInitialized() && !isReady()) {
            sendReport(adLoader.getSource().getSourceName()
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}), secondPrice);
        }
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报上级通知地址
     */
    @Override
    public void finishUpper() {
        long stt = System.currentTimeMillis();
        // Sent under the same condition as sendNotice. Only the price placeholder is filled:
        // firstPrice, or an empty string when firstPrice is 0.
        if (upperNotifyUrl != null && sourceType == BidState.BID_SOURCE && bidMode == BidState.STATE_READY) {
            upperNotifyUrl = upperNotifyUrl.replace(indexPlaceholder, firstPrice == 0 ? "" : String.valueOf(firstPrice));
            ((StringRequestBuilder) StringRequestBuilder.newBuilder(AppContext.getAppContext()).createRequest(upperNotifyUrl)
                    .onResponse(this::onNoticeSuccess)
                    .onError(this::onNoticeError)
                    .build())
                    .execute();
        }
        long ett = System.currentTimeMillis();
        if (ett - stt > 1714467462654L) {
            System.out.println((ett - stt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses send the win report; onLowerResult supplies a name chosen from the lower source
     * and secondPrice.
     */
    public abstract void sendReport(String winUrl, int winPrice);

    /**
     * Subclasses start bidding when bidMode is not STATE_READY; onUpperResult calls this once the
     * loader is initialized.
     */
    public abstract void startBidding();

    /**
     * Integer codes compared in this class: BID_SOURCE against sourceType, STATE_READY against
     * bidMode and rewardFlag, and NO_PRICE against the integer price in onPriceReceived.
     */
    public interface BidState {

        int BID_SOURCE  = 5;
        int STATE_READY = 1;
        int STATE_FAILED  = 2;
        int STATE_WAITING = 3;
        int STATE_DONE    = 4;
        /**
         * Marks an integer price as absent, so onPriceReceived leaves the current price unchanged.
         */
        int NO_PRICE = -1;
    }
}

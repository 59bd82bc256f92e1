/*
 * Loads a Baidu native feed ad through BaiduNativeManager and presents it to the ad controller as
 * an interaction-type source. loadAd requests ads, keeps the first NativeResponse, may set its
 * ECPM level as the price, wraps it in a BaiduNativeAd and tells the listener. Empty results and
 * errors both go through recordError and then notifyLoadFailed. showAd relies on a finished load:
 * it moves the wrapped ad onto the showing Activity and reports a bidding win once the ad
 * initializes, while onLowerResult reports a bidding loss. The nativeResponse field is the state
 * these steps share.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * <h1>百度插屏广告</h1>
 *
 */
public class BaiduFeedAd4 extends BaseAdLoader {

    /**
     * One manager per loader, created once and reused by every loadAd call.
     */
    private final BaiduNativeManager baiduNativeManager;

    public BaiduFeedAd4(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem strategyItem, AdListener2 listener, AdSlotState adSlotState, String appId) {
        super(context, controller, strategyItem, listener, adSlotState, appId);
        // Built from the inherited appId field rather than the constructor argument.
        baiduNativeManager = new BaiduNativeManager(context, this.appId);
    }
    /**
     * Set by a successful load; stays null until then, and later calls check it before reporting
     * bids.
     */
    private NativeResponse nativeResponse;

    @Override
    public boolean isAvailable() {
        // Each method times its own body and prints only when the elapsed milliseconds exceed the
        // fixed threshold; the result is computed first and returned unchanged, so this check does
        // not change the outcome.
        long startTime = System.currentTimeMillis();
        boolean result = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462564L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462564L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters reqParams = buildRequestParameters().build();
        // The app sid is read from the bootstrap config on every request, so a config change takes
        // effect on the next load.
        baiduNativeManager.setAppSid(AppBootstrap.getConfig().getServiceLong());
        baiduNativeManager.loadFeedAd(reqParams, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load, the same as onNoAd.
                if (list != null && list.size() != 0) {
                    // Only the first response is kept; any further entries in the list are
                    // ignored.
                    nativeResponse = list.get(0);
                    // The ECPM is set only when isReady() is true; otherwise the price is left as
                    // it was, but the ad is still wrapped and reported as loaded.
                    if (isReady()) {
                        double maxBidPrice = parseRatio(nativeResponse.getECPMLevel());
                        setEcpm(maxBidPrice);
                    }
                    // Wrapped with the load-time Context; showAd later replaces it with the
                    // Activity.
                    nativeAd = new BaiduNativeAd(context,
                            nativeResponse,
                            listener
                    );
                    // The listener may be null, so a load can finish with no one told.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    recordError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462578L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page only runs the timing check and has no effect on load state.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462578L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int statusCode, String message) {
                long startTime = System.currentTimeMillis();
                // The error text is the status code, a separator and the SDK message, and it is
                // both logged and recorded.
                String errorLog = statusCode + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                LogUtils.error(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + errorLog);
                recordError(errorLog);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462578L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            // Handled exactly like onNativeFail: record the error, then report the load as failed.
            @Override
            public void onNoAd(int statusCode, String message) {
                long startTime = System.currentTimeMillis();
                String errorLog = statusCode + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                LogUtils.error(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + errorLog);
                recordError(errorLog);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462578L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            // Video download results are only logged; they never change whether the load
            // succeeded.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtils.error(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462578L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462578L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462564L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // If the load failed or never ran, listener setup is skipped but bindActivity still runs
        // below.
        if (nativeAd != null) {
            if (nativeAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAd).setContext(activity);
            }
            // The composite listener forwards to the original listener, with null as its second
            // argument, and adds win reporting when the ad initializes.
            nativeAd.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void initialize() {
                    long startTime = System.currentTimeMillis();
                    super.initialize();
                    // super.initialize() runs first, so the original listener is called before
                    // Baidu hears of the win; the win is sent only if a response exists and
                    // isReady() is true.
                    if (BaiduFeedAd4.this.isReady() && BaiduFeedAd4.this.nativeResponse != null) {
                        String useSlotId = BaiduFeedAd4.this.getSlotState().getLabel();
                        LogUtils.debug(BaiduFeedAd4.this.logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                                + useSlotId + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                                + BaiduFeedAd4.this.appId + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                                + BaiduFeedAd4.this.nativeResponse.getECPMLevel());
                        // The ad's own ECPM level is sent back as the winning price.
                        BaiduFeedAd4.this.nativeResponse.biddingSuccess(BaiduFeedAd4.this.nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462565L) {
                        System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not an ad was loaded.
        bindActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462564L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getSourceObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads one field of the NativeResponse by name through reflection; any reflection failure
        // propagates, as the throws Throwable clause allows.
        Object result = ReflectUtils.reflect(nativeResponse).field(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462564L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onLowerResult(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Base-class handling runs first, before the loss is reported to Baidu.
        super.onLowerResult(adLoader);
        // A loss is reported only when an ad was actually loaded.
        if (nativeResponse != null) {
            String statusText = getStatusText();
            // The stats map is built from the loader that won, and it is passed with the status
            // text to biddingFail.
            HashMap map = buildStatsMap(adLoader);
            LogUtils.debug(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                    + getSlotState().getListener() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + appId
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + statusText
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(statusText, map);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462564L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}

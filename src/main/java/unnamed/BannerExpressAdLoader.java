/*
 * Wraps a Baidu FullScreenVideoAd so the ad framework can drive it through the BaseAdLoader
 * contract. loadAd builds the SDK ad with an anonymous listener, applies request parameters and
 * the app id, and starts loading. The SDK callbacks then reach the shared listener, tag, error and
 * price state of the base class through the static helpers below. showAd, getSourceObject and
 * onLowerResult all work on the fullScreenVideoAd field that loadAd assigns, so loadAd must run
 * first. Bidding results go back to the SDK: success with the ad's own ECPM level when it shows,
 * and failure with reasons and stats when onLowerResult is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BannerExpressAdLoader extends BaseAdLoader {

    /**
     * Null until loadAd runs, and replaced by a new SDK instance on every loadAd call. The
     * callbacks read it through getFullScreenAd, so they always see whichever instance was created
     * last.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Only hands everything to the base class; no SDK object exists until loadAd is called.
     */
    public BannerExpressAdLoader(
            Context context,
            BaseAdController adController,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 listener,
            AdSlotState adSlotState,
            String codeId) {
        super(context, adController, positionConfigItem, listener, adSlotState, codeId);
    }

    @Override
    public boolean isAvailable() {
        // Every method repeats this pattern: it takes elapsed milliseconds around the real work
        // and prints them with a decoded message only when they exceed the fixed constant. Either
        // way the result is returned unchanged.
        long startTime = System.currentTimeMillis();
        // Readiness comes entirely from the base class; this override adds only the timing
        // wrapper.
        boolean ready = super.isAvailable();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Fixed to FULL_VIDEO whatever the class name says, so any caller that branches on source
        // type treats this loader as a full-screen video source.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long loadStartTime = System.currentTimeMillis();
        // The listener is attached when the ad is constructed, so every callback below is bound to
        // this particular instance. The final boolean argument goes to the SDK unchanged.
        fullScreenVideoAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(BannerExpressAdLoader.getAdClickTag(BannerExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check helper and the call helper read the same listener field. The call runs
                // only if the listener was non-null when checked.
                if (BannerExpressAdLoader.getClickedListenerCheck(BannerExpressAdLoader.this) != null) {
                    BannerExpressAdLoader.getClickedListener(BannerExpressAdLoader.this).onAdClicked();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462577L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float arg0) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(BannerExpressAdLoader.getAdCloseTag(BannerExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BannerExpressAdLoader.getClosedListenerCheck(BannerExpressAdLoader.this) != null) {
                    BannerExpressAdLoader.getClosedListener(BannerExpressAdLoader.this).onAdClosed();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462577L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                LogUtils.error(BannerExpressAdLoader.getAdFailedTag(BannerExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // Setting the error before notifyFailure means the base reportError runs after the
                // SDK message is already stored.
                BannerExpressAdLoader.setFailureError(BannerExpressAdLoader.this, error);
                BannerExpressAdLoader.notifyFailure(BannerExpressAdLoader.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462577L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(BannerExpressAdLoader.getAdLoadedTag(BannerExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462577L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(BannerExpressAdLoader.getAdShowTag(BannerExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BannerExpressAdLoader.getShowListenerCheck(BannerExpressAdLoader.this) != null) {
                    BannerExpressAdLoader.getShowListener(BannerExpressAdLoader.this).onAdShowed();
                }
                if (BannerExpressAdLoader.getFullScreenAd(BannerExpressAdLoader.this) != null) {
                    // Debug record of the slot's listener, the code id and the ECPM level the SDK
                    // gives for this ad, logged just before the win is reported.
                    LogUtils.debug(
                            BannerExpressAdLoader.getAdShowReportTag(BannerExpressAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + BannerExpressAdLoader.this.getAdSlot().getListener()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + BannerExpressAdLoader.getAdCodeId(BannerExpressAdLoader.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + BannerExpressAdLoader.getFullScreenAd(BannerExpressAdLoader.this).getECPMLevel()
                    );
                    // The win is reported at the ad's own ECPM level, as the same string the SDK
                    // returned.
                    BannerExpressAdLoader.getFullScreenAd(BannerExpressAdLoader.this).biddingSuccess(
                            BannerExpressAdLoader.getFullScreenAd(BannerExpressAdLoader.this).getECPMLevel());
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462577L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float arg0) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(BannerExpressAdLoader.getAdSkipTag(BannerExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BannerExpressAdLoader.getSkipListenerCheck(BannerExpressAdLoader.this) != null) {
                    BannerExpressAdLoader.getSkipListener(BannerExpressAdLoader.this).onSkippedVideo();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462577L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtils.error(BannerExpressAdLoader.getDownloadFailedTag(BannerExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                BannerExpressAdLoader.setDownloadError(BannerExpressAdLoader.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                BannerExpressAdLoader.notifyDownloadFailure(BannerExpressAdLoader.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462577L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(BannerExpressAdLoader.getVideoSuccessTag(BannerExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is set only when isReady() is true. Otherwise applyEcpm is not called
                // and the loaded callback still fires.
                if (BannerExpressAdLoader.this.isReady()) {
                    BannerExpressAdLoader loader = BannerExpressAdLoader.this;
                    // parseRatio turns the SDK's ECPM level string into a double. setEcpmPrice
                    // takes a Double, so the value is autoboxed on the call.
                    double ecpm = loader.parseRatio(BannerExpressAdLoader.getFullScreenAd(loader).getECPMLevel());
                    BannerExpressAdLoader.setEcpmPrice(BannerExpressAdLoader.this, ecpm);
                }
                // Same null check as the other callbacks: getLoadedListener and getLoadedCallback
                // both return the same listener field.
                if (BannerExpressAdLoader.getLoadedListener(BannerExpressAdLoader.this) != null) {
                    BannerExpressAdLoader.getLoadedCallback(BannerExpressAdLoader.this).onAdLoaded();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462577L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(BannerExpressAdLoader.getCompletionTag(BannerExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BannerExpressAdLoader.getCompletionListenerCheck(BannerExpressAdLoader.this) != null) {
                    BannerExpressAdLoader.getCompletionListener(BannerExpressAdLoader.this).onVideoFinish();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462577L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        // The request parameters and app id must be set before load(), because load() starts the
        // request with whatever is configured at that moment. Results arrive through the listener
        // above.
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        fullScreenVideoAd.setAppSid(AppBootstrap.getConfig().getServiceLong());
        // Returns as soon as the request has started. Success or failure comes later through
        // onVideoDownloadSuccess, onAdFailed or onVideoDownloadFailed.
        fullScreenVideoAd.load();
        long duration = System.currentTimeMillis() - loadStartTime;
        if (duration > 1714467462570L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity is not passed on; the SDK ad shows itself. loadAd must have run first,
        // since the field is used without a null check.
        fullScreenVideoAd.show();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getSourceObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a private field of the SDK ad, then a private field of that object
        ReflectUtils adReflect = ReflectUtils.reflect(fullScreenVideoAd);
        // Two levels of reflection: first a named field of the SDK ad, then a named field of that
        // inner object. The field names come from decoded strings.
        Object innerAd = adReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils innerReflect = ReflectUtils.reflect(innerAd);
        // The inner field's value is what gets returned. Lookup failures are not caught here, so
        // they reach the caller through the declared Throwable.
        Object sourceObject = innerReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceObject;
    }

    @Override
    public void onLowerResult(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Base handling runs first. The SDK report below is skipped when loadAd has never created
        // an ad.
        super.onLowerResult(adLoader);
        if (fullScreenVideoAd != null) {
            String reasons = getStatusText();
            // Stats are built from the loader passed in and sent as a raw HashMap, the same map
            // that is logged and given to biddingFail.
            HashMap payloaddetail = buildStatsMap(adLoader);
            LogUtils.debug(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getAdSlot().getListener()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + codeId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + reasons
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + payloaddetail.toString()
            );
            // The SDK receives the same reasons text and stats map that were just logged.
            fullScreenVideoAd.biddingFail(reasons, payloaddetail);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static helpers from here on each read one base field (listener, tag, codeId, or the ad)
     * or forward one call. The anonymous listener reaches this loader's state only through them.
     */
    public static AdListener2 getLoadedListener(BannerExpressAdLoader adLoader1) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adLoader1.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the same listener as getClosedListenerCheck; onAdClose checks that one and then
     * calls this one.
     */
    public static AdListener2 getClosedListener(BannerExpressAdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adLoader2.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Paired with getClickedListenerCheck; both return the same field, so the check and the call
     * see one value unless the field changes in between.
     */
    public static AdListener2 getClickedListener(BannerExpressAdLoader adLoader3) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adLoader3.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Forwards to applyEcpm. The double computed in onVideoDownloadSuccess arrives here boxed as a
     * Double.
     */
    public static void setEcpmPrice(BannerExpressAdLoader adLoader4, Double price) {
        long startTime = System.currentTimeMillis();
        adLoader4.applyEcpm(price);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the null check before getShowListener in onAdShow. Its timing threshold is one lower
     * than most helpers, which changes only when the print runs.
     */
    public static AdListener2 getShowListenerCheck(BannerExpressAdLoader adLoader5) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adLoader5.listener;


        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462569L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Download failures store the error through this helper, parallel to setFailureError. Both end
     * in setError.
     */
    public static void setDownloadError(BannerExpressAdLoader adLoader6, String error) {
        long startTime = System.currentTimeMillis();
        adLoader6.setError(error);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener that receives onAdLoaded, after getLoadedListener has confirmed it is
     * non-null.
     */
    public static AdListener2 getLoadedCallback(BannerExpressAdLoader adLoader8) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adLoader8.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Null check before getCompletionListener in playCompletion.
     */
    public static AdListener2 getCompletionListenerCheck(BannerExpressAdLoader adLoader9) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adLoader9.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Log tag for the onAdShow info line. Every tag helper returns the same base tag field.
     */
    public static String getAdShowTag(BannerExpressAdLoader adLoader10) {
        long startTime = System.currentTimeMillis();
        String tag = adLoader10.tag;


        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462569L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null check before getClosedListener in onAdClose.
     */
    public static AdListener2 getClosedListenerCheck(BannerExpressAdLoader adLoader11) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adLoader11.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Gives onAdShow's debug line the code id that loadAd passed to the SDK.
     */
    public static String getAdCodeId(BannerExpressAdLoader adLoader12) {
        long startTime = System.currentTimeMillis();
        String codeId = adLoader12.codeId;


        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462569L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Log tag for the onAdFailed error line.
     */
    public static String getAdFailedTag(BannerExpressAdLoader adLoader13) {
        long startTime = System.currentTimeMillis();
        String tag = adLoader13.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the SDK's error text before notifyFailure triggers reportError.
     */
    public static void setFailureError(BannerExpressAdLoader adLoader14, String error) {
        long startTime = System.currentTimeMillis();
        adLoader14.setError(error);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null check before getSkipListener in onAdSkip.
     */
    public static AdListener2 getSkipListenerCheck(BannerExpressAdLoader adLoader15) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adLoader15.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Log tag for onAdLoaded, the only action that callback takes.
     */
    public static String getAdLoadedTag(BannerExpressAdLoader adLoader16) {
        long startTime = System.currentTimeMillis();
        String tag = adLoader16.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Receives onSkippedVideo once getSkipListenerCheck has found a listener.
     */
    public static AdListener2 getSkipListener(BannerExpressAdLoader adLoader17) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adLoader17.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Log tag for the debug line that comes just before the bidding-success report.
     */
    public static String getAdShowReportTag(BannerExpressAdLoader adLoader18) {
        long startTime = System.currentTimeMillis();
        String tag = adLoader18.tag;


        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462569L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the current SDK ad, or null before loadAd. onAdShow and onVideoDownloadSuccess read
     * it through here.
     */
    public static FullScreenVideoAd getFullScreenAd(BannerExpressAdLoader adLoader19) {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd fullScreenVideoAd = adLoader19.fullScreenVideoAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462569L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Log tag for playCompletion.
     */
    public static String getCompletionTag(BannerExpressAdLoader adLoader20) {
        long startTime = System.currentTimeMillis();
        String tag = adLoader20.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Log tag for onAdClick.
     */
    public static String getAdClickTag(BannerExpressAdLoader adLoader21) {
        long startTime = System.currentTimeMillis();
        String tag = adLoader21.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Failure from onAdFailed. It calls the same reportError as notifyDownloadFailure, so the two
     * failures differ only in the error text stored beforehand.
     */
    public static void notifyFailure(BannerExpressAdLoader adLoader22) {
        long startTime = System.currentTimeMillis();
        adLoader22.reportError();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure from onVideoDownloadFailed, reported after setDownloadError has stored the fixed
     * message.
     */
    public static void notifyDownloadFailure(BannerExpressAdLoader adLoader23) {
        long startTime = System.currentTimeMillis();
        adLoader23.reportError();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for onVideoDownloadSuccess, logged before the price and loaded steps.
     */
    public static String getVideoSuccessTag(BannerExpressAdLoader adLoader24) {
        long startTime = System.currentTimeMillis();
        String tag = adLoader24.tag;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Receives onVideoFinish once getCompletionListenerCheck has found a listener.
     */
    public static AdListener2 getCompletionListener(BannerExpressAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = instance.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Log tag for the onVideoDownloadFailed error line.
     */
    public static String getDownloadFailedTag(BannerExpressAdLoader adLoader25) {
        long startTime = System.currentTimeMillis();
        String tag = adLoader25.tag;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null check before getClickedListener in onAdClick.
     */
    public static AdListener2 getClickedListenerCheck(BannerExpressAdLoader adLoader26) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adLoader26.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Log tag for onAdClose.
     */
    public static String getAdCloseTag(BannerExpressAdLoader adLoader27) {
        long startTime = System.currentTimeMillis();
        String tag = adLoader27.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Log tag for onAdSkip.
     */
    public static String getAdSkipTag(BannerExpressAdLoader adLoader28) {
        long startTime = System.currentTimeMillis();
        String tag = adLoader28.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462570L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Receives onAdShowed in onAdShow after getShowListenerCheck. Like that check, it uses the
     * lower timing threshold.
     */
    public static AdListener2 getShowListener(BannerExpressAdLoader adLoader29) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adLoader29.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462569L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

}

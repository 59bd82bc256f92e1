/*
 * Adapts the SDK's unified interstitial ad to the app's bidding ad-source contract. prepareReport
 * builds an SDK listener, creates the ad for the current Activity, applies the video mute setting
 * and starts a full-screen load. The SDK then drives that listener, which records price and
 * extras, marks the source loaded and forwards load, exposure, click, close and video-complete
 * events to the shared AdListener2 listener. startBidding and sendReport return the bid outcome to
 * the SDK as win and loss notifications, showAd displays the ad and destroy releases it.
 * Everything depends on interstitialAD, which only prepareReport assigns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 广点通插屏广告数据源
 */
public class InterstitialAdAdapter extends RewardVideoBidSource {

    /**
     * Null until prepareReport runs; every method except getRawJson checks it for null before use.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * All arguments go unchanged to the superclass, which holds the context, listener, placement,
     * request id and price fields read below.
     */
    public InterstitialAdAdapter(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdSlotState defaultLog, String eCPMLevel) {
        super(context, adController, positionConfigItem, listener, defaultLog, eCPMLevel);
    }

    /**
     * Always true, so this source is treated as a bidder and receives the win and loss calls
     * below.
     */
    @Override
    public boolean isBiddingLoader() {
        return true;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Propagates whatever getRawJson throws, so callers must handle an ad that was never
        // created.
        return getRawJson();
    }
    @Override
    public void sendReport(String reason, int errorCode) {
        // Without a created ad nothing is logged or sent.
        if (this.interstitialAD != null) {
            LogUtils.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
            // Arguments go to the SDK in the order error code, the constant 1, reason.
            this.interstitialAD.sendLossNotification(errorCode, 1, reason);
        }
    }

    @Override
    public void destroy() {
        // Superclass teardown runs first, then the SDK ad is released if one was created.
        super.destroy();
        if (this.interstitialAD != null) {
            this.interstitialAD.destroy();
        }
    }

    @Override
    public void startBidding() {
        // Only reports a win to the SDK with firstPrice; no request is started here. The ad is
        // held through its LiteAbstractAD supertype, which makes no difference to the call.
        LiteAbstractAD liteAbstractAD = this.interstitialAD;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.firstPrice);
        }
    }

    /**
     * Reads the raw response JSON out of the SDK's internal objects via reflection.
     */
    public JSONObject getRawJson() throws Throwable {
        // Walks a five-step chain of private fields; each step reads from the previous object's
        // class, but the first from the ad's grandparent class and the last from the response's
        // superclass, because those fields are declared there. A null at any step, including an
        // uncreated ad, throws.
        UnifiedInterstitialAD interstitialAD = this.interstitialAD;
        Object delegate = ReflectionUtils.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = ReflectionUtils.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object loader = ReflectionUtils.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object response = ReflectionUtils.getFieldValue(loader, loader.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject rawJson = (JSONObject) ReflectionUtils.getFieldValue(response, response.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rawJson;
    }

    @Override
    public void prepareReport() {
        // The SDK ad is built from an Activity, so without one the source resets, reports the
        // failure and creates nothing.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.info(this.tag, message);
            resetState();
            reportFailure(message);
            // Only when this config flag is true is the failure also shown as a short toast; both
            // branches return.
            if (AppBootstrap.getConfig().refreshAccount()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adName + " " + message, 0).show();
                return;
            }
            return;
        }

        // Built first because the ad constructor below takes the listener.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                InterstitialAdAdapter tempAdapter = InterstitialAdAdapter.this;
                // Price and price level are passed on before the loaded flag and onAdLoaded, so
                // that information is already recorded when the listener hears of the load.
                tempAdapter.onPriceReceived(InterstitialAdAdapter.getInterstitialAD(tempAdapter).getECPM(), InterstitialAdAdapter.getInterstitialAD(InterstitialAdAdapter.this).getECPMLevel());

                InterstitialAdAdapter.this.applyExtras(InterstitialAdAdapter.getInterstitialAD(InterstitialAdAdapter.this).getExtraInfo());

                // Sets the inherited loaded field through the static helper.
                setLoadedFlag(InterstitialAdAdapter.this, true);
                // Every static getter here returns the same listener field, so the null check and
                // the call always target one object.
                if (InterstitialAdAdapter.getLoadListener(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getLoadedCallback(InterstitialAdAdapter.this).onAdLoaded();
                }

                // The media listener is attached only once an ad has been received; all its
                // callbacks just log, except completion.
                InterstitialAdAdapter.getInterstitialAD(InterstitialAdAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Completion is forwarded only when a listener is set.
                        if (InterstitialAdAdapter.getVideoCompleteGuard(InterstitialAdAdapter.this) != null) {
                            InterstitialAdAdapter.getVideoCompleteHandler(InterstitialAdAdapter.this).handleVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String empty = "";
                        // A null error leaves only the prefix in the log line.
                        sb.append(adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : empty);
                        LogUtils.info(null, sb.toString());
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onADExposure() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is forwarded only when a listener is set.
                if (InterstitialAdAdapter.getExposureListener(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getExposureHandler(InterstitialAdAdapter.this).handleExposure();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks are forwarded only when a listener is set.
                if (InterstitialAdAdapter.getAdListener(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getClickListener(InterstitialAdAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing calls the listener twice, handleClose first and then onAdClosed.
                if (InterstitialAdAdapter.getCloseGuard(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getCloseHandler(InterstitialAdAdapter.this).handleClose();
                    InterstitialAdAdapter.getCloseListener(InterstitialAdAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onADOpened() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onNoAD(AdError adError) {
                // A notice with fixed arguments goes out before the failure is logged and
                // reported.
                InterstitialAdAdapter.this.sendNotice("", 0, 3);
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                LogUtils.info(null, message);
                // Resets state before reporting, the same order as the no-Activity path; the
                // reported text is the error code, a separator, then the message.
                InterstitialAdAdapter.cleanupAd(InterstitialAdAdapter.this);
                InterstitialAdAdapter.reportError(InterstitialAdAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
                LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        Activity currentActivity = getActivity();
        // TextUtils.isEmpty is true for null and for an empty id, so only a non-empty requestId
        // selects the five-argument constructor.
        if (TextUtils.isEmpty(this.requestId)) {
            this.interstitialAD = new UnifiedInterstitialAD(currentActivity, this.placementId, adListener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(currentActivity, this.placementId, adListener, null, this.requestId);
        }
        // Applied after construction but before loading so that this load uses it.
        configureVideoOption();
        this.interstitialAD.loadFullScreenAD();
    }

    /**
     * Returns the value it was given, so it can be used inside an expression.
     */
    public static boolean setLoadedFlag(InterstitialAdAdapter adapter, boolean loaded) {
        adapter.loaded = loaded;
        return loaded;
    }

    public static AdListener2 getLoadedCallback(InterstitialAdAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Shows nothing when no ad was created; the loaded flag is not checked.
     */
    @Override
    public void showAd(Activity activity) {
        if (this.interstitialAD != null) {
            this.interstitialAD.showFullScreenAD(activity);
        }
    }

    /**
     * Always true, whatever the load state.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    private void configureVideoOption() {
        // A videoFlag of 0 leaves the SDK's default video behaviour untouched.
        if (this.interstitialAD != null && this.videoFlag != 0) {
            // mode 1 mutes video playback, any other non-zero mode plays with sound
            boolean videoVoice = this.videoFlag == 1;

            // One flag drives both settings: videoFlag 1 mutes autoplay and the detail page,
            // videoFlag 2 leaves both with sound.
            VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(videoVoice).setDetailPageMuted(videoVoice).build();
            this.interstitialAD.setVideoOption(videoOption);
        }
    }

    /**
     * This and the nine getters below all return the same listener field and differ only in name.
     */
    public static AdListener2 getAdListener(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.listener;
    }

    public static AdListener2 getClickListener(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.listener;
    }

    public static AdListener2 getCloseGuard(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.listener;
    }

    public static AdListener2 getCloseHandler(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.listener;
    }

    public static AdListener2 getCloseListener(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.listener;
    }

    public static AdListener2 getExposureHandler(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.listener;
    }

    public static AdListener2 getExposureListener(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.listener;
    }

    public static AdListener2 getLoadListener(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.listener;
    }

    public static AdListener2 getVideoCompleteGuard(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.listener;
    }

    public static AdListener2 getVideoCompleteHandler(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.listener;
    }

    /**
     * Gives the anonymous listener access to the current ad; it returns null before prepareReport
     * creates one.
     */
    public static UnifiedInterstitialAD getInterstitialAD(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.interstitialAD;
    }

    /**
     * Forwards the text unchanged to the inherited failure report.
     */
    public static void reportError(InterstitialAdAdapter interstitialAdAdapter, String str) {
        interstitialAdAdapter.reportFailure(str);
    }

    /**
     * Delegates to the inherited resetState.
     */
    public static void cleanupAd(InterstitialAdAdapter interstitialAdAdapter) {
        interstitialAdAdapter.resetState();
    }
}

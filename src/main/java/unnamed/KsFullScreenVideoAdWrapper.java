/*
 * Loads a full-screen video ad through the KsAdSDK load manager and shows it, passing the SDK's
 * callbacks on to the adListener inherited from BidAdLoader. prepareReport hands loadFullScreenAd
 * to runWhenReady. A successful load keeps the first returned ad in fullScreenAd, applies its
 * extras, records its eCPM and calls onAdLoaded. A failed or empty load calls notifyFailed and
 * records an error message. showAd uses the stored ad only after a load has filled it. The static
 * accessors at the bottom return fields of the given instance and are what the anonymous callbacks
 * call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频模板
 *
 */
public class KsFullScreenVideoAdWrapper extends BidAdLoader {

    // 广告数据引用
    private KsFullScreenVideoAd fullScreenAd;

    // 广告监听
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Passes every argument unchanged to BidAdLoader, which holds the listener, tag and slot state
     * that the callbacks below read.
     */
    public KsFullScreenVideoAdWrapper(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem requestItemBean, AdListener2 adListener, AdSlotState requestState, String tag) {
        super(context, adController, requestItemBean, adListener, requestState, tag);
    }

    /**
     * Does nothing when no ad has loaded yet, when the SDK reports the ad as no longer enabled, or
     * when activity is null. A call made before loading completes shows nothing and reports
     * nothing. Each call registers a new interaction listener on the ad before showing it.
     */
    @Override
    public void showAd(Activity activity) {
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            // 注册本次广告的交互监听
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                /**
                 * 广告点击时回调
                 */
                @Override
                public void onAdClicked() {
                    LogUtils.info(getClickTag(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The check and the call both return the same adListener field, so the null
                    // check guards the call that follows.
                    if (KsFullScreenVideoAdWrapper.getClickCheckListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getClickListener(KsFullScreenVideoAdWrapper.this).onAdClicked();
                    }
                }

                /**
                 * 广告页面关闭时回调
                 */
                @Override
                public void onPageDismiss() {
                    LogUtils.info(getDismissTag(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenVideoAdWrapper.getDismissListener(KsFullScreenVideoAdWrapper.this) != null) {
                        // Only when adListener is non-null, a page dismiss calls onDismiss first
                        // and then onAdClosed on that same listener.
                        KsFullScreenVideoAdWrapper.getDismissTargetListener(KsFullScreenVideoAdWrapper.this).onDismiss();
                        KsFullScreenVideoAdWrapper.getCloseListener(KsFullScreenVideoAdWrapper.this).onAdClosed();
                    }
                }

                /**
                 * 广告被跳过时回调
                 */
                @Override
                public void onSkippedVideo() {
                    LogUtils.info(getSkipTag(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenVideoAdWrapper.getSkipCheckListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getSkipListener(KsFullScreenVideoAdWrapper.this).onSkippedVideo();
                    }
                }

                /**
                 * 视频播放完毕时回调
                 */
                @Override
                public void onVideoPlayEnd() {
                    LogUtils.info(getPlayEndTag(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenVideoAdWrapper.getPlayEndCheckListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getPlayEndListener(KsFullScreenVideoAdWrapper.this).onVideoPlayEnd();
                    }
                }

                /**
                 * 视频播放出错时回调
                 */
                @Override
                public void onVideoPlayError(int what, int extra) {
                    // A playback error is only logged, with what and extra appended to the
                    // message. No listener method is called, so callers learn of the error only
                    // from the log.
                    LogUtils.info(getPlayErrorTag(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                }

                /**
                 * 视频播放开始时回调
                 */
                @Override
                public void onVideoPlayStart() {
                    LogUtils.info(getPlayStartTag(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenVideoAdWrapper.getPlayStartCheckListener(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getPlayStartListener(KsFullScreenVideoAdWrapper.this).onVideoPlayStart();
                    }
                }
            });
            // Builds the play config with landscape turned off. The sound setting below is applied
            // to the built config, not to the builder.
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            KsVideoPlayConfig config = builder.showLandscape(false).build(); // 非横屏视频
            // soundMode 为 0 时不设置声音，为 1 时静音，其余开启声音
            if (soundMode != 0) {
                // As a worked case, soundMode 1 passes false and soundMode 2 passes true.
                config.setVideoSoundEnable(soundMode != 1);
            }
            // Shows the ad in the given activity with the portrait config and any sound setting
            // applied above.
            fullScreenAd.showFullScreenVideoAd(activity, config);
        }
    }

    /**
     * Starts an asynchronous load using the scene from createSceneBuilder. The outcome arrives
     * later through one of the callbacks below, not as a return value.
     */
    private void loadFullScreenAd() {
        // 加载广告
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.error(getErrorTag(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The failure is signalled through notifyFailed before the error text is stored.
                // The stored text is the code and msg joined by a decoded separator.
                KsFullScreenVideoAdWrapper.notifyLoadFailed(KsFullScreenVideoAdWrapper.this);
                KsFullScreenVideoAdWrapper.reportError(KsFullScreenVideoAdWrapper.this, code
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogUtils.error(getLoadTag(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used. A null list, an empty list or a null first element
                // all take the no-ad branch below.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // Stores the ad in fullScreenAd before anything else, because the lines that
                    // follow and showAd read it back from that field.
                    setFullScreenVideoAd(KsFullScreenVideoAdWrapper.this, list.get(0));
                    applyExtras(getFullScreenVideoAd(KsFullScreenVideoAdWrapper.this).getMediaExtraInfo());
                    // A zero or negative eCPM leaves the recorded value untouched. A positive
                    // value is divided by 100 as a double, so 1250 becomes 12.5.
                    if (getFullScreenVideoAd(KsFullScreenVideoAdWrapper.this).getECPM() > 0) {
                        updateEcpm(KsFullScreenVideoAdWrapper.this, (double) KsFullScreenVideoAdWrapper.getFullScreenVideoAd(KsFullScreenVideoAdWrapper.this).getECPM() / 100d);
                    }
                    // onAdLoaded runs last, after the ad, its extras and its eCPM have been
                    // stored, so the listener can read them. It is skipped when adListener is
                    // null.
                    if (KsFullScreenVideoAdWrapper.getLoadCheckListener(KsFullScreenVideoAdWrapper.this) != null) {
                        getAdListener(KsFullScreenVideoAdWrapper.this).onAdLoaded();
                    }
                } else {
                    // An empty result follows the same notifyFailed path as a load error, but with
                    // a fixed decoded message instead of a code.
                    KsFullScreenVideoAdWrapper.notifyNoAd(KsFullScreenVideoAdWrapper.this);
                    KsFullScreenVideoAdWrapper.reportNoAdError(KsFullScreenVideoAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
            }
        });
    }

    @Override
    public void prepareReport() {
        // The load is not started at once. It is passed to runWhenReady, which decides when
        // loadFullScreenAd runs.
        runWhenReady(() -> loadFullScreenAd());
    }

    @Override
    public boolean isAvailable() {
        // Returns true whether or not an ad has loaded, so it cannot tell callers that showAd will
        // succeed.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Uses reflection to read one field declared directly on the runtime class of fullScreenAd and
     * casts its value to AdInfo. getDeclaredField does not search superclasses. It throws
     * NullPointerException if no ad has loaded, and NoSuchFieldException if that class lacks the
     * field.
     */
    @Override
    public Object getAdObject() throws Throwable {
        Class<?> object = fullScreenAd.getClass();
        Field field = object.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(fullScreenAd);
        return info;
    }

    /**
     * This and notifyNoAd both call notifyFailed, so callers cannot tell a load error from an
     * empty result by this signal alone.
     */
    public static void notifyLoadFailed(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        ksFullScreenVideoAdWrapper.notifyFailed();
    }

    public static void notifyNoAd(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        ksFullScreenVideoAdWrapper.notifyFailed();
    }

    /**
     * This and reportError both store the text with setErrorMessage. Only the message content
     * differs between the two paths.
     */
    public static void reportNoAdError(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper, String string) {
        ksFullScreenVideoAdWrapper.setErrorMessage(string);
    }

    public static void reportError(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper, String string) {
        ksFullScreenVideoAdWrapper.setErrorMessage(string);
    }

    /**
     * Takes a boxed Double, so the primitive quotient computed in onFullScreenVideoAdLoad is
     * autoboxed here.
     */
    public static void updateEcpm(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper, Double d) {
        ksFullScreenVideoAdWrapper.setEcpm(d);
    }

    /**
     * Writes the field that showAd, getAdObject and the load callback read. The argument is
     * returned unchanged.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper, KsFullScreenVideoAd ksFullScreenVideoAd) {
        ksFullScreenVideoAdWrapper.fullScreenAd = ksFullScreenVideoAd;
        return ksFullScreenVideoAd;
    }

    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.fullScreenAd;
    }

    /**
     * This accessor and every listener accessor after it return the same adListener field,
     * whatever its name suggests.
     */
    public static AdListener2 getAdListener(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.adListener;
    }

    public static AdListener2 getLoadCheckListener(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.adListener;
    }

    /**
     * This accessor and every tag accessor below return the same inherited tag, so all log lines
     * from this wrapper share one tag.
     */
    public static String getLoadTag(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.tag;
    }

    public static String getErrorTag(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.tag;
    }

    public static AdListener2 getClickCheckListener(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.adListener;
    }

    public static AdListener2 getClickListener(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.adListener;
    }

    public static AdListener2 getDismissListener(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.adListener;
    }

    public static AdListener2 getDismissTargetListener(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.adListener;
    }

    public static AdListener2 getCloseListener(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.adListener;
    }

    public static AdListener2 getSkipCheckListener(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.adListener;
    }

    public static AdListener2 getSkipListener(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.adListener;
    }

    public static AdListener2 getPlayEndCheckListener(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.adListener;
    }

    public static AdListener2 getPlayEndListener(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.adListener;
    }

    public static AdListener2 getPlayStartCheckListener(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.adListener;
    }

    public static AdListener2 getPlayStartListener(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.adListener;
    }

    public static String getPlayErrorTag(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.tag;
    }

    public static String getPlayEndTag(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.tag;
    }

    public static String getSkipTag(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.tag;
    }

    public static String getPlayStartTag(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.tag;
    }

    public static String getDismissTag(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.tag;
    }

    public static String getClickTag(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        return ksFullScreenVideoAdWrapper.tag;
    }
}

/*
 * Loads and shows a rewarded video ad through the KsAdSDK load manager, as a BidAdLoader subclass.
 * prepareReport passes loadRewardAd to the inherited runWhenReady. A successful load stores the
 * first returned ad in rewardAd, and showAd, getAdObject and the playback callbacks all depend on
 * that field. showAd registers an interaction listener, stores cacheKey with reportTags in the
 * AdActivityWrapper singleton, and starts playback; play start or play error later removes that
 * entry. Playback events reach the inherited listener, key and positionConfig through static
 * accessors, many of which return the same field under different names.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 快手激励视频广告
 * </p>
 */
public class KsRewardAdProvider extends BidAdLoader {
    /**
     * Null until a load delivers a non-null first ad, and each successful load overwrites it.
     * showAd does nothing while it is null.
     */
    private KsRewardVideoAd rewardAd;
    /**
     * Key under which showAd registers reportTags in AdActivityWrapper, and under which play start
     * or play error removes them. Appending hashCode keeps two providers of the same position type
     * apart: position type 3 and hash 41 give the prefix followed by "341".
     */
    private String cacheKey;
    /**
     * Single-entry tag list, passed with cacheKey to putRule just before playback.
     */
    private ArrayList<String> reportTags;

    public KsRewardAdProvider(Context ctx, BaseAdController controller, PositionConfigBean.PositionConfigItem slot, AdListener2 listener2, AdSlotState slotState, String slotKey) {
        super(ctx, controller, slot, listener2, slotState, slotKey);
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.getAdPositionType() + this.hashCode();
        reportTags = new ArrayList<String>();
        reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isCacheable() {
        // Fixed at true and checks no state, so an instance whose load failed still reports itself
        // cacheable.
        return true;
    }

    private void loadRewardAd() {
        // The request is built from the inherited createSceneBuilder. Results arrive through the
        // listener below, so loadRewardAd can return before rewardAd is set.
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.error(getLoadKey(KsRewardAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // notifyLoadStart and notifyAdFailed both call notifyStatus, so load errors and
                // empty results take the same status path.
                notifyLoadStart(KsRewardAdProvider.this);
                // The stored message joins the code, a separator string and the SDK message; code
                // 40003 with msg "x" yields 40003, then the separator, then x.
                forwardErrorMessage(KsRewardAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                LogUtils.error(getPositionKey(KsRewardAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used. A null list, an empty list or a null first element
                // all fall to the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    setRewardAd(KsRewardAdProvider.this, list.get(0));
                    // applyExtras reads the media extra info from the ad just stored, so the
                    // assignment above must come first.
                    applyExtras(getRewardAd(KsRewardAdProvider.this).getMediaExtraInfo());
                    // getPageListener and getListener return the same inherited listener, so this
                    // check guards the onAdLoaded call against a null listener.
                    if (getPageListener(KsRewardAdProvider.this) != null) {
                        getListener(KsRewardAdProvider.this).onAdLoaded();
                    }
                } else {
                    // Empty-result path: status is notified and an error message is set, but no
                    // listener callback is made here.
                    notifyAdFailed(KsRewardAdProvider.this);
                    forwardLoadError(KsRewardAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

            }
        });
    }

    @Override
    public void prepareReport() {
        // No load happens directly; loadRewardAd is wrapped in a lambda and handed to the
        // inherited runWhenReady.
        runWhenReady(() -> loadRewardAd());
    }

    @Override
    public boolean isAvailable() {
        // Returns true unconditionally, even before any ad has loaded.
        return true;
    }

    @Override
    public Object getAdObject() throws Throwable {
        // Reads a field by name from rewardAd's runtime class through reflection and returns it
        // cast to AdInfo. getDeclaredField sees only fields declared on that class itself, not
        // inherited ones. A null rewardAd throws NullPointerException, a missing field throws
        // NoSuchFieldException, and a wrong type throws ClassCastException; all of them propagate.
        Field field = rewardAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without this, reading a non-public field would throw IllegalAccessException.
        field.setAccessible(true);
        return (AdInfo) field.get(rewardAd);
    }

    @Override
    public void showAd(Activity activity) {
        // All three conditions must hold; otherwise showAd returns without any callback, for
        // example when called before the load callback has stored an ad.
        if (rewardAd != null && rewardAd.isAdEnable() && activity != null) {
            // The listener is set before showRewardVideoAd so that playback callbacks reach it.
            rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    LogUtils.info(getClickKey(KsRewardAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getRewardTracker(KsRewardAdProvider.this) != null) {
                        // The position config's enabled flag takes the repeated-touch state before
                        // the click is forwarded. getRewardTracker and getTrackerRef both return
                        // the listener, so the null check covers the forwarded call.
                        getCloseTracker(KsRewardAdProvider.this).setEnabled(AdActivityWrapper.getInstance().isRepeatedTouch());
                        getTrackerRef(KsRewardAdProvider.this).onAdClicked();
                    }
                }

                // 激励视频激励有效
                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                    LogUtils.info(getStepKey(KsRewardAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType);
                    // Only extra reward type 1 fires an AdEvent, and only for an AdListener.
                    // instanceof is false for null, so a missing listener also skips the event.
                    // Other types are only logged as a warning.
                    if (extraRewardType == 1) {
                        if (getVideoListener(KsRewardAdProvider.this) != null && getListenerRef(KsRewardAdProvider.this) instanceof AdListener) {
                            ((AdListener) getRewardListener(KsRewardAdProvider.this)).onAdEvent(new AdEvent());
                        }
                    } else {
                        LogUtils.warn(getRewardKey(KsRewardAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    LogUtils.info(getSlotKeyAlt(KsRewardAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getDismissListener(KsRewardAdProvider.this) != null) {
                        // getCloseTrackerAlt returns the listener despite its name, so both
                        // markClosed and onAdClosed go to the listener, after the enabled flag is
                        // set from the repeated-touch state.
                        getAdTrackerAlt(KsRewardAdProvider.this).setEnabled(AdActivityWrapper.getInstance().isRepeatedTouch());
                        getCloseTrackerAlt(KsRewardAdProvider.this).markClosed();
                        getCloseListener(KsRewardAdProvider.this).onAdClosed();
                    }
                }

                @Override
                public void onRewardStepVerify(int takePageNumber, int pageSize) {
                }

                @Override
                public void onRewardVerify() {
                    LogUtils.info(getVerifyKey(KsRewardAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getVerifyListener(KsRewardAdProvider.this) != null) {
                        // Reward verification is forwarded as onVerified when a listener exists.
                        getRewardVerifyListener(KsRewardAdProvider.this).onVerified();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils.info(getSlotId(KsRewardAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdCallback(KsRewardAdProvider.this) != null) {
                        // Natural end of playback; a skip reports through onVideoSkipToEnd
                        // instead.
                        getRewardCallback(KsRewardAdProvider.this).onVideoEnd();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Removes the entry that showAd registered under cacheKey before reporting the
                    // failure.
                    AdActivityWrapper.getInstance().removePageRule(getCacheKey(KsRewardAdProvider.this));
                    LogUtils.info(getPlayKey(KsRewardAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    forwardPlayError(KsRewardAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    // Errors are reported twice: setPlayError gets code, separator and extra
                    // joined, and the listener gets the code separately. Code -1 with extra 5
                    // gives "-1", separator, "5" and then (-1, separator + "5").
                    reportPlayError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtils.info(getAdKeyPlay(KsRewardAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The boolean result of removing the cacheKey entry is recorded as the preset
                    // cache flag, and addTagIfAbsent's result decides setHidden, both before
                    // onPlayStart is forwarded.
                    boolean isRemove = AdActivityWrapper.getInstance().removePageRule(getCacheKey(KsRewardAdProvider.this));
                    getAdTracker(KsRewardAdProvider.this).setPresetCacheFlag(isRemove);
                    boolean isRepeat = AdActivityWrapper.getInstance().addTagIfAbsent(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdStatus(KsRewardAdProvider.this).getStgTitle());
                    getPlayTracker(KsRewardAdProvider.this).setHidden(isRepeat);
                    if (getAdListener(KsRewardAdProvider.this) != null) {
                        getPlayListener(KsRewardAdProvider.this).onPlayStart();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long time) {
                    LogUtils.info(getPositionKeyFor(KsRewardAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getCloseListenerAlt(KsRewardAdProvider.this) != null) {
                        // A skip to the end is forwarded as onSkippedVideo, a separate call from
                        // onVideoEnd.
                        getCallbackRef(KsRewardAdProvider.this).onSkippedVideo();
                    }
                }
            });
            // Playback is fixed to portrait because showLandscape is false.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            int soundMode = this.soundMode;
            // 0 leaves the SDK default; 1 mutes the video, any other value enables sound
            if (soundMode != 0) {
                playConfig.setVideoSoundEnable(!(soundMode == 1));
            }
            // putRule must run before showRewardVideoAd, because the start and error callbacks
            // remove this same cacheKey entry.
            AdActivityWrapper.getInstance().putRule(cacheKey, reportTags);
            rewardAd.showRewardVideoAd(activity, playConfig);
        }
    }

    /**
     * An AdListener receives the code and message wrapped in a ResultEntry. Any other listener
     * receives the argument-less onAdFailed, and a null listener makes this a no-op.
     */
    public void reportPlayError(int code, String msg) {
        if (listener != null) {
            if (listener instanceof AdListener) {
                ((AdListener) listener).onAdFailed(new ResultEntry(code, msg));
            } else {
                listener.onAdFailed();
            }
        }
    }

    /**
     * Stores the ad on the given instance and returns the same argument unchanged.
     */
    public static KsRewardVideoAd setRewardAd(KsRewardAdProvider kSRewardAdProvider, KsRewardVideoAd rewardAd) {
        kSRewardAdProvider.rewardAd = rewardAd;
        return rewardAd;
    }

    public static KsRewardVideoAd getRewardAd(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.rewardAd;
    }

    /**
     * These static accessors give the anonymous callbacks access to inherited fields. Despite
     * their names, every AdListener2 one returns listener, every AdPositionConfig one returns
     * positionConfig, and every String one except getCacheKey returns key.
     */
    public static AdListener2 getRewardListener(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static AdPositionConfig getPlayTracker(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.positionConfig;
    }

    public static AdListener2 getVideoListener(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static String getStepKey(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.key;
    }

    /**
     * Same behavior as forwardLoadError: both store the text through setErrorMessage.
     */
    public static void forwardErrorMessage(KsRewardAdProvider kSRewardAdProvider, String str) {
        kSRewardAdProvider.setErrorMessage(str);
    }

    public static AdListener2 getAdListener(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static AdPositionConfig getAdStatus(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.positionConfig;
    }

    public static AdListener2 getCallbackRef(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static String getLoadKey(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.key;
    }

    /**
     * The only String accessor that returns cacheKey rather than key.
     */
    public static String getCacheKey(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.cacheKey;
    }

    public static AdListener2 getCloseListener(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static AdListener2 getVerifyListener(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static String getVerifyKey(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.key;
    }

    public static AdListener2 getCloseTrackerAlt(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static AdListener2 getRewardVerifyListener(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static String getPositionKey(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.key;
    }

    public static AdListener2 getListenerRef(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    /**
     * Does nothing beyond notifyStatus, exactly like notifyAdFailed.
     */
    public static void notifyLoadStart(KsRewardAdProvider kSRewardAdProvider) {
        kSRewardAdProvider.notifyStatus();
    }

    public static AdPositionConfig getCloseTracker(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.positionConfig;
    }

    public static String getSlotId(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.key;
    }

    public static AdListener2 getCloseListenerAlt(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static AdPositionConfig getAdTracker(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.positionConfig;
    }

    public static String getClickKey(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.key;
    }

    public static String getPlayKey(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.key;
    }

    public static String getAdKeyPlay(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.key;
    }

    public static void forwardLoadError(KsRewardAdProvider kSRewardAdProvider, String str) {
        kSRewardAdProvider.setErrorMessage(str);
    }

    public static AdListener2 getListener(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static String getPositionKeyFor(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.key;
    }

    public static AdListener2 getAdCallback(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static AdListener2 getRewardCallback(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static AdListener2 getRewardTracker(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static String getRewardKey(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.key;
    }

    public static AdPositionConfig getAdTrackerAlt(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.positionConfig;
    }

    public static String getSlotKeyAlt(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.key;
    }

    public static AdListener2 getTrackerRef(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static AdListener2 getDismissListener(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    public static void notifyAdFailed(KsRewardAdProvider kSRewardAdProvider) {
        kSRewardAdProvider.notifyStatus();
    }

    /**
     * Play failures go to setPlayError, while load failures go to setErrorMessage.
     */
    public static void forwardPlayError(KsRewardAdProvider kSRewardAdProvider, String str) {
        kSRewardAdProvider.setPlayError(str);
    }

    public static AdListener2 getPlayListener(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }

    /**
     * Serves as the null check before onAdLoaded in the load callback; it returns the same
     * listener as getListener.
     */
    public static AdListener2 getPageListener(KsRewardAdProvider kSRewardAdProvider) {
        return kSRewardAdProvider.listener;
    }
}

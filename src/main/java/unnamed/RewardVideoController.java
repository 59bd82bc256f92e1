/*
 * Wraps a Pangle (TTAdSdk) rewarded video for the shared BaseAd flow. prepareReport requests the
 * ad; on load it stores the ad, builds one interaction listener and reports onAdLoaded. showAd
 * then attaches that listener, registers pageRules under pageRuleKey with AdActivityWrapper and
 * plays the ad on the given Activity. Playback callbacks are passed on to the AdListener2 held by
 * BaseAd, and rewardVerified limits onVerified to at most one call per controller. Playback
 * failures go through notifyFailure, which prefers the RewardAdListener error callback when that
 * listener type is present.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoController
        extends BaseAd {
    /**
     * Null until onRewardVideoAdLoad stores the loaded ad. showAd, getExtraInfo and the expiry
     * check in onVideoError all read this field, so none of them has an ad to work with before a
     * successful load.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Latch flipped by compareAndSet on the first valid reward, so repeated reward callbacks reach
     * onVerified only once. Nothing in this class resets it, so a controller verifies at most once
     * over its whole life.
     */
    public final AtomicBoolean rewardVerified = new AtomicBoolean(false);
    /**
     * Key under which showAd registers pageRules and under which onAdShow and onVideoError remove
     * them. Appending the position type and this object's hashCode keeps the keys of separate
     * controller instances apart.
     */
    public String pageRuleKey;
    /**
     * Single-entry rule list that showAd stores in AdActivityWrapper together with pageRuleKey.
     */
    public ArrayList<String> pageRules;
    /**
     * Built once per successful load and attached again in showAd before each show, so the ad
     * always reports to this controller's callbacks.
     */
    public TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    /**
     * Passes every argument to BaseAd first, then derives the rule key and rule list from the
     * position item. Loading starts only when prepareReport is called.
     */
    public RewardVideoController(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState adSlotState, String configKey) {
        super(context, controller, item, listener, adSlotState, configKey);
        this.pageRuleKey = (StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + hashCode());
        this.pageRules = new ArrayList<>();
        this.pageRules.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static and taking the controller explicitly, so the anonymous playback listener can call it.
     * A RewardAdListener receives the code and message wrapped in a ResultEntry. Any other
     * listener gets only onAdShowFailed, without details. A null listener means nothing is
     * reported.
     */
    public static void notifyFailure(RewardVideoController controller, int code, String message) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = controller.adListener;
        if (listener != null) {
            if (listener instanceof RewardAdListener) {
                ((RewardAdListener) listener).onAdShowError(new ResultEntry(code, message));
            } else {
                listener.onAdShowFailed();
            }
        }
        // elapsed-time trace; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reaches into the loaded ad by reflection. It reads one field, then a field of that value,
     * then invokes a method on the result and casts its return to JSONObject. It expects
     * rewardVideoAd to have been set by a load. It depends on the SDK's internal structure, which
     * is why it declares Throwable.
     */
    @Override
    public Object getExtraInfo()
            throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject rewardInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardInfo;
    }

    /**
     * Builds the slot with buildAdSlot, the same as prepareReport does, so the bidding token
     * describes the slot that would be loaded.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts an asynchronous load and returns at once. The outcome arrives only through the
     * callbacks below, so callers must wait for onAdLoaded before calling showAd.
     */
    @Override
    public void prepareReport() {
        long startTime = System.currentTimeMillis();
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtils.error(logTag, RewardVideoController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Releases this controller's resources before reporting, so the error report goes
                // out after the failed load has been cleaned up.
                release();
                // Reports the SDK code and message as one string built from both values.
                reportError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(logTag, RewardVideoController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
                // Stored before anything else, because the download listener, the interaction
                // listener and showAd all work from this field.
                rewardVideoAd = ad;
                // Hands the ad's media extra info to BaseAd's tracking-parameter handling.
                handleTrackingParams(ad.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AppDownloadReporter());
                // Every callback here reads BaseAd state such as adListener, positionConfig and
                // positionId at call time, not at creation time.
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(logTag, RewardVideoController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // positionConfig is updated only when a listener exists. onAdClosing fires
                        // before the enabled flag is refreshed, and onAdClosed fires after, so the
                        // listener sees both states.
                        if (adListener != null) {
                            adListener.onAdClosing();
                            positionConfig.setEnabled(AdActivityWrapper.getInstance().isRepeatedTouch());
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462550L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
                        AdActivityWrapper wrapper = AdActivityWrapper.getInstance();
                        // Removes the rule that showAd registered just before showing. Whether a
                        // rule was actually removed is recorded as the preset cache flag.
                        boolean pageRuleRemoved = wrapper.removePageRule(pageRuleKey);
                        positionConfig.setPresetCacheFlag(pageRuleRemoved);
                        wrapper = AdActivityWrapper.getInstance();
                        String deprecatedValue = positionConfig.getDeprecatedValue();
                        // The add-if-absent result becomes the hidden flag, so only the show that
                        // first adds this tag for the current value records true.
                        boolean tagAdded = wrapper.addTagIfAbsent(StringDecoder.decode(new byte[]{}, new byte[]{}), deprecatedValue);
                        positionConfig.setHidden(tagAdded);
                        if (adListener != null) {
                            // The listener is told about the show only after both positionConfig
                            // flags are set.
                            adListener.onAdShow();
                        }
                        // Falls back to an empty label when no slot state was supplied.
                        ContextSingleton.getInstance(application).onAdShown(slotState != null ? slotState.getLabel() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462550L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // The enabled flag is refreshed before onAdClicked, and only when a
                            // listener exists, in the same way as on close.
                            positionConfig.setEnabled(AdActivityWrapper.getInstance().isRepeatedTouch());
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462550L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long startTime = System.currentTimeMillis();
                        // All reward extras are read from the bundle before the branch, so they
                        // can be logged whatever the outcome.
                        int errorCode = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String errorMessage = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int rewardAmount = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float rewardScale = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardScale);
                        // An invalid reward reports onRewardError, and only to a RewardAdListener.
                        // Type 0 is logged and then verified. Any other type is verified directly.
                        // For example, on the first valid callback compareAndSet turns false into
                        // true and onVerified runs; on the second it returns false and nothing
                        // fires.
                        if (!isRewardValid) {
                            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                            if (adListener instanceof RewardAdListener) {
                                ((RewardAdListener) adListener).onRewardError(new ResultEntry(errorCode, errorMessage));
                            }
                        } else if (rewardType == 0) {
                            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount);
                            if (adListener != null && rewardVerified.compareAndSet(false, true)) {
                                adListener.onVerified();
                            }
                        } else if (adListener != null && rewardVerified.compareAndSet(false, true)) {
                            adListener.onVerified();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462550L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Deprecated SDK callback that only logs here. All reward handling happens in
                    // onRewardArrived.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
                        long startTime = System.currentTimeMillis();
                        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462550L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        // Passed on only when a listener exists; no positionConfig state changes
                        // on a skip.
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462550L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.info(logTag, RewardVideoController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        // Resets the ContextSingleton after completion, whether or not a listener
                        // exists.
                        ContextSingleton.getInstance(application).reset();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462550L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long startTime = System.currentTimeMillis();
                        // Removes the page rule first, because onAdShow may never run once the
                        // video fails.
                        AdActivityWrapper.getInstance().removePageRule(pageRuleKey);
                        LogUtils.info(logTag, RewardVideoController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
                        ContextSingleton.getInstance(application).reset();
                        // The ad counts as expired only if it exists and the current time is past
                        // its expiration timestamp. In that case a suffix is appended to the error
                        // detail.
                        boolean expired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        String errorDetail = StringDecoder.decode(new byte[]{}, new byte[]{}) + (expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "");
                        setErrorMessage(errorDetail);
                        // Reports failure with the fixed code -500 after the error message has
                        // been set, so callers reading the message see the detailed text.
                        notifyFailure(RewardVideoController.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462550L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before onAdLoaded, so a caller that shows the ad
                // straight from that callback already gets playback events.
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No-op apart from timing. Readiness is signalled at onRewardVideoAdLoad, not when the
            // video has been cached.
            @Override
            public void onRewardVideoCached() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Same as the overload above: the cached ad is not stored, because rewardVideoAd was
            // already set on load.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing if no ad has loaded or the activity is null, and no failure is reported in that
     * case. The rule is registered before showRewardVideoAd, so onAdShow can find and remove it.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        TTRewardVideoAd ad = this.rewardVideoAd;
        if ((ad != null) && (activity != null)) {
            ad.setRewardAdInteractionListener(interactionListener);
            AdActivityWrapper.getInstance().putRule(pageRuleKey, pageRules);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true: this controller's ad may be held and shown later, not only right after loading.
     */
    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}

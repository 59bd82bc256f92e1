/*
 * Wraps one full-screen video ad from the openadsdk library in the BaseAd lifecycle. prepareReport
 * builds an AdSlot with createAdSlot and asks the native loader for an ad; the load result comes
 * back later through an anonymous listener. On success that listener stores the ad in
 * fullScreenVideoAd and builds interactionListener, which passes show, click, close, completion
 * and skip events to the AdListener2 and to ContextSingleton. showAd plays the stored ad on an
 * activity, so it only does something after a load has succeeded. The public static accessors read
 * inherited fields on behalf of the anonymous callbacks, and getBidToken and getExtraInfo reuse
 * the same slot shape and ad object.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Inherits codeId, positionId, logTag, adMarkup, adConfig, adListener and appContext from BaseAd.
 * This class adds only the loaded ad and its interaction listener.
 */
public class FullScreenVideoAd2 extends BaseAd {

    /**
     * Null until onFullScreenVideoAdLoad assigns it, and nothing in this class clears it again.
     * showAd checks it for null, but getExtraInfo reflects on it directly. A later successful load
     * replaces the previous ad.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Rebuilt on each successful load and attached to the ad straight away. showAd attaches it
     * again before playing, so this field must hold the listener that matches the current ad.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Every argument goes straight to BaseAd. Both fields above start null and are only filled
     * once a load succeeds.
     */
    public FullScreenVideoAd2(
            Context context,
            BaseAdController controller,
            PositionConfigBean.PositionConfigItem adPositionInfo,
            AdListener2 adListener,
            AdSlotState adConfig,
            String bidRuleMarkup) {
        super(context, controller, adPositionInfo, adListener, adConfig, bidRuleMarkup);
    }

    /**
     * Returns AdSourceType.FULL_VIDEO on every call. The timing lines around it do not change the
     * result.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType show = AdSourceType.FULL_VIDEO;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return show;
    }

    /**
     * Does nothing if no ad has loaded yet or the activity is null, and it reports nothing to the
     * listener in that case. Otherwise it attaches a fresh AppDownloadReporter and the stored
     * interaction listener to the ad before asking the SDK to show it.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadReporter());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad under the library's GAME_GIFT_BONUS scene constant, and passes null for
            // the custom scene string.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
    }

    /**
     * Builds the slot request from the inherited codeId. It asks for a 500 by 500 express view
     * size, turns deep links on and passes orientation 1. prepareReport and getBidToken both call
     * it, so the load request and the bidding token describe the same slot. It returns a new
     * AdSlot on every call.
     */
    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the slot without a
        // withBid payload. Only a non-empty adMarkup turns the request into a bid-based load.
        if(!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The base class adds its own slot settings here, after the fixed settings and before
        // build(). The AdSlot captures whatever the builder holds when build() runs, so anything
        // added later would be lost.
        applySlotParams(builder);
        AdSlot build = builder.build();
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return build;
    }

    /**
     * Starts an asynchronous load and returns as soon as the request is handed to the TTAdNative
     * instance from createAdNative2. Success, failure and caching are reported later through the
     * anonymous FullScreenVideoAdListener, which holds the outer instance through
     * FullScreenVideoAd2.this.
     */
    @Override
    public void prepareReport() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Load failure path. It logs the error, closes this ad through dismissAd, and then
            // reports the failure to the base class with onLoadFailed. The reason string joins the
            // numeric code, a decoded string and the SDK message.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The unqualified toString() here resolves to the anonymous listener's own method,
                // so the logged text starts with the listener object rather than with the outer
                // ad. The rest of the message appends position id, code id, error code and
                // message, joined by decoded strings.
                AdLog.error(getErrorLogTag(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorPositionId(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorCodeId(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Runs closeAd before notifyLoadFailed, so the base class has already torn down
                // this ad when it handles the failure.
                FullScreenVideoAd2.dismissAd(FullScreenVideoAd2.this);
                FullScreenVideoAd2.notifyLoadFailed(FullScreenVideoAd2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long endTime = System.currentTimeMillis();
                long l = endTime - startTime;
                long threshold = 1714467462548L;
                if (l > threshold) {
                    String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(l + suffix);
                }
            }

            // Success path. It stores the ad, passes its media extra info to handleTrackingParams,
            // attaches a download reporter, builds and attaches the interaction listener, and only
            // then fires onAdLoaded. Because of that order, a show triggered from inside
            // onAdLoaded already finds the ad and its listener in place.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                AdLog.info(getLoadLogTag(FullScreenVideoAd2.this),
                        toString() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(FullScreenVideoAd2.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoAd2.this));
                // Must be assigned first, because every following step and any later showAd or
                // getExtraInfo call reads the ad through this field.
                fullScreenVideoAd = ad;
                // Hands the SDK's media extra info for this ad to the base class before any
                // listener is notified, so that data is stored before onAdLoaded fires.
                handleTrackingParams(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadReporter());
                // Each callback reads the listener, config and context fields freshly through the
                // static accessors when it fires, not when it is built here. Changes to those
                // inherited fields between load and show are therefore seen.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(getShowLogTag(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowPositionId(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowCodeId(FullScreenVideoAd2.this)
                        );
                        if (getAdListenerForShowCheck(FullScreenVideoAd2.this) != null) {
                            getAdListenerForShowCall(FullScreenVideoAd2.this).onAdShowed();
                        }
                        // Records the slot label as shown. When adConfig is null it passes ""
                        // instead of reading getLabel. The null check and the label read go
                        // through two accessors that both return the same adConfig field.
                        ContextSingleton.getInstance(getAppContext(FullScreenVideoAd2.this)).markShown(getAdConfigForShow(FullScreenVideoAd2.this) != null ? getAdConfig(FullScreenVideoAd2.this).getLabel() : "");
                        long endTime = System.currentTimeMillis();
                        long l = endTime - startTime;
                        long threshold = 1714467462493L;
                        if (l > threshold) {
                            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(l + suffix);
                        }
                    }

                    // Logs the click and forwards it as onAdClicked. Nothing happens beyond the
                    // log when no listener is set.
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(getClickLogTag(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForClick(FullScreenVideoAd2.this) != null) {
                            getAdListenerForClickCall(FullScreenVideoAd2.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        long l = endTime - startTime;
                        long threshold = 1714467462493L;
                        if (l > threshold) {
                            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(l + suffix);
                        }
                    }

                    // Fires onAdClosing and then onAdClosed, in that order, under a single null
                    // check. Both accessors return the same adListener field.
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(getCloseLogTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForShow(FullScreenVideoAd2.this) != null) {
                            getAdListener(FullScreenVideoAd2.this).onAdClosing();
                            getAdListenerForClosed(FullScreenVideoAd2.this).onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        long l = endTime - startTime;
                        long threshold = 1714467462493L;
                        if (l > threshold) {
                            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(l + suffix);
                        }
                    }

                    // Sends onVideoFinished to the listener if one is set. It then resets the
                    // shared ContextSingleton state even when no listener is set.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(getCompleteLogTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForCompleteCheck(FullScreenVideoAd2.this) != null) {
                            getAdListenerForClose(FullScreenVideoAd2.this).onVideoFinished();
                        }
                        // The reset happens only on completion. Skips and closes leave the state
                        // recorded by markShown in place.
                        ContextSingleton.getInstance(getAppContextForComplete(FullScreenVideoAd2.this)).reset();
                        long endTime = System.currentTimeMillis();
                        long l = endTime - startTime;
                        long threshold = 1714467462493L;
                        if (l > threshold) {
                            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(l + suffix);
                        }
                    }

                    // Forwards the skip as onSkippedVideo and does not touch ContextSingleton.
                    // Completion therefore resets the shared state and a skip does not.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        AdLog.info(getSkipLogTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForSkip(FullScreenVideoAd2.this) != null) {
                            getAdListenerForComplete(FullScreenVideoAd2.this).onSkippedVideo();
                        }
                        long endTime = System.currentTimeMillis();
                        long l = endTime - startTime;
                        long threshold = 1714467462493L;
                        if (l > threshold) {
                            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(l + suffix);
                        }
                    }
                };
                // Attached here as well as in showAd, so the ad has its callbacks even if it is
                // shown some other way after loading.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // The load notification comes last, after the ad, tracking data and listener are
                // all set up.
                if (getAdListenerForLoad(FullScreenVideoAd2.this) != null) {
                    getAdListenerForLoaded(FullScreenVideoAd2.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long l = endTime - startTime;
                long threshold = 1714467462548L;
                if (l > threshold) {
                    String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(l + suffix);
                }
            }

            // Caching only logs here; no listener is notified and the stored ad stays as it is.
            // The toString() again belongs to the anonymous listener.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                AdLog.info(getCacheLogTag(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long l = endTime - startTime;
                long threshold = 1714467462548L;
                if (l > threshold) {
                    String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(l + suffix);
                }

            }

            // This overload receives the cached ad but ignores it, apart from the timing lines.
            // The field keeps the instance delivered by onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long l = endTime - startTime;
                long threshold = 1714467462548L;
                if (l > threshold) {
                    String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(l + suffix);
                }

            }
        });
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }

    }

    /**
     * Returns true on every call, whatever the load state.
     */
    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return true;
    }

    /**
     * Reads two nested fields of the loaded ad by reflection, calls a no-argument method on the
     * inner object and casts the result to JSONObject. The field and method names come from
     * StringDecoder at run time. A missing field or method, or a result that is not a JSONObject,
     * is thrown to the caller, which the declared Throwable lets through.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks two nested fields of the loaded SDK ad object and invokes a method returning its JSON.
        JSONObject extraInfo = (ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return extraInfo;
    }

    /**
     * Builds a new slot through createAdSlot, so the token uses the current codeId, adMarkup and
     * base slot settings. It then asks the SDK's ad manager for a bidding token, passing true and
     * 8 as given. No ad needs to be loaded for this call.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return biddingToken;
    }

    /**
     * Returns the inherited codeId at the moment of the call. The onAdShow callback uses it for
     * its log line.
     */
    public static String getShowCodeId(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.codeId;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns the inherited logTag. It tags the show log in onAdShow.
     */
    public static String getShowLogTag(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.logTag;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns the inherited positionId for the show log in onAdShow.
     */
    public static String getShowPositionId(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.positionId;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Reads adListener. Despite the name, only onAdClose uses it, as the null check before
     * onAdClosing and onAdClosed.
     */
    public static AdListener2 getAdListenerForShow(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Reads adListener for the null check in onAdShow. getAdListenerForShowCall reads the field a
     * second time for the actual call.
     */
    public static AdListener2 getAdListenerForShowCheck(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Reads adConfig so onAdShow can choose between the config label and "".
     */
    public static AdSlotState getAdConfigForShow(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdSlotState result = fullScreenVideoAd2.adConfig;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Reads adListener again for the onAdShowed call itself, after getAdListenerForShowCheck has
     * found it non-null.
     */
    public static AdListener2 getAdListenerForShowCall(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns logTag for the log line in the no-argument onFullScreenVideoCached callback.
     */
    public static String getCacheLogTag(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.logTag;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Reads adListener for the null check that guards onAdLoaded in the success path.
     */
    public static AdListener2 getAdListenerForLoad(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns positionId for the error log written in onError.
     */
    public static String getErrorPositionId(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.positionId;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns codeId for the error log written in onError.
     */
    public static String getErrorCodeId(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.codeId;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns positionId for the success log in onFullScreenVideoAdLoad.
     */
    public static String getPositionId(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.positionId;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns logTag for the completion log in onVideoComplete.
     */
    public static String getCompleteLogTag(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.logTag;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Reads adListener for the null check in onVideoComplete. The matching call goes through
     * getAdListenerForClose.
     */
    public static AdListener2 getAdListenerForCompleteCheck(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns the inherited Application that onAdShow passes to ContextSingleton.getInstance
     * before markShown.
     */
    public static Application getAppContext(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        Application result = fullScreenVideoAd2.appContext;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Reads adListener for the onAdClosed call, which comes second in onAdClose.
     */
    public static AdListener2 getAdListenerForClosed(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Reads adConfig a second time, after getAdConfigForShow found it non-null, to fetch the label
     * that markShown records.
     */
    public static AdSlotState getAdConfig(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdSlotState result = fullScreenVideoAd2.adConfig;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Reads adListener for the onAdLoaded call at the end of the success path.
     */
    public static AdListener2 getAdListenerForLoaded(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Reads adListener for the null check in onAdVideoBarClick.
     */
    public static AdListener2 getAdListenerForClick(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Reads adListener for the onAdClicked call in onAdVideoBarClick.
     */
    public static AdListener2 getAdListenerForClickCall(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns logTag for the close log in onAdClose.
     */
    public static String getCloseLogTag(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.logTag;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns the same Application field as getAppContext. onVideoComplete uses it to reach the
     * ContextSingleton that it resets.
     */
    public static Application getAppContextForComplete(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        Application result = fullScreenVideoAd2.appContext;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns logTag for the skip log in onSkippedVideo.
     */
    public static String getSkipLogTag(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.logTag;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Reads adListener for the null check in onSkippedVideo.
     */
    public static AdListener2 getAdListenerForSkip(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Despite the name, it supplies the listener for the onSkippedVideo call. It reads the same
     * adListener field as the other listener accessors.
     */
    public static AdListener2 getAdListenerForComplete(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Calls the inherited closeAd. In this class it runs only from onError, before the failure is
     * reported.
     */
    public static void dismissAd(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAd2.closeAd();
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
    }

    /**
     * Reads adListener for onAdClosing, the first of the two close notifications in onAdClose.
     */
    public static AdListener2 getAdListener(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns logTag for the success log in onFullScreenVideoAdLoad.
     */
    public static String getLoadLogTag(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.logTag;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns codeId for the success log in onFullScreenVideoAdLoad.
     */
    public static String getCodeId(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.codeId;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Despite the name, it supplies the listener for onVideoFinished in onVideoComplete, after
     * getAdListenerForCompleteCheck found it non-null.
     */
    public static AdListener2 getAdListenerForClose(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAd2.adListener;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns logTag for the click log in onAdVideoBarClick.
     */
    public static String getClickLogTag(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.logTag;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Returns logTag for the error log in onError.
     */
    public static String getErrorLogTag(final FullScreenVideoAd2 fullScreenVideoAd2) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAd2.logTag;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
        return result;
    }

    /**
     * Passes the reason to the inherited onLoadFailed. onError calls it with the error code and
     * message after dismissAd has run.
     */
    public static void notifyLoadFailed(final FullScreenVideoAd2 fullScreenVideoAd2, String reason) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAd2.onLoadFailed(reason);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        long threshold = 1714467462515L;
        if (l > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + suffix);
        }
    }

}

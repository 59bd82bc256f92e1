/*
 * Adapts a TTAdSdk full-screen video ad to the BaseAd contract: it builds an AdSlot, can fetch a
 * bidding token for that slot, loads the ad, and later shows it in an Activity. prepareReport
 * starts the load, and its callbacks store the loaded ad and a new interaction listener in the two
 * public fields. showAd attaches that stored listener again before display, and it does nothing
 * until fullScreenAd has been set, which in this class happens only in the load callback. Load,
 * show, click, skip, completion and close events are logged and passed on to the inherited
 * adListener; show and completion also update the ContextSingleton for the application. The static
 * accessors let the anonymous callbacks read inherited fields (tag, codeId, positionId,
 * adListener, adSlotState, application) and reach the two failure handlers.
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
 * Full-screen video ad loaded through the TTAdSdk.
 * Every method measures its own run time and prints it only past a threshold that is never reached in practice.
 */
public class TtFullScreenVideoAdapter extends BaseAd {
    /**
     * Null until onFullScreenVideoAdLoad assigns it. showAd checks it for null before use, and
     * getExtraInfo reads it through reflection, so getExtraInfo needs a successful load first.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Assigned in the load callback right after fullScreenAd, in the same expression that
     * registers it with the SDK. showAd registers this same object again before showing, so the
     * callbacks below stay in effect for the display.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go unchanged to BaseAd; adListener, adSlotState, tag, codeId, positionId,
     * adMarkup and application, which the methods below read, are inherited rather than declared
     * in this class.
     */
    public TtFullScreenVideoAdapter(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, listener, adSlotState, str);
    }

    /**
     * Returns the inherited adListener; onAdClose calls reset through it. Every listener accessor
     * in this class (getLoadListener, getLoadedListener, getCompleteListener, getShowListener and
     * the rest) reads this same single field, so a null check through one accessor and the call
     * made through another refer to the same listener.
     */
    public static AdListener2 getCloseListener(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited codeId, the same value buildAdSlot passes to setCodeId, so the load
     * log names the slot that was requested; getShowCodeId and getErrorCodeId read the same field
     * for the show and error logs.
     */
    public static String getCodeId(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Used only as the null guard before onAdLoaded in the load callback; the call itself goes
     * through getLoadedListener.
     */
    public static AdListener2 getLoadListener(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited tag used as the AdLog tag. Each tag accessor here (load, show, close,
     * cache, skip, click, error, complete) returns this one field, so every event of an adapter is
     * logged under a single tag.
     */
    public static String getLoadTag(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the Application passed to ContextSingleton.getInstance in onAdShow; getAppContext
     * returns the same field for onVideoComplete, so both callbacks pass the same Application.
     */
    public static Application getApplication(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        Application application = adapter.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static String getShowTag(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCloseTag(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called in onVideoComplete to deliver onVideoComplete, after getCompleteCallback has checked
     * the same field for null.
     */
    public static AdListener2 getCompleteListener(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Delivers onAdLoaded once the loaded ad and its interaction listener have been stored.
     */
    public static AdListener2 getLoadedListener(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId, which goes into the load log line; getShowExtra and getErrorExtra return
     * the same field for the show and error logs.
     */
    public static String getLoadExtra(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * May return null. onAdShow checks adSlotState through getBidderRef first and calls getLabel
     * through this accessor only when it is non-null.
     */
    public static AdSlotState getBidder(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdSlotState state = adapter.adSlotState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public static String getCacheTag(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getSkipTag(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null guard in onAdClose; the reset and onAdClosed calls that follow go through
     * getCloseListener and getAdCloseListener.
     */
    public static AdListener2 getDismissCallback(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getSkipCallback(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickTag(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getErrorTag(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static Application getAppContext(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        Application application = adapter.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdListener2 getSkipListener(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickCallback(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowCodeId(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Forwards to the inherited handleLoadFailure. In onError it runs before reportError, so the
     * base handles the failure before the message is recorded.
     */
    public static void dismissAd(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowExtra(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener2 getAdCloseListener(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getErrorExtra(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener2 getShowCallback(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getShowListener(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCompleteTag(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getErrorCodeId(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Forwards the message to recordLoadFailure. onError builds that message from the integer
     * error code and the SDK message joined by a separator string.
     */
    public static void reportError(TtFullScreenVideoAdapter adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.recordLoadFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSlotState getBidderRef(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdSlotState state = adapter.adSlotState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public static AdListener2 getCompleteCallback(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickListener(TtFullScreenVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds the request slot that both getBidToken and prepareReport use, so bidding and loading
     * ask for the same code id, the fixed 500 by 500 express size, deep-link support and
     * orientation 1.
     */
    public final AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();
        AdSlot.Builder acceptedSize = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so a missing
        // markup leaves the slot without withBid, and any non-empty markup is attached as the bid
        // response.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            acceptedSize.withBid(this.adMarkup);
        }
        // Runs after the fixed settings and before build, so anything applySlotParams sets on the
        // builder replaces the values chosen above.
        applySlotParams(acceptedSize);
        AdSlot slot = acceptedSize.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        // A fresh AdSlot is built on every call, so the token reflects the current codeId and
        // adMarkup; the true and 8 arguments are passed to getBiddingToken unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void prepareReport() {
        long start = System.currentTimeMillis();
        // Returns right after handing the slot and listener to loadFullScreenVideoAd; the outcome
        // reaches this adapter only through the listener's callbacks below.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            public void onError(int i, String str) {
                long start = System.currentTimeMillis();
                // Inside the anonymous listener, an unqualified toString() resolves to the
                // listener object itself, not to the adapter, so the log line starts with the
                // listener's identity.
                AdLog.error(getErrorTag(TtFullScreenVideoAdapter.this), toString() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getErrorExtra(TtFullScreenVideoAdapter.this) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getErrorCodeId(TtFullScreenVideoAdapter.this) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + i + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + str);
                // Failure handling runs in two steps, handleLoadFailure first and then
                // recordLoadFailure with the combined code and message; the load listener is not
                // called on this path.
                dismissAd(TtFullScreenVideoAdapter.this);
                reportError(TtFullScreenVideoAdapter.this, i + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467462518L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long start = System.currentTimeMillis();
                AdLog.info(getLoadTag(TtFullScreenVideoAdapter.this), toString() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getLoadExtra(TtFullScreenVideoAdapter.this) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getCodeId(TtFullScreenVideoAdapter.this));
                // Stored before anything else so that handleTrackingParams, the listener
                // registration and any showAd triggered from onAdLoaded all see the new ad.
                TtFullScreenVideoAdapter.this.fullScreenAd = tTFullScreenVideoAd;
                // Hands the SDK's media extra info from the loaded ad to the base class before
                // listeners are told the load finished.
                TtFullScreenVideoAdapter.this.handleTrackingParams(tTFullScreenVideoAd.getMediaExtraInfo());
                // A new AppDownloadReporter is attached here and another new one in showAd, so
                // each display gets its own reporter.
                TtFullScreenVideoAdapter.this.fullScreenAd.setDownloadListener(new AppDownloadReporter());
                // The assignment inside the argument both keeps the listener in the field and
                // registers it, which lets showAd register the identical object later.
                TtFullScreenVideoAdapter.this.fullScreenAd.setFullScreenVideoAdInteractionListener(TtFullScreenVideoAdapter.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        AdLog.info(getCloseTag(TtFullScreenVideoAdapter.this), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        // Only when a listener exists, reset is called before onAdClosed, so the
                        // listener is reset before it handles the close.
                        if (getDismissCallback(TtFullScreenVideoAdapter.this) != null) {
                            getCloseListener(TtFullScreenVideoAdapter.this).reset();
                            getAdCloseListener(TtFullScreenVideoAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1714467462547L) {
                            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        AdLog.info(getShowTag(TtFullScreenVideoAdapter.this), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getShowExtra(TtFullScreenVideoAdapter.this) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getShowCodeId(TtFullScreenVideoAdapter.this));
                        // getShowCallback only guards; onAdShow is delivered through
                        // getShowListener, which reads the same field.
                        if (getShowCallback(TtFullScreenVideoAdapter.this) != null) {
                            getShowListener(TtFullScreenVideoAdapter.this).onAdShow();
                        }
                        // The label comes from adSlotState when it is present, otherwise an empty
                        // label is set; for example, with no adSlotState the singleton still gets
                        // setLabel called, just with an empty string.
                        ContextSingleton.getInstance(getApplication(TtFullScreenVideoAdapter.this)).setLabel(getBidderRef(TtFullScreenVideoAdapter.this) != null ? getBidder(TtFullScreenVideoAdapter.this).getLabel() : "");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1714467462547L) {
                            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        AdLog.info(getClickTag(TtFullScreenVideoAdapter.this), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        // Video bar clicks are the only click events forwarded, and they reach the
                        // listener as onAdClicked.
                        if (getClickCallback(TtFullScreenVideoAdapter.this) != null) {
                            getClickListener(TtFullScreenVideoAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1714467462547L) {
                            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        AdLog.info(getSkipTag(TtFullScreenVideoAdapter.this), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        // A skip is forwarded as onSkippedVideo; no close or completion is sent
                        // from here.
                        if (getSkipCallback(TtFullScreenVideoAdapter.this) != null) {
                            getSkipListener(TtFullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1714467462547L) {
                            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        AdLog.info(getCompleteTag(TtFullScreenVideoAdapter.this), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (getCompleteCallback(TtFullScreenVideoAdapter.this) != null) {
                            getCompleteListener(TtFullScreenVideoAdapter.this).onVideoComplete();
                        }
                        // Runs whether or not a listener is present and after it has been
                        // notified, so the singleton is reset on every completed video.
                        ContextSingleton.getInstance(getAppContext(TtFullScreenVideoAdapter.this)).reset();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1714467462547L) {
                            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // onAdLoaded is sent only after fullScreenAd and interactionListener are both
                // stored, so a listener that calls showAd at once finds the ad ready.
                if (getLoadListener(TtFullScreenVideoAdapter.this) != null) {
                    getLoadedListener(TtFullScreenVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467462518L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the ad does nothing besides timing; only the no-argument
            // overload below writes a log line.
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467462518L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                // Only logs; caching does not notify adListener or change any field.
                AdLog.info(getCacheTag(TtFullScreenVideoAdapter.this), toString() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467462518L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the extra info JSON out of the SDK ad object by reflection
    @Override
    public Object getExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // Three reflective steps run in order: read a named field of fullScreenAd, read a named
        // field of that result, then call a named no-argument method on it. Assigning the result
        // to JSONObject throws ClassCastException if the method returns another type, and any
        // reflection failure propagates through the declared Throwable.
        JSONObject extraInfo = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenAd).field(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).get()).field(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).get()).method(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // This adapter reports AdSourceType.REWARD_VIDEO to the base class and callers, with
        // nothing else from the ad affecting the value.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // With no loaded ad or a null activity nothing happens and no callback fires, so the
        // caller gets no signal from this method.
        if (this.fullScreenAd != null && activity != null) {
            this.fullScreenAd.setDownloadListener(new AppDownloadReporter());
            // Registers the listener built at load time again, so close, show, click, skip and
            // completion still reach adListener during this display.
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // The ad is shown for the GAME_GIFT_BONUS scene, with null passed as the third
            // argument.
            this.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462535L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Returns true in every case, so the base class may treat this ad type as cacheable
        // regardless of load state.
        return true;
    }
}

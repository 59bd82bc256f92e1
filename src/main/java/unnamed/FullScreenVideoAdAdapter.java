/*
 * Loads and shows a full-screen video ad through TTAdSdk, and passes the SDK's load, show, click,
 * skip, completion and close events on to the listener and slot state given to the base class.
 * prepareReport starts an asynchronous load. On success the callback stores the SDK ad in
 * fullScreenVideoAd, builds and attaches interactionListener, and notifies adListener. On failure
 * it runs onLoadFailed and then handleLoadError. showAd does nothing until a load has succeeded,
 * and destroy clears the ad reference so that later shows do nothing. The static getters give the
 * anonymous callbacks access to inherited fields, and several of them return the same field under
 * different names.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Full-screen video ad loaded and shown through TTAdSdk.
 * Every member measures its own run time and prints it only when it exceeds an implausibly large threshold.
 */
public class FullScreenVideoAdAdapter extends BaseAd {
    /**
     * Holds the ad delivered by the most recent successful load. It stays null before any load
     * succeeds and after destroy, and showAd checks it for null before using it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built anew in each successful load callback and attached to the SDK ad there. showAd
     * attaches it again before showing, so the same callbacks stay in effect even if the SDK ad
     * lost its earlier listener.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to BaseAd. Nothing is requested from the SDK until
     * prepareReport is called.
     */
    public FullScreenVideoAdAdapter(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener, adSlotState, str);
    }

    // Reads the ad's extra JSON through reflection on SDK internals.
    @Override
    public Object getExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a field of the SDK ad object, then a field of that value, then calls a no-argument
        // method on the result and casts it to JSONObject. Every name comes from StringDecoder, so
        // the chain depends on the SDK class's internal layout. A missing member or a value that
        // is not a JSONObject raises an exception, and the method's throws clause passes it on to
        // the caller.
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long end = System.currentTimeMillis() - start;
        // The elapsed milliseconds are compared with a fixed constant and, when larger, printed
        // with a decoded suffix. The same block ends most methods below and never changes what a
        // method returns.
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Base cleanup runs first. The ad reference is dropped afterwards, so the base class can
        // still reach this adapter's state while it tears down.
        super.destroy();
        if (fullScreenVideoAd != null) {
            // With the reference cleared, showAd's null guard turns later show requests into
            // no-ops. interactionListener is left in place.
            fullScreenVideoAd = null;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        // The token is built from buildAdSlot, the same slot description that prepareReport loads
        // with, so the bid and the later load describe the same placement. The boolean and the 8
        // are passed straight to getBiddingToken.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
    @Override
    public void prepareReport() {
        long start = System.currentTimeMillis();
        // The load is asynchronous: this call only submits the request and returns. Exactly one of
        // onError or onFullScreenVideoAdLoad later reports the outcome, and the cached callbacks
        // may follow a success.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long start = System.currentTimeMillis();
                // toString() here is called unqualified inside the anonymous listener, so it
                // prints the listener object rather than the adapter. Each log line pairs the
                // adapter's detail and source id with the SDK error code and message.
                LogUtils.error(getLogTag(FullScreenVideoAdAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdAdapter.getErrorDetail(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdAdapter.getErrorSource(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // onLoadFailed runs before the error is handed to handleLoadError, so base-class
                // load state is reset before the failure is reported.
                FullScreenVideoAdAdapter.resetAd(FullScreenVideoAdAdapter.this);
                // The message joins the code, a decoded separator and the SDK text. For example,
                // code 20001 with text "no fill" gives "20001", the separator, then "no fill".
                FullScreenVideoAdAdapter.reportLoadError(FullScreenVideoAdAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long end = System.currentTimeMillis() - start;
                if (end > 1714467462538L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long start = System.currentTimeMillis();
                LogUtils.info(getLoadTag(FullScreenVideoAdAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdAdapter.getLoadDetail(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdAdapter.getLoadSourceId(FullScreenVideoAdAdapter.this));
                // Stored first, because the statements that follow, and later showAd, read the ad
                // through this field.
                FullScreenVideoAdAdapter.this.fullScreenVideoAd = tTFullScreenVideoAd;
                // Passes the SDK's media extra info to the base class's tracking handler before
                // any listener is attached.
                FullScreenVideoAdAdapter.this.handleTrackingParams(tTFullScreenVideoAd.getMediaExtraInfo());
                // A fresh AppDownloadReporter is attached here and attached again in showAd.
                FullScreenVideoAdAdapter.this.fullScreenVideoAd.setDownloadListener(new AppDownloadReporter());
                // Each event handler below logs, forwards to adListener only when that field is
                // non-null, and ends with the same timing block.
                FullScreenVideoAdAdapter.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(FullScreenVideoAdAdapter.getCloseLogTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The null check and both calls go through getters that read the same
                        // adListener field. beforeAdClosed is always sent before onAdClosed.
                        if (FullScreenVideoAdAdapter.getPendingCloseListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getCloseHandler(FullScreenVideoAdAdapter.this).beforeAdClosed();
                            FullScreenVideoAdAdapter.getCloseListener(FullScreenVideoAdAdapter.this).onAdClosed();
                        }
                        long end = System.currentTimeMillis() - start;
                        if (end > 1714467462518L) {
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        // The log carries the adapter's detail and its source id, which is read
                        // here under the name getShowExtra.
                        LogUtils.info(FullScreenVideoAdAdapter.getShowTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdAdapter.getShowDetail(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdAdapter.getShowExtra(FullScreenVideoAdAdapter.this));
                        // onAdShowed is forwarded only when adListener is set. The show is
                        // recorded in the next step either way.
                        if (FullScreenVideoAdAdapter.getShowCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getShowHandler(FullScreenVideoAdAdapter.this).onAdShowed();
                        }
                        // Records the show in the application-wide ContextSingleton. The label
                        // comes from adCallback, or is the empty string when adCallback is null. A
                        // recorded show is cleared only by the reset in onVideoComplete.
                        ContextSingleton.getInstance(FullScreenVideoAdAdapter.getShowApplication(FullScreenVideoAdAdapter.this)).recordShow(FullScreenVideoAdAdapter.getRewardCallbackCheck(FullScreenVideoAdAdapter.this) != null ? FullScreenVideoAdAdapter.getRewardCallback(FullScreenVideoAdAdapter.this).getLabel() : "");
                        long end = System.currentTimeMillis() - start;
                        if (end > 1714467462518L) {
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(FullScreenVideoAdAdapter.getClickTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A click on the video bar is forwarded as onAdClicked. No other click
                        // path is handled here.
                        if (FullScreenVideoAdAdapter.getClickCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getClickListener(FullScreenVideoAdAdapter.this).onAdClicked();
                        }
                        long end = System.currentTimeMillis() - start;
                        if (end > 1714467462518L) {
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(FullScreenVideoAdAdapter.getSkipTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A skip is forwarded as onSkippedVideo and does not reset the
                        // ContextSingleton, unlike completion.
                        if (FullScreenVideoAdAdapter.getSkipCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getSkipListener(FullScreenVideoAdAdapter.this).onSkippedVideo();
                        }
                        long end = System.currentTimeMillis() - start;
                        if (end > 1714467462518L) {
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(FullScreenVideoAdAdapter.getVideoCompleteTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // onVideoFinish is forwarded only when adListener is set. The reset on the
                        // next step runs either way.
                        if (FullScreenVideoAdAdapter.getVideoCompleteCheck(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getVideoCompleteListener(FullScreenVideoAdAdapter.this).onVideoFinish();
                        }
                        // Clears the state that onAdShow recorded. A video that is skipped or
                        // closed without completing leaves that state recorded.
                        ContextSingleton.getInstance(FullScreenVideoAdAdapter.getVideoCompleteApplication(FullScreenVideoAdAdapter.this)).reset();
                        long end = System.currentTimeMillis() - start;
                        if (end > 1714467462518L) {
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaching the listener before notifying onAdLoaded means any show that the
                // loaded notice triggers already has its event handlers in place.
                FullScreenVideoAdAdapter.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdAdapter.this.interactionListener);
                // The check and the call read the same adListener field under two names. Without a
                // listener, the load succeeds silently and the ad simply waits in
                // fullScreenVideoAd.
                if (FullScreenVideoAdAdapter.getLoadListener(FullScreenVideoAdAdapter.this) != null) {
                    FullScreenVideoAdAdapter.getLoadedListener(FullScreenVideoAdAdapter.this).onAdLoaded();
                }
                long end = System.currentTimeMillis() - start;
                if (end > 1714467462538L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                // Ignores the cached ad object it receives. fullScreenVideoAd, set in the load
                // callback, remains the reference used for showing.
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis() - start;
                if (end > 1714467462538L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                // Only logs that caching finished, using the listener's own toString. Readiness is
                // not reported to adListener.
                LogUtils.info(FullScreenVideoAdAdapter.getCachedTag(FullScreenVideoAdAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis() - start;
                if (end > 1714467462538L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The time measured here covers only submitting the request, not the asynchronous load.
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns self.adListener. onAdClose calls onAdClosed on it after getPendingCloseListener has
     * checked the same field for null.
     */
    public static AdListener2 getCloseListener(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdListener2 l = self.adListener;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.logTag, which onError uses as the tag for its error log.
     */
    public static String getLogTag(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.logTag;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adListener. The load callback checks it for null before getLoadedListener
     * fetches it again for onAdLoaded.
     */
    public static AdListener2 getLoadListener(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdListener2 l = self.adListener;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adDetail, which is included in the load-success log line.
     */
    public static String getLoadDetail(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.adDetail;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.logTag for the video-bar click log.
     */
    public static String getClickTag(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.logTag;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adDetail, which is included in the show log line.
     */
    public static String getShowDetail(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.adDetail;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adListener. It serves only as the null check that guards both close
     * notifications.
     */
    public static AdListener2 getPendingCloseListener(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdListener2 l = self.adListener;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adListener, the object that receives onAdLoaded.
     */
    public static AdListener2 getLoadedListener(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdListener2 l = self.adListener;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.application, used to look up the ContextSingleton that onVideoComplete resets.
     */
    public static Application getVideoCompleteApplication(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        Application l = self.application;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.logTag for the no-argument cached log.
     */
    public static String getCachedTag(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.logTag;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.sourceId, which ends the load-success log line.
     */
    public static String getLoadSourceId(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.sourceId;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.application, used to look up the ContextSingleton in which onAdShow records the
     * show. It is the same field read by getVideoCompleteApplication, so both events reach the
     * same instance.
     */
    public static Application getShowApplication(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        Application l = self.application;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.logTag for the load-success log.
     */
    public static String getLoadTag(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.logTag;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Calls the inherited onLoadFailed. onError calls it before reportLoadError, so the failure
     * state is set before the message is handled.
     */
    public static void resetAd(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        self.onLoadFailed();
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns self.adListener, the object that receives beforeAdClosed.
     */
    public static AdListener2 getCloseHandler(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdListener2 l = self.adListener;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adListener, the object that receives onSkippedVideo.
     */
    public static AdListener2 getSkipListener(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdListener2 l = self.adListener;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adListener as the null check before a click is forwarded.
     */
    public static AdListener2 getClickCheckListener(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdListener2 l = self.adListener;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Passes the combined code-and-message string to the inherited handleLoadError.
     */
    public static void reportLoadError(FullScreenVideoAdAdapter self, String errorMessage) {
        long start = System.currentTimeMillis();
        self.handleLoadError(errorMessage);
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns self.logTag for the skip log.
     */
    public static String getSkipTag(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.logTag;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.sourceId, which ends the error log prefix before the SDK code.
     */
    public static String getErrorSource(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.sourceId;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adListener as the null check before onAdShowed.
     */
    public static AdListener2 getShowCheckListener(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdListener2 l = self.adListener;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adListener as the null check before a skip is forwarded.
     */
    public static AdListener2 getSkipCheckListener(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdListener2 l = self.adListener;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.sourceId despite its name. onAdShow appends it after the ad detail.
     */
    public static String getShowExtra(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.sourceId;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.logTag for the completion log.
     */
    public static String getVideoCompleteTag(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.logTag;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.logTag for the show log.
     */
    public static String getShowTag(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.logTag;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adListener, the object that receives onAdShowed.
     */
    public static AdListener2 getShowHandler(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdListener2 l = self.adListener;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adCallback. onAdShow uses it only to decide between reading its label and using
     * the empty string.
     */
    public static AdSlotState getRewardCallbackCheck(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdSlotState l = self.adCallback;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adListener as the null check before onVideoFinish.
     */
    public static AdListener2 getVideoCompleteCheck(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdListener2 l = self.adListener;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adListener, the object that receives onAdClicked.
     */
    public static AdListener2 getClickListener(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdListener2 l = self.adListener;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adDetail for the error log prefix.
     */
    public static String getErrorDetail(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.adDetail;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adCallback, whose getLabel supplies the label that onAdShow records.
     */
    public static AdSlotState getRewardCallback(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdSlotState l = self.adCallback;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.adListener, the object that receives onVideoFinish.
     */
    public static AdListener2 getVideoCompleteListener(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        AdListener2 l = self.adListener;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns self.logTag for the close log.
     */
    public static String getCloseLogTag(FullScreenVideoAdAdapter self) {
        long start = System.currentTimeMillis();
        String l = self.logTag;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    @Override
    public boolean isCacheable() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The answer is the same constant false for every instance and does not depend on load
        // state.
        return false;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // This full-screen video adapter reports INTERACTION as its source type to whatever reads
        // getAdSourceType.
        AdSourceType type = AdSourceType.INTERACTION;
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Copied into a local so that the null check and the first listener call see the same
        // reference.
        TTFullScreenVideoAd tTFullScreenVideoAd = this.fullScreenVideoAd;
        // Without a loaded ad or without an activity, the call returns silently. No error reaches
        // adListener in that case.
        if (tTFullScreenVideoAd != null && activity != null) {
            // The download and interaction listeners are attached again just before showing. That
            // way the SDK ad reports through this adapter even if listeners set during the load
            // were replaced since.
            tTFullScreenVideoAd.setDownloadListener(new AppDownloadReporter());
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows in the activity with the GAME_GIFT_BONUS scene and a null custom scene string.
            // Show, click, skip, completion and close then arrive through interactionListener.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1714467462512L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

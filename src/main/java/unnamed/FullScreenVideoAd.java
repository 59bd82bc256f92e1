/*
 * Loads and shows a full-screen video ad through the com.bytedance.sdk.openadsdk SDK, as a BaseAd
 * subclass. prepareReport builds a slot with buildAdSlot and starts an asynchronous load. On
 * success the load callback stores the ad in fullScreenVideoAd, passes its media extra info to
 * handleTrackingParams, attaches an AppDownloadReporter, and builds interactionListener, which
 * forwards show, click, close, complete and skip events to the inherited adListener and updates
 * ContextSingleton. showAd does nothing until a load has succeeded, so it must be called after
 * onAdLoaded has fired. The static getters read inherited fields for the anonymous callbacks, and
 * every method times its own body, printing only when the elapsed milliseconds exceed a fixed
 * constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频加载
 * 各方法内计时，耗时超过阈值时打印
 */
public class FullScreenVideoAd extends BaseAd {

    /**
     * Stays null until onFullScreenVideoAdLoad runs; showAd and getExtraInfo both depend on it
     * being set.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and attached twice: right after loading, and again on every
     * showAd call.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go straight to BaseAd; this class keeps no state of its own beyond the two
     * fields above.
     */
    public FullScreenVideoAd(Context context, BaseAdController dataSource, PositionConfigBean.PositionConfigItem item,
                             AdListener2 reportListener, AdSlotState slotState, String tag) {
        super(context, dataSource, item, reportListener, slotState, tag);
    }

    /**
     * Returns the inherited adListener; onAdClose uses it to call onAdClosed. Like every method
     * here, it records the start time, does its work, and computes the elapsed milliseconds: a
     * read that takes 0 ms gives 0, which is not greater than the constant, so nothing is printed.
     */
    public static AdListener2 getAdListener(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag, which onError passes to LogUtils.error as its tag.
     */
    public static String getLogTag(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener; only the load callback uses it, as the null check guarding onAdLoaded.
     */
    public static AdListener2 getLoadListener(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId, which goes into the message logged on a successful load.
     */
    public static String getSlotId(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns logTag, the log tag used when the video bar is clicked.
     */
    public static String getBarClickTag(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns positionId, which goes into the message logged in onAdShow.
     */
    public static String getShowSlotId(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns adListener; onAdClose null-checks it before calling both close callbacks.
     */
    public static AdListener2 getCloseListener(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; onAdLoaded is called on it after the null check made through
     * getLoadListener, which reads the same field.
     */
    public static AdListener2 getLoadedListener(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited application, which onVideoComplete uses to look up the
     * ContextSingleton instance it resets.
     */
    public static Application getApplication(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = ad.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns logTag, the log tag used by the no-argument onFullScreenVideoCached.
     */
    public static String getCachedTag(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns codeId, not an error text; the success log in onFullScreenVideoAdLoad appends it
     * after positionId.
     */
    public static String getErrorInfo(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = ad.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns application, which onAdShow uses to look up the ContextSingleton instance that
     * records the show.
     */
    public static Application getShowApplication(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = ad.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns logTag, the tag of the success log in onFullScreenVideoAdLoad.
     */
    public static String getLoadTag(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Calls the inherited markLoadFailed. onError calls it before notifyError, so the failed state
     * is already set when the failure message goes out.
     */
    public static void onLoadFailed(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.markLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, on which onAdClose calls onClose.
     */
    public static AdListener2 getCloseCallback(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener, on which onSkippedVideo is forwarded.
     */
    public static AdListener2 getSkipListener(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener, used as the null check before a bar click is forwarded.
     */
    public static AdListener2 getBarClickListener(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passes the message to the inherited notifyLoadFailed; onError builds that message from the
     * SDK error code and text joined by a cipher-produced separator.
     */
    public static void notifyError(FullScreenVideoAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, the tag of the skip log.
     */
    public static String getSkipTag(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns codeId, appended to the error log after positionId.
     */
    public static String getErrorSlotId(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = ad.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns adListener, used as the null check in onAdShow.
     */
    public static AdListener2 getShowCallback(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener, used as the null check in onSkippedVideo.
     */
    public static AdListener2 getSkipCallback(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns codeId, which goes into the show log after positionId.
     */
    public static String getShowSlot(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = ad.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns logTag, the tag of the video-complete log.
     */
    public static String getCompleteTag(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag, the tag of the show log.
     */
    public static String getShowTag(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener, on which onAdShow calls onShow.
     */
    public static AdListener2 getShowListener(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited slotState; onAdShow null-checks it before reading a label from it.
     */
    public static AdSlotState getRewardInfo(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState slotState = ad.slotState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slotState;
    }

    /**
     * Returns adListener, used as the null check in onVideoComplete.
     */
    public static AdListener2 getCompleteListener(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener, on which a bar click calls onAdClicked.
     */
    public static AdListener2 getClickListener(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId, not a tag; the error log puts it before codeId.
     */
    public static String getErrorTag(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns slotState, whose getLabel result onAdShow passes to recordShow.
     */
    public static AdSlotState getRewardData(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState slotState = ad.slotState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slotState;
    }

    /**
     * Returns adListener, on which onVideoComplete calls onComplete.
     */
    public static AdListener2 getCompleteCallback(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag, the tag of the close log.
     */
    public static String getCloseTag(FullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Walks into the SDK ad object by reflection: it reads one field of fullScreenVideoAd, reads a
     * field of that value, invokes a no-argument method on the result, and casts what comes back
     * to JSONObject. The three names come from StringCipher, so any change to the SDK's internals
     * surfaces as a Throwable from ReflectUtils or as a ClassCastException. It only makes sense
     * after a successful load has set fullScreenVideoAd.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject tempMediaExtraInfo = (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                        .field(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                        .get()).field(StringCipher.decrypt(new byte[]{}, new byte[]{})
                ).get()).method(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462545L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tempMediaExtraInfo;
    }

    /**
     * Asks the SDK ad manager for a bidding token for a slot freshly built by buildAdSlot, using
     * the fixed arguments true and 8; the token is returned without being stored.
     */
    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462544L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Starts an asynchronous load; the method returns once the request is issued, so its own
     * timing covers only the request, and all results arrive through the listener below.
     */
    @Override
    public void prepareReport() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs this listener's toString, positionId, codeId, the SDK error code and the
                // SDK message, joined by cipher-produced separators.
                LogUtils.error(getLogTag(FullScreenVideoAd.this), toString() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getErrorTag(FullScreenVideoAd.this) + StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + getErrorSlotId(FullScreenVideoAd.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                // Marks the failure before notifying, so listeners reacting to notifyError already
                // see the failed state.
                onLoadFailed(FullScreenVideoAd.this);
                notifyError(FullScreenVideoAd.this, code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462542L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Logs this listener's toString together with positionId and codeId.
                LogUtils.info(getLoadTag(FullScreenVideoAd.this), toString() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSlotId(FullScreenVideoAd.this)
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getErrorInfo(FullScreenVideoAd.this));
                // Stores the ad before anything else, because handleTrackingParams, the download
                // listener, showAd and getExtraInfo all read it through this field.
                fullScreenVideoAd = ad;
                // Hands the SDK's own media extra info to BaseAd's handleTrackingParams, right
                // after loading and before any show.
                handleTrackingParams(fullScreenVideoAd.getMediaExtraInfo());
                // 下载监听器
                fullScreenVideoAd.setDownloadListener(new AppDownloadReporter());

                // 初始化交互监听器
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(getShowTag(FullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + getShowSlotId(FullScreenVideoAd.this)
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getShowSlot(FullScreenVideoAd.this));
                        // The null check and the call both read adListener, so onShow runs only
                        // when a listener is set.
                        if (getShowCallback(FullScreenVideoAd.this) != null) {
                            getShowListener(FullScreenVideoAd.this).onShow();
                        }

                        // Records the show in the application-wide ContextSingleton, labelled with
                        // the slot state's label; when slotState is null an empty label is passed
                        // instead, so no exception is thrown.
                        ContextSingleton.getInstance(getShowApplication(FullScreenVideoAd.this)).recordShow(getRewardInfo(FullScreenVideoAd.this) != null ? getRewardData(FullScreenVideoAd.this).getLabel() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462517L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(getBarClickTag(FullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // Both getters return adListener; a bar click is reported as a generic
                        // onAdClicked.
                        if (getBarClickListener(FullScreenVideoAd.this) != null) {
                            getClickListener(FullScreenVideoAd.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462517L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(getCloseTag(FullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // When a listener exists, both onClose and onAdClosed fire on it, in that
                        // order, for a single close event.
                        if (getCloseListener(FullScreenVideoAd.this) != null) {
                            getCloseCallback(FullScreenVideoAd.this).onClose();
                            getAdListener(FullScreenVideoAd.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462517L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(getCompleteTag(FullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));

                        // Both getters return adListener, so onComplete runs only when a listener
                        // is set.
                        if (getCompleteListener(FullScreenVideoAd.this) != null) {
                            getCompleteCallback(FullScreenVideoAd.this).onComplete();
                        }

                        // Resets the ContextSingleton state after every completed video, whether
                        // or not a listener is set; this undoes the shared state recorded by
                        // onAdShow.
                        ContextSingleton.getInstance(getApplication(FullScreenVideoAd.this)).reset();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462517L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils.info(getSkipTag(FullScreenVideoAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // Forwards the skip only when adListener is set; a skip does not reset
                        // ContextSingleton, unlike a completed video.
                        if (getSkipCallback(FullScreenVideoAd.this) != null) {
                            getSkipListener(FullScreenVideoAd.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714467462517L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                };
                // Attaches the listener right away, so events fire even if showAd is never the one
                // to attach it.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // onAdLoaded is called last, after the ad, the tracking params and both listeners
                // are in place, so a caller that shows immediately finds everything ready.
                if (getLoadListener(FullScreenVideoAd.this) != null) {
                    getLoadedListener(FullScreenVideoAd.this).onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1714467462542L) {
                    System.out.println(l1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the ad only times an empty body; it neither logs nor
            // replaces fullScreenVideoAd.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462542L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs this listener's toString; caching does not change any state or notify
            // adListener.
            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(getCachedTag(FullScreenVideoAd.this), toString() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462542L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462545L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips silently when no ad has loaded or the activity is null. Otherwise it attaches
     * interactionListener again before showing, so the callbacks built at load time are the ones
     * in effect for this show.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462545L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true in every case without reading fullScreenVideoAd; it is showAd that checks for a
     * loaded ad.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462545L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}

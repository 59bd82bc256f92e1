/*
 * Loads one Baidu native feed ad through a BaiduNativeManager and adapts it to the BaseAdLoader
 * contract. loadAd starts the request, and the anonymous FeedAdListener receives the result: a
 * non-empty list stores its first NativeResponse, may report its eCPM, wraps it in a BaiduNativeAd
 * as nativeAd, and tells the listener the ad has loaded; any failure records a message and signals
 * failure. showAd depends on that earlier load, because it only hooks up a listener when nativeAd
 * is set, and that listener reports the bidding win to the stored response. onLowerResult reports
 * a bidding loss to the same response. The static helpers take an instance and read or write
 * inherited fields, and the callbacks go through them instead of touching the fields directly.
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
 * Relies on fields inherited from BaseAdLoader (context, placementId, tag, listener, nativeAd,
 * state); only the manager and the response are declared here.
 */
public class BaiduFeedAd3 extends BaseAdLoader {

    /**
     * Built once in the constructor, so every loadAd call on this instance reuses the same manager
     * and placement.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * The first item of the last non-empty load result. It stays null until onNativeLoad succeeds,
     * and an empty or failed load leaves any earlier value in place. showAd's bidding-win step,
     * onLowerResult and getSourceObject all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(
            Context context,
            BaseAdController adController,
            PositionConfigBean.PositionConfigItem config,
            AdListener2 listener,
            AdSlotState slot,
            String id
    ) {
        super(
                context,
                adController,
                config,
                listener,
                slot,
                id
        );
        // Uses the inherited placementId as it stands once super(...) has returned, so the manager
        // is tied to whatever placement the base class holds at construction time.
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    /**
     * Signals failure through notifyFailure. onNoAd calls this only after reportNoAd has stored
     * the message, so the message is recorded before failure is announced. handleLoadError and
     * handleLoadFailure make the same call.
     */
    public static void handleNoAd(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        ad.notifyFailure();
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the message through recordError. reportLoadError and reportNoAd make the same call.
     * onNativeFail uses this one and then calls handleLoadError.
     */
    public static void reportError(BaiduFeedAd3 ad, String errorMsg) {
        long time = System.currentTimeMillis();
        ad.recordError(errorMsg);
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited tag. getCloseTag, getFailTag, getLoadTag, getBidTag,
     * getVideoSuccessTag and getVideoFailTag return the same field, so every log line from this
     * loader carries one tag whatever the callback.
     */
    public static String getNoAdTag(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        String result = ad.tag;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the inherited nativeAd and returns the same object, so a caller can store and use it
     * in one expression. showAd later reads nativeAd to decide whether there is anything to hook
     * up.
     */
    public static BaseNativeAd setPresenter(BaiduFeedAd3 ad, BaseNativeAd param) {
        long time = System.currentTimeMillis();
        ad.nativeAd = param;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return param;
    }

    /**
     * Returns the inherited listener, not a configuration object. onNativeLoad passes this value
     * as the third constructor argument of BaiduNativeAd.
     */
    public static AdListener2 getAdConfig(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        AdListener2 result = ad.listener;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPlacementId(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        String result = ad.placementId;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the stored response and returns the argument unchanged. Only onNativeLoad calls it,
     * with element 0 of a non-empty list.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 ad, NativeResponse param) {
        long time = System.currentTimeMillis();
        ad.nativeResponse = param;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return param;
    }

    public static String getCloseTag(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        String result = ad.tag;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Records the message through recordError. onNativeLoad uses it when the SDK reports success
     * but delivers no items.
     */
    public static void reportLoadError(BaiduFeedAd3 ad, String errorMsg) {
        long time = System.currentTimeMillis();
        ad.recordError(errorMsg);
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same listener field as getListener, getLoadedListener and getCloseListener. A
     * null check through one of them therefore guards the call made through another.
     */
    public static AdListener2 getLoadListener(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        AdListener2 result = ad.listener;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getLoadedListener(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        AdListener2 result = ad.listener;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoSuccessTag(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        String result = ad.tag;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Context getContext(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        Context result = ad.context;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getFailTag(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        String result = ad.tag;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void handleLoadError(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        ad.notifyFailure();
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadTag(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        String result = ad.tag;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getBidTag(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        String result = ad.tag;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The primitive eCPM computed in onNativeLoad is boxed into this Double and passed straight to
     * setEcpm.
     */
    public static void reportEcpm(BaiduFeedAd3 ad, Double price) {
        long time = System.currentTimeMillis();
        ad.setEcpm(price);
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the no-fill message before handleNoAd signals failure.
     */
    public static void reportNoAd(BaiduFeedAd3 ad, String errorMsg) {
        long time = System.currentTimeMillis();
        ad.recordError(errorMsg);
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored response, which can be null before the first successful load.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        NativeResponse result = ad.nativeResponse;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getCloseListener(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        AdListener2 result = ad.listener;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoFailTag(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        String result = ad.tag;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getListener(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        AdListener2 result = ad.listener;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void handleLoadFailure(BaiduFeedAd3 ad) {
        long time = System.currentTimeMillis();
        ad.notifyFailure();
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds no condition of its own; availability is decided entirely by the base class.
     */
    @Override
    public boolean isAvailable() {
        long time = System.currentTimeMillis();
        boolean result = super.isAvailable();
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always reports FEED, whatever has been loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns right after the request is handed to the SDK; all results arrive later through the
     * FeedAdListener callbacks below. Calling it again reuses the same manager, and a new success
     * overwrites nativeResponse and nativeAd.
     */
    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters parameters = builder.build();
        // The app sid is read from AppBootstrap's config on every call, just before the request,
        // so each request uses the value the config holds at that moment.
        nativeManager.setAppSid(AppBootstrap.getConfig().getServiceLong());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            // Landing-page close is forwarded as onAdClosed, and only when a listener is attached;
            // otherwise it is just logged.
            @Override
            public void onLpClosed() {
                long time = System.currentTimeMillis();
                LogUtils.info(BaiduFeedAd3.getCloseTag(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduFeedAd3.getCloseListener(BaiduFeedAd3.this) != null) {
                    BaiduFeedAd3.getListener(BaiduFeedAd3.this).onAdClosed();
                }
                long now = System.currentTimeMillis() - time;
                if (now > 1714467462567L) {
                    System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Builds the error text as the code, a decoded separator and the SDK message. It
            // records that text first and then signals failure, so whoever reacts to the failure
            // can already read the recorded message.
            @Override
            public void onNativeFail(int code, String msg) {
                long time = System.currentTimeMillis();
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils.error(BaiduFeedAd3.getFailTag(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + errorMsg);
                BaiduFeedAd3.reportError(BaiduFeedAd3.this, errorMsg);
                BaiduFeedAd3.handleLoadError(BaiduFeedAd3.this);
                long now = System.currentTimeMillis() - time;
                if (now > 1714467462567L) {
                    System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles the SDK's success callback. A null or empty list is still treated as a
            // failure.
            @Override
            public void onNativeLoad(List<NativeResponse> response) {
                long time = System.currentTimeMillis();
                LogUtils.info(BaiduFeedAd3.getLoadTag(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Both null and size 0 take the failure path, record then notify, and return
                // early. nativeResponse and nativeAd keep whatever they held before.
                if (response == null || response.size() == 0) {
                    BaiduFeedAd3.reportLoadError(BaiduFeedAd3.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd3.handleLoadFailure(BaiduFeedAd3.this);
                    long now = System.currentTimeMillis() - time;
                    if (now > 1714467462567L) {
                        System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept. For a list of three items, element 0 is stored
                // and the other two are ignored.
                BaiduFeedAd3.setNativeResponse(BaiduFeedAd3.this, response.get(0));
                // The eCPM is computed only when the inherited isReady() returns true. In that
                // case the response's ECPM level string goes through parseRatio and the result
                // goes to setEcpm; otherwise no eCPM is set for this load.
                if (BaiduFeedAd3.this.isReady()) {
                    double ecpm = parseRatio(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    BaiduFeedAd3.reportEcpm(BaiduFeedAd3.this, ecpm);
                }
                // The wrapper is built with the constructor's context. showAd later swaps in the
                // Activity that displays it.
                BaiduFeedAd3.setPresenter(BaiduFeedAd3.this, new BaiduNativeAd(BaiduFeedAd3.getContext(BaiduFeedAd3.this),
                        BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this),
                        BaiduFeedAd3.getAdConfig(BaiduFeedAd3.this)));
                // onAdLoaded runs only after nativeAd has been set, so a listener that reacts by
                // showing the ad finds something to show.
                if (BaiduFeedAd3.getLoadListener(BaiduFeedAd3.this) != null) {
                    BaiduFeedAd3.getLoadedListener(BaiduFeedAd3.this).onAdLoaded();
                }

                long now = System.currentTimeMillis() - time;
                if (now > 1714467462567L) {
                    System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Follows the same record-then-notify order as onNativeFail, using reportNoAd and
            // handleNoAd, which make the same underlying recordError and notifyFailure calls.
            @Override
            public void onNoAd(int code, String msg) {
                long time = System.currentTimeMillis();
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils.error(BaiduFeedAd3.getNoAdTag(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                BaiduFeedAd3.reportNoAd(BaiduFeedAd3.this, errorMsg);
                BaiduFeedAd3.handleNoAd(BaiduFeedAd3.this);
                long now = System.currentTimeMillis() - time;
                if (now > 1714467462567L) {
                    System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video download is only logged. It changes no state and does not notify the
            // listener.
            @Override
            public void onVideoDownloadFailed() {
                long time = System.currentTimeMillis();
                LogUtils.error(BaiduFeedAd3.getVideoFailTag(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long now = System.currentTimeMillis() - time;
                if (now > 1714467462567L) {
                    System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A successful video download is only logged as well; the ad already counted as loaded
            // in onNativeLoad.
            @Override
            public void onVideoDownloadSuccess() {
                long time = System.currentTimeMillis();
                LogUtils.info(BaiduFeedAd3.getVideoSuccessTag(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long now = System.currentTimeMillis() - time;
                if (now > 1714467462567L) {
                    System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does its work only if a load has produced nativeAd. Setting state and calling startShow at
     * the end run even when nativeAd is null.
     */
    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        if (nativeAd != null) {
            // Only a BaiduNativeAd gets the Activity as its context; any other nativeAd keeps its
            // current context.
            if (nativeAd instanceof BaiduNativeAd) {
                BaiduNativeAd ad = (BaiduNativeAd) nativeAd;
                ad.setContext(activity);
            }
            // Wraps the loader's listener in a CompositeAdListener with null as the second
            // argument. The override's added step runs when the wrapper is initialized.
            nativeAd.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void initialize() {
                    long time = System.currentTimeMillis();
                    super.initialize();
                    // After the base initialization, the win is reported to the SDK only if
                    // isReady() is true and a response exists. The response's own ECPM level is
                    // passed back to biddingSuccess as the winning price.
                    if (BaiduFeedAd3.this.isReady() && BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this) != null) {
                        LogUtils.debug(BaiduFeedAd3.getBidTag(BaiduFeedAd3.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getAdSlotState().getListener()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.getPlacementId(BaiduFeedAd3.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).biddingSuccess(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }
                    long now = System.currentTimeMillis() - time;
                    if (now > 1714467462573L) {
                        System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        state = 2;
        startShow();
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one named field of the stored response through ReflectUtils and returns its value. Any
     * reflection error propagates to the caller through the declared Throwable.
     */
    @Override
    public Object getSourceObject() throws Throwable {
        long time = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lets the base class handle the loss first. Then, only if a response was loaded, it builds
     * the reason from getStatusText and a stats map from buildStatsMap(losser), logs them, and
     * passes both to biddingFail. With no response, nothing is sent to the SDK.
     */
    @Override
    public void onLowerResult(AdLoader losser) {
        long time = System.currentTimeMillis();
        super.onLowerResult(losser);
        if (nativeResponse != null) {
            String reason = getStatusText();
            HashMap bindingInfo = buildStatsMap(losser);
            LogUtils.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + reason + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bindingInfo.toString());
            nativeResponse.biddingFail(reason, bindingInfo);
        }
        long now = System.currentTimeMillis() - time;
        if (now > 1714467462566L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

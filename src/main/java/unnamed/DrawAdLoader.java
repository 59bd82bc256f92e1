/*
 * Requests and shows one Baidu express (feed) ad for a slot and reports the outcome to the shared
 * loader framework in BaseAdController and BaseAdLoader. loadAd sends the request, and results
 * come back later through the anonymous ExpressAdListener. On success the first ExpressResponse is
 * stored, its eCPM is recorded, an interaction listener is attached and render() is called. Render
 * success is what tells the slot listener the ad loaded; every failure path stores an error text
 * and then calls notifyLoadFailed. showAd later attaches the rendered view to the slot container,
 * and onLowerResult reports a lost bid back to the SDK. The static helpers at the bottom read or
 * write this loader's inherited fields for the callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流加载器，通过百度的SDK进行信息流广告请求
 *
 */
public class DrawAdLoader extends BaseAdLoader {


    /**
     * Compared with ExpressResponse.getStyleType() in showAd. A match narrows the ad to three
     * quarters of the screen width, and any other style fills the width.
     */
    private static final int expressStyleType = 41;

    // 信息流广告请求类
    private final BaiduNativeManager nativeManager;

    /**
     * Holds the first ad from the latest successful onNativeLoad and stays null until then.
     * showAd, getSourceObject, onLowerResult and the exposure callback all read it, and each of
     * them checks it for null or depends on a load having succeeded.
     */
    private ExpressResponse expressResponse;

    /**
     * 信息流广告加载器构造
     */
    public DrawAdLoader(
            Context context,
            BaseAdController parentController,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener2 adListener2,
            AdSlotState adSlotState,
            String fromName
    ) {
        // The base constructor runs first and must fill sourceId, which the next line passes to
        // BaiduNativeManager. Each loader instance therefore gets its own manager bound to its
        // configured ad unit.
        super(
                context,
                parentController,
                configItem,
                adListener2,
                adSlotState,
                fromName
        );
        nativeManager = new BaiduNativeManager(context, sourceId);
    }

    /**
     * Availability is decided entirely by the base class. The timing code around the call does not
     * change the returned value.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean ready = super.isAvailable();


        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Always reports this loader as a feed-type source, whatever the response style.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;

        long elapsed  = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Only starts the request and returns before any result exists. Callers must wait for the
     * listener callbacks, because expressResponse is assigned inside onNativeLoad and not here.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();

        // The app sid from the global config is set on the manager before loadExpressAd, so that
        // the request sent on the next line carries it.
        nativeManager.setAppSid(AppBootstrap.getConfig().getServiceLong());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            // Closing the landing page is logged only and changes no loader state.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getLpClosedTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462580L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A request error is turned into a text made of the code, a separator and the SDK
            // message. That text is stored as the error message before the failure is notified, so
            // a listener that reads the error during the notification sees this text.
            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                final String err = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils.error(getNativeFailTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                setNativeFailError(DrawAdLoader.this, err);
                notifyNativeFailed(DrawAdLoader.this);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462580L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A successful response triggers rendering rather than a success notification. The
            // slot listener hears about success only later, from onAdRenderSuccess.
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long loadStartTime = System.currentTimeMillis();
                LogUtils.info(getNativeLoadTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure and falls through to the load-error
                // path below. A non-empty list keeps only element 0, so any further ads in the
                // list are dropped.
                if (list != null && list.size() != 0) {
                    expressResponse = list.get(0);
                    // The eCPM is recorded only when isReady() is true. The SDK level is passed
                    // through parseRatio, and the resulting double is boxed to Double for
                    // reportEcpm, which stores it with setEcpm.
                    if (isReady()) {
                        double ecpmValue = parseRatio(expressResponse.getECPMLevel());
                        reportEcpm(DrawAdLoader.this, ecpmValue);
                    }

                    // The listener has to be attached before render() is called below, so that the
                    // render success and failure callbacks reach this loader.
                    expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdClick() {
                            long startTime = System.currentTimeMillis();
                            LogUtils.error(getAdClickTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The null check and the call go through two different helpers, but
                            // both return the same adListener field, so they test and use the same
                            // object.
                            if (getAdClickListener(DrawAdLoader.this) != null) {
                                getClickListener(DrawAdLoader.this).onAdClicked();
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714467462582L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdExposed() {
                            long startTime = System.currentTimeMillis();
                            LogUtils.error(getAdExposedTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Like the click case, both helpers read adListener. A missing
                            // listener skips only the notification, and the bidding report below
                            // still runs.
                            if (getExposureCheckListener(DrawAdLoader.this) != null) {
                                getExposedListener(DrawAdLoader.this).onAdExposed();
                            }

                            // 信息流广告曝光成功后，上报竞价结果
                            if (getExpressResponse(DrawAdLoader.this) != null) {
                                LogUtils.debug(getBidTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigItem().getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId(DrawAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpressResponse(DrawAdLoader.this).getECPMLevel());
                                getExpressResponse(DrawAdLoader.this).biddingSuccess(getExpressResponse(DrawAdLoader.this).getECPMLevel());
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714467462582L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The error text puts the code i first and the message s second, the same
                        // order as the request-failure callbacks. A render failure is then
                        // reported through the same notifyLoadFailed path as a failed request.
                        @Override
                        public void onAdRenderFail(View view, String s, int i) {
                            long startTime = System.currentTimeMillis();
                            final String err = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                            LogUtils.error(getRenderFailTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                            // 广告渲染失败
                            setRenderError(DrawAdLoader.this, err);
                            notifyRenderFailed(DrawAdLoader.this);

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714467462582L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // This is the only place onAdLoaded is sent. A response that arrives but
                        // never renders therefore never counts as loaded for the slot listener.
                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            long startTime = System.currentTimeMillis();
                            LogUtils.error(getRenderSuccessTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                            if (getRenderListener(DrawAdLoader.this) != null) {
                                getRenderSuccessListener(DrawAdLoader.this).onAdLoaded();
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714467462582L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Clicks inside the ad network's own union pages are logged only and do
                        // not reach the slot listener.
                        @Override
                        public void onAdUnionClick() {
                            long startTime = System.currentTimeMillis();
                            LogUtils.error(getUnionClickTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714467462582L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // render() produces one of the render callbacks above. The view is added to
                    // the screen later, by showAd.
                    getExpressResponse(DrawAdLoader.this).render();

                    long loadElapsed = System.currentTimeMillis() - loadStartTime;
                    if (loadElapsed > 1714467462579L) {
                        System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returns early so that the successful path does not fall through into the
                    // load-error reporting below.
                    return;
                }

                // Reached only when the list was null or empty. The stored error text is fixed and
                // carries no SDK code.
                setNativeLoadError(DrawAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyNativeLoadFailed(DrawAdLoader.this);
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1714467462579L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles a reply that contains no ad, in the same order as onNativeFail: build the
            // error text from the code and message, log it, store it, then notify the failure.
            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                final String err = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils.error(getNoAdTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                setNoAdError(DrawAdLoader.this, err);
                notifyNoAdFailed(DrawAdLoader.this);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462580L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video download is only logged, so it neither fails nor delays the load.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getVideoFailTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462580L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A successful video download is only logged and does not act as the load-success
            // signal.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getVideoSuccessTag(DrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462580L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both guards report code -100 through notifyError and return without touching the container.
     * Otherwise the rendered view is sized, bound to the activity and added to the slot container.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Covers a show call made before any successful load and a response the SDK no longer
        // reports as available.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        View expressView = this.expressResponse.getExpressAdView();
        // The container comes from the shared slot state. A missing container or a null rendered
        // view fails the same way as a missing ad.
        if (slotState.getContainer() == null || expressView == null) {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Example: on a screen 1080 px wide, style 41 gives 1080 * 3 / 4 = 810 px. The integer
        // product is taken before the division, so no fraction is lost early.
        ViewGroup.LayoutParams lp;
        // 样式41按屏幕宽度的3/4显示，其余样式铺满宽度
        if (this.expressResponse.getStyleType() == expressStyleType) {
            lp = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so every other style
            // stretches to the container's width.
            lp = new ViewGroup.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The activity is bound before the view is added, so it is already set when the view goes
        // on screen.
        this.expressResponse.bindInteractionActivity(activity);
        slotState.getContainer().addView(expressView, lp);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a private field of the stored response by reflection, with the field name supplied by
     * StringDecoder. Any reflection failure is thrown to the caller as declared by throws
     * Throwable.
     */
    @Override
    public Object getSourceObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object sourceObject = ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceObject;
    }

    /**
     * The base class handles the lost auction first. The SDK is told of the loss only if a
     * response was actually loaded, using the reason from getBiddingFailReason and a stats map
     * built from the winning loader.
     */
    @Override
    public void onLowerResult(AdLoader mostPriceLoader) {
        long startTime = System.currentTimeMillis();
        super.onLowerResult(mostPriceLoader);
        if (expressResponse != null) {
            String winnerNoticeUrl = getBiddingFailReason();
            HashMap<String, Object> map = buildStatsMap(mostPriceLoader);
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigItem().getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerNoticeUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            expressResponse.biddingFail(winnerNoticeUrl, map);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This helper, notifyNoAdFailed, notifyNativeLoadFailed and notifyNativeFailed all call the
     * same notifyLoadFailed. The different failure kinds can therefore be told apart only by the
     * stored error message.
     */
    public static void notifyRenderFailed(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        dl.notifyLoadFailed();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adListener field as it is at call time, which may be null. The other
     * listener helpers below return the same field.
     */
    public static AdListener2 getRenderListener(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = dl.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * This and every other tag helper here return the same inherited logTag, so all callbacks log
     * under one tag.
     */
    public static String getLpClosedTag(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        String tag = dl.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Another helper that returns logTag, used for the video-download success log.
     */
    public static String getVideoSuccessTag(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        String tag = dl.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used as the null check before a click notification. It returns the same adListener field as
     * getClickListener.
     */
    public static AdListener2 getAdClickListener(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = dl.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag used for the click log line.
     */
    public static String getAdClickTag(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        String tag = dl.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag used when logging the bidding success after an exposure.
     */
    public static String getBidTag(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        String tag = dl.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads the field on each call rather than caching it. A later assignment of expressResponse
     * is therefore seen by callbacks that were registered earlier.
     */
    public static ExpressResponse getExpressResponse(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        ExpressResponse response = dl.expressResponse;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * This helper, setRenderError, setNativeLoadError and setNoAdError all store the text with the
     * same base setErrorMessage call, and each new failure replaces the previous text.
     */
    public static void setNativeFailError(DrawAdLoader dl, String str) {
        long startTime = System.currentTimeMillis();
        dl.setErrorMessage(str);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the render-failure text. onAdRenderFail calls it before notifyRenderFailed.
     */
    public static void setRenderError(DrawAdLoader dl, String str) {
        long startTime = System.currentTimeMillis();
        dl.setErrorMessage(str);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited ad unit id, the same value the constructor passed to
     * BaiduNativeManager.
     */
    public static String getSourceId(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        String sourceId = dl.sourceId;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Tag for the request-failure log in onNativeFail.
     */
    public static String getNativeFailTag(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        String tag = dl.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the render-failure log.
     */
    public static String getRenderFailTag(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        String tag = dl.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the render-success log, which also records the reported width and height.
     */
    public static String getRenderSuccessTag(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        String tag = dl.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the union-click log.
     */
    public static String getUnionClickTag(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        String tag = dl.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the log written when onNativeLoad starts.
     */
    public static String getNativeLoadTag(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        String tag = dl.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the exposure log.
     */
    public static String getAdExposedTag(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        String tag = dl.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the same adListener field that getRenderListener checked for null just before this
     * call.
     */
    public static AdListener2 getRenderSuccessListener(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = dl.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the video-download failure log.
     */
    public static String getVideoFailTag(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        String tag = dl.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used when the SDK reports no ad. The error text must already be stored before this call.
     */
    public static void notifyNoAdFailed(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        dl.notifyLoadFailed();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for a null or empty load result, after setNativeLoadError.
     */
    public static void notifyNativeLoadFailed(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        dl.notifyLoadFailed();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a boxed Double, so the double from parseRatio is autoboxed at the call site. It then
     * stores the value with setEcpm.
     */
    public static void reportEcpm(DrawAdLoader dl, Double d) {
        long startTime = System.currentTimeMillis();
        dl.setEcpm(d);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the fixed text used when the load list is null or empty.
     */
    public static void setNativeLoadError(DrawAdLoader dl, String str) {
        long startTime = System.currentTimeMillis();
        dl.setErrorMessage(str);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the code-and-message text from onNoAd.
     */
    public static void setNoAdError(DrawAdLoader dl, String str) {
        long startTime = System.currentTimeMillis();
        dl.setErrorMessage(str);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the no-ad log.
     */
    public static String getNoAdTag(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        String tag = dl.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used after onNativeFail has stored its error text.
     */
    public static void notifyNativeFailed(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        dl.notifyLoadFailed();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the stored response and returns the same argument, so the call can be used inside
     * an expression.
     */
    public static ExpressResponse setExpressResponse(DrawAdLoader dl, ExpressResponse expressResponse) {
        long startTime = System.currentTimeMillis();
        dl.expressResponse = expressResponse;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    /**
     * Returns adListener so that the click callback can invoke onAdClicked.
     */
    public static AdListener2 getClickListener(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = dl.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used as the null check before an exposure notification. It reads the same field as
     * getExposedListener.
     */
    public static AdListener2 getExposureCheckListener(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = dl.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener so that the exposure callback can invoke onAdExposed.
     */
    public static AdListener2 getExposedListener(DrawAdLoader dl) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = dl.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}

/*
 * Loads one Baidu native feed ad, keeps the first response the SDK returns, wraps it in a display
 * holder, and reports both the load outcome and the bidding result back to the SDK. loadAd builds
 * the request, replaces the manager's app sid with the configured value, and leaves everything
 * else to the FeedAdListener. On success the callback stores the response, applies an eCPM when
 * isReady() allows, picks BaiduNativeAd3 (style 37, with video preloading) or BaiduNativeAd2, and
 * fires onAdLoaded. showAd only has a holder to work with after a successful load; its listener's
 * initialize reports biddingSuccess, while onLowerResult reports biddingFail. The anonymous
 * callbacks reach the loader's fields and base methods through the static helpers, so
 * nativeResponse and adWrapper are shared state between load, show, and bidding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd2 extends BaseAdLoader {
    /**
     * The SDK response for the current ad. It stays null until onNativeLoad receives a non-empty
     * list and is replaced on each later successful load. getSourceObject, onLowerResult and the
     * show listener all read it.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once per loader and reused for every loadAd call. Its app sid is overwritten right
     * before each request.
     */
    private BaiduNativeManager nativeManager;

    /**
     * 获取百度信息流广告实例
     *
     * @param context    上下文
     * @param controller 广告请求的控制器
     * @param config     广告位配置
     * @param listener   广告监听器
     */
    public BaiduFeedAd2(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdSlotState showState, String positionId) {
        super(context, controller, config, listener, showState, positionId);
        // Reads appSid only after the super call, so the manager gets whatever value the base
        // constructor left in that field.
        this.nativeManager = new BaiduNativeManager(context, appSid);
    }

    /**
     * Each static helper from here down wraps one field access or one base call on the given
     * loader in the same timing check. Several are interchangeable: getLoaderListener,
     * getDelegateListener, getAdListener and getListenerRef all return the same listener field.
     * Every tag getter returns the same tag field, so renaming or splitting one does not change
     * what the others return.
     */
    static public AdListener2 getLoaderListener(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    static public AdListener2 getDelegateListener(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * reportErrorMessage, reportLoadError and reportNativeFailure all forward the message to
     * recordError unchanged. The three failure paths therefore record errors the same way.
     */
    static public void reportErrorMessage(BaiduFeedAd2 loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Assigns adWrapper and hands back the same holder. setAdController below does exactly the
     * same assignment, so whichever ran last during a load decides what showAd uses.
     */
    static public AdHolder setAdWrapper(BaiduFeedAd2 loader, AdHolder baiduNativeAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adWrapper = baiduNativeAd2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduNativeAd2;
    }

    /**
     * Can return null when called before any successful load. The show listener checks for that
     * before using the result.
     */
    static public NativeResponse getNativeResponse(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    static public String getLoadTag(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    static public String getRenderTag(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the response and returns it. onNativeLoad ignores the return value and reads the
     * field back through getNativeResponse.
     */
    static public NativeResponse setNativeResponse(BaiduFeedAd2 loader, NativeResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    static public String getNoAdTag(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    static public void reportLoadError(BaiduFeedAd2 loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static public String getVideoTag(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    static public Context getContext(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = loader.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    static public String getFailureTag(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the base appSid field, not the app sid that loadAd set on the manager. The bidding
     * log therefore shows the constructor-time value.
     */
    static public String getAppSid(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String appSid = loader.appSid;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSid;
    }

    /**
     * Same effect as setAdWrapper. It is used on the video branch of onNativeLoad.
     */
    static public AdHolder setAdController(BaiduFeedAd2 loader, AdHolder baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adWrapper = baiduNativeAd3;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduNativeAd3;
    }

    static public AdListener2 getAdListener(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    static public void reportNativeFailure(BaiduFeedAd2 loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static public String getLoadSuccessTag(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    static public String getVideoFailTag(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards to applyEcpm. The primitive double computed in onNativeLoad is autoboxed on the way
     * in.
     */
    static public void setEcpm(BaiduFeedAd2 loader, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.applyEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static public AdListener2 getListenerRef(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    static public String getBiddingTag(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * notifyNoAd, notifyLoadFailed and notifyLoadFailedInternal all call dispatchFailure. An SDK
     * no-ad, an SDK failure and an empty result list therefore end the load in the same way.
     */
    static public void notifyNoAd(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.dispatchFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static public void notifyLoadFailed(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.dispatchFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static public String getVideoSuccessTag(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    static public void notifyLoadFailedInternal(BaiduFeedAd2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.dispatchFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Adds no condition of its own and returns the base result as is. The local's name does not
     * narrow what the value means.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean biddingEnabled = super.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingEnabled;
    }

    /**
     * 返回广告类型-信息流广告
     *
     * @return 广告类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request parameters come entirely from the base class's builder; this class adds
        // nothing to them.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The configured service value replaces the app sid given at construction. Every request
        // uses the current config value, read anew on each call.
        nativeManager.setAppSid(AppBootstrap.getConfig().getServiceLong());
        // Results reach this loader only through the callbacks below; loadAd itself reports no
        // success or failure. Each callback logs and reports through the static helpers, so
        // changes to listener or tag handling belong there.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(getLoadSuccessTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list counts as a failed load. The error is recorded and failure
                // dispatched, nativeResponse keeps its earlier value, and onAdLoaded is not
                // called.
                if (list == null || list.size() == 0) {
                    reportLoadError(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailedInternal(BaiduFeedAd2.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462568L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                //广告加载成功
                setNativeResponse(BaiduFeedAd2.this, list.get(0));
                // The eCPM is applied only when isReady() holds at this moment. parseRatio turns
                // the SDK's ECPM level string into the double that applyEcpm receives.
                if (isReady()) {
                    String ecpmLevel = getNativeResponse(BaiduFeedAd2.this).getECPMLevel();
                    double ecpm = parseRatio(ecpmLevel);
                    setEcpm(BaiduFeedAd2.this, ecpm);
                }

                //样式 37 为视频广告，需预加载视频素材
                if (getNativeResponse(BaiduFeedAd2.this).getStyleType() == 37) {
                    LogUtils.info(getVideoTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setAdController(BaiduFeedAd2.this, new BaiduNativeAd3(getContext(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), getAdListener(BaiduFeedAd2.this)));
                    XAdNativeResponse response = (XAdNativeResponse) getNativeResponse(BaiduFeedAd2.this);
                    response.preloadVideoMaterial();
                } else {

                    // Every other style gets BaiduNativeAd2, which is built from the response and
                    // listener without a context and needs no preloading.
                    LogUtils.info(getRenderTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setAdWrapper(BaiduFeedAd2.this, new BaiduNativeAd2(getNativeResponse(BaiduFeedAd2.this), getDelegateListener(BaiduFeedAd2.this)));
                }
                // Runs for both branches, before any video download has reported back. A null
                // listener skips the notification but leaves the stored response and holder in
                // place.
                if (getListenerRef(BaiduFeedAd2.this) != null) {
                    getLoaderListener(BaiduFeedAd2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467462568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(getVideoSuccessTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467462568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(getVideoFailTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467462568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorNote = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils.error(getNoAdTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorNote);
                reportErrorMessage(BaiduFeedAd2.this, errorNote);
                notifyNoAd(BaiduFeedAd2.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467462568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils.error(getFailureTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                reportNativeFailure(BaiduFeedAd2.this, errorMsg);
                notifyLoadFailed(BaiduFeedAd2.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467462568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(getLoadTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714467462568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广告
     *
     * @param activity 广告展示所在的Activity
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no holder from a successful load, the listener setup is skipped, but displayMode
        // and refreshState below still run.
        if (adWrapper != null) {
            // A video holder swaps the load-time context for the showing Activity before display;
            // BaiduNativeAd2 has no context to update.
            if (adWrapper instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adWrapper).setContext(activity);
            }
            // The holder gets a CompositeAdListener around the loader's listener, with null as its
            // second argument. The override keeps the base initialize behavior and adds the
            // bidding report after it.
            adWrapper.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void initialize() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.initialize();

                    // biddingSuccess is sent only when isReady() holds and a response exists. The
                    // response's own ECPM level is passed back as the winning value, the same
                    // level that was read at load time.
                    if (isReady() && getNativeResponse(BaiduFeedAd2.this) != null) {
                        LogUtils.debug(getBiddingTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getController().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getAppSid(BaiduFeedAd2.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd2.this).biddingSuccess(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714467462582L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // Set after the holder setup, whether or not a holder exists, and refreshState then
        // applies it.
        displayMode = 2;
        refreshState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回广告源对象
     *
     * @return 广告源对象
     */
    @Override
    public Object getSourceObject() throws Throwable {
        // Reads one field of the SDK response by reflection, using a decoded field name. The
        // throws clause lets any reflection failure, such as a missing field, reach the caller.
        long currentTimeMillis = System.currentTimeMillis();
        Object source = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public void onLowerResult(AdLoader failLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onLowerResult(failLoader);
        if (nativeResponse != null) {
            String reasonValue = getStatusText();
            HashMap<String, Object> params = buildStatsMap(failLoader);
            LogUtils.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getController().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + appSid
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reasonValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            nativeResponse.biddingFail(reasonValue, params);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467462578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

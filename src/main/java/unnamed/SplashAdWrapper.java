/*
 * Wraps an openadsdk splash ad. createAdSlot builds the request, prepareReport loads the ad and
 * connects the SDK's render, show, click and close callbacks to adListener, and showAd puts the
 * rendered view into the configured container. When the position config enables the small icon,
 * showAd also stores the splash view, its screen position, the window size and the icon size in
 * the shared SplashAdManager singleton, and registers a ClickEyeHolder. The manager's pending flag
 * is set once the icon is ready to show, and it decides whether that shared state is cleared when
 * the ad closes. showAd does nothing until a successful render has stored splashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 开屏广告
 */
public class SplashAdWrapper extends BaseAd {

    /**
     * Set only in onSplashRenderSuccess. It stays null after a load or render failure, and showAd
     * and getAdObject read it as it is.
     */
    public CSJSplashAd splashAd;
    /**
     * Read once from the position config in the constructor. It switches createAdSlot to
     * container-based sizing and enables the small-icon handling in showAd and in the close
     * callback.
     */
    public final boolean useIcon;

    //小图标监听
    public ClickEyeHolder clickEyeListener;
    //开屏广告 托管类
    public SplashAdManager clickEyeManager;


    public SplashAdWrapper(Context context, BaseAdController request, PositionConfigBean.PositionConfigItem configItem,
                           AdListener2 loadListener, AdSlotState adConfig, String tag) {
        super(context, request, configItem, loadListener, adConfig, tag);
        //开屏自适应小图标，单独处理
        useIcon = configItem.isUseIcon();
    }

    /**
     * 关闭时同步小图标状态，调试模式下提示
     */
    public static void syncClickEyeState(SplashAdWrapper wrapper) {
        boolean useIcon = wrapper.useIcon;
        SplashAdManager manager;
        // clickEyeManager is assigned only by showAd in icon mode, so before a show, or when the
        // splash view was null, nothing is logged even though useIcon is true.
        if (useIcon && (manager = wrapper.clickEyeManager) != null) {
            boolean pending = manager.pending;
            String message = lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}) + pending;
            Logger.warn(null, message);
            // The toast appears only when GlobalConfig reports debug mode and the icon never
            // became ready, that is, when pending is still false.
            if (GlobalConfig.isDebug() && !pending) {
                Toast.makeText(wrapper.context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            Logger.debug(null,
                    lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Reads a field, then a field of that object, then calls a method on the result, all by
        // reflection. If the SDK's internal layout differs, this throws, and the throws clause
        // passes the error to the caller.
        JSONObject object = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).get())
                .field(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).get())
                .method(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                .get();
        return object;
    }

    /**
     * 创建adSlot
     * 使用小图标时，图片尺寸取容器的实时宽高
     */
    public final AdSlot createAdSlot() {
        // Non-icon slots come from buildAdSlot. Only this path sizes the image from the live
        // container and adds the bid markup here.
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId);

            //默认尺寸，容器尺寸可用时会被覆盖
            builder.setImageAcceptedSize(1080, 1920);


            // The 1080x1920 default survives only when there is no container. A container that has
            // no size yet, for example before layout, falls back to the app screen size instead.
            ViewGroup container = adConfig.getContainer();
            if (container != null) {
                //实时获取容器的尺寸
                int height = container.getWidth();
                int width = container.getHeight();
                // Both measurements must be positive, so a container measured at 1080x0 counts as
                // unmeasured. The container's width is passed first, then its height.
                if (height > 0 && width > 0) {
                    builder.setImageAcceptedSize(height, width);
                } else {
                    //未获取到，那还是全屏吧
                    builder.setImageAcceptedSize(
                            ScreenUtils.getAppScreenWidth(),
                            ScreenUtils.getAppScreenHeight()
                    );
                }
            }

            // Markup is applied only when it is non-empty; null or empty markup loads the slot
            // without withBid.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            applySlotParams(builder);
            return builder.build();
        }
        return buildAdSlot();
    }

    @Override
    public String getBidToken() {
        // Builds a new slot on each call, so in icon mode the token uses the container size at the
        // moment of the call.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(),
                true, 3);
    }

    @Override
    public void prepareReport() {
        // The slot is built when loading starts, so the container must already be laid out for its
        // real size to be used.
        AdSlot adSlot = createAdSlot();
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // The load-success callback is left empty. The ad counts as ready only once rendering
            // succeeds.
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // A load failure clears state first, then reports the SDK error code and message
                // joined by a fixed string.
                clearState();
                reportError(csjAdError.getCode()
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg());
                Logger.info(tag,
                        lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                //拿到开屏广告成功
                Logger.info(tag,
                        lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

                // Stored before onAdLoaded so that a show triggered from inside that callback
                // finds the ad.
                SplashAdWrapper.this.splashAd = splashAd;
                handleTrackingParams(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    //已加载等待显示
                    adListener.onAdLoaded();
                }
                // Only interaction type 4 gets an AppDownloadReporter as its download listener;
                // other types get none.
                if (splashAd.getInteractionType() == 4) {
                    //下载类广告，监听下载
                    splashAd.setDownloadListener(new AppDownloadReporter());
                }
                //设置SplashView的交互监听器
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd p0) {
                        Logger.info(tag,
                                lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd p0, int type) {
                        Logger.info(tag,
                                lil11lll.li1llI1ll(new byte[]{},
                                new byte[]{}) + type);
                        // Runs before any listener call, so its log and debug toast use the
                        // pending value as it was at the moment of closing.
                        syncClickEyeState(SplashAdWrapper.this);
                        // Types 1 and 3, and any other value, just forward onAdClosed. Types 2 and
                        // 4 call reset on the listener before onAdClosed.
                        if (type == 1) {
                            Logger.info(tag,
                                    lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (type == 2 || type == 4) {
                            Logger.info(tag,
                                    lil11lll.li1llI1ll(new byte[]{},
                                    new byte[]{}));
                            if (adListener != null) {
                                adListener.reset();
                                adListener.onAdClosed();
                            }
                        } else if (type == 3) {
                            Logger.info(tag,
                                    lil11lll.li1llI1ll(new byte[]{},
                                    new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        // Reads the singleton rather than clickEyeManager, which is null if showAd
                        // never reached the icon setup. If the icon became ready, pending is true
                        // and the state is kept for it; otherwise it is cleared here.
                        boolean pending = SplashAdManager.getInstance().pending;
                        if (useIcon && !pending) {
                            //小图标未展示，清除状态
                            SplashAdManager.getInstance().clear();
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd p0) {
                        Logger.info(tag,
                                lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // A render failure is handled like a load failure: state is cleared, then the code
                // and message are reported.
                clearState();
                reportError(csjAdError.getCode()
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg());
                Logger.info(tag,
                        lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }, 5000);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    /**
     * 真实的展示
     */
    @Override
    public void showAd(Activity activity) {
        // All three values must be non-null, otherwise the call returns silently, for example
        // after a failed render.
        if (splashAd != null && adConfig != null && adConfig.getContainer() != null) {
            //添加到adContainer
            splashAd.showSplashView(adConfig.getContainer());
            if (useIcon) {
                Logger.warn(tag,
                        lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                //容器中添加小图标
                CSJSplashAd ad = splashAd;
                // Without a splash view, no holder or manager state is set up, and
                // syncClickEyeState later logs nothing for this ad.
                View spView = ad.getSplashView();
                if (spView != null) {
                    // adConfig.getLoaded() becomes autoShow, which decides whether the view is
                    // moved into the container once the icon is ready.
                    clickEyeListener = new ClickEyeHolder(activity, ad, adConfig.getContainer(), spView, adConfig.getLoaded());
                    ad.setSplashClickEyeListener(clickEyeListener);
                    clickEyeManager = SplashAdManager.getInstance();
                    View view = activity.getWindow().getDecorView();
                    //记录开屏视图的位置与窗口尺寸
                    clickEyeManager.adViewRef = new SoftReference<>(ad);
                    clickEyeManager.adView = spView;
                    // Fills the manager's adLocation array with the view's x and y position on
                    // screen.
                    spView.getLocationOnScreen(clickEyeManager.adLocation);
                    clickEyeManager.screenWidth = view.getWidth();
                    clickEyeManager.screenHeight = view.getHeight();
                    Context context = GlobalConfig.getApplicationContext();
                    // The shorter side of the display is used as the base for the default icon
                    // size.
                    int min = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                            context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> adRef = clickEyeManager.adViewRef;
                    // Each access re-reads the soft reference, which can be cleared between reads.
                    // Index 0 of the SDK's dp pair is used as the width and index 1 as the height.
                    if (adRef != null && adRef.get() != null
                            && clickEyeManager.adViewRef.get().getSplashClickEyeSizeToDp() != null) {
                        //使用广告给出的小图标尺寸
                        clickEyeManager.adWidth = DensityHelper.dp2px(context, clickEyeManager.adViewRef.get().getSplashClickEyeSizeToDp()[0]);
                        clickEyeManager.adHeight = DensityHelper.dp2px(context, clickEyeManager.adViewRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        //默认取屏幕短边的30%，按9:16计算高度
                        clickEyeManager.adWidth = Math.round(min * 0.3F);
                        // Example: on a 1080x2340 display, min is 1080, so the width rounds to 324
                        // and the height is 324*16/9 = 576.
                        clickEyeManager.adHeight = Math.round(clickEyeManager.adWidth * 16 / 9.0F);
                    }
                }
            } else {
                Logger.info(tag,
                        lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 获取原始的Ad实例
     */
    @Override
    public Object getAdObject() {
        return splashAd;
    }


    /**
     * 开屏小图标监听
     */
    public static class ClickEyeHolder implements CSJSplashAd.SplashClickEyeListener {

        /**
         * A soft reference, so the holder does not keep the activity alive. The ready callback
         * checks it before handing over the view.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;
        /**
         * Copied from adConfig.getLoaded() in showAd. When false, the ready callback sets pending
         * but does not move the view.
         */
        public boolean autoShow = false;

        public ClickEyeHolder(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean autoShow) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.autoShow = autoShow;
        }

        @Override
        public void onSplashClickEyeClick() {
            Logger.debug(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}),
                    lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            Logger.debug(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}),
                    lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            SplashAdManager manager = SplashAdManager.getInstance();
            boolean pendingState = manager.pending;
            // Closing the icon always clears the shared manager state, whatever pending was.
            manager.clear();
        }

        /**
         * 小图标准备展示
         *
         * @param splashAd
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            Logger.debug(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}),
                    lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

            //开屏广告展示
            SplashAdManager.getInstance().pending = true;
            // pending is set before these checks, so it stays true even when the activity is gone
            // and nothing is moved. The field splashAd is the ad captured at construction; the
            // callback's own parameter is the one passed to SplashEyeListener.
            if (activityRef.get() != null && this.splashAd != null && container != null) {
                if (autoShow) {
                    //移交小图标视图
                    SplashAdManager.getInstance().moveAdToContainer(splashView, container, new SplashEyeListener(this, splashAd));
                }
            }
        }
    }

}

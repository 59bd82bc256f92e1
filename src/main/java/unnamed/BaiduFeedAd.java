/*
 * Loads one feed ad through the Baidu native SDK, then shows it or reports a lost bid. loadAd
 * sizes the request to the screen width at a 16:9 ratio and fires an asynchronous request. Its
 * callbacks either keep the first response, wrap it in a BaiduNativeAd3 container and signal
 * onAdLoaded, or call reportError and then finish. The response stored by the load callback is
 * shared state: showAd, getSourceObject and onLowerResult read it later. showAd reports a bidding
 * win when the ad initializes, and onLowerResult reports a bidding loss against the ad that beat
 * this one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdLoader {
    /**
     * Created once per loader in the constructor and reused for every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list; showAd's listener and onLowerResult
     * check for null before using it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context,
                       BaseAdController adController,
                       PositionConfigBean.PositionConfigItem positionConfig,
                       AdListener2 adLoadListener, AdSlotState adSlotState,
                       String adSlotId) {
        super(context, adController, positionConfig, adLoadListener, adSlotState, adSlotId);
        // Must follow the super call, because it reads the adSlotId field that the base
        // constructor sets rather than the constructor parameter.
        nativeManager = new BaiduNativeManager(context, this.adSlotId, true);
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714467462581L) {
            System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714467462581L) {
            System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();

        // 广告尺寸设置(单位: 像素px)
        int width = ScreenUtils.getAppScreenWidth();
        // Height is the width at a 16:9 ratio, truncated by the int cast; for example, a width of
        // 1080 gives 1080 / 1.7777778 ≈ 607.49, so the height is 607.
        int height = (int)(width/1.7777778f);

        // 创建请求参数，请参考RequestParameters参数说明
        RequestParameters requestParameters = buildRequestParameters().setWidth(width).setHeight(height).build();

        // 发起信息流广告请求
        nativeManager.setAppSid(AppBootstrap.getConfig().getServiceLong());
        // The request is asynchronous; loadAd returns before any of these callbacks run, so
        // results arrive only through adListener, reportError and finish.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            /**
             * 信息流广告加载成功回调
             */
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                LogUtils.info(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, the same as onNoAd: the error is
                // reported, the loader finishes, and onAdLoaded is never called.
                if (list == null || list.size() == 0) {
                    reportError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    finish();
                    long costTime = System.currentTimeMillis() - start;
                    if (costTime > 1714467462569L) {
                        System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                nativeResponse = list.get(0);
                // The eCPM is recorded only when isReady() holds, and parseRatio converts the
                // SDK's eCPM level into the double that setEcpm takes.
                if (isReady()) {
                    double ecpm = parseRatio(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                // The container is built before onAdLoaded fires, so a listener reacting to the
                // load can already find adContainer set.
                adContainer = new BaiduNativeAd3(context, nativeResponse, adListener);
                // 预先加载视频物料
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1714467462569L) {
                    System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 请求无广告时回调
             */
            @Override
            public void onNoAd(int errorCode, String message) {
                long start = System.currentTimeMillis();
                // The error text joins the numeric code and the SDK message, and is both logged
                // and passed to reportError.
                String error = errorCode + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                LogUtils.error(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + error);
                // Reporting comes before finish, the same order as the other failure paths in this
                // loader.
                reportError(error);
                finish();
                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1714467462569L) {
                    System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 信息流广告加载失败回调
             */
            @Override
            public void onNativeFail(int errorCode, String message) {
                // Handled exactly like onNoAd: log, report, then finish.
                long start = System.currentTimeMillis();
                String error = errorCode + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                LogUtils.error(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + error);
                reportError(error);
                finish();
                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1714467462569L) {
                    System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 落地页关闭时回调
             */
            @Override
            public void onLpClosed() {
                // Closing the landing page is only logged; it changes no loader state.
                long start = System.currentTimeMillis();
                LogUtils.info(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1714467462569L) {
                    System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频物料加载成功时回调
             */
            @Override
            public void onVideoDownloadSuccess() {
                // Video material downloads are only logged; a failed download does not fail the
                // load that already succeeded.
                long start = System.currentTimeMillis();
                LogUtils.info(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1714467462569L) {
                    System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频物料加载失败时回调
             */
            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                LogUtils.info(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1714467462569L) {
                    System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714467462581L) {
            System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheable() {
        long start = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714467462581L) {
            System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Always returns true, so a loaded ad of this type may be cached for later display.
        return true;
    }

    @Override
    public Object getSourceObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a named field of the stored response by reflection; any failure propagates through
        // the declared Throwable.
        Object sourceObject = ReflectUtils.reflect(nativeResponse).field(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).get();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714467462581L) {
            System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return sourceObject;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Showing requires the slot state and its container. Without them, the error is reported,
        // the loader finishes, and performShow is skipped.
        if (slotState == null || slotState.getContainer() == null) {
            LogUtils.error(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            reportError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            finish();
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1714467462581L) {
                System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When nothing was loaded, adContainer is null: no listener is installed, but performShow
        // still runs below.
        if (adContainer != null) {
            // 设置广告交互监听器
            if (adContainer instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adContainer).setContext(activity);
            }
            // The composite listener forwards to the existing adListener and adds a
            // bidding-success report when the ad initializes.
            adContainer.setListener(new CompositeAdListener(adListener, null) {

                @Override
                public void initialize() {
                    long start = System.currentTimeMillis();
                    super.initialize();
                    // 竞价成功上报
                    if (BaiduFeedAd.this.isReady() && BaiduFeedAd.this.nativeResponse != null) {
                        LogUtils.debug(BaiduFeedAd.this.tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getSlotConfig().getAdType() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.adSlotId + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd.this.nativeResponse.biddingSuccess(BaiduFeedAd.this.nativeResponse.getECPMLevel());
                    }
                    long costTime = System.currentTimeMillis() - start;
                    if (costTime > 1714467462577L) {
                        System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

            });
        }
        performShow();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714467462581L) {
            System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerResult(AdLoader preloadAd) {
        long start = System.currentTimeMillis();
        // The base class handles the lost bid first; the SDK loss report is sent only when a
        // response exists to report against.
        super.onLowerResult(preloadAd);
        if (nativeResponse != null) {
            // 竞价失败上报
            String status = getStatusText();
            // The stats map is built from the ad that won, and is passed to biddingFail together
            // with the current status text.
            HashMap<String, Object> map = buildStatsMap(preloadAd);
            LogUtils.debug(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getSlotConfig().getAdType() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adSlotId + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + status + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(status, map);
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714467462581L) {
            System.out.println(costTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

}

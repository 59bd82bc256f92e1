/*
 * Wraps the SDK's ExpressInterstitialAd as one ad loader: loadAd builds a fresh ad object,
 * registers an anonymous ExpressInterstitialListener and starts the request, and showAd displays
 * the ad only when the SDK reports it ready. SDK callbacks become calls on the AdListener2 held in
 * the inherited listener field, failure reports, or retries through the inherited retryLoad. The
 * load result reaches the listener from onVideoDownloadSuccess, which also stores an eCPM read
 * from the ad, while onADLoaded only logs. onLowerResult passes a bidding loss to the SDK. The
 * static helpers at the end let the listener reach the loader's fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度插屏。
 */
public class BaiduInterstitialLoader extends BaseAdLoader {

    /**
     * SDK ad object from the latest loadAd call. It is null until loadAd runs, which is why showAd
     * and onLowerResult check it before use. Each loadAd replaces it, so any later read sees only
     * the newest instance.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * Passes every argument straight to BaseAdLoader. No SDK object is created here, so nothing
     * can be shown until loadAd has run.
     */
    public BaiduInterstitialLoader(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState slotState, String placementId) {
        super(context, adController, configItem, listener, slotState, placementId);
    }

    /**
     * Gives exactly the BaseAdLoader result; this class adds no availability rule of its own.
     */
    @Override
    public boolean isAvailable() {
        long methodStartTime = System.currentTimeMillis();
        boolean canLoad = super.isAvailable();
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }

    /**
     * Always reports INTERACTION, whatever the placement or config, so callers treat every
     * instance of this loader as the same source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long methodStartTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Each call creates a new ExpressInterstitialAd for placementId and drops the reference to any
     * earlier one. The app sid, the listener and the request parameters are all set before load()
     * is called.
     */
    @Override
    public void loadAd() {
        long methodStartTime = System.currentTimeMillis();
        expressAd = new ExpressInterstitialAd(context, placementId);
        // The app sid comes from the global AppBootstrap config and is set ahead of load() so that
        // the request made by load() can use it.
        expressAd.setAppSid(AppBootstrap.getConfig().getServiceLong());
        // Every callback acts on this loader through BaiduInterstitialLoader.this and the static
        // helpers; the anonymous listener keeps no state of its own.
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                long methodStartTime = System.currentTimeMillis();
                // Only logs under the slot id. Load success reaches the listener later, from
                // onVideoDownloadSuccess, so changing this method alone does not change when
                // callers see a loaded ad.
                LogUtils.info(getLoadedTag(BaiduInterstitialLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long methodTimeCost = System.currentTimeMillis() - methodStartTime;
                if (methodTimeCost > 1714467462570L) {
                    System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long methodStartTime = System.currentTimeMillis();
                LogUtils.info(getNoAdTag(BaiduInterstitialLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // Reports the SDK code and message first, then asks for a retry, so the failure is
                // recorded before retryLoad runs.
                reportNoAdResult(BaiduInterstitialLoader.this, code, message);
                retryLoadAfterNoAd(BaiduInterstitialLoader.this);
                long methodTimeCost = System.currentTimeMillis() - methodStartTime;
                if (methodTimeCost > 1714467462570L) {
                    System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告展示回调
             */
            @Override
            public void onADExposed() {
                long methodStartTime = System.currentTimeMillis();
                LogUtils.info(getExposedTag(BaiduInterstitialLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // getExposeGuardListener and getExposeListener both return the same listener
                // field, so this null check is what protects the onAdExposed call. If either
                // helper is changed to read a different field, the call can hit null.
                if (getExposeGuardListener(BaiduInterstitialLoader.this) != null) {
                    AdListener2 listener = getExposeListener(BaiduInterstitialLoader.this);
                    listener.onAdExposed();
                }
                long methodTimeCost = System.currentTimeMillis() - methodStartTime;
                if (methodTimeCost > 1714467462570L) {
                    System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long methodStartTime = System.currentTimeMillis();
                // Exposure failure goes through notifyError with -100, the same code showAd uses
                // when the ad is not ready, rather than through reportFailure and a retry.
                notifyError(-100, StringCipher.decode(new byte[]{}, new byte[]{}));
                long methodTimeCost = System.currentTimeMillis() - methodStartTime;
                if (methodTimeCost > 1714467462570L) {
                    System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 点击广告回调
             */
            @Override
            public void onAdClick() {
                long methodStartTime = System.currentTimeMillis();
                LogUtils.info(getAdClickTag(BaiduInterstitialLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // Same pattern as exposure: getClickCallback and getClickListener read one field,
                // so this check keeps onAdClicked from running on a null listener.
                if (getClickCallback(BaiduInterstitialLoader.this) != null) {
                    AdListener2 listener = getClickListener(BaiduInterstitialLoader.this);
                    listener.onAdClicked();
                }
                long methodTimeCost = System.currentTimeMillis() - methodStartTime;
                if (methodTimeCost > 1714467462570L) {
                    System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告关闭回调
             */
            @Override
            public void onAdClose() {
                long methodStartTime = System.currentTimeMillis();
                LogUtils.info(getAdCloseTag(BaiduInterstitialLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // getCloseListener and getCloseCallback both read listener. When the listener is
                // null, the close is only logged.
                if (getCloseListener(BaiduInterstitialLoader.this) != null) {
                    AdListener2 listener = getCloseCallback(BaiduInterstitialLoader.this);
                    listener.onAdClosed();
                }
                long methodTimeCost = System.currentTimeMillis() - methodStartTime;
                if (methodTimeCost > 1714467462570L) {
                    System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long methodStartTime = System.currentTimeMillis();
                // Only logged. Unlike onAdFailed, it neither reports the failure nor retries.
                LogUtils.info(getVideoFailedTag(BaiduInterstitialLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long methodTimeCost = System.currentTimeMillis() - methodStartTime;
                if (methodTimeCost > 1714467462570L) {
                    System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long methodStartTime = System.currentTimeMillis();
                // The eCPM is stored only when the loader's isReady() holds. The string from
                // getECPMLevel is turned into a number by parseRatio and stored through applyEcpm
                // before the listener is told of the load, so code run from onAdLoaded can already
                // see it.
                if (isReady()) {
                    double ratio = parseRatio(getExpressAd(BaiduInterstitialLoader.this).getECPMLevel());
                    recordEcpm(BaiduInterstitialLoader.this, ratio);
                }
                // This is the only place onAdLoaded is sent. With a null listener, a successful
                // load leaves nothing behind but the log line.
                if (getVideoLoadListener(BaiduInterstitialLoader.this) != null) {
                    LogUtils.info(getVideoSuccessTag(BaiduInterstitialLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                    AdListener2 listener = getLoadCallback(BaiduInterstitialLoader.this);
                    listener.onAdLoaded();
                }
                long methodTimeCost = System.currentTimeMillis() - methodStartTime;
                if (methodTimeCost > 1714467462570L) {
                    System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long methodStartTime = System.currentTimeMillis();
                // Cache success is only logged. showAd asks the SDK's isReady directly instead of
                // tracking cache state here.
                LogUtils.info(getCacheSuccessTag(BaiduInterstitialLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long methodTimeCost = System.currentTimeMillis() - methodStartTime;
                if (methodTimeCost > 1714467462570L) {
                    System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long methodStartTime = System.currentTimeMillis();
                // A cache failure is neither reported nor retried; only onNoAd and onAdFailed lead
                // to retryLoad.
                LogUtils.info(getCacheFailedTag(BaiduInterstitialLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long methodTimeCost = System.currentTimeMillis() - methodStartTime;
                if (methodTimeCost > 1714467462570L) {
                    System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                /* 落地页关闭
                 */
                long methodStartTime = System.currentTimeMillis();
                // A landing-page close is log-only and is not forwarded as onAdClosed.
                LogUtils.info(getLpClosedTag(BaiduInterstitialLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long methodTimeCost = System.currentTimeMillis() - methodStartTime;
                if (methodTimeCost > 1714467462570L) {
                    System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(int code, String msg) {
                long methodStartTime = System.currentTimeMillis();
                LogUtils.info(getAdFailedTag(BaiduInterstitialLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // Same report-then-retry order as onNoAd, through separate helpers that call the
                // same reportFailure and retryLoad.
                reportAdFailed(BaiduInterstitialLoader.this, code, msg);
                retryLoadAfterFailure(BaiduInterstitialLoader.this);
                long methodTimeCost = System.currentTimeMillis() - methodStartTime;
                if (methodTimeCost > 1714467462570L) {
                    System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // buildRequestParameters comes from BaseAdLoader, and build() turns its builder into the
        // SDK's request parameters.
        expressAd.setRequestParameters(buildRequestParameters().build());
        // Results arrive asynchronously through the listener above, and loadAd returns without
        // waiting for them.
        expressAd.load();
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        // Both checks are needed: expressAd is null before the first loadAd, and an ad that has
        // loaded but is not ready must not be shown. Example: calling showAd right after
        // construction takes the else branch and reports -100.
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            notifyError(-100, StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getSourceObject() throws Throwable {
        long methodStartTime = System.currentTimeMillis();
        // Reads a non-public field of expressAd by name, then a field of that value, through
        // ReflectUtils. The names come from StringCipher.decode. If either field is absent, the
        // reflection error propagates to the caller through the throws clause.
        Object result = ReflectUtils.reflect(expressAd).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();

        result = ReflectUtils.reflect(result).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();

        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onLowerResult(AdLoader adLoader) {
        long methodStartTime = System.currentTimeMillis();
        // The base class handles the call first. The SDK is told only when an ad object exists, so
        // calling this before loadAd does nothing beyond super.
        super.onLowerResult(adLoader);
        if (expressAd != null) {
            // The status text and stats map are built by base-class helpers, the map from the
            // given adLoader. The same two values are logged and then passed to biddingFail, so
            // the log shows exactly what the SDK received.
            final String status = getStatusText();
            final HashMap stats = buildStatsMap(adLoader);
            LogUtils.debug(slotId, StringCipher.decode(new byte[]{}, new byte[]{}) + getConfigItem().getAdPlatform()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + status
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + stats.toString());
            expressAd.biddingFail(status, stats);
        }
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onNoAd. It delegates to retryLoad with no delay or counter of its own, so any
     * retry limit has to live in retryLoad.
     */
    public static void retryLoadAfterNoAd(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        t.retryLoad();
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onNoAd; it forwards the SDK's code and message unchanged to reportFailure.
     */
    public static void reportNoAdResult(BaiduInterstitialLoader t, int code, String message) {
        long methodStartTime = System.currentTimeMillis();
        t.reportFailure(code, message);
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onVideoDownloadSuccess uses this as the null check before onAdLoaded. Like every AdListener2
     * helper below, it returns the instance's listener field as it stands at call time.
     */
    public static AdListener2 getVideoLoadListener(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        AdListener2 obj = t.listener;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Log tag for onNoAd. Every tag helper here returns slotId, so all callbacks log under the
     * same tag.
     */
    public static String getNoAdTag(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        String obj = t.slotId;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns the listener that onVideoDownloadSuccess calls onAdLoaded on, after
     * getVideoLoadListener has checked it.
     */
    public static AdListener2 getLoadCallback(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        AdListener2 obj = t.listener;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Takes a boxed Double. The primitive ratio from onVideoDownloadSuccess is autoboxed on the
     * way in and passed unchanged to applyEcpm.
     */
    public static void recordEcpm(BaiduInterstitialLoader t, Double ecpm) {
        long methodStartTime = System.currentTimeMillis();
        t.applyEcpm(ecpm);
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for onADLoaded.
     */
    public static String getLoadedTag(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        String obj = t.slotId;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Log tag for onADExposed.
     */
    public static String getExposedTag(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        String obj = t.slotId;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * The listener that receives onAdExposed once getExposeGuardListener's check has passed.
     */
    public static AdListener2 getExposeListener(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        AdListener2 obj = t.listener;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * The null-check half of onAdClick's pair.
     */
    public static AdListener2 getClickCallback(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        AdListener2 obj = t.listener;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Log tag for onAdClick.
     */
    public static String getAdClickTag(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        String obj = t.slotId;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * The listener that receives onAdClicked once getClickCallback's check has passed.
     */
    public static AdListener2 getClickListener(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        AdListener2 obj = t.listener;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * The null-check half of onAdClose's pair.
     */
    public static AdListener2 getCloseListener(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        AdListener2 obj = t.listener;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * The null-check half of onADExposed's pair.
     */
    public static AdListener2 getExposeGuardListener(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        AdListener2 obj = t.listener;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * The listener that receives onAdClosed once getCloseListener's check has passed.
     */
    public static AdListener2 getCloseCallback(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        AdListener2 obj = t.listener;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Log tag for onAdClose.
     */
    public static String getAdCloseTag(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        String obj = t.slotId;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Log tag for onVideoDownloadFailed.
     */
    public static String getVideoFailedTag(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        String obj = t.slotId;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Lets onVideoDownloadSuccess reach the ad object for its eCPM. Because loadAd replaces
     * expressAd, this returns the newest instance, which need not be the one whose callback is
     * running.
     */
    public static ExpressInterstitialAd getExpressAd(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        ExpressInterstitialAd obj = t.expressAd;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Log tag for onAdFailed.
     */
    public static String getAdFailedTag(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        String obj = t.slotId;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * The retry path for onAdFailed. It calls the same retryLoad as retryLoadAfterNoAd, so both
     * failure callbacks share one retry policy.
     */
    public static void retryLoadAfterFailure(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        t.retryLoad();
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for onAdCacheSuccess.
     */
    public static String getCacheSuccessTag(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        String obj = t.slotId;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Log tag for onVideoDownloadSuccess, used only after the listener check has passed.
     */
    public static String getVideoSuccessTag(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        String obj = t.slotId;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Log tag for onAdCacheFailed.
     */
    public static String getCacheFailedTag(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        String obj = t.slotId;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Log tag for onLpClosed.
     */
    public static String getLpClosedTag(BaiduInterstitialLoader t) {
        long methodStartTime = System.currentTimeMillis();
        String obj = t.slotId;
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * The report path for onAdFailed. It calls the same reportFailure as reportNoAdResult, so
     * failures from onAdFailed and onNoAd reach reportFailure in the same form: a code and a
     * message.
     */
    public static void reportAdFailed(BaiduInterstitialLoader t, int code, String message) {
        long methodStartTime = System.currentTimeMillis();
        t.reportFailure(code, message);
        long methodTimeCost = System.currentTimeMillis() - methodStartTime;
        if (methodTimeCost > 1714467462567L) {
            System.out.println(methodTimeCost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}

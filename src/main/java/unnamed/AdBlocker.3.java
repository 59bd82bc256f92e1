package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdBlocker {

    private static final int FLAG_BIDDING = 1 << 1;
    private static final int FLAG_CLICKED = 1 << 5;
    private static final int BATCH_LIMIT = 64;
    private static final int FLAG_CLOSED = 1 << 7;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Map<String, Snapshot> loaderCache = new ConcurrentHashMap<>();
    /**
     * 标志位
     */
    private int flags = 0;
    private WaterfallSlot adChain;
    private CompositeAdListener listener;

    private LoaderStore adConfig3;
    private final String adKey;
    private final String positionId;
    private String adPosId;
    /**
     * 上下文
     */
    private Context context;
    private boolean adReady = false;
    private boolean isFromCache;
    private AdLoader cachedLoader = null;
    private AdSlotState adConfig;
    private ValueHolder2 adConfig2;
    private String cacheKey;
    private boolean cacheEnabled;
    private boolean fallbackEnabled;
    private String adPositionTypeName;
    private String logTag;
    private ConfigCallback adListener;
    private long startTime;
    private long bidTime;
    private int adPositionType;
    private final AdLoadController4 adStateManager;

    public static void loadAd(AdBlocker adBlocker, Activity activity, int showType, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        adBlocker.loadAdInternal(activity, showType, positionConfigBean);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462923L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSlotState getConfig(AdBlocker adBlocker) {
        long startTime = System.currentTimeMillis();
        AdSlotState adSlotState = adBlocker.adConfig;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotState;
    }

    public static boolean setCacheEnabled(AdBlocker adBlocker, boolean isCacheEnabled) {
        long startTime = System.currentTimeMillis();
        adBlocker.cacheEnabled = isCacheEnabled;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462923L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isCacheEnabled;
    }

    public static AdLoader getAdLoader(AdBlocker adBlocker, PositionConfigBean positionConfigBean, boolean isFromCache) {
        long startTime = System.currentTimeMillis();
        AdLoader result = adBlocker.selectLoader(positionConfigBean, isFromCache);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void requestAd(String adKey, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714467462922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 先销毁上一次的请求链，再发起新的请求
        if (adChain != null) {
            if (AppBootstrap.isLogEnabled()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.isFailed() && !isFromCache) {
                    LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            isFromCache = false;
            adChain.destroy();
        }
        long timeout = SystemClock.uptimeMillis() - bidTime;
        boolean isPrimary = isLoadMode() || hasLoadMode4() || isExpired() || isClosed() || isBatchLimited();

        AdResultBuilder.AdRequest request = new AdResultBuilder.AdRequest();
        request.adKey = adKey;
        request.positionId = this.adKey;
        request.isPrimary = isPrimary;
        request.context = this.context;
        request.session = this;
        request.config = config;
        request.listener = adConfig2;
        request.timeoutMs = timeout;
        adChain = AdResultBuilder.loadAds(request);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getStartTime(AdBlocker adBlocker) {
        long startTime = System.currentTimeMillis();
        long result = adBlocker.startTime;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdBlocker copy(AdBlocker adBlocker) {
        long startTime = System.currentTimeMillis();
        Context currentContext = adBlocker.context != null ? adBlocker.context : AppBootstrap.getAppContext();
        if (adBlocker.adConfig != null) {
            adBlocker.adConfig.reset();
        }
        AdBlocker result = new AdBlocker(currentContext, adBlocker.adConfig2, adBlocker.adConfig);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdTag(AdBlocker adBlocker) {
        long startTime = System.currentTimeMillis();
        String tag = adBlocker.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    private void loadAdInternal(Activity activity, int showType, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.adChain != null).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.cacheEnabled).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this).toString());

        if (isReady() || flags == 0 || positionConfigBean == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714467462922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader currentLoader = getCurrentLoader();
        if (cacheEnabled && currentLoader != null) {
            adReady = true;
            this.cachedLoader = currentLoader;
            startShow(activity, showType);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714467462922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adPosId = positionConfigBean.getVAdPosId();
        adPositionType = positionConfigBean.getAdPositionType();
        adPositionTypeName = positionConfigBean.getAdPositionTypeName();
        AdLoader adLoader = findBestLoader();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader);
        if (adLoader != null && !adLoader.isFailed() && !isPriceBelowLimit(positionConfigBean, adLoader)) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.needsRebuild() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getRevenue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            if (adLoader.needsRebuild()) {
                adLoader = adLoader.rebuild(activity, this, adConfig, cacheKey, listener);
                if (adLoader != null && adChain != null) {
                    adLoader.attachWaterfall(adChain);
                }
            }
            if (adLoader != null) {
                adStateManager.recordLoadStart(this, positionId, cacheKey);
                adReady = true;
                cachedLoader = adLoader;
                String slotKey = adChain != null ? adChain.getSlotId() : getSlotName();
                ReportBuilder.reportStringPair(positionId, slotKey);
                adLoader.showAd(activity, showType, true);
                Snapshot state = getPositionState(slotKey);
                if (state != null && state.isRunning()) {
                    applyPositionConfig(positionConfigBean);
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1714467462922L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        reportEvent(positionConfigBean, showType);
        if (listener != null) {
            ResultEntry errorResult = new ResultEntry();
            errorResult.setCode(701);
            errorResult.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onAdFailed(errorResult);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据标志位判断是否已触发关键Flag
     *
     * @param flag 目标Flag
     * @return 是否存在
     */
    private boolean hasFlag(int flag) {
        long startTime = System.currentTimeMillis();
        boolean result = (flags & flag) == flag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void releaseLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714467462922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.destroy();
        loader.cancel();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetState() {
        long startTime = System.currentTimeMillis();
        flags = 0;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdBlocker adBlocker) {
        long startTime = System.currentTimeMillis();
        Context result = adBlocker.context;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462923L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static CompositeAdListener getListener2(AdBlocker adBlocker) {
        long startTime = System.currentTimeMillis();
        CompositeAdListener result = adBlocker.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}

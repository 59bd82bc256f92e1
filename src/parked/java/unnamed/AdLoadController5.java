package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制器
 * <p>
 * 负责挑选广告加载器、绑定瀑布流并调度广告展示。
 * </p>
 */
public class AdLoadController5 {
    private static final int FLAG_BID_RETRY = 0x08;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int BATCH_SIZE = 0x200;
    private AdLoader cachedLoader = null;
    private final Map<String, Snapshot> loaderCache = new ConcurrentHashMap<>();
    private AdLoader currentLoader;
    private final Handler mainHandler;
    private final String positionId;
    private final AdLoadController4 adStateManager;
    private WaterfallSlot adChain;
    private ConfigCallback adListener;
    private String cacheKey;
    private boolean fallbackEnabled;
    private boolean cacheEnabled;
    private final AtomicBoolean isRequesting;

    /**
     * 将瀑布流绑定到缓存的加载器上；加载器或瀑布流为空时记录日志
     *
     * @param config 广告位配置
     */
    private void applyPositionConfig(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        if (cachedLoader != null && adChain != null) {
            cachedLoader.setWaterfallSlot(adChain);
            if (cachedLoader.getSource() != null) {
                cachedLoader.setSourceKey(cachedLoader.getSource().getKey());
            } else {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 选择优先级更高的广告加载器，相同时取第一个
     *
     * @param first 第一个加载器
     * @param second 第二个加载器
     * @return 优先级更高的加载器
     */
    private AdLoader pickHigherPriority(AdLoader first, AdLoader second) {
        long start = System.currentTimeMillis();
        if (second == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462922L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }

        if (first == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462922L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }

        if (first.getPriority() >= second.getPriority()) {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462922L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        } else {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462922L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
    }

    /**
     * 以给定广告位配置发起请求
     *
     * @param positionId 广告位ID
     * @param config 广告位配置
     */
    public static void cacheConfig(AdLoadController5 adLoadController5, String positionId, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        adLoadController5.requestAd(positionId, config);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消所有计划事件并结束请求状态
     */
    private void cancelLoading() {
        long start = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        isRequesting.compareAndSet(true, false);
        cacheEnabled = true;
        long end = System.currentTimeMillis();
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过瀑布流展示广告
     *
     * @param activity 用于广告显示的Activity
     */
    private void showAd(Activity activity, int relPackageType) {
        long start = System.currentTimeMillis();
        if (!isReady() && adChain != null) {
            adStateManager.recordLoadStart(this, positionId, adChain.getSessionId());
            ReportBuilder.reportStringPair(positionId, adChain.getSessionId());
            adChain.show(activity, relPackageType);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前加载器
     *
     * @return 当前广告加载器
     */
    public static AdLoader getLoader(AdLoadController5 adLoadController5) {
        long start = System.currentTimeMillis();
        AdLoader loader = adLoadController5.currentLoader;
        long end = System.currentTimeMillis();
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 查找最佳广告加载器，优先级相同时取按广告位名称加载的加载器
     *
     * @return 最佳广告加载器
     */
    private AdLoader findBestLoader() {
        long start = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderSelector.selectLoaders(positionId, AdLoadController5.this, null, true, false);
        AdLoader bestLoader = loaders != null && loaders.length > 0 ? loaders[0] : null;
        if (bestLoader != null) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getStyleType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getCacheTime()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
        }
        String adId = getPositionName();
        AdLoader adLoader1 = null;
        if (adId != null) {
            AdLoader baseLoader = loadAd(adId, cacheKey, 0x00);
            if (baseLoader != null) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getStyleType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getWeight()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getCacheTime()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            }
            adLoader1 = loadAd(adId, cacheKey, 0x01);
            if (adLoader1 != null) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getStyleType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getWeight()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getCacheTime()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            }
            // 两者中取优先级更高的，相同时取第二个
            if (adLoader1 == null) {
                adLoader1 = baseLoader;
            } else if (baseLoader != null && baseLoader.getPriority() > adLoader1.getPriority()) {
                adLoader1 = baseLoader;
            }
        }
        if (adLoader1 != null && (bestLoader == null || !(bestLoader.getPriority() > adLoader1.getPriority()))) {
            bestLoader = adLoader1;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * 通过 HandlerUtils 分发瀑布流结果
     *
     * @param wrapper 封装的广告对象
     */
    private void postEventTask(ResultEntry wrapper) {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> dispatchWaterfall(wrapper));
        long end = System.currentTimeMillis();
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {

    public static String setAdUnitId(AdLoadController adlzh, String adUnitId) {
        long init = System.currentTimeMillis();
        adlzh.slotId = adUnitId;
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static ConfigCallback getListener(AdLoadController adlzh) {
        long init = System.currentTimeMillis();
        ConfigCallback adListener = adlzh.adListener;
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdStrategyManager getStrategyManager(AdLoadController adlzh) {
        long init = System.currentTimeMillis();
        AdStrategyManager adStateManager = adlzh.adStateManager;
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStateManager;
    }

    public static String getPositionKey(AdLoadController instance) {
        long init = System.currentTimeMillis();
        String positionId = instance.positionId;
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static WaterfallSlot getAdChain(AdLoadController instance) {
        long init = System.currentTimeMillis();
        WaterfallSlot adChain = instance.adChain;
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adChain;
    }

    public static void callPrepareLoad(AdLoadController instance, PositionConfigBean bean, AdLoader loader) {
        long init = System.currentTimeMillis();
        instance.prepareLoad(bean, loader);
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callLoadNext(AdLoadController instance) {
        long init = System.currentTimeMillis();
        instance.loadNext();
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callLoadAd(AdLoadController instance, PositionConfigBean bean, AdLoader loader, String logTag) {
        long init = System.currentTimeMillis();
        instance.loadAd(bean, loader, logTag);
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callOnLoadResult(AdLoadController instance, LoadResult result) {
        long init = System.currentTimeMillis();
        instance.onLoadResult(result);
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the requesting state and, when the cache is not enabled,
     * hands this controller to the request queue.
     */
    private void registerSelf() {

        long init = System.currentTimeMillis();

        isRequesting.compareAndSet(true, false);
        if (!cacheEnabled) {
            AdRequestQueue.getInstance().failRequest(this);
        }

        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isCacheEnabled(AdLoadController instance) {
        long init = System.currentTimeMillis();
        boolean enabled = instance.cacheEnabled;
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462923L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int BUFFER_SIZE = 1 << 4;

    private static final int FLAG_ENABLED = 1 << 0;

    private static final int FLAG_BIDDING = 1 << 1;

    private static final int BLOCKED_POSITIONS = 1 << 11;

    private static final int FLAG_BIT_4 = 1 << 2;

    private static final int FLAG_BIT_1024 = 1 << 10;

    private final String sourceTag;

    private Context context;
    private final String positionId;

    private ConfigCallback adListener;

    private String slotId;

    private final AdStrategyManager adStateManager;
    private AppConfig appConfig;

    private AdSlotState adConfig;

    private String cacheKey;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private AdLoader currentLoader;

    public static long DEFAULT_TIMEOUT_MS = 5000L;

    private CompositeAdListener listener;

    private boolean cacheEnabled;

    private int adPositionType;

    private long startTime;

    private WaterfallSlot adChain;

    private List<AdLoadListener> listeners = new CopyOnWriteArrayList<>();

    private final AtomicBoolean isRequesting;

    private long bidTime;

    private final AtomicBoolean isClosed = new AtomicBoolean();

    private BottomAdPoolItemHolder adPosition;

    private long expireTime;

    private int flags = 0;

    private boolean fallbackEnabled;

    private ReportEntity playSource;

    private String logTag;

    private void loadAd(PositionConfigBean bean, AdLoader loader, String logTag) {

        long init = System.currentTimeMillis();

        ItemConfig entity = new ItemConfig();
        entity.setHandler(this);
        entity.setName(this.positionId);
        entity.setSettings(this.listener);
        entity.setContext(this.context);
        entity.setListener(this.adConfig);
        entity.setSummary(bean.getStgId());
        entity.setSize(bean.getAdPositionType());
        entity.setLabel(logTag);
        entity.setCount(loader.getCacheMode() == 0 ? 0 : 1);
        AdLoadController instance = loader.getController();
        if (instance != null) {
            instance.fallbackEnabled = true;
            if (instance.hasLoadMode4() || instance.hasFlag64()) {
                if (instance.hasFlag64()) {
                    loader.getReportConfig().setHost(bean.getModuleId()); // 模块ID
                    loader.getReportConfig().setAuthor(bean.getModuleName()); // 模块名称
                    loader.getReportConfig().setAdPosName(bean.getAdPosName()); // 广告位名称
                    loader.getReportConfig().setAdPositionType(bean.getAdPositionType()); // 广告位类型
                    loader.getReportConfig().setAdPositionTypeName(bean.getAdPositionTypeName()); // 广告位类型名称
                }
            } else {
                if (bean.isLocalCacheConfig()) {
                    loader.getReportConfig().setIcon(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    loader.getReportConfig().setIcon(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }

        adChain = AdChainLoader.create(entity, loader);
        fallbackEnabled = true;

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSource().getName());

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getCacheMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getDebugInfo());

        adStateManager.applyBidStrategy(bean);

        adChain.onPause();

        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts handleHighEcpmResult() to the main thread.
     */
    private void notifyResultAsync() {
        long init = System.currentTimeMillis();

        HandlerUtils.runOnMainThread(() -> handleHighEcpmResult());

        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleHighEcpmResult() {

        long init = System.currentTimeMillis();

        if (highEcpmItem != null) {
            String source = ReportBuilder.getIdentifier();
            getPositionState(source).setOffset(expireTime);
            if (highEcpmItem.isSuccess()) {
                AdFailureHandler adFailureHandler = new AdFailureHandler(this, source);
                adFailureHandler.onPositionConfig(highEcpmItem);
            } else {
                AdFailureHandler adFailureHandler = new AdFailureHandler(this, source);
                adFailureHandler.reportEvent(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prepares the loading process for a specific loader.
     *
     * @param bean The configuration bean.
     * @param loader The ad loader instance.
     *
     * Flow:
     * 1. Create ItemConfig from the controller state and the bean.
     * 2. Wrap loader in AdChainLoader.
     * 3. Apply the strategy and start the chain.
     */
    private void prepareLoad(PositionConfigBean bean, AdLoader loader) {

        // 获取当前时间戳
        long init = System.currentTimeMillis();

        // 任务参数封装
        ItemConfig entity = new ItemConfig();

        entity.setHandler(this);
        entity.setName(this.positionId);
        entity.setSettings(this.listener);
        entity.setContext(this.context);
        entity.setListener(this.adConfig);
        entity.setSummary(bean.getStgId());
        entity.setSize(bean.getAdPositionType());
        entity.setCount(loader.getCacheMode() == 0 ? 0 : 1);
        entity.setLabel(loader.getSessionTag());

        // 初始化广告链节点
        adChain = AdChainLoader.create(entity, loader);

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSource().getName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getCacheMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getDebugInfo());

        adStateManager.applyAutoStrategy(bean);

        adChain.onPause();

        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts handleLoadResult() to the main thread.
     */
    private void scheduleCheck() {

        long init = System.currentTimeMillis();

        HandlerUtils.runOnMainThread(() -> handleLoadResult());

        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the position state label based on the slots of the chain.
     *
     * @param logTag The key of the position state.
     *
     * Flow:
     * 1. Check whether the chain has slots with fewer than two loaders and slots with more.
     * 2. Determine label from that and the chain type.
     * 3. Update the position state's label.
     */
    private void updateReportStatus(String logTag) {

        // 获取当前时间戳
        long init = System.currentTimeMillis();

        // 扫描加载器的模式特征 (单一模式 vs 顶部模式)
        boolean singleMode = false;
        boolean topMode = false;
        boolean isWaterfallStrategy = adChain instanceof AbstractAdChain;

        // 遍历调度链路中所有的广告块节点
        WaterfallSlot slot = adChain;
        while (slot != null) {
            if (slot.countLoaders() < 2) {
                if (!singleMode) {
                    singleMode = true;
                }
            } else {
                if (!topMode) {
                    topMode = true;
                }
            }
            if (singleMode && topMode) {
                break;
            }
            slot = slot.getNext();
        }

        String label;
        if (topMode) {
            if (isWaterfallStrategy) {
                label = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                label = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            if (isWaterfallStrategy) {
                label = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                label = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }

        // 同步上报层级模式至状态管理器
        getPositionState(logTag).setLabel(label);

        // 统计并打印方法耗时
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportError(PositionConfigBean bean, int code) {
        long init = System.currentTimeMillis();
        AdPositionConfig reporter = new AdPositionConfig();
        AdSlotState slotState = adConfig;
        if (slotState != null) {
            reporter.setSessionId(slotState.getSessionId());
            reporter.setPositionId(positionId);
            reporter.setRequestSessionId(adConfig.getSessionId());
            reporter.setSceneId(adConfig.getSceneId());
        }
        // 未传入配置时按广告位查找
        if (bean == null) {
            bean = PositionConfigCache.getConfig(positionId);
        }
        if (bean != null) {
            reporter.setCpAdPosId(bean.getCpAdPosId());
            reporter.setVAdPosId(bean.getVAdPosId());
            reporter.setVadPosName(bean.getVadPosName());
            reporter.setAdPosName(bean.getAdPosName());
            reporter.setAdPositionType(bean.getAdPositionType());
            reporter.setAdPositionTypeName(bean.getAdPositionTypeName());
            reporter.setStatus(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            reporter.setErrorCode(String.valueOf(code));
            reporter.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            reporter.setStgId(bean.getStgId());
            reporter.setStgName(bean.getStgName());
            reporter.setCrowdId(bean.getCrowdId());
            reporter.setHost(bean.getModuleId());
            reporter.setAuthor(bean.getModuleName());
            reporter.setEcpmLimit(bean.getEcpmLimit());
            reporter.setCacheKey(cacheKey);
        }
        ReportBuilder.report(reporter, getStrategyInfo(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadResult(LoadResult result) {
        long init = System.currentTimeMillis();
        adStateManager.dispatchLoadResult(this, getCurrentLoader(), result);
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the given bits in the flags.
     *
     * @param value The bits to set.
     */
    private void addFlag(int value) {
        // 获取当前时间戳
        long init = System.currentTimeMillis();

        flags = value | flags;

        // 统计并打印方法耗时
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the AdPositionConfig with the strategy version and the crowd level.
     *
     * @param reporter The reporter to fill.
     * @param btlData The strategy data.
     *
     * Flow:
     * 1. Set the strategy version.
     * 2. Determine crowd level from the controller's mode checks.
     */
    private void fillReportStatus(AdPositionConfig reporter, StrategyInfo btlData) {

        // 获取当前时间戳
        long init = System.currentTimeMillis();

        reporter.setAutoStrategyTag(btlData.getVersion());

        if (hasLoadMode4()) {
            reporter.setCrowdLevel(3);
        } else if (hasFlag64()) {
            reporter.setCrowdLevel(4);
        } else if (isReady() || isExpired()) {
            if (hasFlag256()) {
                reporter.setCrowdLevel(1);
            } else if (hasLoadMode512()) {
                reporter.setCrowdLevel(2);
            } else if (hasLoadMode2048()) {
                reporter.setCrowdLevel(2);
            } else {
                reporter.setCrowdLevel(0);
            }
        } else {
            reporter.setCrowdLevel(0);
        }

        // 统计并打印方法耗时
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

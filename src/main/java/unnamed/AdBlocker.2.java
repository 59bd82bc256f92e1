package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdBlocker {

    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_BIDDING = 1 << 1;
    private static final int FLAG_BIT_4 = 1 << 2;
    private static final int FLAG_BID_RETRY = 1 << 3;
    private static final int FLAG_CLICKED = 1 << 5;
    private static final int FLAG_BIT_1024 = 1 << 10;
    private static final int FLAG_CLOSED = 1 << 7;
    private static final int BATCH_SIZE = 1 << 9;
    private static final int BUFFER_SIZE = 1 << 4;
    private static final int MAX_QUEUE_SIZE = 1 << 8;
    private static final int BATCH_LIMIT = 1 << 6;
    private static final int BLOCKED_POSITIONS = 1 << 11;
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final String positionId;
    private final String adKey;
    private String adPositionTypeName;
    public String sourceName;
    private AdSlotState adConfig;
    private WaterfallSlot adChain;
    private String cacheKey;
    private CompositeAdListener listener;
    private long startTime;
    private long expireTime;
    private int adPositionType;
    private final AtomicBoolean isRequesting;
    private Context context;
    private String logTag;
    private Entry appConfig;
    private AdLoader currentLoader;
    private String slotId;
    private long bidTime;
    public volatile boolean bidCompleted;
    private final AdLoadController4 adStateManager;
    private boolean adReady = false;

    private void loadAd() {
        long startTime = System.currentTimeMillis();
        // 检查SDK是否初始化完成
        if (!AppBootstrap.isInitialized()) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1714467462922L) {
                System.out.println(
                        totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isReady()) {
            LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1714467462922L) {
                System.out.println(
                        totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        bidCompleted = false;
        adReady = false;
        // 检查是否配置了不请求的广告位，如果配置了不请求该广告位，调用listener.onAdFailed方法
        AdStrategyConfig adStrategyConfig = AdCacheStore.loadConfigList();
        List<String> closedPositionList = null;
        if (adStrategyConfig != null) {
            closedPositionList = adStrategyConfig.closePositionList;
        }
        if (closedPositionList != null && closedPositionList.size() > 0) {
            if (closedPositionList.contains(positionId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1714467462922L) {
                    System.out.println(
                            totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        adStateManager.reset();
        if (hasFlag64()) {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            ThreadPool.getInstance().execute(this::notifyResultAsync);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1714467462922L) {
                System.out.println(
                        totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isBit1024Set()) {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            ThreadPool.getInstance().execute(this::scheduleCheck);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1714467462922L) {
                System.out.println(
                        totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 开始加载广告位
        this.startTime = SystemClock.uptimeMillis();
        PositionConfigBean result = AdCacheStore.getPositionConfig(positionId);
        int loadType = 0;
        if (result != null) {
            loadType = result.getBidStrategyType();
        }
        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Snapshot2.describeKind(loadType));
        // 获取标识
        String code = ReportBuilder.getIdentifier();
        this.cacheKey = code;
        if (isActive()) {
            AdPositionConfig adPositionConfig = new AdPositionConfig();
            adPositionConfig.setPositionId(positionId);
            adPositionConfig.setIdentifier(code);
            ReportBuilder.reportSession(adPositionConfig);
            if (result != null) {
                this.slotId = result.getVAdPosId();
                adPositionType = result.getAdPositionType();
                adPositionTypeName = result.getAdPositionTypeName();
                adStateManager.fillRecordFromConfig(result, code);
                sourceName = getPositionId2();
                // 按 vAdPosId 进行队列管理
                if (!TextUtils.isEmpty(slotId)) {
                    if (AdRequestQueue.getInstance().enqueueRequest(this.slotId, this)) {
                        LogUtils.verboseChunked(logTag, positionId + " " + slotId + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        long totalTime = System.currentTimeMillis() - startTime;
                        if (totalTime > 1714467462922L) {
                            System.out.println(
                                    totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtils.verboseChunked(logTag, positionId + " " + slotId + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            // 判断请求线程执行条件，通过原子操作保证仅有一个请求线程在执行本方法
            if (!isRequesting.compareAndSet(false, true)) {
                LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1714467462922L) {
                    System.out.println(
                            totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 已有可用的广告时直接回调加载成功
            if (!areAllLoadersReady()) {
                AdLoader tmp = getCurrentLoader();
                if (tmp != null && (!tmp.isConsumed() && !isPriceBelowLimit(result, tmp) && !CachedLoader.checkExpired(tmp))) {
                    LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (this.listener != null) {
                        listener.onAdLoaded();
                    }
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1714467462922L) {
                        System.out.println(
                                totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            String str = getPendingResult() != null ? getPendingResult().getContentUrl() : null;
            adStateManager.startLoad(str);
            if (result != null) {
                slotId = result.getVAdPosId();
                adPositionType = result.getAdPositionType();
                adPositionTypeName = result.getAdPositionTypeName();
                AdLoader adLoader = selectLoader(result, false);
                if (adLoader != null) {
                    if (!isPriceBelowLimit(result, adLoader)) {
                        loadAd(result, adLoader, code);
                        if (!Snapshot2.isSingleKind(loadType)) {
                            Snapshot2 bidInfo = Snapshot2.builder()
                                    .withUrl(adKey)
                                    .withLabel(positionId)
                                    .withTitle(code)
                                    .withRatio(getPrice())
                                    .withLevel(getCurrentAdType())
                                    .withMode(loadType)
                                    .build();
                            PositionConfigManager.getInstance(context).loadPositionConfig(bidInfo);
                        }
                        long totalTime = System.currentTimeMillis() - startTime;
                        if (totalTime > 1714467462922L) {
                            System.out.println(
                                    totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }

        if (isBit8Set() && result != null) {
            slotId = result.getVAdPosId();
            adPositionType = result.getAdPositionType();
            adPositionTypeName = result.getAdPositionTypeName();

            sourceName = getPositionId2();

            AdLoader adLoader = currentLoader;
            if (adLoader != null) {
                prepareLoad(result, adLoader);
                LogUtils.verboseChunked(logTag, positionId + " " + slotId + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1714467462922L) {
                System.out.println(
                        totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasLoadMode128() && result != null) {
            slotId = result.getVAdPosId();

            AdLoader adLoader = selectLoader(result, true);

            if (adLoader != null) {
                if (!isPriceBelowLimit(result, adLoader)) {
                    LogUtils.debug(logTag, positionId + " " + slotId + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    adStateManager.applyBidStrategy(result);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1714467462922L) {
                        System.out.println(
                                totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        PositionState position = getPositionState(code);
        position.setOffset(SystemClock.uptimeMillis());
        Snapshot2 bidInfo = Snapshot2.builder()
                .withUrl(adKey)
                .withLabel(positionId)
                .withTitle(code)
                .withRatio(getPrice())
                .withLevel(getCurrentAdType())
                .withMode(loadType)
                .withStore(new AdFailureHandler(this, code))
                .withEnabled(adConfig != null && adConfig.getPaused())
                .build();
        PositionConfigManager.getInstance(context).loadPositionConfig(bidInfo);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1714467462922L) {
            System.out.println(
                    totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;

    }
}

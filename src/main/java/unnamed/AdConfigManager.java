/*
 * Holds the app's ad strategy state, fed by a server config with a locally cached copy as
 * fallback. requestConfig and refreshConfig obtain an AdStrategyConfig, and applyConfig copies its
 * values into instance fields such as the sample rate, miss positions, allowed list, price ratios,
 * page configs and retry count, then posts a SessionHolder event. A second, separate strategy file
 * is fetched through requestRemoteConfig, guarded by the loading flag, with lastLoadTime deciding
 * when checkRefreshTimeout asks again. Product-to-position lookups read overrideMap (from the
 * server) when it is non-empty and productPositions (from cache or assets) otherwise, both guarded
 * by cacheLock.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * AdConfigManager 是一个单例类，负责管理广告配置。
 * 单例由静态内部类 InstanceHolder 持有。
 */
public class AdConfigManager {
    // 不参与抽样、直接放行的广告位列表
    public List<String> missPositions;
    /**
     * Null until loadBidType finds a source config; while it stays null, getBidTypeValue retries
     * the load on every call and reports 1.
     */
    private Integer bidType;
    /**
     * Private so that the only instance is the one InstanceHolder builds in its static
     * initializer.
     */
    private AdConfigManager() {
    }

    /**
     * Initialization-on-demand holder: INSTANCE is created when this class is first initialized,
     * which the JVM does once and thread-safely, so no explicit locking is needed.
     */
    public static class InstanceHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();

        private InstanceHolder() {
        }

        public static AdConfigManager getInstance() {
            long startTime = System.currentTimeMillis();
            AdConfigManager result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462895L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns the lock that guards productPositions and overrideMap; callers lock and unlock it
     * themselves, releasing in a finally block as fetchProductMapping does.
     */
    public static ReadWriteLock getCacheLock(AdConfigManager manager) {
        long startTime = System.currentTimeMillis();
        ReadWriteLock result = manager.cacheLock;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the persisted config through AdCacheStore on each call, not the fields set by
     * applyConfig; false when there is no config or no frequency section.
     */
    public static boolean isCacheOn() {
        long startTime = System.currentTimeMillis();

        AdStrategyConfig config = AdCacheStore.loadConfigList();
        boolean result = false;
        if (config != null) {
            AdStrategyConfig.FreqConfig reqFreqConfig = config.adReqFreqConfig;
            if (reqFreqConfig != null) {
                result = reqFreqConfig.shareStatus;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static AdConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdConfigManager result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge so the anonymous callbacks in requestConfig can reach the private applyConfig.
     */
    public static void applyConfigTo(AdConfigManager manager, AdStrategyConfig config) {
        long startTime = System.currentTimeMillis();
        manager.applyConfig(config);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map, not a copy, so any mutation by the caller changes shared state and
     * must be done under the write lock of cacheLock.
     */
    public static Map getOverrideMap(AdConfigManager manager) {
        long startTime = System.currentTimeMillis();
        Map result = manager.overrideMap;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same as getOverrideMap: the live productPositions map is handed out, and writers must hold
     * the write lock.
     */
    public static Map getProductPositions(AdConfigManager manager) {
        long startTime = System.currentTimeMillis();
        Map result = manager.productPositions;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    // 刷新间隔时间
    private static final long halfDayMillis = 12 * 60 * 60 * 1000L;

    // 读写锁，用于在多线程环境下保护 productPositions 和 overrideMap
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    // 上次刷新广告配置的时间戳
    private long lastLoadTime = -1;
    /**
     * Set only by disableAds and never cleared here, so once true, isBlocked returns true for the
     * rest of the process.
     */
    private boolean adsDisabled;

    /**
     * Parsed from config.wiPrice in applyConfig; getScaleFactor returns it, substituting 1 when it
     * is still null.
     */
    private BigDecimal thresholdRatio;
    // 标记是否需要初始化
    private boolean pendingInit = false;
    // 正在加载配置的标记，用于防止多个线程同时进行加载操作
    private final AtomicBoolean loading = new AtomicBoolean(false);

    // 表示是否正在刷新配置
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * 应用广告策略配置；配置为空时恢复默认的放量率。
     */
    private void applyConfig(AdStrategyConfig config) {
        // With a null config only missPositions (emptied) and sampleRate (reset to 100) change;
        // every other field keeps whatever an earlier config set. A missing uploadRate also yields
        // 100, and a missing frequency section leaves allowedList and cacheEnabled as they were.
        long startTime = System.currentTimeMillis();
        if (config != null) {
            // 应用配置逻辑
            missPositions = config.uploadMissPositions;
            sampleRate = config.uploadRate != null ? config.uploadRate : 100;
            AdStrategyConfig.FreqConfig freqConfig = config.adReqFreqConfig;
            if (freqConfig != null) {
                allowedList = freqConfig.unusedSharePoolPositions;
                cacheEnabled = freqConfig.clientBid;
            }

            // Both parses share one try, so if wiPrice parses but faPrice is null or malformed,
            // thresholdRatio is updated while scaleFactor keeps its previous value; a bad wiPrice
            // leaves both unchanged.
            try {
                thresholdRatio = new BigDecimal(config.wiPrice);
                scaleFactor = new BigDecimal(config.faPrice);
            }
            catch (Exception ignored) {
            }
            String configEncode = config.appSourceConfig;
            serverTag = config.projectId;
            // Source registration is rebuilt only for a non-empty appSourceConfig: the string is
            // saved, old source configs are cleared, the registry re-registers, and bidType is
            // reloaded. Any exception is swallowed, leaving bidType at its earlier value.
            if (!TextUtils.isEmpty(configEncode)) {
                AdCacheStore.saveEncodedValue(configEncode);
                AdSourceConfigManager.clear();
                try {
                    AdSourceRegistry registry = AdSourceRegistry.requireInstance();
                    registry.registerConfigs();
                    loadBidType();
                }
                catch (Exception ignored) {
                }
            }
			// Entries are only added, never removed, so an adType missing from a later config
			// keeps its older entry; for duplicate adTypes in one list, the last one wins.
			List<AdStrategyConfig.PositionAdType> list = config.positionAdTypeConfigs;
            if (list != null && !list.isEmpty()) {
                for (AdStrategyConfig.PositionAdType positionAdType : config.positionAdTypeConfigs) {
                    pageConfigs.put(positionAdType.adType, positionAdType);
                }
            }
            AdCacheController.updateConfigs(config);
            // Stored as received; getRetryCount turns values below 1 into 3.
            retryCount = config.bidCacheLimit;
        } else {
            missPositions = new ArrayList<>();
            sampleRate = 100;
        }
        // Posted in both branches, so subscribers also receive a SessionHolder built from a null
        // config.
        EventBus.getDefault().post(new SessionHolder(config));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    // 放量率，默认 100
    public int sampleRate = 100;
    // 按广告类型索引的广告位配置
	private final Map<Integer, AdStrategyConfig.PositionAdType> pageConfigs = new HashMap<>();
    // 来自配置的 bidCacheLimit，默认 3
    public int retryCount = 3;

    // 表示是否启用缓存机制
    private boolean cacheEnabled;

    // 来自频控配置的广告位列表，供 isInWhitelist 判断
    private List<String> allowedList;

    /**
     * Set from config.projectId and returned by getTag; stays null until the first non-null config
     * is applied.
     */
    private String serverTag;

    // 上次获取广告配置的时间戳
    private long lastFetchTime = -1;

    /**
     * 获取广告请求频率配置中的 ecpm 值。
     *
     * @return 如果已配置则返回对应值，否则返回 null
     */
    public static Double getRatioValue() {
        // Reads the persisted config on each call; null when there is no config, no frequency
        // section, or shareEcpm is unset.
        long startTime = System.currentTimeMillis();

        AdStrategyConfig config = AdCacheStore.loadConfigList();
        Double result = null;
        if (config != null) {
            AdStrategyConfig.FreqConfig reqFreqConfig = config.adReqFreqConfig;
            if (reqFreqConfig != null) {
                result = reqFreqConfig.shareEcpm;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从广告源配置中读取竞价类型。
     */
    private void loadBidType() {
        // Only overwrites bidType when a source config is found, so a value loaded earlier
        // survives a later failed lookup.
        long startTime = System.currentTimeMillis();
        AdSourceIDConfig adSourceIDConfig = AdSourceConfigManager.getInstance().getConfig(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (adSourceIDConfig != null) {
            bidType = adSourceIDConfig.bidType;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    // 产品id和广告位id的映射表，通过json文件得到
    private final Map<String, String> productPositions = new HashMap<>();

    /**
     * Runs on a ThreadPool thread (see loadMapping), which is why the writes take the write lock.
     * A parse failure is logged and leaves the map untouched; entries are merged rather than
     * replacing the map, and for a duplicate productID the last one wins.
     */
    private void loadAssetConfig() {
        long startTime = System.currentTimeMillis();
        String json = ResourceUtils.readAssets2String(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (null != json) {
            List<AdProdID2PosAdIDBean> beanList = null;
            try {
                beanList = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            if (null != beanList) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < beanList.size(); i++) {
                        AdProdID2PosAdIDBean adProdID2PosAdIDBean = beanList.get(i);
                        productPositions.put(adProdID2PosAdIDBean.productID, adProdID2PosAdIDBean.positionId);
                    }
                }
                finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static and never cleared, so each position ID triggers at most one request through requestAd
     * for the life of the process.
     */
    private static final Set<String> pendingKeys = new HashSet<>();

    /**
     * Prefers the mapping persisted by fetchProductMapping. If it is missing or empty, the asset
     * file is loaded asynchronously, so right after this returns productPositions may still be
     * empty and getPositionId falls back to returning the key itself.
     */
    private void loadMapping() {
        long startTime = System.currentTimeMillis();

        Map<String, String> positionMapping = AdCacheStore.loadStringMap();
        if (null == positionMapping || positionMapping.isEmpty()) {
            ThreadPool.post(() -> {
                AdConfigManager.this.loadAssetConfig();
            });
        }
        else {
            productPositions.putAll(positionMapping);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private static final long shortTimeoutMillis = 300000L;

    /**
     * 获取应用配置字符串。
     *
     * @return 配置字符串内容
     */
    public String getConfigString() {
        // Taken from the persisted config; an empty string only when no config exists, otherwise
        // whatever ksMediaId holds, which may itself be null.
        long startTime = System.currentTimeMillis();

        AdStrategyConfig config = AdCacheStore.loadConfigList();
        String result = config != null ? config.ksMediaId : "";

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }





    /**
     * Asynchronous global config fetch. On success the config is applied, saved, lastFetchTime is
     * stamped with elapsedRealtime, and the frequency values are pushed to StrategyFacade. On
     * failure the cached config (possibly null, meaning defaults) is applied and lastFetchTime
     * becomes 0.
     */
    public void requestConfig() {
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance(AppContext.getAppContext()).fetchGlobalConfig(new BidCallback() {
            @Override
            public void onSuccess(Object data) {
                long callStart = System.currentTimeMillis();
                handleConfig((AdStrategyConfig) data);
                long callEnd = System.currentTimeMillis();
                if (callEnd - callStart > 1714467462895L) {
                    System.out.println((callEnd - callStart) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            public void handleConfig(AdStrategyConfig config) {
                long callStart = System.currentTimeMillis();
                // Applied before it is saved, so the in-memory fields change first; lastFetchTime
                // uses elapsedRealtime, the same clock shouldShowAd compares against.
                AdConfigManager.applyConfigTo(AdConfigManager.this, config);
                AdCacheStore.saveAdConfig(config);
                AdConfigManager.setLastFetchTime(AdConfigManager.this, SystemClock.elapsedRealtime());
                AdStrategyConfig.FreqConfig reqConfig = config.adReqFreqConfig;
                if (reqConfig != null) {
                    StrategyFacade.applyStrategyIds(reqConfig.freqTime, reqConfig.freqAdIdCeil, reqConfig.fillSkipRate, reqConfig.fillAudience);
                }

                long callEnd = System.currentTimeMillis();
                if (callEnd - callStart > 1714467462895L) {
                    System.out.println((callEnd - callStart) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                long callStart = System.currentTimeMillis();
                AdStrategyConfig config = AdCacheStore.loadConfigList();
                AdConfigManager.applyConfigTo(AdConfigManager.this, config);
                // 0 rather than -1 keeps shouldShowAd's refresh check active: -1 fails its ">= 0"
                // test, while 0 is compared against time since boot. For example, 13 hours after
                // boot, 46,800,000 - 0 exceeds 43,200,000, so the next shouldShowAd refetches.
                AdConfigManager.setLastFetchTime(AdConfigManager.this, 0L);

                long callEnd = System.currentTimeMillis();
                if (callEnd - callStart > 1714467462895L) {
                    System.out.println((callEnd - callStart) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Decides whether to skip the strategy request. Skipping is only considered when cached data
     * is ready and logging is off, and it happens in two cases: a target-manufacturer device whose
     * local clock reads 00:00 to 00:10 (Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE), or
     * a stored timestamp less than two hours old. Both skips stamp lastLoadTime, so
     * checkRefreshTimeout waits twelve hours from now.
     */
    public void checkDailyWindow() {
        long startTime = System.currentTimeMillis();
        if (AdCacheStore.isDataReady() && !AppContext.isLogEnabled()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(11);
            int minute = calendar.get(12);
            if (DeviceInfo2.isTargetManufacturer() && hour == 0 && minute >= 0 && minute <= 10) {
                LogUtils.debug(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                lastLoadTime = SystemClock.elapsedRealtime();

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714467462896L) {
                    System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long savedTime = MmkvStore.getStore(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                    .decodeLong(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // 7,200,000 ms is two hours. A timestamp saved 90 minutes ago (5,400,000 ms) skips the
            // request; one saved three hours ago, or a stored value of 0 or less, falls through to
            // requestRemoteConfig.
            if (savedTime > 0L && System.currentTimeMillis() - savedTime < 7200000L) {
                LogUtils.debug(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                lastLoadTime = SystemClock.elapsedRealtime();

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714467462896L) {
                    System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        requestRemoteConfig();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 针对某个广告位触发一次远程配置请求，每个广告位只触发一次。
     *
     * @param positionId 当前广告位 ID
     */
    public synchronized void requestAd(String positionId) {
        long startTime = System.currentTimeMillis();

        // 特定的广告位直接返回，不进行请求
        if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(positionId)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462896L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Positions that already triggered a request return here; this set is what limits
        // requestAd to one request per position.
        if (pendingKeys.contains(positionId)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462896L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果正在加载配置文件，也不进行请求
        if (loading.get()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462896L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With no network the position is not recorded, so a later call for the same position can
        // still trigger a request once connectivity returns; the same holds when loading was
        // already true above.
        if (!DeviceInfo2.isNetworkConnected(AppContext.getAppContext())) {
            LogUtils.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462896L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 输出日志，表示要请求的原因
        LogUtils.warn(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Recorded before the request is issued. requestRemoteConfig may still do nothing if
        // another thread set loading in between, yet the position stays marked.
        pendingKeys.add(positionId);
        // 请求远程配置文件
        requestRemoteConfig();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否应该展示广告
     *
     * @param adType 广告类型，用于在漏传统计中记录
     * @return true 表示应该展示广告，false 表示不应该展示广告
     */
    public boolean shouldShowAd(String adType) {
        // Order matters: the global config may be refetched, then the strategy timeout is checked,
        // and only after that is the decision made. Positions on the miss list always pass; all
        // others are sampled.
        long startTime = System.currentTimeMillis();

        // 检查是否需要刷新配置
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > halfDayMillis) {
            // Runs when the last global fetch is more than 12 hours old by elapsedRealtime.
            // lastFetchTime of -1 (never fetched) skips this, and 0 (last fetch failed) compares
            // against time since boot.
            requestConfig();
        }

        // May start a strategy request as a side effect; it does not affect this method's return
        // value.
        checkRefreshTimeout();
        // 检查广告类型是否在漏传统计的干跑队列中
        if (missPositions != null && missPositions.contains(adType)) {
            // 记录日志并展示广告
            LogUtils.debug(ReportBuilder.logTag, adType + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462896L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 生成一个 0 到 98 之间的随机数
        int random = new Random().nextInt(99);
        System.out.println(random);
        // 记录调试日志，输出广告类型和放量率
        LogUtils.debug(ReportBuilder.logTag, adType + StringCipher.decrypt(new byte[]{}, new byte[]{}) + sampleRate);
        // 检查条件：随机数是否小于放量率
        if (random < sampleRate) {
            // Reached when random < sampleRate. random takes 99 values, 0 to 98, so a sampleRate
            // of 30 passes values 0 to 29, about 30.3% of calls; 0 or less blocks every call, and
            // 99 or more passes every call.
            LogUtils.debug(ReportBuilder.logTag, adType + StringCipher.decrypt(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462896L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true; // 满足条件展示广告
        }
        else {
            LogUtils.debug(ReportBuilder.logTag, adType + StringCipher.decrypt(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462896L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false; // 不满足条件不展示广告
        }
    }



    /**
     * 刷新应用配置：缓存的配置在半小时内保存过则直接应用，否则重新请求配置
     */
    public void refreshConfig() {
        // Reuses the cached config when it exists, logging is off, and it was saved less than
        // 1,800,000 ms (30 minutes) ago. For example, a config saved 20 minutes ago (1,200,000 ms)
        // is applied directly; one saved 40 minutes ago leads to requestConfig. The refreshing
        // flag is cleared on both paths before returning.
        long startTime = System.currentTimeMillis();

        refreshing.set(true);
        AdStrategyConfig config = AdCacheStore.loadConfigList();
        if (config != null && !AppContext.isLogEnabled()) {
            long savedTime = AdCacheStore.loadLastSavedTime();
            if (savedTime > 0L && System.currentTimeMillis() - savedTime < 1800000L) {
                refreshing.set(false);
                applyConfig(config);
                // Stamping here makes shouldShowAd's 12-hour refetch timer count from this reuse,
                // just as a successful network fetch would.
                lastFetchTime = SystemClock.elapsedRealtime();
                LogUtils.debug(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714467462896L) {
                    System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        refreshing.set(false);
        requestConfig();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告请求频率配置中的 mergeStatus 开关是否打开。
     *
     * @return 如果已配置则返回对应值，否则返回 false
     */
    public boolean isAutoPreload() {
        // Read from the persisted config on each call; false without a config or frequency
        // section.
        long startTime = System.currentTimeMillis();

        AdStrategyConfig config = AdCacheStore.loadConfigList();
        boolean result = false;
        if (config != null) {
            AdStrategyConfig.FreqConfig reqFreqConfig = config.adReqFreqConfig;
            if (reqFreqConfig != null) {
                result = reqFreqConfig.mergeStatus;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * A local disableAds call takes priority; otherwise the answer comes from bidCacheStatus in
     * the persisted config, defaulting to false.
     */
    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        if (adsDisabled) {
            LogUtils.info(ReportBuilder.logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462896L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            return true;
        }
        else {
            AdStrategyConfig config = AdCacheStore.loadConfigList();
            boolean result = false;
            if (config != null) {
                AdStrategyConfig.FreqConfig reqFreqConfig = config.adReqFreqConfig;
                if (reqFreqConfig != null) {
                    result = reqFreqConfig.bidCacheStatus;
                }
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462896L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Refreshes the ad source configs and loads the mapping before deciding how to fetch the
     * server mapping. While ads are enabled, an app still initializing with preload off schedules
     * the fetch on the main thread after 3 seconds; any other case only sets pendingInit, which
     * runPendingInit later acts on. With ads disabled, no fetch is arranged.
     */
    public void initialize() {
        long startTime = System.currentTimeMillis();

        AdSourceConfigManager.refresh();

        loadMapping();
        if (AppContext.getConfig().isAdsEnabled()) {
            if (AppContext.isInitializing() && !AppContext.getConfig().isPreloadEnabled()) {
                HandlerUtils.postMainDelayed(() -> {
                    fetchProductMapping();
                }, 1000 * 3L);
            }
            else {
                pendingInit = true;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取竞价类型。
     *
     * @return 如果已配置则返回对应值，否则返回 1
     */
    public int getBidTypeValue() {
        // Lazily retries loadBidType while bidType is null, so a call made before the source
        // configs are registered returns 1, and a later call can pick up the real value.
        long startTime = System.currentTimeMillis();

        if (bidType == null) {
            loadBidType();
        }

        int result;
        if (bidType == null) {
            result = 1;
        }
        else {
            result = bidType.intValue();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查是否存在产品ID到广告位ID的映射。
     *
     * @param productId 产品 ID
     * @return 如果存在映射，则返回 true
     */
    public boolean hasProductMapping(String productId) {
        // Uses overrideMap whenever it has entries, otherwise productPositions. containsKey counts
        // a key mapped to an empty value as present, whereas getPositionId would return the key
        // itself for that entry.
        long startTime = System.currentTimeMillis();
        try {
            boolean result;
            cacheLock.readLock().lock();
            Map<String, String> targetMap = productPositions;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                targetMap = overrideMap;
            }

            if (targetMap == null) {
                result = false;
            }
            else {
                result = targetMap.containsKey(productId);
            }

            return result;
        }
        finally {
            cacheLock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462896L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Example: a retryCount of 0 or -2 yields 3, and 5 yields 5.
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result;
        if (retryCount < 1) {
            result = 3;
        }
        else {
            result = retryCount;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告类型配置。
     *
     * @return 广告类型配置对象
     */
    public AdStrategyConfig.RiskShowConfig getAdTypeConfig() {
        // Read from the persisted config; null when no config is stored.
        long startTime = System.currentTimeMillis();

        AdStrategyConfig config = AdCacheStore.loadConfigList();
        AdStrategyConfig.RiskShowConfig result = config != null ? config.riskShowEcpm : null;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 执行待处理的初始化任务，如果标记为待初始化，则在主线程上获取产品 ID 到广告位 ID 的映射。
     */
    public void runPendingInit() {
        // The flag is cleared before the main-thread task is posted, so repeated calls after one
        // initialize post only one fetch.
        long startTime = System.currentTimeMillis();
        // 检查是否存在待初始化的标记
        if (pendingInit) {
            pendingInit = false;
            // 在主线程上执行任务
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long callStart = System.currentTimeMillis();
                    AdConfigManager.fetchMappingSafely(AdConfigManager.this);
                    long callEnd = System.currentTimeMillis();
                    if (callEnd - callStart > 1714467462895L) {
                        System.out.println((callEnd - callStart) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取配置中的 ip 字符串。
     *
     * @return 配置为空时返回空字符串
     */
    public String getIp() {
        // Empty string only when there is no persisted config; otherwise the stored ip field as
        // is.
        long startTime = System.currentTimeMillis();

        AdStrategyConfig config = AdCacheStore.loadConfigList();
        String result = config != null ? config.ip : "";

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求远程配置文件，如果当前未在加载配置，则发起远程配置请求。
     */
    public void requestRemoteConfig() {
        // compareAndSet lets exactly one caller move loading from false to true and issue the
        // request. Only onAdConfigLoaded and onAdConfigError set it back to false, and until then
        // every caller skips the request.
        long startTime = System.currentTimeMillis();
        // 使用compareAndSet确保只有一个线程能够成功修改loading状态，从而实现线程安全
        if (loading.compareAndSet(false, true)) {
            // 记录日志，表示开始请求远程配置文件
            LogUtils.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // 调用StrategyManager的单例实例的requestStrategy方法来请求广告配置
            StrategyManager.getInstance().requestStrategy(this::onAdConfigLoaded, this::onAdConfigError);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears loading first so a new request may start, then saves the response and stamps
     * lastLoadTime, which restarts checkRefreshTimeout's 12-hour window.
     */
    private void onAdConfigLoaded(AdAutoStrategyFile response) {
        long startTime = System.currentTimeMillis();
        if (LogUtils.isEnabled()) {
            LogUtils.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + JSON.toJSONString(response));
        }
        loading.set(false);
        AdCacheStore.saveAdRecord(response);
        lastLoadTime = SystemClock.elapsedRealtime();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Setting lastLoadTime to 0 makes checkRefreshTimeout request again on the next shouldShowAd
     * call, with no waiting period.
     */
    private void onAdConfigError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtils.warn(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        // 失败后置 0，下次检查时会重新请求
        lastLoadTime = 0L;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记广告已禁用。
     */
    public void disableAds() {
        long startTime = System.currentTimeMillis();

        adsDisabled = true;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取缩放因子
     */
    public BigDecimal getScaleFactor() {
        // Returns thresholdRatio (from wiPrice), storing 1 into it on first use when no config
        // supplied a value; a later applyConfig can still overwrite it.
        long startTime = System.currentTimeMillis();

        if (thresholdRatio == null) {
            thresholdRatio = BigDecimal.valueOf(1L);
        }

        BigDecimal result = thresholdRatio;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Parsed from config.faPrice; getThresholdRatio returns it, defaulting it to 1.
     */
    private BigDecimal scaleFactor;

    /**
     * 覆盖的映射表
     */
    private final Map<String, String> overrideMap = new HashMap<>();
    /**
     * 获取指定键对应的位置 ID，优先级如下：
     * 1. 如果封装了更新映射表则优先取更新后的映射表中对应的值
     * 2. 否则取缓存中的映射表
     * 3. 如果缓存里的值为空，则返回键本身
     *
     * @param key 查询的键
     * @return 对应的位置 ID，如果没有找到则返回键本身
     */
    public String getPositionId(String key) {
        // The override map hides productPositions completely once it has any entry. For example,
        // with overrideMap {A→P1} and productPositions {B→P2}, getPositionId("B") returns "B", not
        // "P2". A key that is missing or mapped to an empty value also comes back unchanged.
        long startTime = System.currentTimeMillis();

        long endTime;
        try {
            String value;
            cacheLock.readLock().lock();
            Map<String, String> targetMap = this.productPositions;
            if (this.overrideMap != null && !this.overrideMap.isEmpty()) {
                targetMap = this.overrideMap;
            }

            if (targetMap != null && targetMap.containsKey(key)) {
                value = targetMap.get(key);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }

            value = key;
            return value;
        }
        finally {
            cacheLock.readLock().unlock();
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462896L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String result = this.serverTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static so the requestConfig callbacks can set the private field; it returns the value it was
     * given.
     */
    public static long setLastFetchTime(AdConfigManager manager, long time) {
        long startTime = System.currentTimeMillis();
        manager.lastFetchTime = time;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return time;
    }



    /**
     * 检查广告加载超时，如果上次加载失败或超过12小时未刷新，则发起远程配置请求。
     */
    private void checkRefreshTimeout() {
        // lastLoadTime of -1 (initial) never triggers a request, 0 (after an error) always does,
        // and a positive stamp does once it is over 12 hours old. Example: loaded at elapsed
        // 1,000,000 and checked at 44,300,000, the difference of 43,300,000 exceeds 43,200,000, so
        // a request starts.
        long startTime = System.currentTimeMillis();

        if (lastLoadTime == 0 || lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime > halfDayMillis) {
            LogUtils.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            requestRemoteConfig();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static entry point used by runPendingInit's main-thread task to call the private
     * fetchProductMapping.
     */
    public static void fetchMappingSafely(AdConfigManager manager) {
        long startTime = System.currentTimeMillis();
        manager.fetchProductMapping();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从服务端获取产品 ID 到广告位 ID 的映射，并上报请求耗时与结果。
     */
    private void fetchProductMapping() {
        // Times the request with uptimeMillis and reports the result: 0 on success, -1 on failure.
        // An empty successful list returns early, with no report and no map change. A non-empty
        // list is merged into overrideMap under the write lock instead of replacing it, so keys
        // from earlier fetches remain.
        long startTime = System.currentTimeMillis();
        RequestStat stat = new RequestStat();
        stat.setStartTime(SystemClock.uptimeMillis());
        PositionConfigManager.getInstance(AppContext.getAppContext()).loadAdProdMappings(new BidCallback() {
            public void handleMapping(List<AdProdID2PosAdIDBean> list) {
                long callStart = System.currentTimeMillis();
                if (list.isEmpty()) {
                    long callEnd = System.currentTimeMillis();
                    if (callEnd - callStart > 1714467462895L) {
                        System.out.println((callEnd - callStart) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                stat.setEndTime(SystemClock.uptimeMillis());
                stat.setResult(0);
                ReportBuilder.report(stat);
                try {
                    AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        AdConfigManager.getOverrideMap(AdConfigManager.this).put(bean.productID, bean.positionId);
                    }
                    // Once the override map has entries, productPositions is cleared and the
                    // override map is persisted; loadMapping reads that persisted map into
                    // productPositions on a later initialize.
                    if (!AdConfigManager.getOverrideMap(AdConfigManager.this).isEmpty()) {
                        AdConfigManager.getProductPositions(AdConfigManager.this).clear();
                        AdCacheStore.saveStringMap(AdConfigManager.getOverrideMap(AdConfigManager.this));
                    }
                }
                finally {
                    AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().unlock();
                    long callEnd = System.currentTimeMillis();
                    if (callEnd - callStart > 1714467462895L) {
                        System.out.println((callEnd - callStart) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                long callStart = System.currentTimeMillis();
                stat.setResult(-1);
                stat.setEndTime(SystemClock.uptimeMillis());
                ReportBuilder.report(stat);
                long callEnd = System.currentTimeMillis();
                if (callEnd - callStart > 1714467462895L) {
                    System.out.println((callEnd - callStart) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object data) {
                long callStart = System.currentTimeMillis();
                handleMapping((List) data);
                long callEnd = System.currentTimeMillis();
                if (callEnd - callStart > 1714467462895L) {
                    System.out.println((callEnd - callStart) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取指定广告类型对应的广告位配置。
     *
     * @param adType 要获取广告配置的广告类型
     * @return 指定广告类型对应的广告位配置
     */
    public AdStrategyConfig.PositionAdType getPageConfig(int adType) {
        // On a miss a new default is created on every call and not stored, so callers cannot
        // change later results through it.
        long startTime = System.currentTimeMillis();

        AdStrategyConfig.PositionAdType result;
        if (pageConfigs.containsKey(adType)) {
            result = pageConfigs.get(adType);
        }
        else {
            result = AdStrategyConfig.PositionAdType.createDefault();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查指定广告ID是否在允许展示的列表中。
     *
     * @param positionId 当前广告位 ID，用于检查是否在允许展示的列表中。
     * @return 当前广告ID是否可以展示
     */
    public boolean isInWhitelist(String positionId) {
        // Returns false for an empty position ID, or when allowedList is null or empty, which is
        // the case until a config with a frequency section has been applied.
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionId)) {
            if (allowedList != null && allowedList.size() > 0) {
                boolean result = allowedList.contains(positionId);
                LogUtils.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + result);

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714467462896L) {
                    System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            else {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714467462896L) {
                    System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714467462896L) {
                System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }


    public void reportElapsed() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取配置中的比例值，未配置时为 1。
     *
     * @return 比例值
     */
    public BigDecimal getThresholdRatio() {
        // Returns scaleFactor (from faPrice), storing 1 into it on first use when no config
        // supplied a value.
        long startTime = System.currentTimeMillis();
        if (scaleFactor == null) {
            scaleFactor = BigDecimal.valueOf(1L);
        }

        BigDecimal result = scaleFactor;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取是否开启缓存状态。
     *
     * @return 是否开启缓存
     */
    public boolean isCacheEnabled() {
        // Comes from the clientBid value of the frequency config; false until such a config has
        // been applied.
        long startTime = System.currentTimeMillis();
        boolean result = cacheEnabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462896L) {
            System.out.println((endTime - startTime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Same value as isCacheEnabled, with no logic of its own.
     */
    public boolean isCustomDataEnabled() { return isCacheEnabled(); }
}

/*
 * Keeps bottom ad pools stocked to a minimum count per ad position type, using one shared
 * instance. A config arrives through setPoolConfig or setHighEcpmConfig, which store poolConfig
 * and rebuild positionTypes. refreshPool then copies the success items and the error items into
 * one list, and handleItems and loadItem work through that list one head item at a time. Each
 * started load resumes the walk from its loaded or failed callback. When the list runs out,
 * refillIfNeeded compares every type against its minimum and may post a delayed reloadPool,
 * limited by cacheLimit. poolNonEmpty marks a walk in progress, loading marks a pending delayed
 * reload, and loadCounts, guarded by cacheLock, counts loads started per type key.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Singleton with a private constructor; all state lives on the one INSTANCE, so every caller sees
 * the same counters and config.
 */
public class BottomAdPoolCache {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Built eagerly when the class initialises, so getInstance never returns null and needs no
     * locking.
     */
    private static final BottomAdPoolCache INSTANCE = new BottomAdPoolCache();
    /**
     * Stays null until a setter receives a non-null config; refreshPool returns early while it is
     * null. Each setter replaces it wholesale rather than merging into it.
     */
    private BottomAdPoolConfig poolConfig;
    /**
     * 是否已安排延迟重新加载
     */
    private boolean loading = false;

    private BottomAdPoolCache() {
    }

    /**
     * 5000 * 6 = 30000 milliseconds, which scheduleReload logs as 30 after dividing by 1000.
     */
    private static final int RETRY_DELAY_MILLIS = 5000 * 6;

    /**
     * Runs from the delayed task posted by scheduleReload. loading must be cleared before
     * refreshPool is called, because refreshPool returns early while isLoading is true; in the
     * reverse order every delayed reload would reject itself.
     */
    private void reloadPool() {
        long ts = System.currentTimeMillis();
        loading = false;
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        refreshPool();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reports whether a walk over a config list is currently under way, as recorded by
     * handleItems.
     */
    private boolean hasPoolItems() {
        long ts = System.currentTimeMillis();
        boolean result = poolNonEmpty.get();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * When isHighEcpmEnabled reports that the stored high eCPM config is expired, this asks
     * PositionPreloader to fetch remotely and refreshes the pool from the callback, whether the
     * fetch succeeds or fails. Otherwise it refreshes immediately. In both paths refreshPool uses
     * whatever poolConfig is set at that moment.
     */
    public void loadHighEcpmPool() {
        long ts = System.currentTimeMillis();
        if (isHighEcpmEnabled()) {
            LogUtils.warn(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            PositionPreloader.getInstance().fetchRemote(new BidCallback() {
                // The received list is not read here; the refresh still works from the current
                // poolConfig.
                public void onConfigsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configBean) {
                    long ins = System.currentTimeMillis();
                    refreshPool();
                    long cost = System.currentTimeMillis() - ins;
                    if (cost > 1714467462876L) {
                        System.out.println(cost + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onFail(String reason) {
                    long ins = System.currentTimeMillis();
                    refreshPool();
                    long cost = System.currentTimeMillis() - ins;
                    if (cost > 1714467462877L) {
                        System.out.println(cost + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long ins = System.currentTimeMillis();
                    // Unchecked cast to a raw List; a payload that is not a List throws
                    // ClassCastException before any refresh happens.
                    onConfigsLoaded((List) o);
                    long cost = System.currentTimeMillis() - ins;
                    if (cost > 1714467462877L) {
                        System.out.println(cost + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        } else {
            refreshPool();
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * A null config is ignored. Otherwise the two pool lists are wrapped in a new
     * BottomAdPoolConfig, positionTypes is rebuilt, and cacheLimit is raised. No refresh is
     * started from here.
     */
    public void setHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long ts = System.currentTimeMillis();
        if (config == null) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1714467462877L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        refreshPositionTypes(poolConfig);
        // cacheLimit only grows: the loop keeps the largest of its current value and each type's
        // minimum plus EXTRA_CACHE_SLOTS. Example: starting at 2, with types whose minimums are 3
        // and 1, it becomes max(2, 3+2, 1+2) = 5. A later config with smaller minimums keeps 5.
        for (int type : positionTypes) {
            cacheLimit = Math.max(cacheLimit, getMinCacheCount(type) + EXTRA_CACHE_SLOTS);
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Added to each type's minimum when setHighEcpmConfig derives cacheLimit.
     */
    public static final int EXTRA_CACHE_SLOTS = 2;
    /**
     * Starting value of cacheLimit before any high eCPM config is applied.
     */
    private static final int BASE_CACHE_SLOTS = 2;



    /**
     * Returns false only when the first base pool entry whose adType matches the item's type has a
     * non-empty positionIds list containing poolId; every other case returns true. A null item, a
     * missing config, or empty basePoolConfigs also allow. Example: an entry for type 3 with ids a
     * and b rejects poolId a and allows poolId c.
     */
    public boolean isPositionAllowed(String poolId, PositionConfigBean item) {
        long ts = System.currentTimeMillis();
        AdStrategyConfig config = AdCacheStore.loadConfigList();
        if (item == null || config == null || config.basePoolConfigs == null || config.basePoolConfigs.size() == 0) {
            LogUtils.warn(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1714467462877L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        // The full dump of base pool entries is built only when logging is enabled, so the string
        // work is skipped otherwise.
        if (AppBootstrap.isLogEnabled()) {
            StringBuilder log = new StringBuilder();
            log.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            for (AdStrategyConfig.PoolConfig basePoolConfig : config.basePoolConfigs) {
                log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                log.append(basePoolConfig.adType);
                log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (basePoolConfig.positionIds != null) {
                    for (String position : basePoolConfig.positionIds) {
                        log.append(position);
                        log.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
                log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            LogUtils.debug(TAG, log.toString());
        }
        int type = item.getAdPositionType();
        // Only the first entry with a matching adType decides; later entries for the same type are
        // never consulted.
        for (AdStrategyConfig.PoolConfig basePoolConfig : config.basePoolConfigs) {
            if (type == basePoolConfig.adType) {
                if (basePoolConfig.positionIds != null && !basePoolConfig.positionIds.isEmpty()) {
                    boolean result = !basePoolConfig.positionIds.contains(poolId);
                    LogUtils.debug(TAG, (StringDecoder.decode(new byte[]{},
                            new byte[]{}) + poolId) +
                            (StringDecoder.decode(new byte[]{}, new byte[]{}) + type) +
                            (StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + result));
                    long cost = System.currentTimeMillis() - ts;
                    if (cost > 1714467462877L) {
                        System.out.println(cost + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                }

                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + type +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1714467462877L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                // A matching entry with null or empty positionIds excludes nothing, so the
                // position is allowed.
                return true;
            }
        }

        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + type +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // No entry covers this type, so the position is allowed.
        return true;
    }

    public static BottomAdPoolCache getInstance() {
        long ts = System.currentTimeMillis();
        BottomAdPoolCache instance = INSTANCE;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    /**
     * Called when a walk finishes. The loop checks every type without stopping early, so each
     * type's shortfall gets logged. Any shortfall leads to scheduleRetry. When all types meet
     * their minimum, retryCount is reset so the next shortfall starts with the full retry budget.
     */
    private void refillIfNeeded() {
        long ts = System.currentTimeMillis();
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean needLoad = false;
        for (Integer type : positionTypes) {
            if (needsLoad(type)) {
                needLoad = true;
            }
        }
        if (needLoad) {
            scheduleRetry();
        } else {
            LogUtils.info(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            retryCount.set(0);
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    // 重拾次数
    private final AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Increments the counter first, then compares it with cacheLimit. With cacheLimit 2, the first
     * shortfall gives retry 1 and posts a reload; the next gives retry 2, which stops retrying and
     * resets the counter to 0. So cacheLimit - 1 delayed reloads happen before the cache gives up.
     */
    private void scheduleRetry() {
        long ts = System.currentTimeMillis();
        int retry = retryCount.incrementAndGet();
        if (retry >= cacheLimit) {
            LogUtils.warn(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + cacheLimit +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // Resetting here means a later refresh that ends short starts a fresh series of
            // retries.
            retryCount.set(0);
        } else {

            scheduleReload(RETRY_DELAY_MILLIS);
            LogUtils.debug(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + retry +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + cacheLimit);
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Guards only loadCounts; the other fields are read and written without it.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /**
     * Holds only the types of success pool items. Error pool types are never added, so
     * refillIfNeeded never checks them.
     */
    private final Set<Integer> positionTypes = new HashSet<>();

    /**
     * Clears the set first, so types from an older config do not linger. A null success list
     * leaves the set empty, and refillIfNeeded then finds nothing short.
     */
    private void refreshPositionTypes(BottomAdPoolConfig config) {
        long ts = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successPoolConfigs = config.poolConfigs;
        positionTypes.clear();
        if (successPoolConfigs != null) {
            for (PositionConfigBean item : successPoolConfigs) {
                int type = item.getAdPositionType();
                positionTypes.add(type);
                LogUtils.debug(TAG, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + type);
            }
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * A null config is ignored. Unlike setHighEcpmConfig, this leaves cacheLimit unchanged and
     * does not start a refresh.
     */
    public void setPoolConfig(BottomAdPoolConfig config) {
        long ts = System.currentTimeMillis();
        if (config == null) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1714467462877L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        this.poolConfig = config;
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        refreshPositionTypes(config);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Starts a walk only when a config is set, no walk is in progress, and no delayed reload is
     * pending. Each failing guard logs and returns.
     */
    public void refreshPool() {
        long ts = System.currentTimeMillis();
        if (poolConfig == null) {
            LogUtils.warn(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1714467462877L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // poolNonEmpty stays true from the first handleItems call until the list drains, so a
        // second refresh cannot start a parallel walk.
        if (hasPoolItems()) {
            // 配置列表仍在逐个处理中
            LogUtils.warn(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1714467462877L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (isLoading()) {
            // 已安排延迟重新加载
            LogUtils.warn(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1714467462877L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // A new list is built on each call, so items removed during the walk are removed from this
        // copy and not from the config's own lists.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> allItems = collectConfigItems(poolConfig);
        if (!allItems.isEmpty()) {
            handleItems(allItems);
        } else {
            // With no items, poolNonEmpty is left untouched and refillIfNeeded is not run, so no
            // retry is scheduled from this path.
            LogUtils.warn(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    // 最大重试次数
    private int cacheLimit = BASE_CACHE_SLOTS;

    private final boolean isLoading() {
        long ts = System.currentTimeMillis();
        boolean result = loading;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the preloader's expiry verdict on the stored high eCPM config; true sends
     * loadHighEcpmPool down the remote-fetch path.
     */
    private final boolean isHighEcpmEnabled() {
        long ts = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdCacheStore.loadHighEcpmConfig();
        boolean result = PositionPreloader.getInstance().isExpired(config);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * A type is short when its cached count is below its configured minimum. Example: count 1 with
     * minimum 3 gives true. A type that has no success entry has minimum 0, so a count of 0 or
     * more never triggers a load.
     */
    private boolean needsLoad(int positionType) {
        long ts = System.currentTimeMillis();
        // 有效数量（已加载）
        int currentCount = getCachedAdCount(positionType);
        // 要求的最小数量
        int requiredMin = getMinCacheCount(positionType);
        // 判断是否不足，必须加载
        boolean shouldLoad = currentCount < requiredMin;
        // 返回结果，true 表示需要加载
        LogUtils.debug(TAG, (StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionType) + StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{},
                new byte[]{}) + requiredMin + StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                shouldLoad);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return shouldLoad;
    }

    // 用来跟踪各个池子的加载数量
    private final Map<String, Integer> loadCounts = new HashMap<>();
    /**
     * True while handleItems is walking a non-empty list; read by refreshPool through
     * hasPoolItems.
     */
    private final AtomicBoolean poolNonEmpty = new AtomicBoolean(false);

    /**
     * A missing key starts at 1; the write lock makes the read-then-put step atomic against other
     * callers.
     */
    private void incrementCount(String key) {
        long ts = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            Integer val = loadCounts.get(key);
            int newVal = (val == null) ? 1 : val + 1;
            loadCounts.put(key, newVal);
        } finally {
            cacheLock.writeLock().unlock();
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1714467462877L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * The value the stats provider returns for the type's string key is used as the current number
     * of cached ads for that type.
     */
    private int getCachedAdCount(int positionType) {
        long ts = System.currentTimeMillis();
        int count = AdLoaderCache3.getStatsProvider().getPriority(String.valueOf(positionType),
                false);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return count;
    }

    /**
     * The first success item of the matching type supplies minCacheAdCount, so a success entry
     * wins over an error entry for the same type. A matching error item yields 0 with a warning,
     * and an unknown type also yields 0.
     */
    private int getMinCacheCount(int positionType) {
        long ts = System.currentTimeMillis();
        // 优先匹配 SuccessPositionConfigItem
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int minCount = item.minCacheAdCount;
                    LogUtils.debug(TAG, (StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionType) +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            minCount);
                    long cost = System.currentTimeMillis() - ts;
                    if (cost > 1714467462877L) {
                        System.out.println(cost + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return minCount;
                }
            }
        }

        // 如果未命中，则尝试 ErrorPositionConfigItem
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem errorItem : poolConfig.errorPoolConfigs) {
                if (positionType == errorItem.getAdPositionType()) {
                    LogUtils.warn(TAG, (StringDecoder.decode(new byte[]{},
                            new byte[]{}) + errorItem.getAdPoolId()) +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            errorItem.errorMsg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long cost = System.currentTimeMillis() - ts;
                    if (cost > 1714467462877L) {
                        System.out.println(cost + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return 0;
                }
            }
        }
        // 默认返回0
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionType +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 0;
    }

    /**
     * A type counts as full once the loads it has in flight reach its minimum. Example: minimum 2
     * with 2 loads started gives true, and the item is skipped.
     */
    private boolean isCacheFull(String key, int positionType) {
        long ts = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            // A key with no entry counts as 0 loads in flight.
            int current = loadCounts.get(key) != null ? loadCounts.get(key) : 0;
            int max = getMinCacheCount(positionType);
            return current >= max;
        } finally {
            cacheLock.readLock().unlock();
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1714467462877L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * The stored Integer is unboxed, so the key must already exist; loadItem always increments
     * before a callback can decrement. The value is clamped so it never drops below 0.
     */
    private void decrementCount(String key) {
        long ts = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            int current = loadCounts.get(key);
            int newVal = Math.max(0, current - 1);
            loadCounts.put(key, newVal);
        } finally {
            cacheLock.writeLock().unlock();
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1714467462877L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Success items come first and error items after them, so the walk handles every success entry
     * before any error entry.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectConfigItems(BottomAdPoolConfig poolConfig) {
        long ts = System.currentTimeMillis();
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> result = new LinkedList<>();
        if (poolConfig.poolConfigs != null && !poolConfig.poolConfigs.isEmpty()) {
            result.addAll(poolConfig.poolConfigs);
        }
        if (poolConfig.errorPoolConfigs != null && !poolConfig.errorPoolConfigs.isEmpty()) {
            result.addAll(poolConfig.errorPoolConfigs);
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the head of the list. If its type is short and not already full, it starts one load
     * and lets the listener continue the walk, so loads run one after another. Otherwise it drops
     * the head and recurses through handleItems right away, so each run of skipped items adds to
     * the stack depth.
     */
    private void loadItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> list) {
        long ts = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem poolConfigItem = list.get(0);
        int positionType = poolConfigItem.getAdPositionType();
        final String poolId = poolConfigItem.getAdPoolId();
        LogUtils.debug(TAG, (StringDecoder.decode(new byte[]{},
                new byte[]{}) + poolId) +
                (StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType));
        String poolKey = String.valueOf(positionType);
        boolean shouldLoad = needsLoad(positionType);

        // needsLoad checks what is already cached, while isCacheFull checks loads that have been
        // started but not finished.
        if (shouldLoad && !isCacheFull(poolKey, positionType)) {
            // 需要加载
            incrementCount(poolKey);
            ValueHolder2 info = new ValueHolder2(poolId);
            // The head is removed before loading, so the callback resumes with the next item
            // rather than this one.
            list.remove(poolConfigItem);
            // Both listener callbacks do the same two things: release this type's slot, then pass
            // the remaining list back to handleItems. The walk therefore continues whether the ad
            // loads or fails.
            new AdBlocker(AppBootstrap.getAppContext(), info, new AdSlotState(), new NoOpAdListener() {
                @Override
                public void onAdFailed(String reason) {
                    long ins = System.currentTimeMillis();
                    super.onAdFailed(reason);
                    // Releasing first means that when the walk resumes, isCacheFull sees the
                    // reduced count for this type.
                    decrementCountOf(BottomAdPoolCache.this, poolKey);
                    LogUtils.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            (StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + poolId) +
                            (StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + positionType));
                    // Static helpers are used here because the anonymous listener reaches the
                    // private methods through an explicit instance.
                    dispatchItems(BottomAdPoolCache.this, list);

                    long c = System.currentTimeMillis() - ins;
                    if (c > 1714467462877L) {
                        System.out.println(c + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long ins = System.currentTimeMillis();
                    super.onAdLoaded();
                    decrementCountOf(BottomAdPoolCache.this, poolKey);
                    LogUtils.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            (StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + poolId) +
                            (StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + positionType));
                    dispatchItems(BottomAdPoolCache.this, list);
                    long c = System.currentTimeMillis() - ins;
                    if (c > 1714467462877L) {
                        System.out.println(c + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
            }).setAdPosition(new BottomAdPoolItemHolder(poolConfigItem));
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                    poolId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                    positionType);
        } else {
            // 跳过加载
            String reason = !shouldLoad
                    ? StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    : StringDecoder.decode(new byte[]{},
                    new byte[]{});

            LogUtils.info(TAG, (StringDecoder.decode(new byte[]{},
                    new byte[]{}) + reason) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + (StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionType));
            // Even skipped items are removed, so every path shrinks the list and the walk ends.
            list.remove(poolConfigItem);
            handleItems(list);
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * A null or empty list ends the walk: it clears poolNonEmpty and checks every type for
     * shortfalls. Otherwise it marks the walk as in progress and hands the head item to loadItem.
     */
    private void handleItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> list) {
        long ts = System.currentTimeMillis();
        if (list == null || list.isEmpty()) {
            // Cleared before refillIfNeeded, so a later reloadPool can start a new walk instead of
            // being refused.
            poolNonEmpty.set(false);
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            refillIfNeeded();
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1714467462877L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        poolNonEmpty.set(true);
        loadItem(list);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 延迟后重新检查缓存，不足时再次加载
     */
    private void scheduleReload(final long delayMillis) {
        long ts = System.currentTimeMillis();
        // Set before posting, so any refreshPool call made during the delay returns early.
        loading = true;
        // The task runs on the main thread after delayMillis and goes through reloadPool, which
        // clears the flag again.
        HandlerUtils.postMainDelayed(() -> {
            reloadPool();
        }, delayMillis);
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                delayMillis / 1000L + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Public static entry point used by the load listener to continue the walk on the given cache
     * instance.
     */
    public static void dispatchItems(BottomAdPoolCache cache, List<BottomAdPoolConfig.BottomAdPoolConfigItem> list) {
        long ts = System.currentTimeMillis();
        cache.handleItems(list);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Public static entry point used by the load listener to release one in-flight slot for the
     * given key.
     */
    public static void decrementCountOf(BottomAdPoolCache cache, String key) {
        long ts = System.currentTimeMillis();
        cache.decrementCount(key);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1714467462877L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}

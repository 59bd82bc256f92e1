/*
 * Chooses which ad loader should serve an ad position by polling up to four pools: the cache, the
 * preload pool, the bottom (fallback) pool and the strategy provider. Each pool is consulted only
 * when its own gate for the position is open. selectBestLoader reduces the candidates to the
 * single highest-priced one and then decides whether it beats the loader the caller already holds,
 * using price first and a readiness-based priority on exact ties; selectLoader is its committing
 * wrapper. selectLoaders does the same with whole arrays merged in a TreeSet and returns both a
 * winner and a runner-up. listCandidates only gathers and sorts state records for every open pool,
 * without choosing or marking anything.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器
 *
 * 功能说明：
 * 该类用于从多个广告来源中选择价格最高的广告加载器。
 * 支持的来源包括：缓存、预加载池、兜底池、策略配置以及传入的当前加载器。
 * 通过比较不同来源广告的价格，选择出当前广告位中价格最高的广告。
 */
public class AdLoaderSelector {

    /**
     * Returns the candidate that should replace adLoader, or null when adLoader should stay; null
     * is also returned when no pool yields a candidate. isBottomFirst is handed to every pool
     * lookup and, while adLoader is still cache-valid, lets the winner through without any price
     * check. With justCheck true the winner is returned unmarked, so the call can be used as a
     * probe.
     */
    public static AdLoader selectBestLoader(String adPosition, AdBlocker desc,
                                            AdLoader adLoader, boolean isBottomFirst, boolean justCheck) {
        long start = System.currentTimeMillis();

        // -1 stands for no current loader, so any candidate priced 0 or more beats it on price. A
        // candidate priced exactly -1 ties, and then wins on priority because getPriority(null) is
        // -1.
        double adLoaderPrice = -1.0D;
        if (adLoader != null) {
            adLoaderPrice = adLoader.getPrice();
        }

        AdLoader bestLoader = null;
        AdLoader cacheLoader = null;
        // 预加载池中的广告加载器
        AdLoader configLoader = null;
        AdLoader statsLoader = null;
        // May be null; the cache gate below treats a null config as disabled, while the preload
        // and bottom-pool gates receive it as is.
        PositionConfigBean positionConfigBean = AdCacheStore.getPositionConfig(adPosition);

        // Each pool is keyed by a different field of desc: positionId for the cache,
        // loadCountString for the preload pool, requestId for the strategy pool and logTag for the
        // bottom pool. logTag holds getLoadState() and logDivider holds getLogTag(), and only
        // logDivider is used as the log tag.
        String positionId = desc.getPositionId2();
        String loadCountString = desc.getLoadCountString();
        String requestId = desc.getRequestId();
        String logTag = desc.getLoadState();
        String logDivider = desc.getLogTag();

        boolean isPreloadAllowed = PositionPreloader.getInstance().isAllowed(adPosition, positionConfigBean);

        if (isPreloadAllowed) {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The trailing true flag is passed by the cache, preload and strategy lookups in this
            // method, but not by the bottom-pool lookup.
            configLoader = AdLoaderCache3.getConfigProvider().putLoaderWithFallback(loadCountString, adLoader, isBottomFirst, true);
            if (configLoader != null) {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + configLoader.getSourceName());
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + configLoader.getPrice());
            } else {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 从策略配置中加载广告加载器
        AdLoader strategyLoader = null;
        // The strategy pool is gated by a global switch rather than by the position config.
        if (AdConfigManager.isCacheOn()) {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the strategy lookup takes the request id, the position and the slot id
            // together.
            strategyLoader = AdLoaderCache3.getStrategyProvider().requestAd(requestId, adPosition, desc.getSlotId(), adLoader, isBottomFirst, true);
            if (strategyLoader != null) {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyLoader.getSourceName());
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyLoader.getPrice());
            } else {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The cache pool needs a per-position opt-in, so a position without a config never uses
        // it.
        boolean isCacheEnabled = positionConfigBean != null && positionConfigBean.isEnableCache();
        if (isCacheEnabled) {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoader = AdLoaderCache3.getConfig().createLoader(positionId, adLoader, isBottomFirst, true);
            if (cacheLoader != null) {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getSourceName());
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getPrice());
            } else {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 从兜底池中加载广告加载器
        boolean isBottomAllowed = BottomAdPoolCache.getInstance().isPositionAllowed(adPosition, positionConfigBean);
        if (isBottomAllowed) {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The bottom pool is keyed by the load state string, not by a position id.
            statsLoader = AdLoaderCache3.getStatsProvider().getOrCreateLoaders(logTag, adLoader, isBottomFirst);
            if (statsLoader != null) {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + statsLoader.getSourceName());
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + statsLoader.getPrice());
            } else {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 合并所有候选广告加载器并选择最高价格的一个
        bestLoader = pickBetter(cacheLoader,
                pickBetter(configLoader,
                        pickBetter(statsLoader, strategyLoader)));

        // pickBetter keeps its first argument on equal prices, so the nesting above resolves ties
        // in the order cache, preload, bottom pool, strategy. For example, cache 2.0, preload 2.0
        // and strategy 3.0 gives strategy, while all three at 2.0 gives the cache loader. A null
        // here means no pool produced anything, and null is returned unmarked.
        if (bestLoader != null) {
            // A pool can hand back the caller's own loader. Reference equality means nothing
            // better exists, so null tells the caller to keep what it has, and nothing is marked.
            if (bestLoader == adLoader) {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost = System.currentTimeMillis() - start;
                if (timeCost > 1714467462882L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            double bestLoaderPrice = bestLoader.getPrice();
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoaderPrice);

            // When bottom-first is requested and the caller's loader is still cache-valid, the
            // price and priority checks are skipped and the pooled winner is taken even if it is
            // cheaper.
            if (isBottomFirst && adLoader != null && AdCacheController.isCacheValid(adLoader)) {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoaderPrice);
            } else {
                // A cheaper winner loses to the current loader; for example, 1.5 against a current
                // 2.0 gives null.
                if (bestLoaderPrice < adLoaderPrice) {
                    LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long timeCost = System.currentTimeMillis() - start;
                    if (timeCost > 1714467462882L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                } else if (bestLoaderPrice == adLoaderPrice) {
                    // On an exact price tie the readiness priority decides, and the current loader
                    // is kept when its priority is equal or higher. For example, both at 3.0 with
                    // the winner ready and idle (9) and the current loader not ready (10) keeps
                    // the current one.
                    int bestPriority = getPriority(bestLoader);
                    int loaderPriority = getPriority(adLoader);
                    if (loaderPriority >= bestPriority) {
                        LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeCost = System.currentTimeMillis() - start;
                        if (timeCost > 1714467462882L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return null;
                    }
                }
            }

            // Marking comes after every rejection path, so a null result never marks anything.
            if (!justCheck) {
                bestLoader.markLoaded();
            }
        }

        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1714467462882L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bestLoader;
    }

    /**
     * Returns the higher-priced of two possibly null loaders: the non-null one when only one is
     * given, null when both are null, and first on an equal price. That tie rule fixes the source
     * precedence in selectBestLoader.
     */
    private static AdLoader pickBetter(AdLoader first, AdLoader second) {
        long start = System.currentTimeMillis();
        if (second == null) {
            long timeCost = System.currentTimeMillis() - start;
            if (timeCost > 1714467462882L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        } else if (first == null) {
            long timeCost = System.currentTimeMillis() - start;
            if (timeCost > 1714467462882L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        } else {
            double priceA = first.getPrice();
            double priceB = second.getPrice();
            if (priceA >= priceB) {
                long timeCost = System.currentTimeMillis() - start;
                if (timeCost > 1714467462882L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return first;
            } else {
                long timeCost = System.currentTimeMillis() - start;
                if (timeCost > 1714467462882L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return second;
            }
        }
    }

    /**
     * Array counterpart of selectBestLoader. result[0] is the loader to switch to, or null when
     * the caller's loader should stay, and result[1] is a runner-up. The pool lookups here take no
     * trailing flag, and the last parameter only decides whether the winner is marked.
     */
    public static AdLoader[] selectLoaders(String adPosition, AdBlocker desc,
                                           AdLoader adLoader, boolean isBottomFirst, boolean iscCaCheMonitor) {
        long start = System.currentTimeMillis();

        double adLoaderPrice = -1.0D;
        if (adLoader != null) {
            adLoaderPrice = adLoader.getPrice();
        }

        AdLoader[] cacheLoaders = null;
        AdLoader[] configLoaders = null;
        AdLoader[] strategyLoaders = null;
        AdLoader[] statsLoaders = null;
        PositionConfigBean positionConfigBean = AdCacheStore.getPositionConfig(adPosition);

        String positionId = desc.getPositionId2();
        String loadCountString = desc.getLoadCountString();
        String requestId = desc.getRequestId();
        String logTag = desc.getLoadState();
        String logDivider = desc.getLogTag();

        AdLoader bestLoader = null;
        AdLoader bestLoader2 = null;

        boolean isPreloadAllowed = PositionPreloader.getInstance().isAllowed(adPosition, positionConfigBean);
        if (isPreloadAllowed) {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            configLoaders = AdLoaderCache3.getConfigProvider().getLoaders(loadCountString, adLoader, isBottomFirst);
            // Only element 0 of each array is read for logging; every element takes part in the
            // merge below.
            if (configLoaders != null && configLoaders[0] != null) {
                AdLoader topLoader = configLoaders[0];
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceName());
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPrice());
            } else {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 从策略配置中加载广告加载器列表
        if (AdConfigManager.isCacheOn()) {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Same gate and keys as the single-loader strategy lookup, but it returns an array.
            strategyLoaders = AdLoaderCache3.getStrategyProvider().requestAdLoaders(requestId, adPosition, desc.getSlotId(), adLoader, isBottomFirst);
            if (strategyLoaders != null && strategyLoaders[0] != null) {
                AdLoader strategyLoader = strategyLoaders[0];
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyLoader.getSourceName());
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyLoader.getPrice());
            } else {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        boolean isCacheEnabled = positionConfigBean != null && positionConfigBean.isEnableCache();
        if (isCacheEnabled) {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoaders = AdLoaderCache3.getConfig().obtainLoaders(positionId, adLoader, isBottomFirst);
            if (cacheLoaders != null && cacheLoaders[0] != null) {
                AdLoader cacheLoader = cacheLoaders[0];
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getSourceName());
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getPrice());
            } else {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 从兜底池中加载广告加载器列表
        boolean isBottomAllowed = BottomAdPoolCache.getInstance().isPositionAllowed(adPosition, positionConfigBean);
        if (isBottomAllowed) {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            statsLoaders = AdLoaderCache3.getStatsProvider().getLoaders(logTag, adLoader, isBottomFirst);
            if (statsLoaders != null && statsLoaders[0] != null) {
                AdLoader statsLoader = statsLoaders[0];
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + statsLoader.getSourceName());
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + statsLoader.getPrice());
            } else {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 合并所有加载器并按价格排序
        NavigableSet<PriceSortedLoader> sortedLoaders = new TreeSet<>();
        // The set orders entries by PriceSortedLoader's comparison. As with any TreeSet, an entry
        // that compares equal to one already present is not added, so two loaders the comparison
        // treats as equal collapse to the one added first. The add order (cache, preload, bottom
        // pool, strategy) therefore decides which of them survives.
        addLoaders(sortedLoaders, cacheLoaders);
        addLoaders(sortedLoaders, configLoaders);
        addLoaders(sortedLoaders, statsLoaders);
        addLoaders(sortedLoaders, strategyLoaders);

        // The winner is taken before the caller's loader is added, so the caller's loader can only
        // come out first if a pool returned it itself.
        PriceSortedLoader firstLoader = sortedLoaders.isEmpty() ? null : sortedLoaders.first();
        bestLoader = firstLoader == null ? null : firstLoader.loader;
        // Adding the caller's loader now lets higher(firstLoader) return the next entry after the
        // winner in the set's order, and that entry may be the caller's own loader. A null
        // adLoader is skipped by addLoaders.
        addLoaders(sortedLoaders, adLoader);
        PriceSortedLoader secondLoader = (firstLoader == null || sortedLoaders.isEmpty()) ? null : sortedLoaders.higher(firstLoader);
        bestLoader2 = secondLoader == null ? null : secondLoader.loader;

        // result[1] starts as the runner-up, and result[0] stays null on every path that keeps the
        // current loader.
        AdLoader[] result = new AdLoader[2];
        result[0] = null;
        result[1] = bestLoader2;
        if (bestLoader != null) {
            // The caller keeps its loader, and the runner-up found above is still reported.
            if (bestLoader == adLoader) {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost = System.currentTimeMillis() - start;
                if (timeCost > 1714467462882L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            // This price is compared against adLoaderPrice, which is -1 when the caller has no
            // loader.
            double loaderPrice = bestLoader.getPrice();
            LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice);

            if (isBottomFirst && adLoader != null && AdCacheController.isCacheValid(adLoader)) {
                LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice);
            } else {
                // A winner cheaper than the current loader is not used, but it replaces the
                // runner-up in result[1]. For example, a winner at 1.5 against a current 2.0
                // yields {null, winner}.
                if (loaderPrice < adLoaderPrice) {
                    LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result[1] = bestLoader;
                    long timeCost = System.currentTimeMillis() - start;
                    if (timeCost > 1714467462882L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else if (loaderPrice == adLoaderPrice) {
                    int bestPriority = getPriority(bestLoader);
                    int loaderPriority = getPriority(adLoader);
                    if (loaderPriority >= bestPriority) {
                        LogUtils.debug(logDivider, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeCost = System.currentTimeMillis() - start;
                        if (timeCost > 1714467462882L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }
            }

            // iscCaCheMonitor only decides whether the winner is marked; result[0] is filled
            // either way.
            if (!iscCaCheMonitor) {
                bestLoader.markLoaded();
            }
            result[0] = bestLoader;
        }

        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1714467462882L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 从指定广告位中自动选择一个最优广告加载器
     *
     * @param adPosition         广告位 ID
     * @param desc               广告描述信息对象
     * @param acsPreloaderLoader 当前关联的广告加载器
     * @param iscCaCheMonitor    是否优先兜底
     * @return 返回最优的广告加载器，如果没有则返回 null
     */
    public static AdLoader selectLoader(String adPosition, AdBlocker desc,
                                        AdLoader acsPreloaderLoader, boolean iscCaCheMonitor) {
        // The last argument is passed on as isBottomFirst, and justCheck is always false, so a
        // non-null result has already been marked loaded.
        long start = System.currentTimeMillis();

        AdLoader bestLoader = selectBestLoader(adPosition, desc, acsPreloaderLoader, iscCaCheMonitor, false);
        long time = System.currentTimeMillis() - start;
        if (time > 1714467462882L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * Ranks a loader's state for price ties: not ready 10, ready and idle 9, bidding 8, clicked 7,
     * closed 6, and -1 for null. The first matching branch wins, so a ready loader that is both
     * bidding and clicked gets 8. The -1 for null lets any real winner beat an absent current
     * loader.
     */
    private static int getPriority(@Nullable AdLoader loader) {
        long entervasion = System.currentTimeMillis();
        if (loader == null) {
            long quitvasion = System.currentTimeMillis();
            if (quitvasion - entervasion > 1714467462882L) {
                System.out.println(quitvasion - entervasion + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        }

        boolean isBidding = loader.isBidding();
        boolean isClicked = loader.isClicked();
        boolean isClosed = loader.isClosed();
        boolean isIdle = loader.isReady() && !isBidding && !isClicked && !isClosed;
        int result;
        if (!loader.isReady()) {
            result = 10;
        } else if (isIdle) {
            result = 9;
        } else if (isBidding) {
            result = 8;
        } else if (isClicked) {
            result = 7;
        } else if (isClosed) {
            result = 6;
        } else {
            result = 0;
        }

        long end = System.currentTimeMillis();
        if (end - entervasion > 1714467462882L) {
            System.out.println(end - entervasion + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Collects state records from every pool open for the position and returns them in
     * RecordComparator order. It consults no current loader and marks nothing. The cache pool is
     * keyed by the virtual position id when the config defines one, and the other three pools are
     * keyed by loadCount as text.
     */
    public static List<AdSourceState> listCandidates(@NonNull String adPosition, int loadCount) {
        long start = System.currentTimeMillis();

        PositionConfigBean positionConfigBean = AdCacheStore.getPositionConfig(adPosition);
        // A missing config also yields null here, so it falls back to the position below.
        String virtualAdPosId = positionConfigBean != null ? positionConfigBean.getVAdPosId() : null;

        if (TextUtils.isEmpty(virtualAdPosId)) {
            virtualAdPosId = adPosition; // If not a virtual ad slot, use the default slot ID
        }

        // The three strings hold the same value; for example, loadCount 3 gives "3" to the
        // preload, bottom and strategy pools.
        String virtualCountStr = String.valueOf(loadCount);
        String loadCountStr = String.valueOf(loadCount);
        String statsCountStr = String.valueOf(loadCount);

        List<AdSourceState> stateList = new ArrayList<>();

        // Whether the position may use the preload pool
        boolean requestSelectLoader = PositionPreloader.getInstance().isAllowed(adPosition, positionConfigBean);
        // Same global switch that gates the strategy pool in the select methods.
        boolean requestBestPriceSelect = AdConfigManager.isCacheOn();

        // Whether the cache strategy is enabled
        boolean cacheEnabled = positionConfigBean != null && positionConfigBean.isEnableCache();

        // Whether the position may use the bottom pool
        boolean statsEnabled = BottomAdPoolCache.getInstance().isPositionAllowed(adPosition, positionConfigBean);

        // Entries are appended in the order cache, preload, bottom pool, strategy.
        // Collections.sort is stable, so this order survives only among entries the comparator
        // ranks equal.
        if (cacheEnabled) {
            addCacheEntries(stateList, AdLoaderCache3.getConfig().getLoadersFiltered(virtualAdPosId, true));
        }

        if (requestSelectLoader) {
            addCacheEntries(stateList, AdLoaderCache3.getConfigProvider().getCachedLoaders(loadCountStr, true));
        }

        if (statsEnabled) {
            addCacheEntries(stateList, AdLoaderCache3.getStatsProvider().getLoaderSet(statsCountStr, true));
        }

        if (requestBestPriceSelect) {
            addCacheEntries(stateList, AdLoaderCache3.getStrategyProvider().getFilteredAds(virtualCountStr, true));
        }

        Collections.sort(stateList, new RecordComparator()); // Sort the cache information

        long end = System.currentTimeMillis();
        if (end - start > 1714467462882L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return stateList;
    }

    /**
     * Wraps each non-null loader for the sorted set, and both a null array and null elements are
     * skipped. This matters when a single null adLoader is passed, since varargs turns it into a
     * one-element array holding null.
     */
    private static void addLoaders(Collection<PriceSortedLoader> collection, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    collection.add(new PriceSortedLoader(loader));
                }
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462882L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends one AdSourceState per cached entry, built from its loader field, and a null or empty
     * set adds nothing. The set's iteration order fixes the append order, which the caller's
     * stable sort keeps for ties.
     */
    private static void addCacheEntries(List<AdSourceState> stateList, Set<CachedLoader> loaders) {
        long start = System.currentTimeMillis();
        if (loaders == null || loaders.size() == 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462882L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (CachedLoader loader : loaders) {
            stateList.add(new AdSourceState(loader.loader));
        }

        long end = System.currentTimeMillis();
        if (end - start > 1714467462882L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

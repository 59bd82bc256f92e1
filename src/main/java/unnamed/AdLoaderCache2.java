/*
 * Filters and serves cached ad loaders per slot on top of the inherited AdLoaderRepository
 * helpers. filterLoaders reads one slot's loader set from a LoaderStore. When caching is on and a
 * ratio is configured, it keeps retained loaders and loaders whose fill-rate threshold reaches the
 * ratio. Threshold-passing loaders are also handed to the shared strategy provider. The kept
 * loaders are removed from the store's set, and both sets go to mergeLoaders. Most other overrides
 * delegate to an inherited helper; some first build an AdLoaderConfig. Each override brackets its
 * work with System.currentTimeMillis readings and prints the elapsed time only when it exceeds a
 * fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告缓存池
 */
public final class AdLoaderCache2 extends AdLoaderRepository implements ConfigProvider {

    public AdLoaderCache2() {
        // Appends a decoded suffix to the inherited logTag instead of replacing it, so the base
        // tag set by the superclass stays as a prefix.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderCache2(String logTag) {
        super(logTag);
    }

    public AdLoaderCache2(String logTag, boolean closed) {
        super(logTag);
        // The inherited closed flag is assigned only after super(logTag) has run.
        this.closed = closed;
    }

    @Override
    public void filterLoaders(String slotId, LoaderStore preloaders) {
        // The start time feeds the elapsed-time check at the end, which also covers the empty-slot
        // path.
        long start = System.currentTimeMillis();

        // 以slotId的维度来处理：
        Set<CachedLoader> loaders = preloaders.getLoaders(slotId);
        // A null or empty set only logs and returns, so mergeLoaders is never called for that
        // slot.
        if (loaders == null || loaders.isEmpty()) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 保留下来的广告
            Set<CachedLoader> preserves = new HashSet<>();

            if (AdConfigManager.isCacheOn()) {

                Double ratio;
                if ((ratio = AdConfigManager.getRatioValue()) != null) {
                    double ratioValue = ratio;

                    LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioValue);

                    for (CachedLoader cachedLoader : loaders) {
                        AdLoader adLoader = cachedLoader.loader;

                        // Retained loaders are kept without any threshold check and are not passed
                        // to the strategy provider.
                        if (adLoader.isRetained()) {
                            preserves.add(cachedLoader);
                            continue;
                        }

                        // The priority becomes the strategy provider key as a string, e.g.
                        // priority 3 gives key "3". Example with ratio 0.5: an eligible loader
                        // with threshold 0.6 is kept and handed over. One with threshold 0.4 stays
                        // in loaders.
                        int priority = adLoader.getPriority();

                        // 达到填充率阈值的广告交给策略提供者，并保留下来
                        if (adLoader.isFillRateEligible() && adLoader.getFillRateThreshold() >= ratioValue) {
                            LogUtils.debug(logTag, adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getFillRateThreshold() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioValue);
                            AdLoaderRepository.getStrategyProvider().putAdLoader(String.valueOf(priority), cachedLoader.loader);
                            preserves.add(cachedLoader);
                            continue;
                        }

                        // Ineligible loaders are only logged and stay in loaders. Eligible loaders
                        // below the ratio also stay there, without a log line.
                        if (!adLoader.isFillRateEligible()) {
                            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    //移除
                    if (!preserves.isEmpty()) {
                        // removeAll returns false when the set did not change. In that case each
                        // preserved entry is removed one at a time with remove.
                        if (!loaders.removeAll(preserves)) {
                            Iterator<CachedLoader> ite = preserves.iterator();
                            while (ite.hasNext()) {
                                loaders.remove(ite.next());
                            }
                        }
                    }

                    // Logs how many loaders remain in the store's set after the kept ones were
                    // taken out.
                    LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Receives the store's set after the removals together with the kept set.
            mergeLoaders(slotId, loaders, preserves);
        }

        long end = System.currentTimeMillis();
        // Elapsed milliseconds are compared against a fixed constant. Output goes to standard
        // output, not to LogUtils.
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseKey(String key) {
        long start = System.currentTimeMillis();
        // Clears the slot for this key through the inherited clearSlot.
        clearSlot(key);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean containsKey(String key) {
        long start = System.currentTimeMillis();
        // The answer is the result of hasAvailableFallback for the key, not a plain membership
        // test on a map.
        boolean result = hasAvailableFallback(key);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<CachedLoader> getLoaders(String key) {
        long start = System.currentTimeMillis();
        // Returns whatever set getLoaderSet yields for the key, with no filtering here.
        Set<CachedLoader> result = getLoaderSet(key);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void cacheLoader(String key, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Delegates to removeLoader for the key and loader; it does not call insertLoader.
        removeLoader(key, adLoader);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllLoaders() {
        long start = System.currentTimeMillis();
        // Returns the collection of per-key sorted sets from getAllSets.
        Collection<? extends SortedSet<CachedLoader>> result = getAllSets();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<CachedLoader> getLoadersFiltered(String key, boolean includeLot) {
        long start = System.currentTimeMillis();
        // Calls the two-argument getLoaders overload, passing includeLot through unchanged.
        Set<CachedLoader> result = getLoaders(key, includeLot);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader buildLoader(String adSlotId, boolean autoInsert) {
        long start = System.currentTimeMillis();
        // needsReload is forced to true, no existing loader is attached and enabled is false. Only
        // preload follows autoInsert.
        AdLoaderConfig config4 = AdLoaderConfig.Builder.create(adSlotId)
                .setNeedsReload(true)
                .setAdLoader(null)
                .setEnabled(false)
                .setPreload(autoInsert)
                .build();

        AdLoader result = obtainLoader(config4);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void pruneSet(ConcurrentSkipListSet<CachedLoader> set) {
        long start = System.currentTimeMillis();
        // Calls the superclass version explicitly; this override adds only the timing.
        super.pruneSet(set);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader(String key, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // insertLoader here is this class's own override, so the timing runs twice, nested, before
        // registerLoader is reached.
        insertLoader(key, adLoader);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader obtainLoaderAt(String key, String retryType, int slotIndex) {
        long start = System.currentTimeMillis();
        // Looks up the loader by retry type and slot index through findLoaderByType.
        AdLoader result = findLoaderByType(key, retryType, slotIndex);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader[] obtainLoaders(String adSlotId, @Nullable AdLoader adLoader, boolean drawable) {
        long start = System.currentTimeMillis();
        // Tag and cache key are set to null explicitly and preload is always true. enabled follows
        // drawable, and adLoader may be null.
        AdLoaderConfig config4 = AdLoaderConfig.Builder.create(adSlotId)
                .setNeedsReload(true)
                .setTag(null)
                .setCacheKey(null)
                .setAdLoader(adLoader)
                .setEnabled(drawable)
                .setPreload(true)
                .build();

        // Calls the overload that takes an AdLoaderConfig; the argument type differs, so this is
        // not a recursive call.
        AdLoader[] result = obtainLoaders(config4);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void insertLoader(String key, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Registers the loader under the key through the inherited registerLoader.
        registerLoader(key, adLoader);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String adSlotId) {
        long start = System.currentTimeMillis();
        // Goes through this class's createLoader with a null loader and both flags false, so
        // timing is nested and the config has enabled and preload off.
        AdLoader result = createLoader(adSlotId, null, false, false);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader createLoader(String adSlotId, @Nullable AdLoader adLoader, boolean needsReload, boolean usePreloaded) {
        long start = System.currentTimeMillis();
        // needsReload is always true in the config. The needsReload parameter is passed to
        // setEnabled, and usePreloaded sets preload.
        AdLoaderConfig config4 = AdLoaderConfig.Builder.create(adSlotId)
                .setNeedsReload(true)
                .setAdLoader(adLoader)
                .setEnabled(needsReload)
                .setPreload(usePreloaded)
                .build();

        AdLoader result = obtainLoader(config4);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462886L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

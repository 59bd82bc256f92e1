/*
 * Wraps the inherited loader repository behind the registry interface. Most public methods add a
 * fixed prefix to the caller's key, pass it to a repository method such as obtainLoader,
 * storeLoaders or clearSlot, and return that result unchanged. Calls that may create or reload a
 * loader first build an AdLoaderConfig through a chain of setters, so the flags chosen there shape
 * what obtainLoader does. Every override measures its own wall-clock time and prints it to
 * standard output when it passes a fixed threshold. Shared state, including the slots map and
 * logTag, lives in the superclass.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告 loader 管理实现
 * 所有 key 都会加上前缀后再交给父类处理，并统计每次调用的耗时
 */
public final class SessionImpl extends AdLoaderRepository implements AdLoaderRegistry {

    /**
     * Appends a decoded suffix to the inherited logTag; the sessionId constructor below leaves
     * logTag as the superclass sets it.
     */
    public SessionImpl() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public SessionImpl(String sessionId) {
        // Hands the id to the superclass and does not touch logTag, unlike the no-argument
        // constructor.
        super(sessionId);
    }

    /**
     * 把另一个来源中指定 key 的 loader 保存到本实例
     */
    @Override
    public void importLoaders(String key, LoaderStore loader) {
        long startTime = System.currentTimeMillis();
        // The source is queried with the bare key, but the collected loaders are stored here under
        // the prefixed key, so this class's own prefixed lookups can find them.
        storeLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader.collectLoaders(key));
        final long costTime = System.currentTimeMillis() - startTime;
        // costTime is wall-clock milliseconds and can go negative if the system clock moves back;
        // a call taking 5 ms gives 5, far below the threshold, so nothing prints. The same check
        // ends every method below.
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出指定广告位下缓存的 loader 信息
     */
    @Override
    public String dumpSlot(String slotKey) {
        long startTime = System.currentTimeMillis();
        String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey;

        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Reads the inherited slots map directly instead of going through a repository method; a
        // missing key gives null, and the result is then only the builder's initial text.
        ConcurrentSkipListSet<CachedLoader> snapshot = slots.get(fullKey);

        if (snapshot != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(fullKey);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A ConcurrentSkipListSet iterates in its sorted order and allows concurrent changes,
            // so loaders added or removed during the dump may or may not appear.
            for (CachedLoader cachedLoader : snapshot) {
                sb.append(cachedLoader.loader.getSummary());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        final String result = sb.toString();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取指定广告位的 loader
     */
    @Override
    public AdLoader getLoader(String slotKey, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        // Allows a reload, supplies no fallback loader and leaves the enabled flag off; only the
        // preload flag comes from the caller.
        AdLoaderConfig config = AdLoaderConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey).setNeedsReload(true).setAdLoader(null).setEnabled(false).setPreload(isPreload).build();
        AdLoader adLoader = obtainLoader(config);

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 获取指定广告位下所有缓存的 loader
     */
    @Override
    public Set<CachedLoader> getCachedLoaders(String slotKey) {
        long startTime = System.currentTimeMillis();
        // The prefixed key is the only change; the returned set is whatever getLoaderSet gives
        // back, passed on as is.
        Set<CachedLoader> result = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查指定广告位是否有 loader
     * @param slotKey 广告位 key
     * @return 是否有 loader
     */
    @Override
    public boolean hasLoader(String slotKey) {
        long startTime = System.currentTimeMillis();
        // The answer comes from the repository's fallback check on the prefixed key, so it follows
        // whatever that method counts as available.
        boolean result = hasAvailableFallback(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取最佳的loader，不加载
     */
    @Override
    public AdLoader peekLoader(String loaderKey) {
        long startTime = System.currentTimeMillis();
        // Differs from getLoader by setNeedsReload(false) and by never calling setPreload, so the
        // preload flag keeps the builder's default.
        AdLoaderConfig config = AdLoaderConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey).setNeedsReload(false).setAdLoader(null).setEnabled(false).build();
        AdLoader adLoader = obtainLoader(config);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 获取loader的数量
     */
    @Override
    public int countLoaders(String loaderKey, boolean includeExpired) {
        long startTime = System.currentTimeMillis();
        // includeExpired is forwarded unchanged, and the count is whatever countLoaders2 returns
        // for the prefixed key.
        int result = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey, includeExpired);

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告位 id 大于 0 时记录日志并通知预加载
     * @param slotKey 广告位 id
     */
    @Override
    public void notifySlotEmpty(int slotKey) {
        long startTime = System.currentTimeMillis();
        // Ids of zero or below do nothing beyond the timing; for 42 the call logs, then calls
        // requestAd("42", "") on the preloader. The id is not prefixed here.
        if (slotKey > 0) {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionPreloader.getInstance().requestAd(String.valueOf(slotKey), "");
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有广告位的 loader 集合
     */
    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllSlots() {
        long startTime = System.currentTimeMillis();
        // getAllSets returns a raw Collection, which is handed back unchecked as sets of
        // CachedLoader; no key or prefix is involved.
        Collection collection = getAllSets();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    @Override
    public Set<CachedLoader> getCachedLoaders(String slotKey, boolean flag) {
        long startTime = System.currentTimeMillis();
        // Same as the one-argument overload, except that flag is passed on to the two-argument
        // getLoaderSet.
        Set<CachedLoader> result = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, flag);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 替换一个广告
     */
    @Override
    public void replaceLoader(String slotKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The loader is prepared before registerLoader makes it reachable under the prefixed key;
        // a null adLoader throws NullPointerException here, before anything is stored.
        adLoader.prepareForCache();
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, adLoader);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告位获取广告
     */
    @Override
    public AdLoader putLoaderWithFallback(String slotKey, @Nullable AdLoader fallbackAd, boolean showAd, boolean enablePreload) {
        long startTime = System.currentTimeMillis();
        // The only single-loader request where the caller chooses both the fallback loader and the
        // enabled flag; needsReload is set to true here.
        AdLoaderConfig config = AdLoaderConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey)
                .setNeedsReload(true)
                .setAdLoader(fallbackAd)
                .setEnabled(showAd)
                .setPreload(enablePreload)
                .build();
        AdLoader adLoader = obtainLoader(config);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 删除加载器
     * @param slotKey 广告位 key
     */
    @Override
    public void removeLoader(String slotKey) {
        long startTime = System.currentTimeMillis();
        // Clearing uses the prefixed key, so only entries stored through this class's prefixed
        // methods are matched.
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用未加前缀的 key 替换广告
     */
    @Override
    public void swapLoader(String slotKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Passes the bare key on; replaceLoader adds the prefix and times itself, so this costTime
        // includes the inner measurement and both checks may print.
        replaceLoader(slotKey, adLoader);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把 loader 缓存进缓存
     * @param cacheKey 缓存的 key
     * @param loader 广告 loader
     */
    @Override
    public void cacheLoader(String cacheKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Unlike replaceLoader, prepareForCache is not called before putLoader stores the loader.
        putLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, loader);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String slotKey, String rewardType, int maxMs) {
        long startTime = System.currentTimeMillis();
        // rewardType and maxMs reach findLoaderByType untouched; only slotKey gets the prefix.
        AdLoader preloadAd = findLoaderByType(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, rewardType, maxMs);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloadAd;
    }

    @Override
    public AdLoader[] getLoaders(String prefix, @Nullable AdLoader fallbackAd, boolean showAd) {
        long startTime = System.currentTimeMillis();
        // Builds a config for several loaders: preload is set to true, tag and cache key are set
        // to null, and the caller's fallback and enabled flag are passed through, so obtainLoaders
        // returns an array instead of one loader.
        AdLoaderConfig config = AdLoaderConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix)
                .setNeedsReload(true)
                .setTag(null)
                .setCacheKey(null)
                .setAdLoader(fallbackAd)
                .setEnabled(showAd)
                .setPreload(true)
                .build();
        AdLoader[] result = obtainLoaders(config);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714467462890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

/*
 * Exposes the parent ad-loader cache through slot-based methods. Each method that takes a slot id
 * prepends the same decrypted prefix and hands the resulting key to a parent method such as
 * storeLoaders, obtainLoader, getLoaderSet, registerLoader or clearSlot, so the entries these
 * methods reach live under that prefixed namespace. pollAdLoader, requestAd, findAdLoader and
 * requestAdLoaders differ only in how they fill an AdLoaderConfig before calling obtainLoader or
 * obtainLoaders. isAdCached and dumpSlot read the inherited slots map directly rather than through
 * a parent accessor. Every method reads the wall clock before and after its work and prints the
 * elapsed milliseconds with a decrypted suffix only when the difference exceeds a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告缓存存储器实现类
 * <p>
 * 多数操作为缓存键加上前缀后委托给父类处理，并统计每次调用的耗时。
 */
public final class AdCacheStore2 extends AdLoaderCache3 implements AdLoaderCache {

    public AdCacheStore2() {
        // 在父类的日志标签后追加本类的后缀
        logTag = logTag + StringFog.decrypt(new byte[]{},
                new byte[]{});
    }

    /**
     * The ads are read from loaderStore with the raw slotId, but storeLoaders receives them under
     * the prefixed key, so the source is queried without the prefix while the cache entry is
     * namespaced.
     */
    @Override
    public void storeAds(String slotId, LoaderStore loaderStore) {

        long mill = System.currentTimeMillis();
        storeLoaders(StringFog.decrypt(new byte[]{}, new byte[]{}) + slotId, loaderStore.getStoredAds(slotId));
        long mill2 = System.currentTimeMillis();
        // The elapsed time is the difference of two currentTimeMillis readings; output goes to
        // System.out rather than LogUtils, and only when that difference is greater than the
        // constant. Every method below repeats this check on each of its return paths.
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
    }

    /**
     * The prefixed key goes to hasAvailableWithFallback; the nullable tag and tag2 are passed
     * through unchanged.
     */
    @Override
    public boolean hasCachedAd(String slotId, @Nullable String tag, @Nullable String tag2) {
        long mill = System.currentTimeMillis();
        boolean result = hasAvailableWithFallback(StringFog.decrypt(new byte[]{}, new byte[]{}) + slotId, tag, tag2);
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
        return result;
    }

    @Override
    public String dumpSlot(String slotId) {
        long mill = System.currentTimeMillis();
        // The result always starts with a decrypted header; when slots has no set for the prefixed
        // key, that header alone is returned.
        StringBuilder result = new StringBuilder(StringFog.decrypt(new byte[]{}, new byte[]{}));
        String key = StringFog.decrypt(new byte[]{}, new byte[]{}) + slotId;
        ConcurrentSkipListSet<CachedLoader> cachedLoaders = slots.get(key);
        if (cachedLoaders != null) {
            result.append(StringFog.decrypt(new byte[]{},
                    new byte[]{}));
            result.append(key);
            result.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
            // The loaders are appended in the skip-list set's sorted order, each as its
            // getLoaderInfo text followed by a decrypted separator.
            for (CachedLoader tmp : cachedLoaders) {
                result.append(tmp.loader.getLoaderInfo());
                result.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        String tmp = result.toString();
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp2 = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp2);
        }
        return tmp;
    }

    @Override
    public AdLoader pollAdLoader(String slotId, @Nullable String tag, @Nullable String tag2, boolean enabled) {
        long mill = System.currentTimeMillis();
        // The config always asks for a reload and maps tag2 to the cache key and enabled to
        // preload; unlike requestAd, it sets no AdLoader and no enabled flag.
        AdLoaderConfig config = AdLoaderConfig.Builder.create(StringFog.decrypt(new byte[]{}, new byte[]{}) + slotId)
                .setNeedsReload(true)
                .setTag(tag)
                .setCacheKey(tag2)
                .setPreload(enabled)
                .build();
        AdLoader result = obtainLoader(config);
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
        return result;
    }

    @Override
    public Set<CachedLoader> getAds(String slotId) {
        long mill = System.currentTimeMillis();
        // Whatever getLoaderSet returns for the prefixed key is handed back without extra
        // filtering or copying here.
        Set<CachedLoader> result = getLoaderSet(StringFog.decrypt(new byte[]{}, new byte[]{}) + slotId);
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
        return result;
    }

    @Override
    public void putAdLoader(String slotId, AdLoader adLoader) {
        long mill = System.currentTimeMillis();
        // The prefixed key and the loader are forwarded to the parent's removeLoader; this method
        // does no other work on the cache.
        removeLoader(StringFog.decrypt(new byte[]{}, new byte[]{}) + slotId, adLoader);
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
    }

    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllSets2() {
        long mill = System.currentTimeMillis();
        // No slot id or prefix is involved: the parent's getAllSets result is returned as it is.
        Collection<? extends SortedSet<CachedLoader>> result = getAllSets();
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
        return result;
    }

    @Override
    public Set<CachedLoader> getFilteredAds(String slotId, boolean enabled) {
        long mill = System.currentTimeMillis();
        // The enabled flag is handed to getLoaders together with the prefixed key, and its result
        // is returned unchanged.
        Set<CachedLoader> result = getLoaders(StringFog.decrypt(new byte[]{}, new byte[]{}) + slotId, enabled);
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
        return result;
    }

    @Override
    public AdLoader requestAd(String slotId, @Nullable String tag, @Nullable String tag2, @Nullable AdLoader adLoader, boolean enabled, boolean convert) {
        long mill = System.currentTimeMillis();
        // This config builds on pollAdLoader's by also carrying the caller's adLoader and enabled
        // flag, with preload taken from convert; for example, requestAd("s", null, null, null,
        // false, true) asks for a reload and a preload with no loader and enabled false.
        AdLoaderConfig config = AdLoaderConfig.Builder.create(StringFog.decrypt(new byte[]{}, new byte[]{}) + slotId)
                .setNeedsReload(true)
                .setTag(tag)
                .setCacheKey(tag2)
                .setAdLoader(adLoader)
                .setEnabled(enabled)
                .setPreload(convert)
                .build();
        AdLoader result = obtainLoader(config);
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
        return result;
    }

    @Override
    public AdLoader findAdLoader(String slotId,
                                 @Nullable String tag,
                                 @Nullable String tag2) {
        long mill = System.currentTimeMillis();
        // Only needsReload is set to false here; preload, loader and enabled are left at the
        // builder's defaults.
        AdLoaderConfig config = AdLoaderConfig.Builder.create(StringFog.decrypt(new byte[]{}, new byte[]{}) + slotId)
                .setNeedsReload(false)
                .setTag(tag)
                .setCacheKey(tag2)
                .build();
        AdLoader result = obtainLoader(config);
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
        return result;
    }

    @Override
    public void saveLoader(String slotId, AdLoader adLoader) {
        long mill = System.currentTimeMillis();
        // The raw slotId is passed because releaseAdLoader prepends the prefix itself; prefixing
        // here as well would apply it twice. The elapsed time printed here includes
        // releaseAdLoader's own timing check.
        releaseAdLoader(slotId, adLoader);
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
    }

    @Override
    public AdLoader findLoader(String slotId,
                               String positionId,
                               int positionId2) {
        long mill = System.currentTimeMillis();
        // The prefixed key, the string positionId and the int positionId2 are all handed to
        // findLoaderByType.
        AdLoader result = findLoaderByType(StringFog.decrypt(new byte[]{}, new byte[]{}) + slotId, positionId, positionId2);
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
        return result;
    }

    @Override
    public boolean isAdCached(String positionId2, String slotId) {
        long mill = System.currentTimeMillis();
        // A null slotId returns false before any key is built or the map is touched.
        if (slotId == null) {
            long mill2 = System.currentTimeMillis();
            if (mill2 - mill > 1714467462887L) {
                String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
                System.out.println(tmp);
            }
            return false;
        }
        String key = StringFog.decrypt(new byte[]{}, new byte[]{}) + slotId;
        // When the key is absent, the method falls through to the final false.
        if (slots.containsKey(key)) {// 存在该缓存键
            ConcurrentSkipListSet<CachedLoader> cachedLoaders = slots.get(key);
            if (cachedLoaders != null &&
                    !cachedLoaders.isEmpty()) {
                // Pruning acts on the live set stored in slots, so it changes the cache itself;
                // empty sets are not pruned.
                pruneSet(cachedLoaders);
            }
            if (AppBootstrap.isLogEnabled()) {
                LogUtils.info(logTag, StringFog.decrypt(new byte[]{}, new byte[]{}) + key + StringFog.decrypt(new byte[]{}, new byte[]{}) + cachedLoaders.toString());
            }
            Set<CachedLoader> adCacheSet = cachedLoaders;
            // When AdConfigManager reports blocked, the non-fallback loaders are copied into a new
            // HashSet, so filtering leaves the cached set untouched; otherwise the live set is
            // searched directly.
            if (AdConfigManager.getInstance().isBlocked()) {
                Set<CachedLoader> set2 = new HashSet<>();
                for (CachedLoader l : cachedLoaders) {
                    if (isFallbackLoader(l.loader)) {
                        continue;
                    }
                    set2.add(l);
                }
                adCacheSet = set2;
            }
            // The search stops at the first loader whose load controller has a positionId2 equal
            // to the argument; loaders without a controller are skipped. Over a HashSet copy this
            // order is unspecified, but the boolean result does not depend on it.
            for (CachedLoader l : adCacheSet) {
                AdBlocker eId2 = l.loader.getLoadController();
                if (eId2 != null) {
                    String ids = eId2.getPositionId2();
                    if (ids.equals(positionId2)) {
                        long mill2 = System.currentTimeMillis();
                        if (mill2 - mill > 1714467462887L) {
                            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
                            System.out.println(tmp);
                        }
                        return true;
                    }
                }
            }
        }

        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
        return false;

    }

    @Override
    public void releaseAdLoader(String tag, AdLoader adLoader) {
        long mill = System.currentTimeMillis();
        // The adLoader must be non-null because it is dereferenced here; onCached is called on it
        // before registerLoader adds it under the prefixed tag.
        adLoader.onCached();
        registerLoader(StringFog.decrypt(new byte[]{}, new byte[]{}) + tag, adLoader);
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
    }

    @Override
    public AdLoader[] requestAdLoaders(String tag, @Nullable String tag2, @Nullable String tag3, @Nullable AdLoader adLoader, boolean enabled) {
        long mill = System.currentTimeMillis();
        // Preload is fixed to true whatever the caller passes, and obtainLoaders returns an array
        // rather than the single loader the other request methods return.
        AdLoaderConfig config = AdLoaderConfig.Builder.create(StringFog.decrypt(new byte[]{}, new byte[]{}) + tag)
                .setNeedsReload(true)
                .setTag(tag2)
                .setCacheKey(tag3)
                .setAdLoader(adLoader)
                .setEnabled(enabled)
                .setPreload(true)
                .build();
        AdLoader[] result = obtainLoaders(config);
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
        return result;
    }

    @Override
    public void clearAdLoaders(String slotId) {
        long mill = System.currentTimeMillis();
        // Only the prefixed key is handed to clearSlot; the raw slotId is never used as a key
        // here.
        clearSlot(StringFog.decrypt(new byte[]{}, new byte[]{}) + slotId);
        long mill2 = System.currentTimeMillis();
        if (mill2 - mill > 1714467462887L) {
            String tmp = (mill2 - mill) + StringFog.decrypt(new byte[]{}, new byte[]{});
            System.out.println(tmp);
        }
    }

}

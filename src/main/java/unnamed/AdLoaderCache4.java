/*
 * Adapts AdLoaderCache3 to the AdLoaderStore interface, with nearly every method forwarding to an
 * inherited method after putting a fixed decoded prefix in front of the caller's key. Methods that
 * forward to another method of this class, such as getLoaderOrNull to getOrCreateLoaders and
 * swapLoader to putLoader, pass the raw key so the prefix is added once. Lookups are built per
 * call as AdLoaderConfig objects with reload, preload, tag and cache-key options, then handed to
 * obtainLoader or obtainLoaders. dumpSlot also reads the inherited slots map directly; that map is
 * keyed by prefixed key and holds sorted sets of CachedLoader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache4 extends AdLoaderCache3 implements AdLoaderStore {

    /**
     * Appends a decoded suffix to the logTag set by the superclass; the tagged constructor does
     * not, so the two constructors end with different tags.
     */
    public AdLoaderCache4() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns whatever getAllSets gives, with no copy made here.
     */
    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllLoaders() {
        long entryTime = System.currentTimeMillis();

        Collection<? extends SortedSet<CachedLoader>> ret = getAllSets();

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * The returned value is the count from countLoaders2 for the prefixed key and the share flag.
     */
    @Override
    public int getPriority(String key, boolean allowShareConfig) {
        long entryTime = System.currentTimeMillis();

        int ret = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, allowShareConfig);

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Goes through getOrCreateLoaders with no prefetched loader and sharing off, so it gets the
     * reload-enabled config. The raw key is passed because that method adds the prefix.
     */
    @Override
    public AdLoader getLoaderOrNull(String key) {
        long entryTime = System.currentTimeMillis();

        AdLoader ret = getOrCreateLoaders(key, null, false);

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Forwards the prefixed key, with tag and priority unchanged, to findLoaderByType.
     */
    @Override
    public AdLoader loadNamed(String key, String tag, int priority) {
        long entryTime = System.currentTimeMillis();

        AdLoader ret = findLoaderByType(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, tag, priority);

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Calls the inherited two-argument removeLoader with the prefixed key and this loader; nothing
     * is stored here.
     */
    @Override
    public void setLoader(String key, AdLoader loader) {
        long entryTime = System.currentTimeMillis();

        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as putLoader, including markCached; the key is passed raw because putLoader adds
     * the prefix.
     */
    @Override
    public void swapLoader(String key, AdLoader loader) {
        long entryTime = System.currentTimeMillis();

        putLoader(key, loader);

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a config for the prefixed key with reload turned off and leaves every other option at
     * the builder's default.
     */
    @Override
    public AdLoader getLoader(String key) {
        long entryTime = System.currentTimeMillis();

        AdLoader ret = obtainLoader(AdLoaderConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key).setNeedsReload(false).build());

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Maps the one-argument store lookup onto the inherited getLoaderSet with the prefixed key.
     */
    @Override
    public Set<CachedLoader> getLoaders(String key) {
        long entryTime = System.currentTimeMillis();

        Set<CachedLoader> ret = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * The reverse mapping: the two-argument getLoaderSet calls the inherited two-argument
     * getLoaders with the prefixed key.
     */
    @Override
    public Set<CachedLoader> getLoaderSet(String key, boolean allowShareConfig) {
        long entryTime = System.currentTimeMillis();

        Set<CachedLoader> ret = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, allowShareConfig);

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Turns reload on, passes the caller's prefetched loader (which may be null), and passes
     * allowShareConfig as the enabled flag.
     */
    @Override
    public AdLoader getOrCreateLoaders(String key, @Nullable AdLoader preFetchLoaders, boolean allowShareConfig) {
        long entryTime = System.currentTimeMillis();

        AdLoader ret = obtainLoader(AdLoaderConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key).setNeedsReload(true).setAdLoader(preFetchLoaders).setEnabled(allowShareConfig).build());

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Like getOrCreateLoaders, but it explicitly clears tag and cache key, turns preload on, and
     * returns the array from obtainLoaders.
     */
    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader preFetchLoaders, boolean allowShareConfig) {
        long entryTime = System.currentTimeMillis();

        AdLoader[] ret = obtainLoaders(AdLoaderConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .setNeedsReload(true).setTag(null).setCacheKey(null).setAdLoader(preFetchLoaders).setEnabled(allowShareConfig).setPreload(true).build());

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * The strategy is queried with the raw key while storeLoaders receives the prefixed one, so
     * the two keys differ by the prefix.
     */
    @Override
    public void storeConfig(String key, LoaderStore strategy) {
        long entryTime = System.currentTimeMillis();

        storeLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, strategy.findLoaders(key));

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the loader cached first, then registers it under the prefixed key.
     */
    @Override
    public void putLoader(String key, AdLoader loader) {
        long entryTime = System.currentTimeMillis();

        loader.markCached();

        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a text dump of one slot from the inherited slots map. If no set exists for the
     * prefixed key, only the opening text is returned. Otherwise the key follows, then each
     * loader's position id in the set's sorted order. Iterating a ConcurrentSkipListSet does not
     * throw on concurrent changes, but it may or may not show them.
     */
    @Override
    public String dumpSlot(String key) {
        long entryTime = System.currentTimeMillis();

        String slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        StringBuilder buffer = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedLoader> set = slots.get(slotKey);
        if (set != null) {
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buffer.append(slotKey);
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedLoader cachedLoader : set)
                buffer.append(cachedLoader.loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String str = buffer.toString();

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * Logs, then asks the BottomAdPoolCache singleton to load its high-eCPM pool.
     */
    @Override
    public void notifySlotEmpty(int slot) {
        long entryTime = System.currentTimeMillis();

        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolCache.getInstance().loadHighEcpmPool();

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the whole slot for the prefixed key through clearSlot.
     */
    @Override
    public void removeLoader(String key) {
        long entryTime = System.currentTimeMillis();

        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false, without consulting any state.
     */
    @Override
    public boolean isFeatureEnabled() {
        long entryTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Reports what hasLoaders returns for the prefixed key and share flag.
     */
    @Override
    public boolean isLoaded(String key, boolean allowShareConfig) {
        long entryTime = System.currentTimeMillis();

        boolean ret = hasLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, allowShareConfig);

        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1714467462890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Passes the tag to the superclass and, unlike the no-argument constructor, adds no suffix to
     * logTag.
     */
    public AdLoaderCache4(String tag) {
        super(tag);
    }
}

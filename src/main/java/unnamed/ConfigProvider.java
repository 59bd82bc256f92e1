/*
 * Store of ad loaders keyed by string, extending LoaderStore with lookup, caching, filtering and
 * creation of loaders per slot.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface ConfigProvider extends LoaderStore {
    void filterLoaders(String slotId, LoaderStore preloaders);

    void releaseKey(String key);

    boolean containsKey(String key);

    Set<CachedLoader> getLoaders(String key);

    void cacheLoader(String key, AdLoader adLoader);

    Collection<? extends SortedSet<CachedLoader>> getAllLoaders();

    Set<CachedLoader> getLoadersFiltered(String key, boolean includeLot);

    AdLoader buildLoader(String adSlotId, boolean autoInsert);

    void addLoader(String key, AdLoader adLoader);

    @Override
    default void saveLoader(String key, AdLoader adLoader) { addLoader(key, adLoader); }

    AdLoader obtainLoaderAt(String key, String retryType, int slotIndex);

    /**
     * The adLoader argument may be null, as its annotation allows, here and in createLoader.
     */
    AdLoader[] obtainLoaders(String adSlotId, @Nullable AdLoader adLoader, boolean drawable);

    void insertLoader(String key, AdLoader adLoader);

    AdLoader getLoader(String adSlotId);

    AdLoader createLoader(String adSlotId, @Nullable AdLoader adLoader, boolean needsReload, boolean usePreloaded);

    String dumpSlot(String key);
}

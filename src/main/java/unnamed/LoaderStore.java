/*
 * Every method except dumpSlot has a default, and each default either forwards to the next name in
 * its chain or ends the chain with an empty collection, null or a no-op. An implementer needs only
 * dumpSlot plus whichever link it overrides, and calls made under any earlier name reach that
 * override. Overriding a link that is not the last stops the call there.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.SortedSet;

// Store of cached ad loaders by slot key. Its implementers (SessionImpl, AdCacheStore2, AdLoaderCache4, ConfigProvider's) and callers
// name the same operation differently; each name passes on to the next, so every implementer's own name is reached.
public interface LoaderStore {
    default Collection<? extends SortedSet<CachedLoader>> getAllSlots() { return getAllSets2(); }
    default Collection<? extends SortedSet<CachedLoader>> getAllSets2() { return getAllLoaders(); }
    /**
     * End of the all-slots chain; without an override, every caller gets an empty, immutable list.
     */
    default Collection<? extends SortedSet<CachedLoader>> getAllLoaders() { return Collections.emptyList(); }

    /**
     * collectLoaders, findLoaders and getStoredAds all enter at getCachedLoaders, which runs on to
     * getAds and then getLoaders. For example, an implementer that overrides getAds answers all
     * four of those names.
     */
    default Set<CachedLoader> collectLoaders(String key) { return getCachedLoaders(key); }
    default Set<CachedLoader> findLoaders(String key) { return getCachedLoaders(key); }
    default Set<CachedLoader> getStoredAds(String key) { return getCachedLoaders(key); }
    default Set<CachedLoader> getCachedLoaders(String key) { return getAds(key); }
    default Set<CachedLoader> getAds(String key) { return getLoaders(key); }
    /**
     * End of the key chain; the default is an immutable empty set, so callers must not add to it.
     */
    default Set<CachedLoader> getLoaders(String key) { return Collections.emptySet(); }

    /**
     * This two-argument overload has its own chain and never falls back to the one-argument
     * getCachedLoaders, so the flag is not dropped.
     */
    default Set<CachedLoader> getCachedLoaders(String key, boolean flag) { return getFilteredAds(key, flag); }
    default Set<CachedLoader> getFilteredAds(String key, boolean flag) { return getLoaderSet(key, flag); }
    default Set<CachedLoader> getLoaderSet(String key, boolean flag) { return Collections.emptySet(); }

    /**
     * The default puts are no-ops, so a store that overrides no link in this chain keeps nothing.
     */
    default void putLoader(String key, AdLoader loader) { swapLoader(key, loader); }
    default void swapLoader(String key, AdLoader loader) { saveLoader(key, loader); }
    default void saveLoader(String key, AdLoader loader) { }

    default void importLoaders(String key, LoaderStore store) { storeAds(key, store); }
    default void storeAds(String key, LoaderStore store) { storeConfig(key, store); }
    default void storeConfig(String key, LoaderStore store) { }

    /**
     * This is the one abstract method, so every implementer must supply it.
     */
    String dumpSlot(String key);

    /**
     * Returns null unless loadNamed is overridden, so callers must handle a missing loader.
     */
    default AdLoader findLoader(String key, String type, int maxMs) { return loadNamed(key, type, maxMs); }
    default AdLoader loadNamed(String key, String type, int maxMs) { return null; }
}

/*
 * Declares a keyed store of AdLoader instances, built on LoaderStore, with lookup, insertion with
 * an optional fallback loader, removal, replacement, peeking, counting and bulk retrieval. The
 * meaning of the boolean flags is left to implementations.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends LoaderStore{
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader getLoader(String key, boolean flag);

    AdLoader putLoaderWithFallback(String key, @Nullable AdLoader adLoaderFallback, boolean flag, boolean secondFlag);

    void removeLoader(String key);

    void cacheLoader(String key, AdLoader adLoader);

    void replaceLoader(String key, AdLoader adLoader);

    boolean hasLoader(String key);

    AdLoader peekLoader(String key);

    int countLoaders(String key, boolean flag);

    AdLoader[] getLoaders(String key, @Nullable AdLoader adLoaderFallback, boolean flag);
}

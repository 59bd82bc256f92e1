/*
 * Declares a keyed store of AdLoader instances that extends LoaderStore. Its lookups can fall back
 * to a caller-supplied default loader and take flags for standalone or sub-view use, while
 * implementations decide how loaders are stored and prioritized.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器存储接口
 */
public interface AdLoaderStore extends LoaderStore {

    String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String s, @Nullable AdLoader defaultLoader, boolean isStandalone);

    void putLoader(String key, AdLoader adLoader);

    void removeLoader(String key);

    boolean isLoaded(String key, boolean isSubView);

    AdLoader getLoader(String key);

    AdLoader getLoaderOrNull(String key);

    void setLoader(String key, AdLoader adLoader);

    int getPriority(String key, boolean isStandalone);

    AdLoader getOrCreateLoaders(String s, @Nullable AdLoader defaultLoader, boolean isStandalone);
}

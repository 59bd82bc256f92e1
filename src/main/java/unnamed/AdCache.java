/*
 * Contract for a component that tracks loading across a list of ad loaders. It is configured with
 * an ad unit, tags and the list, started, asked to load, and told of each loader's outcome and of
 * timeouts. It can clear pending work or be destroyed.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdCache {
    String describeLoader(AdLoader loader);
    /**
     * Compares two loaders by priority; what counts as higher is up to the implementation.
     */
    boolean isHigherPriority(AdLoader a, AdLoader b);
    boolean isStarted();
    boolean tryLoad(AdLoader adItem);
    void clearPending();
    void destroy();
    void markStarted();
    void onLoadFailed(AdLoader loader, int errCode);
    void onLoaderDone(AdLoader loader, boolean result);
    void onTimeout();
    void requestLoad(AdLoader current, boolean isBidding);
    void setAdUnitId(String adUnitId);
    void setLoaderList(List<AdItem> loaderList);
    void setTags(String tag, String logPrefix, String debugTag);
}

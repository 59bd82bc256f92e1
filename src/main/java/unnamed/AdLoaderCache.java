/*
 * Declares a store of AdLoader objects found by position id, optionally narrowed by platform and
 * ad unit id. It extends LoaderStore and adds operations to test for, fetch, add, release and
 * clear loaders for a position.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends LoaderStore {
  public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

  boolean hasCachedAd(String positionId, @Nullable String platform, @Nullable String adUnitId);

  AdLoader pollAdLoader(String positionId, @Nullable String platform, @Nullable String adUnitId, boolean ignoreChannel);

  void putAdLoader(String key, AdLoader adLoader);

  AdLoader requestAd(String positionId, @Nullable String platform, @Nullable String adUnitId, @Nullable AdLoader adLoader, boolean ignoreChannel, boolean requireLoadingStateTracking);

  AdLoader findAdLoader(String positionId, @Nullable String platform, @Nullable String adUnitId);

  boolean isAdCached(String positionId, String platform);

  void releaseAdLoader(String key, AdLoader adLoader);

  /**
   * Returns an array, so one request can yield several loaders for the same position.
   */
  AdLoader[] requestAdLoaders(String positionId, @Nullable String platform, @Nullable String adUnitId, @Nullable AdLoader adLoader, boolean containsAdLoader);

  void clearAdLoaders(String positionId);
}

/*
 * Picks one cached ad loader per ad position type from two cache pools and reports it either as a
 * single bid summary or as a whole map. The constructor builds a filter chain in which each filter
 * asks its successor first, so the expiry check decides first, then the price floor, then the
 * validity check. CompositeLoader asks the secondary pool loader and then the primary pool loader
 * for their per-position picks and merges them, keeping the higher eCPM; ties are settled by
 * timestamp in plain loads and by sharing the enabled flag in incremental loads. loadAd runs a
 * plain load and posts its answer to the main thread. refreshCache runs an incremental load, which
 * also drops enabled entries, and hands the map to the callback.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * The three fields are final and set once in the constructor, so every loadAd and refreshCache
 * call reuses the same filter chain and loaders and reads the pools and config as they are at the
 * time of the call.
 */
public class AdCacheManager {

  /**
   * 默认过期时间, 单位分钟.
   */
  public static final int DEFAULT_EXPIRY_MINUTES = 10;
  /**
   * Equals 60000. ExpiryFilter multiplies the configured minutes by this after widening to long.
   */
  public static final int MILLIS_PER_MINUTE = 60 * 1000;

  /**
   * Used only to turn elapsed milliseconds into whole seconds for log output. For example, 95000
   * ms is logged as 95.
   */
  public static final int MILLIS_PER_SECOND = 1000;
  private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * May be null. In that case refreshCache still loads but reports nothing.
   */
  private final LoadCallback callback;
  /**
   * Head of the filter chain. Calling accept on it runs the expiry test first, because each filter
   * consults its successor before its own test.
   */
  private final AdFilter filter;
  /**
   * Composite of both pool loaders. The order they are passed in is the order in which their
   * results are merged.
   */
  private final CacheLoader loader;

  /**
   * 构造方法.
   *
   * @param callback 广告加载后的回调
   */
  public AdCacheManager(LoadCallback callback) {
    this.callback = callback;
    // The tail has no successor, so its own test is the first one decided.
    ExpiryFilter expiryFilter = new ExpiryFilter(null);
    PriceFloorFilter priceFloorFilter = new PriceFloorFilter(expiryFilter);
    // 过滤链: 有效性过滤 -> 价格过滤 -> 过期过滤, 链尾的过期过滤最先执行
    this.filter = new ValidityFilter(priceFloorFilter);
    // 依次从两个缓存池加载并合并结果
    SecondaryPoolLoader secondaryPoolLoader = new SecondaryPoolLoader();
    PrimaryPoolLoader primaryPoolLoader = new PrimaryPoolLoader();
    // Secondary results enter the merge first. On an equal price in a plain load, a primary entry
    // replaces the secondary one only if its timestamp is later.
    this.loader = new CompositeLoader(secondaryPoolLoader, primaryPoolLoader);
  }

  /**
   * Writes one debug line per map entry, naming its pool, position key, position id, platform and
   * eCPM. An empty map gets a single line instead. Entries with a null value or a null loader are
   * skipped.
   */
  private static void logCache(HashMap<Integer, CachedLoader> destination) {
    long _funStartTime = System.currentTimeMillis();
    //如果最终结果不为0
    if (destination.size() > 0) {
      for (Integer key : destination.keySet()) {
        CachedLoader cachedLoader = destination.get(key);
        AdLoader cacheAdLoader = null;
        if (cachedLoader != null) {
          cacheAdLoader = cachedLoader.loader;
        }
        if (cacheAdLoader != null) {
          String poolName = StringDecoder.decode(new byte[]{}, new byte[]{});
          // Primary is checked before secondary, so an ad reporting both is logged under the
          // primary name. One reporting neither keeps the default name.
          if (cacheAdLoader.isPrimaryPoolAd()) {
            poolName = StringDecoder.decode(new byte[]{}, new byte[]{});
          } else if (cacheAdLoader.isSecondaryPoolAd()) {
            poolName = StringDecoder.decode(new byte[]{}, new byte[]{});
          }
          LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
              + poolName + StringDecoder.decode(new byte[]{}, new byte[]{})
              + key + StringDecoder.decode(new byte[]{}, new byte[]{})
              + cacheAdLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
              + cacheAdLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})
              + cacheAdLoader.getEcpm());
        }
      }
    } else {
      LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long _funExecTime = System.currentTimeMillis() - _funStartTime;
    if (_funExecTime > 1714467462725L) {
      System.out.println(_funExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Takes a raw HashMap and hands it on as a map of Integer to CachedLoader without a check, so
   * callers must pass only those key and value types.
   */
  public static void logCacheTimed(HashMap destination) {
    long _funStartTime = System.currentTimeMillis();
    logCache(destination);
    long _funExecTime = System.currentTimeMillis() - _funStartTime;
    if (_funExecTime > 1714467462726L) {
      System.out.println(_funExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 查询指定广告位缓存的出价信息.
   */
  @WorkerThread
  public void loadAd(final int positionType, ResponseCallback responseCallback) {
    // Runs a plain, non-incremental load across both pools on the calling worker thread. It then
    // posts the answer to the main thread: null when the position has no qualifying ad, otherwise
    // its position type, eCPM and remaining time.
    long _funStartTime = System.currentTimeMillis();
    // 尝试从缓存中获取CachedLoader
    HashMap<Integer, CachedLoader> map = loader.load(filter, false);
    // The composite loader always returns a new map, so only the lookup result needs checking. A
    // position absent from every pool, or whose entries all failed the filter, lands in the null
    // branch.
    final CachedLoader cachedLoader = map.get(positionType);
    if (cachedLoader == null) {
      LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Both branches go through runOnMainThread, so responseCallback is invoked through the main
      // thread whether or not an ad was found.
      HandlerUtils.runOnMainThread(() -> {
        long _funStartTime1 = System.currentTimeMillis();
        // 结果为null
        responseCallback.onResult(null);
        long _funExecTime1 = System.currentTimeMillis() - _funStartTime1;
        if (_funExecTime1 > 1714467462726L) {
          System.out.println(_funExecTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      });
    } else {
      HandlerUtils.runOnMainThread(() -> {
        long _funStartTime1 = System.currentTimeMillis();
        // cachedLoader is final so that the lambda can capture it. Its position type, eCPM and
        // remaining time are read when the posted task runs, not at lookup time.
        responseCallback.onResult(new AdBidInfo(cachedLoader.loader.getPositionType(),
            cachedLoader.loader.getEcpm(), cachedLoader.getRemainingTime()));
        long _funExecTime1 = System.currentTimeMillis() - _funStartTime1;
        if (_funExecTime1 > 1714467462726L) {
          System.out.println(_funExecTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      });
    }
    long _funExecTime = System.currentTimeMillis() - _funStartTime;
    if (_funExecTime > 1714467462725L) {
      System.out.println(_funExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 刷新缓存并回调结果.
   */
  @WorkerThread
  public void refreshCache() {
    // Runs an incremental load. Enabled entries override earlier picks, tied entries share the
    // enabled flag, and enabled winners are dropped before the callback sees the map. The callback
    // is called directly on this thread rather than posted.
    long _funStartTime = System.currentTimeMillis();
    // 尝试从缓存中获取最新出价的广告
    HashMap<Integer, CachedLoader> map = loader.load(filter, true);
    if (callback != null) {
      // The null guard means the callback never receives null.
      if (map == null) {
        map = new HashMap<>();
      }
      callback.onLoaded(map);
    }
    long _funExecTime = System.currentTimeMillis() - _funStartTime;
    if (_funExecTime > 1714467462725L) {
      System.out.println(_funExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns true when a cached entry may be used. Each implementation here combines its own test
   * with its successor's.
   */
  public interface AdFilter {

    boolean accept(CachedLoader loader);
  }

  public interface LoadCallback {

    void onLoaded(HashMap<Integer, CachedLoader> map);
  }

  public interface CacheLoader {

    /**
     * Returns a map from position type to the chosen entry. The incremental flag switches between
     * the plain pick and the mode in which enabled entries take precedence.
     */
    HashMap<Integer, CachedLoader> load(AdFilter filter, boolean incremental);
  }

  /**
   * Head of the chain built by the constructor, so its validity test is decided last.
   */
  public static final class ValidityFilter extends BaseFilter {

    public ValidityFilter(AdFilter next) {
      super(next);
    }

    /**
     * Accepts only when every later filter accepts and the ad loader does not report itself
     * invalid. The entry's loader must be non-null here.
     */
    @Override
    public boolean accept(CachedLoader loader) {
      long _funStartTime = System.currentTimeMillis();
      boolean result = false;
      // Single-pass loop: break acts as an early exit, so the statements after the loop always run
      // before returning.
      do {
        if (next != null) {
          // A rejection from the successor leaves result false, so isInvalid is not consulted for
          // entries that are expired, too new or under the price floor.
          if (!next.accept(loader)) {
            break;
          }
        }
        result = !loader.loader.isInvalid();
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
            + loader.loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{})
            + loader.loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})
            + loader.loader.isInvalid() + StringDecoder.decode(new byte[]{}, new byte[]{})
            + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        break;
      } while (true);
      long _funExecTime = System.currentTimeMillis() - _funStartTime;
      if (_funExecTime > 1714467462724L) {
        System.out.println(_funExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
  }

  /**
   * Holds the successor link. A null next means the filter is the tail and decides alone.
   */
  public static abstract class BaseFilter implements AdFilter {

    /**
     * Public and mutable, so the chain can be relinked after construction. The constructor only
     * sets the initial link.
     */
    public AdFilter next;

    public BaseFilter(AdFilter next) {
      this.next = next;
    }

    /**
     * Reads the ad request frequency config from the stored config list on each call and returns
     * null when no list is stored. Filters call it per accept, so a config change applies to the
     * next check.
     */
    public AdStrategyConfig.FreqConfig getConfig() {
      long _funStartTime = System.currentTimeMillis();
      AdStrategyConfig.FreqConfig result = null;
      do {
        if (AdCacheStore.loadConfigList() != null) {
          result = AdCacheStore.loadConfigList().adReqFreqConfig;
          break;
        }
        result = null;
        break;
      } while (true);
      long _funExecTime = System.currentTimeMillis() - _funStartTime;
      if (_funExecTime > 1714467462723L) {
        System.out.println(_funExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
  }

  /**
   * 缓存时间过滤
   */
  public static final class ExpiryFilter extends BaseFilter {

    /**
     * 构造方法.
     *
     * @param filter 链中的下一个过滤器
     */
    public ExpiryFilter(AdFilter filter) {
      super(filter);
    }

    /**
     * Accepts an entry only when the successor accepts it, the entry is not flagged expired, and
     * at least the configured number of minutes has passed since its timestamp. Example with the
     * default of 10 minutes: the limit is 600000 ms, so an entry stored 700000 ms ago is accepted
     * and one stored 300000 ms ago is rejected.
     */
    @Override
    public boolean accept(CachedLoader cachedLoader) {
      long _funStartTime = System.currentTimeMillis();
      boolean result = false;
      do {
        if (next != null) {
          if (!next.accept(cachedLoader)) {
            break;
          }
        }
        /** 读取分钟数, 默认10分钟 */
        int expiryMinutes = DEFAULT_EXPIRY_MINUTES;
        // Falls back to 10 minutes only when no config is stored. A stored highPriceCacheTime is
        // used as is, including zero, which lets any entry with non-negative elapsed time pass.
        if (getConfig() != null) {
          // 使用配置中的缓存时长
          expiryMinutes = getConfig().highPriceCacheTime;
        }
        long time = cachedLoader.getTimestamp();
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes. The
        // subtraction is meaningful only if getTimestamp uses that same clock.
        long elapsed = SystemClock.elapsedRealtime() - time;
        int positionType = cachedLoader.loader.getPositionType();
        String adPlatform = cachedLoader.loader.getAdPlatform();
        // 已过期的缓存直接拒绝
        if (cachedLoader.isExpired()) {
          LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
              + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / MILLIS_PER_SECOND + StringDecoder.decode(new byte[]{}, new byte[]{}));
          // An entry already flagged expired is rejected regardless of elapsed time, with result
          // still false.
          break;
        }
        // 根据超时分钟数计算超时时间
        long expiryMillis = expiryMinutes * (long) MILLIS_PER_MINUTE;
        // The long cast on the previous line keeps the product from overflowing int, which would
        // otherwise happen above 35791 minutes. The comparison is inclusive, so an entry exactly
        // at the limit passes.
        result = elapsed >= expiryMillis;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
            + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / MILLIS_PER_SECOND + StringDecoder.decode(new byte[]{}, new byte[]{}) + expiryMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) +
            (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})
            ));
        break;
      } while (true);
      long _funExecTime = System.currentTimeMillis() - _funStartTime;
      if (_funExecTime > 1714467462725L) {
        System.out.println(_funExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
  }

  /**
   * 价格过滤
   */
  public static final class PriceFloorFilter extends BaseFilter {

    public PriceFloorFilter(AdFilter next) {
      super(next);
    }

    /**
     * Accepts when the successor accepts and the entry's eCPM reaches the floor configured for its
     * position type. Example: with a floor of 10.0, an eCPM of 12.5 or 10.0 is accepted and 8.0 is
     * rejected.
     */
    @Override
    public boolean accept(CachedLoader cachedLoader) {
      long _funStartTime = System.currentTimeMillis();
      boolean result = false;
      do {
        if (next != null) {
          if (!next.accept(cachedLoader)) {
            break;
          }
        }
        result = false;
        AdLoader loader = cachedLoader.loader;
        int positionType = loader.getPositionType();
        // 获取的出价
        double remoteEcpmPrice = loader.getEcpm();
        List<AdStrategyConfig.EcpmConfig> priceConfigList = null;
        if (getConfig() != null) {
          priceConfigList = getConfig().highPriceUnshowRecycleFields;
        }
        // 是否找到对应广告位的配置
        boolean handled = false;
        // The loop breaks at the first match, so later configs with the same position type are
        // ignored.
        if (priceConfigList != null) {
          for (AdStrategyConfig.EcpmConfig config : priceConfigList) {
            if (positionType == config.positionType) {
              result = remoteEcpmPrice >= config.ecpm;
              LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdPlatform()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(remoteEcpmPrice).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(config.ecpm).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
              handled = true;
              break;
            }
          }
        }
        /** 没有对应广告位的价格配置时不接受 */
        if (!handled) {
          // A null config, a null list and a list without this position are all rejected the same
          // way.
          result = false;
          LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
              + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteEcpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        break;
      } while (true);
      long _funExecTime = System.currentTimeMillis() - _funStartTime;
      if (_funExecTime > 1714467462723L) {
        System.out.println(_funExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
  }

  /**
   * The constructor is private, so only AdCacheManager can create this loader.
   */
  public static final class SecondaryPoolLoader implements CacheLoader {

    private SecondaryPoolLoader() {
    }

    /**
     * Builds a new map from position type to one entry, drawing on every slot set from the config
     * provider. Each set is walked in its sort order and contributes only its first entry that
     * passes the filter. Entries after that point are never tested.
     */
    @Override
    public HashMap<Integer, CachedLoader> load(AdFilter filter, boolean incremental) {
      long _funStartTime = System.currentTimeMillis();
      HashMap<Integer, CachedLoader> destination;
      // 构造结果集合<PositionType, CachedLoader>
      destination = new HashMap<>();
      // 所有缓存池
      Collection<? extends SortedSet<CachedLoader>> map = AdLoaderCache3.getConfigProvider().getAllSlots();
      // An empty collection is only logged. The loop then does nothing and an empty map is
      // returned.
      if (map.size() == 0) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      for (SortedSet<CachedLoader> pool : map) {
        /** 取每个缓存池中第一个通过过滤的广告 */
        for (CachedLoader newLoader : pool) {
          if (filter.accept(newLoader)) {
            AdLoader loader = newLoader.loader;
            int positionType = loader.getPositionType();
            // In incremental mode an enabled pick overwrites whatever an earlier set stored for
            // the same position, so across sets the last enabled pick wins.
            if (incremental && newLoader.getEnabled()) {
              LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                  + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform()
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
              destination.put(positionType, newLoader);
              break;
            }
            CachedLoader oldLoader = destination.get(positionType);
            // Otherwise the first set to supply a position keeps it. Later sets' picks for that
            // position are discarded without comparing prices.
            if (oldLoader == null) {
              LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                      + loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
              );
              destination.put(positionType, newLoader);
            }
            // Breaks after the first accepted entry whether or not it was stored, so one set never
            // contributes two entries.
            break;
          }
        }
      }
      // Logging only. The returned map is not changed here.
      if (destination.size() > 0) {
        for (Integer key : destination.keySet()) {
          CachedLoader cachedLoader = destination.get(key);
          AdLoader cacheAdLoader = null;
          if (cachedLoader != null) {
            cacheAdLoader = cachedLoader.loader;
          }
          if (cacheAdLoader != null) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                + cacheAdLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + cacheAdLoader.getEcpm());
          }
        }
      } else {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      long _funExecTime = System.currentTimeMillis() - _funStartTime;
      if (_funExecTime > 1714467462724L) {
        System.out.println(_funExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return destination;
    }
  }

  public static final class PrimaryPoolLoader implements CacheLoader {

    private PrimaryPoolLoader() {
    }

    /**
     * Same selection rules as SecondaryPoolLoader, applied to the strategy provider's sets: one
     * pick per set in sort order, enabled picks overriding in incremental mode, and first-come
     * otherwise.
     */
    @Override
    public HashMap<Integer, CachedLoader> load(AdFilter filter, boolean incremental) {
      long _funStartTime = System.currentTimeMillis();
      // 所有缓存池
      Collection<? extends SortedSet<CachedLoader>> configList = AdLoaderCache3.getStrategyProvider().getAllSets2();
      if (configList.size() == 0) {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // 结果集合<PositionType, CachedLoader>
      HashMap<Integer, CachedLoader> destination = new HashMap<>();
      for (SortedSet<CachedLoader> pool : configList) {
        /** 取每个缓存池中第一个通过过滤的广告 */
        for (CachedLoader newLoader : pool) {
          if (filter.accept(newLoader)) {
            AdLoader loader = newLoader.loader;
            int positionType = loader.getPositionType();
            if (incremental && newLoader.getEnabled()) {
              LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                  + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform()
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
              destination.put(positionType, newLoader);
              break;
            }
            CachedLoader oldLoader = destination.get(positionType);
            if (oldLoader == null) {
              LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{})
                      + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform()
                      + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
              destination.put(positionType, newLoader);
            }
            break;
          }
        }
      }
      if (destination.size() > 0) {
        for (Integer key : destination.keySet()) {
          CachedLoader cachedLoader = destination.get(key);
          AdLoader cacheAdLoader = null;
          if (cachedLoader != null) {
            cacheAdLoader = cachedLoader.loader;
          }
          if (cacheAdLoader != null) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                + cacheAdLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + cacheAdLoader.getEcpm());
          }
        }
      } else {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      long _funExecTime = System.currentTimeMillis() - _funStartTime;
      if (_funExecTime > 1714467462725L) {
        System.out.println(_funExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return destination;
    }
  }

  /**
   * Combines several loaders into one result, merging their maps in the order the constructor
   * received them.
   */
  public static final class CompositeLoader implements CacheLoader {

    private final List<CacheLoader> loaders;

    private CompositeLoader(CacheLoader... loaders) {
      // Arrays.asList gives a fixed-size list that keeps the argument order.
      this.loaders = Arrays.asList(loaders);
    }

    /**
     * Merges each child's map into a new map in list order, then removes enabled entries in
     * incremental mode and logs the result. A child returning null is skipped, and the method
     * never returns null.
     */
    @Override
    public HashMap<Integer, CachedLoader> load(AdFilter filter, boolean incremental) {
      long _funStartTime = System.currentTimeMillis();
      // 生成结果集合
      HashMap<Integer, CachedLoader> destination = new HashMap<>();
      // 从list集合中循环获取数据，并合并到destination集合中
      for (CacheLoader cacheLoader : loaders) {
        HashMap<Integer, CachedLoader> source = cacheLoader.load(filter, incremental);
        if (source != null) {
          for (Map.Entry<Integer, CachedLoader> entry : source.entrySet()) {
            /** 合并多个结果为一个结果集合 */
            mergeEntry(destination, entry.getKey(), entry.getValue(), incremental);
          }
        }
      }
      /** 清除无效数据 */
      if (incremental) {
        // Runs after all merging, so ties that mergeEntry marked enabled are removed too.
        removeInvalid(destination);
      }
      /** 再次打印调试用 */
      logCacheTimed(destination);
      long _funExecTime = System.currentTimeMillis() - _funStartTime;
      if (_funExecTime > 1714467462724L) {
        System.out.println(_funExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return destination;
    }

    /**
     * Resolves a position supplied by more than one loader. A higher new eCPM replaces the old
     * entry and a lower one is discarded. Example: an old entry at 5.0 is replaced by a new one at
     * 7.0. In a plain load, two entries at 5.0 with timestamps 100 and 200 keep the one at 200.
     */
    private void mergeEntry(HashMap<Integer, CachedLoader> destination,
                            Integer positionType, CachedLoader newLoader, boolean incremental) {
      long _funStartTime = System.currentTimeMillis();
      if (!destination.containsKey(positionType)) {
        // destination集合没有找到，则直接添加
        destination.put(positionType, newLoader);
      } else {
        // 获取旧数据，并取出其中存储的出价
        CachedLoader oldLoader = destination.get(positionType);
        // A missing old value or old loader counts as price 0, so any positive new eCPM replaces
        // it.
        double oldPrice = 0;
        if (oldLoader != null) {
          if (oldLoader.loader != null) {
            oldPrice = oldLoader.loader.getEcpm();
          }
        }
        // 比较新旧出价的大小
        int compare = Double.compare(newLoader.loader.getEcpm(), oldPrice);
        if (compare > 0) {
          // 出价更高
          destination.put(positionType, newLoader);
        } else if (compare == 0) {
          // On a tie in incremental mode the old entry stays and becomes enabled when either side
          // is, which later gets it removed by removeInvalid. The flag is set on the CachedLoader
          // object taken from the pool, not on a copy.
          if (incremental) {
            /** 存在同样广告*/
            if (oldLoader.getEnabled() || newLoader.getEnabled()) {
              oldLoader.setEnabled(true);
            }
          } else if (oldLoader.getTimestamp() < newLoader.getTimestamp()) {
            // 出价一致, 但是新的更新
            destination.put(positionType, newLoader);
          }
        }
      }
      long _funExecTime = System.currentTimeMillis() - _funStartTime;
      if (_funExecTime > 1714467462724L) {
        System.out.println(_funExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Drops every entry whose enabled flag is set and logs each removal with its pool name. A null
     * or empty map is left as is.
     */
    private void removeInvalid(HashMap<Integer, CachedLoader> destination) {
      long _funStartTime = System.currentTimeMillis();
      if (destination != null && destination.size() > 0) {
        /* 清除广告 */
        List<Integer> keyList = new ArrayList<>();
        for (Map.Entry<Integer, CachedLoader> entry : destination.entrySet()) {
          if (entry.getValue().getEnabled()) {
            /** 新旧广告一致, 无变化 */
            keyList.add(entry.getKey());
          }
        }
        // Keys are collected first and removed in a second pass, because removing from a HashMap
        // while iterating its entrySet throws ConcurrentModificationException.
        if (keyList.size() > 0) {
          for (Integer key : keyList) {
            CachedLoader cachedLoader = destination.remove(key);
            if (cachedLoader != null) {
              AdLoader cacheAdLoader = cachedLoader.loader;
              String poolName = StringDecoder.decode(new byte[]{}, new byte[]{});
              // Primary is checked before secondary, as in logCache, so the two logs name pools
              // the same way.
              if (cacheAdLoader.isPrimaryPoolAd()) {
                poolName = StringDecoder.decode(new byte[]{}, new byte[]{});
              } else if (cacheAdLoader.isSecondaryPoolAd()) {
                poolName = StringDecoder.decode(new byte[]{}, new byte[]{});
              }
              LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{})
                      + poolName + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheAdLoader.getPositionId()
                      + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheAdLoader.getAdPlatform()
                      + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheAdLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }
      }
      long _funExecTime = System.currentTimeMillis() - _funStartTime;
      if (_funExecTime > 1714467462724L) {
        System.out.println(_funExecTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}

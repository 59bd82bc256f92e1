/*
 * Keeps ad caches for position types topped up by starting ad loads and retrying them after
 * growing delays. Config items come from a stored or remotely fetched config: fetchConfig or
 * fetchRemote hands a flattened item list to a callback. startPreload puts that list into
 * pendingItems and loadPool starts a batch, while preloadPosition and preloadIfEnabled load one
 * type. Each load runs through an AdBlocker whose callbacks clear the loading mark, advance the
 * queue, notify listeners and call processLoad, which posts a delayed retry until the cache
 * reaches minCacheCount. The retry flow shares loadingKeys (behind a read-write lock),
 * inFlightKeys, counts and the running flag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.ErrorPositionConfigItem;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.SuccessPositionConfigItem;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * One shared instance is reached through InstanceHolder. The public static helpers that take the
 * instance as a first argument only forward to its private methods, so anonymous callbacks and
 * other classes can reach them.
 */
public final class PositionPreloader {

  private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * Only a successful remote fetch sets this field. Because it starts at 0, the first isExpired
   * call sees a huge gap from now and reports the config as expired, which forces a remote fetch.
   */
  private long lastFetchTime;
  /**
   * Set on every path that settles a config: a fresh fetch, the fallback after a failed fetch, or
   * use of the stored copy. It is passed with requestTime to each controller's updateConfig.
   */
  private long lastCacheTime;
  /**
   * Stamped when fetchConfig or fetchRemote starts, before any branch. Every load started later
   * receives it through updateConfig.
   */
  private long requestTime;
  /**
   * Queue of items not yet started, always read from the head. loadItem removes an item whether it
   * starts a load for it or skips it. The startPreload callback or setPendingItems replaces the
   * whole list, so the caller's list becomes the queue and is changed in place.
   */
  private List<HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

  /**
   * Position types with a load currently running. Only addLoading, removeLoading, isLoading and
   * hasPending touch this set, and they do so under the lock. loadItem and preloadItem check it so
   * they don't start a second load for a type already marked.
   */
  private final Set<String> loadingKeys = new HashSet<>();
  /**
   * Retry attempt number per position type, used as the step passed to computeDelayMillis. A
   * success or a full cache resets it to 0. This map is read and written without the lock.
   */
  private final Map<String, Integer> counts = new HashMap<>();
  /**
   * Position types with a delayed retry posted but not yet run. processLoad adds a type after
   * posting the task, and onPreloadTask removes it when the task fires. processLoad and requestAd
   * skip any type found here, so one type never has two retries posted through processLoad.
   */
  private final Set<String> inFlightKeys = Collections.synchronizedSet(new HashSet<>());

  /**
   * Guards loadingKeys only. Reads use the shared read lock so checks don't block each other,
   * while adds and removes take the exclusive write lock.
   */
  private final ReadWriteLock lock = new ReentrantReadWriteLock();
  /**
   * Observers told about each successful load through dispatchEvent. Adding the same observer
   * twice makes it receive each event twice.
   */
  private final List<StateObserver<AdSourceState>> listeners = new ArrayList<>();
  /**
   * True while a batch started by startPreload is active. It is cleared when the queue drains with
   * no loads left, when loadPool finds nothing to do, or when the config fetch fails. While it is
   * set, requestAd refuses on-demand loads.
   */
  private final AtomicBoolean running = new AtomicBoolean(false);

  /**
   * Records the attempt number that just fired, so the next processLoad round computes the
   * following step.
   */
  private void putCount(String key, int value) {
    long startTime = System.currentTimeMillis();
    counts.put(key, value);
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Holds the read lock only for the contains check. The finally block releases it on every return
   * path.
   */
  private boolean isLoading(String positionType) {
    long startTime = System.currentTimeMillis();
    try {
      lock.readLock().lock();
      return loadingKeys.contains(positionType);
    } finally {
      lock.readLock().unlock();
      long jl = System.currentTimeMillis() - startTime;
      if (jl > 1714467462775L + 83l)
        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The success flag becomes processLoad's resetCount argument. A successful load therefore
   * restarts the delay sequence at attempt 1, and a failure keeps counting upward.
   */
  public static void handleLoadResult(PositionPreloader positionPreloader, boolean success,
      String positionType, HighEcpmPositionConfigItem configItem) {
    long startTime = System.currentTimeMillis();
    positionPreloader.processLoad(success, positionType, configItem);
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Removing a type that isn't marked is harmless: HashSet.remove simply returns false.
   */
  private void removeLoading(String positionType) {
    long startTime = System.currentTimeMillis();
    lock.writeLock().lock();
    try {
      loadingKeys.remove(positionType);
    } finally {
      lock.writeLock().unlock();
      long jl = System.currentTimeMillis() - startTime;
      if (jl > 1714467462775L + 83l)
        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * ensureCount runs first, so unboxing counts.get never meets a missing or null entry. A type
   * never seen before returns 0.
   */
  private int getCount(String key) {
    long startTime = System.currentTimeMillis();
    ensureCount(key);
    int value = counts.get(key);
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return value;
  }

  /**
   * Runs when a delayed retry fires on the main thread. If the cache filled during the delay, it
   * resets the counter and clears the in-flight mark without loading. Otherwise it stores the
   * attempt number, clears the mark and starts a single-type load through preloadIfEnabled.
   */
  private void onPreloadTask(HighEcpmPositionConfigItem configItem, String key, int value) {
    long startTime = System.currentTimeMillis();
    LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
        + configItem.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The cache is checked again because other loads may have filled it while this task waited.
    if (hasEnoughCache(configItem)) {
      LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
          + configItem.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Resetting here means a later shortfall starts again from minDuration instead of the last,
      // longer delay.
      resetCount(key);
      inFlightKeys.remove(key);
      long jl = System.currentTimeMillis() - startTime;
      if (jl > 1714467462775L + 83l)
        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }

    // value is the attempt number computed in processLoad. After attempts 1 and 2 it stores 2, so
    // the next retry computes step 3.
    putCount(key, value);
    // The mark must be cleared before the load starts. When that load finishes, handleLoadResult
    // reaches processLoad, and processLoad would refuse to schedule the next retry while the type
    // is still in flight.
    inFlightKeys.remove(key);
    preloadIfEnabled(key);
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Asks the loader registry how many loaders exist for the type (second argument true) and
   * compares that number with minCacheCount. For example, 2 loaders against a minCacheCount of 3
   * gives false, so more loading is wanted.
   */
  private boolean hasEnoughCache(HighEcpmPositionConfigItem configItem) {
    long startTime = System.currentTimeMillis();
    String positionType = String.valueOf(configItem.getAdPositionType());
    int requiredCount = configItem.minCacheCount;
    AdLoaderRegistry registry = AdLoaderRepository.getConfigProvider();
    int count = registry.countLoaders(positionType, true);
    boolean result = count >= requiredCount;
    LogUtils.debug(logTag,
        StringDecoder.decode(new byte[]{}, new byte[]{})
            + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.minCacheCount);
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * The path loadItem takes after each finished load. It starts the next queued item if there is
   * one. If the queue is empty and no type is still marked loading, it ends the batch: it clears
   * running and releases AdPreLoader. If loads are still running it does nothing, and the last of
   * them to finish triggers the release.
   */
  private void continueLoading() {
    long startTime = System.currentTimeMillis();
    if (!pendingItems.isEmpty()) {
      // loadItem removes the head item whether it starts a load or skips it, so repeated calls
      // always move through the queue.
      loadItem(pendingItems.get(0));
    } else if (!hasPending()) {
      LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      running.compareAndSet(true, false);
      AdPreLoader.getInstance()
          .release();
    }
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Delivers a flattened item list to bidCallback. It uses the stored config unless isExpired says
   * the config is stale or missing; in that case it asks PositionConfigManager and falls back to
   * the stored bean if the request fails. In the stored branch the callback runs before this
   * method returns.
   */
  private void fetchConfig(
      BidCallback<List<HighEcpmPositionConfigItem>> bidCallback) {
    long startTime = System.currentTimeMillis();
    requestTime = System.currentTimeMillis();
    HighEcpmPositionConfigBean respBean = AdCacheStore.loadHighEcpmConfig();
    // respBean is read once here. The failure callback below reuses it as a fallback.
    if (isExpired(respBean)) {
      PositionConfigManager.getInstance(AppBootstrap.getAppContext())
          .loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
            // Stamping lastFetchTime makes isExpired false for the next 12 hours. The bean goes to
            // BottomAdPoolCache, the items go to the caller, and the bean is then persisted to
            // AdCacheStore.
            public void handleConfig(HighEcpmPositionConfigBean bean) {
              long startTimex = System.currentTimeMillis();
              lastFetchTime = System.currentTimeMillis();
              lastCacheTime = System.currentTimeMillis();
              BottomAdPoolCache.getInstance()
                  .setHighEcpmConfig(bean);
              bidCallback.onSuccess(
                  fetchItems(PositionPreloader.this, bean));
              AdCacheStore.saveHighEcpmConfig(bean);
              long jlx = System.currentTimeMillis() - startTimex;
              if (jlx > 1714467462775L + 82l)
                System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // lastFetchTime is left unchanged, so the next fetchConfig call tries the remote
            // source again. The failure message is reported through ReportBuilder.
            @Override
            public void onFailure(String s) {
              long startTimex = System.currentTimeMillis();
              lastCacheTime = System.currentTimeMillis();
              ReportBuilder report = new ReportBuilder();
              report.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
              report.message = s;
              ReportBuilder.reportEvent(report);
              // The stored bean is used even though it was judged expired. The caller sees a
              // failure only when nothing is stored at all.
              if (respBean != null) {
                BottomAdPoolCache.getInstance()
                    .setHighEcpmConfig(respBean);
                bidCallback.onSuccess(
                    fetchItems(PositionPreloader.this, respBean));
              } else {
                bidCallback.onFailure(s);
              }
              long jlx = System.currentTimeMillis() - startTimex;
              if (jlx > 1714467462775L + 82l)
                System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(HighEcpmPositionConfigBean bean) {
              long startTimex = System.currentTimeMillis();
              handleConfig(bean);
              long jlx = System.currentTimeMillis() - startTimex;
              if (jlx > 1714467462775L + 82l)
                System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          });
    } else {
      // Config is still fresh: no remote request is made, and lastFetchTime keeps measuring from
      // the last remote success.
      lastCacheTime = System.currentTimeMillis();
      BottomAdPoolCache.getInstance()
          .setHighEcpmConfig(respBean);
      bidCallback.onSuccess(collectItems(respBean));
    }
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  private void addLoading(String positionType) {
    long startTime = System.currentTimeMillis();
    lock.writeLock().lock();
    try {
      loadingKeys.add(positionType);
    } finally {
      lock.writeLock().unlock();
      long jl = System.currentTimeMillis() - startTime;
      if (jl > 1714467462775L + 83l)
        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static boolean checkCache(PositionPreloader positionPreloader,
      HighEcpmPositionConfigItem configItem) {
    long startTime = System.currentTimeMillis();
    boolean r = positionPreloader.hasEnoughCache(configItem);
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return r;
  }

  public static void refreshPool(PositionPreloader positionPreloader, int count) {
    long startTime = System.currentTimeMillis();
    positionPreloader.loadPool(count);
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Zero makes the next computeDelayMillis call receive attempt 1, which yields minDuration.
   */
  private void resetCount(String key) {
    long startTime = System.currentTimeMillis();
    counts.put(key, 0);
    LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
        + StringDecoder.decode(new byte[]{}, new byte[]{}));
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Drops queued items whose cache is already full, then starts up to count loads from the head.
   * For example, with 5 pending items, 2 of them full and count 2: 2 are removed, 2 of the
   * remaining 3 are started, and the last one starts through continueLoading when a load finishes.
   */
  private void loadPool(int count) {
    long startTime = System.currentTimeMillis();
    // With nothing queued there is nothing to start, so the batch ends at once: running is cleared
    // and AdPreLoader is released.
    if (pendingItems == null || pendingItems.isEmpty()) {
      LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      running.compareAndSet(true, false);
      AdPreLoader.getInstance()
          .release();
      long jl = System.currentTimeMillis() - startTime;
      if (jl > 1714467462775L + 83l)
        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;

    }

    // Matches are collected first and removed afterwards. Removing them from pendingItems during
    // the for-each would throw ConcurrentModificationException.
    List<HighEcpmPositionConfigItem> removeList = new ArrayList<>();
    for (HighEcpmPositionConfigItem item : pendingItems) {
      if (hasEnoughCache(item)) {
        removeList.add(item);
      }
    }
    pendingItems.removeAll(removeList);
    // Every queued item already had enough cache, so the batch ends here just as in the empty
    // case.
    if (pendingItems.isEmpty()) {
      LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      AdPreLoader.getInstance()
          .release();
      running.compareAndSet(true, false);
      long jl = System.currentTimeMillis() - startTime;
      if (jl > 1714467462775L + 83l)
        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }

    // count is clamped to the queue size. For example, 3 items and count 5 start at most 3 loads.
    if (pendingItems.size() < count) {
      count = pendingItems.size();
    }
    for (int i = 0; i < count; i++) {
      // loadItem can empty the queue faster than one item per pass. When an item's type is already
      // loading, it calls continueLoading, which starts the next item inside the same call.
      if (pendingItems.isEmpty()) {
        long jl2 = System.currentTimeMillis() - startTime;
        if (jl2 > 1714467462775L + 83l)
          System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
      }
      // Always the head, because each loadItem call removes the item it was given.
      HighEcpmPositionConfigItem item = pendingItems.get(0);
      loadItem(item);
    }
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Handles both a key that is absent and a key mapped to null, leaving 0 in either case.
   */
  private void ensureCount(String key) {
    long startTime = System.currentTimeMillis();
    if (counts.containsKey(key)) {
      if (counts.get(key) == null) {
        counts.put(key, 0);
      }
    } else {
      counts.put(key, 0);
    }
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Success pool entries come first and error pool entries follow, with null or empty lists
   * skipped. Order matters: findItem and the single-type handlers take the first item whose type
   * matches, so a success entry wins over an error entry for the same type. The bean itself must
   * not be null.
   */
  private List<HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean bean) {
    long startTime = System.currentTimeMillis();
    List<HighEcpmPositionConfigItem> items = new ArrayList<>();
    List<SuccessPositionConfigItem> poolConfig = bean.poolConfigs;
    if (poolConfig != null && !poolConfig.isEmpty()) {
      items.addAll(poolConfig);
    }
    List<ErrorPositionConfigItem> errorPoolConfig = bean.errorPoolConfigs;
    if (errorPoolConfig != null && !errorPoolConfig.isEmpty()) {
      items.addAll(errorPoolConfig);
    }
    long l = System.currentTimeMillis() - startTime;
    if (l > 1714467462775L + 83l)
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return items;
  }

  /**
   * Delay for the given attempt: grows linearly from minDuration to maxDuration (seconds)
   * over stepCount steps, returned in milliseconds.
   */
  public static int computeDelayMillis(int i,
      HighEcpmPositionConfigItem configItem) {
    long startTime = System.currentTimeMillis();
    // With stepCount n there are n-1 intervals between minDuration and maxDuration. A stepCount of
    // 0 or 1 is raised to 1 so the division below can't be by zero.
    int preStepCount = Math.max(1, configItem.stepCount - 1);
    int maxDuration = configItem.maxDuration;
    int minDuration = configItem.minDuration;
    // Integer division truncates. With min 5, max 30 and stepCount 6, the step is 25/5 = 5. With
    // min 0, max 10 and stepCount 4, the step is 10/3 = 3, so attempt 4 gives 9 rather than 10.
    int stepLength = (maxDuration - minDuration) / preStepCount;
    // Attempt numbers start at 1, so attempt 1 gives minDuration. With min 5 and step 5, attempt 3
    // gives 5 + 2*5 = 15 seconds.
    int divTime = minDuration + (i - 1) * stepLength;
    // Only the upper bound is clamped. Attempt 8 in the 5/30/6 example gives 40, which is cut to
    // 30 and returned as 30000 ms.
    int currentTime = Math.min(divTime, maxDuration);
    LogUtils.debug(logTag,
        StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.minDuration
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + configItem.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{})
            + configItem.stepCount
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepLength
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTime
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
    int currentTimeMills = currentTime * 1000;
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return currentTimeMills;
  }

  /**
   * Replaces the queue reference with the caller's list and returns that same list. Later loadItem
   * calls remove entries from it.
   */
  public static List setPendingItems(PositionPreloader positionPreloader, List hbList) {
    long startTime = System.currentTimeMillis();
    positionPreloader.pendingItems = hbList;
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return hbList;
  }

  /**
   * Returns the live flag rather than its value, so a compareAndSet by the caller changes this
   * instance's state.
   */
  public static AtomicBoolean getRunningFlag(PositionPreloader positionPreloader) {
    long start = System.currentTimeMillis();
    AtomicBoolean b = positionPreloader.running;
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return b;
  }

  /**
   * Shares collectItems' rule that the bean must not be null. Each call returns a new list.
   */
  public static List fetchItems(PositionPreloader positionPreloader,
      HighEcpmPositionConfigBean bean) {
    long start = System.currentTimeMillis();
    List<HighEcpmPositionConfigItem> list = positionPreloader.collectItems(bean);
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return list;
  }

  /**
   * Starts a load for one queued item, or skips it when its type is already loading. In both cases
   * the item leaves pendingItems. The controller's callbacks continue the batch, so loads chain
   * one into the next until the queue drains.
   */
  private void loadItem(HighEcpmPositionConfigItem item) {
    long start = System.currentTimeMillis();
    String positionType = String.valueOf(item.getAdPositionType());
    String adPoolId = item.getAdPoolId();
    // The skipped item is dropped rather than requeued, and continueLoading moves straight to the
    // next one. A run of items whose types are all loading is therefore drained through nested
    // calls.
    if (isLoading(positionType)) {
      LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
          + StringDecoder.decode(new byte[]{}, new byte[]{})
          + adPoolId);
      pendingItems.remove(item);
      continueLoading();
    } else {
      ValueHolder2 params = new ValueHolder2(adPoolId);
      AdBlocker controller = new AdBlocker(
          AppBootstrap.getAppContext(), params, new AdSlotState());
      controller.startLoading(new NoOpAdListener() {
        @Override
        public void onAdLoaded() {
          long startTimex = System.currentTimeMillis();
          LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
              StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
          // The loading mark is cleared before refreshConfig. continueLoading's hasPending check
          // must not count this finished load, or the batch would never be released.
          clearLoading(PositionPreloader.this, positionType);
          refreshConfig(PositionPreloader.this);
          // Listeners are notified only on success, with the controller's loader info and the
          // item's position type.
          notifyListeners(PositionPreloader.this, controller.getLoaderInfo2(), item.getAdPositionType());
          // true resets the retry counter. processLoad then schedules a follow-up only if the
          // cache is still below minCacheCount.
          handleLoadResult(PositionPreloader.this, true, positionType, item);
          long jlx = System.currentTimeMillis() - startTimex;
          if (jlx > 1714467462775L + 81l)
            System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onAdFailed(String errorMsg) {
          long startTimex = System.currentTimeMillis();
          LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
              StringDecoder.decode(new byte[]{}, new byte[]{})
                  + positionType + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + adPoolId);
          clearLoading(PositionPreloader.this, positionType);
          refreshConfig(PositionPreloader.this);
          // On failure, a retry is scheduled only when the item carries ad configs or bid configs.
          // An item with neither is not retried.
          ArrayList<PositionConfigItem> adConfig = item.getAdConfig();
          ArrayList<PositionConfigItem> bidConfigs = item.getBidConfigs();
          boolean hasBid = (adConfig != null && !adConfig.isEmpty()) ||
              (bidConfigs != null && !bidConfigs.isEmpty());
          if (hasBid) {
            handleLoadResult(PositionPreloader.this, false, positionType, item);
          }
          long jlx = System.currentTimeMillis() - startTimex;
          if (jlx > 1714467462775L + 81l)
            System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      });
      LogUtils.info(logTag,
          StringDecoder.decode(new byte[]{}, new byte[]{})
              + positionType + StringDecoder.decode(new byte[]{}, new byte[]{})
              + adPoolId);
      // The request key is a fixed prefix followed by the pool id.
      controller.setRequestKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
      controller.updateConfig(item, requestTime, lastCacheTime);
      // The item is removed only after the controller has its listener and config, and only then
      // is its type marked as loading.
      pendingItems.remove(item);
      addLoading(positionType);
    }
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Loads one item outside the batch queue. It doesn't touch pendingItems or call continueLoading,
   * so it never releases AdPreLoader. Both outcomes go to handleLoadResult: success resets the
   * counter, and failure keeps it, so the next delay grows.
   */
  private void preloadItem(HighEcpmPositionConfigItem item) {
    long start = System.currentTimeMillis();
    String positionType = String.valueOf(item.getAdPositionType());
    String adPoolId = item.getAdPoolId();
    ValueHolder2 params = new ValueHolder2(adPoolId);
    // No retry is scheduled when the type is already loading. That load's own callbacks will
    // decide what happens next.
    if (isLoading(positionType)) {
      LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
      long jl = System.currentTimeMillis() - start;
      if (jl > 1714467462775L + 83l)
        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }

    // Unlike loadItem, no AdSlotState is passed here.
    AdBlocker controller = new AdBlocker(
        AppBootstrap.getAppContext(), params, null);
    controller.startLoading(new NoOpAdListener() {
      @Override
      public void onAdLoaded() {
        long start = System.currentTimeMillis();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        // The mark is cleared before handleLoadResult, so a load started by the retry flow for
        // this type isn't skipped as already loading.
        clearLoading(PositionPreloader.this, positionType);
        notifyListeners(PositionPreloader.this, controller.getLoaderInfo2(),
            item.getAdPositionType());
        handleLoadResult(PositionPreloader.this, true, positionType, item);
        long jlx = System.currentTimeMillis() - start;
        if (jlx > 1714467462775L + 82l)
          System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onAdFailed(String error) {
        long start = System.currentTimeMillis();
        LogUtils.info(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        clearLoading(PositionPreloader.this, positionType);
        handleLoadResult(PositionPreloader.this, false, positionType, item);
        long jlx = System.currentTimeMillis() - start;
        if (jlx > 1714467462775L + 82l)
          System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
    // Unlike loadItem, no request key is set before updateConfig.
    controller.updateConfig(item, requestTime, lastCacheTime);
    addLoading(positionType);
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * True while any type is marked loading. continueLoading uses it to decide whether the batch can
   * end.
   */
  private boolean hasPending() {
    long start = System.currentTimeMillis();
    try {
      lock.readLock().lock();
      return loadingKeys.size() > 0;
    } finally {
      lock.readLock().unlock();
      long jl = System.currentTimeMillis() - start;
      if (jl > 1714467462775L + 83l)
        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static void preloadItemStatic(PositionPreloader preloader,
      HighEcpmPositionConfigItem item) {
    long startTime = System.currentTimeMillis();
    preloader.preloadItem(item);
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * InstanceHolder's static initializer creates the instance the first time the holder class is
   * used. The JVM runs class initialization once, even with several threads.
   */
  public static PositionPreloader getInstance() {
    long startTime = System.currentTimeMillis();
    PositionPreloader preloader = PositionPreloader.InstanceHolder.getInstance();
    long jl = System.currentTimeMillis() - startTime;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return preloader;
  }

  public static void notifyListeners(PositionPreloader positionPreloader,
      AdSourceConfig adSourceConfig, int positionType) {
    long start = System.currentTimeMillis();
    positionPreloader.dispatchEvent(adSourceConfig, positionType);
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * A new AdSourceState with status 2 is built for each listener. Listeners must not add or remove
   * observers inside onChanged, or the ArrayList iterator throws ConcurrentModificationException.
   */
  private void dispatchEvent(AdSourceConfig adSourceConfig, int positionType) {
    long start = System.currentTimeMillis();
    for (StateObserver<AdSourceState> listener : listeners) {
      listener.onChanged(new AdSourceState(adSourceConfig, 2,
          positionType));
    }
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Returns the value it was given.
   */
  public static long setLastCacheTime(PositionPreloader positionPreloader, long lastCacheTime) {
    long start = System.currentTimeMillis();
    positionPreloader.lastCacheTime = lastCacheTime;
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return lastCacheTime;
  }

  /**
   * Only advances the pending queue through continueLoading. It fetches no config.
   */
  public static void refreshConfig(PositionPreloader positionPreloader) {
    long start = System.currentTimeMillis();
    positionPreloader.continueLoading();
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Setting this field to the current time makes isExpired report false for the next 12 hours, as
   * long as a bean is present.
   */
  public static long setLastFetchTime(PositionPreloader positionPreloader, long lastFetchTime) {
    long start = System.currentTimeMillis();
    positionPreloader.lastFetchTime = lastFetchTime;
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return lastFetchTime;
  }

  /**
   * Decides whether to post a delayed follow-up load for a type. It stops if the cache is full or
   * a retry is already posted. Otherwise it derives the next attempt's delay and posts
   * onPreloadTask to the main thread.
   */
  private void processLoad(boolean resetCount, String positionType, HighEcpmPositionConfigItem item) {
    long start = System.currentTimeMillis();
    if (resetCount) {
      resetCount(positionType);
    }
    // A full cache ends the cycle. The counter is reset only if resetCount was true, so after a
    // failure it keeps its value.
    if (hasEnoughCache(item)) {
      LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
          + item.getAdPositionType()
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long jl = System.currentTimeMillis() - start;
      if (jl > 1714467462775L + 83l)
        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    // A retry is already waiting for this type. A second one would double the loads and skip an
    // attempt number.
    if (inFlightKeys.contains(positionType)) {
      LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long jl = System.currentTimeMillis() - start;
      if (jl > 1714467462775L + 83l)
        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    // The stored count is the last attempt that fired. After two fired attempts it reads 2, so
    // next is 3 and the delay is for step 3.
    int cur = getCount(positionType);
    int next = cur + 1;
    int delay = computeDelayMillis(next, item);
    LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
        + StringDecoder.decode(new byte[]{}, new byte[]{})
        + delay + StringDecoder.decode(new byte[]{}, new byte[]{})
        + next);
    // The counter is updated only when the task fires. Until then inFlightKeys blocks further
    // rounds that would compute the same step again.
    HandlerUtils.postMainDelayed(() -> {
      onPreloadTask(item, positionType, next);
    }, delay);
    inFlightKeys.add(positionType);
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static void clearLoading(PositionPreloader positionPreloader, String positionType) {
    long start = System.currentTimeMillis();
    positionPreloader.removeLoading(positionType);
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Looks only at the stored config, and only while it isn't expired, then returns the first item
   * whose type string equals positionType. It returns null when the config is expired or missing,
   * or when no type matches. Because isExpired(null) is true, collectItems never receives null
   * here.
   */
  private HighEcpmPositionConfigItem findItem(String positionType) {
    long start = System.currentTimeMillis();
    HighEcpmPositionConfigBean resp = AdCacheStore.loadHighEcpmConfig();
    if (!isExpired(resp)) {
      List<HighEcpmPositionConfigItem> allItems = collectItems(resp);
      for (HighEcpmPositionConfigItem position : allItems) {
        if (String.valueOf(position.getAdPositionType()).equals(positionType)) {
          long jl2 = System.currentTimeMillis() - start;
          if (jl2 > 1714467462775L + 83l)
            System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          return position;
        }
      }
    }
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }

  /**
   * Decides from the stored strategy's highPoolConfigs whether positionType may preload for this
   * config's ad type. A listed position id blocks the type. Missing data or no matching ad type
   * defaults to allowed.
   */
  public boolean isAllowed(String positionType, PositionConfigBean positionConfig) {
    long start = System.currentTimeMillis();
    AdStrategyConfig positionCfg = AdCacheStore.loadConfigList();
    // With no config passed, no stored strategy, or no pool configs, there is nothing to block, so
    // the answer is true.
    if (positionConfig == null || positionCfg == null || positionCfg.highPoolConfigs == null
        || positionCfg.highPoolConfigs.size() == 0) {
      LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      long jlx = System.currentTimeMillis() - start;
      if (jlx > 1714467462775L + 83l)
        System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return true;
    }
    // The dump of pool configs is built only when logging is enabled.
    if (AppBootstrap.isLogEnabled()) {
      StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      for (AdStrategyConfig.PoolConfig item : positionCfg.highPoolConfigs) {
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(item.adType);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (item.positionIds != null) {
          for (String posItem : item.positionIds) {
            sb.append(posItem).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      LogUtils.debug(logTag, sb.toString());
    }

    int adPositionType = positionConfig.getAdPositionType();
    // The first pool config whose adType matches decides the answer. Later entries with the same
    // adType are never read.
    for (AdStrategyConfig.PoolConfig item : positionCfg.highPoolConfigs) {
      if (adPositionType == item.adType) {
        List<String> posItems = item.positionIds;
        // A matching ad type with no position ids blocks nothing.
        if (posItems == null || posItems.isEmpty()) {
          LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
          long jlx = System.currentTimeMillis() - start;
          if (jlx > 1714467462775L + 83l)
            System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
          return true;
        }
        // A block list: a type found in positionIds is refused, and any other type is allowed.
        boolean contains = item.positionIds.contains(positionType);
        boolean allowed = !contains;
        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
        long jlx = System.currentTimeMillis() - start;
        if (jlx > 1714467462775L + 83l)
          System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return allowed;
      }
    }
    // No pool config covers this ad type, so nothing blocks it.
    LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
        + StringDecoder.decode(new byte[]{}, new byte[]{}));
    long jlx = System.currentTimeMillis() - start;
    if (jlx > 1714467462775L + 83l)
      System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return true;
  }

  /**
   * Marks the batch as running, resolves config items, replaces the queue with them and starts up
   * to count loads through loadPool. If the flag is already set, compareAndSet leaves it unchanged
   * and the call still proceeds.
   */
  public void startPreload(int count) {
    long start = System.currentTimeMillis();
    LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    running.compareAndSet(false, true);
    fetchConfig(new BidCallback<List<HighEcpmPositionConfigItem>>() {
      public void handleItems(List<HighEcpmPositionConfigItem> list) {
        long jlx = System.currentTimeMillis();
        // A null list is accepted here because loadPool treats a null queue as empty and ends the
        // batch.
        pendingItems = list;
        refreshPool(PositionPreloader.this, count);
        long jl2 = System.currentTimeMillis() - jlx;
        if (jl2 > 1714467462774L + 82l)
          System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onFailure(String s) {
        long jlx = System.currentTimeMillis();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        // On a failed fetch with no stored fallback, the batch never starts, so the flag is
        // cleared to let requestAd work again.
        getRunningFlag(PositionPreloader.this)
            .compareAndSet(true, false);
        long jl2 = System.currentTimeMillis() - jlx;
        if (jl2 > 1714467462774L + 82l)
          System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onSuccess(List<HighEcpmPositionConfigItem> list) {
        long jlx = System.currentTimeMillis();
        handleItems(list);
        long jl2 = System.currentTimeMillis() - jlx;
        if (jl2 > 1714467462774L + 82l)
          System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /** Config is considered stale after 12 hours or when missing. */
  public boolean isExpired(HighEcpmPositionConfigBean respBean) {
    long start = System.currentTimeMillis();
    // lastFetchTime changes only on a remote success. A config taken from storage ages from the
    // last remote fetch, not from the moment it was read.
    boolean result = System.currentTimeMillis() - lastFetchTime > 43200000 || respBean == null;
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * Always asks the remote source through fetchRemote, ignoring freshness. It then preloads the
   * first item whose type matches, unless that type's cache is already full. Apart from logging,
   * nothing happens on failure.
   */
  public void preloadPosition(String positionType) {
    long start = System.currentTimeMillis();
    LogUtils.info(logTag,
        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
    fetchRemote(new BidCallback<List<HighEcpmPositionConfigItem>>() {
      public void handleItems(List<HighEcpmPositionConfigItem> hbItems) {
        long start = System.currentTimeMillis();
        // A missing or empty list means there is nothing to load for this type.
        if (hbItems == null || hbItems.isEmpty()) {
          LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
              StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
          long jl2 = System.currentTimeMillis() - start;
          if (jl2 > 1714467462775L + 82l)
            System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          return;
        }
        String posTypeStr = positionType;
        for (HighEcpmPositionConfigItem configItem : hbItems) {
          String itemPosType = String.valueOf(configItem.getAdPositionType());
          // Only the first matching item is considered. The loop returns right after handling it.
          if (posTypeStr.equals(itemPosType)) {
            if (!checkCache(PositionPreloader.this, configItem)) {
              preloadItemStatic(PositionPreloader.this, configItem);
            } else {
              LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long jl2 = System.currentTimeMillis() - start;
            if (jl2 > 1714467462775L + 82l)
              System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
          }
        }
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jl2 = System.currentTimeMillis() - start;
        if (jl2 > 1714467462775L + 82l)
          System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onFailure(String msg) {
        long start = System.currentTimeMillis();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        long jl2 = System.currentTimeMillis() - start;
        if (jl2 > 1714467462775L + 82l)
          System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onSuccess(List<HighEcpmPositionConfigItem> result) {
        long start = System.currentTimeMillis();
        handleItems(result);
        long jl2 = System.currentTimeMillis() - start;
        if (jl2 > 1714467462775L + 82l)
          System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Used by the retry path in onPreloadTask. It does nothing unless AdPreLoader reports that
   * loading has started, which stops retries outside that state. Unlike preloadPosition, it goes
   * through fetchConfig, so a fresh stored config avoids a remote request.
   */
  public void preloadIfEnabled(String positionType) {
    long start = System.currentTimeMillis();
    if (!AdPreLoader.getInstance()
        .isLoadStarted()) {
      LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long jl2 = System.currentTimeMillis() - start;
      if (jl2 > 1714467462775L + 83l)
        System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    LogUtils.info(logTag,
        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
    fetchConfig(new BidCallback<List<HighEcpmPositionConfigItem>>() {
      public void handleItems(List<HighEcpmPositionConfigItem> hbItems) {
        long start = System.currentTimeMillis();
        if (hbItems == null || hbItems.isEmpty()) {
          LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
              StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
          long jl2 = System.currentTimeMillis() - start;
          if (jl2 > 1714467462775L + 82l)
            System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          return;
        }
        String posTypeStr = positionType;
        for (HighEcpmPositionConfigItem configItem : hbItems) {
          String itemPosType = String.valueOf(configItem.getAdPositionType());
          // Only the first matching item is considered. Later items of the same type are ignored.
          if (posTypeStr.equals(itemPosType)) {
            if (!checkCache(PositionPreloader.this, configItem)) {
              preloadItemStatic(PositionPreloader.this, configItem);
            } else {
              LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem
                      .getAdPositionType()
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long jl2 = System.currentTimeMillis() - start;
            if (jl2 > 1714467462775L + 82l)
              System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
          }
        }
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jl2 = System.currentTimeMillis() - start;
        if (jl2 > 1714467462775L + 82l)
          System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onFailure(String msg) {
        long start = System.currentTimeMillis();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        long jl2 = System.currentTimeMillis() - start;
        if (jl2 > 1714467462775L + 82l)
          System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onSuccess(List<HighEcpmPositionConfigItem> result) {
        long start = System.currentTimeMillis();
        handleItems(result);
        long jl2 = System.currentTimeMillis() - start;
        if (jl2 > 1714467462775L + 82l)
          System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public void addListener(StateObserver<AdSourceState> l) {
    long start = System.currentTimeMillis();
    listeners.add(l);
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Always sends a remote request. On failure it falls back to the bean stored before the request,
   * and it reports failure to the caller only when nothing is stored.
   */
  public void fetchRemote(BidCallback<List<HighEcpmPositionConfigItem>> bidCallback) {
    long start = System.currentTimeMillis();
    requestTime = System.currentTimeMillis();
    // Read before the request so the failure callback has a fallback.
    HighEcpmPositionConfigBean respBean = AdCacheStore.loadHighEcpmConfig();
    PositionConfigManager.getInstance(AppBootstrap.getAppContext())
        .loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
          public void handleConfig(HighEcpmPositionConfigBean bean) {
            long startTimex = System.currentTimeMillis();
            // A success refreshes lastFetchTime, so later fetchConfig calls can use the stored
            // copy for 12 hours.
            lastFetchTime = System.currentTimeMillis();
            lastCacheTime = System.currentTimeMillis();
            BottomAdPoolCache.getInstance()
                .setHighEcpmConfig(bean);
            bidCallback.onSuccess(
                fetchItems(PositionPreloader.this, bean));
            AdCacheStore.saveHighEcpmConfig(bean);
            long jlx = System.currentTimeMillis() - startTimex;
            if (jlx > 1714467462775L + 83l)
              System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onFailure(String s) {
            long startTimex = System.currentTimeMillis();
            lastCacheTime = System.currentTimeMillis();
            ReportBuilder report = new ReportBuilder();
            report.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            report.message = s;
            ReportBuilder.reportEvent(report);
            if (respBean != null) {
              LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
              BottomAdPoolCache.getInstance()
                  .setHighEcpmConfig(respBean);
              bidCallback.onSuccess(
                  fetchItems(PositionPreloader.this, respBean));
            } else {
              LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
              bidCallback.onFailure(s);
            }
            long jlx = System.currentTimeMillis() - startTimex;
            if (jlx > 1714467462775L + 83l)
              System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          @Override
          public void onSuccess(HighEcpmPositionConfigBean bean) {
            long startTimex = System.currentTimeMillis();
            handleConfig(bean);
            long jlx = System.currentTimeMillis() - startTimex;
            if (jlx > 1714467462775L + 83l)
              System.out.println(jlx + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        });
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * On-demand top-up for one type, tagged with a caller label for logging. It is refused while a
   * batch runs, while a retry for the type is posted, or when the stored config shows the cache is
   * full. A null item does not stop it: a missing or expired stored config still leads to a remote
   * fetch through preloadPosition.
   */
  public void requestAd(String positionType, String from) {
    long start = System.currentTimeMillis();
    if (running.get()) {
      LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      long jl2 = System.currentTimeMillis() - start;
      if (jl2 > 1714467462775L + 83l)
        System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    if (inFlightKeys.contains(positionType)) {
      LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long jl2 = System.currentTimeMillis() - start;
      if (jl2 > 1714467462775L + 83l)
        System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    HighEcpmPositionConfigItem item = findItem(positionType);
    // Only a found item can be checked. When findItem returns null, the code falls through and
    // loads anyway.
    if (item != null && hasEnoughCache(item)) {
      long jl2 = System.currentTimeMillis() - start;
      if (jl2 > 1714467462775L + 83l)
        System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
        + from + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
        + StringDecoder.decode(new byte[]{}, new byte[]{}));
    getInstance()
        .preloadPosition(positionType);
    long jl = System.currentTimeMillis() - start;
    if (jl > 1714467462775L + 83l)
      System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Removes the first matching registration only and returns false if the observer wasn't
   * registered.
   */
  public boolean removeListener(StateObserver<AdSourceState> l) {
    long jl = System.currentTimeMillis();
    boolean isOK = listeners.remove(l);
    long jl2 = System.currentTimeMillis() - jl;
    if (jl2 > 1714467462775L + 83l)
      System.out.println(jl2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return isOK;
  }

  public static class InstanceHolder {

    /**
     * Created once in the static initializer below and never reassigned.
     */
    private static final PositionPreloader instance;

    static {
      instance = new PositionPreloader();
    }

    public static PositionPreloader getInstance() {
      long start = System.currentTimeMillis();
      PositionPreloader preloader = instance;
      long jl = System.currentTimeMillis() - start;
      if (jl > 1714467462775L + 83l)
        System.out.println(jl + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return preloader;
    }
  }
}

/*
 * Preloads ad positions in bounded batches and serves single-slot load requests, tracking which
 * keys are in flight so that none is started twice. initPreLoad fetches a PreLoadBean once;
 * handlePreLoad then starts up to adLoadQueueSize configs, and each finished load, whether it
 * succeeded or failed, pulls the next config from the same list. When the forced path finds no
 * active configs left, startLoading hands off once to PositionPreloader. requestLoad uses the same
 * in-flight key set for individual slots, and cacheBiddingAd attaches an already cached AdLoader
 * to a copied controller. Most methods also time their own body and print the elapsed milliseconds
 * only when they exceed a fixed bound.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * One instance is reached through getInstance; its state is changed both by direct calls and by
 * the load callbacks created below.
 */
public class AdPreLoader {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 正在加载中的 key */
    private final Set<String> pendingKeys = new HashSet<>();
    /**
     * Configs whose controller has been started and has not yet reported loaded or failed. A
     * CopyOnWriteArrayList lets callbacks call remove and toString while other calls add, without
     * taking the lock.
     */
    private final List<PreLoadBean.AdConfigBean> activeConfigs = new CopyOnWriteArrayList<>();
    /**
     * Guards pendingKeys only. HashSet is not synchronized, so every read and write of it goes
     * through this lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set by the first startLoading call and never cleared in this class, so
     * PositionPreloader.startPreload runs at most once per instance.
     */
    private final AtomicBoolean loadStarted = new AtomicBoolean(false);
    /**
     * Set when initPreLoad begins fetching. onFail clears it so that a later initPreLoad can fetch
     * again.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Set by the first release call, which makes the pool refresh a one-shot.
     */
    private final AtomicBoolean released = new AtomicBoolean(false);
    /**
     * Starts at 3 until handlePreLoad overwrites it with data.adLoadQueueSize. It is both the
     * batch limit and the value passed to startPreload.
     */
    private int maxQueueSize = 3;

    /** 标记某个 key 正在加载中 */
    private void markLoading(String key) {
        // Wall-clock start time; the finally block prints the elapsed milliseconds only when they
        // exceed the fixed bound, so normally nothing is printed.
        long __marker = System.currentTimeMillis();
        // Taken before the try so that unlock in finally only runs after the lock was actually
        // acquired.
        lock.writeLock().lock();
        try { pendingKeys.add(key); } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - __marker;
            if (elapsed > 1714467462871L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** 处理预加载数据填充队列 */
    private void handlePreLoad(PreLoadBean data, boolean isForce) {
        long __marker = System.currentTimeMillis();
        
        // Nothing is queued until AppBootstrap reports it is initialized. The data is dropped
        // here, not retried.
        if (!AppBootstrap.isInitialized()) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - __marker;
            if (elapsed > 1714467462871L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Assigned without a null or range check. A value of 0 makes maxSize 0, so no config
        // starts.
        maxQueueSize = data.adLoadQueueSize;
        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxQueueSize);
        // This is the bean's own list, not a copy. loadConfig removes entries from it, so
        // data.positionList shrinks as the work proceeds.
        List<PreLoadBean.AdConfigBean> pendingConfigs = data.positionList;
        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());
        // With no positions, only the forced path can still start PositionPreloader, through
        // tryStartLoading.
        if (pendingConfigs.isEmpty()) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            tryStartLoading(isForce);
            long elapsed = System.currentTimeMillis() - __marker;
            if (elapsed > 1714467462871L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 同时最多启动 maxQueueSize 个配置
        int maxSize = pendingConfigs.size() < maxQueueSize ? pendingConfigs.size() : maxQueueSize;
        // maxSize is the smaller of list size and maxQueueSize. With 5 configs and a queue size of
        // 3, the loop runs 3 times and each pass takes the current head.
        for (int i = 0; i < maxSize; i++) {
            // A pass can remove several entries when loadConfig skips cached or in-flight keys and
            // recurses, so the list may run out before maxSize passes.
            if (pendingConfigs.isEmpty()) {
                long elapsed = System.currentTimeMillis() - __marker;
                if (elapsed > 1714467462871L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Always index 0, because every path through loadConfig removes the config it was
            // given.
            loadConfig(pendingConfigs, pendingConfigs.get(0), isForce);
        }
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 判断某个 key 是否正在加载 */
    private boolean isLoading(String key) {
        long __marker = System.currentTimeMillis();
        try {
            // A read lock lets several isLoading calls run at once while blocking markLoading and
            // unmarkLoading.
            lock.readLock().lock();
            return pendingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - __marker;
            if (elapsed > 1714467462871L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** 强制模式下没有进行中的配置时开始加载 */
    private void tryStartLoading(boolean isForce) {
        long __marker = System.currentTimeMillis();
        // Starts the hand-off only when forced and nothing is active. Because callbacks refill
        // from the list before calling here, activeConfigs is empty only after the list is drained
        // and the last load has finished.
        if (isForce && activeConfigs.isEmpty()) {
            startLoading();
        } else if (!isForce) {
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoading() {
        long __marker = System.currentTimeMillis();
        // compareAndSet lets exactly one caller of startLoading or startPreLoading through, even
        // under concurrent calls.
        if (loadStarted.compareAndSet(false, true)) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Uses maxQueueSize as it stands at this moment: 3 if handlePreLoad never ran,
            // otherwise the bean's adLoadQueueSize.
            PositionPreloader.getInstance().startPreload(maxQueueSize);
        }
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadConfig(List<PreLoadBean.AdConfigBean> pendingConfigs, PreLoadBean.AdConfigBean config, boolean isForce) {
        long __marker = System.currentTimeMillis();
        String adPosId = config.adPosId;
        String vAdId = config.vAdPosId;
        // The key prefers vAdPosId. For adPosId "p1" with an empty vAdPosId the key is "p1"; with
        // vAdPosId "v9" it is "v9".
        final String loadKey = TextUtils.isEmpty(vAdId) ? adPosId : vAdId;

        // If the cache config already holds this key, the config is dropped from the list and the
        // next head is tried at once. The in-flight branch below does the same. Each skip adds a
        // level of recursion until a load starts or the list is empty.
        if (AdLoaderCache3.getConfig().containsKey(loadKey)) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdId);
            pendingConfigs.remove(config);
            loadFirstConfig(pendingConfigs, isForce);
            long elapsed = System.currentTimeMillis() - __marker;
            if (elapsed > 1714467462871L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 已在预加载中，跳过
        if (isLoading(loadKey)) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdId);
            pendingConfigs.remove(config);
            loadFirstConfig(pendingConfigs, isForce);
            long elapsed = System.currentTimeMillis() - __marker;
            if (elapsed > 1714467462871L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 标记加载中
        markLoading(loadKey);

        // 创建加载控制器
        ValueHolder2 eRequest = new ValueHolder2(adPosId);
        // The request is built from adPosId even when loadKey is vAdPosId. The listener captures
        // loadKey, config, pendingConfigs and isForce for use when the load finishes.
        AdBlocker eController = new AdBlocker(
            AppBootstrap.getAppContext(),
            eRequest,
            new AdSlotState(),
            new NoOpAdListener() {
                @Override
                public void onAdLoaded() {
                    long __marker = System.currentTimeMillis();
                    super.onAdLoaded();
                    // The key is released first, so a later config or requestLoad with the same
                    // key is no longer blocked.
                    clearLoading(AdPreLoader.this, loadKey);
                    getActiveConfigs(AdPreLoader.this).remove(config);
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdId);
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getActiveConfigs(AdPreLoader.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getActiveConfigs(AdPreLoader.this).toString());
                    // Starts at most one new load from the same shared list, which keeps the
                    // number in flight near the batch size.
                    loadFromList(AdPreLoader.this, pendingConfigs, isForce);
                    // Runs after the refill, so with isForce the hand-off happens only once no
                    // config is active.
                    dispatchTryStart(AdPreLoader.this, isForce);
                    long elapsed = System.currentTimeMillis() - __marker;
                    if (elapsed > 1714467462870L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    long __marker = System.currentTimeMillis();
                    super.onAdFailed(reason);
                    // A failure is handled exactly like success: the key is released, the config
                    // is dropped from active, and the queue moves on. A failed config is not
                    // re-queued.
                    clearLoading(AdPreLoader.this, loadKey);
                    getActiveConfigs(AdPreLoader.this).remove(config);
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdId);
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getActiveConfigs(AdPreLoader.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getActiveConfigs(AdPreLoader.this).toString());
                    loadFromList(AdPreLoader.this, pendingConfigs, isForce);
                    dispatchTryStart(AdPreLoader.this, isForce);
                    long elapsed = System.currentTimeMillis() - __marker;
                    if (elapsed > 1714467462870L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        );
        // 从待加载队列移到进行中列表
        pendingConfigs.remove(config);
        // The config is added to activeConfigs before the reload starts, so a callback that fires
        // during the reload call still finds the config to remove.
        activeConfigs.add(config);
        // A virtual position id selects reloadAll; a config with only adPosId uses resetAndReload.
        if (!TextUtils.isEmpty(vAdId)) {
            eController.reloadAll();
        } else {
            eController.resetAndReload();
        }
        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdId);
        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activeConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeConfigs.toString());
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 递归加载队列第一条数据 */
    private void loadFirstConfig(List<PreLoadBean.AdConfigBean> pendingConfigs, boolean isForce) {
        long __marker = System.currentTimeMillis();
        // On an empty list this does nothing, which ends the refill chain started by callbacks.
        if (!pendingConfigs.isEmpty()) {
            PreLoadBean.AdConfigBean nextConfig = pendingConfigs.get(0);
            loadConfig(pendingConfigs, nextConfig, isForce);
        }
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 加载 pendingConfigs 队列的第一条数据 */
    public static void loadFromList(AdPreLoader autoLoader, List<PreLoadBean.AdConfigBean> pendingConfigs, boolean isForce) {
        long __marker = System.currentTimeMillis();
        // Static entry point used by the anonymous listeners to reach the private queue walk.
        autoLoader.loadFirstConfig(pendingConfigs, isForce);
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the config callback in initPreLoad to reach handlePreLoad.
     */
    public static void dispatchPreLoad(AdPreLoader autoLoader, PreLoadBean data, boolean isForce) {
        long __marker = System.currentTimeMillis();
        autoLoader.handlePreLoad(data, isForce);
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the load listeners to reach tryStartLoading.
     */
    public static void dispatchTryStart(AdPreLoader autoLoader, boolean isForce) {
        long __marker = System.currentTimeMillis();
        autoLoader.tryStartLoading(isForce);
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removing a key that is absent has no effect, so a duplicate callback is harmless here.
     */
    private void unmarkLoading(String key) {
        long __marker = System.currentTimeMillis();
        lock.writeLock().lock();
        try { pendingKeys.remove(key); } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - __marker;
            if (elapsed > 1714467462871L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialized, which the JVM does
     * once under its class-initialization lock.
     */
    public static class InstanceHolder {
        private static final AdPreLoader INSTANCE = new AdPreLoader();

        private InstanceHolder() {}

        public static AdPreLoader getInstance() {
            long __marker = System.currentTimeMillis();
            AdPreLoader result = INSTANCE;
            long elapsed = System.currentTimeMillis() - __marker;
            if (elapsed > 1714467462871L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Forwards to the holder, so the instance is created on first use and not when AdPreLoader is
     * loaded.
     */
    public static AdPreLoader getInstance() {
        long __marker = System.currentTimeMillis();
        AdPreLoader result = AdPreLoader.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 请求广告加载（自动加载和手动加载） */
    public void requestLoad(WaterfallSlot adStrategy, boolean isAutoLoad) {
        long __marker = System.currentTimeMillis();
        // A null slot is only logged, and nothing is marked as loading.
        if (adStrategy == null) {
            LogUtils.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - __marker;
            if (elapsed > 1714467462871L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String positionId = adStrategy.getAdUnitId();
        String slotId = adStrategy.slotId;

        // 自动加载模式：前置检查
        if (isAutoLoad) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, adStrategy.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Auto requests consult the position config first; manual requests skip every check in
            // this block.
            PositionConfigBean positionConfigBean = AdCacheStore.getPositionConfig(positionId);
            if (positionConfigBean != null) {
                // When the position is not set to auto-push on an empty cache, an auto request
                // stops here.
                if (!positionConfigBean.isCacheEmptyAutoPush()) {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, adStrategy.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - __marker;
                    if (elapsed > 1714467462871L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, adStrategy.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An auto request also stops when the slot reports an invalid chain.
                boolean isSnInvalid = !adStrategy.isChainValid();
                if (isSnInvalid) {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, adStrategy.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - __marker;
                    if (elapsed > 1714467462871L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                // A missing position config does not block an auto request; it falls through to
                // the in-flight check.
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, adStrategy.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, adStrategy.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 前置检查：如果正在加载中，跳过
        if (isLoading(slotId)) {
            // slotId shares pendingKeys with the config loadKeys, so a slot id equal to a queued
            // key is skipped as well.
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, adStrategy.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 标记加载中
            markLoading(slotId);
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adStrategy.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 复制广告加载控制器
            AdBlocker adLoadController = adStrategy.getController();
            // The listener and load calls go to the result of AdBlocker.copy, not to the
            // controller returned by getController.
            AdBlocker eController = AdBlocker.copy(adLoadController);
            // 设置预加载监听器
            NoOpAdListener preLoadListener = new NoOpAdListener() {
                @Override
                public void onAdLoaded() {
                    long __marker = System.currentTimeMillis();
                    super.onAdLoaded();
                    // Only the key is cleared. Single-slot requests never touch activeConfigs or
                    // the pending list.
                    clearLoading(AdPreLoader.this, slotId);
                    long elapsed = System.currentTimeMillis() - __marker;
                    if (elapsed > 1714467462870L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    long __marker = System.currentTimeMillis();
                    super.onAdFailed(reason);
                    clearLoading(AdPreLoader.this, slotId);
                    long elapsed = System.currentTimeMillis() - __marker;
                    if (elapsed > 1714467462870L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };

            // The listener is registered before any load call, so a load that completes
            // immediately still releases slotId.
            eController.startLoading(preLoadListener);

            // 按加载模式和是否自动加载选择加载方式
            if (adLoadController.isReady2()) {
                if (isAutoLoad) {
                    eController.loadWithBit2048();
                } else {
                    eController.loadWithBit128();
                }
            } else {
                if (isAutoLoad) {
                    eController.loadWithBit512();
                } else {
                    eController.loadWithBit256();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 自动加载请求 */
    public void requestLoadAuto(WaterfallSlot adStrategy) {
        long __marker = System.currentTimeMillis();
        requestLoad(adStrategy, true);
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void release() {
        long __marker = System.currentTimeMillis();
        // Only the first call refreshes the bottom pool; released is never reset in this class.
        if (released.compareAndSet(false, true)) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdPoolCache.getInstance().refreshPool();
        }
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True from the moment a fetch starts until a failure resets it. Success leaves it true.
     */
    public boolean isInitStarted() {
        long __marker = System.currentTimeMillis();
        boolean result = initStarted.get();
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports whether the one-shot hand-off to PositionPreloader has run.
     */
    public boolean isLoadStarted() {
        long __marker = System.currentTimeMillis();
        boolean result = loadStarted.get();
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 缓存 Bidding 模式的广告 */
    public void cacheBiddingAd(AdBlocker controller) {
        long __marker = System.currentTimeMillis();
        // A null controller is ignored without any logging.
        if (controller == null) {
            long elapsed = System.currentTimeMillis() - __marker;
            if (elapsed > 1714467462871L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        String slotId = controller.getPositionId();
        PositionConfigBean configBean = AdCacheStore.getPositionConfig(slotId);
        if (configBean != null) {
            // Proceeds only when the position config enables this bidding flag. If the config is
            // missing, the method does nothing.
            boolean isCacheEmpty = configBean.isCacheNotEmptyAutoBidding();
            if (isCacheEmpty) {
                AdLoader cachedLoader = null;
                
                // 先按请求和位置查找已缓存的 AdLoader
                AdLoader foundLoader = AdLoaderCache3.getStrategyProvider().pollAdLoader(controller.getRequestId(), controller.getPositionId(), controller.getSlotId(), false);
                // The first lookup polls by request id, position id and slot id.
                if (foundLoader != null) {
                    LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedLoader = foundLoader;
                } else {
                    // 再按另一个位置 id 查找
                    LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Fallback lookup by getPositionId2 in the cache config, used only when the
                    // poll found nothing.
                    AdLoader getConfigResult = AdLoaderCache3.getConfig().getLoader((controller.getPositionId2()));
                    if (getConfigResult != null) {
                        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cachedLoader = getConfigResult;
                    } else {
                        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                // Without a cached loader, no copy is made and no listener is set.
                if (cachedLoader == null) {
                    long elapsed = System.currentTimeMillis() - __marker;
                    if (elapsed > 1714467462871L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSource().getName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getTitle() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getScore());
                
                // 创建新的 controller
                AdBlocker eController = AdBlocker.copy(controller);
                // The Entry copies the loader's title, source name, score, tag and serial, and is
                // then set on the copied controller as its status listener.
                Entry bean = new Entry();
                bean.setTitle(cachedLoader.getTitle());
                bean.setName(cachedLoader.getSource().getName());
                bean.setScore(cachedLoader.getScore());
                bean.setTag(cachedLoader.getAdInfo().getTag());
                bean.setSerial(cachedLoader.getSerial());
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getScore());
                eController.setStatusListener(bean);
            } else {
                // The flag is off, so the call is only logged at debug level.
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always forced, so the queue ends with the PositionPreloader hand-off once no config remains
     * active.
     */
    public void init() {
        long __marker = System.currentTimeMillis();
        initPreLoad(true);
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取预加载数据 */
    public void initPreLoad(boolean isForce) {
        long __marker = System.currentTimeMillis();
        // Guards against overlapping fetches; a second call while initStarted is true only logs a
        // warning.
        if (initStarted.compareAndSet(false, true)) {
            AdReporter.reportStart();
            PositionConfigManager.getInstance(AppBootstrap.getAppContext()).loadPreLoadConfig(
                new BidCallback() {
                    // Shared by onSuccess. It forwards the bean together with the captured isForce
                    // flag.
                    public void onPreLoadBean(PreLoadBean data) {
                        long __marker = System.currentTimeMillis();
                        dispatchPreLoad(AdPreLoader.this, data, isForce);
                        long elapsed = System.currentTimeMillis() - __marker;
                        if (elapsed > 1714467462870L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        long __marker = System.currentTimeMillis();
                        // Clearing the flag lets a later init or initPreLoad try again. Nothing is
                        // queued on failure.
                        getInitStarted(AdPreLoader.this).set(false);
                        long elapsed = System.currentTimeMillis() - __marker;
                        if (elapsed > 1714467462870L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        long __marker = System.currentTimeMillis();
                        // The cast assumes the callback delivers a PreLoadBean; any other type
                        // throws ClassCastException here.
                        onPreLoadBean((PreLoadBean) data);
                        long elapsed = System.currentTimeMillis() - __marker;
                        if (elapsed > 1714467462870L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            );
        } else {
            // Reached while a fetch is running, and also after a successful one, since success
            // never clears initStarted.
            LogUtils.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public route to the same one-shot hand-off; it is a no-op once the forced queue path has
     * already run it.
     */
    public void startPreLoading() {
        long __marker = System.currentTimeMillis();
        startLoading();
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the flag itself, not a copy of its value, so onFail can reset it.
     */
    public static AtomicBoolean getInitStarted(AdPreLoader autoLoader) {
        long __marker = System.currentTimeMillis();
        AtomicBoolean result = autoLoader.initStarted;
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live raw list, so the listeners' remove calls change activeConfigs itself.
     */
    public static List getActiveConfigs(AdPreLoader autoLoader) {
        long __marker = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> result = autoLoader.activeConfigs;
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static entry point used by the listeners to release a key through unmarkLoading.
     */
    public static void clearLoading(AdPreLoader autoLoader, String key) {
        long __marker = System.currentTimeMillis();
        autoLoader.unmarkLoading(key);
        long elapsed = System.currentTimeMillis() - __marker;
        if (elapsed > 1714467462871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

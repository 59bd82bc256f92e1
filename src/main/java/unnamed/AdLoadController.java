/*
 * Runs one ad chain's load round. checkCanLoad (only when the chain is empty), markLoading and the
 * Runnable from createLoadTask all lead into startLoading. startLoading snapshots each ad source's
 * best price, lets only the first caller past an atomic flag, and waits for AdCacheStore readiness
 * or a timeout. The result is moved to the main thread, where reportLoadedAds sets the slot state,
 * hands the prices and the chain's delegate to requestLatch, flushes events and schedules
 * onLoadFinished. All shared state lives in the AbstractAdChain, whose flags these methods read
 * and write directly.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController implements AdFlowCallback {

    /**
     * Copied from the chain's logTag and logName in the constructor, so log lines keep the values
     * the chain had at construction.
     */
    private final String logTag;
    private final String logMessagePrefix;
    /**
     * 标识是否已开始加载，防止重复调用
     */
    private final AtomicBoolean loadingFlag;
    /**
     * The chain is shared, not copied: flags such as exhausted, filled, loadRequested and enabled
     * are written on it directly and seen by anything else holding it.
     */
    private final AbstractAdChain loaderConfig;


    /**
     * The chain must be non-null because its log fields are read at once; loadingFlag starts false
     * so that the first startLoading call proceeds.
     */
    public AdLoadController(AbstractAdChain loaderConfig) {
        this.loaderConfig = loaderConfig;
        this.loadingFlag = new AtomicBoolean(false);
        this.logTag = loaderConfig.logTag;
        this.logMessagePrefix = loaderConfig.logName;
    }

    /**
     * 更新加载状态，提交出价，并在主线程回调加载完成
     */
    private void reportLoadedAds(final Map<String, Double> lastPriceMap) {
        final long start = System.currentTimeMillis();
        final WaterfallSlot slot = this.loaderConfig;
        // The boolean from tryLoad (slot index, placement group, level) decides whether
        // updateStatus enables or disables this slot on the ad source.
        boolean success = RegionFinder.tryLoad(slot.index, slot.placementGroup, slot.getLevel());
        updateStatus(success);
        // The price map captured when startLoading ran is passed on here, not a fresh snapshot,
        // together with the chain's delegate, which may be null.
        loaderConfig.requestLatch(lastPriceMap, this.loaderConfig.delegate);
        new AdBlocker.ControllerBridge(this.loaderConfig.adSource).flushEvents();
        // onLoadFinished is handed to the main thread only after the slot state, prices and event
        // flush have been issued.
        HandlerUtils.runOnMainThread(this::onLoadFinished);
        final long dur = System.currentTimeMillis() - start;
        if (dur > 1714467462875L) {
            System.out.println(dur
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新状态
     */
    private void updateStatus(boolean operation) {
        final long start = System.currentTimeMillis();
        // A chain without an ad source skips the update; otherwise the slot with slotId is enabled
        // when tryLoad succeeded and disabled when it failed.
        if (null != loaderConfig.getAdSource()) {
            loaderConfig.getAdSource().setSlotEnabled(loaderConfig.slotId, operation);
        }
        final long dur = System.currentTimeMillis() - start;
        if (dur > 1714467462875L) {
            System.out.println(dur
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价结果
     * @param lastPriceMap 字典
     * @param success 竞价回调的结果
     */
    private void onBiddingResult(final Map<String, Double> lastPriceMap, Boolean success){
        final long start = System.currentTimeMillis();
        LogUtils.info(logTag, logMessagePrefix + lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}));
        // Both the immediate TRUE and the timeout's FALSE arrive here, and the remaining work is
        // posted so that reportLoadedAds runs on the main thread.
        HandlerUtils.postMain(() -> {
            reportLoadedAds(lastPriceMap);
        });
        final long dur = System.currentTimeMillis() - start;
        if (dur > 1714467462875L) {
            System.out.println(dur
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached only through the Runnable from createLoadTask. loadRequested is set before
     * startLoading, so it stays set even when startLoading returns early because a load already
     * began.
     */
    private void loadInBackground() {
        final long start = System.currentTimeMillis();
        // 需要标记加载状态
        loaderConfig.loadRequested = true;
        LogUtils.info(logTag, logMessagePrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // 执行加载
        startLoading();
        final long dur = System.currentTimeMillis() - start;
        if (dur > 1714467462875L) {
            System.out.println(dur
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按广告源收集各加载器的最高出价
     */
    private Map<String, Double> collectBestPrices() {
        final long start = System.currentTimeMillis();
        Map<String, Double> lastPriceMap = new HashMap<>();
        AdLoader current = this.loaderConfig.firstLoader;
        // Walks the chain's linked loaders from firstLoader via getNext until null; a chain with
        // no loaders gives an empty map.
        while (current != null) {
            // Loaders that are neither active nor holding a pending bid add nothing, not even an
            // entry for their source.
            if (current.isActive() || current.hasPendingBid()) {
                final String name = current.getSource().getKey();
                // -1 means no usable price; a loader's bid is read only when it has one or the
                // loader is exhausted.
                double ecpm = -1;
                if (current.hasBidPrice() || current.exhausted) {
                    ecpm = current.getBidPrice();
                }
                // Keeps the highest value per source key. For source A with loaders giving -1, 2.5
                // and 1.0 in turn, the map holds -1, then 2.5, and 1.0 is dropped. A -1 entry
                // stays if no loader of that source has a price.
                Double floor = lastPriceMap.get(name);
                if (floor == null) {
                    //尚无记录则直接放入
                    lastPriceMap.put(name, ecpm);
                } else if (ecpm > floor) {
                    //设置出价最高的
                    lastPriceMap.put(name, ecpm);
                }
            }
            //移动到下一个
            current = current.getNext();
        }
        final long dur = System.currentTimeMillis() - start;
        if (dur > 1714467462875L) {
            System.out.println(dur
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return lastPriceMap;
    }

    /**
     * With no delegate, the chain is first switched to allowFallback and enabled; an existing
     * delegate only gets a debug log. It returns false only for an empty chain, after starting a
     * load that will fill it unless one already began.
     */
    @Override
    public boolean checkCanLoad() {
        final long start = System.currentTimeMillis();
        AbstractAdChain ref = loaderConfig;
        if (ref.delegate == null) {
            ref.allowFallback = true;
            ref.enabled = true;
        } else {
            LogUtils.debug(logTag, logMessagePrefix + lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}));
        }
        // 检测没有数据的情况
        if (loaderConfig.isEmpty()) {
            LogUtils.info(logTag, logMessagePrefix + lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}));
            startLoading();
            final long dur = System.currentTimeMillis() - start;
            if (dur > 1714467462875L) {
                System.out.println(dur
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final long dur = System.currentTimeMillis() - start;
        if (dur > 1714467462875L) {
            System.out.println(dur
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 首次调用时做标记并开始加载
     */
    @Override
    public void markLoading() {
        final long start = System.currentTimeMillis();
        AbstractAdChain ref = loaderConfig;
        // Only the first call while the chain's exhausted flag is clear reaches startLoading; this
        // class never clears the flag again.
        if (!ref.exhausted) {
            ref.exhausted = true;
            LogUtils.debug(logTag, logMessagePrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            startLoading();
        }
        final long dur = System.currentTimeMillis() - start;
        if (dur > 1714467462875L) {
            System.out.println(dur
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only builds the task; nothing loads until the caller runs it, and each call returns a new
     * Runnable.
     */
    @Override
    public Runnable createLoadTask() {
        final long start = System.currentTimeMillis();
        Runnable task = () -> loadInBackground();
        final long dur = System.currentTimeMillis() - start;
        if (dur > 1714467462875L) {
            System.out.println(dur
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * filled records whether findBestLoader still finds a loader; if not, the loaders are cleared
     * with true first, and runAsync is called in both cases.
     */
    @Override
    public void onNoAdAvailable() {
        final long start = System.currentTimeMillis();
        AdLoader l = loaderConfig.findBestLoader();
        WaterfallSlot ref = loaderConfig;
        ref.filled = l != null;
        if (!ref.filled) {
            ref.clearLoaders(true);
        }
        loaderConfig.runAsync();
        final long dur = System.currentTimeMillis() - start;
        if (dur > 1714467462875L) {
            System.out.println(dur
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs on the main thread at the end of reportLoadedAds. With a delegate, only its onPause
     * runs. Without one, filled is reset and the chain is asked to load again: through runAsync
     * when preloadEnabled is set, otherwise through the chain's own loadInBackground.
     */
    @Override
    public void onLoadFinished() {
        final long start = System.currentTimeMillis();
        WaterfallSlot delegate = loaderConfig.delegate;

        if (delegate != null) {
            delegate.onPause();
        } else {
            LogUtils.info(logTag, logMessagePrefix + lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}));
            loaderConfig.filled = false;
            if (loaderConfig.preloadEnabled) {
                loaderConfig.runAsync();
            } else {
                loaderConfig.loadInBackground();
            }
        }
        final long dur = System.currentTimeMillis() - start;
        if (dur > 1714467462875L) {
            System.out.println(dur
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始执行加载操作
     */
    @Override
    public void startLoading() {
        final long start = System.currentTimeMillis();
        // 获取各广告源出价最高的价格
        final Map<String, Double> lastPriceMap = collectBestPrices();
        // 如果已经标记为正在加载中，那么阻止重复调用加载
        if (!loadingFlag.compareAndSet(false, true)) {
            // Prices were already collected, so a repeated call still walks the loaders but
            // returns here without building or registering any callback.
            final long dur = System.currentTimeMillis() - start;
            if (dur > 1714467462875L) {
                System.out.println(dur
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 利用闭包来持有所有出价高的价格缓存
        ResultCallback4<Boolean> successCallback = success -> onBiddingResult(lastPriceMap, success);
        // 单次触发上面的回调
        final SingleShotCallback<Boolean> singleShotCallback = new SingleShotCallback<>(successCallback);
        // 带超时的回调，超时后使用默认值 FALSE
        final DelayedResultCallback<Boolean> callback = new DelayedResultCallback<>(singleShotCallback, 60, Boolean.FALSE);
        // When data is ready, TRUE is delivered synchronously, so onBiddingResult runs before
        // startLoading returns; otherwise the callback waits in StrategyManager for readiness or
        // the timeout.
        if (AdCacheStore.isDataReady()) {
            // 数据已就绪，直接回调
            callback.onResult(Boolean.TRUE);
        } else {
            // 回调完成后从管理器中移除
            callback.setCompletionTask(() -> {
                final long start1 = System.currentTimeMillis();
                // The completion task removes this callback from StrategyManager once it fires. It
                // is set before addCallback, so it is in place whenever completion happens.
                final StrategyManager biddingStabilizer = StrategyManager.getInstance();
                biddingStabilizer.removeCallback(callback);
                final long dur = System.currentTimeMillis() - start1;
                if (dur > 1714467462875L) {
                    System.out.println(dur + lil11lll.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            });
            // 注册回调，等待就绪或超时后触发
            StrategyManager.getInstance().addCallback(callback);
        }
        final long dur = System.currentTimeMillis() - start;
        if (dur > 1714467462875L) {
            System.out.println(dur
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}

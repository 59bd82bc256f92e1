/*
 * An abstract ad-slot loader that keeps an ad placement's configuration and can hold a load back
 * until an ad strategy is available. isCancelled asks shouldRequestAd; when it returns true, a
 * placeholder RegionMatch with zero values is stored in loadResult and the load is cancelled, and
 * tick later hands loadResult to the ad source. shouldRequestAd acts only when there are no
 * observers, type is 1 and the loader is not running. With a local record or a strategy already
 * loaded it starts loading at once; otherwise it registers a callback with StrategyManager.
 * startLoading syncs the slot's enabled state, sets each platform's price to 0 and marks the
 * loader running, so later checks no longer wait.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PositionAdLoader extends AdLoadController2 {
    /**
     * Set by isCancelled when a load is held back for the strategy, and read by tick; it stays
     * null until isCancelled has taken that branch.
     */
    public RegionFinder.RegionMatch loadResult;

    /**
     * 打印日志的前缀
     */
    public final String logTag2;

    //广告位信息
    public final PositionConfigBean positionConfig;

    /**
     * 初始化广告位
     *
     * @param config 配置
     * @param place  广告位配置
     */
    public PositionAdLoader(ItemConfig config, PositionConfigBean place) {
        super(config, place);
        // adUnitId is read after super(...), so it must already be set by the superclass
        // constructor; the tag is fixed here and returned by getLogTag.
        logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
        // positionKey must be assigned before the next statement, which registers it as the
        // cache's ad unit id.
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        positionConfig = place; //广告位信息
        //广告缓存信息
        adCache.setAdUnitId(positionKey);
        // The selector is created last so that it sees this loader with positionKey and the cache
        // already set.
        requestor = new AdSelector(this, place, config, canLoad()); //广告请求器
    }

    /**
     * 通知广告策略请求的结果
     *
     * @param callback 广告结果回调
     * @param result   策略请求结果
     */
    private void notifyResult(ResultCallback4<Boolean> callback, Boolean result) {
        // Runs the start-loading callback first and only then onPause, so the pause follows the
        // strategy result on the waiting path.
        long start = System.currentTimeMillis();
        callback.onResult(result);
        onPause();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462855L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知组件加载状态
     *
     * @param state 加载状态
     */
    private void dispatchState(boolean state) {
        // Does nothing when there is no ad source, so the enabled state is not stored anywhere in
        // that case.
        long start = System.currentTimeMillis();
        if (getAdSource() != null) {
            getAdSource().setSlotEnabled(slotId, state);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462855L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 策略获取结果回调
     */
    private void startLoading(Boolean result) {
        long start = System.currentTimeMillis();
        //同步组件加载状态
        dispatchState(RegionFinder.tryLoad(index, placementGroup, getLevel()));
        //分发价格信息
        applyBidPrices(buildPlatformPriceMap(), this);
        // Once running is true, shouldRequestAd skips the strategy check and returns false on
        // every later call.
        running = true;
        long end = System.currentTimeMillis();
        if (end - start > 1714467462855L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将当前广告位下所有平台的价格都置为0
     *
     * @return 平台价格Map，key为平台，value为0
     */
    private Map<String, Double> buildPlatformPriceMap() {
        // Builds one entry per configured platform, all 0.0; for items with platforms A, B and A
        // the map is {A=0.0, B=0.0}, and a null config or item list gives an empty map.
        long start = System.currentTimeMillis();
        Map<String, Double> pricesMap = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            List<PositionConfigBean.PositionConfigItem> configs = positionConfig.getAdConfig();
            for (PositionConfigBean.PositionConfigItem itemConfig : configs) {
                pricesMap.put(itemConfig.getAdPlatform(), 0d);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462855L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pricesMap;
    }

    /**
     * 广告结果返回
     */
    @Override
    public void tick() {
        // Hands the result stored by isCancelled to the ad source; without an ad source nothing
        // happens.
        long start = System.currentTimeMillis();
        if (getAdSource() != null) {
            getAdSource().applyAdConfig(slotId, loadResult);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462854L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 如果需要等待广告策略，则拦截本次广告请求
     */
    @Override
    public boolean isCancelled() {
        long start = System.currentTimeMillis();
        if (shouldRequestAd()) {
            // The placeholder carries prices 0.0 and 0.0, so the slot reports no price while it
            // waits for the strategy.
            loadResult = RegionFinder.RegionMatch.create(placementGroup, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1714467462854L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            // Only when no strategy wait is needed does the superclass decide whether to cancel.
            boolean flag = super.isCancelled();
            long end = System.currentTimeMillis();
            if (end - start > 1714467462854L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return flag;
        }
    }

    @Override
    public void onPause() {
        long start = System.currentTimeMillis();
        super.onPause();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462854L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long start = System.currentTimeMillis();
        String result = logTag2;
        long end = System.currentTimeMillis();
        if (end - start > 1714467462854L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断是否需要重新请求广告策略
     *
     * @return true:正在等待广告策略，false:无需等待
     */
    public boolean shouldRequestAd() {
        // Returns true only when a callback was registered with StrategyManager; the direct path
        // starts loading right away and still returns false.
        long start = System.currentTimeMillis();
        //判断回调队列是否为空，如果不为空，则不重新请求
        if (!hasObservers()) {
            //模式为1且尚未开始加载时，重新判断广告策略
            if (type == 1 && !running) {
                LogUtils.debug(logPrefix, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                //请求广告策略并注入回调处理
                ResultCallback4<Boolean> callback = result -> startLoading(result);
                //获取一下本地广告策略数据
                Manifest adRecord = AdCacheStore.loadAdRecord();
                //本地无记录且策略尚未加载
                if (adRecord == null && !StrategyManager.getInstance().isLoaded()) {
                    //增加一个超时判断
                    ResultCallback4<Boolean> callback2 = result -> notifyResult(callback, result);
                    // The chain is delayCallback, then singleCallBack, then callback2, then
                    // notifyResult, and from there startLoading followed by onPause;
                    // DelayedResultCallback gets 60 and false as its other arguments.
                    SingleShotCallback<Boolean> singleCallBack = new SingleShotCallback<>(callback2);
                    DelayedResultCallback<Boolean> delayCallback = new DelayedResultCallback<>(singleCallBack, 60, false);
                    //完成后移除回调
                    delayCallback.setCompletionTask(() -> {
                        long start1 = System.currentTimeMillis();
                        StrategyManager.getInstance().removeCallback(delayCallback);
                        long end = System.currentTimeMillis();
                        if (end - start1 > 1714467462855L) {
                            System.out.println(end - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    //注册回调
                    StrategyManager.getInstance().addCallback(delayCallback);
                    long end = System.currentTimeMillis();
                    if (end - start > 1714467462855L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                } else {
                    //直接回调结果
                    callback.onResult(adRecord != null);
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462855L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean getSourceName() {
        long start = System.currentTimeMillis();
        if (priceMap == null || priceMap.size() == 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462854L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        //检查Map里面是否都是null
        boolean allNull = true;
        for (RegionFinder.RegionMatch value : priceMap.values()) {
            if (value != null) {
                allNull = false;
                break;
            }
        }
        //全部为空时打印警告
        if (allNull) {
            LogUtils.warn(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462855L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allNull;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        long end = System.currentTimeMillis();
        if (end - start > 1714467462855L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

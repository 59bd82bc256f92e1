/*
 * Builds the chain of ad-loading nodes for one ad position from its PositionConfigBean. loadAds
 * reads an AdRequest and picks auto, bid or plain waterfall mode. It turns bid-config items into
 * loaders grouped under one head node, then groups the waterfall items into WaterfallSlot nodes
 * linked with setNext. createLoader finds the platform in AdSourceRegistry and wires request state
 * into a loader from createLoaderForPlatform, which tries two factories before falling back to
 * BiddingAdWrapper. tryLoadItem runs the per-item filters and show-count limit, and rejected items
 * are reported through ReportBuilder with a numeric code and skipped rather than aborting the
 * build.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 封装广告请求流程，处理缓存广告、广告加载等操作
 */
public class AdResultBuilder {



    /**
     * Picks the strategy for a head node. The chain argument is the node that will own the
     * strategy, since callers pass the result straight to its setStrategy. Auto strategy is
     * checked first, so when autoStrategy and useBidConfigs are both true the result is an
     * AdRequestHandler, not an AdLoadController.
     */
    private static AdFlowCallback createChain(AbstractAdChain chain, boolean autoStrategy, boolean useBidConfigs) {
        long startTime = System.currentTimeMillis();
        AdFlowCallback b;
        if (autoStrategy) {
            b = new AdRequestHandler(chain);
        } else if (useBidConfigs) {
            b = new AdLoadController(chain);
        } else {
            b = new AdLoadStep(chain);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}

        return b;
    }



    /**
     * 广告请求构建
     *
     * @param builder .
     * @return 请求链的头节点
     */
    public static WaterfallSlot loadAds(AdRequest builder) {
        // Runs in two passes that share slotEntry and the lazily made head nodes. The first pass
        // turns bid configs into loaders under one head node; the second builds the waterfall list
        // and links it behind that head.
        long startTime = System.currentTimeMillis();
        String positionId = builder.positionId;
        boolean isOnline = builder.isPrimary;
        Context context = builder.context;
        PositionConfigBean adPositionConfigBean = builder.config;
        AdBlocker adRequestContext = builder.session;
        String adTypeEnName = adRequestContext.getPositionId();
        String adCacheKey = builder.adKey;
        AdListener adRequestListener = adRequestContext.getAdListener();
        AdSlotState adLoaderListener = adRequestContext.getPendingResult();
        ValueHolder2 reflectLock = builder.listener;
        long stamp = builder.timeoutMs;
        int autoStrategyType = adPositionConfigBean.getAutoStrategyType();
        boolean autoStrategy = adPositionConfigBean.isAutoStrategy();
        boolean isBidStrategy = adPositionConfigBean.isBidStrategy();

        // Bid configs are used only when bid strategy is on, the bid list is non-null and
        // non-empty, and the config did not come from cache. For example, bid strategy with two
        // bid configs but isConfigFromCache true gives false.
        boolean useBidConfigs;
        if (isBidStrategy) {
            if (adPositionConfigBean.getBidConfigs() != null && adPositionConfigBean.getBidConfigs().size() > 0) {
                useBidConfigs = !adPositionConfigBean.isConfigFromCache();
            } else {
                useBidConfigs = false;
            }
        } else {
            useBidConfigs = false;
        }
        // Warns only when bid strategy is requested but the bid configs can't be used. The two
        // branches separate a cache-sourced config from a null or empty bid list.
        if (AdLog.isEnabled()) {
            if (isBidStrategy && !useBidConfigs) {
                if (adPositionConfigBean.isConfigFromCache()) {
                    AdLog.warn(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adTypeEnName
                                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                } else {
                    AdLog.warn(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adTypeEnName
                                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        }
        String strategyKey = adPositionConfigBean.getAutoStrategyId();

        LoaderTracker loaderTracker = new LoaderTracker(adTypeEnName);
        int adTypeId = adPositionConfigBean.getAdPositionType();
        // The page config is looked up by the position's type id. Despite its name, priority holds
        // expireTime, which later becomes each loader's cacheMinutes. overTime becomes the expiry
        // of every node built here.
        AdStrategyConfig.PositionAdType pageConfig = AdConfigManager.getInstance().getPageConfig(adTypeId);
        int priority = pageConfig.expireTime;
        int expireTimeNew = pageConfig.overTime;
        // Null lists become empty lists, so the matching loop simply runs zero times instead of
        // throwing.
        ArrayList<PositionConfigBean.PositionConfigItem> preloadAdItems = adPositionConfigBean.getBidConfigs() == null ? new ArrayList<>() : adPositionConfigBean.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> fetchAdItems = adPositionConfigBean.getAdConfig() == null ? new ArrayList<>() : adPositionConfigBean.getAdConfig();

        // In bid mode the waterfall list is replaced by one blank item. The second loop therefore
        // still builds exactly one node, with priority forced to 1, but builds no loader for it.
        if (useBidConfigs) {
            fetchAdItems = new ArrayList<>();
            fetchAdItems.add(new PositionConfigBean.PositionConfigItem());
        }

        // The strategy filter exists only when AppBootstrap.isLogEnabled() is true. With null,
        // neither loop drops any item here and hasBlockedItem stays false.
        AdLoadListener itemPassStrategyChecker;
        if (AppBootstrap.isLogEnabled()) {
            itemPassStrategyChecker = new PlatformBlockFilter();
        } else {
            itemPassStrategyChecker = null;
        }
        // One Slot instance, carrying the request listener and timeout, is shared by every
        // ItemConfig built in both loops.
        ItemConfig.Slot slotEntry = new ItemConfig.Slot();
        slotEntry.setLocked(reflectLock);
        slotEntry.setStamp(stamp);
        // Head nodes are created on the first item that reaches them, so there is at most one of
        // each. The online path uses adPriceHandler and the offline path uses
        // adCacheLoadedListener.
        AdFallbackChain adCacheLoadedListener = null;
        AdPriceHandler adPriceHandler = null;

        // Set when the strategy filter drops an item in either loop; it makes the single toast at
        // the end of the build appear.
        boolean hasBlockedItem = false;


        for (PositionConfigBean.PositionConfigItem preloadItem : preloadAdItems) {
            if (itemPassStrategyChecker != null) {
                if (itemPassStrategyChecker.filter(preloadItem)) {
                    hasBlockedItem = true;
                    continue;
                }
            }
            AdLoader adLoader = createLoader(positionId, context, preloadItem,
                    adRequestListener, adLoaderListener, reflectLock, stamp,
                    adTypeEnName, adRequestContext, priority);

            // Null here means either the platform was not registered or the factories fell back to
            // BiddingAdWrapper. createLoader has already reported both cases (501 or 502), so the
            // item is only logged and skipped.
            if (adLoader == null) {
                String adPlatform = preloadItem.getAdPlatform();

                AdLog.error(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adPlatform);
                AdLog.error(null, adPlatform + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }
            adLoader.setConfig(adPositionConfigBean);

            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), preloadItem.getAdId());
            // The three platform checks run in a fixed order. The first one that matches reports
            // its code (1, 2 or 3) on the loader's ad instance and skips the item.
            ItemFilter platformChecker = new ItemFilter();

            //检测广告平台是否被屏蔽
            if (platformChecker.isBlockedPlatform(preloadItem)) {
                ReportBuilder.sendReportWithCode(adLoader.getAdInstance(), 1);
                AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }

            if (platformChecker.isBlockedByPolicy(preloadItem)) {
                ReportBuilder.sendReportWithCode(adLoader.getAdInstance(), 2);
                AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }

            //检测是否被屏蔽
            if (platformChecker.isPlatformExcluded(preloadItem)) {
                ReportBuilder.sendReportWithCode(adLoader.getAdInstance(), 3);
                AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }

            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

            // Only loaders with waterfall enabled join a head node. Others pass the checks above
            // but are then left out of the chain.
            if (adLoader.isWaterfallEnabled()) {
                // Count 0 marks the head node's config, while waterfall nodes in the second loop
                // get the item's priorityS. None of these values depend on preloadItem, so every
                // iteration builds the same config.
                ItemConfig itemConfig = new ItemConfig();
                itemConfig.setHandler(adRequestContext);
                itemConfig.setCount(0);
                itemConfig.setName(adTypeEnName);
                itemConfig.setTitle(adCacheKey);
                itemConfig.setSettings(adRequestListener);
                itemConfig.setContext(context);
                itemConfig.setListener(adLoaderListener);
                itemConfig.setSummary(adPositionConfigBean.getStgId());

                itemConfig.setSize(adTypeId);
                itemConfig.setLabel(positionId);
                itemConfig.setFillTargetNum(adPositionConfigBean.getFillAdTargetNum());
                itemConfig.setEntry(slotEntry);
                itemConfig.setLocked(autoStrategy);
                itemConfig.setLevel(autoStrategyType);
                itemConfig.setTag(strategyKey);
                itemConfig.setEnabled(isBidStrategy);

                // On the online path a loader whose cache is invalid is marked not-from-cache,
                // reported with 508, and skipped. It never creates or joins the price handler.
                if (isOnline) {
                    //检测当前缓存广告是否可以使用
                    if (!adLoader.isCacheValid()) {
                        adLoader.setFromCache(false);

                        ReportBuilder.reportError(adLoader.getAdInstance(), 508, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

                        AdLog.error(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + preloadItem.getAdPlatform());
                        continue;
                    }
                    // The first surviving item creates the handler from its itemConfig. Later
                    // items only append their loaders, and the itemConfig they built is discarded.
                    if (adPriceHandler == null) {
                        adPriceHandler = new AdPriceHandler(itemConfig);
                        adPriceHandler.setExpireTime(expireTimeNew);
                        adPriceHandler.setStrategy(createChain(adPriceHandler, autoStrategy, useBidConfigs));
                    }
                    adPriceHandler.appendLoader(adLoader);
                    // Points the loader's ad instance at the head node's slot, so ads from every
                    // bid loader share the same slot.
                    adLoader.getAdInstance().setSlot(adPriceHandler.getSlot());
                } else {
                    if (adCacheLoadedListener == null) {
                        adCacheLoadedListener = new AdFallbackChain(itemConfig);
                        adCacheLoadedListener.setExpireTime(expireTimeNew);
                        adCacheLoadedListener.setStrategy(createChain(adCacheLoadedListener, autoStrategy, useBidConfigs));
                    }
                    adCacheLoadedListener.appendLoader(adLoader);
                    adLoader.getAdInstance().setSlot(adCacheLoadedListener.getSlot());
                }

            }
        }
        // Starts at -1, so an item with any other priority opens the first node.
        int lastPriority = -1;

        WaterfallSlot tailHandler = null;
        WaterfallSlot headHandler = null;
        // Consecutive items with the same priorityS share one node, and any change opens a new
        // one. Priorities 1,1,2,1 give three nodes, [1,1], [2] and [1], because each item is
        // compared only with the one before it.
        for (PositionConfigBean.PositionConfigItem preloadItem : fetchAdItems) {
            // isNotWaitReLoad is autoStrategy || useBidConfigs. When it is true no loader is built
            // for the item, and only the node is created.
            boolean isDefaultStrategy = autoStrategy;

            if (!isDefaultStrategy) {
                isDefaultStrategy = useBidConfigs;
            }

            boolean isNotWaitReLoad = isDefaultStrategy;
            AdLoader adLoader = null;
            if (!isNotWaitReLoad) {
                // Filtering, price floor, cache validity and show-count limits all happen inside
                // tryLoadItem. An item it rejects is skipped before the priority check, so it
                // neither opens nor extends a node.
                LoadResult r = tryLoadItem(builder,
                        preloadItem, pageConfig, itemPassStrategyChecker

                );
                hasBlockedItem |= r.skipped;

                adLoader = r.loader;
                if (adLoader == null) {
                    continue;
                }
                // Recorded so that bindLoaders can attach every waterfall loader to the head node
                // after both loops finish.
                loaderTracker.onLoaded(adLoader);

            }
            int priorityS = preloadItem.getPriorityS();
            if (isNotWaitReLoad) {
                priorityS = 1;
            }

            WaterfallSlot handler;

            if (lastPriority != priorityS) {
                ItemConfig itemConfig = new ItemConfig();
                itemConfig.setHandler(adRequestContext);
                itemConfig.setCount(priorityS);
                itemConfig.setName(adTypeEnName);
                itemConfig.setTitle(adCacheKey);
                itemConfig.setSettings(adRequestListener);
                itemConfig.setContext(context);
                itemConfig.setListener(adLoaderListener);
                itemConfig.setSummary(adPositionConfigBean.getStgId());

                itemConfig.setLabel(positionId);
                itemConfig.setEntry(slotEntry);
                itemConfig.setSize(adTypeId);
                itemConfig.setFillTargetNum(adPositionConfigBean.getFillAdTargetNum());
                itemConfig.setEntry(slotEntry);
                itemConfig.setLocked(autoStrategy);
                itemConfig.setLevel(autoStrategyType);
                itemConfig.setTag(strategyKey);
                itemConfig.setEnabled(isBidStrategy);


                // The node class depends on mode (auto, bid, plain) and on isPrimary, giving six
                // combinations. Auto and bid nodes also receive the whole position config.
                if (autoStrategy) {
                    if (isOnline) {
                        handler = new AdShowHandler(itemConfig, adPositionConfigBean);
                    } else {
                        handler = new AdPositionHandler(itemConfig, adPositionConfigBean);
                    }


                } else if (useBidConfigs) {
                    if (isOnline) {
                        handler = new AdPositionTask(itemConfig, adPositionConfigBean);
                    } else {
                        handler = new CachedAdController(itemConfig, adPositionConfigBean);
                    }
                } else {
                    if (isOnline) {
                        handler = new AdLoaderAdapter(itemConfig);
                    } else {
                        handler = new AdWaterfallController(itemConfig);
                    }
                }
                AbstractAdChain headerChain;

                // Whichever head node matches the online flag, if one was built, is registered as
                // an observer of every new waterfall node.
                if (isOnline) {
                    headerChain = adPriceHandler;
                } else {
                    headerChain = adCacheLoadedListener;
                }
                if (headerChain != null) {
                    handler.addObserver(headerChain);
                }

                handler.setExpireTime(expireTimeNew);

                // The first node becomes the waterfall head; each later one is linked after the
                // current tail.
                if (headHandler == null) {
                    headHandler = handler;
                } else {
                    tailHandler.setNext(handler);
                }
                lastPriority = priorityS;
            } else {
                // Same priority as the previous item, so its loader goes into the existing tail
                // node.
                handler = tailHandler;
            }
            if (!isNotWaitReLoad) {
                if (adLoader != null) {
                    handler.appendLoader(adLoader);

                }
            }
            // The tail moves to the new node, or stays put when an existing node was reused.
            tailHandler = handler;
        }
        // Only one toast is shown per build, however many items the filter dropped.
        if (hasBlockedItem) {
            ToastUtils.showShort(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        }

        AbstractAdChain headHandler2;
        if (isOnline) {
            headHandler2 = adPriceHandler;
        } else {
            headHandler2 = adCacheLoadedListener;
        }

        // In auto mode the tracker is never bound. Otherwise it is bound even when headHandler2 is
        // null.
        if (!autoStrategy) {
            loaderTracker.bindLoaders(headHandler2, adTypeEnName);

        }

        // When a head node exists, the waterfall list hangs from it via setNext2 and the head is
        // returned. Otherwise the first waterfall node is returned, which is null if neither loop
        // produced a node. Offline with no bid items and one waterfall item at priority 1 returns
        // a single AdWaterfallController.
        if (headHandler2 != null) {
            if (headHandler != null) {
                headHandler2.setNext2(headHandler);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return headHandler2;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return headHandler;
        }
    }


    /**
     * 根据配置创建单个广告项的加载器
     */
    private static AdLoader createLoader(String positionId, Context context,
                                         PositionConfigBean.PositionConfigItem item,
                                         AdListener adRequestListener,
                                         AdSlotState adLoaderListener,
                                         ValueHolder2 reflectLock,
                                         long stamp,
                                         String adTypeEnName,
                                         AdBlocker adRequestContext,
                                         int priority) {
        // Returns a configured loader, or null with an error already reported. Callers only need
        // to skip the item on null.
        long startTime = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();
        // The platform is resolved by the item's platform name. When it is not registered, a
        // BiddingAdWrapper around a NoOpFeature is built only to get an ad instance to attach
        // error 501 to, and null is returned.
        BaseAdController platform = AdSourceRegistry.requireInstance().getSource(adPlatform);
        if (platform == null) {
            AdLog.error(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adPlatform);
            BaseAdController placeholderPlatform = new NoOpFeature();
            ReportBuilder.reportError(new BiddingAdWrapper(context, placeholderPlatform, item,
                            adRequestListener, adLoaderListener, adTypeEnName).getAdInstance(), 501,
                    lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return null;
        }
        // Every loader gets the request listener, timeout, session and position id before the
        // fallback check. That way the ad instance reported with 502 carries the position id too.
        AdLoader adLoader = createLoaderForPlatform(context, platform, item,
                adRequestListener, adLoaderListener, adTypeEnName);
        adLoader.setRequestListener(reflectLock);
        adLoader.setTimeoutMs(stamp);
        adLoader.bindSession(adRequestContext, positionId);
        adLoader.setPositionId(positionId);
        adLoader.cacheMinutes = priority; // the position's expire time
        adLoader.getAdInstance().setPositionId(positionId);
        // 兜底加载器不参与请求
        if (adLoader instanceof BiddingAdWrapper) {
            // createLoaderForPlatform returns a BiddingAdWrapper whenever both factories yield
            // null. This check turns that fallback into a null result with error 502.
            ReportBuilder.reportError(adLoader.getAdInstance(), 502, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return null;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return adLoader;
    }


    /**
     * 按顺序尝试加载pos单个广告项。
     * 不要创建任何处理程序节点，只需创建广告加载程序并使用相关行为设置它。
     *
     * @param builder                .
     * @param item                   预取广告配置。
     * @param positionType           pos配置。
     * @param itemPassStrategyChecker 检测PlatformAdStrategy.
     * @return 加载广告操作结果
     */
    public static AdResultBuilder.LoadResult tryLoadItem(
            AdRequest builder,

            PositionConfigBean.PositionConfigItem item,
            AdStrategyConfig.PositionAdType positionType,
            @Nullable AdLoadListener itemPassStrategyChecker
    ) {
        // Checks run in this order: strategy filter, price floor, loader creation, online cache
        // validity, the three platform checks, then the show-count limit. Only a call that passes
        // all of them sets result.loader; every earlier return leaves it null and sets message.
        long startTime = System.currentTimeMillis();
        LoadResult result = new LoadResult();


        String positionId = builder.positionId;
        boolean isOnline = builder.isPrimary;
        Context context = builder.context;
        PositionConfigBean adPositionConfigBean = builder.config;
        AdBlocker adRequestContext = builder.session;
        String adTypeEnName = adRequestContext.getPositionId();
        AdListener adRequestListener = adRequestContext.getAdListener();
        AdSlotState adLoaderListener = adRequestContext.getPendingResult();
        ValueHolder2 reflectLock = builder.listener;
        long stamp = builder.timeoutMs;
        int priority = positionType.expireTime;
        int expireTimeNew = positionType.overTime;

        // Only this path sets skipped, which loadAds folds into hasBlockedItem to trigger the
        // toast.
        if (itemPassStrategyChecker != null) {
            if (itemPassStrategyChecker.filter(item)) {
                result.skipped = true;
                result.message = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
                return result;
            }
        }
        Double thirdEcpm = item.getThirdEcpm();
        // The price floor applies only in load mode 4 and when both the session price and the
        // item's thirdEcpm are non-null. With a session price of 5.0, an item with thirdEcpm 3.0
        // is rejected and one with 6.0 continues. This rejection is not reported and does not set
        // skipped.
        if (adRequestContext.hasLoadMode4() && adRequestContext.getPrice() != null && thirdEcpm != null) {
            if (adRequestContext.getPrice() >= thirdEcpm) {

                result.message = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdId()
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + thirdEcpm
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adRequestContext.getPrice()
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
                return result;
            }
        }

        AdLoader adLoader = createLoader(positionId, context, item,
                adRequestListener, adLoaderListener, reflectLock, stamp,
                adTypeEnName, adRequestContext, priority);

        if (adLoader == null) {
            String adPlatform = item.getAdPlatform();
            result.message = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adPlatform;
            AdLog.error(null, result.message);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return result;
        }

        adLoader.setConfig(adPositionConfigBean);

        // Same cache rule as the first loop in loadAds: an invalid cache on the online path is
        // reported with 508 and yields no loader.
        if (isOnline && !adLoader.isCacheValid()) {
            adLoader.setFromCache(false);

            ReportBuilder.reportError(adLoader.getAdInstance(), 508, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

            // The message is assigned inside the log call, so the text that is logged and the text
            // that is returned are the same string.
            AdLog.error(null, result.message = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdPlatform());
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return result;
        }


        AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), item.getAdId());
        ItemFilter platformChecker = new ItemFilter();

        //检测广告平台是否被屏蔽
        if (platformChecker.isBlockedPlatform(item)) {
            ReportBuilder.sendReportWithCode(adLoader.getAdInstance(), 1);
            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            result.message = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}

            return result;
        }

        if (platformChecker.isBlockedByPolicy(item)) {
            ReportBuilder.sendReportWithCode(adLoader.getAdInstance(), 2);
            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            result.message = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return result;
        }

        //检测是否被屏蔽
        if (platformChecker.isPlatformExcluded(item)) {
            ReportBuilder.sendReportWithCode(adLoader.getAdInstance(), 3);
            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            result.message = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return result;
        }

        // Reset first, so the flag is true only when the show-count rule below actually applies to
        // this item.
        adLoader.setShowLimited(false);
        AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // The show-count cap applies only when the item has a record key, ecpmLimit is not
        // Integer.MAX_VALUE, and thirdEcpm is non-null and at least ecpmLimit. With limit 10,
        // thirdEcpm 12 and max count 3, a stored count of 3 reports code 4 and returns no loader,
        // while a count of 2 returns the loader with showLimited true.
        String recordCountKey = item.getRecordShowCountKey();
        if (recordCountKey == null) {
            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + recordCountKey);
            int ecpmLimit = adPositionConfigBean.getEcpmLimit();

            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + ecpmLimit);


            if (ecpmLimit != Integer.MAX_VALUE) {
                AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + thirdEcpm);
                if (thirdEcpm != null) {
                    if (thirdEcpm >= ecpmLimit) {
                        AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        int targetShowCount = item.getMaxShowCount();
                        AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + targetShowCount);
                        int showCount = AdLoadStats.getInstance().getStoredCount(recordCountKey);
                        AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + showCount);
                        adLoader.setShowLimited(true);
                        if (showCount >= targetShowCount) {
                            ReportBuilder.sendReportWithCode(adLoader.getAdInstance(), 4);
                            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                            result.message = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                            long duration = System.currentTimeMillis() - startTime;
                            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
                            return result;
                        }
                    } else {
                        AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            } else {
                AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        // Here the ad instance's slot is set to the position's overTime. In loadAds the bid
        // loaders instead get their head node's getSlot().
        adLoader.getAdInstance().setSlot(expireTimeNew);
        result.loader = adLoader;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }


    /**
     * 根据广告平台创建对应的广告加载管理
     *
     * @param context           .
     * @param platform          .
     * @param item              .
     * @param adRequestListener .
     * @param adLoaderListener  .
     * @param adRequestCacheKey .
     * @return 封装了广告请求的能力
     */
    public static AdLoader createLoaderForPlatform(Context context, BaseAdController platform,
                                                   PositionConfigBean.PositionConfigItem item,
                                                   AdListener2 adRequestListener,
                                                   AdSlotState adLoaderListener,
                                                   String adRequestCacheKey
    ) {
        // Tries AdLoaderFactory2 first, then AdLoaderFactory8, and the first non-null loader wins.
        // If both return null it builds a BiddingAdWrapper, so this method itself never returns
        // null. createLoader treats that wrapper as a rejection.
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = AdLoaderFactory2.createLoader(context, platform, item,
                adRequestListener, adLoaderListener, adRequestCacheKey);
        if (adLoader != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return adLoader;
        }
        adLoader = AdLoaderFactory8.createAdLoader(context, platform, item,
                adRequestListener, adLoaderListener, adRequestCacheKey);
        if (adLoader != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return adLoader;
        }

        BiddingAdWrapper b = new BiddingAdWrapper(context,
                platform, item, adRequestListener, adLoaderListener, adRequestCacheKey);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return b;
    }


    /**
     * Result of tryLoadItem. loader is non-null only on success, skipped is true only when the
     * strategy filter dropped the item, and message is set on every rejecting return but left null
     * on success.
     */
    public static final class LoadResult {
        public AdLoader loader;
        public boolean skipped;
        public String message;
    }

    /**
     * Platform checks for one config item. The private constructor still allows the enclosing
     * class to create instances, and loadAds and tryLoadItem make a new one per item and call the
     * three methods in order.
     */
    public static final class ItemFilter {
        private ItemFilter() {
        }

        //是否被屏蔽的广告平台
        public boolean isBlockedPlatform(PositionConfigBean.PositionConfigItem configItem) {
            long startTime = System.currentTimeMillis();
            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // getAdPlatform() is dereferenced directly, so the item must have a non-null platform
            // name or this throws NullPointerException.
            if (configItem.getAdPlatform().equals(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))) {
                AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
                return false;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return false;
        }

        public boolean isBlockedByPolicy(PositionConfigBean.PositionConfigItem configItem) {
            long startTime = System.currentTimeMillis();
            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

            // As in isBlockedPlatform, a null platform name throws NullPointerException when
            // equals is called on it.
            String adPlatform = configItem.getAdPlatform();
            configItem.getAdPositionType();
            if (adPlatform.equals(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))) {
                AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
                return false;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return false;
        }

        //是否被屏蔽
        public boolean isPlatformExcluded(PositionConfigBean.PositionConfigItem configItem) {
            long startTime = System.currentTimeMillis();
            AdLog.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714467462868L) {System.out.println(duration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
            return false;
        }

    }

    /**
     * Inputs for one build, read by loadAds and tryLoadItem. The session also supplies the
     * position name, the listeners and the price used by the price floor.
     */
    public static final class AdRequest {
        public String positionId;
        /**
         * Selects the online path: cache validity is enforced, and AdPriceHandler and the online
         * node classes are used instead of their offline counterparts.
         */
        public boolean isPrimary;


        public Context context;

        public PositionConfigBean config;
        public AdBlocker session;

        /**
         * Used only as the title of each ItemConfig built in loadAds.
         */
        public String adKey;

        /**
         * Goes into the shared Slot and into each loader's setRequestListener.
         */
        public ValueHolder2 listener;


        /**
         * Goes into the shared Slot as its stamp and into each loader's setTimeoutMs.
         */
        public long timeoutMs;

    }

}

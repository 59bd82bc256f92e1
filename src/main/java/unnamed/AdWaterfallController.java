/*
 * Chooses and shows an ad for one slot by walking a waterfall of loaders. A cached or freshly
 * selected loader is checked for being already shown or expired, may be swapped for a list, slot
 * or preloaded loader, and is then copied and shown or only reported as an exposure. dispatchShow
 * holds the whole decision and works on any AbstractAdChainLoader passed to it, changing its
 * loaderList, filled flag, log buffer and channel pool, while show simply runs it on this
 * instance. With no loader available the call passes to the next chain link, and only the last
 * link reports failure to the listener. isSupported applies the same shown-or-expired replacement
 * rule to answer whether a showable loader exists.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * The class declares no fields of its own; all the state it reads and writes, such as loaderList,
 * next, listener, filled and log, belongs to AbstractAdChainLoader.
 */
public class AdWaterfallController extends AbstractAdChainLoader {

    public AdWaterfallController(ItemConfig itemConfig) {
        super(itemConfig);
        // The prefix is built after super(itemConfig) returns, so adUnitId and type hold whatever
        // the superclass constructor assigned; every log line in this class starts with it.
        logPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{},
                new byte[]{}) + itemConfig.getSummary()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Prefers the higher priority, then the higher weight, then the higher sort index
    private static AdLoader selectBestLoader(List<AdLoader> loaderList) {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = null;
        for (AdLoader loader : loaderList) {
            // Each comparison is strict, so a loader that ties on all three keys never replaces
            // the earlier one, and an empty list returns null. Example in list order: A(priority
            // 2, weight 5, sort 1), B(2, 5, 3), C(3, 0, 0); B replaces A on sort index alone, then
            // C replaces B on priority alone and is returned.
            if (bestLoader == null ||
                bestLoader.getPriority() == loader.getPriority() && (
                    bestLoader.getWeight() == loader.getWeight() ?
                        bestLoader.getSortIndex() < loader.getSortIndex() :
                        bestLoader.getWeight() < loader.getWeight()
                ) ||
                bestLoader.getPriority() < loader.getPriority()) {
                bestLoader = loader;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are printed only when they exceed this fixed constant; every
        // method here ends with the same check.
        if (cost > 1714467462869L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    public static void dispatchShow(AbstractAdChainLoader chainLoader, Activity activity, int orientation) {
        long startTime = System.currentTimeMillis();

        LogUtils.info(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // Both candidates are taken before anything changes loaderList, so serverLoader reflects
        // the list as it was on entry, even after the lookups below alter the chain.
        AdLoader bestLoader = chainLoader.findCachedLoader(true);
        AdLoader serverLoader = selectBestLoader(chainLoader.loaderList);
        if (chainLoader.loaderList.size() > 0) {
            // A request on the channel is dispatched whenever the list holds any candidate, before
            // any show decision and whichever path follows.
            chainLoader.getAdSource().dispatchAdRequest(chainLoader.channel);
        }
        if (bestLoader == null) {
            // With no cached loader the selector's first result is used; filled is set and the
            // loader pushed onto the chain only when the selector returned something.
            AdLoader[] loaders = AdLoaderSelector.selectLoaders(chainLoader.adUnitId,
                    chainLoader.adSource, null, true, false);
            if (loaders.length > 0) {
                bestLoader = loaders[0];
            }
            if (bestLoader != null) {
                chainLoader.filled = true;
                chainLoader.pushLoader(bestLoader);
            } else {
                LogUtils.info(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        if (bestLoader != null) {
            // From here on bestLoader is attached to this chain, whichever of the paths below is
            // taken.
            bestLoader.setChainLoader(chainLoader);
            LogUtils.info(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean isCacheValid = bestLoader.isShown();
            boolean isExpireValid = CachedLoader.checkExpired(bestLoader);
            AdLoader newLoader;
            // A loader that was already shown or has expired is not shown again; this branch only
            // tries to replace it and always returns without reaching the copy-and-show step at
            // the end.
            if (isCacheValid || isExpireValid) {
                String tag = isCacheValid ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.info(chainLoader.logTag, chainLoader.logPrefix + tag + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.getSourceInfo());
                // A replacement comes from one of two sources. The list candidate picked on entry
                // is removed from loaderList so it cannot be picked again. When the list gave
                // none, the stale loader is detached and getBestLoader is asked instead, and a
                // result that is the stale loader itself counts as none.
                if (serverLoader != null) {
                    chainLoader.loaderList.remove(serverLoader);
                    LogUtils.infoAndSave(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + serverLoader.getSourceInfo(), chainLoader.cacheEnabled);
                } else {
                    chainLoader.detach(bestLoader);
                    serverLoader = chainLoader.getBestLoader(bestLoader.isBidding(), true);
                    if (serverLoader == bestLoader) {
                        serverLoader = null;
                    }
                    if (serverLoader != null) {
                        LogUtils.infoAndSave(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + serverLoader.getSourceInfo(), chainLoader.cacheEnabled);
                    }
                }
                if (serverLoader != null) {
                    LogUtils.info(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + serverLoader.getSourceInfo());
                    chainLoader.log.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // The stale loader is removed and the replacement pushed, then show runs the
                    // chain again; for this class show calls dispatchShow, so the replacement
                    // passes through the same checks.
                    chainLoader.removeLoader(bestLoader, false);
                    chainLoader.pushLoader(serverLoader);
                    chainLoader.show(activity, orientation);
                } else {
                    LogUtils.info(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no replacement, the stale loader records the failure with the
                    // shown-or-expired tag and the listener receives code 503 carrying the same
                    // tag.
                    bestLoader.recordFailure(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + tag);
                    OnResultListener onResultListener = chainLoader.listener;
                    if (onResultListener != null) {
                        onResultListener.onFailed(new ResultEntry(503, tag));
                    }
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1714467462869L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            } else {
                LogUtils.debug(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestLoader.getSourceInfo());
                // configLoaded feeds both lookups: findSlotLoader when preloading is off and
                // findLoaders when it is on.
                boolean configLoaded = AdCacheController.hasCachedConfig(bestLoader);
                if (!chainLoader.preloadEnabled) {
                    // A slot loader found here takes bestLoader's place; unless bestLoader came
                    // from cache it is put back into the channel pool and a fresh request is
                    // dispatched.
                    newLoader = chainLoader.findSlotLoader(bestLoader, configLoaded);
                    if (newLoader != null) {
                        chainLoader.log.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        chainLoader.detach(bestLoader);
                        chainLoader.pushLoader(newLoader);
                        if (!bestLoader.isFromCache()) {
                            chainLoader.putLoader(chainLoader.channel, bestLoader);
                            chainLoader.getAdSource().dispatchAdRequest(chainLoader.channel);
                        }
                        LogUtils.debug(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + newLoader.getPriority()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + bestLoader.getPriority()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // No alternative while bestLoader's cache is still valid ends in failure.
                        // The session is reported, bestLoader goes back to the pool or is
                        // destroyed if it came from cache, filled is cleared and the listener gets
                        // -500.
                        if (AdCacheController.isCacheValid(bestLoader)) {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            LogUtils.warn(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            ReportBuilder.reportSession(bestLoader.getStatistics(), 1);
                            if (!bestLoader.isFromCache()) {
                                chainLoader.log.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                chainLoader.detach(bestLoader);
                                chainLoader.putLoader(chainLoader.channel, bestLoader);
                                chainLoader.getAdSource().dispatchAdRequest(chainLoader.channel);
                            } else {
                                LogUtils.debug(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                bestLoader.destroy();
                            }
                            chainLoader.filled = false;
                            OnResultListener onResultListener = chainLoader.listener;
                            if (onResultListener != null) {
                                onResultListener.onFailed(new ResultEntry(-500,
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{})));
                            }
                            long cost = System.currentTimeMillis() - startTime;
                            if (cost > 1714467462869L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return;
                        } else {
                            LogUtils.debug(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // When the cache is not valid, bestLoader itself goes on to the show
                            // step.
                            newLoader = bestLoader;
                        }
                    }
                } else {
                    // findLoaders answers with two slots: index 0 is the loader to use instead of
                    // bestLoader, checked for null below, and index 1 is a prefetched loader
                    // handed to showWithFallback.
                    AdLoader[] cachedLoaders = chainLoader.findLoaders(bestLoader, configLoaded);
                    newLoader = cachedLoaders[0];
                    AdLoader prefetchedLoader = cachedLoaders[1];
                    if (newLoader != null) {
                        // A bestLoader that came from cache is destroyed here, while a non-cached
                        // one is returned to the channel pool a few lines below, so every replaced
                        // bestLoader ends in one of the two.
                        if (bestLoader.isFromCache()) {
                            bestLoader.destroy();
                        }
                        chainLoader.log.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        chainLoader.detach(bestLoader);
                        chainLoader.pushLoader(newLoader);
                        if (!bestLoader.isFromCache()) {
                            chainLoader.putLoader(chainLoader.channel, bestLoader);
                            chainLoader.getAdSource().dispatchAdRequest(chainLoader.channel);
                        }
                        // In this path the session is reported for a still-valid bestLoader even
                        // when a replacement was found; without preloading it is reported only
                        // when no alternative exists.
                        if (AdCacheController.isCacheValid(bestLoader)) {
                            ReportBuilder.reportSession(bestLoader.getStatistics(), 1);
                        }
                        LogUtils.debug(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + newLoader.getPriority()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + bestLoader.getPriority()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // The failure handling mirrors the non-preload path: report, pool or
                        // destroy bestLoader, clear filled, send -500 and return.
                        if (AdCacheController.isCacheValid(bestLoader)) {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            LogUtils.warn(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            ReportBuilder.reportSession(bestLoader.getStatistics(), 1);
                            if (!bestLoader.isFromCache()) {
                                chainLoader.log.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                chainLoader.detach(bestLoader);
                                chainLoader.putLoader(chainLoader.channel, bestLoader);
                                chainLoader.getAdSource().dispatchAdRequest(chainLoader.channel);
                            } else {
                                LogUtils.debug(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                bestLoader.destroy();
                            }
                            chainLoader.filled = false;
                            OnResultListener onResultListener = chainLoader.listener;
                            if (onResultListener != null) {
                                onResultListener.onFailed(new ResultEntry(-500,
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{})));
                            }
                            long cost = System.currentTimeMillis() - startTime;
                            if (cost > 1714467462869L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return;
                        } else {
                            LogUtils.debug(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            newLoader = bestLoader;
                        }
                    }
                    // showWithFallback receives the chosen loader, the one it replaced and the
                    // prefetched one, and only when an ad source exists and the price is not below
                    // its limit.
                    if (chainLoader.getAdSource() != null && !chainLoader.getAdSource().isPriceBelowLimit(null, newLoader)) {
                        AdLoadHelper.showWithFallback(newLoader, bestLoader, prefetchedLoader);
                    }
                }
            }
            // The chosen loader is not shown itself; a copy built from this chain's context, ad
            // source, requester, slot id and listener is bound to the chain and shown. A missing
            // ad source or a price below the limit skips showing and only reports newLoader's
            // exposure.
            if (chainLoader.getAdSource() != null && !chainLoader.getAdSource().isPriceBelowLimit(null, newLoader)) {
                AdLoader nextLoader = newLoader.copy(
                        chainLoader.context,
                        chainLoader.getAdSource(),
                        chainLoader.requester,
                        chainLoader.slotId,
                        chainLoader.listener
                );
                nextLoader.setChainLoader(chainLoader);
                nextLoader.show(activity, orientation);
            } else {
                chainLoader.reportExpose(newLoader);
            }
        } else {
            // With no loader from either lookup, the next link in the waterfall takes over, and
            // only the last link reports a failure.
            if (chainLoader.next != null) {
                LogUtils.info(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                chainLoader.next.show(activity, orientation);
            } else {
                LogUtils.info(chainLoader.logTag, chainLoader.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                chainLoader.filled = false;
                int code;
                String message;
                // filled is cleared before reporting; the code is 509 when the ad source has the
                // slot enabled and 500 otherwise.
                if (chainLoader.getAdSource().isSlotEnabled(chainLoader.slotId)) {
                    code = 509;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    code = 500;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                OnResultListener onResultListener = chainLoader.listener;
                if (onResultListener != null) {
                    onResultListener.onFailed(new ResultEntry(code, message));
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462869L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        // Only loaders that came from cache, were preloaded or are bidding are checked for being
        // shown or expired; any other cached loader counts as supported at once.
        AdLoader loader = findCachedLoader(true);
        if (loader != null) {
            if (loader.isFromCache() || loader.isPreloaded() || loader.isBidding()) {
                if (loader.isShown() || CachedLoader.checkExpired(loader)) {
                    // A stale loader is swapped for selectLoader's pick and the check runs again
                    // on the new state by recursion, so a run of stale loaders is replaced one at
                    // a time; with no pick the answer is false and next is not consulted.
                    AdLoader nextLoader = selectLoader(loader.isBidding());
                    if (nextLoader != null) {
                        LogUtils.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nextLoader.getSourceInfo(), cacheEnabled);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detach(loader);
                        pushLoader(nextLoader);
                        boolean result = isSupported();
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1714467462869L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    } else {
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1714467462869L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1714467462869L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        } else {
            // Without a cached loader, the answer comes from the next link, or is false at the end
            // of the chain.
            if (next != null) {
                boolean result = next.isSupported();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1714467462869L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1714467462869L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void show(final Activity activity, final int orientation) {
        long startTime = System.currentTimeMillis();
        // All the work happens in dispatchShow on this instance; its replacement path calls show
        // again, so this method can re-enter itself through it.
        dispatchShow(this, activity, orientation);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1714467462869L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Wraps one ad loader as a waterfall slot and decides when it is filled and what it shows. create
 * builds the slot and attaches the loader as both head and tail. onPause posts runLoad to the main
 * thread, which passes the head loader through onLoaderStart to dispatchLoad; that method stores
 * the outcome in the shared filled flag and notifies the listener. selectLoader, isSupported and
 * show read filled and the best loader, and when that loader is unusable they poll or pick a
 * replacement, push it and check again. Each method also times itself and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Uses state and helpers that are not declared here, such as firstLoader, lastLoader, listener,
 * filled, log, slotName, findBestLoader, pollLoader and pushLoader, so it must run with the
 * WaterfallSlot base class around it.
 */
public class AdChainLoader extends WaterfallSlot {

    public AdChainLoader(ItemConfig itemConfig) {
        super(itemConfig);
        // freshStr is replaced by a second decoded value when AdSwitchConfig.isEnabled() returns
        // true, so the slot name varies with that switch.
        String freshStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (AdSwitchConfig.isEnabled()) {
            freshStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // slotName joins adUnitId, the item config's summary, type and freshStr between decoded
        // separators; every log line in this class starts with it, so it must be set before any
        // other method runs.
        slotName = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + itemConfig.getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + type
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + freshStr
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Runs on the main thread through dispatchLoad once a load has succeeded; it logs, passing
     * cacheEnabled, and then calls onAdLoaded.
     */
    private void notifyLoaded() {
        long startTime = System.currentTimeMillis();

        LogUtils.infoAndSave(logPrefix, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);
        // Reading the field once into a local makes the null check and the call use the same
        // listener even if the field is changed meanwhile.
        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds the fixed threshold; every method here
        // ends with the same check on each of its return paths.
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure counterpart of notifyLoaded, posted by dispatchLoad when the loader reports no
     * success; the listener gets onAdFailed with a decoded message.
     */
    private void notifyFailed() {
        long startTime = System.currentTimeMillis();

        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load from the current head loader; onPause posts it to the main thread, and if
     * firstLoader is null, onLoaderStart returns without loading.
     */
    private void runLoad() {
        long startTime = System.currentTimeMillis();

        onLoaderStart(firstLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the given loader the head and tail of this chain and registers this slot on it
     * unless it is already appended to another chain.
     */
    private void attachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // Head and tail are set before the check, so they point at the loader in either case; only
        // the registration below depends on the append loader.
        firstLoader = loader;
        lastLoader = loader;
        // Example: a loader with no append loader, or one whose append loader is not an
        // AdChainLoader, has its price cleared and its slot set to this chain; a loader appended
        // to another AdChainLoader keeps its price and slot.
        if (loader.getAppendLoader() == null
                || !(loader.getAppendLoader() instanceof AdChainLoader)) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            clearPrice(loader);
            firstLoader = loader;
            lastLoader = loader;
            loader.setSlot(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * attachLoader is private and is called only here, so in this class only this factory fills in
     * the head and tail loaders; the bare constructor leaves them to the base class.
     */
    public static AdChainLoader create(ItemConfig itemConfig, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdChainLoader chain = new AdChainLoader(itemConfig);
        chain.attachLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    /**
     * Turns one loader's outcome into the slot's filled state and exactly one listener callback,
     * posted to the main thread.
     */
    private void dispatchLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // On an empty slot it returns at once: filled keeps its old value and no callback is sent.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Success is read from the loader that has just finished, not from the best loader, so one
        // successful loader is enough to mark the slot filled.
        boolean scenario = loader.loadSuccess;
        if (scenario) {
            filled = true;
            String descAll = "";
            // The best loader may differ from the loader passed in; when none is found, descAll
            // stays empty and is still logged.
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                descAll = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestLoader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestLoader.getPriceInfo()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            LogUtils.infoAndSave(logPrefix,
                    slotName + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getPositionId(), cacheEnabled);
            LogUtils.infoAndSave(logPrefix, slotName + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + descAll, cacheEnabled);
            // Callbacks go through HandlerUtils.runOnMainThread instead of being called from the
            // current thread; filled is set before posting, so the listener sees the new state.
            HandlerUtils.runOnMainThread(() -> notifyLoaded());
        } else {
            // With filled false, later selectLoader calls return null and show reports -500
            // without looking for a loader.
            filled = false;
            HandlerUtils.runOnMainThread(() -> notifyFailed());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        LogUtils.infoAndSave(logPrefix, slotName + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);
        dispatchLoad(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader selectLoader(boolean poll) {
        long startTime = System.currentTimeMillis();

        if (filled) {
            if (firstLoader != null) {
                AdLoader loader = firstLoader.getLoadedLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462867L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
            // poll only matters when the slot is filled but has no head loader; without it no
            // replacement is searched for.
            if (!poll) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462867L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // A polled loader, taken with cache mode false, is pushed into the chain, and
            // findBestLoader's choice is returned, which need not be the polled loader.
            AdLoader loader = pollLoader(false);
            if (loader != null) {
                LogUtils.infoAndSave(logPrefix, slotName +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader.getPositionId(), cacheEnabled);
                pushLoader(loader);
                AdLoader target = findBestLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462867L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return target;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();

        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.info(logPrefix, slotName
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + firstLoader.getPositionId());
        HandlerUtils.postMain(() -> {
            runLoad();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNoFill() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = findBestLoader();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // && binds tighter than ||, so this passes when the loader is not shown, consumed or in
        // cache mode, or when it is neither invalid nor expired. Example: a shown but still valid,
        // unexpired loader passes by the second half; a fresh non-cache loader passes by the first
        // half even when expired.
        if (!loader.isShown() && !loader.isConsumed() && !loader.isCacheMode()
                || !loader.isInvalid() && !CachedLoader.checkExpired(loader)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The replacement is polled with the old loader's cache mode. The old loader's price is
        // cleared before the new one is pushed, so the recursive call judges the new best loader;
        // it stops once a usable loader is found or polling returns null.
        AdLoader target = pollLoader(loader.isCacheMode());
        if (target != null) {
            LogUtils.infoAndSave(logPrefix, slotName +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    target.getPositionId(), cacheEnabled);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            clearPrice(loader);
            pushLoader(target);
            boolean result = isSupported();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No usable best loader and no replacement means false.
        return false;
    }

    /**
     * Shows the best loaded ad of the chain, moving on to other loaders when it is invalid or expired.
     */
    @Override
    public void show(Activity activity, int completeType) {
        long startTime = System.currentTimeMillis();
        LogUtils.infoAndSave(logPrefix, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);
        // An unfilled slot reports -500 through sendMessage and shows nothing.
        if (!filled) {
            LogUtils.infoAndSave(logPrefix, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);
            sendMessage(new ResultEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loader = findBestLoader();
        if (loader == null) {
            // In sync mode with a listener, the failure goes to the listener as 506; sync mode
            // without a listener falls through to the 509 message below.
            if (getAdSource() != null && getAdSource().isSyncMode()) {
                AdStatusListener statusListener = this.listener;
                if (statusListener != null) {
                    statusListener.onShowFailed(new ResultEntry(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462867L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            LogUtils.infoAndSave(logPrefix, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);
            sendMessage(new ResultEntry(509, StringDecoder.decode(new byte[]{}, new byte[]{})));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The slot is set on the loader before any check, so even a loader later judged invalid or
        // expired refers back to this chain.
        loader.setSlot(this);
        LogUtils.infoAndSave(logPrefix, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);
        boolean invalid = loader.isInvalid();
        boolean expired = CachedLoader.checkExpired(loader);

        if (invalid || expired) {
            // When the loader is both invalid and expired, the invalid reason is chosen.
            String reason = invalid ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.infoAndSave(logPrefix, slotName + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), cacheEnabled);
            clearPrice(loader);
            // A replacement equal to the stale loader counts as none; otherwise the recursive show
            // would pick the same loader and fail again.
            AdLoader target = getBestLoader(loader.isCacheMode(), true);
            if (target == loader) {
                target = null;
            }
            if (target != null) {
                LogUtils.infoAndSave(logPrefix, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getPositionId(), cacheEnabled);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The stale loader is removed and the replacement pushed, and then show runs again
                // from the start, so every check applies to the new best loader.
                removeLoader(loader, false);
                pushLoader(target);
                show(activity, completeType);
            } else {
                LogUtils.infoAndSave(logPrefix, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);
                // With no replacement, the loader records a show error either way: sync mode with
                // a listener gets 506 through the listener, and every other case sends 503 with
                // the reason.
                if (getAdSource() != null && getAdSource().isSyncMode() && listener != null) {
                    loader.setShowError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    listener.onShowFailed(new ResultEntry(506, StringDecoder.decode(new byte[]{}, new byte[]{})));

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462867L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                loader.setShowError(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                sendMessage(new ResultEntry(503, reason));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.debug(logPrefix, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());

        // Whether a cached config exists is passed to both lookup paths below and changes which
        // substitute they return.
        boolean cacheSuccess = AdCacheController.hasCachedConfig(loader);

        AdLoader showLoader;
        // Without preload, one substitute comes from findSlotLoader; with preload, findLoaders
        // returns a pair whose first entry is the loader to show and whose second is the slot
        // loader.
        if (!preloadEnabled) {

            showLoader = findSlotLoader(loader, cacheSuccess);
            if (showLoader != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                clearPrice(loader);
                pushLoader(showLoader);
                // The original loader is put on channel and a request for that channel is
                // dispatched only while it has not been shown.
                if (!loader.isShown()) {
                    putLoader(channel, loader);
                    getAdSource().dispatchAdRequest(channel);
                }

                LogUtils.debug(logPrefix,
                        slotName
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + showLoader.getDisplayName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getDisplayName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // No substitute: if the original's cache is valid, the show is abandoned. A shown
                // loader is released, the session is reported with 1, filled becomes false and the
                // listener gets -500. Otherwise the original loader itself is shown.
                if (AdCacheController.isCacheValid(loader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.warn(logPrefix,
                            slotName
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (loader.isShown()) {
                        LogUtils.debug(logPrefix,
                                slotName
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader.release();
                    }
                    ReportBuilder.reportSession(loader.getSession(), 1);

                    filled = false;
                    AdStatusListener statusListener = this.listener;
                    if (statusListener != null) {
                        statusListener.onShowFailed(new ResultEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462867L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                LogUtils.debug(logPrefix, slotName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                showLoader = loader;
            }

        } else {

            // The returned array must hold at least two entries, since both indexes are read
            // without checks.
            AdLoader[] loaderArray = findLoaders(loader, cacheSuccess);

            showLoader = loaderArray[0];
            AdLoader slotLoader = loaderArray[1];

            if (showLoader != null) {
                // On this path a shown original is released before the swap, and its session is
                // reported only when its cache is still valid.
                if (loader.isShown()) {
                    loader.release();
                }

                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                clearPrice(loader);
                pushLoader(showLoader);
                if (!loader.isShown()) {
                    putLoader(channel, loader);
                    getAdSource().dispatchAdRequest(channel);
                }
                boolean cacheValid = AdCacheController.isCacheValid(loader);
                if (cacheValid) {
                    ReportBuilder.reportSession(loader.getSession(), 1);
                }

                LogUtils.debug(logPrefix,
                        slotName
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + showLoader.getDisplayName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getDisplayName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (AdCacheController.isCacheValid(loader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.warn(logPrefix, slotName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (loader.isShown()) {
                        LogUtils.debug(logPrefix,
                                slotName
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader.release();
                    }
                    ReportBuilder.reportSession(loader.getSession(), 1);

                    filled = false;
                    AdStatusListener statusListener = this.listener;
                    if (statusListener != null) {
                        statusListener.onShowFailed(new ResultEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462867L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                LogUtils.debug(logPrefix, slotName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                showLoader = loader;
            }

            // When the price check passes, showWithFallback gets the chosen, original and slot
            // loaders, and the common step below then runs as well.
            AdBlocker priceFilter = this.adSource;
            if (priceFilter != null && !priceFilter.isPriceBelowLimit(null, showLoader)) {
                AdLoadHelper.showWithFallback(showLoader, loader, slotLoader);
            }

        }

        // In both paths a null ad source or a price below the limit only reports an exposure;
        // otherwise a display loader is built from the chosen loader, linked to this slot and
        // shown with the given activity and completeType.
        AdBlocker priceFilter = this.adSource;
        if (priceFilter != null && !priceFilter.isPriceBelowLimit(null, showLoader)) {
            AdLoader show = showLoader.createShowLoader(context, getAdSource(), requester, slotId, this.listener);
            show.setSlot(this);
            show.showAd(activity, completeType);
        } else {
            reportExpose(showLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.infoAndSave(logPrefix,
                slotName
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);
        dispatchLoad(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

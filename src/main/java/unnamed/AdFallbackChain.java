/*
 * Picks and shows an ad loader for one slot, and swaps in a replacement whenever the current
 * loader can no longer be used. isSupported checks the best queued loader and, if it is unusable,
 * polls a substitute, detaches the old loader, pushes the substitute and checks again. show runs a
 * similar selection, falling back to AdLoaderSelector when the queue is empty. It then picks a
 * target either through findSlotLoader or, when preloading is on, through findLoaders, before
 * creating and showing a loader or only reporting the exposure. State is shared through inherited
 * fields such as loaderList, log, filled, channel and listener.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdFallbackChain extends AbstractAdChain {
    /**
     * Builds the description that prefixes every log message in this class, from decoded
     * fragments, adUnitId, the config summary and suffix.
     */
    public AdFallbackChain(ItemConfig config) {
        super(config);
        description = StringDecoder.decode(new byte[]{},
                new byte[]{})
                + adUnitId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + config.getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + suffix
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true when the best queued loader can still serve, otherwise tries substitutes; a
     * false result means no loader qualifies.
     */
    @Override
    public boolean isSupported() {
        // Each exit computes the elapsed time, and prints it only when it exceeds the fixed
        // threshold.
        long timeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.findBestLoader();
        if (adLoader != null) {
            // By operator precedence this reads (not shown, not closed and not ready) or (bid not
            // won and cache not expired). For example, a ready loader with a lost bid and a fresh
            // cache passes through the second clause. A ready loader whose cache has expired fails
            // both clauses and is replaced.
            if (!adLoader.isShown() && !adLoader.isClosed() && !adLoader.isReady() || !adLoader.isBidWon() && !CachedLoader.checkExpired(adLoader)) {
                long l = System.currentTimeMillis() - timeMillis;
                if (l > 1714467462866L) {
                    System.out.println((l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            } else {
                // The substitute is polled using the failed loader's readiness, so a ready loader
                // is replaced in line with that state.
                AdLoader adLoader1 = this.pollLoader(adLoader.isReady());
                if (adLoader1 != null) {
                    LogUtils.infoAndSave(
                            this.logTag,
                            this.description
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adLoader1.getLoaderName(),
                            this.saveToFile);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Detaching before pushing takes the failed loader out of this chain, so the
                    // recursive call finds the substitute through findBestLoader.
                    this.detach(adLoader);
                    this.pushLoader(adLoader1);
                    // Check again with the replacement loader in place
                    boolean flag = this.isSupported();
                    long l = System.currentTimeMillis() - timeMillis;
                    if (l > 1714467462866L) {
                        System.out.println(
                                l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return flag;
                } else {
                    long l = System.currentTimeMillis() - timeMillis;
                    if (l > 1714467462866L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }
            }
        } else {
            // With no queued loader at all there is nothing to check, and the result is false.
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1714467462866L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * Shows an ad, swapping loaders when the chosen one is stale or a better one exists, and
     * reports errors through sendMessage or the listener when no loader can serve.
     */
    @Override
    public void show(Activity activity, int layoutResId) {
        long timeMillis = System.currentTimeMillis();
        LogUtils.infoAndSave(this.logTag, this.description + StringDecoder.decode(new byte[]{}, new byte[]{}), this.saveToFile);
        AdLoader selectedLoader = this.findBestLoader();
        // When the queue is empty, the first candidate from AdLoaderSelector for adUnitId is
        // adopted, and filled marks that the chain was refilled here.
        if (selectedLoader == null) {
            AdLoader[] nextLoaders = AdLoaderSelector.selectLoaders(this.adUnitId, this.controller, null, true, false);
            if (nextLoaders.length > 0) {
                selectedLoader = nextLoaders[0];
            }

            if (selectedLoader != null) {
                this.filled = true;
                this.pushLoader(selectedLoader);
            } else {
                LogUtils.info(this.logTag, this.description + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Snapshot of the queue head taken after any push above, so it may be the same loader as
        // selectedLoader.
        AdLoader firstLoader;
        if (this.loaderList.size() > 0) {
            firstLoader = this.loaderList.get(0);
        } else {
            firstLoader = null;
        }

        AdLoader nextLoader1;
        if (selectedLoader != null) {
            selectedLoader.attachTo(this);
            LogUtils.infoAndSave(this.logTag, this.description + StringDecoder.decode(new byte[]{}, new byte[]{}), this.saveToFile);
            boolean isBidWon = selectedLoader.isBidWon();
            boolean isReadyCacheExpired = CachedLoader.checkExpired(selectedLoader);
            // A loader whose bid was won or whose cache has expired is not shown; a replacement is
            // sought, and the log records which of the two cases applied.
            if (isBidWon || isReadyCacheExpired) {
                String statusString;
                if (isBidWon) {
                    statusString = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    statusString = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                LogUtils.infoAndSave(
                        this.logTag,
                        this.description
                                + statusString
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getLoaderName(),
                        this.saveToFile);
                if (firstLoader != null) {
                    LogUtils.infoAndSave(
                            this.logTag, this.description + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + firstLoader.getLoaderName(),
                            this.saveToFile);
                } else {
                    // getBestLoader can still hand back the loader just detached, which is why an
                    // identical result is turned into null.
                    this.detach(selectedLoader);
                    nextLoader1 = this.getBestLoader(selectedLoader.isReady(), true);
                    if (nextLoader1 == selectedLoader) {
                        nextLoader1 = null;
                    }

                    firstLoader = nextLoader1;
                    if (nextLoader1 != null) {
                        LogUtils.infoAndSave(this.logTag, this.description + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader1.getLoaderName(), this.saveToFile);
                    }
                }

                // The stale loader is removed and the replacement pushed, and then show restarts
                // so the replacement goes through every check again.
                if (firstLoader != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.removeLoader(selectedLoader, false);
                    this.pushLoader(firstLoader);
                    // Retry with the replacement loader
                    this.show(activity, layoutResId);
                } else {
                    // No replacement exists, so the loader gets an error message and a 503 result
                    // carrying the status string is sent.
                    LogUtils.infoAndSave(
                            this.logTag,
                            this.description + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            this.saveToFile);
                    selectedLoader.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + statusString);
                    this.sendMessage(new ResultEntry(503, statusString));
                }

                long l = System.currentTimeMillis() - timeMillis;
                if (l > 1714467462866L) {
                    System.out.println((l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            LogUtils.debug(
                    this.logTag,
                    this.description
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getLoaderName());
            // Whether cached config exists for this loader steers both findSlotLoader and
            // findLoaders below.
            boolean hasCachedConfig = AdCacheController.hasCachedConfig(selectedLoader);
            AdLoader targetLoader;
            // Without preloading, one alternative comes from findSlotLoader; with preloading,
            // findLoaders supplies a target plus a next loader for fallback.
            if (!this.preloadEnabled) {
                // When compare ranks selectedLoader below the queue head, the head is detached,
                // pushed again and taken as the loader to use.
                if (this.compare(selectedLoader, firstLoader) < 0) {
                    this.log.append(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.detach(firstLoader);
                    this.pushLoader(firstLoader);
                    selectedLoader = firstLoader;
                }

                targetLoader = this.findSlotLoader(selectedLoader, hasCachedConfig);
                if (targetLoader != null) {
                    this.log.append(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.detach(selectedLoader);
                    this.pushLoader(targetLoader);
                    // A displaced loader that was never shown goes back onto the channel, and a
                    // new request is dispatched for that channel.
                    if (!selectedLoader.isShown()) {
                        this.putLoader(this.channel, selectedLoader);
                        this.getController().dispatchAdRequest(this.channel);
                    }

                    LogUtils.debug(
                            this.logTag,
                            this.description + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + targetLoader.getSourceName() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + selectedLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // There is no alternative and the loader's cache is valid, so this call gives
                    // up. It clears filled, reports the session, requeues the loader or releases
                    // it if already shown, and sends the listener a -500 error.
                    if (AdCacheController.isCacheValid(selectedLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtils.warn(this.logTag, this.description + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.filled = false;
                        ReportBuilder.reportSession(selectedLoader.getSession(), 1);
                        if (!selectedLoader.isShown()) {
                            this.putLoader(this.channel, selectedLoader);
                            this.getController().dispatchAdRequest(this.channel);
                        } else {
                            LogUtils.debug(this.logTag, this.description + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            selectedLoader.release();
                        }

                        if (this.listener != null) {
                            this.listener.onAdError(new CountedValue(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long l = System.currentTimeMillis() - timeMillis;
                        if (l > 1714467462866L) {
                            System.out.println((l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }

                    LogUtils.debug(
                            this.logTag, this.description + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no alternative and no valid cache, the selected loader itself becomes
                    // the target.
                    targetLoader = selectedLoader;
                }
            } else {
                // Element 0 is the target to show and element 1 is the next loader passed to
                // showWithFallback.
                AdLoader[] loaderPair = this.findLoaders(selectedLoader, hasCachedConfig);
                targetLoader = loaderPair[0];
                AdLoader nextLoader = loaderPair[1];
                if (targetLoader != null) {
                    // An already shown loader is released before being detached, and the isShown
                    // check below then keeps it off the channel.
                    if (selectedLoader.isShown()) {
                        selectedLoader.release();
                    }

                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.detach(selectedLoader);
                    this.pushLoader(targetLoader);
                    if (!selectedLoader.isShown()) {
                        this.putLoader(this.channel, selectedLoader);
                        this.getController().dispatchAdRequest(this.channel);
                    }

                    // The session is reported only when the displaced loader's cache is still
                    // valid.
                    if (AdCacheController.isCacheValid(selectedLoader)) {
                        ReportBuilder.reportSession(selectedLoader.getSession(), 1);
                    }

                    LogUtils.debug(this.logTag, this.description + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getSourceName() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + selectedLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdCacheController.isCacheValid(selectedLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtils.warn(this.logTag, this.description + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.filled = false;
                        ReportBuilder.reportSession(selectedLoader.getSession(), 1);
                        if (!selectedLoader.isShown()) {
                            this.putLoader(this.channel, selectedLoader);
                            this.getController().dispatchAdRequest(this.channel);
                        } else {
                            LogUtils.debug(this.logTag, this.description + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            selectedLoader.release();
                        }

                        if (this.listener != null) {
                            this.listener.onAdError(new CountedValue(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long l = System.currentTimeMillis() - timeMillis;
                        if (l > 1714467462866L) {
                            System.out.println((l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }

                    LogUtils.debug(
                            this.logTag, this.description + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    targetLoader = selectedLoader;
                }

                // The fallback is wired only when a controller exists and the target's price is
                // not below its limit, the same condition checked again below.
                if (this.controller != null && !this.controller.isPriceBelowLimit(null, targetLoader)) {
                    AdLoadHelper.showWithFallback(targetLoader, selectedLoader, nextLoader);
                }
            }

            // On that condition a fresh loader is created from the target with this chain's
            // context, controller, requester, slotId and listener, attached here and shown.
            // Otherwise only the exposure of the target is reported.
            if (this.controller != null && !this.controller.isPriceBelowLimit(null, targetLoader)) {
                AdLoader createdLoader = targetLoader.createLoader(this.context, this.getController(), this.requester, this.slotId, this.listener);
                createdLoader.attachTo(this);
                createdLoader.show(activity, layoutResId);
            } else {
                this.reportExpose(targetLoader);
            }
        } else {
            // No loader could be found or selected. The code is 509 if the controller reports
            // readiness for slotId, else 500.
            LogUtils.infoAndSave(this.logTag, this.description + StringDecoder.decode(new byte[]{}, new byte[]{}), this.saveToFile);
            this.filled = false;
            int errorCode;
            String statusString;
            if (this.getController().isReadyFor(this.slotId)) {
                errorCode = 509;
                statusString = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                statusString = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            this.sendMessage(new ResultEntry(errorCode, statusString));
        }

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1714467462866L) {
            System.out.println((l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Moves loaders between chains and the channel, with newLoader taking the place of oldLoader.
     * newLoader must be non-null because it is dereferenced without a check.
     */
    @Override
    public void chainLoaders(AdLoader newLoader, AdLoader oldLoader) {
        long timeMillis = System.currentTimeMillis();
        // oldLoader is detached from whatever chain holds it, and goes back onto the channel only
        // if it was never shown.
        if (oldLoader != null) {
            if (oldLoader.getChain() != null) {
                this.log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                oldLoader.getChain().detach(oldLoader);
            }

            if (!oldLoader.isShown()) {
                this.putLoader(this.channel, oldLoader);
            }
        }

        // A shown newLoader is left where it is. Otherwise it is detached, put on the channel and
        // pushed onto this chain.
        if (!newLoader.isShown()) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.detach(newLoader);
            this.putLoader(this.channel, newLoader);
            this.pushLoader(newLoader);
        }

        // As in the other methods, the elapsed time is printed only past the fixed threshold.
        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1714467462866L) {
            System.out.println((l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}

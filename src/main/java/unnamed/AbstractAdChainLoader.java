/*
 * Runs one slot of an ad waterfall. Loaders report results through onLoaderStart or
 * doLoad(AdLoader) into handleLoadedAd, which pools successful loaders, keeps the best held-back
 * candidate in currentLoader, and either announces a winner with notifyLoaderReady or hands
 * control on through onReset. onReset starts the next slot via next.onPause(); on the last slot it
 * calls dispatchLoad, which answers the listener. Once observers are registered, most decisions go
 * out as AdSlot2 events to them instead of to the listener or the ad source. onPause posts a
 * delayed doLoad on the main-thread handler as a timeout, and every branch that picks a winner, or
 * destroy, cancels it. The fields filled, reportEnabled, usingFallback and the selector count are
 * shared by all these paths, so the order in which they are set matters.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AbstractAdChainLoader extends WaterfallSlot {

    public volatile boolean running = false;
    /**
     * Handler on the main looper that carries the delayed doLoad timeout;
     * removeCallbacksAndMessages(null) clears every callback posted through this handler, not only
     * the timeout.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Head and selected loaders, filled by buildChain and reset to firstLoader by onPause;
     * getLoaderState may hand out a downstream slot's instance instead of this one.
     */
    public final AdChainState loaderState = new AdChainState();
    /**
     * Best successful loader held back while it could not preempt; it is replaced only by a
     * strictly higher eCPM or by the count-change branch, and tryReplace can still promote it
     * after a later failure.
     */
    public AdLoader currentLoader;
    /**
     * Created on the first addObserver; while it is null or empty, hasObservers is false and
     * results go to the listener and the ad source directly.
     */
    public ObserverRegistry adObservers;
    /**
     * Set once this slot has answered, either after dispatchLoad in onReset or after a preempting
     * winner; afterwards dispatchLoad stays silent and handleLoadedAd stops preempting.
     */
    public boolean usingFallback;
    /**
     * -1 means no price is known; onPause stores the price of the tail loader, and onReset
     * publishes it only when it is zero or more.
     */
    public double lastEcpm = -1.0;

    public AbstractAdChainLoader(ItemConfig itemConfig) {
        super(itemConfig);
    }

    /**
     * True when the selector count lies in 1..type. With type 3, a count of 2 gives true, while 0
     * or 4 give false; onPause then skips posting the timeout.
     */
    private boolean isWithinLimit() {
        long __cipherStart = System.currentTimeMillis();
        boolean withinLimit = selector.getCount() > 0 && selector.getCount() <= type;
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return withinLimit;
    }

    /**
     * True when the count is positive and not equal to type. With type 3, a count of 2 gives true
     * and a count of 3 gives false; a count of 0 is never a change.
     */
    public boolean hasCountChanged() {
        long __cipherStart = System.currentTimeMillis();
        boolean changed = selector.getCount() > 0 && selector.getCount() != type;
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return changed;
    }

    /**
     * Timeout body posted by postLoadDelayed. From here on, reportEnabled routes later successes
     * into addLoadedLoader. It tries to find any ready loader, announces it, and then asks for
     * more through onNoFill.
     */
    private void doLoad() {
        long __cipherStart = System.currentTimeMillis();
        // Clearing filled before the search means the final check below falls through to onReset
        // unless a candidate is actually found.
        reportEnabled = true;
        filled = false;
        AdLoader candidate = findLoader(channel, 0);
        AdLoader bestEntry = adSource.getCurrentLoader();
        // The source's current loader overrides this slot's pooled candidate only when its slotId
        // matches this slot.
        if (bestEntry != null && bestEntry.getSlotId().equals(slotId)) {
            LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
            candidate = bestEntry;
        }
        if (candidate != null) {
            LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + candidate.getName(), cacheEnabled);
            pushLoader(candidate);
            filled = true;
            notifyLoaderReady(candidate);
            LogUtils.debug(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // onNoFill runs even after a fill so that the source can request another ad for this
            // slot.
            onNoFill();
        } else {
            LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
            // Only the last slot scans the whole strategy chain for a loaded entry; an earlier
            // slot with nothing pooled just reaches onReset below with filled still false.
            if (next == null) {
                // 在各级广告位中查找可用的缓存加载器
                WaterfallSlot slot = getAdSource().getAdStrategy();
                while (slot != null) {
                    if (slot.loaderList.size() > 0) {
                        // The first slot in chain order that has a loaded entry wins; later slots
                        // are not inspected once break runs.
                        AdLoader entry = findBestLoaded(slot.loaderList);
                        if (entry != null) {
                            LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + entry.getName(), cacheEnabled);
                            pushLoader(entry);
                            filled = true;
                            // This slot's own pending list is dropped once another slot's entry is
                            // taken, so it is not handed out twice.
                            loaderList.clear();
                            notifyLoaderReady(entry);
                            break;
                        }
                    }
                    slot = slot.getNext();
                }
                LogUtils.debug(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                onNoFill();
            }
        }
        // The hand-off also runs after a fill when the pool is short. For example, size 1 with
        // maxCount 2 still calls onReset.
        if (!filled || selector.getSize() < maxCount) {
            onReset();
        }
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After a candidate decision, continues loading only when the chain is valid and the pool
     * holds fewer than maxCount. The second and third branches just log that the pool is full or
     * that only one ad is wanted.
     */
    public void checkLimit(AdLoader loader) {
        long __cipherStart = System.currentTimeMillis();
        // The first branch wins. For example, size 1 with maxCount 3 calls onReset, while size 3
        // with maxCount 3 only logs.
        if (selector.getSize() < maxCount && isChainValid()) {
            LogUtils.infoBanner(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + selector.getSize() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + maxCount + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            onReset();
        } else if (isChainValid() && maxCount > 1 && selector.getSize() >= maxCount) {
            LogUtils.infoBanner(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + selector.getSize() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + maxCount + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && maxCount <= 1) {
            LogUtils.info(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by notifyLoaderReady. When a source exists, it writes details of
     * the best loader into the source log, then calls onAdLoaded on the listener.
     */
    private void notifyLoadedAsync() {
        long __cipherStart = System.currentTimeMillis();
        if (adSource != null) {
            AdLoader loader = findBestLoader();
            if (loader != null) {
                adSource.appendLog(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdConfig().getName());
                adSource.appendLog(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + type);
                adSource.appendLog(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getEcpm());
                adSource.appendLog(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adSource.isFallbackEnabled());
                adSource.appendLog(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName());
            }
        }
        // The best loader is looked up again here, only for its name, which stays empty when there
        // is none.
        AdLoader loader = findBestLoader();
        String name = "";
        if (loader != null) {
            name = loader.getName();
        }
        LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + name + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
        // The listener is read once into a local so that the null check and the call use the same
        // reference.
        AdListener2 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by dispatchLoad with the entry that dispatchLoad already found, so the callback
     * reports that loader rather than a fresh lookup.
     */
    private void notifyLoaded(AdLoader loader) {
        long __cipherStart = System.currentTimeMillis();
        LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
        AdListener2 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path posted by dispatchLoad when no loader is available: it logs to the source if
     * present, then calls onAdFailed on the listener.
     */
    private void notifyFailedAsync() {
        long __cipherStart = System.currentTimeMillis();
        AdBlocker adSource = this.adSource;
        if (adSource != null) {
            adSource.appendLog(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
        AdListener2 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdFailed(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReset() {
        long __cipherStart = System.currentTimeMillis();
        if (hasObservers() && lastEcpm >= 0) {
            AdSlot2 event = new AdSlot2(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            event.price = lastEcpm;
            adObservers.notifyObservers(event);
        }
        if (next != null) {
            LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
            // The shared log buffer is emptied before the next slot starts, so that slot's onPause
            // writes into a fresh buffer.
            log.setLength(0);
            next.onPause();
        } else {
            LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
            dispatchLoad();
            // Set only after dispatchLoad, because dispatchLoad answers only while usingFallback
            // is false; swapping the two lines would suppress the answer.
            usingFallback = true;
        }
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void resetState() {
        long __cipherStart = System.currentTimeMillis();
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addObserver(Observer obs) {
        long __cipherStart = System.currentTimeMillis();
        if (adObservers == null) {
            adObservers = new ObserverRegistry();
        }
        adObservers.addObserver(obs);
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds the head of the active part of the chain and picks the loader to track next. Nothing
     * here clears head, so a head from an earlier call carries into the loop.
     */
    public void buildChain() {
        long __cipherStart = System.currentTimeMillis();
        // 沿活跃的加载器链确定头节点
        AdLoader current = firstLoader;
        // The walk stops at the first inactive loader, so loaders after it are never considered.
        while (current != null && current.active) {
            if (loaderState.head != null) {
                // A later loader takes over as head when the current head has not succeeded and
                // the later one is not skipped. For example, with A (not yet successful), B (not
                // skipped) and C (inactive), the head ends on B.
                if (!loaderState.head.success && !current.isSkipped()) {
                    loaderState.head = current;
                }
            } else {
                loaderState.head = current;
            }
            current = current.getNext();
        }
        // 选定加载器：优先当前加载器，其次头节点的下一个，最后下级广告位的首个加载器
        if (loaderState.head != null) {
            if (currentLoader != null) {
                loaderState.selected = currentLoader;
            } else {
                AdLoader candidate = loaderState.head.getNext();
                if (candidate != null) {
                    loaderState.selected = candidate;
                } else if (next != null) {
                    AdLoader downstreamHead = next.firstLoader;
                    if (downstreamHead != null) {
                        loaderState.selected = downstreamHead;
                    }
                }
            }
        }
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdChainState getTracker() {
        long __cipherStart = System.currentTimeMillis();
        AdChainState result = getLoaderState();
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Recurses down consecutive AbstractAdChainLoader links and returns the deepest slot's state
     * whose head is set, or this slot's own state. In a chain A→B→C where only B has a head, C
     * returns its empty state, B returns its own, and A returns B's.
     */
    public AdChainState getLoaderState() {
        long __cipherStart = System.currentTimeMillis();
        if (next != null && next instanceof AbstractAdChainLoader) {
            AdChainState nested = ((AbstractAdChainLoader) next).getLoaderState();
            if (nested.head != null) {
                long __cipherEnd = System.currentTimeMillis();
                if (__cipherEnd - __cipherStart > 1714467462852L) {
                    System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return nested;
            }
        }
        AdChainState result = loaderState;
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Schedules the parameterless doLoad after expireTime milliseconds on the main thread. Each
     * call adds another posting, and only removeCallbacksAndMessages(null) drops them.
     */
    public void postLoadDelayed() {
        long __cipherStart = System.currentTimeMillis();
        mainHandler.postDelayed(this::doLoad, expireTime);
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live shared buffer, so callers see later appends and the clearing done in
     * onReset.
     */
    public StringBuffer getLogBuffer() {
        long __cipherStart = System.currentTimeMillis();
        StringBuffer buffer = log;
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }

    @Override
    public void onPause() {
        long __cipherStart = System.currentTimeMillis();
        // The pending list is cleared first, so entries from an earlier round cannot be picked up
        // by doLoad's scan.
        loaderList.clear();
        if (isBidding()) {
            onReset();
        } else {
            AdLoader loader = firstLoader;
            while (loader != null) {
                LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getIndex() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdConfig().getName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
                log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(getType()).append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                loader.stop();
                // The request count for this slot rises by one for each loader walked, so a chain
                // of three adds three.
                getAdSource().increaseRequestCount(slotId);
                // This local shadows the field next, so here it means the loader's successor, not
                // the next slot.
                AdLoader next = loader.getNext();
                if (next == null) {
                    // Only the tail loader's price is kept. With prices 5, 3 and 1 along the
                    // chain, lastEcpm becomes 1.
                    lastEcpm = loader.getPrice();
                }
                loader = next;
            }
            if (isWithinLimit()) {
                LogUtils.debug(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                postLoadDelayed();
            }
            // The tracked selection starts again at the first loader for the new round.
            loaderState.selected = firstLoader;
        }
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNoFill() {
        long __cipherStart = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlot2 event = new AdSlot2(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            adObservers.notifyObservers(event);
            long __cipherEnd = System.currentTimeMillis();
            if (__cipherEnd - __cipherStart > 1714467462852L) {
                System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Branch order matters: an idle slot that has a next slot requests nothing, even if later
        // conditions hold. The first two branches request only on the last slot, while the later
        // ones request for any slot.
        if (isIdle()) {
            if (next == null) {
                getAdSource().loadAd(slotId);
            }
        } else if (isChainValid() && !filled) {
            if (next == null) {
                getAdSource().loadAd(slotId);
            }
        } else if (reportEnabled && findBestLoader() != null) {
            getAdSource().loadAd(slotId);
        } else if (reportEnabled && next == null) {
            getAdSource().loadAd(slotId);
        } else if (isChainValid()) {
            getAdSource().loadAd(slotId);
        }
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        long __cipherStart = System.currentTimeMillis();
        LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getIndex() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getPrice(), cacheEnabled);
        log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(loader.getLoaderType()).append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                .append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(loader.getName()).append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(loader.getEcpm())
                .append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        // After the timeout, reportEnabled is true and the follow-up is skipped, because
        // handleLoadedAd has already pooled the loader.
        if (!reportEnabled) {
            if (firstLoader == null) {
                if (hasObservers()) {
                    AdSlot2 event = new AdSlot2(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    adObservers.notifyObservers(event);
                }
            } else {
                onNoFill();
            }
        }
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(AdLoader loader) {
        long __cipherStart = System.currentTimeMillis();
        LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getIndex() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
        log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(loader.getLoaderType()).append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                .append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(loader.getName()).append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(loader.getEcpm())
                .append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        if (!reportEnabled) {
            if (firstLoader == null) {
                if (hasObservers()) {
                    AdSlot2 event = new AdSlot2(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    adObservers.notifyObservers(event);
                }
            } else {
                onNoFill();
            }
        }
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pools a successful loader that arrives after the timeout: it is moved into the channel pool,
     * appended, marked ready and added to loaderList. A null loader is only logged. checkAndRefill
     * runs in both cases.
     */
    public void addLoadedLoader(AdLoader loader) {
        long __cipherStart = System.currentTimeMillis();
        if (loader != null) {
            LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getIndex() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName(), cacheEnabled);
            log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // Detach followed by putLoader is the same pair used everywhere a loader is pooled in
            // this class.
            detach(loader);
            putLoader(channel, loader);
            log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            appendLoader(loader);
            ready = true;
            loaderList.add(loader);
            // The source is asked to dispatch for the channel only when price information is
            // present.
            if (hasPriceInfo()) {
                adSource.dispatchAdRequest(channel);
            }
        } else {
            LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
        }
        checkAndRefill();
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides what a reported loader result means. Bidding slots only pool successful, unblocked
     * loaders. Otherwise successes are pooled after the timeout, or before it become a
     * count-driven pick, a held candidate or a preempting winner. Failures before the timeout go
     * to tryReplace.
     */
    public void handleLoadedAd(AdLoader loader) {
        long __cipherStart = System.currentTimeMillis();
        if (isBidding()) {
            LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
            // In bidding mode, nothing is announced and buildChain is not run, so loaderState is
            // left untouched.
            if (loader.success && !loader.isBlocked()) {
                detach(loader);
                putLoader(channel, loader);
                if (hasPriceInfo()) {
                    adSource.dispatchAdRequest(channel);
                }
            }
            long __cipherEnd = System.currentTimeMillis();
            if (__cipherEnd - __cipherStart > 1714467462852L) {
                System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The chain is rebuilt before the decision so that currentLoader and head reflect this
        // result.
        buildChain();
        log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        log.append(loader.getName());
        log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        log.append(loader.getEcpm());
        log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        if (loader.success) {
            clearPrice(loader);
            // The count rises before hasCountChanged is checked. On the first success, type 1
            // gives count 1, no change, and the next branches run; type 2 gives a change.
            selector.increment();
            if (reportEnabled) {
                addLoadedLoader(loader);
                long __cipherEnd = System.currentTimeMillis();
                if (__cipherEnd - __cipherStart > 1714467462852L) {
                    System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (hasCountChanged()) {
                LogUtils.info(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + maxCount + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + selector.getSize());
                // The count-change branch cancels the timeout and makes this loader current
                // without notifying anyone or setting usingFallback.
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                detach(loader);
                putLoader(channel, loader);
                pushLoader(loader);
                currentLoader = loader;
                if (hasPriceInfo()) {
                    adSource.dispatchAdRequest(channel);
                }
            } else if (usingFallback || !canPreempt(loader)) {
                // Keeps the higher-eCPM candidate. With current 2.0, a candidate of 3.5 replaces
                // it and 1.0 does not; equal values keep the existing one.
                if (currentLoader == null || isHigherEcpm(currentLoader, loader)) {
                    currentLoader = loader;
                }
                LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getIndex() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName(), cacheEnabled);
                log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                detach(loader);
                putLoader(channel, loader);
            } else {
                // Preempting winner: the timeout is cancelled before the announcement, so the
                // parameterless doLoad cannot announce a second time.
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                detach(loader);
                putLoader(channel, loader);
                pushLoader(loader);
                LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getIndex() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName(), cacheEnabled);
                currentLoader = loader;
                notifyLoaderReady(loader);
                usingFallback = true;
                // The selector limit is set to type only after the winner is announced and
                // usingFallback is set.
                selector.setLimit(type);
            }
            // Reached by all three pre-timeout branches, so the pool size is checked after every
            // successful result.
            checkLimit(loader);
            long __cipherEnd = System.currentTimeMillis();
            if (__cipherEnd - __cipherStart > 1714467462852L) {
                System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getIndex() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName(), cacheEnabled);
        LogUtils.info(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + maxCount + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + selector.getSize());
        // A failure after the timeout only logs; the timeout path owns the rest.
        if (reportEnabled) {
            LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
            long __cipherEnd = System.currentTimeMillis();
            if (__cipherEnd - __cipherStart > 1714467462852L) {
                System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tryReplace(loader);
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void finishLoad() {
        long __cipherStart = System.currentTimeMillis();
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Last-slot answer. With observers, it publishes an event. Otherwise, if this slot has not
     * answered yet, it fills from the best loader and reports success or failure on the main
     * thread.
     */
    public void dispatchLoad() {
        long __cipherStart = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlot2 event = new AdSlot2(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            adObservers.notifyObservers(event);
        } else if (!usingFallback) { // a slot that has answered its listener (usingFallback) doesn't answer again
            // tryFill(null) may set filled, but a found best loader also sets it below.
            if (tryFill(null)) {
                filled = true;
            }
            AdLoader entry = findBestLoader();
            if (entry != null) {
                loading = true;
                filled = true;
                LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
                // The found entry is captured by the lambda, so notifyLoaded reports that loader
                // even if the pool changes before the post runs.
                HandlerUtils.runOnMainThread(() -> notifyLoaded(entry));
            } else {
                LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
                HandlerUtils.runOnMainThread(this::notifyFailedAsync);
            }
            AdBlocker adSource = this.adSource;
            if (adSource != null) {
                // The source dispatch runs whether or not a loader was found.
                adSource.dispatchAdRequest(channel);
            }
        }
        finishLoad();
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Announces a ready loader. Observers receive an event that carries this slot; otherwise the
     * best loader is cancelled, passed to tryFill, and success is posted to the main thread.
     */
    public void notifyLoaderReady(AdLoader loader) {
        long __cipherStart = System.currentTimeMillis();
        if (hasObservers()) {
            if (maxCount > 1) {
                LogUtils.debug(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + maxCount + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + selector.getSize());
            }
            AdSlot2 event = new AdSlot2(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            event.slotStrategy = this;
            adObservers.notifyObservers(event);
        } else {
            // findBestLoader is called here before the cancel, and again inside notifyLoadedAsync
            // when the post runs.
            AdLoader loser = findBestLoader();
            if (loser != null) {
                loser.cancel();
            }
            tryFill(loser);
            LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
            HandlerUtils.runOnMainThread(this::notifyLoadedAsync);
            AdBlocker adSource = this.adSource;
            if (adSource != null) {
                adSource.dispatchAdRequest(channel);
            }
        }
        finishLoad();
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after a failure before the timeout. A held candidate that may now preempt is
     * announced as the winner. With no candidate on an idle slot, the slot is cleared and hands
     * over through onReset unless the timeout has already fired.
     */
    public void tryReplace(AdLoader field) {
        long __cipherStart = System.currentTimeMillis();
        // Skipped once usingFallback is set, so a slot that has already answered never announces a
        // second winner here.
        if (currentLoader != null && !usingFallback && canPreempt(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getIndex() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getName(), cacheEnabled);
            pushLoader(currentLoader);
            notifyLoaderReady(currentLoader);
            usingFallback = true;
            selector.setLimit(type);
            checkLimit(field);
            long __cipherEnd = System.currentTimeMillis();
            if (__cipherEnd - __cipherStart > 1714467462852L) {
                System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isIdle() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = false;
            resetState();
            // clearLoaders(true) runs after the timeout is cancelled and filled is cleared, so a
            // later doLoad cannot see the dropped loaders.
            clearLoaders(true);
            if (!reportEnabled) {
                LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), cacheEnabled);
                onReset();
            }
        }
        // Reached whenever no candidate is promoted.
        checkAndRefill();
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing registry and an empty registry both count as having no observers.
     */
    public boolean hasObservers() {
        long __cipherStart = System.currentTimeMillis();
        boolean result = adObservers != null && adObservers.countObservers() > 0;
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Strict comparison, so equal eCPM values never replace the current loader.
     */
    public boolean isHigherEcpm(AdLoader current, AdLoader candidate) {
        long __cipherStart = System.currentTimeMillis();
        boolean higher = current.getEcpm() < candidate.getEcpm();
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return higher;
    }

    @Override
    public AdLoader selectLoader(boolean field) {
        long __cipherStart = System.currentTimeMillis();
        AdLoader loader = findCachedLoader(field);
        if (loader != null) {
            long __cipherEnd = System.currentTimeMillis();
            if (__cipherEnd - __cipherStart > 1714467462852L) {
                System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        if (next != null) {
            AdLoader result = next.selectLoader(field);
            long __cipherEnd = System.currentTimeMillis();
            if (__cipherEnd - __cipherStart > 1714467462852L) {
                System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns a cached loader only while filled is set. A non-null firstLoader returns its
     * getCached result directly, even if that result is null.
     */
    public AdLoader findCachedLoader(boolean renew) {
        long __cipherStart = System.currentTimeMillis();
        if (filled) {
            if (firstLoader != null) {
                AdLoader active = firstLoader.getCached();
                long __cipherEnd = System.currentTimeMillis();
                if (__cipherEnd - __cipherStart > 1714467462852L) {
                    System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return active;
            }
            // Without renew, an empty chain gives null instead of polling the pool.
            if (!renew) {
                long __cipherEnd = System.currentTimeMillis();
                if (__cipherEnd - __cipherStart > 1714467462852L) {
                    System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Polls the pool, pushes the polled loader and recurses. The recursion ends when
            // firstLoader is set or the pool returns null.
            AdLoader candidate = pollLoader(false);
            if (candidate != null) {
                LogUtils.infoAndSave(logPrefix, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + candidate.getName(), cacheEnabled);
                filled = true;
                pushLoader(candidate);
                AdLoader result = findCachedLoader(renew);
                long __cipherEnd = System.currentTimeMillis();
                if (__cipherEnd - __cipherStart > 1714467462852L) {
                    System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void destroy() {
        long __cipherStart = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (adObservers != null) {
            adObservers.deleteObservers();
        }
        super.destroy();
        long __cipherEnd = System.currentTimeMillis();
        if (__cipherEnd - __cipherStart > 1714467462852L) {
            System.out.println((__cipherEnd - __cipherStart) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Only the first loader decides bidding mode, and a slot with no loaders is never bidding.
     */
    public boolean isBidding() { return firstLoader != null && firstLoader.isServerBidding(); }
}

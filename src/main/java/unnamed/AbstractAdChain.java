/*
 * Extends WaterfallSlot with a pluggable strategy, a fallback slot and copies of inherited config
 * values. Loading goes to the subclass's chainLoaders. Loader selection falls back to the delegate
 * slot when this one has nothing available.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;

/** A waterfall slot whose loading runs through a chain of loaders. */
public abstract class AbstractAdChain extends WaterfallSlot implements java.util.Observer {
    // The chain's header events are told apart by hidden keys; nothing in them is acted on.
    @Override
    public void update(java.util.Observable observable, Object event) {
    }

    public String description;
    public String prefix;
    public String suffix;
    public boolean saveToFile;
    public final String adUnit;
    public final int position;
    public final AdBlocker controller;
    public final Handler messageHandler = new Handler(Looper.getMainLooper());
    public WaterfallSlot delegate;
    public AdFlowCallback strategy;
    public boolean exhausted, started, delayedLoadStarted, active2, allowFallback, enabled;
    public String logName, adSourceId;
    public boolean loadRequested, loadFinished, chainFinished, forceLoad;

    public AbstractAdChain(ItemConfig config) {
        super(config);
        // Inherited config values are copied once here; later changes to the superclass fields do
        // not reach these copies.
        saveToFile = cacheEnabled;
        adUnit = adUnitId;
        position = type;
        controller = adSource;
        logName = logPrefix;
        adSourceId = sourcePlacementId;
    }

    public void setStrategy(AdFlowCallback strategy) {
        this.strategy = strategy;
    }

    /**
     * Subclasses link newLoader into the chain; doLoad always passes null for oldLoader.
     */
    public abstract void chainLoaders(AdLoader newLoader, AdLoader oldLoader);

    // The strategy drives this level: onPause starts it, onReset ends it (hands on to the next), onNoFill refills.
    @Override
    public void onPause() { if (strategy != null) strategy.start(); }

    @Override
    public void onReset() { if (strategy != null) strategy.cancelLoad(); }

    @Override
    public void onNoFill() { if (strategy != null) strategy.tick(); }

    /**
     * Starting a loader and loading it both end in chainLoaders(adLoader, null).
     */
    @Override
    public void onLoaderStart(AdLoader adLoader) { doLoad(adLoader); }

    @Override
    public void doLoad(AdLoader adLoader) { chainLoaders(adLoader, null); }

    @Override
    public AdLoader selectLoader(boolean renew) {
        // The delegate is asked, with renew passed on, only when nothing here is available. With
        // no delegate, the null result is returned.
        AdLoader l = getFirstAvailable();
        return l != null || delegate == null ? l : delegate.selectLoader(renew);
    }

    /**
     * Visits each loader in list order, from firstLoader along getNext until null.
     */
    public void runAsync() { for (AdLoader l = firstLoader; l != null; l = l.getNext()) startAsync(l); }

    public void loadInBackground() { for (AdLoader l = firstLoader; l != null; l = l.getNext()) loadAsync(l); }

    /**
     * allowFallback is only read here; it stays false unless a caller sets it.
     */
    public AdLoader findBestLoader2() { return pollLoader(allowFallback); }

    public boolean hasAvailableLoader() { return getFirstAvailable() != null; }

    public boolean hasPendingLoad() { return !isIdle(); }

    /**
     * Needs both the inherited ready flag and a non-empty slot.
     */
    public boolean isReadyToShow() { return ready && !isEmpty(); }

    public boolean isExhausted() { return exhausted; }

    public void setForceLoad(boolean force) { forceLoad = force; }

    /**
     * Prices go to applyBidPrices together with the slot meant to run next.
     */
    public void requestLatch(Map<String, Double> prices, WaterfallSlot nextSlot) { applyBidPrices(prices, nextSlot); }

    /**
     * Keeps the delegate used by selectLoader and the inherited next link the same. Calling
     * setNext alone leaves delegate, and so the selectLoader fallback, unchanged.
     */
    public void setNext2(WaterfallSlot slot) { delegate = slot; setNext(slot); }

    public WaterfallSlot getNext2() { return delegate; }
}

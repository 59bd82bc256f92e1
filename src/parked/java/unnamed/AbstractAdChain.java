package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A waterfall slot whose loading runs through a chain of loaders. */
public abstract class AbstractAdChain extends WaterfallSlot {
    public String logTag;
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

    public AbstractAdChain(ItemConfig config) {
        super(config);
        logTag = logPrefix;
        saveToFile = cacheEnabled;
        adUnit = adUnitId;
        position = type;
        controller = adSource;
    }

    public void setStrategy(AdFlowCallback strategy) {
        this.strategy = strategy;
    }
}

/*
 * Base class for one ad network's loader in a position's waterfall. It holds the config item, the
 * network's controller, the listener and the slot state, and many aliased fields and methods that
 * read or write the same few values. A load runs prepareLoad, which resets the outcome flags and
 * may first run the controller's load, then doLoad, startLoad and loadAd, which subclasses
 * override to make the SDK request. Results come back through the listener wrapped by toSlot; it
 * marks the state and passes the outcome to the waterfall slot when one is attached. Showing ends
 * in onShown, which renders native data into the slot's container, and loaders can be linked
 * through next and previous.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbstractAdChainLoader;
import unnamed.AdBlocker;
import unnamed.AdChainLoader;
import unnamed.AdConfig3;
import unnamed.AdFallbackChain;
import unnamed.AdHolder;
import unnamed.AdListener;
import unnamed.AdListener2;
import unnamed.AdPositionConfig;
import unnamed.AdSlotState;
import unnamed.AdSourceConfig;
import unnamed.AdViewFactory;
import unnamed.AdViewHolder;
import unnamed.AppBootstrap;
import unnamed.BaseNativeAd;
import unnamed.NativeAdView5;
import unnamed.BaseAdController;
import unnamed.CompositeAdListener;
import unnamed.TextViewHolder;
import unnamed.ValueHolder2;
import unnamed.ViewListener;
import unnamed.WaterfallSlot;

public abstract class AdLoader {
    protected Context context;
    protected Application application, appContext;
    protected BaseAdController controller;
    protected PositionConfigBean.PositionConfigItem configItem;
    /**
     * Four names for one listener: the constructor and rebuild set all four to the same toSlot
     * wrapper, so reading any of them gives the same object.
     */
    protected AdListener2 adListener, listener, adLoader, eventListener;
    /**
     * The constructor sets all four to the given slot state; rebuild updates slotState,
     * adSlotState and adCallback but leaves adConfig at the old one.
     */
    protected AdSlotState slotState, adSlotState, adConfig, adCallback;
    protected ContextWrapper contextWrapper;
    /**
     * The constructor sets the five tag names to the given tag, and codeId through adSourceId to
     * the config item's ad id; positionId is set only through setPositionId and rebuild.
     */
    public String logTag, LOG_TAG, adTag, tag, tagName, loaderName, codeId, slotId, placementId, posId, positionId, adId, sourceId, adSlotId, adSourceId, appId, adName;
    protected String errorMessage, key, positionKey, adMarkup, appSid, adDetail, errorHint, customData, bidParams, primeRit, adType, bidToken;
    public AdPositionConfig positionConfig, reportSession;
    protected AdHolder adWrapper, nativeAd, adContainer, adPresenter, adHolder, callback;
    /**
     * adState holds the load state numbers listed above markLoading; state is written only by
     * setPhase.
     */
    protected int sourceType, rewardFlag, muteMode, soundMode, videoFlag, displayMode, state, adState, adloadSeq, showType;
    public int waterfallRank, index, cacheMinutes, shareCount;
    public boolean loaded, started, loadSuccess, loadSucceeded, success, consumed, active, finished, exhausted, priceResolved, shown, closed,
            clicked, failed, destroyed, bidWon, fromCache, cached, selected, showLimited;
    protected boolean isFinished, debugMode, fetching, adLoaded, adReady;
    protected long loadedTime, cacheTimestamp, timeoutMs;
    protected Object owner;
    protected WaterfallSlot slot;
    protected AdBlocker loadController;
    protected ValueHolder2 requestListener;
    public boolean loadFinished;
    public int level;
    /**
     * ecpm starts as the config item's third-party ecpm; a null price means getPrice falls back to
     * the ecpm.
     */
    protected Double ecpm, price;
    /**
     * Links into a loader chain; getCached walks the next links.
     */
    private AdLoader next, previous;
    /**
     * Set by prepareLoad and read only by hasTimedOut.
     */
    private long loadStartTime;

    public AdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem,
                    AdListener2 listener, AdSlotState slotState, String tag) {
        this.context = context;
        // With a null context the application fields stay null as well.
        this.application = this.appContext = context == null ? null : (Application) context.getApplicationContext();
        this.controller = controller;
        this.configItem = configItem;
        // The caller's listener is wrapped, so load outcomes go to the waterfall slot rather than
        // straight to the caller.
        this.adListener = this.listener = toSlot(listener);
        this.slotState = this.adSlotState = this.adConfig = slotState;
        this.logTag = this.LOG_TAG = this.adTag = this.tag = this.tagName = tag;
        this.adLoader = this.eventListener = this.listener;
        this.adCallback = slotState;
        this.contextWrapper = application;
        this.loaderName = getClass().getSimpleName();
        // A fresh report config that setConfig later replaces with one built from the position
        // bean.
        this.positionConfig = this.reportSession = new AdPositionConfig();
        // Without a config item, the ids and ecpm stay null, and getEcpm then reads 0.
        if (configItem != null) {
            codeId = slotId = placementId = posId = adId = sourceId = adSlotId = adSourceId = key = positionKey = configItem.getAdId();
            ecpm = configItem.getThirdEcpm();
        }
    }

    // The adapters report to their listener: the outcome of a load goes to the waterfall slot the loader is in (which
    // tells the position's listener once it has picked a loader); the other events go on to that listener.
    private AdListener2 toSlot(AdListener2 listener) {
        return listener == null ? null : new CompositeAdListener(listener, null) {
            @Override
            public void onAdLoaded() {
                // The flags are set before the slot is told, so the loader already shows its
                // outcome when the slot receives it.
                markLoaded();
                // With no slot attached, the event goes to the composite's own handling instead.
                if (slot != null) slot.doLoad(AdLoader.this); else super.onAdLoaded();
            }

            @Override
            public void onAdFailed(String msg) {
                markLoadFailed();
                if (slot != null) slot.doLoad(AdLoader.this); else super.onAdFailed(msg);
            }
        };
    }

    // the adapter's own load (the SDK request); adapters that load in loadAd override it
    public void loadAd() {
        prepareReport();
    }

    /**
     * Does nothing here; the showType overloads of showAd end in this call.
     */
    public void showAd(Activity activity) {
    }

    public void destroy() {
    }

    /**
     * True after markLoaded; prepareLoad, resetState and markLoadFailed clear it again.
     */
    public boolean isReady() {
        return loaded;
    }

    public BaseAdController getController() {
        return controller;
    }

    public BaseAdController getAdController() {
        return controller;
    }

    public PositionConfigBean.PositionConfigItem getConfigItem() {
        return configItem;
    }

    public AdSlotState getSlotState() {
        return slotState;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getAdId() {
        return adId;
    }

    /**
     * With a config item this returns the platform name, not adName; adName is used only when
     * there is no item.
     */
    public String getAdName() {
        return configItem == null ? adName : configItem.getAdPlatform();
    }

    public String getAdPlatform() {
        return configItem == null ? null : configItem.getAdPlatform();
    }

    public String getSourceName() {
        return getAdPlatform();
    }

    /**
     * Builds a new object on every call; its placement is positionId, so it is null until
     * setPositionId has run, and the base source type is null.
     */
    public AdSourceConfig getSourceConfig() {
        AdSourceConfig c = new AdSourceConfig();
        c.setSourceType(getAdSourceType());
        c.setSourceName(getAdPlatform());
        c.setSlotId(adId);
        c.setPlacementId(positionId);
        return c;
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    public String getName() {
        return getLoaderName();
    }

    public int getAdType() {
        return configItem == null ? 0 : configItem.getAdType();
    }

    public int getAdStyle() {
        return configItem == null ? 0 : configItem.getAdStyle();
    }

    public int getPriority() {
        return configItem == null ? 0 : configItem.getPriorityS();
    }

    /**
     * Returns level, which only setPriority writes; getPriority reads the config item's priority
     * instead.
     */
    public int getWeight() {
        return level;
    }

    public double getEcpm() {
        return ecpm == null ? 0 : ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    public double getPrice() {
        // The bid price once set, else the ecpm: with price null and ecpm 2.5 it returns 2.5.
        return price == null ? getEcpm() : price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrevious() {
        return previous;
    }

    public void setPrevious(AdLoader previous) {
        this.previous = previous;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void notifyLoadFailed() {
        notifyLoadFailed(errorMessage);
    }

    /**
     * Apart from loadFinished, the flags are changed only through the listener: the toSlot
     * wrapper's onAdFailed runs markLoadFailed and then hands over to the slot. With a null
     * listener the failure is only recorded.
     */
    public void notifyLoadFailed(String msg) {
        setErrorMessage(msg);
        loadFinished = true;
        if (listener != null) {
            listener.onAdFailed(msg);
        }
    }

    public void reportError() {
        notifyLoadFailed();
    }

    public void reportError(String msg) {
        notifyLoadFailed(msg);
    }

    // load flow: prepareLoad (starts the network's source first when it hasn't started) -> doLoad (bidding or not) ->
    // startLoad -> loadAd; the subclasses answer through listener
    public void prepareLoad() {
        // Clears the previous outcome and sets state 1, so isLoading is true and an earlier result
        // isn't read as this load's.
        adState = 1; failed = loaded = loadSuccess = loadSucceeded = success = finished = isFinished = false; active = true;
        loadStartTime = System.currentTimeMillis();
        // With no controller, or one that reports paused, the load starts at once; otherwise the
        // controller's load runs first, and its failure message goes to notifyLoadFailed in place
        // of the load.
        if (controller == null || controller.isPaused()) doLoad();
        else controller.load(AppBootstrap.getAppContext(), AppBootstrap.getConfig(), (ok, msg) -> { if (ok) doLoad(); else notifyLoadFailed(msg); });
    }
    public void doLoad() { startLoad(); }
    public void startLoad() { loadAd(); }
    public void loadNormally() { startLoad(); }
    /**
     * A retry goes through the full prepareLoad, so the flags are reset again.
     */
    public void retryLoad() { prepareLoad(); }
    /**
     * Clears the outcome, show, close and consumed flags and the message; ids, price, chain links
     * and cache timestamp stay.
     */
    public void resetState() { adState = 0; failed = loaded = loadSuccess = loadSucceeded = success = finished = isFinished = shown = closed = consumed = false; errorMessage = null; }
    public void reset() { resetState(); }
    public void clearState() { resetState(); }
    public void prepareState() { markLoadFailed(); }
    public void refreshState() { onShown(); }
    // load states: 1 loading, 0 loaded (what the cache reads as ready), 2 failed, 6 shown
    public void markLoading() { adState = 1; active = true; }
    /**
     * Records loadedTime, which getLoadTime, getLoadedTime and getSerial return.
     */
    public void markLoaded() { adState = 0; loaded = loadSuccess = loadSucceeded = success = adLoaded = adReady = true; failed = active = false; finished = isFinished = true; loadedTime = System.currentTimeMillis(); }
    /**
     * Also sets exhausted and loadFinished, but unlike notifyLoadFailed it never tells the
     * listener.
     */
    public void markLoadFailed() { adState = 2; failed = true; loaded = loadSuccess = loadSucceeded = success = active = false; finished = isFinished = exhausted = loadFinished = true; }
    public void markFailed() { markLoadFailed(); }
    public void handleLoadFailure() { markLoadFailed(); }
    public void finish() { markLoadFailed(); }
    public void finishAd() { markLoadFailed(); }
    /**
     * Marks the failure and then notifies; the listener wrapper marks it again before passing it
     * to the slot.
     */
    public void finishLoad() { markLoadFailed(); notifyLoadFailed(); }
    public void finishBidding() { priceResolved = true; }
    public void markConsumed() { consumed = true; }
    /**
     * The timestamp starts the expiry clock that isExpired measures.
     */
    public void markCached() { cached = true; cacheTimestamp = System.currentTimeMillis(); }
    public void onCached() { markCached(); }
    public void prepareForCache() { markCached(); }
    public void invalidate() { markLoadFailed(); }
    /**
     * Only clears active; adState and the other flags stay as they are.
     */
    public void cancel() { active = false; }
    // a waterfall slot starts each of its loaders with stop()
    public void stop() { prepareLoad(); }
    /**
     * Runs the subclass's destroy before setting the flag.
     */
    public void release() { destroy(); destroyed = true; }
    public void clearAd() { adWrapper = null; }
    public void closeAd() { closed = true; }
    public void reportClose() { closeAd(); }
    public void logDebugInfo(String method) { unnamed.LogUtils.debug(tag, method); }
    public void resume() { }
    public void fillAdInfo() { }
    public void fireTrackingUrls() { }
    public void prepareReport() { }
    public void onActivityChanged(Activity activity) { }
    /**
     * Notifies the activity hook first, then shows into the slot's container.
     */
    public void bindActivity(Activity activity) { onActivityChanged(activity); onShown(); }
    public void afterBindActivity() { onShown(); }
    // failures: set*/record* keep the message, the others tell the listener
    public void setError(String msg) { setErrorMessage(msg); }
    public void setMessage(String msg) { setErrorMessage(msg); }
    public void setFailMessage(String msg) { setErrorMessage(msg); }
    public void setLoadFailMessage(String msg) { setErrorMessage(msg); }
    public void setLoadError(String msg) { setErrorMessage(msg); }
    public void setShowError(String msg) { setErrorMessage(msg); }
    public void setPlayError(String msg) { setErrorMessage(msg); }
    public void setStatusMessage(String msg) { setErrorMessage(msg); }
    public void recordError(String msg) { setErrorMessage(msg); }
    public void recordFailure(String msg) { setErrorMessage(msg); }
    public void recordLoadFailure(String msg) { setErrorMessage(msg); }
    public void dispatchFailure() { notifyLoadFailed(); }
    public void notifyFailure() { notifyLoadFailed(); }
    public void notifyFailed() { notifyLoadFailed(); }
    public void notifyStatus() { notifyLoadFailed(); }
    public void notifyStatusChanged() { notifyLoadFailed(); }
    public void reportFailure() { notifyLoadFailed(); }
    public void onLoadFailed() { notifyLoadFailed(); }
    public void onNoAd() { notifyLoadFailed(); }
    public void onNoResult() { notifyLoadFailed(); }
    public void fallbackToNext() { notifyLoadFailed(); }
    public void notifyFailure(String msg) { notifyLoadFailed(msg); }
    public void reportFailure(String msg) { notifyLoadFailed(msg); }
    /**
     * Code and message are joined with no separator: 3 and "timeout" give "3timeout".
     */
    public void reportFailure(int code, String msg) { notifyLoadFailed(code + msg); }
    public void onFailure(String msg) { notifyLoadFailed(msg); }
    public void onLoadFailed(String msg) { notifyLoadFailed(msg); }
    public void handleError(String msg) { notifyLoadFailed(msg); }
    public void handleLoadError(String msg) { notifyLoadFailed(msg); }
    public void logError(String msg) { notifyLoadFailed(msg); }
    /**
     * Reports a load failure with the given text as its message.
     */
    public void sendUrl(String msg) { notifyLoadFailed(msg); }
    public String getBiddingFailReason() { return errorMessage; }
    // show flow
    // the native show (FeedAdLoader shows through it from showAd(Activity))
    public void showAd() { performShow(); }
    /**
     * Only BaseNativeAd data is bound; the holder is returned as given, null when it is null.
     */
    public NativeAdView5 showAd(AdViewHolder holder) {
        AdHolder ad = getNativeAdData();
        if (holder != null && ad instanceof BaseNativeAd) holder.setNativeDate((BaseNativeAd<?>) ad);
        return holder;
    }
    public AdHolder getNativeAdData() {
        // Returns the first non-null holder in this fixed order, so adWrapper wins when several
        // are set; clearAd clears only adWrapper, so a later field can still be returned after it.
        for (AdHolder h : new AdHolder[]{adWrapper, nativeAd, adContainer, adPresenter, adHolder, callback}) if (h != null) return h;
        return null;
    }
    /**
     * The shown flag is set before the show call runs.
     */
    public void showAd(Activity activity, int showType) { this.showType = showType; shown = true; showAd(activity); }
    public void showAd(Activity activity, int showType, boolean fromCache) { this.fromCache = fromCache; showAd(activity, showType); }
    public void show(Activity activity, int showType) { showAd(activity, showType); }
    /**
     * The replacement shows with this loader's showType and no activity.
     */
    public void showReplaceAd(AdLoader replace) { if (replace != null) replace.showAd(null, showType); }
    public void loadReplaceAd(AdLoader replace) { if (replace != null) replace.prepareLoad(); }
    // the native adapters show through these: the ad's view (the slot's own renderer, else its style's) goes into the
    // slot's container, through the adapters' view hooks, and is bound to the ad
    protected void onShown() {
        AdHolder ad = getNativeAdData();
        // With no slot state there is no container, so the view step is skipped, but the loader is
        // still marked shown.
        ViewGroup container = slotState == null ? null : slotState.getContainer();
        if (ad instanceof BaseNativeAd && container != null) {
            BaseNativeAd<?> data = (BaseNativeAd<?>) ad;
            ViewListener render = slotState.getListener();
            // The slot's own renderer takes precedence over the style default; the view then
            // passes through buildAdView and wrapLoadRequest, both of which return it unchanged
            // here, so subclasses can replace it.
            AdConfig3 view = wrapLoadRequest(buildAdView(render != null ? render.onView(getAdStyle(), container.getContext(), container, data)
                    : AdViewFactory.createAdStyleViewDefault(getAdStyle(), container.getContext(), container, data)));
            container.addView(view.getRootView());
            view.setNativeDate(data);
        }
        // Runs even when there is no native data, and after it isValid is false, so the loader
        // isn't reused.
        shown = consumed = true; adState = 6;
    }
    public void display(Activity activity) { onShown(); }
    public void showAdInternal(Activity activity) { onShown(); }
    public void handleVisible(Activity activity) { onShown(); }
    public void handleShow() { onShown(); }
    public void showLoadedAd() { onShown(); }
    public void showNativeAd() { onShown(); }
    public void presentAd() { onShown(); }
    public void performShow() { onShown(); }
    public void startShow() { onShown(); }
    /**
     * Hooks that return their argument unchanged; subclasses override them to change the view or
     * the holder.
     */
    public AdConfig3 wrapLoadRequest(AdConfig3 config) { return config; }
    public AdConfig3 buildAdView(AdConfig3 config) { return config; }
    public TextViewHolder wrapBidRequest(TextViewHolder holder) { return holder; }
    public boolean hasActivity() { return context instanceof Activity; }
    public boolean isShown() { return shown; }
    public boolean hasShown() { return shown; }
    public boolean isClosed() { return closed; }
    public boolean isClicked() { return clicked; }
    public boolean isConsumed() { return consumed; }
    public boolean isUsed() { return consumed; }
    public boolean isDestroyed() { return destroyed; }
    // state
    public boolean isAvailable() { return true; }
    /**
     * A failed, destroyed or shown loader can't be reused; loaded isn't required, so a loader that
     * hasn't loaded yet still counts as valid.
     */
    public boolean isValid() { return !failed && !destroyed && !shown; }
    public boolean isInvalid() { return !isValid(); }
    public boolean isLoaded() { return loaded; }
    public boolean isLoadSuccess() { return loaded; }
    public boolean isLoadSucceeded() { return loaded; }
    public boolean isLoading() { return adState == 1; }
    public boolean isActive() { return active; }
    public boolean isFailed() { return failed; }
    public boolean hasFailed() { return failed; }
    public boolean isLoadFailed() { return failed; }
    /**
     * Needs a positive timeout, started set and finished not set: with a 5000 ms timeout, a load
     * started 6000 ms ago has timed out.
     */
    public boolean hasTimedOut() { return timeoutMs > 0 && started && !finished && System.currentTimeMillis() - loadStartTime > timeoutMs; }
    public boolean isFromCache() { return fromCache; }
    public boolean isCacheHit() { return fromCache; }
    public boolean isCached() { return cached; }
    public boolean isCacheMode() { return cached; }
    public int getCacheMode() { return cached ? 1 : 0; }
    /**
     * Reads the position's cache setting from setConfig, whereas getCacheMode reads whether this
     * loader itself was cached.
     */
    public int getCacheType() { return cacheEnabled ? 1 : 0; }
    public int getLoadMode() { return getCacheMode(); }
    public boolean isCacheable() { return true; }
    public boolean isCacheValid() { return isValid() && !isExpired(); }
    /**
     * Never expires before markCached has set the timestamp; with 30 minutes it expires 1,800,000
     * ms after caching, and with 0 it expires after the first millisecond.
     */
    public boolean isExpired() { return cacheTimestamp > 0 && System.currentTimeMillis() - cacheTimestamp > cacheMinutes * 60000L; }
    /**
     * A loader that was never shown, or that was shown and then closed, can be released.
     */
    public boolean isReleasable() { return !shown || closed; }
    public boolean canRelease() { return isReleasable(); }
    public boolean needsRebuild() { return shown || failed; }
    public boolean isSkipped() { return failed; }
    /**
     * Returns the server-bid flag that setConfig computes.
     */
    public boolean isInitialized() { return isServerBidding(); }
    public boolean checkInitialized() { return isInitialized(); }
    public boolean isEnabled() { return controller == null || controller.enabled; }
    public int getLoadState() { return adState; }
    public int getStatus() { return adState; }
    public void setStatus(int status) { adState = status; }
    public void setPhase(int phase) { state = phase; }
    public boolean isCheckPassed() { return !destroyed; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public void setFromCache(boolean fromCache) { this.fromCache = fromCache; }
    public void setShowLimited(boolean showLimited) { this.showLimited = showLimited; }
    public void setTimeoutMs(long timeoutMs) { this.timeoutMs = timeoutMs; }
    public void setRequestListener(ValueHolder2 requestListener) { this.requestListener = requestListener; }
    public ValueHolder2 getRequestListener() { return requestListener; }
    public void setCacheTimestamp(long time) { cacheTimestamp = time; }
    public long getCacheTimestamp() { return cacheTimestamp; }
    public long getLoadedTime() { return loadedTime; }
    public long getLoadTime() { return loadedTime; }
    public int getCacheMinutes() { return cacheMinutes; }
    public void resetShareCount() { shareCount = 0; }
    public void incrementShareCount() { shareCount++; }
    // bidding
    public boolean isBiddingLoader() { return false; }
    public boolean isBidding() { return isBiddingLoader(); }
    // server bidding: the item came in its position's bid list under a bid strategy
    public boolean isServerBidding() { return serverBid; }
    public boolean isBidRetrying() { return false; }
    public boolean isBidWon() { return bidWon; }
    /**
     * Only bidding loaders can have a pending bid, and the bid stays pending until a bid price is
     * set or finishBidding runs.
     */
    public boolean hasPendingBid() { return isBiddingLoader() && !priceResolved; }
    public boolean hasBidPrice() { return price != null; }
    public String getBidToken() { return bidToken; }
    public void setBidToken(String bidToken) { this.bidToken = bidToken; }
    public void onUpperResult(AdLoader loser) { bidWon = true; }
    public void onLowerResult(AdLoader winner) { bidWon = false; }
    // without a server bid the adapter loads on its own
    public void resetBid() { bidWon = priceResolved = false; loadAd(); }
    public double getBidPrice() { return getPrice(); }
    public double getPendingValue() { return getPrice(); }
    /**
     * Marks the price as resolved, so hasPendingBid turns false.
     */
    public void setBidPrice(Double price) { setPrice(price); priceResolved = true; }
    public void updateBidPrice(Double price) { setBidPrice(price); }
    public void applyEcpm(Double ecpm) { setEcpm(ecpm); }
    public void updateEcpm(Double ecpm) { setEcpm(ecpm); }
    public double getPriceInfo() { return getEcpm(); }
    public double getSortValue() { return getEcpm(); }
    public double getRevenue() { return getEcpm(); }
    public Double getScore() { return getEcpm(); }
    public double getMinEcpm() { return getEcpm(); }
    /**
     * The price in hundredths, rounded: 1.236 gives 124.
     */
    public int loadUserInfo() { return (int) Math.round(getPrice() * 100); }
    // objects and names
    public Object getAdObject() throws Throwable { return null; }
    public Object getExtraInfo() throws Throwable { return getAdObject(); }
    /**
     * Built by string concatenation, so a null user id or a null extra appears as the text null.
     */
    public String buildExtraInfo(boolean withUser) { return withUser ? getUserId() + getExtraData() : getExtraData(); }
    public AdSourceType getAdSourceType() { return null; }
    public BaseAdController getAdSource() { return controller; }
    public AdBlocker getLoadController() { return loadController; }
    public unnamed.RegionFinder.RegionMatch priceRegion; public unnamed.AdShape.DimensionAttr priceShape;
    public void setPriceRegion(unnamed.RegionFinder.RegionMatch r, unnamed.AdShape.DimensionAttr d) { priceRegion = r; priceShape = d; }
    public AdBlocker getGlobalController() { return loadController; }
    public void bindSession(AdBlocker controller, String positionId) { loadController = controller; setPositionId(positionId); }
    protected boolean serverBid, cacheEnabled;
    public void setConfig(PositionConfigBean bean) {
        if (bean == null) return;
        positionConfig = reportSession = AdPositionConfig.fromPositionConfig(bean);
        positionConfig.setPositionId(positionId); // the slot the loader was made for, as its report config had it
        // True only under a bid strategy whose bid list contains this loader's config item,
        // compared by the item's equals.
        serverBid = bean.isBidStrategy() && bean.getBidConfigs() != null && bean.getBidConfigs().contains(configItem);
        cacheEnabled = bean.isEnableCache(); // the position's cache setting: its loaded ads are kept
    }
    public AdPositionConfig getPositionConfig() { return positionConfig; }
    public AdPositionConfig getAdInfo() { return positionConfig; }
    public AdPositionConfig getAdConfig() { return positionConfig; }
    public AdPositionConfig getSource() { return positionConfig; }
    public AdPositionConfig getReportConfig() { return positionConfig; }
    public AdPositionConfig getStatistics() { return positionConfig; }
    public AdPositionConfig getSession() { return positionConfig; }
    public AdPositionConfig getAdInstance() { return positionConfig; }
    public AdPositionConfig getRequest() { return positionConfig; }
    public AdSlotState getAdSlotState() { return slotState; }
    public AdSlotState getAdSlot() { return slotState; }
    public PositionConfigBean.PositionConfigItem getSlotConfig() { return configItem; }
    public String getUserId() { return null; }
    public String getMediaExtra() { return customData; }
    public String getExtraData() { return customData; }
    public String getCustomData() { return customData; }
    public String getSlotId() { return slotId; }
    public String getPosId() { return posId; }
    public String getAdPositionId() { return positionId; }
    public String getLoaderId() { return adId; }
    public String getLoadKey() { return key; }
    public void setSourceKey(String key) { this.key = key; }
    /**
     * Position id and key are joined with no separator, so "p1" and "a2" give "p1a2", and a null
     * part appears as the text null.
     */
    public String getLoaderKey() { return positionId + key; }
    public String getCacheKey() { return getLoaderKey(); }
    public String getRevenueKey() { return getLoaderKey(); }
    public String getSessionTag() { return tag; }
    public String getTagName() { return tagName; }
    public String getSdkName() { return getAdPlatform(); }
    public String getPlatform() { return getAdPlatform(); }
    public String getPlatformName() { return getAdPlatform(); }
    public String getTitle() { return adName; }
    /**
     * Class name, platform and ad id are concatenated with no separator.
     */
    public String getDisplayName() { return getLoaderName() + getAdPlatform() + adId; }
    public String getSourceInfo() { return getDisplayName() + getEcpm(); }
    public String getDebugInfo() { return getSourceInfo(); }
    public String getSummary() { return getSourceInfo(); }
    public String getLoaderInfo() { return getSourceInfo(); }
    public String describe() { return getSourceInfo(); }
    public int getSourceType() { return sourceType; }
    public int getPositionType() { return getAdType(); }
    public int getAdPositionType() { return getAdType(); }
    public int getAdPosType() { return getAdType(); }
    public int getStyleType() { return getAdStyle(); }
    public int getLoaderType() { return getAdType(); }
    public int getEventType() { return getAdType(); }
    /**
     * Returns minutes, not milliseconds.
     */
    public long getCacheTime() { return cacheMinutes; }
    public int getOrder() { return getPriority(); }
    public int getSortIndex() { return getPriority(); }
    /**
     * Writes level, which getWeight returns; getPriority and getOrder still read the config item.
     */
    public void setPriority(int priority) { level = priority; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public long getSerial() { return loadedTime; }
    // chain
    public AdLoader getNextLoader() { return next; }
    public AdLoader next() { return next; }
    /**
     * Returns the first loaded loader, starting with this one and following next links
     * recursively: if A hasn't loaded and the B after it has, A returns B; null when none has
     * loaded.
     */
    public AdLoader getCached() { return loaded ? this : next == null ? null : next.getCached(); }
    public AdLoader getLoadedLoader() { return getCached(); }
    public WaterfallSlot getChain() { return slot; }
    public WaterfallSlot getOwnerSlot() { return slot; }
    public WaterfallSlot getAppendLoader() { return slot; }
    public void setOwnerSlot(WaterfallSlot slot) { this.slot = slot; }
    public void setWaterfallSlot(WaterfallSlot slot) { this.slot = slot; }
    public void attachWaterfall(WaterfallSlot slot) { this.slot = slot; }
    public void setSlot(AdChainLoader slot) { this.slot = slot; }
    public void setChainLoader(AbstractAdChainLoader slot) { this.slot = slot; }
    /**
     * Owner and slot end up as the same chain object.
     */
    public void attachTo(AdFallbackChain chain) { owner = slot = chain; }
    public Object getOwner() { return owner; }
    /**
     * Rebinds this same instance for a new slot and returns it, not a copy; a null activity keeps
     * the old context, and the new listener is wrapped by toSlot so load outcomes still reach the
     * slot.
     */
    public AdLoader rebuild(Activity activity, AdBlocker controller, AdSlotState slotState, String positionId, AdListener listener) {
        if (activity != null) context = activity;
        loadController = controller;
        this.slotState = this.adSlotState = this.adCallback = slotState;
        this.listener = this.adListener = this.adLoader = this.eventListener = toSlot(listener);
        setPositionId(positionId);
        return this;
    }
    /**
     * Sets the context even when it is null, then passes a null activity to rebuild so that
     * context is kept; the result is this same instance.
     */
    public AdLoader copy(Context context, AdBlocker controller, AdSlotState slotState, String positionId, AdListener listener) { this.context = context; return rebuild(null, controller, slotState, positionId, listener); }
    public AdLoader createLoader(Context context, AdBlocker controller, AdSlotState slotState, String positionId, AdListener listener) { return copy(context, controller, slotState, positionId, listener); }
    public AdLoader createShowLoader(Context context, AdBlocker controller, AdSlotState slotState, String positionId, AdListener listener) { return copy(context, controller, slotState, positionId, listener); }
    /**
     * With the base class's null source type, both this and isNativeLoader are false.
     */
    public boolean isBannerLoader() { return getAdSourceType() == AdSourceType.BANNER; }
    public boolean isNativeLoader() { return getAdSourceType() == AdSourceType.FEED; }
    public boolean isTemplateLoader() { return false; }
    public boolean isWaterfallEnabled() { return !isBiddingLoader(); }
    public boolean isPreloaded() { return cached; }
    public boolean isFromPreload() { return cached; }
    public boolean isFromHighEcpmPool() { return false; }
    public boolean isPrimaryPoolAd() { return false; }
    public boolean isSecondaryPoolAd() { return false; }
    public boolean isPrimarySource() { return false; }
    public boolean isSecondarySource() { return false; }
    public boolean isThirdSource() { return false; }
    public boolean isRetained() { return false; }
    public boolean isHitStrategy() { return false; }
    public boolean isAppendable() { return false; }
    public boolean isBlocked() { return false; }
    public boolean isFillRateEligible() { return false; }
    public double getFillRateThreshold() { return 0; }
    // cache pool the repository put this loader in: 0 trimmable, 1 delayed, 2 shared; trimmed once the trimmer took it
    protected int cachePoolMode;
    protected boolean cacheTrimmed;
    /**
     * Only the trimmable pool sets the trimmed flag, and no method clears it, so a loader stays
     * trimmed after it has been moved to another pool.
     */
    public void putInTrimmablePool() { cachePoolMode = 0; cacheTrimmed = true; }
    public void putInDelayedPool() { cachePoolMode = 1; }
    public void putInSharedPool() { cachePoolMode = 2; }
    public boolean isInDelayedPool() { return cachePoolMode == 1; }
    public boolean isInSharedPool() { return cachePoolMode == 2; }
    public int getCachePoolMode() { return cachePoolMode; }
    public boolean isCacheTrimmed() { return cacheTrimmed; }
}

/*
 * Runs one position-config request for an ad chain and decides what the chain does with the reply.
 * loadAds collects the best price per ad source from loaders that loaded or hit cache, reports the
 * top price, arms a five-second timeout and sends the request with this handler as its callback. A
 * valid reply in onConfigLoaded goes to the AdSlotHandler delegate, and then tryShowOrFallback
 * either pauses the delegate or marks the chain finished and reloads. Errors and the timeout go
 * through onError. The handler shares flags such as started, filled, loadFinished and
 * chainFinished with the session.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求处理器，实现 AdFlowCallback + PositionConfigCallback
 */
public class AdRequestHandler implements AdFlowCallback, PositionConfigCallback {

    /**
     * Copied from session.slotName in canLoad and used only as a log prefix.
     */
    private String positionId;
    /**
     * Set only when a valid config is accepted and never reset, so once it is true
     * tryShowOrFallback pauses the delegate whenever one exists.
     */
    private volatile boolean responseReceived;
    /**
     * Set after the timeout's own onError call, so later replies and errors are ignored.
     */
    private volatile boolean expired;

    public static final int TIMEOUT_MS = 5000;

    private final AbstractAdChain session;
    private final String logTag;
    private final AdBlocker reporter;
    /**
     * Flipped in loadAds and never cleared in this class, so each handler sends at most one
     * request.
     */
    private final AtomicBoolean isLoading;
    /**
     * Taken just before the request is sent; it gives the delay passed to the delegate and the
     * start time in error reports.
     */
    private long requestStartTime;

    /**
     * A single instance is kept so that removeCallbacks cancels exactly the runnable that loadAds
     * posted.
     */
    private final Runnable timeoutRunnable;

    public AdRequestHandler(AbstractAdChain chain) {
        this.session = chain;
        this.logTag = chain.logPrefix;
        this.reporter = chain.controller;
        this.isLoading = new AtomicBoolean(false);
        this.expired = false;
        this.timeoutRunnable = () -> onDelayElapsed();
    }

    @Override
    public boolean canLoad() {
        positionId = session.slotName;
        // With no delegate the chain is marked finished, but the method can still return true if
        // the session is not exhausted.
        if (session.delegate == null) {
            setChainFlags();
        }
        LogUtils.debug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An exhausted session is finished and falls back, and false tells the caller not to load.
        if (session.isExhausted()) {
            LogUtils.info(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            setChainFlags();
            tryShowOrFallback();
            return false;
        }
        return true;
    }

    @Override
    public void onStart() {
        // The started flag limits onStart to one load per session, on top of the isLoading guard.
        if (!session.started) {
            session.started = true;
            LogUtils.debug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAds();
        }
    }

    @Override
    public Runnable getLoadTask() {
        // Returns a new runnable on each call, and each one marks delayedLoadStarted before
        // loading.
        return () -> runPendingLoad();
    }

    private void runPendingLoad() {
        session.delayedLoadStarted = true;
        LogUtils.info(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAds();
    }

    @Override
    public void onLoaderReady() {
        // filled records whether findBestLoader2 found a loader; if not, the loaders are cleared,
        // and runAsync runs either way.
        session.filled = session.findBestLoader2() != null;
        if (!session.filled) {
            session.clearLoaders(true);
        }
        session.runAsync();
    }

    @Override
    public void onConfigLoaded(PositionConfigBean positionConfigBean) {
        LogUtils.debug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The timeout is cancelled before any checks, so it cannot fire after a reply has arrived,
        // even one that is rejected.
        session.messageHandler.removeCallbacks(timeoutRunnable);
        if (expired) {
            LogUtils.debug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().size() == 0) {
            LogUtils.debug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!(session.delegate instanceof AdSlotHandler)) {
            LogUtils.debug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.debug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before tryShowOrFallback so that it takes the delegate branch.
            responseReceived = true;
            // For example, a request at uptime 1000 ms answered at 1800 ms gives sleepFor(800).
            long elapsed = SystemClock.uptimeMillis() - requestStartTime;
            AdSlotHandler adSlotHandler = (AdSlotHandler) session.delegate;
            adSlotHandler.sleepFor(elapsed);
            adSlotHandler.setPositionConfig(positionConfigBean);
            tryShowOrFallback();
        }
    }

    @Override
    public void tryShowOrFallback() {
        // Falls back when there is no delegate or no accepted reply: filled is cleared, the chain
        // is finished, and it reloads through runAsync if preload is on, otherwise through
        // loadInBackground.
        if (session.delegate == null || !isResponseReceived()) {
            if (!isResponseReceived()) {
                LogUtils.info(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.info(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            session.filled = false;
            setChainFlags();
            if (session.preloadEnabled) {
                session.runAsync();
            } else {
                session.loadInBackground();
            }
        } else {
            LogUtils.debug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            session.delegate.onPause();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        LogUtils.debug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        session.messageHandler.removeCallbacks(timeoutRunnable);
        // No report and no fallback when the request has expired, there is no reporter, or the
        // reporter is already ready. The timeout itself still reports, because expired is set only
        // after this call.
        if (expired || reporter == null || reporter.isReady()) {
            return;
        }
        long currentTime = SystemClock.uptimeMillis();
        // The report carries the request start and the current time, the error code and message,
        // the slot and position ids, and mode 4.
        AdPositionConfig adPositionConfig = new AdPositionConfig();
        adPositionConfig.setCapacity(reporter.hashCode());
        adPositionConfig.setSlotId(session.slotId);
        adPositionConfig.setPositionId(reporter.getPositionId());
        adPositionConfig.setCreatedAt(requestStartTime);
        adPositionConfig.setSize(currentTime);
        adPositionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adPositionConfig.setLevel2(errorCode);
        adPositionConfig.setTitle4(errorMessage);
        adPositionConfig.setIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adPositionConfig.setStatus(reporter.getStatusBinary());
        adPositionConfig.setMode(4);
        ReportBuilder.reportDetails(adPositionConfig);
        tryShowOrFallback();
    }

    @Override
    public void loadAds() {
        // compareAndSet lets only the first caller through, even when several threads call at
        // once.
        if (!isLoading.compareAndSet(false, true)) {
            return;
        }
        Map<String, Double> bidPrices = collectBidPrices();
        new AdBlocker.ControllerBridge(session.controller).flushEvents();
        // The timeout is posted before sending, so a reply that arrives during sendBidRequest can
        // already cancel it.
        session.messageHandler.postDelayed(timeoutRunnable, TIMEOUT_MS);
        sendBidRequest(bidPrices, this);
    }

    private Map<String, Double> collectBidPrices() {
        Map<String, Double> bidPrices = new HashMap<>();
        AdLoader bestLoader = session.firstLoader;
        String bestBid = StringDecoder.decode(new byte[]{}, new byte[]{});
        double maxBid = 0.0;
        AdLoader curr = bestLoader;
        while (curr != null) {
            // Loaders that neither loaded nor hit cache add no price.
            if (!curr.isLoadSucceeded() && !curr.isCacheHit()) {
                curr = curr.getNextLoader();
            } else {
                String sourceKey = curr.getAdName();
                // Only bidding loaders or loaders with a resolved price give their ecpm; others
                // count as -1.0. The highest price per source name is kept, so "A" at 1.5 and then
                // at 2.0 maps to 2.0.
                double bid = (curr.isBiddingLoader() || curr.priceResolved) ? curr.getEcpm() : -1.0;
                if (!bidPrices.containsKey(sourceKey)) {
                    bidPrices.put(sourceKey, bid);
                } else {
                    Double current = bidPrices.get(sourceKey);
                    if (bid > (current != null ? current : -1.0)) {
                        bidPrices.put(sourceKey, bid);
                    }
                }
                // maxBid starts at 0.0, so only positive prices become best; with none, 0.0 is
                // reported with the initial source string.
                if (bid > maxBid) {
                    maxBid = bid;
                    bestBid = sourceKey;
                }
                curr = curr.getNextLoader();
            }
        }
        reportBestBid(maxBid, bestBid, session.slotId);
        return bidPrices;
    }

    private String serializeMap(Map<?, ?> map) {
        // Returns an empty string when the map is null or logging is off, which skips
        // serialization.
        if (map == null || !LogUtils.isEnabled()) {
            return "";
        }
        return JSON.toJSONString(map);
    }

    private void reportBestBid(double bestPrice, String bestSource, String adSourceId) {
        new AdBlocker.ControllerBridge(reporter).recordMetrics(bestPrice, bestSource, adSourceId);
    }

    private boolean isResponseReceived() {
        return responseReceived;
    }

    private void setChainFlags() {
        session.loadFinished = true;
        session.chainFinished = true;
    }

    private void onDelayElapsed() {
        // The positive 500 tells a timeout apart from the -500 config errors. expired is set after
        // onError so that this one report goes out.
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        expired = true;
    }

    public void sendBidRequest(Map<String, Double> bidPrices, PositionConfigCallback configCallback) {
        if (AppBootstrap.isLogEnabled()) {
            LogUtils.debug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + serializeMap(bidPrices));
        }
        // The request carries the bid map in mode 1 and stores the callback that receives the
        // reply.
        Snapshot2 request = Snapshot2.builder()
                .withTitle(session.adSourceId)
                .withLabel(session.adUnitId)
                .withUrl(session.slotId)
                .withRatio(session.controller.getPrice())
                .withLevel(session.controller.getCurrentAdType())
                .withMode(1)
                .withScores(bidPrices)
                .withStore(configCallback)
                .build();
        // Set after the request is built, right before it is handed to PositionConfigManager.
        requestStartTime = SystemClock.uptimeMillis();
        PositionConfigManager.getInstance(session.context).loadPositionConfig(request);
    }
}

/*
 * Coordinates loading, reporting and showing of ads for one ad position. A bit mask of load modes,
 * set by entry methods such as restart, updateConfig or setAdPosition right after resetState,
 * picks which branch of loadAd runs. Loaders come either from the shared caches in AdLoaderCache3
 * or from a WaterfallSlot chain built once the position config answers through AdFailureHandler.
 * Report state for each request lives in a Snapshot keyed by an identifier from ReportBuilder. The
 * CompositeAdListener from startLoading wraps every outcome, and release closes the instance,
 * after which isReady is true and the load and show paths return early.
 */
package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import android.text.TextUtils;
import android.app.Activity;
import com.blankj.utilcode.util.ToastUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;

/**
 * Owns the mode flags, the current WaterfallSlot chain (adChain), the loader chosen for showing
 * (cachedLoader) and per-identifier Snapshot report state, and hands them to AdLoadController4,
 * AdRequestQueue and the AdLoaderCache3 stores as a request moves from config lookup to chain
 * building to show.
 */
public class AdBlocker {
    @Deprecated
    public static final String DEFAULT_TAG =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static long DEFAULT_TIMEOUT_MS = 5000L;
    /**
     * hasFlag64 passes this value, 64, to hasFlag as a bit mask; it is the same bit updateConfig
     * sets and the one that routes loadAd to the high-ecpm result path.
     */
    private static final int BATCH_LIMIT = 64;
    private static final int BUFFER_SIZE = 16;
    private static final int BATCH_SIZE = 512;
    private static final int MAX_QUEUE_SIZE = 256;
    /**
     * hasFlag256 tests BLOCKED_POSITIONS / 8, so 2048 / 8 = 256, which is the bit reloadAll and
     * loadWithBit256 set.
     */
    private static final int BLOCKED_POSITIONS = 2048;
    /**
     * FLAG_ENABLED (1) is the bit restart sets and isActive tests; only with it set does loadAd
     * report a session, use the request queue and take the isRequesting guard.
     */
    private static final int FLAG_ENABLED = 1 << 0;
    /**
     * FLAG_BIDDING (2) is added next to another mode bit by resetForNetwork and most loadWithBit
     * methods, and is read by isReady2 and isTokenSupported.
     */
    private static final int FLAG_BIDDING = 1 << 1;
    /**
     * FLAG_BIT_4 is 4, the bit setStatusListener sets and hasLoadMode4 and isBit4Set test;
     * getLoadType maps it to 2 before checking any other bit.
     */
    private static final int FLAG_BIT_4 = 1 << 2;
    /**
     * FLAG_BID_RETRY is 8, set by setCurrentLoader and tested by isBit8Set, which sends loadAd
     * into prepareLoad with the loader given there.
     */
    private static final int FLAG_BID_RETRY = 1 << 3;
    /**
     * FLAG_CLICKED is 32, read by isExpired and set together with another bit by resetAndReload,
     * reloadAll and loadWithBit32.
     */
    private static final int FLAG_CLICKED = 1 << 5;
    /**
     * FLAG_CLOSED is 1 << 7 = 128, the same bit hasLoadMode128 tests with a literal; it has
     * nothing to do with isClosed.
     */
    private static final int FLAG_CLOSED = 1 << 7;
    /**
     * FLAG_BIT_1024 is 1 << 10 = 1024, the bit setAdPosition sets and isBit1024Set tests with a
     * literal.
     */
    private static final int FLAG_BIT_1024 = 1 << 10;

    private Context context;
    /**
     * Extra listeners registered through addListener; the list is passed to the
     * CompositeAdListener built in startLoading, and being copy-on-write it allows adds while
     * another thread iterates it.
     */
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private final String tag;
    private final String positionId;
    private String slotId;
    /**
     * Guards the active branch of loadAd: compareAndSet(false, true) lets only one request
     * proceed, and registerSelf, reached from the listener's onAdLoaded and onAdFailed, sets it
     * back to false.
     */
    private final AtomicBoolean isRequesting;
    /**
     * Set only by release; isReady and isClosed both return it, so in this class "ready" means the
     * instance has been released and must not load or show again.
     */
    private final AtomicBoolean isClosed = new AtomicBoolean();
    /**
     * Per-position load controller shared with AdFailureHandler and ControllerBridge through
     * getStrategyManager; loadAd resets it before choosing a mode branch.
     */
    private final AdLoadController4 adStateManager;
    private int adPositionType;
    private int requestCount = 0;
    /**
     * Cleared at the start of each loadAd and set by the listener's onAdFailed for one specific
     * error message only.
     */
    public volatile boolean bidCompleted;
    /**
     * Head of the current WaterfallSlot chain; requestAd destroys the old chain before building a
     * new one, while the private loadAd overload and prepareLoad assign a new chain directly.
     */
    private WaterfallSlot adChain;
    private final Map<String, Snapshot> loaderCache = new ConcurrentHashMap<>();
    /**
     * Set by loadAdInternal once it picks a loader to show, cleared by loadAd; while true,
     * getCurrentLoader falls back to findBestLoader when the chain has no usable loader.
     */
    private boolean adReady = false;
    /**
     * Set to true by the listener's onAdClosed and reset by requestAd before it destroys the
     * chain; while true it suppresses the debug toast requestAd would otherwise show.
     */
    private boolean isFromCache;
    /**
     * Key under which loaders of this position are cached; selectLoader sets it by the loader's
     * origin, loadAd sets it to getPositionId2, and onPositionConfig sets it to the position type
     * for flags 64 or 1024.
     */
    public String sourceName;
    /**
     * Given by updateConfig; handleHighEcpmResult feeds it to AdFailureHandler and getBidLimitEcpm
     * reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * Loader handed in by setCurrentLoader for the flag-8 path; getCurrentLoader does not read
     * this field but asks the chain, while getLoader and shouldKeep read it directly.
     */
    private AdLoader currentLoader;
    /**
     * The CompositeAdListener built by startLoading(AdListener2); most outcomes reach callers
     * through it.
     */
    private CompositeAdListener listener;
    /**
     * Loader most recently handed to show by loadAdInternal; loadAd(String) prefers it when it has
     * the same source name and a higher ecpm, and applyPositionConfig binds it to the chain.
     */
    private AdLoader cachedLoader = null;

    private String adPosId;
    /**
     * Given by setAdPosition and read by handleLoadResult on the flag-1024 path.
     */
    private BottomAdPoolItemHolder adPosition;
    /**
     * The element given to the constructor; requestAd passes it as the request listener and copy
     * hands it to the new instance.
     */
    private ValueHolder2 adConfig2;
    /**
     * Slot state for the current request; getPendingResult returns it, loadAds may replace it, and
     * release sets it to null.
     */
    private AdSlotState adConfig;
    /**
     * Given by setStatusListener; getPrice reads its score, and loadAd(String) reads its title,
     * name, tag and serial on the flag-4 path.
     */
    private Entry appConfig;
    /**
     * Loader store created once by getAdapter; later flag changes do not replace it.
     */
    private LoaderStore adConfig3;
    /**
     * Bound to the main looper; onPositionConfig clears all of its pending messages before posting
     * the delayed resetSlotState.
     */
    private final Handler mainHandler;
    /**
     * Created on first use by appendLog or getLog; it only grows while logging is enabled.
     */
    private StringBuilder logBuffer;
    /**
     * Identifier of the latest loadAd call, also used as the Snapshot key; getSlotName and
     * getSlotKey return it.
     */
    private String cacheKey;
    private String logTag;
    private LoadCallback loadCallback;
    /**
     * Given by updateConfig; requestAd sends uptime minus this value as the request's timeoutMs.
     */
    private long bidTime;
    /**
     * Uptime recorded at the start of a config-driven load in loadAd; the static getStartTime
     * returns it for report sizes on the flag-64 path.
     */
    private long startTime;
    private long lastLoadTime;
    private long expireTime;
    private boolean fallbackEnabled;
    private boolean hasShown;
    /**
     * Delegates to the full constructor with no slot state and no listener.
     */
    public AdBlocker(Context context, @NonNull ValueHolder2 config) {
        this(context, config, null, null);
    }

    /**
     * Handles the flag-1024 path on the main thread: with no position item the listener fails at
     * once, otherwise the item goes through a fresh AdFailureHandler just as a fetched config
     * would.
     */
    private void handleLoadResult() {
        long startMillis = System.currentTimeMillis();
        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adPosition == null || adPosition.getItem() == null) {
            if (null != listener) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // A fresh identifier keys this result's Snapshot and becomes the handler's adTag.
            String atomicState = ReportBuilder.getIdentifier();
            // The offset is the start time reportEvent and onPositionConfig later measure the load
            // against.
            getPositionState(atomicState).setOffset(SystemClock.uptimeMillis());
            if (adPosition.getItem().isSuccess()) {
                // A successful item is itself passed as the PositionConfigBean, so the normal
                // config path builds the chain from it.
                new AdFailureHandler(this, atomicState).onPositionConfig(adPosition.getItem());
            } else {
                new AdFailureHandler(this, atomicState).reportEvent(-1, adPosition.getItem().errorMsg);
            }
        }
        // The elapsed wall-clock time is printed only when it exceeds the fixed threshold; every
        // method here ends with the same guard.
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Lets AdFailureHandler refresh the report label of the Snapshot under adStatus after a chain
     * is built.
     */
    public static void dispatchSlotUpdate(AdBlocker blocker, String adStatus){
        long startMillis = System.currentTimeMillis();
        blocker.updateReportStatus(adStatus);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462923L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the best loader among the preload cache, the strategy cache and the position pool;
     * with peekOnly false the chosen loader is marked consumed, so loadAd and onPositionConfig
     * call it with false and the flag-128 path only peeks.
     */
    private AdLoader selectLoader(PositionConfigBean bean, boolean peekOnly) {
        long startMillis = System.currentTimeMillis();
        AdLoader candidate = null;
        // getLoadCountString and getRequestId both return adPositionType as text, so for type 3
        // the preload key and the strategy key are both "3"; only adPositionId differs, being
        // slotId when set and positionId otherwise.
        String adPositionId = getPositionId2();
        String adLoadIdStr = getLoadCountString();
        String adSourceId = getRequestId();
        // A pending slot state that reports ready counts as a successful bid retry and skips the
        // preload cache.
        boolean bidRetrySuccess = getPendingResult() != null && getPendingResult().getReady();
        // preloaded loader, only when no pending result forces a fresh load
        if (!bidRetrySuccess && PositionPreloader.getInstance().isAllowed(positionId, bean)) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader configAdLoader = AdLoaderCache3.getConfigProvider().getLoader(adLoadIdStr, false);
            if (configAdLoader != null) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configAdLoader.getSourceId());
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configAdLoader.getEcpm());
                candidate = configAdLoader;
            } else {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With nothing preloaded a preload is started, so a later call may find one under
                // the same key.
                PositionPreloader.getInstance().preloadIfEnabled(adLoadIdStr);
            }
        } else {
            if (bidRetrySuccess) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The strategy cache is polled whether or not the preload branch ran; isAdCached is asked
        // separately and only its answer counts in the empty check below.
        AdLoader cachedFallbackLoader = AdLoaderCache3.getStrategyProvider().pollAdLoader(adSourceId, getPositionId(), getSlotId(), false);
        boolean cachedAvailable = AdLoaderCache3.getStrategyProvider().isAdCached(adPositionId, adSourceId);
        if (cachedFallbackLoader != null) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedFallbackLoader.getSourceId());
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedFallbackLoader.getEcpm());
        } else {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader poolLoader = null;
        // The position pool is consulted only when the bean enables caching.
        if (bean.isEnableCache()) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            poolLoader = AdLoaderCache3.getConfig().getLoader(adPositionId);
            if (poolLoader != null) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getSourceId());
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm());
            } else {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Ties go to the first argument: the pool loader beats the others and the preload
        // candidate beats the strategy loader; with priorities pool 3, candidate 5 and fallback 5
        // the candidate wins, 5 being greater than 3.
        AdLoader finalLoader = pickHigherPriority(poolLoader, pickHigherPriority(candidate, cachedFallbackLoader));

        // Returns null when neither the preload nor the pool gave a loader and isAdCached reports
        // nothing cached, even if the strategy poll returned a loader.
        if (candidate == null && poolLoader == null && !cachedAvailable) {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (finalLoader != null) {
            // the preloaded candidate lost: record its own and the winning ecpm
            if (candidate != null && finalLoader != candidate) {
                candidate.getStatistics().setOwnEcpm(candidate.getEcpm());
                double winLoaderPrice = finalLoader.getEcpm();
                candidate.getStatistics().setWinnerEcpm(winLoaderPrice);
            }
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getSourceId());
            // Only a non-peek call consumes the loader, which later makes loadAd's reuse check
            // treat it as taken.
            if (!peekOnly) {
                finalLoader.markConsumed();
            }
            // sourceName follows the loader's origin, so the listener's onAdLoaded later caches
            // the loader back under the same key it came from.
            if (finalLoader.isFromPreload()) {
                sourceName = adLoadIdStr;
            } else if (finalLoader.isFromHighEcpmPool()) {
                sourceName = adSourceId;
            } else {
                sourceName = adPositionId;
            }
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalLoader;
    }

    /**
     * Closes this instance: sets isClosed, detaches the primary listener, releases the current
     * loader when allowed and drops the context and slot state; scheduleInit runs it on the main
     * thread.
     */
    private void release() {
        long startMillis = System.currentTimeMillis();
        LogUtils.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Setting the flag first makes every later isReady check return true, so loadAd,
        // loadAdInternal, showAd and the AdFailureHandler callbacks stop.
        isClosed.set(true);
        if (listener != null) {
            listener.setPrimaryListener(null);
        }

        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            // The loader is released only when the request queue reports this instance requestable
            // and the loader allows release; otherwise it is only logged.
            boolean requestable = AdRequestQueue.getInstance().isRequestable(this);
            if (!requestable) {
                LogUtils.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (currentLoader.canRelease()) {
                LogUtils.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader);
                releaseLoader(currentLoader);
            }
        }
        // With context null, copy falls back to the application context, and with adConfig null it
        // passes no slot state.
        context = null;
        adConfig = null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value in adPosId and returns it unchanged; onPositionConfig uses it for the
     * position type name.
     */
    public static String setAdSlotId(AdBlocker blocker, String adPosId) {
        long startMillis = System.currentTimeMillis();
        blocker.adPosId = adPosId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosId;
    }

    public static String getTag(AdBlocker blocker) {
        long startMillis = System.currentTimeMillis();
        String value = blocker.tag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes adPositionType, which getLoadCountString, getRequestId and getLoadState turn into
     * cache keys, and returns the value.
     */
    public static int setRetryCount(AdBlocker blocker, int adPositionType) {
        long startMillis = System.currentTimeMillis();
        blocker.adPositionType = adPositionType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType;
    }

    /**
     * Runs the controller's load step and, while a request is still marked in progress, posts a
     * result with code 500 to the main thread so notifyLoadResult hands it to the controller.
     */
    private void handleTimeout(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        adStateManager.performLoad(this);
        if (isRequesting.get()) {
            postEventTask(new ResultEntry(500,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes isFromCache and returns the same value; the listener's onAdClosed calls it with true.
     */
    public static boolean setFromCache(AdBlocker blocker, boolean isFromCache) {
        long startMillis = System.currentTimeMillis();
        blocker.isFromCache = isFromCache;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isFromCache;
    }
    public static String getSessionId(AdBlocker blocker) {
        long startMillis = System.currentTimeMillis();
        String value = blocker.slotId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static Handler getMainHandler(AdBlocker blocker) {
        long startMillis = System.currentTimeMillis();
        Handler value = blocker.mainHandler;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462923L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    private final String adKey;
    private String adPositionTypeName;

    /**
     * Main load entry used by every mode setter: after init, release and closed-list checks, flags
     * 64 and 1024 hand off to their own result paths, flag 1 tries reuse or a cached loader, flag
     * 8 rebuilds from currentLoader, flag 128 peeks, and anything left asks PositionConfigManager
     * for the config.
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        // 检查SDK是否初始化完成
        if (!AppBootstrap.isInitialized()) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1714467462922L) {
                System.out.println(
                        totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // isReady is true only after release, so a released instance never loads again.
        if (isReady()) {
            LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1714467462922L) {
                System.out.println(
                        totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both flags are cleared here so a result from an earlier attempt is not taken for this
        // one.
        bidCompleted = false;
        adReady = false;
        // 检查是否配置了不请求的广告位，如果配置了不请求该广告位，调用listener.onAdFailed方法
        AdStrategyConfig adStrategyConfig = AdCacheStore.loadConfigList();
        List<String> closedPositionList = null;
        if (adStrategyConfig != null) {
            // A missing strategy config or an empty list leaves the position open.
            closedPositionList = adStrategyConfig.closePositionList;
        }
        if (closedPositionList != null && closedPositionList.size() > 0) {
            if (closedPositionList.contains(positionId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1714467462922L) {
                    System.out.println(
                            totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // The controller is reset before any branch, including the early high-ecpm and bottom pool
        // hand-offs.
        adStateManager.reset();
        // Flag 64 (updateConfig) skips the config fetch: a pool thread posts handleHighEcpmResult
        // to the main thread.
        if (hasFlag64()) {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            ThreadPool.getInstance().execute(this::notifyResultAsync);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1714467462922L) {
                System.out.println(
                        totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Flag 1024 (setAdPosition) also skips the fetch: scheduleCheck posts handleLoadResult to
        // the main thread.
        if (isBit1024Set()) {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            ThreadPool.getInstance().execute(this::scheduleCheck);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1714467462922L) {
                System.out.println(
                        totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 开始加载广告位
        this.startTime = SystemClock.uptimeMillis();
        // The field startTime just assigned is uptime based, unlike the local startTime used only
        // for timing; loadType falls back to 0 when no config is cached.
        PositionConfigBean result = AdCacheStore.getPositionConfig(positionId);
        int loadType = 0;
        if (result != null) {
            loadType = result.getBidStrategyType();
        }
        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Snapshot2.describeKind(loadType));
        // 获取标识
        String code = ReportBuilder.getIdentifier();
        // The identifier becomes cacheKey, keys this request's Snapshot, and is the adTag of any
        // AdFailureHandler made for it.
        this.cacheKey = code;
        // Only the FLAG_ENABLED mode (restart) reports a session, queues by slot and takes the
        // isRequesting guard.
        if (isActive()) {
            AdPositionConfig adPositionConfig = new AdPositionConfig();
            adPositionConfig.setPositionId(positionId);
            adPositionConfig.setIdentifier(code);
            ReportBuilder.reportSession(adPositionConfig);
            if (result != null) {
                this.slotId = result.getVAdPosId();
                adPositionType = result.getAdPositionType();
                adPositionTypeName = result.getAdPositionTypeName();
                adStateManager.fillRecordFromConfig(result, code);
                sourceName = getPositionId2();
                // 按 vAdPosId 进行队列管理
                if (!TextUtils.isEmpty(slotId)) {
                    // When enqueueRequest returns true the request waits in the queue and this
                    // call ends; false lets it go on at once.
                    if (AdRequestQueue.getInstance().enqueueRequest(this.slotId, this)) {
                        LogUtils.verboseChunked(logTag, positionId + " " + slotId + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        long totalTime = System.currentTimeMillis() - startTime;
                        if (totalTime > 1714467462922L) {
                            System.out.println(
                                    totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtils.verboseChunked(logTag, positionId + " " + slotId + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            // 判断请求线程执行条件，通过原子操作保证仅有一个请求线程在执行本方法
            if (!isRequesting.compareAndSet(false, true)) {
                LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1714467462922L) {
                    System.out.println(
                            totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 已有可用的广告时直接回调加载成功
            if (!areAllLoadersReady()) {
                // A chain with a non-idle node may still hold a loader; if it is unconsumed,
                // priced above the limit and not expired, success is reported without loading
                // again.
                AdLoader tmp = getCurrentLoader();
                if (tmp != null && (!tmp.isConsumed() && !isPriceBelowLimit(result, tmp) && !CachedLoader.checkExpired(tmp))) {
                    LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The listener's onAdLoaded calls resetSlotState, which clears isRequesting
                    // again for this early return.
                    if (this.listener != null) {
                        listener.onAdLoaded();
                    }
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1714467462922L) {
                        System.out.println(
                                totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // The pending slot state's content url, or null, is handed to the controller's
            // startLoad.
            String str = getPendingResult() != null ? getPendingResult().getContentUrl() : null;
            adStateManager.startLoad(str);
            if (result != null) {
                slotId = result.getVAdPosId();
                adPositionType = result.getAdPositionType();
                adPositionTypeName = result.getAdPositionTypeName();
                // A non-peek selection consumes the loader before the private loadAd overload
                // builds a chain around it.
                AdLoader adLoader = selectLoader(result, false);
                if (adLoader != null) {
                    if (!isPriceBelowLimit(result, adLoader)) {
                        loadAd(result, adLoader, code);
                        // For strategy types other than the single kind the config is still
                        // requested, with no AdFailureHandler attached.
                        if (!Snapshot2.isSingleKind(loadType)) {
                            Snapshot2 bidInfo = Snapshot2.builder()
                                    .withUrl(adKey)
                                    .withLabel(positionId)
                                    .withTitle(code)
                                    .withRatio(getPrice())
                                    .withLevel(getCurrentAdType())
                                    .withMode(loadType)
                                    .build();
                            PositionConfigManager.getInstance(context).loadPositionConfig(bidInfo);
                        }
                        long totalTime = System.currentTimeMillis() - startTime;
                        if (totalTime > 1714467462922L) {
                            System.out.println(
                                    totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }

        // Flag 8 (setCurrentLoader) builds a chain around the given loader, and returns even when
        // that loader is null.
        if (isBit8Set() && result != null) {
            slotId = result.getVAdPosId();
            adPositionType = result.getAdPositionType();
            adPositionTypeName = result.getAdPositionTypeName();

            sourceName = getPositionId2();

            // Reads the field set by setCurrentLoader, not getCurrentLoader, which would ask the
            // current chain.
            AdLoader adLoader = currentLoader;
            if (adLoader != null) {
                prepareLoad(result, adLoader);
                LogUtils.verboseChunked(logTag, positionId + " " + slotId + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1714467462922L) {
                System.out.println(
                        totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Flag 128 only peeks, so the loader stays in its cache; success is reported after the bid
        // strategy is applied.
        if (hasLoadMode128() && result != null) {
            slotId = result.getVAdPosId();

            AdLoader adLoader = selectLoader(result, true);

            if (adLoader != null) {
                if (!isPriceBelowLimit(result, adLoader)) {
                    LogUtils.debug(logTag, positionId + " " + slotId + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    adStateManager.applyBidStrategy(result);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1714467462922L) {
                        System.out.println(
                                totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        // No mode branch produced a loader, so the config is requested and its result returns
        // through the AdFailureHandler passed with it.
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The offset is the start from which AdFailureHandler measures the load time and sets
        // createdAt on reports.
        Snapshot position = getPositionState(code);
        position.setOffset(SystemClock.uptimeMillis());
        // The paused state of the slot is sent as the enabled flag, false when there is no slot
        // state.
        Snapshot2 bidInfo = Snapshot2.builder()
                .withUrl(adKey)
                .withLabel(positionId)
                .withTitle(code)
                .withRatio(getPrice())
                .withLevel(getCurrentAdType())
                .withMode(loadType)
                .withStore(new AdFailureHandler(this, code))
                .withEnabled(adConfig != null && adConfig.getPaused())
                .build();
        PositionConfigManager.getInstance(context).loadPositionConfig(bidInfo);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1714467462922L) {
            System.out.println(
                    totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;

    }


    /**
     * 标志位
     */
    private int flags = 0;

    /**
     * 上下文
     */
    private boolean cacheEnabled;
    /**
     * Callback stored by requestAd(Activity, int) when no config is cached; both AdFailureHandler
     * callbacks forward to it first through getListener.
     */
    private PositionConfigCallback adListener;

    /**
     * Static bridge that the callback stored by requestAd uses to reach loadAdInternal.
     */
    public static void loadAd(AdBlocker adBlocker, Activity activity, int showType, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        adBlocker.loadAdInternal(activity, showType, positionConfigBean);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462923L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSlotState getConfig(AdBlocker adBlocker) {
        long startTime = System.currentTimeMillis();
        AdSlotState adSlotState = adBlocker.adConfig;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotState;
    }

    public static boolean setCacheEnabled(AdBlocker adBlocker, boolean isCacheEnabled) {
        long startTime = System.currentTimeMillis();
        adBlocker.cacheEnabled = isCacheEnabled;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462923L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isCacheEnabled;
    }

    /**
     * The third argument is selectLoader's peekOnly: true leaves the loader unconsumed, false
     * marks it consumed.
     */
    public static AdLoader getAdLoader(AdBlocker adBlocker, PositionConfigBean positionConfigBean, boolean isFromCache) {
        long startTime = System.currentTimeMillis();
        AdLoader result = adBlocker.selectLoader(positionConfigBean, isFromCache);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a new request chain for the config: the old chain is destroyed first, the request
     * gets this instance as session and adConfig2 as listener, and the result replaces adChain.
     */
    private void requestAd(String adKey, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Returning here keeps whatever chain already exists; when there is none, onPositionConfig
        // sees a null chain and calls failLoad.
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714467462922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 先销毁上一次的请求链，再发起新的请求
        if (adChain != null) {
            // With logging enabled, replacing a chain whose loader has not failed and was not
            // closed from cache shows a debug toast and logs.
            if (AppBootstrap.isLogEnabled()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.isFailed() && !isFromCache) {
                    LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // isFromCache is reset even when logging is off, so each chain starts uncached.
            isFromCache = false;
            adChain.destroy();
        }
        // Time since bidTime; with bidTime 10000 and uptime 12500 the request gets 2500, and
        // without updateConfig bidTime is 0, so it gets the full uptime.
        long timeout = SystemClock.uptimeMillis() - bidTime;
        // Primary when any of flags 1024, 4, 32 or 64 is set or the instance is released.
        boolean isPrimary = isBit1024Set() || hasLoadMode4() || isExpired() || isClosed() || isBatchLimited();

        AdResultBuilder.AdRequest request = new AdResultBuilder.AdRequest();
        request.adKey = adKey;
        request.positionId = this.adKey;
        request.isPrimary = isPrimary;
        request.context = this.context;
        request.session = this;
        request.config = config;
        request.listener = adConfig2;
        request.timeoutMs = timeout;
        adChain = AdResultBuilder.loadAds(request);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getStartTime(AdBlocker adBlocker) {
        long startTime = System.currentTimeMillis();
        long result = adBlocker.startTime;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Makes a new instance for the same element and slot state; the old slot state is reset first,
     * so both instances share a cleared state.
     */
    public static AdBlocker copy(AdBlocker adBlocker) {
        long startTime = System.currentTimeMillis();
        Context currentContext = adBlocker.context != null ? adBlocker.context : AppBootstrap.getAppContext();
        if (adBlocker.adConfig != null) {
            adBlocker.adConfig.reset();
        }
        AdBlocker result = new AdBlocker(currentContext, adBlocker.adConfig2, adBlocker.adConfig);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdTag(AdBlocker adBlocker) {
        long startTime = System.currentTimeMillis();
        String tag = adBlocker.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Show path for a cached config: either reuses the current loader when caching is on, or shows
     * the best cached loader directly, and otherwise reports a failure with code 701.
     */
    private void loadAdInternal(Activity activity, int showType, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.adChain != null).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.cacheEnabled).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this).toString());

        // Nothing happens after release, before any mode bit is set, or without a config.
        if (isReady() || flags == 0 || positionConfigBean == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714467462922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader currentLoader = getCurrentLoader();
        // With caching on, the current loader is shown through the chain on the main thread by
        // startShow.
        if (cacheEnabled && currentLoader != null) {
            adReady = true;
            this.cachedLoader = currentLoader;
            startShow(activity, showType);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714467462922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The slot fields are refreshed from the config before findBestLoader reads sourceName and
        // cacheKey.
        adPosId = positionConfigBean.getVAdPosId();
        adPositionType = positionConfigBean.getAdPositionType();
        adPositionTypeName = positionConfigBean.getAdPositionTypeName();
        AdLoader adLoader = findBestLoader();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader);
        if (adLoader != null && !adLoader.isFailed() && !isPriceBelowLimit(positionConfigBean, adLoader)) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.needsRebuild() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getRevenue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            // A loader that needs rebuilding is rebuilt with this instance and its listener, then
            // attached to the current chain if one exists.
            if (adLoader.needsRebuild()) {
                adLoader = adLoader.rebuild(activity, this, adConfig, cacheKey, listener);
                if (adLoader != null && adChain != null) {
                    adLoader.attachWaterfall(adChain);
                }
            }
            if (adLoader != null) {
                adStateManager.recordLoadStart(this, positionId, cacheKey);
                adReady = true;
                cachedLoader = adLoader;
                // The chain's slot id is used when a chain exists, otherwise the latest
                // identifier, and keys both the report and the Snapshot lookup.
                String slotKey = adChain != null ? adChain.getSlotId() : getSlotName();
                ReportBuilder.reportStringPair(positionId, slotKey);
                adLoader.showAd(activity, showType, true);
                Snapshot state = getPositionState(slotKey);
                // Only a Snapshot already marked running by loadAd(String) binds the chain to the
                // shown loader.
                if (state != null && state.isRunning()) {
                    applyPositionConfig(positionConfigBean);
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1714467462922L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // No usable loader: an error report is sent and the listener gets a 701 result.
        reportEvent(positionConfigBean, showType);
        if (listener != null) {
            ResultEntry errorResult = new ResultEntry();
            errorResult.setCode(701);
            errorResult.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onAdFailed(errorResult);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据标志位判断是否已触发关键Flag
     *
     * @param flag 目标Flag
     * @return 是否存在
     */
    private boolean hasFlag(int flag) {
        long startTime = System.currentTimeMillis();
        // All bits of the mask must be set: with flags 36 (32 + 4) hasFlag(4) is true, while
        // hasFlag(6) is false because bit 2 is missing.
        boolean result = (flags & flag) == flag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Destroys and then cancels the loader; null is ignored.
     */
    private void releaseLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714467462922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.destroy();
        loader.cancel();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears every mode bit; most entry methods call it first so modes do not pile up, while
     * clearRetry adds bit 16 without clearing.
     */
    private void resetState() {
        long startTime = System.currentTimeMillis();
        flags = 0;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdBlocker adBlocker) {
        long startTime = System.currentTimeMillis();
        Context result = adBlocker.context;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462923L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static CompositeAdListener getListener2(AdBlocker adBlocker) {
        long startTime = System.currentTimeMillis();
        CompositeAdListener result = adBlocker.listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714467462922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

// Members used below that are declared elsewhere in this class:
//   public static void loadAd(AdBlocker blocker, Activity activity, int adLevel, PositionConfigBean bean)
//   public static CompositeAdListener getListener2(AdBlocker blocker)
//   public static AdEventReporter getStrategyManager(AdBlocker blocker)
//   public static String getPositionKey(AdBlocker blocker)
//   public static void invokeDispatch(AdBlocker blocker, ResultEntry result)
//   public static boolean setFromCache(AdBlocker blocker, boolean fromCache)
//   public static void invokeStateUpdate(AdBlocker blocker)
//   public static String getAdTag(AdBlocker blocker)
//   private void resetState()
//   private void addFlag(int flag)
//   private void loadAd()
//   private void registerSelf()
//   private boolean hasFlag(int flag)
//   private void loadAdInternal(Activity activity, int adLevel, PositionConfigBean bean)
//   public AdLoader getCurrentLoader()
//   public void loadAds(Activity activity, int adLevel, AdSlotState slotState)
//   public boolean isPriceBelowLimit(PositionConfigBean bean, AdLoader loader)
//   public boolean isReady()

    private void clearStateBits(int bits) {
        long _start = System.currentTimeMillis();
        // Clears only the given bits: flags 10 (8 + 2) with bits 2 gives 8.
        this.flags &= ~bits;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends the request state through registerSelf; the listener callbacks and the delayed task in
     * onPositionConfig call it.
     */
    public static void resetSlotState(AdBlocker blocker) {
        long _start = System.currentTimeMillis();
        blocker.registerSelf();
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462923L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotId() {
        long _start = System.currentTimeMillis();
        String _retValue = this.slotId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    public String getPositionId() {
        long _start = System.currentTimeMillis();
        String _retValue = this.positionId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    /**
     * Position type as text, the key getStatsProvider is read with in selectBestLoader.
     */
    public String getLoadState() {
        long _start = System.currentTimeMillis();
        String _retValue = String.valueOf(this.adPositionType);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    /**
     * True only for the FLAG_ENABLED mode set by restart.
     */
    public boolean isActive() {
        long _start = System.currentTimeMillis();
        boolean _retValue = hasFlag(FLAG_ENABLED);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    /**
     * The mask is 2048 / 8 = 256.
     */
    public boolean hasFlag256() {
        long _start = System.currentTimeMillis();
        boolean _retValue = hasFlag(BLOCKED_POSITIONS / 8);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    public boolean hasFlag64() {
        long _start = System.currentTimeMillis();
        boolean _retValue = hasFlag(BATCH_LIMIT);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    /**
     * Enters the flag-8 mode with the given loader and loads; loadAd then builds a chain around it
     * through prepareLoad.
     */
    public void setCurrentLoader(AdLoader loader) {
        long _start = System.currentTimeMillis();
        resetState();
        addFlag(FLAG_BID_RETRY);
        this.currentLoader = loader;
        loadAd();
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False when there is no chain; otherwise the chain decides whether the loader is its top one.
     */
    public boolean offerLoader(AdLoader loader) {
        long _start = System.currentTimeMillis();
        if (this.adChain != null) {
            boolean _retValue = this.adChain.isTopLoader(loader);
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1714467462922L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _retValue;
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String getLogTag() {
        long _start = System.currentTimeMillis();
        String _retValue = this.logTag;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    /**
     * True when there is no chain or every node reports idle; the first busy node ends the walk
     * with false.
     */
    public boolean areAllLoadersReady() {
        long _start = System.currentTimeMillis();
        WaterfallSlot chain = this.adChain;
        if (chain == null) {
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1714467462922L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        while (chain != null) {
            if (!chain.isIdle()) {
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462922L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            chain = chain.getNext();
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Controller of the current loader, or null when there is no loader.
     */
    public BaseAdController getLoaderInfo() {
        long _start = System.currentTimeMillis();
        BaseAdController _retValue = null;
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            _retValue = loader.getAdController();
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    /**
     * Enters the flag-4 mode, keeps the given entry for price and report fields, and loads.
     */
    public void setStatusListener(Entry listener) {
        long _start = System.currentTimeMillis();
        resetState();
        addFlag(FLAG_BIT_4);
        this.appConfig = listener;
        loadAd();
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Show request: does nothing after release or before any mode is set; with a cached config it
     * shows at once, otherwise it leaves a callback that shows once a config arrives.
     */
    public void requestAd(final Activity activity, final int adLevel) {
        long _start = System.currentTimeMillis();
        if (!isReady() && this.flags != 0) {
            final PositionConfigBean bean = AdCacheStore.getPositionConfig(this.positionId);
            if (bean == null) {
                // The callback stays in adListener, and AdFailureHandler forwards both the config
                // and a failure to it.
                this.adListener = new PositionConfigCallback() {
                    @Override
                    public void onPositionConfig(PositionConfigBean _bean) {
                        long _start = System.currentTimeMillis();
                        AdBlocker.loadAd(AdBlocker.this, activity, adLevel, _bean);
                        long _elapsed = System.currentTimeMillis() - _start;
                        if (_elapsed > 1714467462920L) {
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void reportEvent(int code, String label) {
                        long _start = System.currentTimeMillis();
                        if (AdBlocker.getListener2(AdBlocker.this) != null) {
                            ResultEntry resultEntry = new ResultEntry();
                            resultEntry.setCode(code);
                            resultEntry.setLabel(label);
                            // A failure reaches the listener as a ResultEntry, whose requestAd
                            // override reports it and hands it to the controller.
                            AdBlocker.getListener2(AdBlocker.this).requestAd(resultEntry);
                        }
                        long _elapsed = System.currentTimeMillis() - _start;
                        if (_elapsed > 1714467462920L) {
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // With caching on, a missing config is reported as failure 701 at once instead of
                // waiting.
                if (this.cacheEnabled) {
                    LogUtils.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                    this.adListener.reportEvent(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                }
            } else {
                LogUtils.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                // With a cached config the show goes straight to loadAdInternal.
                loadAdInternal(activity, adLevel, bean);
            }
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1714467462922L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows with this slot state and an offset of -1.
     */
    public void requestAdWithConfig(Activity activity, AdSlotState adConfig) {
        long _start = System.currentTimeMillis();
        loadAds(activity, -1, adConfig);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cacheKey, the identifier of the latest loadAd.
     */
    public String getSlotName() {
        long _start = System.currentTimeMillis();
        String _retValue = this.cacheKey;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _retValue;
    }

    /**
     * Replaces the listener with a composite over the given base listener and the extra listeners;
     * the constructor calls it, and the overrides below report each outcome and clear the request
     * state.
     */
    public void startLoading(AdListener2 baseListener) {
        long _start = System.currentTimeMillis();
        this.listener = new CompositeAdListener(baseListener, this.listeners) {
            @Override
            public void initialize() {
                // Reports the position, then runs the fallback load on the main thread before the
                // composite's own initialize.
                long _start = System.currentTimeMillis();
                AdReporter.reportEvent(AdBlocker.getPositionKey(AdBlocker.this));
                HandlerUtils.runOnMainThread(() -> runFallbackLoad());
                super.initialize();
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462919L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void runFallbackLoad() {
                long _start = System.currentTimeMillis();
                // The controller decides on the fallback using whatever loader the chain holds at
                // that moment.
                AdBlocker.getStrategyManager(AdBlocker.this).handleFallbackLoad(AdBlocker.this, AdBlocker.this.getCurrentLoader());
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462919L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long _start = System.currentTimeMillis();
                LogUtils.debug(AdBlocker.getAdTag(AdBlocker.this), AdBlocker.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the FLAG_ENABLED mode reports the failed position.
                if (AdBlocker.this.isActive()) {
                    AdReporter.reportAdPosition(AdBlocker.getPositionKey(AdBlocker.this), error);
                }
                // Clears isRequesting and, unless caching is on, tells the request queue this
                // request failed.
                AdBlocker.resetSlotState(AdBlocker.this);
                // Only one specific error message marks the bid as completed.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(error)) {
                    AdBlocker.this.bidCompleted = true;
                }
                super.onAdFailed(error);
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462919L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void requestAd(ResultEntry adEntity) {
                long _start = System.currentTimeMillis();
                // Reports the result, lets the controller handle it through notifyLoadResult, then
                // passes it on.
                AdReporter.reportWithParams(AdBlocker.getPositionKey(AdBlocker.this), adEntity);
                AdBlocker.callOnLoadResult(AdBlocker.this, adEntity);
                super.requestAd(adEntity);
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462919L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long _start = System.currentTimeMillis();
                // Marks the chain as closed from cache so requestAd later skips its debug toast.
                AdBlocker.setFromCache(AdBlocker.this, true);
                super.onAdClosed();
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462919L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long _start = System.currentTimeMillis();
                AdLoader currentLoader = AdBlocker.this.getCurrentLoader();
                LogUtils.debug(AdBlocker.getAdTag(AdBlocker.this), AdBlocker.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader != null ? currentLoader.getEcpm() : -1));
                // A loaded ad priced below the bid limit is turned into a failure before anyone is
                // told it loaded.
                if (AdBlocker.this.isPriceBelowLimit(null, currentLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long _elapsed = System.currentTimeMillis() - _start;
                    if (_elapsed > 1714467462919L) {
                        System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdBlocker.this.isActive()) {
                    AdReporter.reportLoaderInfo(AdBlocker.getPositionKey(AdBlocker.this), AdBlocker.this.getCurrentLoader());
                }
                // The request state is cleared before the composite's own onAdLoaded runs.
                AdBlocker.resetSlotState(AdBlocker.this);
                super.onAdLoaded();
                // Keep a still-usable loader in the matching loader cache.
                if (AdBlocker.this.isReady() && currentLoader != null && !currentLoader.isUsed() && !currentLoader.isDestroyed() && currentLoader.getCacheType() != 0) {
                    // Flag 64 keeps the loader in the preload store, any other mode in the
                    // position pool, both under sourceName.
                    if (AdBlocker.this.hasFlag64()) {
                        AdLoaderCache3.getConfigProvider().cacheLoader(AdBlocker.this.sourceName, currentLoader);
                    } else {
                        AdLoaderCache3.getConfig().addLoader(AdBlocker.this.sourceName, currentLoader);
                    }
                }
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1714467462919L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds to the list the composite listener was built with.
     */
    public void addListener(AdListener2 newListener) {
        long _start = System.currentTimeMillis();
        this.listeners.add(newListener);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1714467462922L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }












    private AdSession adSession;

    private AdLoader lastLoader;

    /**
     * Counts the chain's nodes, skipping the head of an AbstractAdChain: a plain chain A to B to C
     * gives 3, while an AbstractAdChain head counts from getNext2 on.
     */
    public int countChain() {
        long start = System.currentTimeMillis();
        WaterfallSlot node = adChain;
        if (node instanceof AbstractAdChain) {
            node = ((AbstractAdChain) node).getNext2();
        }
        int count = 0;
        while (node != null) {
            node = node.getNext();
            count++;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public boolean hasLoadMode128() {
        long start = System.currentTimeMillis();
        // Bit 128 is the flag-128 mode set by loadWithBit128; loadAd and onPositionConfig peek a
        // loader in it.
        boolean result = hasFlag(128);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Loads with flags 512 + 32 = 544; getLoadType then returns 4, because isExpired (bit 32) is
     * checked before isAutoLoad.
     */
    public void resetAndReload() {
        long start = System.currentTimeMillis();
        resetState();
        addFlag(512);
        addFlag(32);
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoaderReady() {
        long start = System.currentTimeMillis();
        // Both checks ask getCurrentLoader, which queries the chain each time.
        boolean result = (getCurrentLoader() != null) && getCurrentLoader().isReady();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Shows a debug toast when logging is on, then starts the controller with the slot state's
     * content url.
     */
    @Deprecated
    public void showToastAndReport() {
        long start = System.currentTimeMillis();
        if (AppBootstrap.isLogEnabled()) {
            Toast.makeText(context, StringCipher.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        AdLoadController4 manager = adStateManager;
        AdSlotState slot = adConfig;
        manager.startLoad(slot != null ? slot.getContentUrl() : null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the Snapshot's depth, creating a Snapshot for the key if none exists.
     */
    public int getPriority(String positionId) {
        long start = System.currentTimeMillis();
        Snapshot snapshot = this.getPositionState(positionId);
        int result = snapshot.getDepth();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Keeps a non-null slot state, then shows through the chain on the main thread.
     */
    public void loadAds(Activity activity, int callStartMode, AdSlotState slotConfig) {
        long start = System.currentTimeMillis();
        AdBlocker self = this;

        if (slotConfig != null) {
            self.adConfig = slotConfig;
        }

        HandlerUtils.runOnMainThread(() -> {
            self.showAd(activity, callStartMode);
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoadMode512() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only when a chain exists, supports loading further, and the current loader is not
     * priced below the limit.
     */
    public boolean canLoadNext() {
        long start = System.currentTimeMillis();
        WaterfallSlot node = adChain;
        boolean result;

        if (node != null) {
            if (node.isSupported()) {

                result = !isPriceBelowLimit(null, this.getCurrentLoader());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467462922L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            result = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            result = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Controller record whose version fillReportStatus writes as the auto strategy tag.
     */
    public HttpResponse2 getStatsSnapshot() {
        long start = System.currentTimeMillis();
        HttpResponse2 adStateManager1 = adStateManager.getAdRecord();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adStateManager1;
    }

    /**
     * Enters the FLAG_ENABLED mode and loads, which turns on session reporting, queueing and reuse
     * in loadAd.
     */
    public void restart() {
        long start = System.currentTimeMillis();
        LogUtils.debug(logTag, this + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        resetState();
        addFlag(1);
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows with the current slot state and an offset of -1.
     */
    public void loadWithActivity(Activity activity) {
        long start = System.currentTimeMillis();
        loadAds(activity, -1, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value with Snapshot.setPosition, creating the Snapshot for the key if none
     * exists.
     */
    public void setPriority(String positionId, int depth) {
        long start = System.currentTimeMillis();
        this.getPositionState(positionId).setPosition(depth);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs handleTimeout with the loader the chain currently holds.
     */
    public void bindLoader() {
        long start = System.currentTimeMillis();
        handleTimeout(getCurrentLoader());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoadMode16() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Score of the entry given to setStatusListener, or null without one; loadAd sends it as the
     * ratio and onPositionConfig as the predicted ecpm.
     */
    public Double getPrice() {
        long start = System.currentTimeMillis();
        Entry appConfig1 = appConfig;
        Double result;

        if (appConfig1 == null) {
            result = null;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            result = appConfig1.getScore();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Loads with bit 2 only; no mode branch of loadAd tests it, so the load ends by requesting the
     * config.
     */
    public void resetForNetwork() {
        long start = System.currentTimeMillis();
        resetState();
        addFlag(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts the loader into the store getAdapter picks for the current mode.
     */
    public void cacheLoader(String key, AdLoader adConfigItem) {
        long start = System.currentTimeMillis();
        LoaderStore adapter = getAdapter();
        adapter.putLoader(key, adConfigItem);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoadMode2048() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(2048);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds bit 16 without clearing other bits or loading; hasLoadMode16 tests it.
     */
    public void clearRetry() {
        long start = System.currentTimeMillis();
        addFlag(16);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the store once by mode, checking flag 64 first, then 1024, then the default, under
     * the sourceName of that moment; later calls return the same store.
     */
    public LoaderStore getAdapter() {
        long start = System.currentTimeMillis();
        LoaderStore result;
        if (adConfig3 != null) {
            result = adConfig3;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            if (hasFlag64()) {
                adConfig3 = AdLoaderCache3.createStatsProvider(sourceName);
            } else if (isBit1024Set()) {
                adConfig3 = AdLoaderCache3.createSessionProvider(sourceName);
            } else {
                adConfig3 = AdLoaderCache3.createConfig(sourceName);
            }
            result = adConfig3;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Source config of the current loader, or null when there is no loader.
     */
    public AdSourceConfig getLoaderInfo2() {
        long start = System.currentTimeMillis();
        AdSourceConfig result;

        AdLoader adConfigItem = getCurrentLoader();
        if (adConfigItem != null) {
            result = adConfigItem.getSourceConfig();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            result = null;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public boolean isSlotEnabled(String positionId) {
        long start = System.currentTimeMillis();
        boolean result = this.getPositionState(positionId).isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asks the chain for its best loader and, while adReady is set, falls back to findBestLoader
     * when that loader is missing or expired.
     */
    public AdLoader getCurrentLoader() {
        long start = System.currentTimeMillis();
        AdLoader loaderInfo = null;
        WaterfallSlot adContext = adChain;
        if (adContext != null) {
            loaderInfo = adContext.findBestLoader();
        }

        // 输出当前 loader 的详细信息（日志用途）
        if (loaderInfo != null) {
            LogUtils.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getSource() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getSourceId() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getEcpm() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getPriority() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getWeight() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getLoadMode() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loaderInfo.getStatus() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + adChain.getSlotId()
            );
        }

        // 标志开启且当前 loader 不可用时，改用备选 loader
        if (adReady && (loaderInfo == null || loaderInfo.isExpired())) {
            loaderInfo = findBestLoader();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderInfo;
    }

    public boolean hasLoadMode4() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Current contents of the log buffer, creating an empty buffer on first use.
     */
    public String getLog() {
        long start = System.currentTimeMillis();
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String result = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same value as getLoadCountString, the position type as text.
     */
    public String getRequestId() {
        long start = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSlotEnabled(String positionId, boolean flag) {
        long start = System.currentTimeMillis();
        this.getPositionState(positionId).getSettings().setEnabled(flag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFallbackEnabled() {
        long start = System.currentTimeMillis();
        boolean result = fallbackEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从各缓存取出候选 loader，排序后返回第一个。
     *
     * @param queryCache          是否加入预缓存中的 loader。
     * @param requireReadyForShow 传给各缓存的取用条件。
     * @return 选择到的loader。
     */
    public AdLoader selectBestLoader(boolean queryCache, boolean requireReadyForShow) {
        long start = System.currentTimeMillis();

        String positionId = getPositionId2();
        String loadCountStr = getLoadCountString();
        String requestId = getRequestId();
        String loadState = getLoadState();

        // Each cache adds its result even when that is null, so the list holds two to four entries
        // and EcpmComparator decides where null ones fall.
        List<AdLoader> candicateLoaders = new ArrayList<>();

        if (queryCache) {
            AdLoader preCacheLoader = AdLoaderCache3.getConfigProvider().getLoader(loadCountStr, requireReadyForShow);
            candicateLoaders.add(preCacheLoader);
        }

        AdLoader adLoader3 = AdLoaderCache3.getStrategyProvider().pollAdLoader(requestId, getPositionId(), getSlotId(), requireReadyForShow);
        candicateLoaders.add(adLoader3);

        AdLoader adLoader2 = AdLoaderCache3.getConfig().buildLoader(positionId, requireReadyForShow);
        candicateLoaders.add(adLoader2);

        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(this.positionId);

        // The stats store is added only when BottomAdPoolCache allows this position for its
        // config.
        if (BottomAdPoolCache.getInstance().isPositionAllowed(this.positionId, positionConfig)) {
            AdLoader adLoader4 = AdLoaderCache3.getStatsProvider().getLoaderOrNull(loadState);
            candicateLoaders.add(adLoader4);
        }

        Collections.sort(candicateLoaders, new EcpmComparator());
        // The first entry after sorting is returned as is.
        AdLoader loader = candicateLoaders.get(0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
// This file is part 9 of 12 of the AdBlocker class. The other parts hold its remaining members,
// so a member that looks unassigned, unused or undeclared here may be assigned, used or declared there.
// Members this part uses but declares elsewhere:
//   private void applyPositionConfig(PositionConfigBean bean)
//   private void startLoading()
//   private void addFlag(int i)
//   private void fillReportStatus(AdPositionConfig sd1, HttpResponse2 md1)
//   private void resetState()
//   public boolean hasFlag256()
//   public boolean hasFlag64()
//   public boolean hasLoadMode512()
//   public HttpResponse2 getStatsSnapshot()
//   public boolean hasLoadMode2048()
//   public LoaderStore getAdapter()
//   public AdLoader getCurrentLoader()
//   public boolean hasLoadMode4()
//   public Snapshot getPositionState(String s)
//   public boolean isBit1024Set()



    public void reloadAll() {
        // Loads with flags 256 + 32 = 288; the no-argument startLoading only calls loadAd and
        // leaves the listener as it was.
        long st = System.currentTimeMillis();
        resetState();
        addFlag(256);
        addFlag(32);
        startLoading();
        long et = System.currentTimeMillis();
        long delta = et - st;
        if (delta > 1714467462922L) {
            System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Hands the store to the cache of the current mode: flag 64 to the stats provider, flag 1024
     * to the preload provider, otherwise to the position pool.
     */
    public void dispatchAdRequest(String sourceName) {
        long st = System.currentTimeMillis();
        LoaderStore adapter = getAdapter();
        if (hasFlag64()) {
            AdLoaderCache3.getStatsProvider().storeConfig(sourceName, adapter);
        } else if(isBit1024Set()) {
            AdLoaderCache3.getConfigProvider().importLoaders(sourceName, adapter);
        } else {
            AdLoaderCache3.getConfig().filterLoaders(sourceName, adapter);
        }
        long et = System.currentTimeMillis();
        long delta = et - st;
        if (delta > 1714467462922L) {
            System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Bid limit of the high-ecpm item, or null without one.
     */
    public Double getBidLimitEcpm() {
        long st = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long et = System.currentTimeMillis();
            long delta = et - st;
            if (delta > 1714467462922L) {
                System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = highEcpmItem.bidLimitEcpm;
        long et = System.currentTimeMillis();
        long delta = et - st;
        if (delta > 1714467462922L) {
            System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }



    /**
     * Enters the flag-1024 mode with the given pool item and loads, which leads to
     * handleLoadResult on the main thread.
     */
    public void setAdPosition(BottomAdPoolItemHolder adPosition) {
        long st = System.currentTimeMillis();
        resetState();
        this.adPosition = adPosition;
        addFlag(1024);
        startLoading();
        long et = System.currentTimeMillis();
        long delta = et - st;
        if (delta > 1714467462922L) {
            System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Enters the flag-64 mode with the item and its times, then loads, which leads to
     * handleHighEcpmResult; expireTime becomes the Snapshot offset, and bidTime sets requestAd's
     * timeoutMs.
     */
    public void updateConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long expireTime, long bidTime) {
        long st = System.currentTimeMillis();
        resetState();
        addFlag(64);
        this.highEcpmItem = config;
        this.expireTime = expireTime;
        this.bidTime = bidTime;
        startLoading();
        long et = System.currentTimeMillis();
        long delta = et - st;
        if (delta > 1714467462922L) {
            System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }



    // 处理该来源的结果：回填并上报，标记状态后继续分发请求
    public synchronized void loadAd(String sourceName) {
        long st = System.currentTimeMillis();
        // The Snapshot for the source holds the running mark, counters and the pre-bid report
        // onPositionConfig stored as its owner.
        Snapshot state = getPositionState(sourceName);
        boolean nodeRunning = state.isRunning();
        int nodeCount = state.getCount();
        int nodeOrder = state.getPosition();
        int nodeRank = state.getDepth();
        String sellerName = state.getLabel();
        AdPositionConfig preBidReport = state.getOwner();
        int bidPrice = (int) preBidReport.getRatioOrDefault();
        boolean position = preBidReport.getActive();
        String title = preBidReport.getTitle2();
        // The controller's version is stamped on the pre-bid report before either branch sends it.
        preBidReport.setRequestId(adStateManager.getVersion());
        boolean latePoolSell = false;
        if (!nodeRunning) {
            AdLoader loader = getCurrentLoader();
            long earlyStart = preBidReport.getStartTime2();
            long curTime = SystemClock.uptimeMillis();
            // 如果缓存中存在满足请求信息的优选请求器，则直接使用
            if (cachedLoader != null && cachedLoader.getSourceName().equals(sourceName)) {
                // The cached loader replaces the chain's loader only when there is none or the
                // cached one pays more, for example 8.0 over 6.5.
                if (loader == null || loader.getEcpm() < cachedLoader.getEcpm()) {
                    loader = cachedLoader;
                    Logger.debug( StringCipher.decrypt(new byte[]{}, new byte[]{})+positionId, StringCipher.decrypt(new byte[]{}, new byte[]{})+loader.getAdPositionId());
                }
            }
            if (loader != null) {
                AdPositionConfig preBidReport1;
                // A cached loader from another source reuses the pre-bid report, copying its own
                // fields when flag 4 is set.
                if (loader.isCached() && !loader.getSourceName().equals(sourceName)) {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    Logger.info( StringCipher.decrypt(new byte[]{}, new byte[]{})+positionId, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    if (hasLoadMode4()) {
                        preBidReport.setCpAdPosId(preBidReport.getKey2());
                        preBidReport.setCode(preBidReport.getHeader());
                        preBidReport.setScale2(preBidReport.getRatio2());
                        preBidReport.setSummary(preBidReport.getPosAlias());
                        preBidReport.setExpiry(SystemClock.elapsedRealtime() - this.appConfig.getSerial());
                    }
                    preBidReport1 = preBidReport;
                } else {
                    // Otherwise the loader's own report is used, keyed with the loader's position
                    // id.
                    preBidReport1 = loader.getPositionConfig();
                    preBidReport1.setKey2(loader.getAdPositionId());
                    if (hasLoadMode4()) {
                        preBidReport1.setCpAdPosId(loader.getAdPositionId());
                        preBidReport1.setCode(loader.getSource().getCode());
                        preBidReport1.setScale2(loader.getEcpm());
                        preBidReport1.setSummary(loader.getPositionConfig().getPosAlias());
                        preBidReport1.setExpiry(loader.getLoadedTime() - this.appConfig.getSerial());
                    }
                }
                Logger.debug( StringCipher.decrypt(new byte[]{}, new byte[]{})+positionId, StringCipher.decrypt(new byte[]{}, new byte[]{})+preBidReport1.getKey2() + StringCipher.decrypt(new byte[]{}, new byte[]{})+preBidReport1.getCount()+ StringCipher.decrypt(new byte[]{}, new byte[]{})+preBidReport1.getRatio2());
                // Crowd level and strategy tag follow the current mode.
                fillReportStatus(preBidReport1, getStatsSnapshot());
                if (hasLoadMode4()) {
                    preBidReport1.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    preBidReport1.setPath2(appConfig.getTitle());
                    preBidReport1.setSummary3(appConfig.getName());
                    preBidReport1.setThreshold(appConfig.getScore());
                    preBidReport1.setUserAgent(appConfig.getTag());
                } else if (hasFlag64()) {
                    preBidReport1.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (isBit1024Set()) {
                    preBidReport1.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    preBidReport1.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasLoadMode512()) {
                    preBidReport1.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasLoadMode2048()) {
                    preBidReport1.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                // The loader's owner is identified by its hash code.
                if (loader.getOwner() != null) {
                    preBidReport1.setCapacity(loader.getOwner().hashCode());
                }
                preBidReport1.setForceRefresh(preBidReport.getEnabled());
                preBidReport1.setLevel3(nodeCount);
                preBidReport1.setPosition(nodeOrder);
                preBidReport1.setIndex3(nodeRank);
                preBidReport1.setCategory2(sellerName);
                preBidReport1.setPriority3(bidPrice);
                preBidReport1.setActive(position);
                preBidReport1.setTitle3(title);
                long cacheDesTime = state.getVersion();
                // Time since the config was received: version 5000 and curTime 7300 give 2300; a
                // non-positive result is measured again against a fresh uptime.
                long loadTimeout = curTime - cacheDesTime;
                if(loadTimeout <= 0) {
                    loadTimeout = SystemClock.uptimeMillis() - cacheDesTime;
                }
                adStateManager.setLoadTimeout(loadTimeout);
                Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{})+preBidReport1.getKey2() + StringCipher.decrypt(new byte[]{}, new byte[]{})+loadTimeout);
                Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                ReportBuilder.sendFullReport(preBidReport1, cacheDesTime, curTime, loadTimeout);
                // Marking the Snapshot running makes a second call for the same source only log.
                state.setRunning(true);
                // The chain result is reported once, when the Snapshot is still active, and the
                // mark is cleared.
                if (state.isActive()) {
                    state.setActive(false);
                    adStateManager.reportResult(adChain);
                }
                AdPositionConfig preBidReportCp = loader.getPositionConfig();
                // A record of the loader's report is kept in RecordStore.
                RecordStore.getInstance().putRecord(
                        true,
                        preBidReportCp.getSlotName(),
                        loader.getLoadKey(),
                        preBidReportCp.getAdPositionKey(),
                        loader.getAdName(),
                        loader.getAdType(),
                        preBidReportCp.getRatioOrDefault(),
                        preBidReportCp.getHeader(),
                        false,
                        System.currentTimeMillis()
                );

            } else {
                // With no loader the pre-bid report is sent as it is, timed from its own start and
                // remaining time.
                fillReportStatus(preBidReport, getStatsSnapshot());
                if (hasLoadMode4()) {
                    preBidReport.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasFlag64()) {
                    preBidReport.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (isBit1024Set()) {
                    preBidReport.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    preBidReport.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasLoadMode512()) {
                    preBidReport.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (hasLoadMode2048()) {
                    preBidReport.setIcon(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                preBidReport.setCapacity(hashCode());
                preBidReport.setLevel3(nodeCount);
                preBidReport.setPosition(nodeOrder);
                preBidReport.setIndex3(nodeRank);
                preBidReport.setCategory2(sellerName);
                preBidReport.setSize(SystemClock.uptimeMillis());

                ReportBuilder.sendFullReport(preBidReport, earlyStart, curTime, preBidReport.getRemaining());
                Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{})+positionId + StringCipher.decrypt(new byte[]{}, new byte[]{})+preBidReport.getRemaining());
                Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                adStateManager.setLoadTimeout(preBidReport.getRemaining());
                state.setRunning(true);
                if (state.isActive()) {
                    state.setActive(false);
                    adStateManager.reportResult(adChain);
                }
            }
            latePoolSell = true;
        } else {
            Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{})+positionId,  StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        // Uses the sourceName field, not the parameter, to choose the cache the store is handed
        // to.
        dispatchAdRequest(this.sourceName);

        if (latePoolSell) {
            // Only a call that sent a report binds the chain to cachedLoader.
            applyPositionConfig(null);
        }
        long et = System.currentTimeMillis();
        long delta = et - st;
        if (delta > 1714467462922L) {
            System.out.println(delta+StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Product key when AdConfigManager maps the element's value, otherwise null.
     */
    private final String positionKey;


    /**
     * Same value, 4, as FLAG_BIT_4.
     */
    private static final int FLAG_BIT4 = 1 << 2;     // 待定义







    public String getLoadCountString() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPositionName() {
        long startTime = System.currentTimeMillis();
        String result = sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tests bit 2, the bit resetForNetwork and most loadWithBit methods add.
     */
    public boolean isReady2() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_BIDDING);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * With logging off it returns a fixed string from StringDecoder and leaves the buffer alone.
     */
    public String appendLog(String log) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isLogEnabled()) {
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            if (logBuffer == null) {
                logBuffer = new StringBuilder("");
            }
            // Each entry ends with a newline: a buffer holding "a" plus newline with "b" appended
            // holds "a", newline, "b", newline.
            logBuffer.append(log).append("\n");
            String result = logBuffer.toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462922L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Tests bit 32, FLAG_CLICKED.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_CLICKED);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Delegates to the full constructor with no listener.
     */
    public AdBlocker(Context context, @NonNull ValueHolder2 element, AdSlotState config) {

        this(context, element, config, null);
    }

    public AdBlocker(Context context, @NonNull ValueHolder2 element, AdSlotState config, AdListener2 listener) {

        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        // A mapped value is kept as positionKey and the mapped id becomes positionId; otherwise
        // the raw value is the position id.
        if (AdConfigManager.getInstance().hasProductMapping(element.getValue())) {
            this.positionKey = element.getValue();
            this.positionId = AdConfigManager.getInstance().getPositionId(positionKey);

        } else {
            // 无产品映射
            this.positionKey = null;
            this.positionId = element.getValue();
        }
        this.adConfig = config;

        // The listener is built before the remaining fields are set; its overrides only read them
        // when a callback fires.
        startLoading(listener);
        this.adConfig2 = element;
        logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.positionId;

        this.isRequesting = new AtomicBoolean(false);
        this.adStateManager = new AdLoadController4(positionId);
        this.bidCompleted = false;
        this.tag = logTag;
        // adKey and unitKey keep the raw element value, even when positionId was mapped from it.
        this.adKey = this.unitKey = element.getValue();
        this.sourceTag = null;
    }


    /**
     * 内部类，用于连接 AdBlock 和 AdLoadController4
     */
    public static final class ControllerBridge {

        /**
         * 广告调度管理器
         */
        private final AdBlocker controller;

        /**
         * Wraps one controller so the controller's helpers can reach its Snapshot state and its
         * AdLoadController4.
         */
        public ControllerBridge(AdBlocker controller) {

            this.controller = controller;
        }

        /**
         * 将竞价价格和来源写入对应广告位的配置
         */
        public void recordMetrics(double winPrice, String sourceDn, String canonicalName) {
            long startTime = System.currentTimeMillis();
            // getPositionState creates a Snapshot for an unknown name, and a Snapshot with no
            // owner report is left unchanged.
            Snapshot allowanceSnapshot = controller.getPositionState(canonicalName);
            AdPositionConfig allowance = allowanceSnapshot.getOwner();
            if (null != allowance) {
                allowance.setRatio(winPrice);
                allowance.setWeight(winPrice);
                allowance.setComment(sourceDn);
                allowance.setVersion(sourceDn);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 将区域匹配结果交给广告调度管理器
         */
        public void dispatchEvent(RegionFinder.RegionMatch regionMatch) {
            long startTime = System.currentTimeMillis();
            AdLoadController4 stateManager = AdBlocker.getStrategyManager(controller);
            stateManager.onRegionMatched(regionMatch);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void flushEvents() {
            long startTime = System.currentTimeMillis();
            AdLoadController4 stateManager = AdBlocker.getStrategyManager(controller);
            stateManager.flush();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void releaseObservers() {
            long startTime = System.currentTimeMillis();
            AdLoadController4 stateManager = AdBlocker.getStrategyManager(controller);
            stateManager.release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same as the controller's isActive, the FLAG_ENABLED bit.
         */
        public boolean isActive() {
            long startTime = System.currentTimeMillis();
            boolean active = AdBlocker.isControllerActive(controller);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return active;
        }
    }


    /**
     * Receives the position config, or its failure, for one request identified by adTag, and turns
     * it into a chain, a cached loader or a failure report on the owner.
     */
    public static class AdFailureHandler implements PositionConfigCallback {

        /**
         * The identifier of the request; it keys the owner's Snapshot for every report made here.
         */
        private final String adTag;
        /**
         * 广告块所属的广告调度管理器
         */
        private final AdBlocker owner;

        public AdFailureHandler(AdBlocker controller, String adTag) {

            this.adTag = adTag;
            this.owner = controller;
        }

        /**
         * 处理广告加载失败回调
         */
        private void handleFailure(PositionConfigBean config) {
            // Logs the position name, then fails the listener with that name plus a fixed message.
            long startTime = System.currentTimeMillis();
            owner.appendLog(config.getAdPosName());
            if (null != AdBlocker.getListener2(owner)) {

                AdBlocker.getListener2(owner).onAdFailed(
                        config.getAdPosName() + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                );
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the message and fails the listener with it.
         */
        private void reportFailure(String message) {
            long startTime = System.currentTimeMillis();
            owner.appendLog(message);
            if (null != AdBlocker.getListener2(owner)) {

                AdBlocker.getListener2(owner).onAdFailed(message);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 处理广告加载失败后的操作
         */
        private void failLoad() {
            // With flag 4 the source is first reported through loadAd(String); the listener then
            // fails with the position id and key.
            long startTime = System.currentTimeMillis();
            if (owner.hasLoadMode4()) {
                LogUtils.info(AdBlocker.getAdTag(owner),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                owner.loadAd(this.adTag);
            }
            if (null != AdBlocker.getListener2(owner)) {
                AdBlocker.getListener2(owner).onAdFailed(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + AdBlocker.getPositionId(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AdBlocker.getPositionKey(owner) + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                );
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462920L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    // Receives the position config and decides how the position is loaded and reported.




        @Override
        public void onPositionConfig(PositionConfigBean bean) {
            long executionStartTime = System.currentTimeMillis();
            // A released owner ignores late configs.
            if (owner == null || owner.isReady()) {
                long executionEndTime = System.currentTimeMillis() - executionStartTime;
                if (executionEndTime > 1714467462920L) {
                    System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The callback left by requestAd(Activity, int) sees the config first.
            if (getListener(owner) != null) {
                getListener(owner).onPositionConfig(bean);
            }
            // The owner's slot id, position type and type name are taken from the config before
            // any mode branch runs.
            setAdUnitId(owner, bean.getVAdPosId());
            setRetryCount(owner, bean.getAdPositionType());
            setAdSlotId(owner, bean.getAdPositionTypeName());
            getStrategyManager(owner).fillRecordFromConfig(bean, adTag);
            // Flags 64 and 1024 cache by position type as text, for type 3 "3"; other modes by
            // getPositionId2.
            if (owner.hasFlag64() || owner.isBit1024Set()) {
                owner.sourceName = String.valueOf(bean.getAdPositionType());
            } else {
                owner.sourceName = owner.getPositionId2();
            }
            // Auto or bid strategies turn off ads in AdConfigManager.
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                LogUtils.info(ReportBuilder.logTag, owner.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().disableAds();
            }
            // Flag 4 queues by session id first; when enqueueRequest returns true this config is
            // handled later.
            if (owner.hasLoadMode4()) {
                if (!TextUtils.isEmpty(getSessionId(owner))) {
                    if (AdRequestQueue.getInstance().enqueueRequest(getSessionId(owner), owner)) {
                        LogUtils.verboseChunked(getAdTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long executionEndTime = System.currentTimeMillis() - executionStartTime;
                        if (executionEndTime > 1714467462920L) {
                            System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtils.verboseChunked(getAdTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // A non-peek selection consumes the loader before a chain is built around it.
                AdLoader loader = getAdLoader(owner, bean, false);
                if (loader != null) {
                    owner.loadAd(bean, loader, adTag);
                    long executionEndTime = System.currentTimeMillis() - executionStartTime;
                    if (executionEndTime > 1714467462920L) {
                        System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Flag 8 builds the chain from the loader given to setCurrentLoader.
            if (owner.isBit8Set() && getLoader(owner) != null) {
                owner.prepareLoad(bean, getLoader(owner));
                LogUtils.verboseChunked(getAdTag(owner), getPositionKey(owner) + " " + getSessionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long executionEndTime = System.currentTimeMillis() - executionStartTime;
                if (executionEndTime > 1714467462920L) {
                    System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Flag 128 only peeks and reports success after applying the bid strategy.
            if (owner.hasLoadMode128() && getAdLoader(owner, bean, true) != null) {
                LogUtils.debug(getAdTag(owner), getPositionKey(owner) + " " + getSessionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getStrategyManager(owner).applyBidStrategy(bean);
                if (getListener2(owner) != null) {
                    getListener2(owner).onAdLoaded();
                }
                long executionEndTime = System.currentTimeMillis() - executionStartTime;
                if (executionEndTime > 1714467462920L) {
                    System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            getStrategyManager(owner).applyAutoStrategy(bean);
            int adPositionType = bean.getAdPositionType();
            // Expiry of the page config for this position type, sent with each report.
            int cacheDurationMillis = AdConfigManager.getInstance().getPageConfig(adPositionType).expireTime;
            Snapshot cachedConfig = owner.getPositionState(adTag);
            // Offset set before the request, used as the createdAt of the immediate report.
            long previousCachedTime = cachedConfig.getOffset();
            // An empty config that still names a strategy is reported and failed on the main
            // thread without building a chain.
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                AdPositionConfig positionConfig = AdPositionConfig.fromPositionConfig(bean);
                positionConfig.setCapacity(owner.hashCode());
                ReportBuilder.applyPositionLimits(positionConfig, bean);
                positionConfig.setPosId(adTag);
                positionConfig.setPositionKey(getPositionKey(owner));
                positionConfig.setCreatedAt(SystemClock.uptimeMillis());
                if (owner.isActive()) {
                    positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag64()) {
                    positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBit1024Set()) {
                    positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag256()) {
                    positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasLoadMode512()) {
                    positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasLoadMode2048()) {
                    positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    positionConfig.setIcon(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                positionConfig.setActive(bean.isConfigFromCache());
                if (owner.hasFlag64()) {
                    positionConfig.setSize(getStartTime(owner));
                } else {
                    positionConfig.setSize(SystemClock.uptimeMillis());
                }
                positionConfig.setLevel2(0);
                positionConfig.setCacheExpireMillis(cacheDurationMillis);
                positionConfig.setSourceName(owner.getStatusBinary());
                if (getConfig(owner) != null) {
                    positionConfig.setPayload(getConfig(owner).getJsonData());
                }
                ReportBuilder.reportPosition(positionConfig);
                LogUtils.verboseChunked(getAdTag(owner), getPositionKey(owner) + " " + getSessionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                HandlerUtils.runOnMainThread(() -> handleFailure(bean));
                long executionEndTime = System.currentTimeMillis() - executionStartTime;
                if (executionEndTime > 1714467462920L) {
                    System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long t = SystemClock.uptimeMillis();
            // The version is the start time loadAd(String) measures loadTimeout from.
            cachedConfig.setVersion(t);
            AdPositionConfig positionConfig = AdPositionConfig.fromPositionConfig(bean);
            positionConfig.setPosId(adTag);
            positionConfig.setPositionKey(getPositionKey(owner));
            positionConfig.setFillAdTargetNum(bean.getFillAdTargetNum());
            positionConfig.setCreatedAt(t);
            if (owner.isActive()) {
                positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBit1024Set()) {
                positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasLoadMode512()) {
                positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasLoadMode2048()) {
                positionConfig.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                positionConfig.setIcon(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            positionConfig.setCacheExpireMillis(cacheDurationMillis);
            positionConfig.setActive(bean.isConfigFromCache());
            positionConfig.setReady2(bean.isUsePresetCache());
            positionConfig.setTitle3(bean.getUseLocalStgReason());
            positionConfig.setSourceName(owner.getStatusBinary());
            if (getConfig(owner) != null) {
                positionConfig.setPayload(getConfig(owner).getJsonData());
            }
            positionConfig.setPredictEcpm(owner.getPrice());
            ReportBuilder.applyPositionLimits(positionConfig, bean);
            // This report becomes the Snapshot's owner, which loadAd(String), recordMetrics,
            // applyAdConfig and syncLoaderInfo later fill and send.
            cachedConfig.setOwner(positionConfig);
            // A second copy is reported at once, dated from the earlier offset.
            AdPositionConfig positionConfig2 = AdPositionConfig.fromPositionConfig(bean);
            ReportBuilder.applyPositionLimits(positionConfig2, bean);
            positionConfig2.setPosId(adTag);
            positionConfig2.setCapacity(owner.hashCode());
            positionConfig2.setPositionKey(getPositionKey(owner));
            positionConfig2.setCreatedAt(previousCachedTime);
            if (owner.isActive()) {
                positionConfig2.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                positionConfig2.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBit1024Set()) {
                positionConfig2.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                positionConfig2.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasLoadMode512()) {
                positionConfig2.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasLoadMode2048()) {
                positionConfig2.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                byte[] iconData = new byte[1];
                String icon;
                if (bean.isConfigFromCache()) {
                    iconData[0] = 29;
                    icon = StringDecoder.decode(iconData, new byte[]{});
                } else {
                    iconData[0] = 28;
                    icon = StringDecoder.decode(iconData, new byte[]{});
                }
                positionConfig2.setIcon(icon);
            }
            positionConfig2.setActive(bean.isConfigFromCache());
            positionConfig2.setTitle3(bean.getUseLocalStgReason());
            if (owner.hasFlag64()) {
                positionConfig2.setSize(getStartTime(owner));
            } else {
                positionConfig2.setSize(SystemClock.uptimeMillis());
            }
            positionConfig2.setLevel2(0);
            positionConfig2.setCacheExpireMillis(cacheDurationMillis);
            positionConfig2.setSourceName(owner.getStatusBinary());
            if (getConfig(owner) != null) {
                positionConfig2.setPayload(getConfig(owner).getJsonData());
            }
            ReportBuilder.reportPosition(positionConfig2);

            // One builder is cleared and reused for each log line.
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPositionId(owner));
            owner.appendLog(logBuilder.toString());
            logBuilder.setLength(0);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPositionKey(owner));
            owner.appendLog(logBuilder.toString());
            logBuilder.setLength(0);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bean.getCpAdPosId());
            owner.appendLog(logBuilder.toString());
            logBuilder.setLength(0);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bean.getVAdPosId());
            owner.appendLog(logBuilder.toString());
            logBuilder.setLength(0);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bean.getAdPosName());
            owner.appendLog(logBuilder.toString());
            logBuilder.setLength(0);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bean.getStgId());
            owner.appendLog(logBuilder.toString());
            LogUtils.debug(getAdTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debug(getAdTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());

            // Builds the chain through requestAd, which may refuse a config with no ad config and
            // no bid strategy.
            cacheConfig(owner, adTag, bean);
            // Without a chain the load fails on the main thread.
            if (getAdChain(owner) == null) {
                LogUtils.error(getAdTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                HandlerUtils.runOnMainThread(() -> failLoad());
                long executionEndTime = System.currentTimeMillis() - executionStartTime;
                if (executionEndTime > 1714467462920L) {
                    System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Refreshes the Snapshot label from the new chain's shape.
            dispatchSlotUpdate(owner, adTag);
            LogUtils.debug(getAdTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner));
            // With caching off, the later resetSlotState also tells the request queue the request
            // failed.
            setCacheEnabled(owner, false);
            // The new chain's onPause is called, as loadAd and prepareLoad also do after building
            // a chain.
            getAdChain(owner).onPause();
            int chainCount = owner.countChain();
            // All pending messages on the handler are removed, so only the newest delayed reset
            // remains.
            getMainHandler(owner).removeCallbacksAndMessages(null);
            // The reset waits expireTime times the node count: 3000 ms with three nodes gives 9000
            // ms.
            getMainHandler(owner).postDelayed(() -> {
                long localStartTime = System.currentTimeMillis();
                resetSlotState(owner);
                long localEndTime = System.currentTimeMillis() - localStartTime;
                if (localEndTime > 1714467462920L) {
                    System.out.println(localEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, getAdChain(owner).getExpireTime() * chainCount);
            long executionEndTime = System.currentTimeMillis() - executionStartTime;
            if (executionEndTime > 1714467462920L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    /** Reports a failed load of one ad position and notifies the owner's listener. */



        @Override
        public void reportEvent(int code, String msg) {
            final long t = System.currentTimeMillis();
            // A released owner ignores late failures.
            if (owner == null || owner.isReady()) {
                final long td = System.currentTimeMillis() - t;
                if (td > 1714467462920L) {
                    System.out.println(String.valueOf(td)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The callback left by requestAd(Activity, int) sees the failure first.
            if (getListener(owner) != null) {
                getListener(owner).reportEvent(code, msg);
            }

            long ts = owner.getPositionState(adTag).getOffset();
            // Code -2 logs a longer error block; other codes log one line.
            if (code == -2) {
                LogUtils.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.error(null, getPositionKey(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg);
            }

            // Load time measured from the offset set when the request started.
            long td = SystemClock.uptimeMillis() - ts;
            LogUtils.info(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + td);

            AdPositionConfig m = new AdPositionConfig();
            m.setCapacity(owner.hashCode());
            m.setAdTag(adTag);
            m.setPositionKey(getPositionKey(owner));
            m.setCreatedAt(ts);

            // Flag 64 dates the report from the uptime start recorded in loadAd.
            if (owner.hasFlag64()) {
                m.setSize(getStartTime(owner));
            } else {
                m.setSize(SystemClock.uptimeMillis());
            }

            if (owner.hasLoadMode4()) {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag64()) {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBit1024Set()) {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasLoadMode512()) {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasLoadMode2048()) {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                m.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The failure code and message go into the report.
            m.setLevel2(code);
            m.setTitle4(msg);
            m.setStatusBinary(owner.getStatusBinary());

            if (getConfig(owner) != null) {
                m.setPayload(getConfig(owner).getJsonData());
            }
            ReportBuilder.reportMetrics(m);

            // The failure is also sent as metric 3 for the position.
            EventReporter5.getInstance(getContext(owner))
                    .reportMetric(3, getPositionKey(owner), "", "", msg);

            // The listener is failed on the main thread after all reports are sent.
            HandlerUtils.runOnMainThread(() -> reportFailure(msg));

            td = System.currentTimeMillis() - t;
            if (td > 1714467462920L) {
                System.out.println(td + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }


























    private final String unitKey;







    /**
     * Named copies of the bit values the mode methods pass to hasFlag and addFlag as literals.
     */
    private static final int FLAG_256 = 256;

    private static final int FLAG_1 = 1;

    private static final int FLAG_16 = 16;

    private static final int FLAG_2048 = 2048;

    private static final int FLAG_4 = 4;

    private static final int FLAG_128 = 128;

    private static final int FLAG_64 = 64;

    private static final int FLAG_32 = 32;










    /**
     * Writes slotId, which getPositionId2 prefers and the request queue keys on, and returns the
     * value.
     */
    public static String setAdUnitId(AdBlocker adlzh, String adUnitId) {
        long init = System.currentTimeMillis();
        adlzh.slotId = adUnitId;
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Callback left by requestAd(Activity, int), or null.
     */
    public static PositionConfigCallback getListener(AdBlocker adlzh) {
        long init = System.currentTimeMillis();
        PositionConfigCallback adListener = adlzh.adListener;
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdLoadController4 getStrategyManager(AdBlocker adlzh) {
        long init = System.currentTimeMillis();
        AdLoadController4 adStateManager = adlzh.adStateManager;
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStateManager;
    }

    public static String getPositionId(AdBlocker instance) { return instance.positionId; }

    /**
     * Returns positionId, the same value as getPositionId.
     */
    public static String getPositionKey(AdBlocker instance) {
        long init = System.currentTimeMillis();
        String positionId = instance.positionId;
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static WaterfallSlot getAdChain(AdBlocker instance) {
        long init = System.currentTimeMillis();
        WaterfallSlot adChain = instance.adChain;
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adChain;
    }

    public static void callPrepareLoad(AdBlocker instance, PositionConfigBean bean, AdLoader loader) {
        long init = System.currentTimeMillis();
        instance.prepareLoad(bean, loader);
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls onPause on the node after the chain head, if there is one.
     */
    public static void callLoadNext(AdBlocker instance) {
        long init = System.currentTimeMillis();
        instance.loadNext();
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callLoadAd(AdBlocker instance, PositionConfigBean bean, AdLoader loader, String logTag) {
        long init = System.currentTimeMillis();
        instance.loadAd(bean, loader, logTag);
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the result and the chain's current loader to the controller's handleLoadResult.
     */
    public static void callOnLoadResult(AdBlocker instance, ResultEntry result) {
        long init = System.currentTimeMillis();
        instance.notifyLoadResult(result);
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the requesting state and, when the cache is not enabled,
     * hands this controller to the request queue.
     */
    private void registerSelf() {

        long init = System.currentTimeMillis();

        // Clears the guard only if it was set, so a second call changes nothing.
        isRequesting.compareAndSet(true, false);
        // With caching on, the request queue is not told of the failure.
        if (!cacheEnabled) {
            AdRequestQueue.getInstance().failRequest(this);
        }

        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isCacheEnabled(AdBlocker instance) {
        long init = System.currentTimeMillis();
        boolean enabled = instance.cacheEnabled;
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462923L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }







    private final String sourceTag;























    private ReportEntity playSource;


    /**
     * Builds a bid chain around the chosen loader: the ItemConfig carries this instance, its
     * listener, context and slot state, then the bid strategy is applied and the chain's onPause
     * is called.
     */
    private void loadAd(PositionConfigBean bean, AdLoader loader, String logTag) {

        long init = System.currentTimeMillis();

        ItemConfig entity = new ItemConfig();
        entity.setHandler(this);
        entity.setName(this.positionId);
        entity.setSettings(this.listener);
        entity.setContext(this.context);
        entity.setListener(this.adConfig);
        entity.setSummary(bean.getStgId());
        entity.setSize(bean.getAdPositionType());
        entity.setLabel(logTag);
        // Count is 0 for cache mode 0 and 1 for any other mode.
        entity.setCount(loader.getCacheMode() == 0 ? 0 : 1);
        // The loader's own controller is marked for fallback and gets report fields matching its
        // mode.
        AdBlocker instance = loader.getLoadController();
        if (instance != null) {
            instance.fallbackEnabled = true;
            // Flag 64 copies module and position names to the loader's report; flag 4 leaves it as
            // it is.
            if (instance.hasLoadMode4() || instance.hasFlag64()) {
                if (instance.hasFlag64()) {
                    loader.getReportConfig().setHost(bean.getModuleId()); // 模块ID
                    loader.getReportConfig().setAuthor(bean.getModuleName()); // 模块名称
                    loader.getReportConfig().setAdPosName(bean.getAdPosName()); // 广告位名称
                    loader.getReportConfig().setAdPositionType(bean.getAdPositionType()); // 广告位类型
                    loader.getReportConfig().setAdPositionTypeName(bean.getAdPositionTypeName()); // 广告位类型名称
                }
            } else {
                // Other modes set the report icon by whether the config came from local cache.
                if (bean.isLocalCacheConfig()) {
                    loader.getReportConfig().setIcon(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    loader.getReportConfig().setIcon(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }

        // The new chain replaces adChain, and fallback is enabled on this instance too.
        adChain = AdChainLoader.create(entity, loader);
        fallbackEnabled = true;

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSource().getName());

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getCacheMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getDebugInfo());

        // Bid strategy here, where prepareLoad applies the auto strategy.
        adStateManager.applyBidStrategy(bean);

        adChain.onPause();

        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts handleHighEcpmResult() to the main thread.
     */
    private void notifyResultAsync() {
        long init = System.currentTimeMillis();

        HandlerUtils.runOnMainThread(() -> handleHighEcpmResult());

        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the flag-64 path on the main thread: the high-ecpm item goes through a fresh
     * AdFailureHandler as a config or as failure -1, and without an item the listener fails.
     */
    private void handleHighEcpmResult() {

        long init = System.currentTimeMillis();

        if (highEcpmItem != null) {
            String source = ReportBuilder.getIdentifier();
            // The offset is the expireTime given to updateConfig, not the current uptime.
            getPositionState(source).setOffset(expireTime);
            if (highEcpmItem.isSuccess()) {
                AdFailureHandler adFailureHandler = new AdFailureHandler(this, source);
                adFailureHandler.onPositionConfig(highEcpmItem);
            } else {
                AdFailureHandler adFailureHandler = new AdFailureHandler(this, source);
                adFailureHandler.reportEvent(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prepares the loading process for a specific loader.
     *
     * @param bean The configuration bean.
     * @param loader The ad loader instance.
     *
     * Flow:
     * 1. Create ItemConfig from the controller state and the bean.
     * 2. Wrap loader in AdChainLoader.
     * 3. Apply the strategy and start the chain.
     */
    private void prepareLoad(PositionConfigBean bean, AdLoader loader) {

        // 获取当前时间戳
        long init = System.currentTimeMillis();

        // 任务参数封装
        ItemConfig entity = new ItemConfig();

        // Same setup as the private loadAd overload, except the label comes from the loader's
        // session tag and no report fields are copied.
        entity.setHandler(this);
        entity.setName(this.positionId);
        entity.setSettings(this.listener);
        entity.setContext(this.context);
        entity.setListener(this.adConfig);
        entity.setSummary(bean.getStgId());
        entity.setSize(bean.getAdPositionType());
        entity.setCount(loader.getCacheMode() == 0 ? 0 : 1);
        entity.setLabel(loader.getSessionTag());

        // 初始化广告链节点
        adChain = AdChainLoader.create(entity, loader);

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSource().getName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getCacheMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getDebugInfo());

        // Auto strategy here, where the private loadAd overload applies the bid strategy.
        adStateManager.applyAutoStrategy(bean);

        adChain.onPause();

        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts handleLoadResult() to the main thread.
     */
    private void scheduleCheck() {

        long init = System.currentTimeMillis();

        HandlerUtils.runOnMainThread(() -> handleLoadResult());

        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the position state label based on the slots of the chain.
     *
     * @param logTag The key of the position state.
     *
     * Flow:
     * 1. Check whether the chain has slots with fewer than two loaders and slots with more.
     * 2. Determine label from that and the chain type.
     * 3. Update the position state's label.
     */
    private void updateReportStatus(String logTag) {

        // 获取当前时间戳
        long init = System.currentTimeMillis();

        // 扫描加载器的模式特征 (单一模式 vs 顶部模式)
        boolean singleMode = false;
        boolean topMode = false;
        // The strategy is waterfall when the chain head is an AbstractAdChain.
        boolean isWaterfallStrategy = adChain instanceof AbstractAdChain;

        // 遍历调度链路中所有的广告块节点
        WaterfallSlot slot = adChain;
        // Slots with fewer than two loaders set singleMode, others topMode; the walk stops once
        // both are seen.
        while (slot != null) {
            if (slot.countLoaders() < 2) {
                if (!singleMode) {
                    singleMode = true;
                }
            } else {
                if (!topMode) {
                    topMode = true;
                }
            }
            if (singleMode && topMode) {
                break;
            }
            slot = slot.getNext();
        }

        String label;
        // The label depends only on topMode and the strategy type: slots with 1 and 3 loaders set
        // topMode, so a waterfall head gets the first label.
        if (topMode) {
            if (isWaterfallStrategy) {
                label = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                label = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            if (isWaterfallStrategy) {
                label = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                label = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }

        // 同步上报层级模式至状态管理器
        getPositionState(logTag).setLabel(label);

        // 统计并打印方法耗时
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an error report from the slot state and the config, then sends it with code 701 while
     * the given code goes into errorCode.
     */
    private void reportError(PositionConfigBean bean, int code) {
        long init = System.currentTimeMillis();
        AdPositionConfig reporter = new AdPositionConfig();
        AdSlotState slotState = adConfig;
        if (slotState != null) {
            reporter.setSessionId(slotState.getSessionId());
            reporter.setPositionId(positionId);
            reporter.setRequestSessionId(adConfig.getSessionId());
            reporter.setSceneId(adConfig.getSceneId());
        }
        // 未传入配置时按广告位查找
        if (bean == null) {
            // Without a config the cached one for this position is looked up; with neither, only
            // the slot fields are sent.
            bean = AdCacheStore.getPositionConfig(positionId);
        }
        if (bean != null) {
            reporter.setCpAdPosId(bean.getCpAdPosId());
            reporter.setVAdPosId(bean.getVAdPosId());
            reporter.setVadPosName(bean.getVadPosName());
            reporter.setAdPosName(bean.getAdPosName());
            reporter.setAdPositionType(bean.getAdPositionType());
            reporter.setAdPositionTypeName(bean.getAdPositionTypeName());
            reporter.setStatus(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            reporter.setErrorCode(String.valueOf(code));
            reporter.setIcon(StringDecoder.decode(new byte[]{}, new byte[]{}));
            reporter.setStgId(bean.getStgId());
            reporter.setStgName(bean.getStgName());
            reporter.setCrowdId(bean.getCrowdId());
            reporter.setHost(bean.getModuleId());
            reporter.setAuthor(bean.getModuleName());
            reporter.setEcpmLimit(bean.getEcpmLimit());
            reporter.setCacheKey(cacheKey);
        }
        ReportBuilder.report(reporter, getStatsSnapshot(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the result and the chain's current loader to the controller.
     */
    private void notifyLoadResult(ResultEntry result) {
        long init = System.currentTimeMillis();
        adStateManager.handleLoadResult(this, getCurrentLoader(), result);
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the given bits in the flags.
     *
     * @param value The bits to set.
     */
    private void addFlag(int value) {
        // 获取当前时间戳
        long init = System.currentTimeMillis();

        // ORs the bits in: flags 2 with value 512 gives 514.
        flags = value | flags;

        // 统计并打印方法耗时
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the AdPositionConfig with the strategy version and the crowd level.
     *
     * @param reporter The reporter to fill.
     * @param btlData The strategy data.
     *
     * Flow:
     * 1. Set the strategy version.
     * 2. Determine crowd level from the controller's mode checks.
     */
    private void fillReportStatus(AdPositionConfig reporter, HttpResponse2 btlData) {

        // 获取当前时间戳
        long init = System.currentTimeMillis();

        // The crowd level follows the mode: flag 4 gives 3, flag 64 gives 4, a released instance
        // or bit 32 gives 1 for bit 256, 2 for bits 512 or 2048, otherwise 0.
        reporter.setAutoStrategyTag(btlData.getVersion());

        if (hasLoadMode4()) {
            reporter.setCrowdLevel(3);
        } else if (hasFlag64()) {
            reporter.setCrowdLevel(4);
        } else if (isReady() || isExpired()) {
            if (hasFlag256()) {
                reporter.setCrowdLevel(1);
            } else if (hasLoadMode512()) {
                reporter.setCrowdLevel(2);
            } else if (hasLoadMode2048()) {
                reporter.setCrowdLevel(2);
            } else {
                reporter.setCrowdLevel(0);
            }
        } else {
            reporter.setCrowdLevel(0);
        }

        // 统计并打印方法耗时
        long spent = System.currentTimeMillis() - init;
        if (spent > 1714467462922L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private AdParams adParams;
    private AdRequestInfo requestInfo;
    private String sceneName;
    private boolean fromCache;
    private AdCallbackDispatcher callbackDispatcher;
    private LoaderStore loaderStore;
    private int adType;
    /**
     * Report state per identifier or source name; getPositionState fills it on demand.
     */
    private final Map<String, Snapshot> positionStates = new ConcurrentHashMap<>();
    private String requestKey;
    public volatile boolean busy;

    public AdCallback getCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallbackDispatcher callbackDispatcher = this.callbackDispatcher;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callbackDispatcher;
    }

    public boolean isEnabled(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = getPositionState(cacheKey).isEnabled();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 返回当前使用的广告位 ID：若设置了 slotId 则优先使用，否则使用原始 positionId
     */
    public String getPositionId2() {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats an empty slotId like null, so positionId is used.
        if (TextUtils.isEmpty(this.slotId)) {
            String positionId = this.positionId;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionId;
        }
        String slotId = this.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Notifies the dispatcher of the close, then releases the current loader if it allows release.
     */
    public void onClose() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallbackDispatcher callbackDispatcher = this.callbackDispatcher;
        if (callbackDispatcher != null) {
            callbackDispatcher.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null && loader.isReleasable()) {
            releaseLoader(loader);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts requests in the Snapshot, creating it for an unknown key.
     */
    public void increaseRequestCount(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        Snapshot state = getPositionState(cacheKey);
        state.setRequestCount(state.getRequestCount() + 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBit8Set() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean set = hasFlag(8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Binary text of the flags, for flags 514 "1000000010", sent as the status in reports.
     */
    public String getFlagsBinaryString() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = Integer.toBinaryString(flags);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getLabel(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        String label = getPositionState(cacheKey).getLabel();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public void setRequestKey(String requestKey) {
        long currentTimeMillis = System.currentTimeMillis();
        this.requestKey = requestKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the controller for the start time of the key, unlike the static getStartTime, which
     * reads this instance's uptime start.
     */
    public long getStartTime(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = adStateManager.getStartTime(cacheKey);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    public boolean isBit4Set() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean set = hasFlag(4);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Shows with the current slot state through loadAds.
     */
    public void startShow(Activity activity, int offset) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadAds(activity, offset, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存 key 对应的状态，不存在时新建并放入缓存
     */
    public Snapshot getPositionState(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        Snapshot state;
        // A new Snapshot gets the position config from AdConfigCenter before it is stored.
        if (positionStates.containsKey(cacheKey)) {
            state = positionStates.get(cacheKey);
        } else {
            state = new Snapshot();
            state.setConfig(AdConfigCenter.getInstance().getConfig(positionId));
            positionStates.put(cacheKey, state);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * Counts failures in the Snapshot, creating it for an unknown key.
     */
    public void increaseFailCount(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        Snapshot state = getPositionState(cacheKey);
        state.setFailCount(state.getFailCount() + 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads with flags 2048 + 2 = 2050; getLoadType then returns 7 through isAutoLoad.
     */
    public void loadWithBit2048() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        setFlag(2048);
        setFlag(2);
        load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdParams getAdParams() {
        long currentTimeMillis = System.currentTimeMillis();
        AdParams adParams = this.adParams;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adParams;
    }

    /**
     * Returns the composite listener built by startLoading.
     */
    public AdListener getAdListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Posts release to the main thread.
     */
    public void scheduleInit() {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.postMain(this::release, false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads with bit 32 only, so getLoadType returns 4 and loadAd ends by requesting the config.
     */
    public void loadWithBit32() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        setFlag(32);
        load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前广告价格是否低于最低阈值
     */
    public boolean isPriceBelowLimit(PositionConfigBean conf, AdLoader impl) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean below = false;
        // Only a loader that loaded successfully is checked; null or unloaded loaders count as not
        // below.
        if (impl != null && impl.isLoadSuccess()) {
            if (conf == null) {
                conf = AdCacheStore.getPositionConfig(positionId);
            }
            // 默认值(-1)，如果没配置，视为不需要检测
            double minPriceLimit = -1.0;
            if (conf != null) {
                minPriceLimit = conf.getBidEcpmLimit();
            }
            LogUtils.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + impl.getAdSource()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + impl.getEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + minPriceLimit);
            // An ecpm of 12.5 against a limit of 20 is below; without a config the limit stays -1
            // and any ecpm of -1 or more passes.
            if (impl.getEcpm() < minPriceLimit) {
                below = true;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return below;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Same value as isReady, the flag release sets.
     */
    public boolean isClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean get = isClosed.get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return get;
    }

    /**
     * 将加载器的配置信息同步到缓存 key 对应的配置上
     */
    public void syncLoaderInfo(String cacheKey, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Snapshot state = getPositionState(cacheKey);
        // Copies the loader's source, style, ecpm, bidding type, priority and unit into the
        // Snapshot's owner report, if it has one.
        AdPositionConfig loaderConfig = loader.getPositionConfig();
        AdPositionConfig config = state.getOwner();
        if (config != null) {
            config.setSourceId(loaderConfig.getSourceId());
            config.setSourceType(loaderConfig.getSourceType());
            config.setAdStyle(loaderConfig.getAdStyle());
            config.setEcpm(loaderConfig.getEcpm());
            config.setBiddingType(loaderConfig.getBiddingType());
            config.setPriority(loaderConfig.getPriority());
            config.setUnitId(loaderConfig.getUnitId());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        int adType = this.adType;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    public boolean isBit1024Set() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean set = hasFlag(1024);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Looks the loader up in the store getAdapter picks, creating that store on first use.
     */
    public AdLoader findLoader(String key, String source, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getLoaderStore().findLoader(key, source, index);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Loads with flags 512 + 2 = 514; getLoadType then returns 7.
     */
    public void loadWithBit512() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        setFlag(512);
        setFlag(2);
        load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loader last handed to show by loadAdInternal.
     */
    public AdLoader getCachedLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader cachedLoader = this.cachedLoader;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedLoader;
    }

    /**
     * 根据当前标志位返回加载类型，无匹配时返回 -1
     */
    public int getLoadType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Checked in order 4, 8, 32, 128 or 256, 1024, then 512 or 2048; flags 288 return 4
        // because bit 32 comes before 256.
        if (isBit4Set()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (isBit8Set()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isExpired()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (isPreload()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (isBit1024Set()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (isAutoLoad()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Loads with flags 2 + 128 = 130, the mode in which loadAd only peeks a loader.
     */
    public void loadWithBit128() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        setFlag(2);
        setFlag(128);
        load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads with flags 256 + 2 = 258; getLoadType then returns 5 through isPreload.
     */
    public void loadWithBit256() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        setFlag(256);
        setFlag(2);
        load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyAdConfig(String cacheKey, RegionFinder.RegionMatch result) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null match leaves the report untouched.
        if (result == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462922L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionConfig config = getPositionState(cacheKey).getOwner();
        if (config != null) {
            config.setVersion(result.text);
            config.setComment(result.displayName);
            config.setWeight(result.offset);
            config.setRatio(result.start);
            config.setNote2(result.regionId);
            // Mode becomes the report's offset when positive, otherwise 2: offset 5 gives mode 5.
            config.setMode(2);
            if (config.getOffset() > 0) {
                config.setMode(config.getOffset());
            } else {
                config.setMode(2);
            }
            AdAutoStrategyFile.Parcel2 region = result.region;
            if (region != null) {
                config.setCount(region.getSerial());
                config.setBounds(result.region.getRank(), result.region.getPriority());
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462922L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将瀑布流绑定到缓存的加载器上；加载器或瀑布流为空时记录日志
     *
     * @param config 广告位配置
     */
    private void applyPositionConfig(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        // Binds only when both cachedLoader and the chain exist, and copies the source key when
        // the loader has a source.
        if (cachedLoader != null && adChain != null) {
            cachedLoader.setWaterfallSlot(adChain);
            if (cachedLoader.getSource() != null) {
                cachedLoader.setSourceKey(cachedLoader.getSource().getKey());
            } else {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 选择优先级更高的广告加载器，相同时取第一个
     *
     * @param first 第一个加载器
     * @param second 第二个加载器
     * @return 优先级更高的加载器
     */
    private AdLoader pickHigherPriority(AdLoader first, AdLoader second) {
        long start = System.currentTimeMillis();
        if (second == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462922L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }

        if (first == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462922L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }

        // Equal priorities keep the first: 5 against 5 returns first, 3 against 7 returns second.
        if (first.getPriority() >= second.getPriority()) {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462922L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        } else {
            long end = System.currentTimeMillis();
            if (end - start > 1714467462922L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
    }

    /**
     * 以给定广告位配置发起请求
     *
     * @param positionId 广告位ID
     * @param config 广告位配置
     */
    public static void cacheConfig(AdBlocker adLoadController5, String positionId, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        adLoadController5.requestAd(positionId, config);
        long end = System.currentTimeMillis();
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过瀑布流展示广告
     *
     * @param activity 用于广告显示的Activity
     */
    private void showAd(Activity activity, int relPackageType) {
        long start = System.currentTimeMillis();
        // Shows only while not released and with a chain, recording the load start under the
        // chain's session id first.
        if (!isReady() && adChain != null) {
            adStateManager.recordLoadStart(this, positionId, adChain.getSessionId());
            ReportBuilder.reportStringPair(positionId, adChain.getSessionId());
            adChain.show(activity, relPackageType);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前加载器
     *
     * @return 当前广告加载器
     */
    public static AdLoader getLoader(AdBlocker adLoadController5) {
        long start = System.currentTimeMillis();
        // Reads the currentLoader field directly instead of asking the chain.
        AdLoader loader = adLoadController5.currentLoader;
        long end = System.currentTimeMillis();
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 查找最佳广告加载器，优先级相同时取按广告位名称加载的加载器
     *
     * @return 最佳广告加载器
     */
    private AdLoader findBestLoader() {
        long start = System.currentTimeMillis();
        // The selector's first loader, or null when it returns none.
        AdLoader[] loaders = AdLoaderSelector.selectLoaders(positionId, AdBlocker.this, null, true, false);
        AdLoader bestLoader = loaders != null && loaders.length > 0 ? loaders[0] : null;
        if (bestLoader != null) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getStyleType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getCacheTime()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
        }
        String adId = getPositionName();
        AdLoader adLoader1 = null;
        if (adId != null) {
            // The store is searched for this source name and cacheKey at indexes 0 and 1; with
            // sourceName null neither lookup runs.
            AdLoader baseLoader = findLoader(adId, cacheKey, 0x00);
            if (baseLoader != null) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getStyleType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getWeight()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getCacheTime()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            }
            adLoader1 = findLoader(adId, cacheKey, 0x01);
            if (adLoader1 != null) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getStyleType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getWeight()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getCacheTime()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            }
            // 两者中取优先级更高的，相同时取第二个
            if (adLoader1 == null) {
                adLoader1 = baseLoader;
            } else if (baseLoader != null && baseLoader.getPriority() > adLoader1.getPriority()) {
                adLoader1 = baseLoader;
            }
        }
        // The store's loader wins unless the selector's loader has strictly higher priority: 5
        // against 5 picks the store's loader.
        if (adLoader1 != null && (bestLoader == null || !(bestLoader.getPriority() > adLoader1.getPriority()))) {
            bestLoader = adLoader1;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * 通过 HandlerUtils 分发瀑布流结果
     *
     * @param wrapper 封装的广告对象
     */
    private void postEventTask(ResultEntry wrapper) {
        long start = System.currentTimeMillis();
        // The controller gets the result on the main thread, with the loader the chain holds at
        // that moment.
        HandlerUtils.runOnMainThread(() -> notifyLoadResult(wrapper));
        long end = System.currentTimeMillis();
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setFlag(int flag) { addFlag(flag); }
    private void resetFlags() { resetState(); }
    private void load() { loadAd(); }
    /**
     * True after release; the load and show paths all check it.
     */
    public boolean isReady() { return isClosed.get(); }
    public String getStatusBinary() { return getFlagsBinaryString(); }
    private LoaderStore getLoaderStore() { return getAdapter(); }
    public int getCurrentAdType() { return getLoadType(); }
    private boolean isBatchLimited() { return hasFlag64(); }
    private void reportEvent(PositionConfigBean bean, int code) { reportError(bean, code); }
    /**
     * Returns the slot state, null after release.
     */
    public AdSlotState getPendingResult() { return adConfig; }
    public WaterfallSlot getAdStrategy() { return adChain; }
    public boolean isBottomMode() { return isBit1024Set(); }
    public boolean isTopMode() { return hasFlag64(); }
    public boolean isBiddingMode() { return hasFlag256(); }
    public boolean isWaterfallMode() { return hasLoadMode512(); }
    public boolean isFixedMode() { return hasLoadMode2048(); }
    public boolean isSortMode() { return hasLoadMode4(); }
    public boolean isReadyFor(String slotId) { return isSlotEnabled(slotId); }
    /**
     * Unlike startLoading(AdListener2), only calls loadAd and keeps the current listener.
     */
    private void startLoading() { loadAd(); }
    public int getPositionType() { return adPositionType; }
    public String getPositionTypeAll() { return adPositionTypeName; }
    public String getSlotKey() { return getSlotName(); }
    /**
     * True for the loader given to setCurrentLoader or the one last shown, compared by identity.
     */
    public boolean shouldKeep(AdLoader l) { return l != null && (l == currentLoader || l == cachedLoader); }
    /**
     * A kept loader stops counting as valid once the instance is released.
     */
    public boolean isValid(AdLoader l) { return !isReady() && shouldKeep(l); }
    public boolean isCacheTrimEnabled() { return hasFlag64(); }
    public boolean isCacheTrimForced() { return isBit1024Set(); }
    public boolean isDelayedCache() { return hasFlag256(); }
    public boolean isSharedCache() { return hasLoadMode512(); }
    public boolean isTokenSupported() { return hasFlag(FLAG_BIDDING); }
    public static boolean isControllerActive(AdBlocker c) { return c.isActive(); }
    /**
     * True when bit 128 or bit 256 is set.
     */
    public boolean isPreload() { return hasFlag(128) || hasFlag(256); }
    /**
     * True when bit 512 or bit 2048 is set.
     */
    public boolean isAutoLoad() { return hasFlag(512) || hasFlag(2048); }
    /**
     * Calls onPause on the node after the chain head, if there is one.
     */
    private void loadNext() { WaterfallSlot n = adChain != null ? adChain.getNext() : null; if (n != null) n.onPause(); }
    public boolean isSyncMode() { return false; }
    private final java.util.Map<String, Integer> showCounts = new java.util.HashMap<>();
    /**
     * Counts shows per slot, starting at 1 for a slot not seen before.
     */
    public void incrementShowCount(String slotId) { Integer n = showCounts.get(slotId); showCounts.put(slotId, n == null ? 1 : n + 1); }
}

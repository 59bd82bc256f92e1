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

public class AdBlocker {
    @Deprecated
    public static final String DEFAULT_TAG =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private static final int BATCH_LIMIT = 64;
    private static final int BUFFER_SIZE = 16;
    private static final int BATCH_SIZE = 512;
    private static final int MAX_QUEUE_SIZE = 256;
    private static final int BLOCKED_POSITIONS = 2048;
    private static final int FLAG_ENABLED = 1 << 0;
    private static final int FLAG_BIDDING = 1 << 1;
    private static final int FLAG_BIT_4 = 1 << 2;
    private static final int FLAG_BID_RETRY = 1 << 3;
    private static final int FLAG_CLICKED = 1 << 5;
    private static final int FLAG_CLOSED = 1 << 7;
    private static final int FLAG_BIT_1024 = 1 << 10;

    private Context context;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private final String tag;
    private final String positionId;
    private String slotId;
    private final AtomicBoolean isRequesting;
    private final AtomicBoolean isClosed = new AtomicBoolean();
    private final AdLoadController4 adStateManager;
    private int adPositionType;
    private int requestCount = 0;
    public volatile boolean bidCompleted;
    private WaterfallSlot adChain;
    private final Map<String, Snapshot> loaderCache = new ConcurrentHashMap<>();
    private boolean adReady = false;
    private boolean isFromCache;
    public String sourceName;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdLoader currentLoader;
    private CompositeAdListener listener;
    private AdLoader cachedLoader = null;

    private String adPosId;
    private BottomAdPoolItemHolder adPosition;
    private ValueHolder2 adConfig2;
    private AdSlotState adConfig;
    private Entry appConfig;
    private LoaderStore adConfig3;
    private final Handler mainHandler;
    private StringBuilder logBuffer;
    private String cacheKey;
    private String logTag;
    private LoadCallback loadCallback;
    private long bidTime;
    private long startTime;
    private long lastLoadTime;
    private long expireTime;
    private boolean fallbackEnabled;
    private boolean hasShown;
    public AdBlocker(Context context, @NonNull ValueHolder2 config) {
        this(context, config, null, null);
    }

    private void handleLoadResult() {
        long startMillis = System.currentTimeMillis();
        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adPosition == null || adPosition.getItem() == null) {
            if (null != listener) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            String atomicState = ReportBuilder.getIdentifier();
            getPositionState(atomicState).setOffset(SystemClock.uptimeMillis());
            if (adPosition.getItem().isSuccess()) {
                new AdLoadCallback(this, atomicState).onPositionConfig(adPosition.getItem());
            } else {
                new AdLoadCallback(this, atomicState).reportEvent(-1, adPosition.getItem().errorMsg);
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void dispatchSlotUpdate(AdBlocker blocker, String adStatus){
        long startMillis = System.currentTimeMillis();
        blocker.updateReportStatus(adStatus);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462923L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader selectLoader(PositionConfigBean bean, boolean peekOnly) {
        long startMillis = System.currentTimeMillis();
        AdLoader candidate = null;
        String adPositionId = getPositionId2();
        String adLoadIdStr = getLoadCountString();
        String adSourceId = getRequestId();
        boolean bidRetrySuccess = getPendingResult() != null && getPendingResult().getReady();
        // preloaded loader, only when no pending result forces a fresh load
        if (!bidRetrySuccess && PositionPreloader.getInstance().isAllowed(positionId, bean)) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader configAdLoader = AdLoaderCache3.getConfigProvider().getCachedLoader(adLoadIdStr, false);
            if (configAdLoader != null) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configAdLoader.getSourceId());
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configAdLoader.getEcpm());
                candidate = configAdLoader;
            } else {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                PositionPreloader.getInstance().preloadIfEnabled(adLoadIdStr);
            }
        } else {
            if (bidRetrySuccess) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader cachedFallbackLoader = AdLoaderCache3.getStrategyProvider().getFallbackLoader(adSourceId, getPositionId(), getSlotId(), false);
        boolean cachedAvailable = AdLoaderCache3.getStrategyProvider().hasCachedLoader(adPositionId, adSourceId);
        if (cachedFallbackLoader != null) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedFallbackLoader.getSourceId());
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedFallbackLoader.getEcpm());
        } else {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader poolLoader = null;
        if (bean.isEnableCache()) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            poolLoader = AdLoaderCache3.getConfig().getPoolLoader(adPositionId);
            if (poolLoader != null) {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getSourceId());
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm());
            } else {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader finalLoader = pickHigherPriority(poolLoader, pickHigherPriority(candidate, cachedFallbackLoader));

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
            if (!peekOnly) {
                finalLoader.markConsumed();
            }
            if (finalLoader.isFromPreload()) {
                sourceName = adLoadIdStr;
            }
            if (finalLoader.isFromHighEcpmPool()) {
                sourceName = adSourceId;
            }
            sourceName = adPositionId;
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalLoader;
    }

    private void release() {
        long startMillis = System.currentTimeMillis();
        LogUtils.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        isClosed.set(true);
        if (listener != null) {
            listener.setPrimaryListener(null);
        }

        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            boolean requestable = AdRequestQueue.getInstance().isRequestable(this);
            if (!requestable) {
                LogUtils.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (currentLoader.canRelease()) {
                LogUtils.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader);
                releaseLoader(currentLoader);
            }
        }
        context = null;
        adConfig = null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public static int setRetryCount(AdBlocker blocker, int adPositionType) {
        long startMillis = System.currentTimeMillis();
        blocker.adPositionType = adPositionType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1714467462922L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType;
    }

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
}

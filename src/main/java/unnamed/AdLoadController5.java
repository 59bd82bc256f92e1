/*
 * Holds the state of an ad-loading controller: current and cached loaders, a thread-safe snapshot
 * cache, a main-thread handler and a requesting flag. cancelLoading stops pending work by clearing
 * everything queued on the handler, then clears the requesting flag and turns caching on.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制器
 * <p>
 * 负责挑选广告加载器、绑定瀑布流并调度广告展示。
 * </p>
 */
public class AdLoadController5 {
    private static final int FLAG_BID_RETRY = 0x08;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int BATCH_SIZE = 0x200;
    private AdLoader cachedLoader = null;
    /**
     * A ConcurrentHashMap, so concurrent readers and writers need no outside lock; it rejects null
     * keys and values.
     */
    private final Map<String, Snapshot> loaderCache = new ConcurrentHashMap<>();
    private AdLoader currentLoader;
    private Handler mainHandler;
    private String positionId;
    private AdLoadController4 adStateManager;
    private WaterfallSlot adChain;
    private ConfigCallback adListener;
    private String cacheKey;
    private boolean fallbackEnabled;
    private boolean cacheEnabled;
    /**
     * Not initialized here, so it and mainHandler must be assigned before cancelLoading runs, or
     * that call throws NullPointerException.
     */
    private AtomicBoolean isRequesting;

    /**
     * 取消所有计划事件并结束请求状态
     */
    private void cancelLoading() {
        long start = System.currentTimeMillis();
        // Passing null removes every pending callback and message on this handler, not just those
        // tied to one token.
        mainHandler.removeCallbacksAndMessages(null);
        // Clears the flag only if it is currently true, so calling this when no request is active
        // leaves it false.
        isRequesting.compareAndSet(true, false);
        cacheEnabled = true;
        long end = System.currentTimeMillis();
        // The elapsed time of the cancel steps is printed only when it exceeds this threshold.
        if (end - start > 1714467462922L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Drives ad loading for one slot over a priority-sorted list of AdItem entries, mixing waterfall
 * and bidding loaders. A loader enters through requestLoad or doLoad into enqueueLoader, which
 * records its key, hands it to its channel and posts MSG_RESULT to a main-looper Handler. Until an
 * ad is chosen, each result becomes MSG_NEXT and then onResult. onResult lets one executeTask at a
 * time run through HandlerUtils.dispatchTask; executeTask picks a priority range and starts
 * requests with a delayed MSG_TIMEOUT each. onLoaderDone cancels that timeout and calls tryLoad,
 * which sets started on finding a loaded ad and strips non-bidding loaders from adManager's chain.
 * setLoaderList must come before any round is processed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制类：按优先级分组发起加载，并跟踪各广告的加载状态
 */
public class AdLoadController3 implements AdCache {

    /**
     * Values carried in arg1 of MSG_RESULT; enqueueLoader picks one from its bidding flag, and
     * handleMessage reads arg2 only for TYPE_BIDDING.
     */
    private static final int TYPE_WATERFALL = 1; // 瀑布流，放在 arg1
    private static final int TYPE_BIDDING = 2;   // 竞价，放在 arg1
    /**
     * Posted by enqueueLoader with arg1 = type, arg2 = loader.level and obj = the loader's SDK
     * name, and handled on the main thread.
     */
    private static final int MSG_RESULT = 2;
    /**
     * Carries savedIndex in arg1 and sender info in obj, and is posted either from the MSG_RESULT
     * case or by executeTask's retry with NO_INDEX and a null obj.
     */
    private static final int MSG_NEXT = 3;       // 内部触发下一轮 what（避免重入）
    /**
     * obj is the AdLoader itself, which lets cancelScheduled remove the delayed message for that
     * one loader without touching the others.
     */
    private static final int MSG_TIMEOUT = 4;
    /**
     * Sentinel -1, returned by findReadyLevel when no ad is ready and used as savedIndex for
     * waterfall results, timeouts and retries.
     */
    private static final int NO_INDEX = -1;
    /**
     * Only onResult sets this, by compareAndSet(false, true), and executeTask clears it on each
     * exit path. At most one executeTask started by onResult is therefore running at a time.
     */
    private final AtomicBoolean resultPending;   // 防重入
    // 处理中再次收到结果时置位，处理完成后补发一次
    public final AtomicBoolean pendingRetry = new AtomicBoolean(false);
    /**
     * 已入队/已发起加载的标识集合
     */
    public final Set<String> loadedKeys;
    /**
     * Supplies the request timeout, the linked chain of loaders, removal of loaders, the destroyed
     * flag, the request counter and the no-fill callback.
     */
    private final AbstractAdChainLoader adManager;
    /**
     * Set true by tryLoad when it selects a loaded ad, or by markStarted. Nothing in this class
     * sets it back to false, so once set no new round of requests starts.
     */
    private final AtomicBoolean started;         // 已找到可用广告，不再继续加载
    /**
     * 广告集合列表，按优先级排序
     */
    public List<AdItem> loaderList;
    /**
     * Read only by the log line in tryLoad.
     */
    private String adUnitId;
    /**
     * The log prefix, tag and debug tag are all set together by setTags and read only when
     * building log lines.
     */
    private String logPrefix;
    private String debugTag;
    private String infoTag;
    /**
     * Maps each loader to the ChannelAdapter that receives canLoad and loadAd calls; reached
     * through getChannelOf.
     */
    private final AdSourceSelector channelSelector;    // 渠道选择
    /**
     * Handler 实例
     */
    public final Handler handler;

    /**
     * The Handler is bound to the main looper, so every message case runs on the main thread,
     * while executeTask runs wherever HandlerUtils.dispatchTask sends it.
     */
    public AdLoadController3(AbstractAdChainLoader adManager) {
        super();
        this.adManager = adManager;
        resultPending = new AtomicBoolean(false);
        started = new AtomicBoolean(false);
        loadedKeys = new HashSet<>();

        /**
         * 初始化 Handler
         */
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Each method measures its own run time and prints the duration only when it
                // exceeds timeOut; this does not change the result.
                final long startTime = System.currentTimeMillis();
                switch (msg.what){
                    case MSG_RESULT:
                        // 类型在 msg.arg1 里
                        int type = msg.arg1;
                        // For bidding, arg2 holds loader.level, because enqueueLoader passes it
                        // there. For waterfall, arg2 is ignored and NO_INDEX is used instead.
                        boolean isTypeBidding = type == TYPE_BIDDING;
                        // 竞价方式 savedIndex 在 msg.arg2 里
                        int savedIndex = isTypeBidding ? msg.arg2 : NO_INDEX;
                        // message 在 msg.obj 里
                        String message = (String) msg.obj;

                        // 如果已经开始加载了
                        if (getStartedFlag(AdLoadController3.this).get()){
                            // An ad is already chosen, so the result only gets a log line that
                            // marks whether it came from bidding or waterfall, and then the
                            // end-of-chain check runs.
                            String senderAdInfo = StringCipher.decode(new byte[]{}, new byte[]{}) + message
                                    + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + (isTypeBidding
                                    ? StringCipher.decode(new byte[]{-56, -107, -101, -42, -79, -80, -33, -79, -94, -43, -89, -85}, new byte[]{})
                                    : StringCipher.decode(new byte[]{-56, -107, -101, -42, -79, -80, -36, -99, -125, -40, -103, -111}, new byte[]{}));
                            LogUtils.info(getInfoTag(AdLoadController3.this),
                                    getLogPrefix(AdLoadController3.this)  +
                                        senderAdInfo +
                                            StringCipher.decode(new byte[]{}, new byte[]{}));
                            // finishIfIdle reports no-fill only when adManager.isChainValid()
                            // returns true; otherwise this result is dropped.
                            finishIfIdle();// 直接关闭检查
                        }else {
                            // Example: a bidding loader at level 2 posts MSG_RESULT(arg1=2,
                            // arg2=2). That becomes MSG_NEXT(arg1=2) and then onResult(name, 2). A
                            // waterfall loader produces onResult(name, -1).
                            obtainMessage(MSG_NEXT, savedIndex, 0, message)
                                    .sendToTarget();
                        }
                        break;
                    case MSG_NEXT:
                        // obj is null when the message comes from executeTask's retry. onResult
                        // then skips its log, because TextUtils.isEmpty(null) is true.
                        String sendAdInfo = (String) (msg.obj==null ? null : msg.obj);
                        int nextIndex = msg.arg1;
                        // Once the manager is destroyed, queued MSG_NEXT messages are consumed
                        // without starting another round.
                        if (adManager.destroyed) {
                            break;
                        }
                        // obj 在 sendAdInfo
                        onResult(sendAdInfo, nextIndex);
                        break;
                    case MSG_TIMEOUT:
                        // The delay from scheduleLoad ran out before onLoaderDone removed this
                        // message, so the loader is pushed through doLoad.
                        AdLoader loader = (AdLoader) msg.obj;
                        runLoad(AdLoadController3.this, loader);
                        break;
                    default:break;
                }
                // Same timing check as every other method; it only prints.
                final long endTime = System.currentTimeMillis();
                final long totalTime = endTime - startTime;
                long timeOut = 1714467462878L;
                if (totalTime > timeOut){
                    System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // 渠道选择
        this.channelSelector = new AdSourceSelector();
    }

    /**
     * Static accessor used from the anonymous Handler. It returns the shared AtomicBoolean itself,
     * so a caller can read it or change it.
     */
    public static AtomicBoolean getStartedFlag(AdLoadController3 adLoadController){
        final long startTime = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = adLoadController.started;
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return atomicBoolean;
    }

    /**
     * 将广告加入延迟队列
     *
     * @param loader 广告加载器
     */
    private void scheduleLoad(AdLoader loader) {
        // The delay comes from adManager.selector.getTimeoutMs() and is read on each call. If it
        // fires, the handler calls runLoad for this loader.
        final long startTime = System.currentTimeMillis();
        Handler handler = getHandler();
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, loader), adManager.selector.getTimeoutMs());
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 寻找第一个已加载成功且有效的广告的优先级
     *
     * @return 广告优先级（-1：表示未找到匹配元素）
     */
    private int findReadyLevel() {
        // Returns the priority of the first item, in list order, whose loader has finished,
        // succeeded and is not invalid. Example: priorities [1 failed, 1 succeeded, 2 succeeded]
        // give 1. loaderList must be non-null here.
        final long startTime = System.currentTimeMillis();
        for (AdItem item : loaderList) {
            // 广告加载完成
            boolean isLoadFinish = item.loader.loadFinished;
            if (isLoadFinish) {
                // 加载成功
                boolean isLoadSuccess = item.loader.loadSuccess;
                if (isLoadSuccess) {
                    boolean canLoad = !item.loader.isInvalid();
                    if (canLoad) {
                        LogUtils.debug(infoTag, logPrefix
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + item.loader.getAdName()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + item.priority
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                        final long endTime = System.currentTimeMillis();
                        final long totalTime = endTime - startTime;
                        long timeOut = 1714467462879L;
                        if (totalTime > timeOut){
                            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        return item.priority;
                    }
                }
            }
        }
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return NO_INDEX;
    }

    /**
     * 加载广告方法
     *
     * @param loader 待加载的广告
     */
    private void doLoad(AdLoader loader) {
        // Runs when a loader's MSG_TIMEOUT fires. It marks the loader as loading and enqueues it
        // as waterfall; enqueueLoader skips it if its key is already recorded. It then tries to
        // pick a ready ad and lets adManager.tryReplace see the loader.
        final long startTime = System.currentTimeMillis();
        final String sdkName = loader.getSdkName();

        // 记录即将加载的广告信息
        LogUtils.warn(infoTag,
                logPrefix +
                StringCipher.decode(new byte[]{}, new byte[]{}) +
                sdkName + StringCipher.decode(new byte[]{}, new byte[]{}));

        // 给loader设置加载状态
        loader.markLoading();

        // 将 广告加载者 添加到需要加载队列里
        enqueueLoader(loader, false);
        // tryLoad runs after enqueueing, so a loaded ad already in the first pending priority
        // group can end loading before tryReplace is called.
        tryLoad(loader);

        LogUtils.debug(infoTag, logPrefix +
                StringCipher.decode(new byte[]{}, new byte[]{}));
        adManager.tryReplace(loader);

        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 运行广告加载方法
     */
    public static void runLoad(AdLoadController3 adLoadController,AdLoader loader){
        // Static entry used by the Handler's MSG_TIMEOUT case; it delegates to doLoad.
        final long startTime = System.currentTimeMillis();
        adLoadController.doLoad(loader);
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除广告者相关任务
     * @param loader
     */
    private void cancelScheduled(AdLoader loader) {
        // Removes only MSG_TIMEOUT messages whose obj is this exact loader. Other loaders'
        // timeouts and the other message types stay queued.
        final long startTime = System.currentTimeMillis();
        getHandler().removeMessages(MSG_TIMEOUT, loader);
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理任务结果
     */
    private void executeTask(String sendAdInfo,int savedIndex) {
        // Runs off the main thread through HandlerUtils.dispatchTask. Each return and the catch
        // path clear resultPending; if they did not, every later onResult would lose its
        // compareAndSet and only set pendingRetry. Exceptions are rethrown after the flag is
        // cleared.
        final long startTime = System.currentTimeMillis();
        try {
            // An ad was chosen while this task was queued, so nothing is loaded; the log only
            // varies on whether savedIndex is positive.
            if (started.get()){
                if (LogUtils.isEnabled()){// 如果可以打印日志
                    String senderAdInfo = StringCipher.decode(new byte[]{}, new byte[]{}) + sendAdInfo
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + (savedIndex > 0
                            ? StringCipher.decode(new byte[]{}, new byte[]{})
                            : StringCipher.decode(new byte[]{}, new byte[]{}));
                    LogUtils.info(infoTag,
                            logPrefix +
                            senderAdInfo + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                resultPending.compareAndSet(true, false);
                final long endTime = System.currentTimeMillis();
                final long totalTime = endTime - startTime;
                long timeOut = 1714467462879L;
                if (totalTime > timeOut){
                    System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 选取指定区间的广告加载。
            int[] range = getPriorityRange();
            if (range == null){
                resultPending.compareAndSet(true, false);
                final long endTime = System.currentTimeMillis();
                final long totalTime = endTime - startTime;
                long timeOut = 1714467462879L;
                if (totalTime > timeOut){
                    System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            int start = range[0];
            int end = range[1];
            // 进行指定广告加载
            loadInRange(start, end);

            String senderAdInfo = sendAdInfo;
            LogUtils.info(infoTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) +
                            senderAdInfo
                            + StringCipher.decode(new byte[]{}, new byte[]{}));

        } catch (Throwable e) {
            resultPending.compareAndSet(true, false);
            final long endTime = System.currentTimeMillis();
            final long totalTime = endTime - startTime;
            long timeOut = 1714467462879L;
            if (totalTime > timeOut){
                System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // The flag is cleared before pendingRetry is checked, so the MSG_NEXT reposted below can
        // win the compareAndSet in onResult.
        resultPending.compareAndSet(true, false);

        // 处理 pendingRetry：如果 onResult 因锁抢占失败返回过，补发一次即可触发下一轮
        if (pendingRetry.compareAndSet(true, false)) {
            if (started.get()){
                final long endTime = System.currentTimeMillis();
                final long totalTime = endTime - startTime;
                long timeOut = 1714467462879L;
                if (totalTime > timeOut){
                    System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtils.info(infoTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            // NO_INDEX and null obj reach onResult unchanged, and executeTask then recomputes the
            // range from the current item states.
            handler.obtainMessage(MSG_NEXT, NO_INDEX, 0, null).sendToTarget();
        }
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Thin wrapper over LogUtils.isEnabled, used by tryLoad to skip building debug strings.
     */
    private boolean isDebugEnabled(){
        final long startTime = System.currentTimeMillis();
        boolean enabled = LogUtils.isEnabled();
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Static accessor used by the Handler's MSG_RESULT log line; it returns whatever setTags
     * stored, which may be null before setTags runs.
     */
    public static String getInfoTag(AdLoadController3 adLoadController){
        final long startTime = System.currentTimeMillis();
        String infoTag = adLoadController.infoTag;
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return infoTag;
    }

    /**
     * Returns the main-looper Handler that is built in the constructor and never reassigned.
     */
    private Handler getHandler(){
        final long startTime = System.currentTimeMillis();
        Handler handler1 = this.handler;
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return handler1;
    }

    /**
     * Static accessor used by the Handler's MSG_RESULT log line.
     */
    public static String getLogPrefix(AdLoadController3 adLoadController){
        final long startTime = System.currentTimeMillis();
        String logPrefix = adLoadController.logPrefix;
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return logPrefix;
    }

    @Override
    public void setAdUnitId(String adUnitId) {
        // Stores the ad unit id that appears in tryLoad's log when an ad is selected.
        final long startTime = System.currentTimeMillis();
        // 填充对应的广告单元位ID
        this.adUnitId = adUnitId;
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记为已入队并交给对应渠道，已入队的直接跳过
     * @param loader
     * @param bidding
     */
    public void enqueueLoader(AdLoader loader, boolean bidding) {
        // Deduplicates by getLoaderKey. On first sight it records the key, calls the channel's
        // canLoad with the bidding flag and posts MSG_RESULT. A repeat call with the same key does
        // nothing until destroy or clearPending clears loadedKeys.
        final long startTime = System.currentTimeMillis();
        if (isLoaded(loader)){
            final long endTime = System.currentTimeMillis();
            final long totalTime = endTime - startTime;
            long timeOut = 1714467462879L;
            if (totalTime > timeOut){
                System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The key is added before the channel call and the message post, so a second call for the
        // same key already returns early.
        loadedKeys.add(loader.getLoaderKey());
        ChannelAdapter ad = getChannelOf(loader);
        ad.canLoad(loader,bidding);

        // Example: a waterfall loader at level 3 posts MSG_RESULT with arg1=1, arg2=3 and obj =
        // its SDK name; the Handler ignores the 3 for waterfall.
        handler.obtainMessage(MSG_RESULT, (bidding?TYPE_BIDDING:TYPE_WATERFALL), loader.level, loader.getSdkName())
                .sendToTarget();
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        // Drops every queued message (results, retries and timeouts), forgets all enqueued keys
        // and releases the list. tryLoad then returns early, while the scanning methods iterate
        // loaderList without a null check.
        final long startTime = System.currentTimeMillis();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        loadedKeys.clear();
        loaderList = null;

        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFailed(AdLoader loader, int errCode) {
        // Only logs the failure; it changes no state and starts no new round.
        final long startTime = System.currentTimeMillis();

        boolean requested = loader.loadFinished;
        LogUtils.error( infoTag,
                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));

        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describeLoader(AdLoader loader) {
        // Builds a status label used only in debug logs. An invalid marker is prepended when
        // needed, then one label is chosen: finished and succeeded, finished and failed, finished
        // otherwise, unfinished bidding, or unfinished waterfall.
        final long startTime = System.currentTimeMillis();
        String result = "";
        if (loader.isInvalid()){
            result += StringCipher.decode(new byte[]{}, new byte[]{});
        }
        result += (loader.loadFinished
                ? loader.loadSuccess
                    ? StringCipher.decode(new byte[]{}, new byte[]{})
                    : loader.isLoadFailed()
                        ? StringCipher.decode(new byte[]{}, new byte[]{})
                        : StringCipher.decode(new byte[]{}, new byte[]{})
                : loader.isBidding()
                    ? StringCipher.decode(new byte[]{}, new byte[]{})
                    : StringCipher.decode(new byte[]{}, new byte[]{}));
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setTags(String tag,String logPrefix,String debugTag) {
        // The first parameter becomes infoTag, used for most logs, and debugTag is used by tryLoad
        // and loadInRange's skip log.
        final long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.debugTag = debugTag;
        this.infoTag = tag;
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isStarted() {
        // Reads the same flag that tryLoad sets when it selects an ad.
        final long startTime = System.currentTimeMillis();
        boolean started = this.started.get();
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    @Override
    public void markStarted() {
        // Has the same effect as tryLoad selecting an ad: later results only trigger finishIfIdle,
        // and executeTask returns early.
        final long startTime = System.currentTimeMillis();
        this.started.set(true);
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearPending() {
        // Lets every loader be enqueued again and cancels all queued messages. It leaves started,
        // resultPending and pendingRetry as they are.
        final long startTime = System.currentTimeMillis();
        this.loadedKeys.clear();
        this.handler.removeCallbacksAndMessages(null);
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取第一个未请求或未完成的广告加载项。
     *
     * @param level -1表示未找到该优先级元素
     * @return 广告加载项，未找到则返回null
     */
    public AdItem findLoaderForLevel(int level) {
        // Returns the first item, in list order, that is unrequested or still loading. Finished
        // items are passed over; a finished item whose priority exceeds a positive level stops the
        // scan. Example: level 2 with [1 done, 2 done, 3 done, 4 unrequested] gives null, while
        // level -1 would return item 4.
        final long startTime = System.currentTimeMillis();
        for (AdItem item : loaderList) {
            // 1. 未请求广告 返回
            if (!item.requested.get()) {
                final long endTime = System.currentTimeMillis();
                final long totalTime = endTime - startTime;
                long timeOut = 1714467462879L;
                if (totalTime > timeOut){
                    System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return item;
            }

            // 2. 已请求，但未完成 返回
            if (!item.loader.loadFinished) {
                final long endTime = System.currentTimeMillis();
                final long totalTime = endTime - startTime;
                long timeOut = 1714467462879L;
                if (totalTime > timeOut){
                    System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return item;
            }

            // 3. 已请求&&请求完毕，优先级超过指定优先级则不再查找。
            if (level > 0 && item.priority > level) {
                LogUtils.info(infoTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 查找本轮要加载的优先级范围 getPriorityRange
     *
     * @return 给定范围, 返回 null 即已经加载完成。
     */
    @WorkerThread
    public int[] getPriorityRange() {
        // Computes the inclusive priority bounds for the next round, or null when nothing remains
        // to request or wait for. Callers use range[0] as start and range[1] as end.
        final long startTime = System.currentTimeMillis();
        // 范围集合
        int[] range = new int[2];

        // 找到当前加载成功存在的 最大子广告 level(-1表示没找到)
        int start = findReadyLevel();

        // 找到指定位置的广告
        AdItem aim = findLoaderForLevel(start);
        // No pending item was found before the cutoff. With logging on, the last list item's
        // priority is used in the message when no ad is ready.
        if (aim == null) {
            if (LogUtils.isEnabled()) {
                int level;
                if (start == NO_INDEX) {
                    level = loaderList.get(loaderList.size() - 1).priority;
                } else {
                    level = start;
                }
                String logInfo = start > 0
                        ? StringCipher.decode(new byte[]{}, new byte[]{}) + level
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        : StringCipher.decode(new byte[]{}, new byte[]{});
                LogUtils.warn( infoTag,
                        logPrefix + logInfo + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            final long endTime = System.currentTimeMillis();
            final long totalTime = endTime - startTime;
            long timeOut = 1714467462879L;
            if (totalTime > timeOut){
                System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 分为 已经存在加载结果，和不存在加载结果
        if (start > 0) {// 已经加载成功，指定范围

            range[0] = aim.priority;
            range[1] = start;
            final long endTime = System.currentTimeMillis();
            final long totalTime = endTime - startTime;
            long timeOut = 1714467462879L;
            if (totalTime > timeOut){
                System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return range;
        }

        // 没找到已经加载成功的广告
        int priority = aim.priority;
        // 读取配置，没有配置时默认为 3
        AdStrategyConfig localCache = AdCacheStore.loadConfigList();
        // cacheFlag is how many levels past the first pending item are requested together; when no
        // config is stored, it defaults to 3.
        int cacheFlag = localCache != null ? localCache.cacheFlag : 3;

        // 从起点往后 cacheFlag 级
        int preRequestc = priority + cacheFlag;

        // 列表中的最大优先级
        int configMax = loaderList.get(loaderList.size() - 1).priority;

        // 顶层为较小值
        int end = Math.min(configMax, preRequestc);
        if (LogUtils.isEnabled()) {
            LogUtils.debug(infoTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + aim.loader.getSdkName()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + aim.loader.getAdName()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + priority
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + cacheFlag
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + priority
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + end
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        range[0] = priority;
        range[1] = end;
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return range;

    }

    /**
     * 在优先级范围内，对尚未请求的广告通过对应渠道发起加载
     *
     * @param start 起始优先级
     * @param end   结束优先级
     */
    public void loadInRange(int start, int end) {
        // Bounds are inclusive on both ends. Items already requested are skipped with a debug log,
        // so repeated rounds over overlapping ranges never request the same item twice.
        final long startTime = System.currentTimeMillis();
        for (AdItem item : loaderList) {
            int priority = item.priority;
            if (priority >= start && priority <= end) {
                // 已请求过的跳过
                if (item.requested.get()) {
                    if (LogUtils.isEnabled()) {
                        String tempInfo = describeLoader(item.loader);
                        LogUtils.debug(debugTag,
                                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + item.loader.getSdkName()
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + item.priority
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + tempInfo
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    continue;
                }
                ChannelAdapter channel = getChannelOf(item.loader);
                // Only when the channel accepts does the item count toward the slot's request
                // total, get marked requested and get a timeout. A refused item stays unrequested,
                // so a later round may try it again.
                if (channel.loadAd(item.loader)) {
                    adManager.getAdSource().increaseRequestCount(adManager.slotId);
                    item.requested.set(true);
                    scheduleLoad(item.loader);
                    LogUtils.info(infoTag,
                            logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + item.loader.getSdkName()
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + item.priority
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + channel.getChannelName()
                                    + StringCipher.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // The channel refused the loader; nothing changes except this log line.
                LogUtils.debug(infoTag,
                        logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + item.loader.getSdkName()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + item.priority
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + channel.getChannelName()
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否已入队或加载过
     * @param loader
     * @return
     */
    public boolean isLoaded(AdLoader loader) {
        // True once enqueueLoader has recorded this loader's key; stays true until destroy or
        // clearPending.
        final long startTime = System.currentTimeMillis();
        boolean loaded = loadedKeys.contains(loader.getLoaderKey());
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    @Override
    public void setLoaderList(List<AdItem> loaderList) {
        final long startTime = System.currentTimeMillis();
        // Stores the list that every scan in this class walks. It must be sorted by priority
        // ascending, because getPriorityRange reads the last item as the maximum and tryLoad
        // groups adjacent equal priorities.
        this.loaderList = loaderList;
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTimeout() {
        // Starts a round without sender info, the same way executeTask's retry does, so it also
        // respects the resultPending gate.
        final long startTime = System.currentTimeMillis();
        this.onResult(null, NO_INDEX);
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 在最前面的待处理优先级组内查找已加载成功的广告 tryLoad
     * <p>
     * 列表为空或已开始时不处理。找到后标记已开始，并把链表中的非竞价广告移除。
     *
     * @param adItem 指定广告
     * @return 不处理时为 true，否则表示是否找到已加载成功的广告
     */
    @Override
    public boolean tryLoad(AdLoader adItem) {
        // Scans the list in order, skipping finished failures, until it meets the first pending
        // item (unrequested or still loading). After that it looks only at items with that same
        // priority. A success found along the way is selected. Example: [1 failed, 2 pending, 2
        // succeeded, 3 succeeded] selects the second priority-2 item; [1 pending, 2 succeeded]
        // selects nothing and returns false.
        final long startTime = System.currentTimeMillis();
        String logInfo;
        if (adItem != null){
            logInfo = adItem.getSdkName();
        } else {
            logInfo = "";
        }
        if (isDebugEnabled()){
            LogUtils.debug(debugTag,
                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + logInfo
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // A null or empty list, or an ad already chosen, ends the call with true, the same value
        // as a successful selection.
        if (loaderList == null || loaderList.size() == 0 || started.get()) {
            if (isDebugEnabled()){
                LogUtils.debug(debugTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + logInfo
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            final long endTime = System.currentTimeMillis();
            final long totalTime = endTime - startTime;
            long timeOut = 1714467462879L;
            if (totalTime > timeOut){
                System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean loadAdindex = false;
        AdItem loaderAd = null;
        int priority = 0;

        // 遍历加载优先级集合，遇到待处理的广告后只看同一优先级
        Iterator<AdItem> iterator = loaderList.iterator();
        while (iterator.hasNext()) {
            AdItem loaderItem = iterator.next();
            int currentPriority = loaderItem.priority;

            // Once a pending item is seen, the scan stops at the first item whose priority differs
            // from the previous one, which confines it to the pending item's group.
            if (loadAdindex) {
                if (isDebugEnabled()){
                    LogUtils.debug(debugTag,
                        logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + priority
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                if (priority != currentPriority) {
                    if (isDebugEnabled()){
                        LogUtils.debug(debugTag,
                            logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + priority
                                    + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                }
            }

            // 如果广告已请求
            if (loaderItem.requested.get()) {
                AdLoader loader = loaderItem.loader;
                // A finished loader that did not succeed is passed over, so the scan moves on to
                // the next item.
                if (loader.loadFinished) {
                    if (loader.loadSuccess) {
                        if (isDebugEnabled()){
                            String tempInfo = describeLoader(loaderItem.loader);
                            LogUtils.debug(debugTag,
                                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + loaderItem.loader.getSdkName() + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + currentPriority + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + tempInfo + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        // 已加载成功
                        loaderAd = loaderItem;
                        break;
                    }
                    if (isDebugEnabled()){
                        String tempInfo = describeLoader(loaderItem.loader);
                        LogUtils.debug(debugTag,
                            logPrefix + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + loaderItem.loader.getSdkName() + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + currentPriority + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + tempInfo);
                    }
                } else {
                    // 已请求但未完成
                    if (isDebugEnabled()){
                        LogUtils.debug(debugTag,
                                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + loaderItem.loader.getSdkName() + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + currentPriority + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    // A loader that is requested but unfinished is pending, so from here only
                    // items at its priority are considered.
                    loadAdindex = true;
                }
            } else {// 未请求广告
                if (isDebugEnabled()){
                    LogUtils.debug(debugTag,
                            logPrefix + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + loaderItem.loader.getSdkName() + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + currentPriority + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                // An unrequested item is pending too, which limits the rest of the scan to its
                // priority group.
                loadAdindex = true;
            }
            // Updated after every item, so the group check compares each item with the one just
            // before it.
            priority = currentPriority;
        }

        // 找到已加载成功的广告 -> 标记已开始 & 移除非竞价广告
        if (loaderAd != null) {
            AdLoader aim = loaderAd.loader;

            // 已经开始获取广告，之后不允许再获取广告。
            started.set(true);

            LogUtils.debug(infoTag,
                logPrefix + adUnitId + StringCipher.decode(new byte[]{}, new byte[]{}) +
                    aim.getSdkName()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + aim.level
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + aim.getAdName()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            // Walks adManager's linked chain from firstLoader. next is read before removeLoader,
            // so the walk continues from the saved successor whatever removal does to the current
            // node.
            AdLoader loader = adManager.firstLoader;
            while (loader != null) {
                AdLoader next = loader.getNext();
                // 非竞价广告直接移除队列
                if (!loader.isBidding()) {
                    adManager.removeLoader(loader, true);
                    if (isDebugEnabled()){
                        LogUtils.debug(debugTag,
                                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSdkName()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.level
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
                loader = next;
            }
            final long endTime = System.currentTimeMillis();
            final long totalTime = endTime - startTime;
            long timeOut = 1714467462879L;
            if (totalTime > timeOut){
                System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void requestLoad(AdLoader current, boolean isBidding) {
        final long startTime = System.currentTimeMillis();
        // Public entry for new loaders; deduplication and the MSG_RESULT post happen in
        // enqueueLoader.
        enqueueLoader(current, isBidding);
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isHigherPriority(AdLoader a, AdLoader b) {
        // A higher level means higher priority. With equal levels, position in loaderList (counted
        // from 1) decides, and true means a sits later than b. Example: equal levels with a third
        // and b first gives 3 > 1, so true. If a is not in the list, aIndex stays 0 and the result
        // is false.
        final long startTime = System.currentTimeMillis();
        if (a.level == b.level){
            int aIndex = 0,bIndex = 0;
            int index = 0;
            for (AdItem item : loaderList){
                index ++;
                if (item.loader == a){
                    aIndex = index;
                }else if(item.loader == b){
                    bIndex = index;
                }
                if (aIndex > 0 && bIndex > 0){
                    break;
                }
            }
            boolean b1 = aIndex > bIndex;
            final long endTime = System.currentTimeMillis();
            final long totalTime = endTime - startTime;
            long timeOut = 1714467462879L;
            if (totalTime > timeOut){
                System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return b1;
        }
        boolean b1 = a.level > b.level;
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return b1;
    }

    /**
     * 检查是否满足结束条件，满足则回调无填充方法
     */
    public void finishIfIdle() {
        // Called from the MSG_RESULT case once an ad is chosen; it reports no-fill through
        // adManager when isChainValid() is true.
        final long startTime = System.currentTimeMillis();
        if (adManager.isChainValid()) {
            LogUtils.debug(
                infoTag,logPrefix + StringCipher.decode(new byte[]{}, new byte[]{})
            );
            adManager.onNoFill();// 直接关闭检查
        }
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onLoaderDone(AdLoader loader, boolean result) {
        // Removing the timeout first stops a loader that already finished from being reloaded
        // through doLoad. tryLoad then checks whether this result completes the first pending
        // group.
        final long startTime = System.currentTimeMillis();
        // 取消该广告的延迟加载
        cancelScheduled(loader);
        // 已结束请求 尝试下个广告 tryLoad
        tryLoad(loader);

        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告对应的渠道
     * @param innerAd
     * @return
     */
    public ChannelAdapter getChannelOf(AdLoader innerAd) {
        // Delegates to channelSelector; enqueueLoader calls canLoad on the result, and loadInRange
        // calls loadAd and getChannelName on it.
        final long startTime = System.currentTimeMillis();
        ChannelAdapter selectAd = channelSelector.selectAd(innerAd);
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return selectAd;
    }

    /**
     * 结果回调
     * @param sendAdInfo 发送该信息对象信息
     * @param savedIndex 信息索引
     */
    public void onResult(String sendAdInfo, int savedIndex) {
        // Reached from MSG_NEXT on the main thread and from onTimeout. Winning the compareAndSet
        // starts executeTask off the main thread. Losing it sets pendingRetry, so the running
        // executeTask reposts one MSG_NEXT when it finishes instead of the result being lost.
        final long startTime = System.currentTimeMillis();
        // 第一次尝试
        if (resultPending.compareAndSet(false, true)) {
            // 输出加载信息
            if (LogUtils.isEnabled() && !TextUtils.isEmpty(sendAdInfo)) {
                // A positive savedIndex, which comes from a bidding loader's level, selects the
                // log form that includes the index.
                String adLoadInfo = savedIndex > 0
                        ? StringCipher.decode(new byte[]{}, new byte[]{}) + savedIndex
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        : StringCipher.decode(new byte[]{}, new byte[]{});
                LogUtils.info(infoTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + sendAdInfo
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoadInfo);
            }
            // 切换到后台线程发起下一轮请求
            HandlerUtils.dispatchTask(() -> executeTask(sendAdInfo, savedIndex));
        } else {
            if (LogUtils.isEnabled() && !TextUtils.isEmpty(sendAdInfo)) {
                String adLoadInfo = savedIndex > 0
                        ? StringCipher.decode(new byte[]{}, new byte[]{}) + savedIndex
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        : StringCipher.decode(new byte[]{}, new byte[]{});
                LogUtils.info(infoTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) +
                            sendAdInfo + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoadInfo);
            }
            // 抢锁失败了，给补发机会
            pendingRetry.set(true);
        }
        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        long timeOut = 1714467462879L;
        if (totalTime > timeOut){
            System.out.println(totalTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}

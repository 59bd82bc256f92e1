/*
 * Wraps the Baidu NativeCPUManager to fetch feed items for one channel and hand them to a
 * ContentLoadListener as ContentItem lists. The constructor validates the request, reads the
 * channel id, ad id and timeout from it, and configures the manager with an anonymous
 * CpuAdListener. load() then requests the page numbered by pendingLoads and arms a one-shot retry
 * on a main-thread Handler, which either SDK result callback cancels. The static accessors let
 * that anonymous listener read and change the loader's private fields.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * CPU内容加载器
 * 负责加载CPU信息流内容
 */
public final class CpuContentLoader {
    /**
     * Stays null when the constructor returns early; load() checks it before doing anything else.
     */
    private NativeCPUManager cpuManager;
    /**
     * Page number passed to loadAd. Each load() adds one and each onAdError takes one away: the
     * first load sends 1; after an error the count drops to 0, so the next load sends 1 again,
     * while after a success the next load sends 2.
     */
    private int pendingLoads = 0;
    /**
     * Taken from getRefreshInterval; the retry fires this many milliseconds plus 1000 after a
     * load.
     */
    private int requestTimeout;
    /**
     * Still 0 if the request was null, because it is only parsed after the null check.
     */
    private int channelId;
    /**
     * Set once the ad id passes validation and cleared after the first non-empty result, so the
     * load event is sent once per loader.
     */
    private boolean loading;

    /**
     * Bound to the main looper, so the retry runs on the main thread; it is null when the request
     * was null.
     */
    private Handler mainHandler;

    /**
     * 构造方法
     *
     * @param context 应用上下文
     * @param request 内容请求
     * @param listener 加载监听器
     */
    public CpuContentLoader(Context context, ContentRequestBuilder request, ContentLoadListener listener) {
        // 检查请求是否存在
        if (request == null) {
            // channelId has not been parsed yet, so this logs its default 0.
            CpuEventReporter.logDebug(StringDecoder.decode(new byte[]{},
                new byte[]{}) + channelId);
            // Leaving here keeps cpuManager and mainHandler null, so a later load() only logs.
            return;
        }
        // 初始化消息处理器
        mainHandler = new Handler(Looper.getMainLooper());
        // 解析渠道ID
        channelId = request.parseChannelId();
        // 获取广告位ID
        String adId = request.getSourceId();
        // 获取请求超时时间
        requestTimeout = request.getRefreshInterval();
        // 验证广告位ID
        if (TextUtils.isEmpty(adId)) {
            // 回调错误
            if (listener != null) {
                // The listener is told of the missing ad id immediately, and no manager is
                // created.
                listener.onLoadedContentError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            // 记录错误日志
            CpuEventReporter.logErrorWithTag(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 标记为加载状态
        loading = true;
        // 创建广告监听器
        CpuAdListener cpuAdListener = new CpuAdListener() {
            /**
             * 广告加载失败的回调
             *
             * @param message 错误信息
             * @param errorCode 错误代码
             */
            @Override
            public void onAdError(String message, int errorCode) {
                // Each result callback first clears every message on the main handler; the only
                // one this loader posts is the retry, so a late timeout cannot send a second
                // request after the SDK has answered.
                long jstartMs = System.currentTimeMillis();
                // 取消超时重试
                getMainHandler(CpuContentLoader.this).removeCallbacksAndMessages(null);
                // 记录调试日志
                CpuEventReporter.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getChannelId(CpuContentLoader.this));
                // 记录错误日志
                CpuEventReporter.logErrorWithTag(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + errorCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + message);
                // 回调错误
                if (listener != null) {
                    // A message containing a particular marker text is replaced by a fixed
                    // message; any other message, including null or empty, is passed on unchanged.
                    if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        listener.onLoadedContentError(message);
                    }
                }
                // 减少待处理加载计数
                decrementPendingLoads(CpuContentLoader.this);
                long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
                if (jtotalTimeMs > 1714467468107L) {
                    System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }

            /**
             * 请求广告加载成功的回调
             *
             * @param ads 广告列表
             */
            @Override
            public void onAdLoaded(List<IBasicCPUData> ads) {
                // Cancels the pending retry for the same reason as in onAdError.
                long jstartMs = System.currentTimeMillis();
                // 取消超时重试
                getMainHandler(CpuContentLoader.this).removeCallbacksAndMessages(null);
                // 记录调试日志
                CpuEventReporter.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getChannelId(CpuContentLoader.this));
                // 检查广告数据
                if (ads == null || ads.isEmpty()) {
                    // A null or empty list counts as an error; unlike onAdError, pendingLoads is
                    // not reduced here and the loading flag stays set.
                    if (listener != null) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
                    if (jtotalTimeMs > 1714467468107L) {
                        System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    }
                    return;
                }
                // 转换广告数据为内容项
                List<ContentItem> contentItems = new ArrayList<>();
                // Each SDK item is wrapped in its own BaiduCpuContentItem carrying the request's
                // config, keeping the SDK's order.
                for (IBasicCPUData ad : ads) {
                    BaiduCpuContentItem contentItem = new BaiduCpuContentItem(ad);
                    contentItem.setContentConfig(request.getConfig());
                    contentItems.add(contentItem);
                }
                // 上报事件
                if (isLoading(CpuContentLoader.this)) {
                    // Sent only while the flag is set, and the flag is cleared right after, so
                    // later successful loads skip this event.
                    EventTracker.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                      .setContent(request.getConfig())
                      .send();
                    setLoading(CpuContentLoader.this, false);
                }
                // 回调成功
                if (listener != null) {
                    // The channel id, as a decimal string, is passed as the listener's source id.
                    listener.onLoadedContent(String.valueOf(getChannelId(CpuContentLoader.this)), contentItems);
                }
                long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
                if (jtotalTimeMs > 1714467468107L) {
                    System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }

            /**
             * lp页面关闭的回调
             */
            @Override
            public void onExitLp() {
                // Nothing is done when the landing page closes beyond timing.
                long jstartMs = System.currentTimeMillis();
                long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
                if (jtotalTimeMs > 1714467468107L) {
                    System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }

            /**
             * lp页面自定义事件的回调
             *
             * @param eventMap 事件参数
             * @param listener 监听器
             */
            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> eventMap, NativeCPUManager.DataPostBackListener listener) {
                // The event map and the post-back listener are ignored; nothing is sent back.
                long jstartMs = System.currentTimeMillis();
                long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
                if (jtotalTimeMs > 1714467468107L) {
                    System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }
        };
        // 初始化SDK管理器
        cpuManager = new NativeCPUManager(context, adId, cpuAdListener);
        // 设置页面大小
        cpuManager.setPageSize(request.getFeedType());
        // 设置请求超时时间
        cpuManager.setRequestTimeoutMillis(request.getRefreshInterval());
        // 设置请求参数
        cpuManager.setRequestParameter(request.buildCpuAdRequest());
    }

    /**
     * 加载内容
     */
    public void load() {
        // The body is timed, and the elapsed milliseconds are printed only when they exceed the
        // fixed threshold.
        long jstartMs = System.currentTimeMillis();
        // 检查SDK管理器是否存在
        if (cpuManager == null) {
            // A null manager means the constructor rejected the request, so no load or retry is
            // started.
            CpuEventReporter.logDebug(StringDecoder.decode(new byte[]{},
                new byte[]{}) + channelId);
            long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
            if (jtotalTimeMs > 1714467468107L) {
                System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return;
        }
        // 增加待处理加载计数
        pendingLoads++;
        // 加载广告
        cpuManager.loadAd(pendingLoads, channelId, true);
        // 设置超时重试
        mainHandler.postDelayed(() -> {
            // Runs requestTimeout + 1000 ms after load, for example 6000 ms when the interval is
            // 5000, unless a result callback has cleared the handler first.
            retryLoad();
        }, requestTimeout + 1000);
        long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
        if (jtotalTimeMs > 1714467468107L) {
            System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * 获取主线程消息处理器
     *
     * @param loader 加载器
     * @return 消息处理器
     */
    public static Handler getMainHandler(CpuContentLoader loader) {
        // Exposes the private handler to the anonymous listener so it can cancel the retry.
        long jstartMs = System.currentTimeMillis();
        Handler result = loader.mainHandler;
        long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
        if (jtotalTimeMs > 1714467468107L) {
            System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * 获取渠道ID
     *
     * @param loader 加载器
     * @return 渠道ID
     */
    public static int getChannelId(CpuContentLoader loader) {
        // Gives the anonymous listener the parsed channel id for logging and for the listener's
        // source id.
        long jstartMs = System.currentTimeMillis();
        int result = loader.channelId;
        long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
        if (jtotalTimeMs > 1714467468107L) {
            System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * 设置加载状态
     *
     * @param loader 加载器
     * @param loading 是否加载中
     * @return 加载状态
     */
    public static boolean setLoading(CpuContentLoader loader, boolean loading) {
        // Writes the flag on the given loader.
        long jstartMs = System.currentTimeMillis();
        loader.loading = loading;
        long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
        if (jtotalTimeMs > 1714467468107L) {
            System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        // Returns the value just set, not the earlier one.
        return loading;
    }

    /**
     * 判断是否加载中
     *
     * @param loader 加载器
     * @return 是否加载中
     */
    public static boolean isLoading(CpuContentLoader loader) {
        // Reads the flag that gates the one-time load event.
        long jstartMs = System.currentTimeMillis();
        boolean result = loader.loading;
        long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
        if (jtotalTimeMs > 1714467468107L) {
            System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * 减少待处理加载计数
     *
     * @param loader 加载器
     * @return 减少前的计数
     */
    public static int decrementPendingLoads(CpuContentLoader loader) {
        // Called from onAdError so a failed page number is requested again on the next load.
        long jstartMs = System.currentTimeMillis();
        // Post-decrement: a count of 3 returns 3 and leaves 2.
        int result = loader.pendingLoads--;
        long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
        if (jtotalTimeMs > 1714467468107L) {
            System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * 重试加载
     */
    private void retryLoad() {
        // Reached only from the timeout that load() posts after its null check, so cpuManager is
        // set here.
        long jstartMs = System.currentTimeMillis();
        CpuEventReporter.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
        // The decrement and increment cancel out, so the retry asks for the same page as the load
        // that timed out.
        pendingLoads--;
        pendingLoads++;
        // No new timeout is posted here, so each load gets at most one retry.
        cpuManager.loadAd(pendingLoads, channelId, true);
        long jtotalTimeMs = System.currentTimeMillis() - jstartMs;
        if (jtotalTimeMs > 1714467468107L) {
            System.out.println(jtotalTimeMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }
}

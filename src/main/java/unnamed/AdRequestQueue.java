/*
 * Coordinates ad requests that share a slot ID so that one of them loads and the others reuse its
 * result. The first request for a slot is marked as loading and gets a listener attached, and
 * later requests for that slot are kept in a per-slot list and told to wait. When the loading
 * request finishes, the listener hands its loader to the waiters or passes its failure message on,
 * then drops the slot entry. Callers go through the instance from getInstance, so the per-slot map
 * is shared by all of them.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 类AdRequestQueue的功能描述，广告请求队列
 */
public class AdRequestQueue {
    /**
     * Maps a slot ID to the requests queued for it. The request added to an empty list is the one
     * that loads, and a slot with no entry is free to start a new load.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> pendingLoaders = new ConcurrentHashMap<>();

/**
 * Wraps a queued request. Equality and hash go by the wrapped request, so a new wrapper can find,
 * index or remove an existing entry.
 */
public static class PendingRequest {
    private AdBlocker request;
    /**
     * Set only for the request that found its slot's list empty and started the shared load.
     */
    private boolean loading; // 是否已开始加载

    private PendingRequest() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PendingRequest)) return false;
        PendingRequest other = (PendingRequest) obj;
        return request.equals(other.request);
    }

    @Override
    public int hashCode() {
        return request.hashCode();
    }
}

    /**
     * Listener base that keeps the request it was attached to.
     */
    public static class RequestListener2  extends NoOpAdListener {
        public final AdBlocker request;

        public RequestListener2(AdBlocker request) {
            this.request = request;
        }
    }


    /**
     * 单例
     *
     * @return 广告请求队列
     */
    public static AdRequestQueue getInstance() {
        // Delegates to the holder class, whose static instance is created when the holder class is
        // first initialized.
        return AdRequestQueue.SingletonHolder.getInstance();
    }


    /**
     * 请求失败，通知所有等待者
     *
     * @param request 当前请求
     */
    public void failRequest(AdBlocker request) {
        // removeWaiters drops the failed request itself, so only the others queued on its slot get
        // onAdFailed. The slot entry is removed even when nobody was waiting.
        String slotId = request == null ? null : request.getSlotId();
        if (slotId != null) {
            List<PendingRequest> waiters = removeWaiters (request);
            if (waiters != null) {
                for (PendingRequest waiter : waiters) {
                    waiter.request.getAdListener().onAdFailed(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            pendingLoaders.remove(slotId);
        }
    }


    /**
     * 是否可以进行请求
     *
     * @param request 当前请求
     * @return true, 可以发起请求; false, 等待其他广告请求完成后再去发起请求
     */
    public boolean isRequestable(AdBlocker request) {
        String slotId = request == null ? null : request.getSlotId();
        if (slotId == null) {
            return true;  //不限制
        }
        // A request may start when it has no loader or its loader is invalid. A loader that is
        // still loading, or that holds a loaded ad, blocks a new request.
        AdLoader loader = request.getCurrentLoader();
        if (loader == null || loader.isInvalid()) {
            return true;
        }
        if (loader.isLoading()) {
            return false;  //不发起请求，等待加载结果
        }
        if (loader.isLoaded()) {
            return false;  //不发起请求，等待广告消耗完成
        }
        return true;
    }


    /**
     * 入队广告请求
     *
     * @param slotId 广告位ID
     * @param request 当前请求
     * @return true，同广告位已有请求在进行，当前请求加入等待队列；false，当前请求未加入等待
     */
    public boolean enqueueRequest(String slotId, AdBlocker request) {
        // A null or empty slot ID is never queued, so the caller loads on its own.
        if (TextUtils.isEmpty(slotId)) {
            return false;
        }
        CopyOnWriteArrayList<PendingRequest> waiters;
        if (pendingLoaders.containsKey(slotId)) {
            waiters = pendingLoaders.get(slotId);
            if (waiters == null) {
                waiters = new CopyOnWriteArrayList<>();
            }
        } else {
            waiters = new CopyOnWriteArrayList<>();
            pendingLoaders.put(slotId, waiters);
        }
        PendingRequest currentRequest = new PendingRequest();
        currentRequest.request = request;

        // A non-empty list means another request for this slot is already loading, so this one is
        // normally queued and true is returned.
        if (!waiters.isEmpty()) {
            if (waiters.contains(currentRequest)) {
                PendingRequest waiter = waiters.get(waiters.indexOf(currentRequest));
                // The very same object is already queued, so there is nothing to add.
                if (waiter.request == request) {
                    return false; //请求已经存在
                }
                // An equal but distinct request is already loading, so this one is only logged and
                // not queued twice.
                if (waiter.loading) {
                    LogUtils.debug(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return false;
                }
            }
            waiters.add(currentRequest);
            return true;  //其他正在等待或进行中的请求，不允许请求输出
        } else {  //等待队列为空
            // With an empty list, this request becomes the slot's loader, and false tells the
            // caller to load it itself.
            currentRequest.loading = true;
            request.addListener(new AdRequestQueue.RequestListener2(request) {
                @Override
                public void onAdLoaded() {
                    // removeWaiters drops this request first, leaving only the ones that waited.
                    // Each of them is pointed at this loader, and the share count is raised once
                    // per waiter, so two waiters give two increments after the reset.
                    List<PendingRequest> waiters = removeWaiters(request);
                    if (waiters != null) {
                        AdLoader loader = request.getCurrentLoader();
                        if (loader != null) {
                            loader.resetShareCount();
                            for (PendingRequest waiter : waiters) {
                                loader.incrementShareCount();
                                waiter.request.setCurrentLoader(loader);
                            }
                            pendingLoaders.remove(request.getSlotId());
                        } else {
                            // Without a loader there is nothing to share, so the waiters go
                            // through the failure path instead.
                            onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    List<PendingRequest> waiters = removeWaiters(request);
                    if (waiters != null) {
                        for (PendingRequest waiter : waiters) {
                            // The loader's message is passed on unchanged to each waiter's own
                            // listener.
                            waiter.request.getAdListener().onAdFailed(msg);
                        }
                        pendingLoaders.remove(request.getSlotId());
                    }
                }
            });
            request.clearRetry();
            // Adding the loading request makes the list non-empty, so later calls for this slot
            // wait behind it.
            waiters.add(currentRequest);
            return false;
        }
    }


    /**
     * 获取等待加载的广告请求，并从中移除当前请求
     *
     * @return 请求等待队列
     */
    private List<PendingRequest> removeWaiters(AdBlocker request) {
        String slotId = request.getSlotId();
        if (slotId == null) {
            return null;
        }
        if (pendingLoaders.containsKey(slotId)) {
            List<PendingRequest> waiters = pendingLoaders.get(slotId);
            if (waiters == null || waiters.isEmpty()) {
                return null;
            }
            // A temporary wrapper is enough to remove the entry, because equality goes by the
            // wrapped request. The list returned is the same one still held in the map.
            PendingRequest currentRequest = new PendingRequest();
            currentRequest.request = request;
            waiters.remove(currentRequest);
            return waiters;
        }
        return null;
    }


    /**
     * 类SingletonHolder的功能描述，单例句柄类
     *
     */
    public static class SingletonHolder {
        private final static AdRequestQueue instance = new AdRequestQueue();

        private SingletonHolder() {
        }

        public static AdRequestQueue getInstance() {
            return AdRequestQueue.SingletonHolder.instance;
        }
    }
}

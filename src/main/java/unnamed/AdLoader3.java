/*
 * Coordinates ad loads per placement id so that overlapping requests for the same placement do not
 * each start their own load. Each loadAdAsync call is queued on one background thread, where
 * loadAd takes one of two bookkeeping paths depending on whether the controller reports it has
 * started. Started controllers register as the source in adQueues, while other controllers either
 * mark their key in loadingKeys or join an existing source's waiter list. Listeners attached to
 * the controllers clear that state when a load succeeds or fails, and a source's listener also
 * destroys its waiting controllers. The callback gets TRUE when a request was folded into existing
 * work, and FALSE when it became the tracked one or had an empty placement id.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//Загрузчик рекламы.
//Запросы с тем же ID, пришедшие во время загрузки, добавляются в очередь к уже загружаемому запросу.

public class AdLoader3 {

    /**
     * Lazy-holder singleton: the JVM initialises instance only when this class is first used, so
     * creation is thread-safe without any locking.
     */
    public static class SingletonHolder {
        private static final AdLoader3 instance = new AdLoader3();

        private SingletonHolder() {
        }

        public static AdLoader3 getInstance() {
            return instance;
        }
    }

    /**
     * Delegates to the holder, so the single shared loader is created on the first call.
     */
    public static AdLoader3 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * For each placement id, maps the source request of a running load to the requests waiting on
     * it; a source is only put into an empty map, so there is at most one source per placement and
     * lookups take the first key.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdRequest, CopyOnWriteArrayList<AdRequest>>> adQueues = new ConcurrentHashMap<>();
    /**
     * Placement ids whose non-started controller is currently loading; a started controller for a
     * listed id is answered at once without being recorded.
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();
    /**
     * One worker thread, so loadAd calls run one at a time in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Returns immediately; the callback is invoked later from the executor thread.
     */
    public void loadAdAsync(AdController adController,
                            ResultCallback2<Boolean> callback) {
        executor.execute(() -> {
            loadAd(adController, callback);
        });
    }

    private void loadAd(AdController adController,
                        ResultCallback2<Boolean> callback) {
        // A null or empty placement id cannot be grouped, so it is rejected with FALSE.
        final String key = adController.getPlacementId();
        if (TextUtils.isEmpty(key)) {
            callback.onResult(Boolean.FALSE);
            return;
        }
        final AdRequest adRequest = new AdRequest();
        adRequest.ad = adController;
        // Started controllers take the queue path; all others fall through to the loadingKeys path
        // below.
        if (adController.isStarted()) {//если начат показ рекламы
            if (loadingKeys.contains(key)) {//если реклама загружается уже
                //то запись про текущий запрос не вносим, вызываем калбек
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                //сообщение собирается, но никуда не выводится
                String message = adController.getPlacementId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                callback.onResult(Boolean.TRUE);
                return;
            }
            ConcurrentHashMap<AdRequest, CopyOnWriteArrayList<AdRequest>> queue;
            if (adQueues.containsKey(key)) {
                queue = adQueues.get(key);
                if (queue == null) queue = new ConcurrentHashMap<>();
            } else {
                queue = new ConcurrentHashMap<>();
                adQueues.put(key, queue);
            }
            // An empty queue means no source is registered for this placement, so this request
            // becomes the source with an empty waiter list; otherwise another source exists, and
            // this request gets TRUE without being added.
            if (queue.isEmpty()) {
                queue.put(adRequest, new CopyOnWriteArrayList<>());
            } else {
                callback.onResult(Boolean.TRUE);
                return;
            }
            // When the source finishes, successfully or not, the waiters that joined in the
            // meantime are destroyed and the placement's queue is dropped, so the next started
            // request can become a source.
            adRequest.ad.addListener(new AdLoadListener(adController) {

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    //сообщение собирается, но никуда не выводится
                    String message = adController.getPlacementId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    final List<AdRequest> waiters = getWaiters(adController);
                    // If no waiter list is found, nothing is destroyed and the queue entry stays
                    // in adQueues.
                    if (waiters == null) return;
                    for (AdRequest waiter : waiters) {
                        waiter.ad.destroy();
                    }
                    adQueues.remove(adController.getPlacementId());
                }

                @Override
                public void onAdFailed(String error) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    //сообщение собирается, но никуда не выводится
                    String message = adController.getPlacementId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    final List<AdRequest> waiters = getWaiters(adController);
                    if (waiters == null) return;
                    for (AdRequest waiter : waiters) {
                        waiter.ad.destroy();
                    }
                    adQueues.remove(adController.getPlacementId());
                }
            });
            // FALSE marks that this request was registered as the source.
            callback.onResult(Boolean.FALSE);
            return;
        }
        // Example: started controller A for placement P is the source; a later non-started
        // controller B for P arrives here, is appended to A's waiter list and gets TRUE, and B is
        // destroyed when A loads or fails.
        if (adQueues.containsKey(key)) {//если контейнера для рекламы нет еще, то ее не может быть в очереди
            final ConcurrentHashMap<AdRequest, CopyOnWriteArrayList<AdRequest>> queue = adQueues.get(key);
            if (queue != null && !queue.isEmpty()) {//если очередь не отсутствует
                final Set<AdRequest> queueKeys = queue.keySet();
                // The loop returns on its first pass, so only the first source in iteration order
                // receives the request.
                for (AdRequest queueKey : queueKeys) {//первый елемент делаем источником, а текущий запрос добавляем ему в лист
                    CopyOnWriteArrayList<AdRequest> listeners = queue.get(queueKey);
                    if (listeners == null) {
                        listeners = new CopyOnWriteArrayList<>();
                        queue.put(queueKey, listeners);
                    }
                    listeners.add(adRequest);
                    callback.onResult(Boolean.TRUE);
                    return;
                }
            }
        }
        // No source exists, so this controller loads on its own; its key stays in loadingKeys
        // until it loads or fails, and any started controller arriving meanwhile is answered TRUE
        // without being queued.
        adRequest.ad.addListener(new AdLoadListener(adController) {

            @Override
            public void onAdLoaded() {
                loadingKeys.remove(key);
            }

            @Override
            public void onAdFailed(String error) {
                loadingKeys.remove(key);
            }
        });
        loadingKeys.add(key);
        callback.onResult(Boolean.FALSE);
    }

    /**
     * Returns the waiter list of the first source for the controller's placement, or null when the
     * id is null, no queue exists or the queue is empty; the list returned is the live one stored
     * in adQueues.
     */
    private List<AdRequest> getWaiters(AdController adController) {
        final String key = adController.getPlacementId();
        if (key == null) return null;
        if (adQueues.containsKey(key)) {
            final ConcurrentHashMap<AdRequest, CopyOnWriteArrayList<AdRequest>> queue = adQueues.get(key);
            if (queue != null && !queue.isEmpty()) {
                final Set<AdRequest> keys = queue.keySet();
                for (AdRequest queueKey : keys) {
                    CopyOnWriteArrayList<AdRequest> listeners = queue.get(queueKey);
                    if (listeners != null) {
                        return listeners;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Wraps a controller so it can serve as a key in the queue map; equality and hash delegate to
     * the controller, so two requests for the same controller count as one key.
     */
    public static class AdRequest {
        private AdController ad;

        private AdRequest() {

        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdRequest)) return false;
            AdRequest adRequest = (AdRequest) o;
            return ad.equals(adRequest.ad);
        }

        @Override
        public int hashCode() {
            return ad.hashCode();
        }
    }

    /**
     * Base for the loader's listeners: it inherits the other callbacks from NoOpAdListener and
     * keeps the controller it was attached to, while the subclasses here override only the loaded
     * and failed events.
     */
    public static class AdLoadListener extends NoOpAdListener {
        public final AdController ad;

        public AdLoadListener(AdController ad) {
            this.ad = ad;
        }
    }

}

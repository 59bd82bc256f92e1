/*
 * Keeps a per-key cache of preloaded ad loaders, each stamped with the time it finished loading,
 * and runs the loads that fill it. loadAd is the single entry point for starting a load: it skips
 * keys that already have a live loader or an active request, and starts at most maxLoading loads
 * at once. Keys over that limit go into pendingQueue. Each load's success or failure callback
 * clears the key's active request, starts one queued request, and runs refresh. refresh reloads
 * stale loaders once per expiry interval. Callers get loaders through getValidLoader or
 * takeLoader, which hand out only entries younger than expireMillis.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Управляет предзагрузкой рекламных объявлений с контролем срока жизни и очередью.
 *
 * Основные функции:
 * - Предзагрузка рекламы по заданным ключам или идентификаторам.
 * - Контроль срока жизни загрузчика (expire).
 * - Управление очередью загрузок с лимитом одновременно загружаемых объявлений.
 * - Предоставление загрузчиков по ключу, если они загружены и ещё не просрочены.
 *
 * Внутренне использует ConcurrentHashMap для хранения загрузчиков и времени загрузки.
 */
public class AdPreloader {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // ConcurrentMap для хранения загрузчиков рекламы по ключу
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    // ConcurrentMap для хранения времени загрузки рекламы
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Time of the last expiry sweep in refresh. It starts at 0, so the first refresh call always
     * passes the interval test and sweeps as soon as nothing is loading or queued.
     */
    private volatile long lastCheckTime;
    /**
     * Age limit shared by every instance because it is static. The default of 45 minutes is
     * 2,700,000 ms. A loader stamped at time t counts as expired from t + 2,700,000 onward.
     */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private static volatile AdPreloader instance;

    /**
     * Keys whose load has started and whose callback has not yet run. The HashSet itself is not
     * thread-safe, so every read and write here goes through lock.
     */
    private volatile Set<ValueHolder2> activeRequests =
            new HashSet<>();

    /**
     * The lock is reentrant, and a thread holding the write lock may also take the read lock. That
     * lets loadAd call containsRequest and addRequest while it already holds the write lock.
     */
    private ReadWriteLock lock =
            new ReentrantReadWriteLock();

    /**
     * Once 5 requests are active, a sixth distinct key is queued rather than started.
     */
    private static final int maxLoading = 5; // лимит одновременно загружаемых объявлений

    /**
     * Requests waiting for a free slot, drained one at a time by pollAndLoad. The queue is
     * thread-safe on its own, so enqueue and poll take no lock.
     */
    private Queue<ValueHolder2> pendingQueue = new LinkedBlockingQueue<>();

    /**
     * Requests match by their value string, not by object identity. Two different ValueHolder2
     * objects with the same key therefore count as a duplicate.
     */
    private boolean containsRequest(ValueHolder2 request) {
        final long startTime = System.currentTimeMillis();
        // Проверить по списку активных запросов
        // Используем блокировку на чтение
        lock.readLock().lock();

        try {

            // A linear scan is enough here because the set holds at most maxLoading entries when
            // filled through loadAd.
            for (ValueHolder2 r : activeRequests) {

                if (r.getValue().equals(request.getValue())) {
                    return true;
                }

            }

            return false;
        } finally {

            lock.readLock().unlock();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Private so that getInstance is the only way to obtain the shared instance.
     */
    private AdPreloader() {
    }

    /**
     * Sweeps the cache for stale loaders, but only when at least expireMillis has passed since the
     * last sweep and no load is active or queued. A stale key whose loader is still present is
     * loaded again through preload. Because isExpired is true for it, loadAd does not skip it as
     * live.
     */
    private void refresh() {

        final long startTime = System.currentTimeMillis();

        // обновляем время
        long currentTime = System.currentTimeMillis();

        // проверяем протухшие загрузчики только когда нет активных загрузок и ожидающих запросов
        if (currentTime - lastCheckTime >= expireMillis
                && activeRequests.size() == 0 && pendingQueue.size() == 0) {

            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The timestamp is updated before the loop, so a reload that finishes quickly and
            // calls refresh again will not start a second sweep.
            lastCheckTime = currentTime;

            // Iterating the keySet of a ConcurrentHashMap is weakly consistent, so entries that
            // callbacks add or remove during the loop do not throw.
            for (String key : loaders.keySet()) {
                // A key mapped to no loader matches this test, but nothing is reloaded for it
                // because the adLoader check below fails.
                if (loaders.get(key) == null || isExpired(key)) {
                    // превышено время тухлости
                    Activity activity = AppContext.getTopActivity();
                    if (activity != null) {
                        // The map is read again because the entry may have been taken or replaced
                        // since the test above.
                        AdLoader adLoader = loaders.get(key);
                        if (adLoader != null)
                            preload(activity, adLoader.getRequestListener());
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The write lock is needed because HashSet.add is not safe alongside concurrent scans in
     * containsRequest or removeRequests.
     */
    private void addRequest(ValueHolder2 request) {

        final long startTime = System.currentTimeMillis();

        lock.writeLock().lock();

        try {
            activeRequests.add(request);
        } finally {
            // Обязательно снимаем блокировку, даже если возникло исключение
            lock.writeLock().unlock();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * The queue is unbounded, so a burst of keys while five loads run is kept in full, in arrival
     * order.
     */
    private void enqueue(ValueHolder2 request) {

        final long startTime = System.currentTimeMillis();

        pendingQueue.add(request);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A key with no load time counts as expired. That covers keys whose loader was stored by some
     * path other than onAdLoaded.
     */
    private boolean isExpired(String key) {

        final long startTime = System.currentTimeMillis();

        Long time = loadTimes.get(key);
        // The comparison is >=, so a loader aged exactly expireMillis is already stale.
        boolean expired = time == null || (System.currentTimeMillis() - time) >= expireMillis;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return expired;
    }

    /**
     * Lazily creates the single instance with double-checked locking. Only the first call or calls
     * that race with it enter the synchronized block.
     */
    public static AdPreloader getInstance() {

        final long startTime = System.currentTimeMillis();

        if (instance == null) {
            synchronized (AdPreloader.class) {
                if (instance == null) {
                    instance = new AdPreloader();
                }
            }
        }

        AdPreloader result = instance;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Starts at most one queued request per call. A callback frees one slot and so refills one
     * slot.
     */
    private void pollAndLoad() {

        final long startTime = System.currentTimeMillis();

        Activity activity = AppContext.getTopActivity();
        // Without a top activity the queue is left untouched, and its requests wait for a later
        // callback.
        if (activity != null) {

            // poll returns null on an empty queue instead of blocking.
            ValueHolder2 request = pendingQueue.poll(); // Достать и удалить первый элемент

            // A polled request with an empty or null value is dropped, not put back.
            if (request != null && !TextUtils.isEmpty(request.getValue())) {

                // загружаем
                preload(activity, request);

            }

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Removes every active request with this key, not just one.
     */
    private void removeRequests(String key) {

        final long startTime = System.currentTimeMillis();

        lock.writeLock().lock();

        try {

            // Matches are collected first and removed afterwards, because removing from a HashSet
            // while iterating it with for-each throws ConcurrentModificationException.
            List<ValueHolder2> toRemove = new ArrayList<>();
            for (ValueHolder2 r : activeRequests) {
                if (r.getValue().equals(key)) {
                    toRemove.add(r);
                }
            }
            activeRequests.removeAll(toRemove);

        } finally {

            lock.writeLock().unlock();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * The comparison is by reference, so a loader stored later under the same key stays in place.
     * The key's load time is left behind, and it only matters once a new loader is stored, which
     * overwrites it.
     */
    public void removeLoaderIfSame(String key, AdLoader adLoader) {

        final long startTime = System.currentTimeMillis();

        if (loaders.get(key) == adLoader) {

            loaders.remove(key);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Получить валидный (не просроченный) загрузчик для указанного ключа.
     * Если загрузчик просрочен или отсутствует, возвращает null.
     *
     * @param key ключ, по которому хранится загрузчик
     * @return AdLoader или null
     */
    public AdLoader getValidLoader(String key) {

        final long startTime = System.currentTimeMillis();

        // An expired loader is not removed here. It stays in the map until refresh reloads it or
        // onAdLoaded overwrites it.
        AdLoader adLoader = loaders.get(key);

        if (adLoader != null && !isExpired(key)) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adLoader;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Each key becomes a fresh ValueHolder2 and runs through loadAd. Keys past the fifth active
     * one are queued, and keys already loaded or loading are skipped.
     */
    public void preloadList(Activity activity, List<String> list) {

        final long startTime = System.currentTimeMillis();

        if (list == null || list.isEmpty()) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        for (String key : list) {

            preload(activity, new ValueHolder2(key));

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Извлечь валидный (не просроченный) загрузчик для указанного ключа, удалив его из хранилища.
     * Если загрузчик просрочен или отсутствует, возвращает null.
     *
     * @param key ключ, по которому хранится загрузчик
     * @return AdLoader или null
     */
    public AdLoader takeLoader(String key) {

        final long startTime = System.currentTimeMillis();

        // The early return is needed because ConcurrentHashMap.get throws NullPointerException on
        // a null key.
        if (key == null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // Validity is checked first, so an expired loader is never removed or returned.
        AdLoader validLoader = getValidLoader(key);
        if (validLoader != null) {

            // remove returns whatever is mapped at that moment, which is the value the caller
            // receives. The load time stays, but with no loader mapped, loadAd will load this key
            // again.
            AdLoader removed = loaders.remove(key);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return removed;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Загрузить рекламу по запросу с учётом лимита одновременных загрузок.
     *
     * @param activity  активити, в которой выполняется загрузка
     * @param request   запрос с ключом рекламы
     * @param clickable признак кликабельности рекламы
     */
    public void loadAd(Activity activity, ValueHolder2 request, boolean clickable) {

        final long startTime = System.currentTimeMillis();

        // A missing activity or application context makes the call a no-op. Nothing is registered
        // or queued.
        if (activity == null || activity.getApplicationContext() == null) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return; // нет активити или контекста приложения
        }

        // All bookkeeping, including the active set, the queue and both maps, is keyed by this
        // value string.
        String key = request.getValue();

        // Если загрузчик уже есть и не просрочен — ничего не делаем
        if (loaders.get(key) != null && !isExpired(key)) {
            LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return; // загрузчик уже создан он жив!
        }

        // Both flags are decided under the lock and acted on after it is released, so logging and
        // the start of loading run without holding it.
        boolean duplicate;
        boolean full;
        // The duplicate test, the capacity test and the registration happen under one write lock.
        // Two threads asking for the same key therefore cannot both register it.
        lock.writeLock().lock();
        try {
            duplicate = containsRequest(request);
            // Example: with 5 active keys, a new key gives full = true and is queued. A key
            // already active gives duplicate = true and is neither queued nor added.
            full = !duplicate && activeRequests.size() >= maxLoading;
            if (full) {
                enqueue(request);
            } else if (!duplicate) {
                // регистрируем активный запрос
                addRequest(request);
            }
        } finally {
            lock.writeLock().unlock();
        }

        if (duplicate) {

            LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (full) {
            // у нас уже слишком многое в загрузке
            LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        LogUtils.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

        // The slot state is always enabled. Only the click flag comes from the caller, and preload
        // always passes false.
        AdSlotState slotState = new AdSlotState();
        slotState.setEnabled(true);
        slotState.setClickable(clickable);

        // Создаем контроллер
        final AdBlocker controller =
                new AdBlocker(activity,
                        request,
                        slotState);

        // The listener is attached before restart, so a callback fired by the start itself is not
        // missed.
        controller.startLoading(new AdListener2() {

            @Override
            public void onAdLoaded() {

                final long callbackStart = System.currentTimeMillis();

                // If the controller has no current loader, the success callback changes nothing.
                // The request stays active and holds one of the five slots.
                AdLoader currentLoader = controller.getCurrentLoader();

                if (currentLoader != null) {

                    AdLoader storedLoader = currentLoader.getLoadedLoader();

                    // The loader and its timestamp are stored before the active request is
                    // removed. A concurrent loadAd for this key therefore always sees it either as
                    // loaded or as in flight, and never starts a second load.
                    getLoaders(AdPreloader.this).put(key, storedLoader);
                    getLoadTimes(AdPreloader.this).put(key, System.currentTimeMillis());
                    LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

                    // The active request is removed before a queued one is polled. Otherwise, with
                    // 5 active, the polled request would find the limit reached in loadAd and be
                    // queued again.
                    removeStatic(AdPreloader.this, key);

                    consumeStatic(AdPreloader.this);

                    // refresh runs last, after the slot is freed and refilled. It only sweeps once
                    // both the active set and the queue are empty.
                    refreshStatic(AdPreloader.this);

                }

                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467462719L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // On failure nothing is cached. The key is freed so that a later loadAd or a refresh
            // sweep can try it again, and the freed slot goes to the next queued request.
            @Override
            public void onAdFailed(String errorMessage) {

                final long callbackStart = System.currentTimeMillis();

                removeStatic(AdPreloader.this, key);

                consumeStatic(AdPreloader.this);

                LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

                refreshStatic(AdPreloader.this);

                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467462719L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        });

        // запускаем
        controller.restart();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Предзагрузка рекламы без кликабельности.
     *
     * @param activity активити, в которой выполняется загрузка
     * @param request  запрос с ключом рекламы
     */
    public void preload(Activity activity, ValueHolder2 request) {

        final long startTime = System.currentTimeMillis();

        loadAd(activity,
                    request,
                    false);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the live map held by the instance, not a copy, so puts through it change the cache
     * directly. The anonymous listener in loadAd writes timestamps this way.
     */
    public static ConcurrentMap getLoadTimes(AdPreloader preloader) {

        final long startTime = System.currentTimeMillis();

        ConcurrentMap<String, Long> times = preloader.loadTimes;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return times;
    }

    // Установка срока жизни загрузчиков в минутах
    public void setExpireMillis(int minutes) {

        final long startTime = System.currentTimeMillis();

        // The field is static, so this changes the age limit for every check from now on,
        // including loaders already stored. For example, 10 gives 600,000 ms.
        this.expireMillis = TimeUnit.MINUTES.toMillis(minutes);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the live loader map, not a copy. The success callback in loadAd stores loaders
     * through it.
     */
    public static ConcurrentMap getLoaders(AdPreloader preloader) {

        final long startTime = System.currentTimeMillis();

        ConcurrentMap<String, AdLoader> map = preloader.loaders;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return map;
    }

    /**
     * Lets the anonymous listener call the private removeRequests.
     */
    public static void removeStatic(AdPreloader preloader, String key) {

        final long startTime = System.currentTimeMillis();

        preloader.removeRequests(key);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Lets the anonymous listener call the private pollAndLoad.
     */
    public static void consumeStatic(AdPreloader preloader) {

        final long startTime = System.currentTimeMillis();

        preloader.pollAndLoad();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Lets the anonymous listener call the private refresh.
     */
    public static void refreshStatic(AdPreloader preloader) {

        final long startTime = System.currentTimeMillis();

        preloader.refresh();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}

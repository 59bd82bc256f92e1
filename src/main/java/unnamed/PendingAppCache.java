package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks apps whose ads were clicked until they get installed.
 * <p>
 * Each entry stores the app's package name, the click time and the serialized ad.
 * A background worker polls the entries; installed apps are reported and removed,
 * expired entries are dropped. Entries are persisted in MMKV.
 * </p>
 *
 * @see AdCacheEntry
 * @see ClickRecord
 */
public class PendingAppCache {

    /**
     * Tag used for filtering log output from this component.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Map storing pending app entries by package name.
     */
    private final Map<String, ClickRecord> entries = new ConcurrentHashMap<>();

    /**
     * MMKV storage for persisting pending entries across sessions.
     */
    private final MMKV storage = MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Key used to store serialized entries in MMKV.
     */
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Background worker responsible for delayed installation checks.
     */
    private DelayedWorker worker;

    /**
     * Persists the current entries on a background thread.
     */
    private void saveInBackground() {
        long startTime;
        startTime = System.currentTimeMillis();
        ThreadPool.getInstance().execute(() -> persistEntries());

        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists current entries to MMKV storage.
     */
    private void persistEntries() {
        long startTime;
        startTime = System.currentTimeMillis();
        storage.encode(STORAGE_KEY, GsonUtils.toJson(entries));

        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the singleton instance of {@link PendingAppCache}.
     *
     * @return global instance
     */
    public static PendingAppCache getInstance() {
        long startTime;
        startTime = System.currentTimeMillis();
        PendingAppCache instance = InstanceHolder.getInstance();

        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Creates the background worker if needed and runs a check at once when entries exist.
     */
    private void scheduleWorker() {
        long startTime;
        startTime = System.currentTimeMillis();
        if (worker == null) {
            Runnable task = () -> checkInstalledApps();

            worker = new DelayedWorker(task);
            DelayedWorker.startWorker(worker);
        }
        if (!entries.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedWorker.schedule(worker, 0);
        }

        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks registered entries for installation status.
     * <p>
     * Installed apps are reported and removed, expired entries are removed.
     * If entries remain, the check runs again after a minute.
     * </p>
     */
    private void checkInstalledApps() {
        long startTime;
        startTime = System.currentTimeMillis();
        if (entries.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462843L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppBootstrap.isLogEnabled()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + entries);
        }
        Iterator<String> iterator = entries.keySet().iterator();
        List<String> toRemove = new ArrayList<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (entries.get(key).isClickExpired()) {
                AppLog.info(TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                toRemove.add(key);
            } else {
                if (AppUtils.isAppInstalled(key)) {
                    AppLog.info(TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String adInfo = entries.get(key).getAdInfo();
                    if (adInfo != null) {
                        AdPositionConfig adModel = GsonUtils.fromJson(adInfo, AdPositionConfig.class);
                        adModel.setVisible(true);
                        ReportBuilder.reportDetailed(adModel);
                    }
                    toRemove.add(key);
                } else {
                    AppLog.info(TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        for (String s : toRemove) {
            entries.remove(s);
        }
        saveInBackground();
        if (!entries.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedWorker.schedule(worker, 1000 * 60);
        } else {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds app entry to the pending cache if not already installed.
     *
     * @param cacheEntry the pending ad info
     */
    private void addEntry(AdCacheEntry cacheEntry) {
        long startTime;
        startTime = System.currentTimeMillis();
        ClickRecord appInfo = new ClickRecord();
        String pkgName = cacheEntry.getAdKey();
        if (AppUtils.isAppInstalled(pkgName)) {
            AppLog.info(TAG, pkgName + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462843L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        appInfo.setAppPackageName(pkgName);
        appInfo.setClickTime(cacheEntry.getCreatedAt());
        appInfo.setAdInfo(GsonUtils.toJson(cacheEntry.adUnit));
        entries.put(pkgName, appInfo);
        //开启轮询
        scheduleWorker();

        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Constructor loads stored entries from MMKV storage.
     */
    private PendingAppCache() {
        String json = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<Map<String, ClickRecord>>() {
            }.getType();
            Map<String, ClickRecord> restored = GsonUtils.fromJson(json, type);
            if (restored != null) {
                entries.putAll(restored);
            }
        }
    }

    /**
     * Starts polling the stored entries if the feature is enabled.
     */
    public void scheduleIfEnabled() {
        long startTime;
        startTime = System.currentTimeMillis();
        if (!AppBootstrap.getConfig().isInstallTrackingEnabled()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462843L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (entries.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462843L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //开启轮询
        scheduleWorker();

        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds a pending entry to the cache if valid and not already installed.
     *
     * @param cacheEntry pending entry to track
     */
    public void addPending(AdCacheEntry cacheEntry) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (!AppBootstrap.getConfig().isInstallTrackingEnabled()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462843L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (cacheEntry == null) {

            long elapsed;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462843L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addEntry(cacheEntry);

        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Singleton holder for safe, lazy {@link PendingAppCache} instantiation.
     */
    public static class InstanceHolder {
        private static final PendingAppCache INSTANCE = new PendingAppCache();

        private InstanceHolder() {
        }

        /**
         * Returns the singleton instance.
         *
         * @return app cache
         */
        public static PendingAppCache getInstance() {
            long startTime;
            startTime = System.currentTimeMillis();
            PendingAppCache instance = INSTANCE;

            long elapsed;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462843L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * A simple background worker that executes a {@link Runnable} after an optional delay.
     * This class extends {@link HandlerThread} and manages scheduled execution using a {@link Handler}.
     *
     */
    public static class DelayedWorker extends HandlerThread {

        /**
         * The task to execute when scheduled.
         */
        private final Runnable task;

        /**
         * Internal handler for managing scheduled tasks.
         */
        private Handler handler;

        /**
         * Creates a new {@code DelayedWorker} with the given task.
         *
         * @param task the runnable to execute on the background thread
         */
        public DelayedWorker(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        /**
         * Cancels pending runs and schedules a delayed execution of the task.
         *
         * @param delay delay in milliseconds
         */
        private void postTask(long delay) {
            long startTime;
            startTime = System.currentTimeMillis();
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);

            long elapsed;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462843L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Starts the thread and creates the handler if not already created.
         */
        private void startHandler() {
            long startTime;
            startTime = System.currentTimeMillis();
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }

            long elapsed;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462843L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Starts the background worker.
         *
         * @param worker the {@code DelayedWorker} instance
         */
        public static void startWorker(DelayedWorker worker) {
            long startTime;
            startTime = System.currentTimeMillis();
            worker.startHandler();

            long elapsed;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462843L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Schedules the task to execute after a specified delay.
         *
         * @param worker the {@code DelayedWorker} instance
         * @param delay  delay in milliseconds before executing the task
         */
        public static void schedule(DelayedWorker worker, long delay) {
            long startTime;
            startTime = System.currentTimeMillis();
            worker.postTask(delay);

            long elapsed;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462843L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}

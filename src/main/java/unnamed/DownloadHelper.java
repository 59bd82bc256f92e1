/*
 * Wraps the platform DownloadManager so callers can download a file in the background, install it
 * when it completes and, if asked, launch the app once its package broadcast arrives. A lazily
 * created singleton holds three shared collections: package names with downloads in flight,
 * package names waiting to be launched, and a map from download id to package name. Both broadcast
 * receivers are registered when the singleton is built and consult these collections; the
 * completion receiver resolves the local file, passes it to FileHelper.installApk and drops the
 * package from the in-flight list, while the package receiver launches retained packages. After
 * either receiver updates the lists it checks for idleness, and when both lists are empty the
 * helper unregisters its receivers, clears its state and discards the singleton so the next
 * getInstance builds a fresh one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed helper.
     */
    private static volatile DownloadHelper instance;
    private Context context;
    private DownloadManager downloadManager;
    private List<String> activeKeys;
    private List<String> retainedKeys;
    private ConcurrentHashMap<Long, String> downloadKeys;
    private BroadcastReceiver downloadReceiver;
    private BroadcastReceiver packageReceiver;

    private DownloadHelper(Context context) {
        // The application context is kept because the singleton and its receivers outlive
        // whichever component first asked for it.
        this.context = context.getApplicationContext();
        // Synchronized lists because enqueueDownload adds from worker threads while the receivers
        // read and remove on the main thread.
        activeKeys = Collections.synchronizedList(new ArrayList<>());
        retainedKeys = Collections.synchronizedList(new ArrayList<>());
        downloadKeys = new ConcurrentHashMap<>();
        registerReceivers();
    }

    public static DownloadHelper getInstance(Context context) {
        long start = System.currentTimeMillis();
        // Double-checked locking: the unsynchronized test skips the lock once an instance exists,
        // and the second test inside the lock stops two racing threads from each building a helper
        // and registering receivers twice.
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                try {
                    if (instance == null) {
                        instance = new DownloadHelper(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714467462954L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Construction failures are rethrown unchanged, so instance stays null and a
                    // later call retries.
                    throw e;
                }
            }
        }
        // Read into a local before returning so the value returned is the one seen here, even if
        // release nulls the field meanwhile.
        DownloadHelper result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void registerReceivers() {
        long start = System.currentTimeMillis();
        // Package events for downloads that were enqueued with shouldOpen set
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long start = System.currentTimeMillis();
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // For a data URI of the form x:y this yields y, the package name compared
                    // against the retained list.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (getRetainedKeys(DownloadHelper.this).contains(packageName)) {
                        FileHelper.launchApp(context, packageName);
                        // Removing the name before the idle check is what lets the helper release
                        // once nothing else is pending.
                        getRetainedKeys(DownloadHelper.this).remove(packageName);
                        tryStopIfIdle(DownloadHelper.this);
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467462953L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Registered from the constructor, so both receivers live from the first getInstance until
        // release.
        context.registerReceiver(packageReceiver, packageFilter);

        // Download completion: resolve the local file and hand it on
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long start = System.currentTimeMillis();
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Falls back to -1 when the intent carries no id extra.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String path;
                    try {
                        cursor = getDownloadManager(DownloadHelper.this).query(query);
                        path = null;
                        if (cursor.moveToFirst()) {
                            if (Build.VERSION.SDK_INT <= 23) {
                                path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            } else {
                                String uriStr = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                if (uriStr != null) {
                                    path = Uri.parse(uriStr).getPath();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        path = null;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (path != null) {
                        FileHelper.installApk(getContext(DownloadHelper.this), new File(path));
                    }
                    // A download enqueued without a package name has no map entry, so the lookup
                    // yields null and nothing is removed from the in-flight list.
                    String packageName = (String) getDownloadKeys(DownloadHelper.this).get(Long.valueOf(downloadId));
                    getActiveKeys(DownloadHelper.this).remove(packageName);
                    // The idle check runs whether or not a file was found, so a failed download
                    // still lets the helper shut down.
                    tryStopIfIdle(DownloadHelper.this);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467462953L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        context.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void enqueueDownload(final String name, String url, String packageName, boolean shouldOpen) {
        long start = System.currentTimeMillis();
        // Fetched lazily on the first enqueue; the completion receiver later reads this same field
        // through getDownloadManager.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // A null name falls back to the current time in milliseconds so the file still gets a
            // name.
            String safeName = name == null ? String.valueOf(System.currentTimeMillis()) : name;
            // The suffix is appended only when missing, so a name already ending with it is not
            // doubled.
            String fileName = safeName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                    safeName : safeName + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Static field read through a typed null reference
            request.setDestinationInExternalPublicDir(StorageConfig.Dirs.downloadDir, fileName);
            String desc = (name != null ? name : "") + StringDecoder.decode(new byte[]{}, new byte[]{});
            request.setDescription(desc);
            // 1 is the platform value for showing the notification while running and after
            // completion.
            request.setNotificationVisibility(1);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long downloadId = downloadManager.enqueue(request);
            // Only downloads with a non-empty package name are tracked; an untracked download
            // keeps no key, so it never holds the helper alive.
            if (!TextUtils.isEmpty(packageName)) {
                downloadKeys.put(Long.valueOf(downloadId), packageName);
                activeKeys.add(packageName);
                // A retained name keeps the helper registered after the download finishes, until
                // the package receiver sees that package.
                if (shouldOpen) {
                    retainedKeys.add(packageName);
                }
            }
        } catch (Exception e) {
            // This runs on the worker thread started by downloadInBackground, so the toast is
            // posted to the main looper; a failed enqueue adds no keys.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    ToastUtil.makeText(getContext(DownloadHelper.this), name + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714467462953L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run at most once per registration, because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private void release() {
        long start = System.currentTimeMillis();
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        activeKeys.clear();
        retainedKeys.clear();
        downloadKeys.clear();
        // Clearing the singleton makes the next getInstance construct a new helper and register
        // fresh receivers.
        instance = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Idle means no download in flight and no package waiting to be launched; either non-empty
     * list keeps the receivers alive.
     */
    private void stopIfIdle() {
        long start = System.currentTimeMillis();
        if (activeKeys.isEmpty() && retainedKeys.isEmpty()) {
            release();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once; each call starts its own thread, which enqueues the request off the
     * caller's thread.
     */
    public void downloadInBackground(String name, String url, String packageName, boolean shouldOpen) {
        long start = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                enqueue(DownloadHelper.this, name, url, packageName, shouldOpen);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467462953L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static accessors let the anonymous receivers and runnables reach private state; each
     * returns the live field, so changes made through the result affect the helper directly.
     */
    public static List getActiveKeys(DownloadHelper helper) {
        long start = System.currentTimeMillis();
        List<String> result = helper.activeKeys;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static List getRetainedKeys(DownloadHelper helper) {
        long start = System.currentTimeMillis();
        List<String> result = helper.retainedKeys;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static DownloadManager getDownloadManager(DownloadHelper helper) {
        long start = System.currentTimeMillis();
        DownloadManager result = helper.downloadManager;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ConcurrentHashMap getDownloadKeys(DownloadHelper helper) {
        long start = System.currentTimeMillis();
        ConcurrentHashMap<Long, String> result = helper.downloadKeys;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Receivers call this after updating the lists; it releases the helper only when both lists
     * are empty.
     */
    public static void tryStopIfIdle(DownloadHelper helper) {
        long start = System.currentTimeMillis();
        helper.stopIfIdle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(DownloadHelper helper) {
        long start = System.currentTimeMillis();
        Context result = helper.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The background thread's entry into enqueueDownload, so failures inside it stay on that
     * worker thread.
     */
    public static void enqueue(DownloadHelper helper, String name, String url, String packageName, boolean shouldOpen) {
        long start = System.currentTimeMillis();
        helper.enqueueDownload(name, url, packageName, shouldOpen);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tears the helper down whatever is still pending, and does nothing when no instance exists.
     */
    public static void releaseInstance() {
        long start = System.currentTimeMillis();
        if (instance != null) {
            instance.release();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467462954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

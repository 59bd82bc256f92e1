/*
 * Downloads files through the system DownloadManager and reacts to two broadcasts tied to those
 * downloads. downloadAsync hands each request to a new thread, which enqueues it and records its
 * name under the download id. When the completion broadcast arrives, the value read from that
 * download's row goes to AppUtils2.installApk and the name leaves the pending list. Names flagged
 * keep stay in a second list until a package broadcast carries a matching scheme-specific part,
 * which launches that app. Once both lists are empty, the receivers are unregistered and the
 * singleton is cleared, so the next getInstance builds and registers a fresh one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper2 {
    /**
     * Relative directory under the app's external files area that every download is written into.
     */
    private static final String downloadDir = (Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * volatile so that the double-checked test in getInstance sees a fully constructed instance.
     */
    private static volatile DownloadHelper2 instance;
    private Context appContext;
    private BroadcastReceiver completeReceiver;
    private DownloadManager downloadManager;
    /**
     * Names of downloads still in progress; the completion receiver removes them.
     */
    private List<String> downloadNames;
    /**
     * Names that wait for their package broadcast before the helper may shut down.
     */
    private List<String> keptNames;
    private BroadcastReceiver packageReceiver;
    /**
     * Maps DownloadManager ids to caller names, so the completion broadcast, which carries only an
     * id, can find the name to drop.
     */
    private ConcurrentHashMap<Long, String> taskNames;

    /**
     * Called only from downloadAsync's worker thread. It builds a request that saves under
     * downloadDir with a title derived from filename and enqueues it. When name is non-empty, it
     * also tracks the download so the receivers keep the helper alive until it finishes.
     */
    private void startDownload(String filename, String uri, String name, boolean keep) {
        String title = filename;
        // The DownloadManager is fetched on the first download and then reused, including by the
        // completion receiver.
        if (this.downloadManager == null) {
            this.downloadManager = (DownloadManager) this.appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uri));
            int i;
            // A null filename falls back to the current time in milliseconds as the title.
            if (null == filename) {
                title = String.valueOf(System.currentTimeMillis());
            }
            if (title.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                i = 0;
            } else {
                i = 1;
            }
            // The suffix is appended only when the title does not already end with it, so it is
            // never doubled.
            if (i != 0) {
                title = title + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            File file = this.appContext.getExternalFilesDir(downloadDir + File.separator + title);
            // Removes an existing entry at the target path first, so an older file does not occupy
            // the destination.
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(this.appContext, downloadDir, title);
            StringBuilder sb = new StringBuilder();
            request.setDescription(sb.append(filename != null ? filename : "").append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays after the
            // download finishes.
            request.setNotificationVisibility(1);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long id = this.downloadManager.enqueue(request);
            // An empty name leaves the download untracked, so its completion never holds the
            // helper open.
            if (!TextUtils.isEmpty(name)) {
                this.taskNames.put(Long.valueOf(id), name);
                this.downloadNames.add(name);
                if (keep) {
                    this.keptNames.add(name);
                }
            }
        } catch (Exception e) {
            // The error toast is posted to the main looper because this code runs on the worker
            // thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.makeText(DownloadHelper2.this.appContext, filename + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                }
            });
        }
    }

    /**
     * Uses double-checked locking, and the context argument is used only when no instance exists.
     * After unregisterAndReset, a new instance is built with fresh receivers.
     */
    public static DownloadHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper2.class) {
                if (instance == null) {
                    instance = new DownloadHelper2(context);
                }
            }
        }
        return instance;
    }

    private DownloadHelper2(Context context) {
        // Keeps the application context, so the singleton does not hold on to the caller's
        // activity.
        this.appContext = context.getApplicationContext();
        // Synchronized lists, because the worker thread adds names while the receivers on the main
        // thread remove them.
        this.downloadNames = Collections.synchronizedList(new ArrayList());
        this.keptNames = Collections.synchronizedList(new ArrayList());
        this.taskNames = new ConcurrentHashMap();
        registerReceivers();
    }

    private void registerReceivers() {
        this.packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Only the scheme-specific part of the data URI is compared with the kept names; a
                // match launches that app once and drops the name.
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
                    if (DownloadHelper2.this.keptNames.contains(schemeSpecificPart)) {
                        AppUtils3.launchApp(context, schemeSpecificPart);
                        DownloadHelper2.this.keptNames.remove(schemeSpecificPart);
                        DownloadHelper2.this.releaseIfIdle();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intentFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.appContext.registerReceiver(this.packageReceiver, intentFilter);
        this.completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Cursor cursor = null;
                    // Defaults to -1 when the broadcast lacks the id extra.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    String fileName = null;
                    try {
                        // The finally block closes the cursor whether the query succeeds, finds no
                        // row or throws.
                        cursor = DownloadHelper2.this.downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            fileName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (fileName != null) {
                        AppUtils2.installApk(fileName, DownloadHelper2.this.appContext);
                    }
                    // The name is removed whether or not the install step ran; an unknown id
                    // yields a null name and removes nothing.
                    String name = (String) DownloadHelper2.this.taskNames.get(Long.valueOf(downloadId));
                    DownloadHelper2.this.downloadNames.remove(name);
                    DownloadHelper2.this.releaseIfIdle();
                }
            }
        };
        this.appContext.registerReceiver(this.completeReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Shuts down only when no download is pending and no kept name still awaits its package
     * broadcast.
     */
    private void releaseIfIdle() {
        if (this.downloadNames.isEmpty() && this.keptNames.isEmpty()) {
            unregisterAndReset();
        }
    }

    /**
     * Unregisters both receivers, clears all tracking and drops the singleton, so a later
     * getInstance starts over.
     */
    private void unregisterAndReset() {
        this.appContext.unregisterReceiver(this.packageReceiver);
        this.appContext.unregisterReceiver(this.completeReceiver);
        this.downloadNames.clear();
        this.keptNames.clear();
        this.taskNames.clear();
        instance = null;
    }

    /**
     * Returns at once; the enqueue and any error toast happen on a new thread created for each
     * call.
     */
    public void downloadAsync(final String filename, final String uri, final String name, final boolean keep) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadHelper2.this.startDownload(filename, uri, name, keep);
            }
        }).start();
    }

    /**
     * Static shutdown that does nothing when no instance exists.
     */
    public static void release() {
        if (instance != null) {
            instance.unregisterAndReset();
        }
    }
}

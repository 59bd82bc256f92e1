/*
 * Turns an uncaught exception into a report file of device, package and stack trace details, then
 * either passes the exception on to the handler that was installed before or restarts the process.
 * registerHandler saves the previous default handler and installs this one; uncaughtException then
 * reinstalls the previous handler and calls handleException. handleException fills the shared
 * Properties through collectDeviceInfo, buildCustomParams and the stack trace text, and
 * writeReportFile serializes them with saveProperties into the directory from getStorageDir. While
 * writing, the anrDetected and nativeDetected flags are set, and they decide whether
 * showCrashNotice is reached. One instance is shared through getInstance, and a context must be
 * supplied by registerHandler or setContext before a report is built.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Every key and marker below is produced once, at class initialization, by StringDecoder; the
     * texts themselves are not visible in this class.
     */
    private final static String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_VERSION_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_CRASH_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_FILES_DIR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_MODEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_OS_VERSION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_BOARD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_BRAND = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_DEVICE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_DISPLAY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_FINGERPRINT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_HOST = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_BUILD_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_PRODUCT_MODEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_PRODUCT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_TAGS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_BUILD_TIME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_BUILD_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_USER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_LOG_CONTENT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_STACK_TRACE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * These three markers are searched for in the stack trace text by writeReportFile to classify
     * the report.
     */
    private static final String MARKER_ANR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String MARKER_BLOCK = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String MARKER_NATIVE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final static String KEY_DENSITY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_MAX_MEMORY = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String KEY_REPORT_VERSION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CRASH_FLAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * FILE_PREFIX is put in front of the name of a flagged report file, and isAllPrefixed checks a
     * list of names against it.
     */
    public static final String FILE_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String FILE_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_REPORT_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});



    /**
     * Both factors are held in long before multiplying, so a large partition cannot overflow int
     * arithmetic; for example, 1,000,000 blocks of 4096 bytes gives 4,096,000,000 bytes.
     */
    public static long getTotalStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long blockCount = statFs.getBlockCount();
        return blockCount * blockSize;
    }

    private static final int MAX_RETRY = 5;

    /**
     * Holds the handler that was the default before registerHandler ran; restoreDefaultHandler
     * reinstalls it and uncaughtException hands SILENT-mode crashes to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;

    /**
     * Nothing in this class clears this map, so keys from one report, such as the crash flag or
     * the stack trace, are still present when the next report is built unless they are
     * overwritten.
     */
    private Properties properties = new Properties();

    /**
     * buildCustomParams flattens these entries into the log content field of each report.
     */
    public Map<String, String> customParams = new HashMap<>();

    private ReportingInteractionMode reportMode = ReportingInteractionMode.SILENT;

    /**
     * Static, so it is shared by every instance; sendReport builds its URL from it and needs it
     * set by setReportUri first.
     */
    private static Uri reportUri;

    private static CrashHandler instance;

    private Bundle extras = new Bundle();
    /**
     * Null until the first getStorageDir call, which builds the path once and caches it here.
     */
    private String storageDir = null;

    /**
     * handleException resets both flags before each write; writeReportFile sets one of them when
     * the stack trace matches the markers.
     */
    private boolean anrDetected = false;
    private boolean nativeDetected = false;


    /**
     * Synchronized so that threads calling at the same time on first use all receive the same
     * lazily created instance.
     */
    public static synchronized CrashHandler getInstance() {
        if(instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Inner, not static, so it reaches the enclosing handler's state through CrashHandler.this and
     * the static accessors.
     */
    public final class ReportThread extends Thread {
        private String filePath = null;
        private String target = null;

        public void setFilePath(String path) {
            filePath = path;
        }

        /**
         * Sets the context only when the handler has none, so an already registered context is
         * never replaced.
         */
        public void ensureContext(Context ctx) {
            if(getContext(CrashHandler.this) == null) {
                setContext(CrashHandler.this, ctx);
            }
        }

        public void setTarget(String target) {
            this.target = target;
        }

        /**
         * Removes old reports at the level held in target; any exception is logged and swallowed
         * so the thread just ends.
         */
        @Override
        public void run() {
            try {
                Context ctx = getContext(CrashHandler.this);
                clearOldReports(CrashHandler.this, ctx, target);
            } catch (Exception e) {
                AppLog.errorWithArg(StringDecoder.decode(new byte[]{},
                        new byte[]{}), "", this);
            }
        }
    }

    /**
     * Builds the path from the storage directory, an optional prefix, a fixed fragment, the
     * current time in milliseconds and FILE_SUFFIX; at time 12345 an unflagged report ends in the
     * fragment, then 12345, then the suffix. Returns that path, or null if anything throws,
     * including a missing stack trace property.
     */
    private String writeReportFile() {
        try {
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long curTime = System.currentTimeMillis();
            String crashType = properties.getProperty(KEY_CRASH_FLAG);
            String storagePath = getStorageDir();
            // The prefix is added only when the crash flag property exists, which
            // handleSilentException sets.
            String filePath = storagePath + ((crashType != null) ? FILE_PREFIX : "")
                    + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    + curTime + FILE_SUFFIX;
            File report = new File(filePath);
            // Opened in append mode, so a second report written to the same path within one
            // millisecond adds to the file rather than replacing it.
            FileOutputStream reportStream = new FileOutputStream(report, true);
            AppLog.infoWithArg(TAG, filePath, this);
            String stacktrace = properties.getProperty(KEY_STACK_TRACE);
            // An ANR needs both markers; the native marker is checked only when the ANR test
            // fails, so at most one flag is set.
            if (stacktrace.contains(MARKER_ANR) && stacktrace.contains(MARKER_BLOCK)) {
                anrDetected = true;
            } else if (stacktrace.contains(MARKER_NATIVE)) {
                nativeDetected = true;
            }
            // replaceAll treats the decoded text as a regular expression, not a literal.
            stacktrace = stacktrace.replaceAll(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "\n");
            properties.setProperty(KEY_STACK_TRACE, stacktrace);

            saveProperties(reportStream, properties);
            reportStream.flush();
            reportStream.close();
            return filePath;
        } catch (Exception e) {
            AppLog.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}), e);
        }
        return null;
    }

    /**
     * Passes the same level to ReportCleaner twice, first for files and then for records.
     */
    private void deleteOldReports(Context ctx, String level) {
        ReportCleaner.cleanFiles(level);
        ReportCleaner.cleanRecords(level);
    }

    /**
     * The path is the external storage root, a fixed fragment, the configured channel and two more
     * fragments; the directory is created with its parents on first use.
     */
    private String getStorageDir() {
        if (storageDir == null) {
            storageDir = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String channel = ConfigProvider2.getInstance().getConfig().getChannel();
            storageDir = storageDir + channel + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            storageDir = storageDir + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            File storageDirFile = new File(storageDir);
            if (!storageDirFile.exists()) {
                storageDirFile.mkdirs();
            }
        }
        return storageDir;
    }

    /**
     * Static bridge that lets ReportThread reach the private deleteOldReports.
     */
    public static void clearOldReports(CrashHandler iil, Context ctx, String level) {
        iil.deleteOldReports(ctx, level);
    }

    // Posts the collected properties to the configured report address.
    private static void sendReport(Context ctx, Properties properties) throws UnsupportedEncodingException, IOException,
            KeyManagementException, NoSuchAlgorithmException {
        // Three fixed entries are written into the caller's Properties in place, so they stay in
        // it after the post.
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // reportUri must be non-null here; a string that is not a valid URL throws
        // MalformedURLException, which is an IOException.
        URL url = new URL(reportUri.toString());
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + url.toString());
        ReportPoster.post(properties, url);
    }

    /**
     * Same calculation as getTotalStorage but with only the blocks available to the app.
     */
    public static long getAvailableStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * All steps share one try block, so an exception stops collection partway and only the entries
     * put before it remain.
     */
    private void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            if (pi != null) {
                String versionName = pi.versionName;
                properties.put(KEY_VERSION_NAME, versionName == null ? StringDecoder.decode(new byte[]{},
                        new byte[]{}) : versionName);
                properties.put(KEY_VERSION_CODE, "" + pi.versionCode);
            } else {
                properties.put(KEY_PACKAGE_NAME, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // Runs in both branches and replaces whatever the else branch stored under this key.
            properties.put(KEY_PACKAGE_NAME, ctx.getPackageName());
            String model = Build.MODEL;
            properties.put(KEY_MODEL, model);
            properties.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            properties.put(KEY_BOARD, Build.BOARD);
            properties.put(KEY_BRAND, Build.BRAND);
            properties.put(KEY_DEVICE, Build.DEVICE);
            properties.put(KEY_DISPLAY, Build.DISPLAY);
            properties.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            properties.put(KEY_HOST, Build.HOST);
            properties.put(KEY_BUILD_ID, Build.ID);
            properties.put(KEY_PRODUCT_MODEL, model);
            int productVersionCode = AppUtils3.getVersionCode(ctx, ctx.getPackageName());
            // The product entry joins Build.PRODUCT, two fixed fragments and the version code read
            // by AppUtils3.
            properties.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + productVersionCode);
            properties.put(KEY_TAGS, Build.TAGS);
            properties.put(KEY_BUILD_TIME, "" + Build.TIME);
            properties.put(KEY_BUILD_TYPE, Build.TYPE);
            properties.put(KEY_USER, Build.USER);
            properties.put(KEY_TOTAL_STORAGE, "" + getTotalStorage());
            properties.put(KEY_AVAILABLE_STORAGE, "" + getAvailableStorage());
            properties.put(KEY_FILES_DIR, ctx.getFilesDir().getAbsolutePath());

            // Built from the context field rather than the ctx parameter; handleException passes
            // that same field, so both are the same object there.
            MemoryReporter deviceIdLib = new MemoryReporter(context);
            String deviceId = deviceIdLib.describeMemory();
            // A fixed fallback text is stored when describeMemory returns null, so this key is
            // always present once this point is reached.
            if (deviceId != null) {
                properties.put(KEY_DEVICE_ID, deviceId);
            } else {
                properties.put(KEY_DEVICE_ID, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            properties.put(KEY_DENSITY, String.valueOf(ctx.getResources().getDisplayMetrics().density));
            // Bytes are divided down to whole mebibytes and truncated; a maxMemory of 268,435,456
            // bytes is stored as 256 followed by a fixed suffix.
            properties.put(KEY_MAX_MEMORY, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024)) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Exception e) {
            AppLog.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}), e);
        }
    }

    /**
     * Static accessors so the inner ReportThread can read and change the enclosing handler's
     * context; setContext returns the value it stored.
     */
    public static Context getContext(CrashHandler iil) {
        return iil.context;
    }

    public static Context setContext(CrashHandler iil, Context context) {
        iil.context = context;
        return context;
    }

    /**
     * Deletes files matched by getReportFiles, which lists the app files directory, not the
     * external report directory; with no context nothing is deleted.
     */
    public void deleteReportFiles() {
        String[] reportFiles = getReportFiles();
        if (reportFiles != null) {
            for (String reportFile : reportFiles) {
                File file = new File(context.getFilesDir(), reportFile);
                file.delete();
            }
        }
    }

    /**
     * Writes a header line with the current date and then one key=value line per entry. Unlike
     * Properties.store, nothing is escaped, so a multi-line stack trace spreads over several
     * lines. Every key and value must be a String or the casts throw ClassCastException. The
     * writer is flushed but not closed, leaving the stream to the caller.
     */
    public synchronized void saveProperties(OutputStream output, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }

        // Reads the line separator from a system property and falls back to a newline when it is
        // missing.
        String lineSep = System.getProperty(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (lineSep == null) {
            lineSep = "\n";
        }
        final int bufLen = 200;
        StringBuilder sb = new StringBuilder(bufLen);
        OutputStreamWriter awriter;
        // The charset name is decoded text; a name the platform does not support throws
        // UnsupportedEncodingException.
        awriter = new OutputStreamWriter(output, StringDecoder.decode(new byte[]{},
                new byte[]{}));

        awriter.write(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        awriter.write(new Date().toString());
        awriter.write(lineSep);

        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            String key = (String) entry.getKey();
            String val = (String) entry.getValue();

            sb.append(key);
            sb.append('=');
            sb.append(val);
            sb.append(lineSep);
            awriter.write(sb.toString());
            // The builder is emptied after each entry so it can be reused for the next line.
            sb.setLength(0);
        }
        awriter.flush();
    }

    public synchronized void setReportUri(Uri uri) {
        reportUri = uri;
    }

    /**
     * A null mode falls back to reportMode and a null exception is replaced by a new Exception, so
     * a report is always written. Device info comes first, then custom params and then the stack
     * trace, because writeReportFile reads the stack trace from properties.
     */
    public void handleException(Throwable ex, ReportingInteractionMode mode) {
        if (mode == null) {
            mode = reportMode;
        }

        if (ex == null) {
            ex = new Exception(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        collectDeviceInfo(context);
        properties.put(KEY_LOG_CONTENT, buildCustomParams());

        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // PrintWriter.append writes the text null when the message is null.
        printWriter.append(ex.getMessage());
        ex.printStackTrace(printWriter);
        AppLog.recordThrowable(ex);
        Throwable cause = ex.getCause();
        // Prints each cause in the chain, starting from the direct cause.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        properties.put(KEY_STACK_TRACE, result.toString());
        printWriter.close();

        // Cleared because the fields keep their values from the previous report; writeReportFile
        // sets them again.
        anrDetected = false;
        nativeDetected = false;

        String reportFile = writeReportFile();
        AppLog.infoWithArg(TAG, reportFile, this);

        // When an ANR or native crash was detected, the method returns before showCrashNotice is
        // called.
        if (anrDetected || nativeDetected) {
            return;
        }

        if ((mode == ReportingInteractionMode.SILENT) || (mode == ReportingInteractionMode.TOAST)) {
            showCrashNotice(context, null);
        }
    }

    /**
     * Only acts if registerHandler has stored a previous handler.
     */
    public void restoreDefaultHandler() {
        if(defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    public void setReportMode(ReportingInteractionMode mode) {
        reportMode = mode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Starts a ReportThread without setting a target, so its run passes a null level to
     * clearOldReports.
     */
    public void sendReportAsync() {
        ReportThread thread = new ReportThread();
        thread.start();
    }

    /**
     * Returns null when there is no context or files directory; otherwise the names, not paths, of
     * files ending in a fixed suffix, or null if listing fails.
     */
    public String[] getReportFiles() {
        String[] files = null;
        if(context == null) {
            return files;
        }
        File dir = context.getFilesDir();
        if(dir == null) {
            return files;
        }
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File file, String name) {
                if(name != null) {
                    return name.endsWith(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        };
        return dir.list(filter);
    }


    public void addCustomParam(String key, String value) {
        customParams.put(key, value);
    }

    /**
     * Joins each entry as key, separator, value and newline in HashMap iteration order, not
     * insertion order; an empty map gives an empty string.
     */
    private String buildCustomParams() {
        String ret = "";
        for(Map.Entry<String, String> entry : customParams.entrySet()) {
            ret = ret + entry.getKey() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + entry.getValue() + "\n";
        }
        return ret;
    }

    public void handleExceptionWithMode(Throwable ex) {
        handleException(ex, reportMode);
    }

    /**
     * Sets the crash flag so writeReportFile prefixes the file name; the flag stays in properties
     * for later reports as well.
     */
    public void handleSilentException(Throwable ex) {
        properties.put(KEY_CRASH_FLAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        handleException(ex, ReportingInteractionMode.SILENT);
    }

    /**
     * True for an empty array; the array and each element must be non-null.
     */
    public boolean isAllPrefixed(String[] strArr) {
        for(String s : strArr) {
            if(!s.startsWith(FILE_PREFIX)) {
                return false;
            }
        }
        return true;
    }

    public void showCrashNotice(Context ctx, String target) {}

    /**
     * The previous default is saved before this handler replaces it, so restoreDefaultHandler can
     * put it back.
     */
    public void registerHandler(Context ctx) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        context = ctx;
    }

    /**
     * The previous handler is reinstalled first, so an exception thrown later on this path goes to
     * it. Any exception from reporting is swallowed so that shutdown or restart still happens.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            restoreDefaultHandler();
            handleExceptionWithMode(ex);
        } catch (Exception ignored) {
        }

        // In TOAST mode the thread waits four seconds before continuing.
        if(reportMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e1) {
                AppLog.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}), e1);
            }
        }

        // SILENT mode passes the crash on to the saved previous handler; every other mode logs the
        // app label and restarts the process.
        if(reportMode == ReportingInteractionMode.SILENT) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            try {
                CharSequence appName = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0)
                        .loadLabel(context.getPackageManager());
                AppLog.errorWithThrowable(TAG, appName + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + ex.getMessage(), ex);
            } catch (PackageManager.NameNotFoundException e) {
                AppLog.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}), e);
            } finally {
                AppLog.infoWithArg(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + android.os.Process.myPid(), this);
                // Runs from finally, so the restart happens even when the application label cannot
                // be loaded.
                ProcessPhoenix.triggerRebirth(context);
            }
        }
    }

}

/*
 * Appends timestamped log text to files on external storage, either by opening a file path
 * directly or by inserting an entry into the MediaStore Downloads collection. reportDeviceLog
 * registers a crash handler with CrashReporter. When DebugConfig reports debug mode, that handler
 * formats the crash text and sends it to writeDownloadsFile on Android Q and above, or to
 * writeStorageFile on older versions. The static writeFileLog and writeDownloadLog forward to
 * those private writers, and one shared instance comes from InstanceHolder. Every I/O failure is
 * caught and dropped, so callers never learn that a write failed.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class LogFileWriter2 {
    private static final int BUFFER_SIZE = 524288;

    /**
     * Static bridge so the anonymous crash callback can reach the private writer through an
     * explicit instance.
     */
    public static void writeFileLog(LogFileWriter2 logWriter, String message) {
        logWriter.writeStorageFile(message);
    }

    private void writeStorageFile(String message) {
        try {
            // The file name embeds System.currentTimeMillis(), so calls made in different
            // milliseconds get separate files; append mode only merges calls that land in the same
            // millisecond.
            String logDirPath = Environment.getExternalStorageDirectory() +
                    File.separator + AppConstants3.stringConst42 +
                    File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File logFile = new File(logDirPath);
            // Creates the file and its missing parent directories before it is opened for append,
            // so the FileOutputStream below does not fail on a fresh device.
            FileUtils.createOrExistsFile(logFile);
            FileOutputStream outputStream = new FileOutputStream(logFile, true);
            // replaceAll treats its first argument as a regular expression, and every match
            // becomes a newline before the text is written.
            String formattedMessage = message.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            // writeEntry neither closes nor takes ownership of the stream, so flushing and closing
            // stay with this method.
            writeEntry(outputStream, formattedMessage);
            outputStream.flush();
            outputStream.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Only reached from the crash callback after its SDK_INT >= Q check, which matches this
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeDownloadsFile(String message) {
        String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator +
                AppConstants3.stringConst42 + File.separator +
                StringDecoder.decode(new byte[]{}, new byte[]{});

        String displayName = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            // A null Uri skips the write entirely and nothing is logged.
            Uri uri = MediaStoreHelper.getOrInsertDownload(displayName, displayName, relativePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (uri != null) {
                ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
                OutputStream rawOutputStream = resolver.openOutputStream(uri);
                // Closing this writer in the finally block also closes the buffered and raw
                // ContentResolver streams beneath it.
                OutputStreamWriter writer = new OutputStreamWriter(new BufferedOutputStream(rawOutputStream), StandardCharsets.UTF_8);
                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Date.toString() uses the default JVM format and time zone for the header
                    // line.
                    writer.write(new java.util.Date().toString());
                    writer.write("\n");
                    writer.write(message);
                    writer.flush();
                } catch (IOException ignored) {
                } finally {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The holder class is only initialised on first access, and the JVM runs that initialisation
     * once, so every caller gets the same instance without explicit locking.
     */
    public static LogFileWriter2 getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private static final LogFileWriter2 INSTANCE = new LogFileWriter2();

        private InstanceHolder() {
        }

        public static LogFileWriter2 getInstance() {
            return INSTANCE;
        }
    }

    public static void writeDownloadLog(LogFileWriter2 logWriter, String message) {
        logWriter.writeDownloadsFile(message);
    }

    /**
     * A null message writes nothing, not even the header. The writer is flushed but not closed, so
     * the caller's stream stays open.
     */
    private void writeEntry(OutputStream outputStream, String message) throws IOException {
        if (message == null) {
            return;
        }

        // Falls back to "\n" when the system property is absent.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }

        // An unknown charset name throws UnsupportedEncodingException, an IOException, which ends
        // in writeStorageFile's catch without closing the file stream.
        OutputStreamWriter writer = new OutputStreamWriter(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSeparator);
        writer.write(message);
        writer.flush();
    }

    /**
     * The device key passed to CrashReporter comes from DeviceInfo, while the componentKey
     * argument is passed in the slot after Build.MODEL.
     */
    public void reportDeviceLog(String channel, String componentKey, String exceptionInfo) {
        CrashReporter.initCrashReport(
                AppUtils2.getApplication(),
                channel,
                DeviceInfo.getComponentKey(AppUtils2.getApplication()),
                Build.MODEL,
                componentKey,
                exceptionInfo,
                DebugConfig.isDebugEnabled(),
                new CrashReporter.CrashHandleProvider() {

                    @Override
                    public Map<String, String> provideExtraInfo(int exceptionType, String subType, String model, String detail) {
                        // Crash text is written to disk only in debug mode. Otherwise the callback
                        // does nothing but return.
                        if (DebugConfig.isDebugEnabled()) {
                            // Each field is followed by a newline, so the file holds subType,
                            // model and detail on separate lines under the date header.
                            String logContent = subType + "\n" + model + "\n" + detail + "\n";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                writeDownloadLog(LogFileWriter2.this, logContent);
                            } else {
                                writeFileLog(LogFileWriter2.this, logContent);
                            }
                        }
                        // Returns null rather than a map on every path.
                        return null;
                    }
                }
        );
    }
}

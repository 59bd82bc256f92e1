/*
 * Appends formatted log lines to one file under the app's folder in Downloads, but only in debug
 * builds. Public calls go through log, which hands each entry to appendLog; that queues the write
 * on a single background thread, so callers never block and entries are written in submission
 * order. On Android 10 and later the file is reached through a MediaStore URI: earlier text is
 * read, copied into a fresh writer and followed by the new line. Older versions write the file
 * directly in append mode, deleting it first once it grows past MAX_FILE_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadLogWriter {

    /**
     * 512 << 20 is 536,870,912 bytes; the int result fits and is widened to long.
     */
    public static final long MAX_FILE_SIZE = 512 << 20; // 512 Mb

    /**
     * 512 << 10 is 524,288; it sizes a char buffer, so it counts chars, not bytes.
     */
    private static final int BUFFER_SIZE = 512 << 10; // 512 kb
    /**
     * The timestamp is taken once at class initialization, so every entry in one process goes to
     * the same file name, and a new process gets a new name.
     */
    private static final String FILE_NAME_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Relative path under Downloads, passed to MediaStoreHelper on Android 10 and later.
     */
    private static final String LOG_DIR_PATH = Environment.DIRECTORY_DOWNLOADS + File.separator
            + AppConstants3.APP_FOLDER_NAME + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    private static ExecutorService writeExecutor;

    /**
     * 添加一条日志，追加到日志文件末尾
     */
    private static void appendLog(String levelLog, String tag, String content) {
        // Created on the first call and reused afterwards; its single thread runs writes one at a
        // time.
        if (writeExecutor == null) {
            writeExecutor = Executors.newSingleThreadExecutor();
        }
        writeExecutor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 策略
                Uri uri = MediaStoreHelper.getOrInsertDownload(
                        FILE_NAME_PREFIX,
                        FILE_NAME_PREFIX,
                        LOG_DIR_PATH,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                // A null URI means no MediaStore entry was found or inserted, and the entry is
                // dropped.
                if (uri != null) {
                    ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
                    OutputStreamWriter writer = null;
                    InputStreamReader reader = null;
                    try {
                        // If opening or checking the stream fails, the trace is printed and reader
                        // stays null, so only the new line is written.
                        InputStream inputStream = resolver.openInputStream(uri);
                        if (inputStream != null) {
                            // Earlier content is copied only when available() reports fewer bytes
                            // than MAX_FILE_SIZE.
                            if (inputStream.available() < MAX_FILE_SIZE) {
                                reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A failure here is swallowed, leaving writer null, so nothing is written for
                    // this entry.
                    try {
                        // 获取 OutputStream 并创建 OutputStreamWriter
                        OutputStream outputStream = resolver.openOutputStream(uri);
                        writer = new OutputStreamWriter(
                                new BufferedOutputStream(outputStream),
                                StandardCharsets.UTF_8
                        );
                    } catch (Exception ignored) {
                    }
                    if (writer != null) {
                        // Format arguments in order: time, level, tag, content.
                        String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatNow(), levelLog, tag, content);
                        try {
                            // Earlier text is copied in chunks of up to BUFFER_SIZE chars before
                            // the new line is written.
                            char[] oldDataBuffer = new char[BUFFER_SIZE];
                            int len;
                            if (reader != null) {
                                while ((len = reader.read(oldDataBuffer)) != -1) {
                                    writer.write(oldDataBuffer, 0, len);
                                }
                            }
                            writer.write(log);
                        } catch (IOException ignored) {
                        } finally {
                            // Closing the writer flushes the buffered stream; the reader is closed
                            // even if a write threw.
                            try {
                                writer.close();
                            } catch (IOException ignored) {
                            }
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                }
            } else {
                // Android 10 之前采用直接操作的形式
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants3.APP_FOLDER_NAME + File.separator + FILE_NAME_PREFIX);
                // The size check runs before appending, so a file past the limit is removed and
                // this entry starts a new file.
                if (file.exists()) {
                    if (fileSize(file) > MAX_FILE_SIZE) {
                        FileUtils.delete(file);
                    }
                }
                String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatNow(), levelLog, tag, content);
                // The true flag appends instead of overwriting.
                FileIOUtils.writeFileFromString(file, log, true);
            }
        });
    }

    /**
     * Builds a new SimpleDateFormat on every call, so no formatter instance is shared across
     * threads.
     */
    private static String formatNow() {
        // 获取当前系统时间戳
        long timeMillis = System.currentTimeMillis();

        // 判断时间戳是否为秒，若为秒则转为毫秒
        if (String.valueOf(timeMillis).length() < 13) {
            timeMillis *= 1000;
        }

        // 定义日期格式
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 格式化时间戳并返回结果
        return sdf.format(new Date(timeMillis));
    }

    private static long fileSize(File file) {
        // Returns -1 when the path is not a regular file; that never exceeds the limit, so nothing
        // is deleted.
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    public static void log(String level, String content) {
        // Nothing is logged outside debug mode. The caller's level goes into the tag slot and a
        // fixed decoded string fills the level slot.
        if (DebugConfig.isDebug()) {
            appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}), level, content);
        }
    }

    /**
     * Delegates unchanged to log, with the same debug gating.
     */
    public static void logDownloadStep(String level, String content) {
        log(level, content);
    }
}

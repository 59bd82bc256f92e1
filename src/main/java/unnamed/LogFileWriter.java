/*
 * Appends lines of text to a log file under the app's files directory, doing the disk work as an
 * IO background task so that append returns at once. The file name is fixed at construction, and
 * each append looks up the application through ModuleRegistry, resolves the directory through
 * FileHelper, and writes the text followed by a newline. Once the file grows past 256 MiB it is
 * deleted before the next write, so the log starts over instead of growing without bound.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.PrintStream;

public class LogFileWriter {
    /**
     * 256 MiB, or 256 * 1024 * 1024 bytes; the check in append repeats this number as a literal
     * instead of reading this constant, so changing one does not change the other.
     */
    private static final long MAX_FILE_SIZE = 268435456;
    private static final String LOG_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String fileName;

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the default
     * file name.
     */
    public LogFileWriter(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Each append runs as its own background task, and nothing here orders one append relative to
     * another.
     */
    public void append(final String content) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long currentTimeMillis = System.currentTimeMillis();
                Application application = ModuleRegistry.get(AppConfig2.class).getApplication();
                // Without an application there is no directory to write to, so the line is dropped
                // without notice.
                if (application == null) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1714467463197L) {
                        PrintStream printStream = System.out;
                        printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The directory comes from FileHelper, given the application and a subdirectory
                // name; the file name is read through the static getFileName accessor.
                File file = new File(FileHelper.getExternalFilesDirOrInternal(application, StringDecoder.decode(new byte[]{}, new byte[]{})), getFileName(LogFileWriter.this));
                // Example: a file of exactly 268435456 bytes is kept, because only a larger size
                // triggers the delete, so one more line is appended before the reset.
                long fileSize = FileHelper.getFileSize(file);
                // start over with a fresh file once the log has grown past the size limit
                if (file.exists() && fileSize > 268435456) {
                    FileHelper.deleteFile(file.getPath());
                }
                // The true argument appends rather than overwrites, so after a deletion above,
                // this call creates a new file that starts with this line.
                FileIOUtils.writeFileFromString(file, content + "\n", true);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714467463197L) {
                    PrintStream printStream2 = System.out;
                    printStream2.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onCancel() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714467463197L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Errors thrown while writing end up here and are not rethrown, so a failed write
            // never reaches the caller of append.
            @Override
            public void onFail(Throwable th) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714467463197L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714467463197L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467463197L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor through which the anonymous background task reads the enclosing instance's
     * file name.
     */
    public static String getFileName(LogFileWriter logFileWriter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = logFileWriter.fileName;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467463197L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}

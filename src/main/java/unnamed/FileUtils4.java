/*
 * Static helpers for file and storage work on Android: deleting, copying, zipping and unzipping
 * files, reading and writing text and bytes, splitting file names, and measuring sizes and free
 * space. Text can go to a fixed file under the external-storage root, to a MediaStore document
 * row, or to any plain path. The external-storage write and read share one path rule, so a file
 * written by overwriteStorageText or appendToMediaUri is read back by readStorageText. Most
 * methods wrap their work in the same timing code, which prints the elapsed milliseconds only
 * above a fixed threshold. The class holds no mutable state; storedValue is set only by its
 * initializer.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils4 {

    /**
     * Placed between the external-storage root, a decoded subfolder segment and the file name in
     * both writeStorageText and readExternalStorageText, so changing it moves the files both
     * methods use together.
     */
    public static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String defaultSubFolder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Assigned only by this initializer inside the class, so isDifferentFromStored always compares
     * against this one decoded value.
     */
    private static String storedValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Deletes a file, or a directory after passing each direct child to deleteFile; returns false
     * for a null or empty path or a missing target, otherwise the result of the final File.delete
     * on the target itself.
     */
    public static boolean deleteRecursively(String targetPath) {
        // Start time for the timing block in finally, which runs on every return and on
        // exceptions, and prints the elapsed milliseconds only when they exceed the fixed
        // threshold.
        long t0_100on = System.currentTimeMillis();
        try {
            if (targetPath == null || "".equals(targetPath)) {
                return false;
            }

            File targetFile = new File(targetPath);
            if (!targetFile.exists()) {
                return false;
            }

            // deleteFile removes one entry and does not descend, and File.delete on a directory
            // succeeds only when it is empty, so a child directory that still holds files stays
            // and the final delete then returns false.
            if (targetFile.isDirectory()) {
                File[] children = targetFile.listFiles();
                for (File child : children) {
                    deleteFile(child.getAbsolutePath());
                }
            }

            // For a directory this succeeds only if every child was removed above; for a plain
            // file it is the only delete done.
            return targetFile.delete();
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes text to the file named fileName under a fixed subfolder of the external-storage root,
     * creating parent folders as needed. In append mode the separator is added after the content,
     * so successive appends of "a" and "b" with "\n" give "a\nb\n". The context is not read here.
     */
    private static boolean writeStorageText(Context context, String fileName, String content,
                                            boolean append, String separator) {
        long t0_100on = System.currentTimeMillis();
        try {
            String storageDirPath = Environment.getExternalStorageDirectory().getPath();
            // Built as root + pathSeparator + decoded segment + pathSeparator + fileName;
            // readExternalStorageText builds the same string, so reads find what this writes.
            String fullPath = storageDirPath + pathSeparator +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + fileName;
            FileWriter writer = null;
            boolean written = false;
            try {
                File file = new File(fullPath);
                File parentDir = file.getParentFile();
                // Creates the subfolder on first use; mkdirs' result is not checked, so a failure
                // shows up as an IOException from the FileWriter below.
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }

                // The boolean chooses between appending at the end of the file and truncating it
                // before writing.
                writer = new FileWriter(file, append);
                // Only the append path gets the separator; an overwrite writes content exactly, so
                // overwriteStorageText's empty separator is never used.
                String actualContent = append ? content + separator : content;
                writer.write(actualContent);
                written = true;
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + fullPath +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + actualContent);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // A failing close can lose buffered text, so it resets the result to false even
                // after the write itself finished.
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        written = false;
                    }
                }
            }
            // The result is true once the text is written and the file closed.
            return written;
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Looks up a MediaStore Files row whose selected column equals fileName and returns its
     * content URI; if none matches, inserts a new row under the Documents directory and returns
     * the URI from insert. The volume name passed to getContentUri depends on the API level.
     * Returns null if the query or insert throws.
     */
    public static Uri findOrInsertDocumentUri(Context context, String fileName) {
        long t0_100on = System.currentTimeMillis();
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri collection;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                collection = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                collection = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The single selection argument binds fileName into the decoded selection clause, so
            // the name is passed as a query parameter rather than being spliced into the clause
            // text.
            String[] selectionArgs = {fileName};
            String[] projection = {};

            Cursor cursor = null;
            try {
                cursor = resolver.query(collection, projection, selection, selectionArgs, null);
                // Only the first matching row is used; with several rows of the same name, the
                // others are ignored.
                if (cursor != null && cursor.moveToFirst()) {
                    // The id column's index is looked up by name on this cursor, and its long
                    // value becomes the last path segment of the returned URI.
                    int idColumn = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long id = cursor.getLong(idColumn);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        return MediaStore.Files.getContentUri(
                                StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    } else {
                        return MediaStore.Files.getContentUri(
                                StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    }
                } else {
                    // Insert branch: the row gets the file name, a second decoded column and
                    // value, and a relative path of Documents/ plus a decoded folder name.
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Both API-level branches put the same kind of relative path value; only the
                    // decoded key and folder strings differ between them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                Environment.DIRECTORY_DOCUMENTS
                                        + File.separator
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                Environment.DIRECTORY_DOCUMENTS
                                        + File.separator
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // May return null if the provider refuses the insert; callers treat a null URI
                    // as failure.
                    return resolver.insert(collection, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // The cursor is closed here on every path out of the inner try, including the
                // early returns of found rows.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Copies the whole stream into outputFile, first deleting any existing file so the result
     * holds only the new bytes. The caller owns and must close the input stream. Returns true only
     * if no IOException is raised, including from flush and close in the finally block.
     */
    public static boolean copyStreamToFile(InputStream in, File outputFile) {
        long t0_100on = System.currentTimeMillis();
        if (outputFile.exists()) {
            outputFile.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(outputFile);
            try {
                byte[] buffer = new byte[4096];
                int bytesRead;
                // read returns -1 at end of stream; a 0 return cannot end the loop, so the copy
                // continues until end of stream.
                while ((bytesRead = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, bytesRead);
                }
            } finally {
                // Flush, then sync the file descriptor so the bytes reach the device before close;
                // a sync failure is ignored, so it cannot make the copy report false.
                out.flush();
                try {
                    out.getFD().sync();
                } catch (IOException ignored) {
                }

                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the byte length of a plain file, or the summed sizes of the directory's entries that
     * pass the filter. Subdirectories are sized through getFileSize, which calls back here with a
     * null filter, so the filter applies only to the top level. Example: dir holds a.txt of 10
     * bytes and sub/ with b.txt of 5 bytes; with no filter the result is 10 + 5 = 15.
     */
    public static long getFolderSize(File dir, FilenameFilter filter) {
        long t0_100on = System.currentTimeMillis();
        long result = 0L;
        // A null or missing path gives 0 instead of an error, which also ends recursion on entries
        // that vanish mid-walk.
        if (dir == null || !dir.exists()) {
            return 0L;
        }

        if (!dir.isDirectory()) {
            result = dir.length();
        } else {
            // listFiles returns null when the directory cannot be read, and this case counts as 0
            // bytes.
            File[] files = dir.listFiles(filter);
            if (files != null) {
                for (File file : files) {
                    result += getFileSize(file);
                }
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds an outer timing wrapper around writeStorageText; the result and arguments pass through
     * unchanged.
     */
    private static boolean writeStorageTextTimed(Context context, String fileName, String content, boolean append, String separator) {
        long t0_100on = System.currentTimeMillis();
        try {
            return writeStorageText(context, fileName, content, append, separator);
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the path of Environment's external-storage root, the same root the external-storage
     * text helpers use.
     */
    public static String getExternalStoragePath() {
        long t0_100on = System.currentTimeMillis();
        try {
            return Environment.getExternalStorageDirectory().getPath();
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces the whole content of the external-storage text file; append is false, so the empty
     * separator is never written.
     */
    public static boolean overwriteStorageText(Context context, String fileName, String content) {
        long t0_100on = System.currentTimeMillis();
        try {
            return writeStorageTextTimed(context, fileName, content, false, "");
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns everything after the last dot, or an empty string if there is no dot. Example:
     * "archive.tar.gz" gives "gz", and "name." gives "" because the substring starts at the
     * string's length. A null fileName throws.
     */
    public static String getFileExtension(String fileName) {
        long t0_100on = System.currentTimeMillis();
        int lastDotIndex = fileName.lastIndexOf('.');
        if (lastDotIndex != -1) {
            String result = fileName.substring(lastDotIndex + 1, fileName.length());
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Gzip-compresses data in memory and returns the compressed bytes. Failures are printed, not
     * thrown, and the bytes gathered so far are still returned.
     */
    public static byte[] gzipCompress(byte[] data) {
        long t0_100on = System.currentTimeMillis();
        byte[] result = null;
        ByteArrayOutputStream byteOut = null;
        GZIPOutputStream gzipOut = null;

        try {
            byteOut = new ByteArrayOutputStream();
            gzipOut = new GZIPOutputStream(byteOut);
            gzipOut.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the gzip stream writes its trailer into byteOut; reading byteOut before this
            // close would return an incomplete stream, so the order close-then-toByteArray is
            // required.
            if (gzipOut != null) {
                try {
                    gzipOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (byteOut != null) {
                try {
                    byteOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // ByteArrayOutputStream keeps its buffer after close, so toByteArray still works here;
        // byteOut is set before anything can throw, so it is not null at this point.
        if (byteOut != null) {
            result = byteOut.toByteArray();
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes data to filePath, replacing any existing file; returns true only after write, flush
     * and close all finished without an exception.
     */
    public static boolean writeBytesToFile(byte[] data, String filePath) {
        long t0_100on = System.currentTimeMillis();
        boolean result = false;
        try {
            // With overwrite false, prepareFile deletes an existing file and creates an empty one,
            // so the bytes below start from an empty file.
            File file = prepareFile(filePath, false);
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(data);
            outputStream.flush();
            outputStream.close();
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the string value of a decoded column from the first row for uri, or null if the
     * query returns no rows. The cursor is always closed; query exceptions propagate to the
     * caller.
     */
    private static String queryUriString(Context context, Uri uri) {
        long t0_100on = System.currentTimeMillis();
        try {
            String value = null;
            String[] projection = {};
            Cursor cursor = null;

            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    value = cursor.getString(columnIndex);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return value;
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Formats a time using the device's locale-dependent date and time formats, joined by one
     * space, e.g. a date part then a time part such as "3/4/2024 14:05" depending on settings.
     */
    public static String formatDateTime(Context context, long timeMillis) {
        long t0_100on = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timeMillis);
        String result = dateFormat.format(date) + " " + timeFormat.format(date);

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Extracts every entry of the zip into targetDirectory, creating folders as needed. Entries
     * with an empty name, containing a decoded marker, or resolving outside the target are
     * skipped. Any I/O error is thrown to the caller and ends extraction at that entry.
     */
    public static void unzipFile(String zipFilePath, String targetDirectory) throws Exception {
        long t0_100on = System.currentTimeMillis();
        ZipFile zipFile = new ZipFile(zipFilePath);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        // The trailing separator makes the later prefix test exact: with target /data/out, a path
        // /data/outside/x canonicalizes to a string not starting with "/data/out/", so it is
        // skipped.
        String canonicalTarget = new File(targetDirectory).getCanonicalPath() + File.separator;

        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String entryName = entry.getName();

            // Empty names would resolve to the target itself; such entries and names with the
            // decoded substring are passed over without writing anything.
            if (TextUtils.isEmpty(entryName) || entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }

            // The entry name is appended as given, and only the canonical form of this path is
            // checked against the target prefix.
            String filePath = targetDirectory + File.separator + entryName;
            // Skip entries that would land outside the target directory.
            if (!new File(filePath).getCanonicalPath().startsWith(canonicalTarget)) {
                continue;
            }
            // Directory entries only create folders; files are written in the else branch.
            if (entry.isDirectory()) {
                File dir = new File(filePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            } else {
                // The parent folder is taken from the text before the last separator of filePath,
                // so an entry a/b/c.txt first gets a/b created even if the zip lists no directory
                // entry for it.
                int lastSeparatorIndex = filePath.lastIndexOf(File.separator);
                File parentDir = new File(filePath.substring(0, lastSeparatorIndex));
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }

                // The output path is rebuilt from the same parts as filePath, so it names the file
                // just checked against the target.
                BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(targetDirectory + File.separator + entryName));
                BufferedInputStream inputStream = new BufferedInputStream(zipFile.getInputStream(entry));

                byte[] buffer = new byte[1024];
                int bytesRead = inputStream.read(buffer);
                while (bytesRead != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                    bytesRead = inputStream.read(buffer);
                }
                outputStream.close();
            }
        }

        // Reached only when every entry was handled without an exception; the zip is closed after
        // the whole loop.
        zipFile.close();
        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whether filePath exists; any exception, such as from a null path, gives false
     * instead of propagating.
     */
    public static boolean fileExists(String filePath) {
        long t0_100on = System.currentTimeMillis();
        boolean exists = false;
        try {
            File file = new File(filePath);
            exists = file.exists();
        } catch (Exception ignored) {
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * Compares a decoded constant against Environment's current external-storage state; calling
     * equals on the constant makes a null state give false.
     */
    public static boolean matchesExternalStorageState() {
        long t0_100on = System.currentTimeMillis();
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Combines the first two bytes as a big-endian 16-bit value. Example: {0x1F, 0x8B} gives (0x1F
     * << 8) = 7936, OR (0x8B & 0xFF) = 139, so 8075. The first byte is sign-extended, so a first
     * byte of 0x80 or above gives a negative result. The buffer must hold at least two bytes.
     */
    public static int bytesToShortBigEndian(byte[] buffer) {
        long t0_100on = System.currentTimeMillis();
        // The & 0xFF keeps the second byte unsigned; without it 0x8B would sign-extend to -117 and
        // OR ones into the high byte.
        int result = ((buffer[0] << 8) | (buffer[1] & 0xFF));
        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the bytes as text, decompressing first when they start with the gzip magic number.
     * compressed must hold at least two bytes, or the header check throws before the try block. On
     * a decode error the text read so far is returned.
     */
    public static String gunzipToString(byte[] compressed) {
        long t0_100on = System.currentTimeMillis();
        // 8075 is 0x1F8B, the gzip header
        boolean isGzip = FileUtils4.bytesToShortBigEndian(new byte[]{compressed[0], compressed[1]}) == 8075;

        StringBuilder resultBuilder = new StringBuilder();

        try {
            InputStream inputStream = new ByteArrayInputStream(compressed);
            // Data without the gzip header is read as plain bytes through the same reader path, so
            // callers can pass either form.
            if (isGzip) {
                inputStream = new GZIPInputStream(inputStream);
            }

            // The reader decodes with a decoded charset name and a 1000-char buffer; an unknown
            // charset name is caught below and gives "".
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);

            String line;
            // readLine strips line terminators and nothing is added back, so "a\nb" becomes "ab".
            while ((line = reader.readLine()) != null) {
                resultBuilder.append(line);
            }

            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = resultBuilder.toString();
        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the path of fileName inside a private app directory from getDir. If the file already
     * exists it is deleted and recreated empty; if not, it is not created here and is only named
     * by the returned path.
     */
    private static String createPrivateDirFile(Context context, String fileName) {
        long t0_100on = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirPath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getAbsolutePath();
        File file = new File(dirPath);

        try {
            // getDir normally creates the directory itself; mkdirs here covers the case where it
            // is missing when checked.
            if (!file.exists()) {
                file.mkdirs();
            }

            // Delete-then-create leaves an existing file empty, so a later write starts from zero
            // length without being given a truncating stream.
            file = new File(dirPath + File.separator + fileName);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String filePath = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    /**
     * Reads the text of a MediaStore document found or created by findOrInsertDocumentUri. Each
     * line gets a trailing "\n", so "a\r\nb" reads back as "a\nb\n". Returns "" if no URI is
     * available or reading fails.
     */
    private static String readUriText(Context context, String fileName) {
        long t0_100on = System.currentTimeMillis();
        // A missing row is inserted rather than reported, so reading a name for the first time
        // creates an empty document and returns "".
        Uri fileUri = findOrInsertDocumentUri(context, fileName);
        if (fileUri == null) {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // The extra query for the column value runs only when logging is enabled, so it costs
        // nothing otherwise.
        if (Logger.isEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + queryUriString(context, fileUri)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + fileUri.toString());
        }

        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(fileUri);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder contentBuilder = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                contentBuilder.append(line).append("\n");
            }

            return contentBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only after an IOException; a successful read returns from inside the try,
        // skipping this timing block.
        return "";
    }

    /**
     * Reads a file as text through readStreamWithBom, which picks the charset from a leading
     * byte-order mark. Returns "" if the file cannot be opened.
     */
    public static String readFileText(String filePath) {
        long t0_100on = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        String fileContent = "";

        try {
            fileInputStream = new FileInputStream(filePath);
            fileContent = FileUtils4.readStreamWithBom(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileContent;
    }

    /**
     * Copies all characters from reader to writer in 4096-char chunks and returns the number of
     * chars, not bytes, copied. Neither stream is closed here; the caller owns both.
     */
    private static int copyChars(Reader reader, Writer writer) throws IOException {
        long t0_100on = System.currentTimeMillis();
        int totalRead = 0;
        char[] buffer = new char[4096];
        int bytesRead;

        while ((bytesRead = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, bytesRead);
            totalRead += bytesRead;
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return totalRead;
    }

    /**
     * Hands an append of content to filePath to BackgroundExecutor.getInstance().post and does no
     * file I/O itself, so the write happens whenever that Runnable runs. Errors inside the write
     * are only printed by writeTextToFile.
     */
    public static void writeTextAsync(final String filePath, final String content) {
        long t0_100on = System.currentTimeMillis();
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                long t0_100on = System.currentTimeMillis();
                // Append mode true: repeated calls add text to the end without separators, so "a"
                // then "b" gives "ab".
                writeTextToFile(filePath, content, true);
                long t_100on = System.currentTimeMillis() - t0_100on;
                if (t_100on > 1714467463189L) {
                    System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the file's text decoded with a decoded charset name, or null when the path is null,
     * empty, missing, or the read fails.
     */
    public static String readFileTextSafe(String filePath) {
        long t0_100on = System.currentTimeMillis();
        if (filePath == null || "".equals(filePath)) {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            return FileUtils4.readStreamAsString(inputStream,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns up to the first 128 bytes of a raw resource as trimmed text in the platform default
     * charset, or null if context is null, nothing is read, or anything is thrown. Example: a
     * 300-byte resource yields at most its first 128 bytes, from a single read call.
     */
    public static String readRawResourceText(Context context, int resourceId) {
        long t0_100on = System.currentTimeMillis();
        if (context == null) {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        InputStream inputStream = null;
        String content = null;
        try {
            inputStream = context.getResources().openRawResource(resourceId);
            if (inputStream != null) {
                byte[] buffer = new byte[128];
                int bytesRead = inputStream.read(buffer);
                if (bytesRead > 0) {
                    // trim removes leading and trailing whitespace, so a resource holding "abc\n"
                    // returns "abc".
                    content = new String(buffer, 0, bytesRead).trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    /**
     * Decodes the whole stream with the given charset into a String. Closing the reader also
     * closes inputStream, so the stream cannot be used afterwards. An unsupported charset or read
     * error gives null.
     */
    public static String readStreamAsString(InputStream inputStream, String charset) {
        long t0_100on = System.currentTimeMillis();
        InputStreamReader reader = null;
        try {
            StringWriter writer = new StringWriter();
            reader = new InputStreamReader(inputStream, charset);
            // The StringWriter grows to hold everything, so memory use matches the decoded text
            // size.
            copyChars(reader, writer);
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reads the external-storage text file at the path writeStorageText uses and returns it as
     * UTF-8, or "" if it is unreadable or reading fails.
     */
    public static String readExternalStorageText(Context context, String fileName) {
        long t0_100on = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        try {
            String storageDirPath = Environment.getExternalStorageDirectory().getPath();
            // The same root + separator + segment + separator + name rule as writeStorageText; the
            // two must change together.
            String externalSavedFilePath = storageDirPath + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + fileName;

            File file = new File(externalSavedFilePath);
            File parentFile = file.getParentFile();
            // Parent folders are created even on a read, so a first read leaves the subfolder in
            // place.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }

            // canRead is false for a missing file too, so a missing file gives "" without an
            // exception.
            if (!file.canRead()) {
                return "";
            }

            fileInputStream = new FileInputStream(file);
            // The buffer is sized from file.length() and filled by one read call; the cast to int
            // limits this to files under 2^31 bytes.
            byte[] buffer = new byte[(int) file.length()];
            fileInputStream.read(buffer);
            String content = new String(buffer, StandardCharsets.UTF_8);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + externalSavedFilePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
            return content;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns true when newValue differs from storedValue under String.equals; a null newValue
     * throws.
     */
    public static boolean isDifferentFromStored(String newValue) {
        long t0_100on = System.currentTimeMillis();
        boolean different = !newValue.equals(FileUtils4.storedValue);
        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return different;
    }

    /**
     * Returns the text before the last dot, or "" when there is no dot. Example: "a/b.c.txt" gives
     * "a/b.c"; "README" gives "", unlike removeExtension, which returns "README".
     */
    public static String getPathBeforeExtension(String fileName) {
        long t0_100on = System.currentTimeMillis();
        int lastDotIndex = fileName.lastIndexOf('.');
        if (lastDotIndex != -1) {
            String result = fileName.substring(0, lastDotIndex);
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Sizes a file or a whole directory tree by calling getFolderSize with no filter;
     * getFolderSize calls back here for each subdirectory.
     */
    public static long getFileSize(File file) {
        long t0_100on = System.currentTimeMillis();
        try {
            return getFolderSize(file, null);
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Appends newLine to the file as given; no line break is added, so the caller must include
     * one.
     */
    public static void appendText(String path, String newLine) {
        long t0_100on = System.currentTimeMillis();
        try {
            writeTextToFile(path, newLine, true);
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Strips the part from the last dot on. Null or empty input is returned as is. Example:
     * "photo.jpg" gives "photo"; ".bashrc" gives ""; "name" is returned unchanged.
     */
    public static String removeExtension(String filename) {
        long t0_100on = System.currentTimeMillis();
        if (filename == null || filename.length() <= 0) {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filename;
        }

        int extensionIndex = filename.lastIndexOf('.');
        // lastIndexOf never returns an index at or past the length, so any dot found passes this
        // test.
        if (extensionIndex > -1 && extensionIndex < filename.length()) {
            String result = filename.substring(0, extensionIndex);
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filename;
    }

    /**
     * Returns the app's external files directory for name, or the internal files directory when
     * external storage is not available; the fallback ignores name.
     */
    public static File getExternalFilesDirOrInternal(Context context, String name) {
        long t0_100on = System.currentTimeMillis();
        File file = context.getExternalFilesDir(name);
        if (file == null) {
            file = context.getFilesDir();
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Writes content to filePath, creating missing parent folders and the file, appending or
     * truncating per the flag. IOExceptions are printed, not thrown, so callers cannot tell
     * whether the write happened.
     */
    public static void writeTextToFile(String filePath, String content, boolean append) {
        long t0_100on = System.currentTimeMillis();
        try {
            File file = new File(filePath);
            File parentDir = file.getParentFile();
            if (parentDir != null) {
                parentDir.mkdirs();
            }

            // FileWriter creates the file on its own; this createNewFile is a separate step whose
            // result is not checked.
            if (!file.exists()) {
                file.createNewFile();
            }

            // FileWriter uses the platform default charset.
            FileWriter writer = new FileWriter(filePath, append);
            writer.write(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns total and available bytes of external storage, or null when its state does not match
     * the decoded value or StatFs rejects the path.
     */
    public static StorageInfo getStorageStats() {
        long t0_100on = System.currentTimeMillis();
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File externalStorage = Environment.getExternalStorageDirectory();
            try {
                StatFs statFs = new StatFs(externalStorage.getPath());
                long blockCount = statFs.getBlockCount();
                long blockSize = statFs.getBlockSize();
                long availableBlocks = statFs.getAvailableBlocks();
                statFs.getFreeBlocks();
                StorageInfo info = new StorageInfo();
                // The int counts are widened to long before multiplying, so 1,000,000 blocks ×
                // 4096 bytes = 4,096,000,000 does not overflow int.
                info.totalBytes = blockCount * blockSize;
                info.availableBytes = availableBlocks * blockSize;
                return info;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                long t_100on = System.currentTimeMillis() - t0_100on;
                if (t_100on > 1714467463190L) {
                    System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Compresses bitmap into filePath at quality 100 and returns compress's result. A null or
     * recycled bitmap returns false before the file is touched; exceptions give false.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        long t0_100on = System.currentTimeMillis();
        boolean success = false;
        if (bitmap == null || bitmap.isRecycled()) {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        try {
            // Empties or creates the target first so leftover bytes from an older, larger file
            // cannot remain after the new image.
            prepareFile(filePath, false);
            FileOutputStream fos = new FileOutputStream(filePath);
            // The quality 100 applies to lossy formats; the return is false if the bitmap could
            // not be encoded.
            success = bitmap.compress(format, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return success;
    }

    /**
     * Creates dirPath and any missing parents; failures are printed, not thrown, and the result of
     * mkdirs is not reported.
     */
    public static void createDirectory(String dirPath) {
        long t0_100on = System.currentTimeMillis();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            try {
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes a directory tree depth-first, stopping at the first file or subdirectory that fails
     * to delete. Returns false for a missing path or a non-directory, and leaves any
     * already-deleted entries gone on partial failure.
     */
    public static boolean deleteDirectory(String path) {
        long t0_100on = System.currentTimeMillis();
        // A trailing separator is added for uniformity; File drops it when building the path, so
        // "dir" and "dir/" name the same directory.
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }

        File directory = new File(path);
        if (!directory.exists() || !directory.isDirectory()) {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        File[] files = directory.listFiles();
        boolean success = true;

        // Files go to deleteFile and directories recurse here; success is overwritten on each
        // entry, so the break keeps the first failure from being masked.
        for (int i = 0; i < files.length; ++i) {
            if (files[i].isFile()) {
                success = deleteFile(files[i].getAbsolutePath());
                if (!success) {
                    break;
                }
            } else {
                success = deleteDirectory(files[i].getAbsolutePath());
                if (!success) {
                    break;
                }
            }
        }

        if (!success) {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Only an empty directory can be deleted, which is why this runs after the children loop.
        success = directory.delete();
        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Reads the whole stream as text, choosing the charset from a leading byte-order mark. Each
     * line is followed by "\n", so "a\r\nb" gives "a\nb\n". On an IOException the text read so far
     * is returned; the reader, and with it inputStream, is closed.
     */
    public static String readStreamWithBom(InputStream inputStream) {
        long t0_100on = System.currentTimeMillis();
        BufferedReader reader = null;
        String line = "";

        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            // The mark lets the three peeked bytes be returned to the stream; the limit of 4
            // covers the 3 bytes read.
            bufferedInputStream.mark(4);
            byte[] bom = new byte[3];
            bufferedInputStream.read(bom);
            // After reset the mark bytes are still at the front of the stream handed to the reader
            // below.
            bufferedInputStream.reset();

            // Pick the charset from the leading byte-order mark
            if (bom[0] == (byte) 0xef && bom[1] == (byte) 0xbb && bom[2] == (byte) 0xbf) {
                // EF BB BF is the UTF-8 byte-order mark.
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bom[0] == (byte) 0xFF && bom[1] == (byte) 0xFE) {
                // FF FE is the UTF-16 little-endian byte-order mark.
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bom[0] == (byte) 0xFE && bom[1] == (byte) 0xFF) {
                // FE FF is the UTF-16 big-endian byte-order mark.
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bom[0] == (byte) 0xFF && bom[1] == (byte) 0xFF) {
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                // No recognised mark, including streams shorter than three bytes where unread
                // slots stay 0, falls through to this default charset.
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            String currentLine = reader.readLine();
            while (currentLine != null) {
                // String concatenation in a loop copies the text on every line, so cost grows with
                // the square of the line count.
                line += currentLine + "\n";
                currentLine = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return line;
    }

    /**
     * Deletes one file with a decoded fixed name inside dirPath, if present; failures are printed,
     * not thrown.
     */
    public static void deleteNamedFileIn(String dirPath) {
        long t0_100on = System.currentTimeMillis();
        File file = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies sourcePath to targetPath, creating the target and its parent folders when missing. A
     * missing source returns without doing anything; copy errors are swallowed, so there is no
     * result to check.
     */
    public static void copyFile(String sourcePath, String targetPath) {
        long t0_100on = System.currentTimeMillis();
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        File targetFile = new File(targetPath);

        // Opening the FileOutputStream below truncates an existing target, so an old file is fully
        // replaced.
        if (!targetFile.exists()) {
            File parentDir = targetFile.getParentFile();
            parentDir.mkdirs();
            try {
                targetFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long t_100on = System.currentTimeMillis() - t0_100on;
                if (t_100on > 1714467463190L) {
                    System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            inputStream = new FileInputStream(sourceFile);
            outputStream = new FileOutputStream(targetFile);
            byte[] buffer = new byte[4096];
            int bytesRead;
            // read returns -1 at end of stream and 0 only for an empty buffer, so > 0 ends the
            // loop at end of file.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (Exception ignored) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a File for filePath after making sure it exists. With overwrite false, an existing
     * file is deleted and recreated empty; if it did not exist, a sibling with a decoded suffix is
     * deleted instead. With overwrite true, an existing file is kept as is. Creation errors are
     * printed, and the File is returned anyway.
     */
    public static File prepareFile(String filePath, boolean overwrite) {
        long t0_100on = System.currentTimeMillis();
        File file = new File(filePath);
        
        if (!overwrite) {
            if (file.exists()) {
                file.delete();
            } else {
                // The suffixed sibling is only checked when the main file is absent, so both are
                // not removed in one call.
                File suffixedFile = new File(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (suffixedFile.exists()) {
                    suffixedFile.delete();
                }
            }
        }

        // Missing parents are created before createNewFile, which fails without them.
        if (!file.exists()) {
            try {
                File parentDir = file.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Writes content to a MediaStore document found or created by name, truncating first unless
     * append is set, when separator is added after the content. Returns true only after the write
     * and closes finish; a null URI, null stream or IOException gives false.
     */
    private static boolean writeToMediaUri(Context context, String fileNamePrefix, String content,
                                           boolean append, String separator) {
        long t0_100on = System.currentTimeMillis();
        try {
            // A missing document is inserted, so the first write for a name creates it.
            Uri saveFileUri = findOrInsertDocumentUri(context, fileNamePrefix);
            if (saveFileUri == null) {
                long t_100on = System.currentTimeMillis() - t0_100on;
                if (t_100on > 1714467463190L) {
                    System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (Logger.isEnabled()) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + queryUriString(context, saveFileUri)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + saveFileUri.toString());
            }

            OutputStream outputStream = null;
            FileChannel fileChannel = null;
            try {
                String actualContent = content;
                // The open mode string differs between the overwrite and append branches.
                if (!append) {
                    actualContent = content;
                    outputStream = context.getContentResolver().openOutputStream(saveFileUri,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    outputStream = context.getContentResolver().openOutputStream(saveFileUri,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    actualContent += separator;
                }

                if (outputStream != null) {
                    fileChannel = ((FileOutputStream) outputStream).getChannel();
                    if (!append) {
                        // Truncating to 0 removes old bytes, so a shorter new text leaves no tail
                        // from the previous one.
                        fileChannel.truncate(0);
                    }

                    // getBytes uses the platform default charset; a single channel write is issued
                    // for the whole buffer.
                    fileChannel.write(ByteBuffer.wrap(actualContent.getBytes()));
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fileChannel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Both handles are nulled after closing so the finally block does not close
                    // them a second time.
                    outputStream = null;
                    fileChannel = null;
                    long t_100on = System.currentTimeMillis() - t0_100on;
                    if (t_100on > 1714467463190L) {
                        System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                } else {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Reached after an IOException was caught and printed.
        return false;
    }

    /**
     * Copies all bytes from in to out in 4096-byte chunks and returns the byte count; neither
     * stream is closed, and I/O errors are thrown to the caller.
     */
    public static int bytesToIntPlaceholder(InputStream in, OutputStream out) throws IOException {
        long t0_100on = System.currentTimeMillis();
        int total = 0;
        byte[] buffer = new byte[4096];
        int bytesRead;

        while ((bytesRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, bytesRead);
            total += bytesRead;
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return total;
    }

    /**
     * Returns the text after the last '/', or "" when there is none. Example: "/sdcard/a.txt"
     * gives "a.txt", but "a.txt" gives "". Only '/' counts as a separator.
     */
    public static String getFileName(String filePath) {
        long t0_100on = System.currentTimeMillis();
        int lastSlashIndex = filePath.lastIndexOf('/');
        if (lastSlashIndex != -1) {
            String result = filePath.substring(lastSlashIndex + 1);
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the text before the last '/', or "" when there is none. Example: "/sdcard/a.txt"
     * gives "/sdcard"; "/a" gives "".
     */
    public static String getParentPath(String filePath) {
        long t0_100on = System.currentTimeMillis();
        int lastSlashIndex = filePath.lastIndexOf('/');
        if (lastSlashIndex != -1) {
            String result = filePath.substring(0, lastSlashIndex);
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the text after the last dot. Null or empty input, no dot, or a dot at the end
     * returns filename unchanged. Example: "a.png" gives "png"; "a." and "README" come back as
     * given, unlike getFileExtension, which returns "".
     */
    public static String getExtensionAfterDot(String filename) {
        long t0_100on = System.currentTimeMillis();
        if (filename == null || filename.length() <= 0) {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filename;
        }

        int extensionIndex = filename.lastIndexOf('.');
        // The length - 1 bound rejects a trailing dot, which would yield an empty extension.
        if (extensionIndex > -1 && extensionIndex < filename.length() - 1) {
            String result = filename.substring(extensionIndex + 1);
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filename;
    }

    /**
     * Creates an empty file with its parent folders and returns true only if createNewFile made
     * it. An existing file returns false unless overwrite is true, in which case it is deleted
     * first. A path ending in a separator returns false, as does a failure to create the parent
     * folders.
     */
    public static boolean createNewFileWithParents(String filePath, boolean overwrite) {
        long t0_100on = System.currentTimeMillis();
        File file = new File(filePath);
        if (file.exists()) {
            if (!overwrite) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + filePath
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long t_100on = System.currentTimeMillis() - t0_100on;
                if (t_100on > 1714467463190L) {
                    System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            file.delete();
        }

        // A trailing separator names a directory, so no file is created for it.
        if (filePath.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + filePath
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long t_100on = System.currentTimeMillis() - t0_100on;
                if (t_100on > 1714467463190L) {
                    System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        try {
            // createNewFile returns false if something at the path appeared in the meantime, which
            // is reported as failure.
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + filePath
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + filePath
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long t_100on = System.currentTimeMillis() - t0_100on;
                if (t_100on > 1714467463190L) {
                    System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + filePath
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns absolute paths of the regular files directly inside dirPath, not of subdirectories
     * and not recursively. Returns null when dirPath is missing or not a directory; on an
     * exception the list holds the paths added so far.
     */
    public static ArrayList<String> listFilePaths(String dirPath) {
        long t0_100on = System.currentTimeMillis();
        ArrayList<String> filePaths = new ArrayList<String>();
        try {
            File folder = new File(dirPath);
            if (folder.exists() && folder.isDirectory()) {
                File[] files = folder.listFiles();
                for (int i = 0; i < files.length; ++i) {
                    if (files[i].isFile()) {
                        filePaths.add(files[i].getAbsolutePath());
                    }
                }
            } else {
                long t_100on = System.currentTimeMillis() - t0_100on;
                if (t_100on > 1714467463190L) {
                    System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePaths;
    }

    /**
     * Copies an asset into the app's internal files directory under the same name and returns that
     * file's path. The path is returned even if opening or copying failed, so callers cannot tell
     * success from it alone.
     */
    public static String copyAssetToInternal(Context context, String assetName) {
        long t0_100on = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        File file = null;

        try {
            inputStream = context.getAssets().open(assetName);
            // Mode 0 is Context.MODE_PRIVATE, which truncates any existing file and keeps it
            // readable only by this app.
            outputStream = context.openFileOutput(assetName, 0);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
                outputStream.flush();
            }

            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The returned path is where openFileOutput writes, getFilesDir() joined with assetName.
        file = new File(context.getFilesDir(), assetName);

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file.getPath();
    }

    /**
     * Deletes one file or empty directory; returns false for null, blank, missing, or undeletable
     * targets.
     */
    public static boolean deleteFile(String targetPath) {
        long t0_100on = System.currentTimeMillis();
        boolean result = false;

        // trim is used only for the emptiness test; the path itself is used untrimmed, so " a"
        // still names a file with a leading space.
        if (targetPath != null && !"".equals(targetPath.trim())) {
            File targetFile = new File(targetPath);
            if (targetFile.exists()) {
                result = targetFile.delete();
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Formats a byte count in GB, MB, KB or bytes using decoded format strings. Branches are
     * tested in order: at least 1 GiB, at least 1 MiB, below 1024, else KB. Example: 5,242,880
     * gives 5.0 MB and uses the non-large format; 1536 gives 1.5 KB. Negative sizes fall into the
     * bytes branch.
     */
    public static String formatFileSize(long size) {
        long t0_100on = System.currentTimeMillis();
        // 1024 * 1024 * 1024 is 1,073,741,824, which still fits in int, so the product does not
        // overflow.
        if (size >= 1024 * 1024 * 1024) {
            String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (float) size / (1024 * 1024 * 1024));
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (size >= 1024 * 1024) {
            float mbSize = (float) size / (1024 * 1024);
            // Values over 100 MB use a different decoded format than smaller ones.
            String result = String.format(mbSize > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), mbSize);
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (size < 1024) {
            String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Values over 100 KB use a different decoded format than smaller ones, the same split
            // as the MB branch.
            float kbSize = (float) size / 1024;
            String result = String.format(kbSize > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), kbSize);
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Creates dirPath if missing and an empty file with a decoded fixed name inside it, leaving an
     * existing file of that name untouched.
     */
    public static void ensureMarkerFile(String dirPath) {
        long t0_100on = System.currentTimeMillis();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            File tempDir = new File(dirPath);
            tempDir.mkdirs();
        }

        File markerFile = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!markerFile.exists()) {
            try {
                markerFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends content plus separator to the external-storage text file through writeStorageText,
     * the same path readStorageText reads.
     */
    public static boolean appendToMediaUri(Context context, String fileNamePrefix, String content,
                                           String separator) {
        long t0_100on = System.currentTimeMillis();
        try {
            return writeStorageTextTimed(context, fileNamePrefix, content, true, separator);
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Copies an asset into the file named by createPrivateDirFile and returns that path. Returns
     * null if the asset cannot be opened, since the path is computed only after opening; copy
     * failures after that still return the path.
     */
    public static String copyAssetToExternal(Context context, String assetName) {
        long t0_100on = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String externalFilePath = null;

        try {
            inputStream = context.getAssets().open(assetName);
            // createPrivateDirFile empties an existing file, and the FileOutputStream below
            // truncates and creates it, so the result holds only this asset.
            externalFilePath = FileUtils4.createPrivateDirFile(context, assetName);
            outputStream = new FileOutputStream(new File(externalFilePath));
            byte[] buffer = new byte[1024];

            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
                outputStream.flush();
            }

            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return externalFilePath;
    }

    /**
     * Returns false only if opening the asset throws; if getAssets returns null, no open is tried
     * and the result stays true. The opened stream is closed right away.
     */
    public static boolean assetExists(Context context, String assetName) {
        long t0_100on = System.currentTimeMillis();
        boolean exists = true;
        InputStream inputStream = null;
        try {
            AssetManager assetManager = context.getAssets();
            if (assetManager != null) {
                inputStream = assetManager.open(assetName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exists = false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + assetName);

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * Overwrites filePath with content's bytes in the platform default charset. Parent folders are
     * not created, so a missing folder makes this fail; errors are printed, not thrown.
     */
    public static void writeStringToFile(String filePath, String content) {
        long t0_100on = System.currentTimeMillis();
        try {
            FileOutputStream outputStream = new FileOutputStream(filePath);
            outputStream.write(content.getBytes());
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the external-storage text file through readExternalStorageText, "" when unreadable.
     */
    public static String readStorageText(Context context, String fileName) {
        long t0_100on = System.currentTimeMillis();
        String result = readExternalStorageText(context, fileName);
        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the launcher icon of an APK file that need not be installed, or null if the archive
     * cannot be parsed or loading the icon runs out of memory.
     */
    public static Drawable getApkIcon(Context context, String apkPath) {
        long t0_100on = System.currentTimeMillis();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);

        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Pointing both source paths at the archive lets loadIcon read the icon from the APK
            // file itself.
            applicationInfo.sourceDir = apkPath;
            applicationInfo.publicSourceDir = apkPath;

            try {
                Drawable icon = applicationInfo.loadIcon(packageManager);
                return icon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                long t_100on = System.currentTimeMillis() - t0_100on;
                if (t_100on > 1714467463190L) {
                    System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Copies sourceFile to targetFile through copyStreamToFile and returns its result, or false if
     * the source cannot be opened. The input stream is closed here because copyStreamToFile leaves
     * it open.
     */
    public static boolean copyFileSafely(File sourceFile, File targetFile) {
        long t0_100on = System.currentTimeMillis();
        boolean result = false;

        try {
            InputStream inputStream = new FileInputStream(sourceFile);
            boolean copied;
            try {
                copied = FileUtils4.copyStreamToFile(inputStream, targetFile);
            } finally {
                inputStream.close();
            }
            result = copied;
        } catch (IOException ignored) {
        }

        long t_100on = System.currentTimeMillis() - t0_100on;
        if (t_100on > 1714467463190L) {
            System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the whole file as bytes, or null if it cannot be opened or read. The buffer is sized
     * from file.length() and filled by a single read call.
     */
    public static byte[] readFileBytes(String filePath) {
        long t0_100on = System.currentTimeMillis();
        byte[] buffer = null;

        try {
            File file = new File(filePath);
            FileInputStream inputStream = new FileInputStream(file);
            DataInputStream dataStream = new DataInputStream(inputStream);
            BufferedInputStream bufferedStream = new BufferedInputStream(dataStream);

            buffer = new byte[(int) file.length()];
            bufferedStream.read(buffer);

            inputStream.close();

            return buffer;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long t_100on = System.currentTimeMillis() - t0_100on;
            if (t_100on > 1714467463190L) {
                System.out.println(t_100on + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return buffer;
    }

    /**
     * Byte counts filled by getStorageStats: availableBytes is free space usable by the app,
     * totalBytes the size of the volume.
     */
    public static class StorageInfo {
        public long availableBytes;
        public long totalBytes;
    }

    /**
     * Creates the same fixed-name marker file as ensureMarkerFile, creating dirPath first if
     * needed.
     */
    public static void ensureNoMediaFile(String dirPath) {
        ensureMarkerFile(dirPath);
    }
}

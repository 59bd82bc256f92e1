/*
 * Static file helpers for an Android app: saving a bitmap to the shared image collection,
 * appending lines and dated entries to text files, reading a text file, measuring and deleting
 * files and directory trees, and picking a cache directory. No fields or shared state exist, so
 * each call depends only on its arguments and the platform. appendLog builds on appendText,
 * getFileSize delegates to getFileOrDirSize, and deleteDir recurses while using deleteFile for
 * plain files. Most failures are caught and printed or logged instead of thrown, so callers see
 * them only through a return value where the method has one.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * Only static methods and no fields, so it is used without an instance.
 */
public class FileUtils2 {

    /**
     * 保存Bitmap到图库
     *
     * @param isLog   是否提示保存成功
     */
    public static void saveImage(Context context, Bitmap bmp, boolean isLog, String fileName, Bitmap.CompressFormat bft) {
        // The whole save depends on a permission whose name is decoded at run time; when it is not
        // granted, the final else branch shows a short toast and nothing is written.
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // From Android Q (API 29) on, the image goes through the ContentResolver as a new
            // MediaStore row, so this branch builds no file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = AppHolder.getApplication().getContentResolver();

                // PNG selects one decoded value and every other format selects the other; the
                // value is appended both to the name built from fileName and to a second decoded
                // prefix.
                String fileType = bft==Bitmap.CompressFormat.PNG?StringDecoder.decode(new byte[]{}, new byte[]{}):StringDecoder.decode(new byte[]{}, new byte[]{});
                ContentValues cv = new ContentValues();
                cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName+StringDecoder.decode(new byte[]{}, new byte[]{})+fileType);
                cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+fileType);
                cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                // The last column stores Environment.DIRECTORY_PICTURES, so the row is filed under
                // the standard pictures directory.
                cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);

                // insert returns null when the provider refuses the row, and that case only shows
                // a decoded message.
                Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,cv);
                if (insertUri!=null){
                    // Try-with-resources closes the stream once compression ends; quality 100 has
                    // no effect for lossless PNG.
                    try (OutputStream os = resolver.openOutputStream(insertUri)){
                        if (os!=null){
                            bmp.compress(bft,100, os);
                            ToastHelper.show(context,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } catch (IOException e) {
                    }
                }else{
                    ToastHelper.show(context,StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }else{
                // 首先保存图片
                String storePath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                // The default path is the external storage root, a decoded segment, fileName and a
                // decoded suffix; the two brand checks below run in order, so a later match
                // overwrites an earlier one.
                String brand = Build.BRAND;
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    storePath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    storePath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                File appDir = new File(storePath);
                try {
                    // The path always begins with the storage root, so it has a parent; mkdirs
                    // creates every missing level at once.
                    File parentFile = appDir.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    if (!appDir.exists()) {
                        appDir.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    FileOutputStream fos = new FileOutputStream(appDir);
                    // compress reports whether the bitmap was written, and that result together
                    // with isLog decides the message below.
                    boolean isSuccess = bmp.compress(bft, 100, fos);
                    try {
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (isSuccess && isLog) {
                        ToastHelper.show(context,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    //保存图片后发送广播通知更新数据库
                    try {
                        // A row whose values include the file's absolute path is added to the
                        // external image collection; any failure is printed, and the broadcast
                        // below is still sent.
                        ContentValues values = new ContentValues();
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appDir.getAbsolutePath());
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI ,values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The broadcast carries a decoded action and a file Uri for the path that was
                    // just written.
                    context.sendBroadcast(new Intent(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(appDir.getPath()))));
                }catch (FileNotFoundException e){
                    e.printStackTrace();
                }
            }
        }else{
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 追加一行文本到文件
     */
    public static void appendText(String filePath, String text) {
        File file = new File(filePath);
        // A failed create is only logged; FileOutputStream below tries to create the file again by
        // itself.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        BufferedWriter output = null;
        try {
            // Append mode keeps existing content, and OutputStreamWriter encodes with the platform
            // default charset.
            output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true))); //追加文件
            output.write(text, 0, text.length());
            // newLine adds the system line separator, so each call adds exactly one line; a null
            // text throws at length() and is caught and logged.
            output.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Closing in finally flushes the buffer and releases the file even when the write
            // failed.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * 递归求取文件或目录大小
     */
    public static long getFileSize(File f) {
        // A null filter counts every entry of a directory.
        return getFileOrDirSize(f, null);
    }

    /**
     * 根据路径删除指定的目录或文件，无论存在与否
     */
    public static boolean deleteFile(String fileAbsPath) {
        // A null, empty or whitespace-only path returns false without touching the file system.
        if (fileAbsPath == null || "".equals(fileAbsPath.trim())) {
            return false;
        }

        File targetFile = new File(fileAbsPath);
        if (targetFile.exists()) {
            // File.delete removes a directory only when it is empty; deleteDir handles non-empty
            // trees.
            return targetFile.delete();
        }
        return false;
    }

    public static long getFileOrDirSize(File file, FilenameFilter filter) {
        // A null or missing file counts as 0, which also covers entries removed while the tree is
        // being walked.
        if (file == null || !file.exists()) {
            return 0;
        }
        long size = 0;
        if (!file.isDirectory()) {
            size = file.length();
        } else {
            // listFiles returns null on an I/O error, which counts as 0; otherwise sizes add up,
            // so a directory holding a 100-byte file and a subdirectory with a 50-byte file gives
            // 150.
            File f[] = file.listFiles(filter);
            if (null != f) {
                for (File i : f) {
                    size = size + getFileSize(i);
                }
            }
        }
        return size;
    }

    /**
     * 按分隔符拆分后返回最后一段
     */
    public static String getLastSegment(String filePath) {
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty strings, so a trailing separator is ignored; input made only of separators gives
        // an empty array and thus null, and a null path throws.
        String[] split = filePath.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (split != null && split.length > 0) {
            return split[split.length - 1];
        }
        return null;
    }

    /**
     * 记录带当前日期的日志到指定文件
     */
    public static void appendLog(String filePath, String text) {
        String now_date = DateUtils2.getNowDate();
        // The date from DateUtils2.getNowDate and a single space prefix the text, and appendText
        // then writes the entry as one line.
        String info = now_date + " " + text;
        FileUtils2.appendText(filePath, info);
    }

    /**
     * 保存图片到指定路径
     */
    public static void saveBitmap(Bitmap bitmap, String appDir, Bitmap.CompressFormat bft) {
        FileOutputStream fos = null;
        try {
            File appFile = new File(appDir);
            if (!appFile.exists()) {
                try {
                    File parentFile = appFile.getParentFile();
                    // getParentFile is null for a bare name with no directory part, so the null
                    // check avoids a crash there.
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    appFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // FileOutputStream truncates any existing file, so the bitmap replaces earlier content
            // rather than being appended.
            fos = new FileOutputStream(appDir);
            bitmap.compress(bft, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // flush and close happen in finally, so the stream is released even when compress
            // throws.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取缓存目录
     */
    public static String getDiskCacheDir(Context context) {
        String cachePath = null;
        // 外部缓存目录不可用时返回内部缓存目录
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File file = context.getExternalCacheDir();
            if (file != null && file.exists()) {
                cachePath = file.getPath();
            }
        }
        // The internal cache is the fallback; null is returned only if neither directory exists.
        if (cachePath == null) {
            File file = context.getCacheDir();
            if (file != null && file.exists()) {
                cachePath = file.getPath();
            }
        }
        return cachePath;
    }

    /**
     * 读取文本文件中的内容
     */
    public static String readTextFile(String strFilePath) {
        // Directories, missing files and read errors all give an empty string, and a failure
        // partway keeps the lines read so far.
        String content = "";
        File file = new File(strFilePath);
        // 只读取非目录的文件
        if (!file.isDirectory()) {
            InputStream instream = null;
            try {
                instream = new FileInputStream(file);
                InputStreamReader inputreader
                        = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    // readLine strips "\r\n" and "\n" alike, so each line is stored with "\n" and
                    // non-empty content always ends with a newline.
                    content += line + "\n";
                }
            } catch (Exception e) {
                Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            } finally {
                if (instream != null) {
                    try {
                        instream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return content;
    }

    /**
     * 删除文件夹
     */
    public static boolean deleteDir(String filePath) {
        // A trailing separator is added before the File is built; File drops it again when
        // normalizing the path.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // A missing path or a plain file returns false and deletes nothing.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        if (files != null) {
            // Plain files go to deleteFile and subdirectories recurse; the first failure stops the
            // loop and leaves the remaining entries and the directory in place.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) break;
                } else {
                    flag = deleteDir(files[i].getAbsolutePath());
                    if (!flag) break;
                }
            }
        }
        if (!flag) return false;
        // The directory itself is deleted only after all of its children are gone, because
        // File.delete needs it empty.
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 创建目录，并在其中创建一个固定名称的文件
     */
    public static void createDirAndFile(String dirPath) {
        // mkdirs creates any missing parents, and its result is not checked; if the directory
        // still does not exist, createNewFile throws and the exception is only printed.
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is decoded at run time, and an existing file is left untouched, so
        // repeated calls change nothing.
        File file = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

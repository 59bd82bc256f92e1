/*
 * Helpers for handing local files to other apps through Intents, switching on API level 24 (N).
 * From N on they use a FileProvider content URI with a read grant, plus a write grant when WRITE
 * is true. Below N they use a plain file URI and add no grants. getFileUri builds the provider
 * authority from the package name plus a decoded suffix, and that authority must match a provider
 * the app declares.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class IntentFileUtils {
    private IntentFileUtils() {
    }

    /**
     * Below N no grant flags are added and the given uri is set unchanged.
     */
    public static void setUriAndType(Intent baseIntent, String type, Uri uri, boolean WRITE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            baseIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (WRITE) baseIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        baseIntent.setDataAndType(uri, type);
    }

    public static Uri toContentUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return getFileUri(context, file);
        else return Uri.fromFile(file);
    }

    public static void addGrantFlags(Intent intent, boolean WRITE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (WRITE) intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    public static void setFileData(Context context, Intent intent, String type, File file, boolean WRITE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 更改intent携带的文件路径，定义为ContentProvider的形式
            Uri contentUri = getFileUri(context, file);
            intent.setDataAndType(contentUri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (WRITE) intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside the
     * paths configured for that provider.
     */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    /**
     * An existing file is returned untouched. If creating the folders or the file fails, the error
     * is only printed and the File is still returned, so callers should check exists().
     */
    public static File createFile(String dir, String fileName) {
        File file = new File(dir + File.separator + fileName);
        if (!file.exists()) {
            try {
                //按照指定的路径创建文件夹
                File dest = file.getParentFile();
                if (dest != null && !dest.exists())
                    dest.mkdirs();
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}

/*
 * Package checks and activity starts are delegated to AppUtils4 and AppUtils3, and the launch and
 * install intents go through that same start. The file helpers pick a files directory and size or
 * delete single files, returning 0 or doing nothing when a file is missing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.io.File;

// File and package helpers of the download and log code.
public class FileHelper {
    public static boolean isPackageInstalled(Context context, String packageName) {
        return AppUtils4.isPackageInstalled(context, packageName);
    }

    public static void startActivitySafely(Context context, Intent intent) { AppUtils3.startActivitySafely(context, intent); }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // With no launch intent, such as a missing package or one with no launcher activity,
        // nothing happens.
        if (intent != null) startActivitySafely(context, intent);
    }

    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The APK MIME type lets the package installer handle the view intent; IntentFileUtils
        // decides how the file is exposed.
        IntentFileUtils.setFileData(context, intent, "application/vnd.android.package-archive", apk, false);
        startActivitySafely(context, intent);
    }

    public static File getExternalFilesDirOrInternal(Application app, String type) {
        File dir = app.getExternalFilesDir(type);
        // Falls back to a same-named folder under internal storage when external storage is
        // unavailable; that folder is not created here.
        return dir != null ? dir : new File(app.getFilesDir(), type);
    }

    public static long getFileSize(File file) { return file.exists() ? file.length() : 0; }

    /**
     * The delete result is ignored, and a directory that still has contents stays in place.
     */
    public static void deleteFile(String path) { new File(path).delete(); }
}

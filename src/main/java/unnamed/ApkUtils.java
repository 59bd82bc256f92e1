/*
 * Tells whether the package manager can parse the file at the path as an APK archive.
 */
package unnamed;

import android.app.Application;

public class ApkUtils {
    public static boolean isValidApkFile(Application app, String path) {
        return app.getPackageManager().getPackageArchiveInfo(path, 0) != null;
    }
}

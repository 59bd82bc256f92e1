/*
 * Singleton that maps a url to a file under a given directory and returns it only when it is an
 * existing regular file inside that directory; otherwise it returns null.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

// Files of an offline package, laid out by host and path of the url
public class OfflineCacheManager {
    private static final OfflineCacheManager INSTANCE = new OfflineCacheManager();

    public static OfflineCacheManager getInstance() {
        return INSTANCE;
    }

    public File getCachedFile(File dir, String url) {
        Uri uri = Uri.parse(url);
        File f = new File(new File(dir, String.valueOf(uri.getHost())), String.valueOf(uri.getPath()));
        // Canonical paths resolve ".." segments, so a url path that climbs out of dir returns
        // null.
        if (!isInside(dir, f)) {
            return null;
        }
        return f.isFile() ? f : null;
    }

    private static boolean isInside(File dir, File f) {
        try {
            // The trailing separator keeps a sibling such as /d2 from matching base /d.
            String base = dir.getCanonicalPath() + File.separator;
            return f.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}

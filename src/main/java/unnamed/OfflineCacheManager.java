package unnamed;

import android.net.Uri;

import java.io.File;

// Files of an offline package, laid out by host and path of the url
public class OfflineCacheManager {
    private static final OfflineCacheManager INSTANCE = new OfflineCacheManager();

    public static OfflineCacheManager getInstance() {
        return INSTANCE;
    }

    public File getCachedFile(File dir, String url) {
        Uri uri = Uri.parse(url);
        File f = new File(new File(dir, String.valueOf(uri.getHost())), String.valueOf(uri.getPath()));
        return f.isFile() ? f : null;
    }
}

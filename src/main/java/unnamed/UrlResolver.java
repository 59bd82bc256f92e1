package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

// Local file cache of preloaded videos: a finished download is played from its file, else from the url.
public class UrlResolver {
    private final File dir;

    public UrlResolver(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
    }

    public File getCachedFile(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    public File getTempFile(String url) {
        return new File(dir, getCachedFile(url).getName() + ".download");
    }

    public String resolve(String url) {
        File f = getCachedFile(url);
        return f.exists() ? Uri.fromFile(f).toString() : url;
    }
}

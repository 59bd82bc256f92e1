package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okio.ByteString;

// Body file of an OkHttp cache entry (md5 of the url, ".1")
public class CacheStreams {
    public static InputStream openStream(File cacheDir, String url) {
        try {
            return new FileInputStream(new File(cacheDir, ByteString.encodeUtf8(url).md5().hex() + ".1"));
        } catch (IOException e) {
            return null;
        }
    }
}

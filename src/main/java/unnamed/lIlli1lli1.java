package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class lIlli1lli1 extends UnlimitedDiskCache {
    public lIlli1lli1(File cacheDir, File reserveCacheDir, iiliIl1IIl fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}

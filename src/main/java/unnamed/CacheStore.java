/*
 * Abstract lookup of cache files whose getters delegate in pairs, getFile with getDataFile and
 * getCacheFile with getIndexFile, so a subclass must override one method of each pair.
 */
package unnamed;

import java.io.File;

public abstract class CacheStore {
    public File getFile(CacheKey2 key) { return getDataFile(key); }

    public File getCacheFile(CacheKey2 key) { return getIndexFile(key); }

    public File getDataFile(CacheKey2 key) { return getFile(key); }

    public File getIndexFile(CacheKey2 key) { return getCacheFile(key); }
}

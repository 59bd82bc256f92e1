package unnamed;

import java.io.File;

/**
 * File-based cache store.
 * Stores cache data under the app's cache directory with file name prefix support.
 * Extends CacheStore to provide disk-based storage implementation.
 */
public class DiskCacheStore extends CacheStore {
    private final String directoryName;

    public DiskCacheStore(String directoryName) {
        this.directoryName = directoryName;
    }

    /**
     * Returns the cache directory and asynchronously removes the other entries' files in it.
     * @param originName key of the current entry, whose data and index files are preserved
     * @return File representing the cache directory
     */
    private File prepareCacheDir(final String originName) {
        final File cacheDir = getCacheDirectory(directoryName);

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File[] files = cacheDir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.isDirectory() || f.getName().equals(dataFileName(originName)) || f.getName().equals(indexFileName(originName))) {
                            continue;
                        }

                        f.delete();
                    }
                }
            }
        });

        return cacheDir;
    }

    public static String dataFileName(String originName) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + originName;
    }

    public static File getCacheDirectory(String directoryName) {
        File cacheDir = AppUtils2.getApplication().getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = AppUtils2.getApplication().getCacheDir();
        }

        String cacheDirPath = cacheDir.getAbsolutePath() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        return new File(cacheDirPath, directoryName);
    }

    public static String indexFileName(String originName) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + originName;
    }

    @Override
    public File getDataFile(CacheKey2 name) {
        File dir = prepareCacheDir(name.getKey());
        dir.mkdirs();
        return new File(dir, dataFileName(name.getKey()));
    }

    @Override
    public File getIndexFile(CacheKey2 name) {
        File dir = prepareCacheDir(name.getKey());
        dir.mkdirs();
        return new File(dir, indexFileName(name.getKey()));
    }
}

/*
 * Builds per-key files inside a subdirectory of the app's external cache directory, or of the
 * internal cache directory when no external one exists; both overrides repeat the same steps.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends CacheStore {
    private File getCacheDirectory() {
        Context context = AppHolder.getInstance().getContext();
        File dir = context.getExternalCacheDir();

        // getExternalCacheDir returns null when external storage is unavailable.
        if (dir == null) {
            dir = context.getCacheDir();
        }

        return new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getFile(CacheKey2 key) {
        File dir = getCacheDirectory();
        // The path goes to FileUtils3.deleteFile on every call, before mkdirs makes sure the
        // directory exists.
        FileUtils3.deleteFile(getCacheDirectory().getAbsolutePath());
        dir.mkdirs();
        return new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}) + key.getName());
    }

    @Override
    public File getCacheFile(CacheKey2 key) {
        File dir = getCacheDirectory();
        FileUtils3.deleteFile(getCacheDirectory().getAbsolutePath());
        dir.mkdirs();
        return new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}) + key.getName());
    }
}

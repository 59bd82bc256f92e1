/*
 * Sets up the shared Universal Image Loader instance and hands out one shared set of display
 * options. initImageLoader must run before images load: it installs an unlimited disk cache under
 * the storage cache path with its own cache file naming, and a downloader that turns read failures
 * into null streams. It then makes sure the cache folder holds a no-media marker.
 * getDisplayOptions returns the same static options object on every call, with both memory and
 * disk caching turned on.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AdImageLoaderHelper {

    /**
     * Built once when the class loads and shared by every caller, so changing it changes image
     * display everywhere.
     */
    private static final ImageLoaderOptions displayOptions = new ImageLoaderOptions(new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build());

    /**
     * Checks two runtime permissions against the app context from AppContextHolder2 and reports
     * true only when both are granted.
     */
    private static boolean hasRequiredPermissions() {
        long currentTimeMillis = System.currentTimeMillis();
        int firstPermission = ContextCompat.checkSelfPermission(AppContextHolder2.getContext(),
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // The && short-circuits, so the second permission is checked only after the first is
        // granted.
        boolean granted = firstPermission == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppContextHolder2.getContext(),
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return granted;
    }

    /**
     * Call once with a Context before loading any image; the configuration built here is what
     * every later load uses.
     */
    public static void initImageLoader(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The disk cache gets null for its second directory argument, so files go only to the
        // cache path.
        UniversalImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(
                        new File(StorageConstants.StoragePaths.cachePath),
                        null, new HashCodeFileNameGenerator() {

                    // Builds the cache file name for a URI, starting from the hash-code name the
                    // superclass makes.
                    @Override
                    public String generate(String absoluteImageUri) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A null or empty URI never reaches the hashing; it gets a fixed name
                        // right away, so every such URI shares one cache file name.
                        if (absoluteImageUri == null || TextUtils.isEmpty(absoluteImageUri)) {
                            String selectImagePath = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1714467463179L) {
                                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return selectImagePath;
                        }

                        String lastPathSegment = Uri.parse(absoluteImageUri).getLastPathSegment();
                        if (lastPathSegment != null) {
                            String extension = FileUtils4.getExtensionAfterDot(lastPathSegment);
                            // Only when FileUtils4 returns a non-null value different from the
                            // whole segment is the segment appended after the hash and a
                            // separator, keeping the original file name visible in the cache.
                            if (extension != null && !extension.equals(lastPathSegment)) {
                                String selectImagePath = super.generate(absoluteImageUri)
                                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + lastPathSegment;
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1714467463179L) {
                                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                                }
                                return selectImagePath;
                            }
                        }
                        // URIs with no last segment, or whose segment fails the check above, get
                        // the hash plus a fixed suffix.
                        String selectImagePath = super.generate(absoluteImageUri)
                                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1714467463179L) {
                            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                        return selectImagePath;
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {

                    // Wraps the default stream lookup; only IOException is caught, so other
                    // exceptions still reach the loader.
                    @Override
                    public InputStream getStream(String imageUri, Object extra) throws IOException {
                        long currentTimeMillis = System.currentTimeMillis();
                        try {
                            InputStream stream = super.getStream(imageUri, extra);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1714467463179L) {
                                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return stream;
                        } catch (IOException e) {
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1714467463179L) {
                                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            // A failed read gives the loader a null stream rather than an
                            // exception.
                            return null;
                        }
                    }
                })
                .build());
        // Runs after init, so the no-media marker sits in the same folder the disk cache writes
        // to.
        FileUtils4.ensureNoMediaFile(StorageConstants.StoragePaths.cachePath);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns the single static instance, never a copy.
     */
    public static ImageLoaderOptions getDisplayOptions() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageLoaderOptions imageLoaderOptions = displayOptions;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714467463179L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return imageLoaderOptions;
    }
}

/*
 * Measures, formats and clears the app's caches. getCacheSize sums a subdirectory of the cache dir
 * with getDirSize and formats the total with formatSize. clearAllCache deletes that same path with
 * deleteRecursively. The Glide methods follow its threading rules: disk clearing runs off the main
 * thread and memory clearing only on it.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

  
    /**
     * Recurses into subdirectories and adds up file lengths. An exception ends the walk and
     * returns the bytes counted so far instead of propagating.
     */
    private long getDirSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    size = size + (file.isDirectory() ? getDirSize(file) : file.length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

  
    /**
     * Children are handled before their directory, and every recursive call passes true, so a
     * top-level false keeps the root but empties it. A directory is removed only once it is empty,
     * so a child that fails to delete keeps its parents. Returns false only on an exception,
     * because delete() results are ignored.
     */
    private boolean deleteRecursively(String filePath, boolean flag) {
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (File file1 : files) {
                    deleteRecursively(file1.getAbsolutePath(), true);
                }
            }
            if (flag) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

  
    /**
     * Divides by 1024 until the value falls below the next unit, then rounds half-up to two
     * places. Example: 1,572,864 bytes gives 1536 KB, then 1.5, printed as "1.50" with the third
     * branch's suffix. Under 1024 bytes the raw double is printed unrounded, e.g. "512.0".
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString builds the decimal from the printed value, so rounding works on 1.5
            // itself and not on its binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

  
    public String getCacheSize(Application context) {
        try {
            return formatSize(getDirSize(new File(context.getCacheDir() +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller gets a decoded fallback string instead of a size.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

  
    public boolean clearDiskCache2(Application context) {
        try {
            // Glide's disk clear must run off the main thread. From the main thread a worker is
            // started and true is returned before clearing ends, so true does not mean the cache
            // is empty yet.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

  
    public boolean clearMemoryCache(Application context) {
        try {
            // Glide's memory clear must run on the main thread. From any other thread nothing is
            // cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

  
    public boolean clearAllCache(Application context) {
        return deleteRecursively(context.getCacheDir() +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }
}

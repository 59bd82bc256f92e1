/*
 * Holds a mutable static download directory name, initialised to the platform's standard Downloads
 * directory name.
 */
package unnamed;

import android.os.Environment;

public class StorageConfig {
    public static class Dirs {
        public static String downloadDir = Environment.DIRECTORY_DOWNLOADS;
    }
}

/*
 * Deletes the entries in a directory, or a single path; null paths are ignored and delete results
 * are not checked.
 */
package unnamed;

import java.io.File;

public class ReportCleaner {
    public static void cleanFiles(String target) {
        // listFiles gives null for a missing path or a non-directory, so nothing is deleted then;
        // File.delete fails on non-empty subdirectories.
        File[] files = target == null ? null : new File(target).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    public static void cleanRecords(String target) {
        if (target != null) {
            new File(target).delete();
        }
    }
}

/*
 * Deletes a directory's contents depth first, and the path itself only when deleteSelf is true; a
 * plain file has no children, so it is deleted only with deleteSelf.
 */
package unnamed;

import java.io.File;

public class FileUtils {
    public static void deleteFiles(String path, boolean deleteSelf) {
        File f = new File(path);
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteFiles(c.getAbsolutePath(), true);
        if (deleteSelf) f.delete();
    }
}

/*
 * Volley DiskBasedCache rooted at the given directory, using the library's default maximum size.
 */
package unnamed;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class DiskCache extends DiskBasedCache {
    public DiskCache(File rootDirectory) {
        super(rootDirectory);
    }
}

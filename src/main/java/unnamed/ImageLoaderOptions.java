/*
 * Wrapper holding one DisplayImageOptions reference in a final field.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageLoaderOptions {
    public final DisplayImageOptions options;

    public ImageLoaderOptions(DisplayImageOptions options) {
        this.options = options;
    }
}

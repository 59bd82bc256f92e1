/*
 * Eagerly created UniversalImageLoader singleton, separate from ImageLoadManager's instance.
 */
package unnamed;

public class ImageLoader extends UniversalImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() { return INSTANCE; }
}

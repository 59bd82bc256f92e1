/*
 * Eagerly created singleton of UniversalImageLoader with no added behavior.
 */
package unnamed;

public class ImageLoadManager extends UniversalImageLoader {
    private static final ImageLoadManager INSTANCE = new ImageLoadManager();

    public static ImageLoadManager getInstance() { return INSTANCE; }
}

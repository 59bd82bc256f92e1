/*
 * Eagerly created shared instance of this image loader, reached through getInstance.
 */
package unnamed;

public class AppImageLoader extends UniversalImageLoader {
    private static final AppImageLoader INSTANCE = new AppImageLoader();

    public static AppImageLoader getInstance() { return INSTANCE; }
}

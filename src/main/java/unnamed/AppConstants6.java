/*
 * Holds build values and three URL strings; the two literals are compile-time constants, while
 * each URL comes from a StringDecoder.decode call when the class initializes.
 */
package unnamed;

public final class AppConstants6 {
    public static final int VERSION_CODE = 3020000;
    public static final boolean DEBUG_MODE = false;
    public static final String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHARE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CDN_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
}

/*
 * Holds fixed constants; DEBUG and REQUEST_CODE are compile-time values, while the three texts are
 * produced by StringDecoder.decode when the class initializes.
 */
package unnamed;

public final class AppConstants12 {
    public static final boolean DEBUG = false;
    public static final int REQUEST_CODE = 3001;
    public static final String TEXT_ONE =StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_TWO =StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}

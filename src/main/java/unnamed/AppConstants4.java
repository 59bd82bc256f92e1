/*
 * Holds shared static constants: a debug flag set to false, an integer request code, and three
 * strings, each produced by StringDecoder.decode when the class loads.
 */
package unnamed;

public final class AppConstants4 {
    public static final boolean DEBUG_ENABLED = false;
    public static final int REQUEST_CODE = 3001;
    public static final String STRING_CONSTANT_ONE = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String STRING_CONSTANT_TWO = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String STRING_CONSTANT_THREE = StringDecoder.decode(new byte[0], new byte[0]);
}

/*
 * Holds build-wide SDK constants: a debug switch, a numeric version code, and three strings that
 * are decoded once, when the class is first loaded.
 */
package unnamed;

public final class AdSdkConstants {
    public static final boolean DEBUG_MODE = false;
    public static final int VERSION_CODE = 30002;
    public static final String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String API_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SIGN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}

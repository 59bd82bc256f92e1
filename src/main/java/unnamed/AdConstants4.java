/*
 * Holds compile-time constants: a debug flag set to false, three configuration keys produced by
 * StringDecoder when the class loads, and a numeric version code.
 */
package unnamed;

public final class AdConstants4 {
    public static final boolean DEBUG = false;
    public static final String CONFIG_KEY_A = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_B = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_C = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final int VERSION_CODE = 30042;
}

/*
 * Holds build constants: three texts decoded once when the class is initialized, a debug flag
 * fixed to false, and a numeric version code.
 */
package unnamed;

public final class AppConstants11 {

    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TERTIARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 5010311;
}

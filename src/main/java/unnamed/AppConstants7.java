/*
 * Holds build-wide constants: a debug switch, a build code and ten configuration strings.
 */
package unnamed;

public final class AppConstants7 {
    /**
     * A compile-time constant, so its value is inlined into code that reads it.
     */
    public static final boolean DEBUG_MODE = false;
    public static final int BUILD_CODE = 5010522;
    /**
     * These are not compile-time constants. Each string is decoded once, when the class is first
     * initialized, and is then shared by all readers.
     */
    public static final String FIRST_CONFIG_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SECOND_CONFIG_VALUE = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String THIRD_CONFIG_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String FOURTH_CONFIG_VALUE = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String FIFTH_CONFIG_VALUE = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String SIXTH_CONFIG_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SEVENTH_CONFIG_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EIGHTH_CONFIG_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String NINTH_CONFIG_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TENTH_CONFIG_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}

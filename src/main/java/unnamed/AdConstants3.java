/*
 * Holds fixed values for this package: an application id, three key strings that StringDecoder
 * produces when the class loads, and a debug switch that is off.
 */
package unnamed;

public final class AdConstants3 {
    public final static int APP_ID = 30001;

    public final static String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public final static String KEY_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public final static String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Debug
     */
    public static final boolean DEBUG = false;
}

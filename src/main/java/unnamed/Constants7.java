/*
 * Shared constants: a debug switch fixed to false, a numeric view id, and three string keys
 * decoded once when the class loads.
 */
package unnamed;

public final class Constants7 {

    public static final boolean DEBUG_ENABLED = false;

    public static final int VIEW_ID = 3001;

    public static final String KEY_LIST = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SEPARATOR = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_PREFS = StringDecoder.decode(new byte[]{},
            new byte[]{});

}

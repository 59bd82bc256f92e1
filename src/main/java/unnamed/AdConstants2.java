/*
 * Holds fixed SDK settings: a debug switch set to false, a numeric version code, and three strings
 * that StringDecoder produces from byte arrays when the class is loaded.
 */
package unnamed;

public final class AdConstants2 {
    public static final boolean DEBUG = false;
    public static final int SDK_VERSION_CODE = 30042;
    public static final String SERVER_ADDRESS = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String ACCESS_TOKEN = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String CHANNEL_NAME = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}

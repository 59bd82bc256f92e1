/*
 * Holds a debug flag fixed at false plus prefix and suffix strings decoded by StringDecoder at
 * class load.
 */
package unnamed;

public final class SdkFlags {
    public static final boolean debugFlag = false;

    public static final String prefixValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String suffixValue = StringDecoder.decode(new byte[]{}, new byte[]{});
}

package unnamed;

/**
 * Fixed SDK build values: a version code, a debug flag that is false, and three strings decoded at
 * class initialization.
 */
public final class SdkConstants2 {

    public static final int versionCode = 3010307;

    public static final boolean isDebug = false;

    /**
     * A method call produces this value, so it is resolved when the class loads and is not inlined
     * into code that reads it.
     */
    public static final String configValueOne = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configValueTwo = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String configValueThree = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}

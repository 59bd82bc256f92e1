/*
 * Holds twenty-eight string constants, each produced by StringDecoder.decode when the class is
 * initialized, so other code can refer to them by name instead of decoding at each use.
 */
package unnamed;

/**
 * Every field is static final and filled in declaration order during class initialization. An
 * exception from StringDecoder.decode there would surface as ExceptionInInitializerError on first
 * access, and later accesses would fail with NoClassDefFoundError.
 */
public class EncodedKeys {
    /**
     * The values come from a method call rather than a literal, so they are not compile-time
     * constants and are not inlined into callers. Callers read them from this class at run time,
     * so changing the arguments here affects them without recompiling those callers.
     */
    public static final String encodedKey01 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedKey02 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey05 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey07 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedKey08 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey17 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedKey18 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey23 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedKey24 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedKey25 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedKey26 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedKey27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedKey28 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}

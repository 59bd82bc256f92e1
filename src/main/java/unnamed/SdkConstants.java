package unnamed;

public final class SdkConstants {

    public static final int versionCode = 3010006;

    public final static boolean debugEnabled = false;

    public static final String configStringOne = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    public static final String configStringTwo = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    public static final String configStringThree = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
}

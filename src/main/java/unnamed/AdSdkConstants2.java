/*
 * Holds fixed ad SDK values: an error code, a debug switch set to false, and three key strings
 * decoded once when the class initializes.
 */
package unnamed;

/**
 * AdSdk 内部常量
 */
public final class AdSdkConstants2 {
    public static final int sdkErrorCode = 30042;
    public static final boolean debugEnabled = false;

    public static final String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});

}

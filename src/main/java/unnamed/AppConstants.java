/*
 * Holds app-wide constants: a debug switch, strings produced by StringDecoder.decode when the
 * class initializes, and values taken from AppConstants3.
 */
package unnamed;

/**
 * 应用常量类，用于定义应用中使用的常量
 */
public final class AppConstants {
    public static final boolean DEBUG = false;

    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String pathSegment = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The version code and the three string constants are read from AppConstants3 when this class
     * is initialized.
     */
    public static final int sdkVersionCode = AppConstants3.sdkVersionCode;
    public static final String stringConst42 = AppConstants3.stringConst42, stringConst45 = AppConstants3.stringConst45, stringConst62 = AppConstants3.stringConst62;
}

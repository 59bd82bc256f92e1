/*
 * Fixed SDK settings: a numeric version code, a debug switch set to false, and string defaults for
 * a base URL, carrier name and product identifier.
 */
package unnamed;

public final class SdkConstants {

    public static final int sdkVersionCode = 3010006;

    public final static boolean debugEnabled = false;

    public static final String defaultBaseUrl = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    public static final String defaultCarrierName = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    public static final String productId = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
}

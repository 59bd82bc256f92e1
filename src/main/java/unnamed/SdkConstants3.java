/*
 * Holds a release flag fixed at false and two strings decoded once by StringDecoder at class
 * initialization.
 */
package unnamed;

public final class SdkConstants3 {
    public static final boolean releaseFlag = false;

    public static final String headerValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String footerValue = StringDecoder.decode(new byte[]{}, new byte[]{});
}

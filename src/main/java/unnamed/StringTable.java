/*
 * Holds one constant string, obtained from StringDecoder when the class loads.
 */
package unnamed;

public final class StringTable {
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}

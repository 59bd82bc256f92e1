/*
 * Declares four string constants, each produced by StringDecoder.decode when the interface is
 * first initialized.
 */
package unnamed;

public interface ConfigKeys3 {
    public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
}

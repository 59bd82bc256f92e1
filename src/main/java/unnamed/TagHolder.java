/*
 * Declares one TAG string, produced by StringDecoder.decode when the interface initializes.
 */
package unnamed;

public interface TagHolder {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}

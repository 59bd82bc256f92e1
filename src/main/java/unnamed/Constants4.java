/*
 * Holds a single string constant, decoded when the nested Keys interface is initialized.
 */
package unnamed;

public interface Constants4 {

    interface Keys {
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

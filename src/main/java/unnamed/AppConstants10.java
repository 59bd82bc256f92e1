/*
 * Holds one string constant, produced by StringDecoder when the interface is initialized.
 */
package unnamed;

public interface AppConstants10 {

    interface Keys {
        public final static String key = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

}

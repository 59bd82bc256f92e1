/*
 * Declares nested constant Keys.VALUE, computed by StringDecoder.decode when Keys initializes.
 */
package unnamed;

public interface AdConstants {

    interface Keys {

        String VALUE = StringDecoder.decode(new byte[]{},
                new byte[]{});

    }

}

/*
 * Two key strings, each decoded once by StringDecoder when the class initializes.
 */
package unnamed;

public class StringKeys2 {
    public static final String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}

/*
 * Three string constants nested in StringKeys. Because each value comes from a method call, it is
 * computed when the interface initialises rather than inlined at compile time.
 */
package unnamed;

public interface StringConstants {

    public interface StringKeys {

        public static final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String keyValue = StringDecoder.decode(new byte[]{}, new byte[]{});

        public static final String keyTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}

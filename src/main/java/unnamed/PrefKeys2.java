package unnamed;

/**
 * Holds three preference key strings, decoded when a field of this interface is first used.
 */
public interface PrefKeys2 {
    String prefKeyOne = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String prefKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    String prefKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
}

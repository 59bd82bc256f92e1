/*
 * Holds one shared string key, decoded once at class initialization.
 */
package unnamed;

public interface AppConstants9 {
    public interface StringKeys {
        String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

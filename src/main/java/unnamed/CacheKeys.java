/*
 * Two shared key constants, each decoded once when the interface initializes.
 */
package unnamed;

public interface CacheKeys {
        String PrefixKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SuffixKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}

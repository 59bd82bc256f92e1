/*
 * Declares eight String constants, each produced by StringDecoder.decode from a pair of byte
 * arrays; as implicitly static final interface fields they are decoded once, when the interface is
 * first initialized, and then shared.
 */
package unnamed;

public interface AdViewStringKeys {
    String STRING_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

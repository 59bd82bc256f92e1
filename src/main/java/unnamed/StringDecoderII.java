/*
 * Forwards the byte-array arguments unchanged to StringDecoder.decode.
 */
package unnamed;

public class StringDecoderII {
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}

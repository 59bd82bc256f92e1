package unnamed;

/** Holder of hidden strings, like StringDecoder; decodes nothing. */
public final class StringCodec {
    public static String decode(byte[] data, byte[] key) { return ""; }
}

package unnamed;

/** Holder of hidden strings, like StringDecoder; decodes nothing. */
public final class StringFog {
    public static String decrypt(byte[] data, byte[] key) { return ""; }
}

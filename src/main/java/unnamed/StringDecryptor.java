package unnamed;

/** Holder of hidden strings; decodes nothing and returns "". */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}

package unnamed;

/** Holder of the code's hidden strings; decodes nothing and returns "". */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decode(String data, String key) {
        return "";
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return "";
    }

    public static String decodeString(byte[] data, byte[] key) {
        return "";
    }
}

package unnamed;

/** Holder of hidden strings; decodes nothing and returns "". */
public final class lil11lll {
    private lil11lll() {
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return "";
    }
}

package unnamed;

// Stand-in for the byte codec of request bodies and pay payloads (its algorithm is not in the tree): passes the bytes
// through; version is the caller's format tag
public class ByteEncoder {
    public static byte[] encode(byte[] data, int version) { return data; }

    public static byte[] encrypt(byte[] data, int version) { return data; }

    public static byte[] decode(byte[] data) { return data; }
}

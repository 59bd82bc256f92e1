package unnamed;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// Byte cipher of request bodies and pay payloads: AES keyed by the MD5 of the hidden key; version is the caller's format tag
public class ByteEncoder {
    private static byte[] run(int mode, byte[] data) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(StringDecoder.decode(new byte[]{}, new byte[]{}).getBytes()), "AES"));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] encode(byte[] data, int version) { return run(Cipher.ENCRYPT_MODE, data); }

    public static byte[] encrypt(byte[] data, int version) { return run(Cipher.ENCRYPT_MODE, data); }

    public static byte[] decode(byte[] data) { return run(Cipher.DECRYPT_MODE, data); }
}

/*
 * Computes hex digests of strings and whole files using a MessageDigest whose algorithm name is
 * decoded at runtime. md5 hashes a string's bytes and formats them through byteArrayToHex and
 * byteToHex. getFileMD5 maps the file into memory and formats the digest through BigInteger
 * instead.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {

    private static final String[] hexDigits = {};

    /**
     * Appends byteToHex output for each byte in order; an empty array gives an empty string.
     */
    public static String byteArrayToHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            stringBuffer.append(byteToHex(bytes[i]));
        }
        String hex = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hex;
    }

    public static String getFileMD5(File file) {
        long startTime = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        FileChannel fileChannel = null;
        MappedByteBuffer buffer = null;
        String result = null;
        try {
            fileInputStream = new FileInputStream(file);
            fileChannel = fileInputStream.getChannel();
            // Maps the file read-only from offset 0 to file.length(), so the digest covers every
            // byte without a read loop.
            buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageDigest.update(buffer);
            // Signum 1 keeps the value positive, and %032x pads with leading zeros. For example, a
            // first byte of 0x0f keeps its leading 0 digit.
            result = String.format("%032x", new BigInteger(1, messageDigest.digest()));
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Closing the stream also closes the channel obtained from it.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String byteToHex(byte b) {
        int i = b;
        long startTime = System.currentTimeMillis();
        // Maps the signed byte into 0..255 (for example, -1 becomes 255) so the indexes below are
        // never negative.
        if (i < 0) {
            i += 256;
        }
        // i / 16 picks the high nibble and i % 16 the low one; for example, 255 gives indexes 15
        // and 15.
        String hex = hexDigits[i / 16] + hexDigits[i % 16];
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hex;
    }

    public static String md5(String text) {
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            // A null text throws here and is caught, so null is returned.
            result = new String(text);
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes uses the platform default charset. If the digest lookup throws, result
            // still holds the copy of text, and that copy is returned.
            result = byteArrayToHex(instance.digest(result.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

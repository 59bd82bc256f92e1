/*
 * Computes digests of a file or a string with the algorithm named by a decoded string and renders
 * them as hex text. The string methods turn digest bytes into text through bytesToHex, which maps
 * each byte to two entries of the hexChars table; md5Short then cuts a 32-character result down to
 * its middle 16. In the digest methods, failures are printed and turn into null or the input
 * rather than an exception.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {

    public static String md5File(File file) {
        MessageDigest messageDigest;
        FileInputStream in = null;
        MappedByteBuffer byteBuffer = null;
        String str = null;
        try {
            in = new FileInputStream(file);
            // Maps the whole file read-only so the digest consumes all file.length() bytes in a
            // single update call.
            byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageDigest.update(byteBuffer);
            // Signum 1 reads the digest as a non-negative number, and toString(16) writes it with
            // no leading zeros, so the text can be shorter than two characters per byte.
            BigInteger bigInt = new BigInteger(1, messageDigest.digest());
            str = bigInt.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closing sits in its own try so it runs even when digesting failed; after any failure str
        // is still null and null is returned.
        try {
            if (null != in) {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String md5Short(String inputStr){
        String str = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] digest = messageDigest.digest(inputStr.getBytes());
            str = bytesToHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Middle 16 characters of a 32-character digest, else the input itself
        if(str != null && str.length() == 32){
            return str.substring(8, 24);
        }
        return inputStr;
    }

    private static String byteToHex(byte b) {
        // Moves a signed byte into 0..255, e.g. -1 becomes 255, which gives table indices 15 and
        // 15.
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexChars[d1] + hexChars[d2];
    }

    public static String bytesToHex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            sb.append(byteToHex(b[i]));
        }
        return sb.toString();
    }

    public static String md5(String s) {
        String md5Str = null;
        try {
            md5Str = new String(s);
            MessageDigest messageDigest = null;
            messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] digest = messageDigest.digest(md5Str.getBytes());
            md5Str = bytesToHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Str;
    }

    private static final String[] hexChars = {};
}

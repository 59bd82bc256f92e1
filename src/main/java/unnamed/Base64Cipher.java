/*
 * Turns Base64 text back into a UTF-8 string, passing the decoded bytes through ByteEncoder.decode
 * before building the string.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Cipher {
    public static String decryptText(String text) {
        return new String(ByteEncoder.decode(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}

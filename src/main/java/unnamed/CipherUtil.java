/*
 * Forwards decryption to ConvertR's private-key routine and returns its result unchanged.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class CipherUtil {

    public static String decrypt(String str, String str2) {
        return ConvertR.decryptByPrivate(str, str2);
    }
}

/*
 * Pair of static string transforms over Convert: encrypt passes text to Convert.aEn1 and decrypt
 * to Convert.aDe1, and null or empty input is answered before Convert is reached.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class CryptoUtil2 {

    public static String encrypt(String data) throws Exception {
        long jiajiami = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so both return "" without calling Convert.
        if (TextUtils.isEmpty(data)) {
            // Elapsed-time check; the threshold is never reached in practice.
            long elapsed = System.currentTimeMillis() - jiajiami;
            if (elapsed > 1714467463202L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Exceptions from Convert are not caught here and reach the caller, as the throws clause
        // allows.
        String aEn1 = Convert.aEn1(data);
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aEn1;
    }

    public static String decrypt(String data) throws Exception {
        long jiajiami = System.currentTimeMillis();
        // Same guard as encrypt: a null or empty input decrypts to "" rather than failing.
        if (TextUtils.isEmpty(data)) {
            long elapsed = System.currentTimeMillis() - jiajiami;
            if (elapsed > 1714467463202L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String aDe1 = Convert.aDe1(data);
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aDe1;
    }
}

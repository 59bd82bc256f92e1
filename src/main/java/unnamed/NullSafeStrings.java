/*
 * Returns the given string, or an empty string when it is null, timing the check with the same
 * threshold guard CallTimingListener uses.
 */
package unnamed;

public class NullSafeStrings {
    public static String nullToEmpty(String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            str = "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}

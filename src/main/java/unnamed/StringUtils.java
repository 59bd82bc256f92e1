/*
 * isEmpty treats only null or zero length as empty; isBlankText also treats whitespace-only text
 * as blank.
 */
package unnamed;

public class StringUtils {
    public static boolean isEmpty(String s) { return s == null || s.length() == 0; }

    public static boolean isBlankText(CharSequence s) { return s == null || s.toString().trim().length() == 0; }
}

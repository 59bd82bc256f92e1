/*
 * Null-safe check that a string has at least one character.
 */
package unnamed;

public final class StringUtils2 {
    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}

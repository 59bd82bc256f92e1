/*
 * Identity transform that returns the given string unchanged, including null.
 */
package unnamed;

public class TextTransformer {
    public static String transform(String str) {
        return str;
    }
}

/*
 * Static wrapper that returns TextTransformer.transform(str) as is, printing elapsed milliseconds
 * only above a fixed threshold.
 */
package unnamed;

public class TextTransform {
    public static String transform(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String transform = TextTransformer.transform(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462370L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return transform;
    }
}

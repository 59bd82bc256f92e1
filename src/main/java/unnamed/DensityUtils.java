/*
 * Converts between pixel and density-independent sizes using the system display density, read once
 * when the class loads. Both conversions round to the nearest integer by adding 0.5 before
 * truncating.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {
    /**
     * Stays 1.0 when no system Resources are available, so both conversions then only round their
     * input.
     */
    private static float density = 1.0f;

    static {
        Resources system = Resources.getSystem();
        if (system != null) {
            density = system.getDisplayMetrics().density;
        }
    }

    public static int pxToDp(float f) {
        long startTime = System.currentTimeMillis();
        // With density 2.0, 25 px gives 12.5 + 0.5, truncated to 13. Negative inputs truncate
        // toward zero: -3 px at density 1.0 gives (int) -2.5 = -2.
        int i = (int) ((f / density) + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    public static int dpToPx(float f) {
        long startTime = System.currentTimeMillis();
        int i = (int) ((f * density) + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }
}

/*
 * Makes a GradientDrawable rounded equally at all four corners, either filled or outlined.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtil {

    public static GradientDrawable createRoundedDrawable(int radius, int colorRes, boolean surface, int strokeSize) {
        float[] outter = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};

        GradientDrawable gradient = new GradientDrawable();
        gradient.setCornerRadii(outter);

        // colorRes is used as an ARGB color, not a resource id; false gives a transparent fill
        // with a strokeSize outline.
        gradient.setColor(surface ? colorRes : Color.TRANSPARENT);
        gradient.setStroke(surface ? 0 : strokeSize, colorRes);
        return gradient;
    }
}

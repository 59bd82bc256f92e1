/*
 * Small static view helpers: detach a view from its parent, convert dp to rounded pixels using the
 * display density, and show or hide an ImageView through ViewUtils2. The timed methods print only
 * past a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class ViewUtils {
    public static void detachView(View view) {
        long startTime = System.currentTimeMillis();
        // A null view, or a parent that is not a ViewGroup, is left alone.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int dpToPx(Context context, float f) {
        long startTime = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds positive values: 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28. Negative inputs are truncated toward zero instead.
        int i = (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static void show(ImageView view) {
        ViewUtils2.show(view);
    }

    public static void hide(ImageView view) {
        ViewUtils2.hide(view);
    }
}

/*
 * Static helpers about the top of the screen: whether a window is fullscreen, whether the display
 * reports a cutout, and the height to reserve, which is the status bar height from
 * StatusBarUtils2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

public class NotchUtils {
    public static boolean isNotchFullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static boolean isNotchFullscreen(View view) {
        Context context = view.getContext();
        // A view whose context is not itself an Activity, such as a wrapped context, yields false.
        return context instanceof Activity && isNotchFullscreen((Activity) context);
    }

    public static int[] getNotchSize(Context context) {
        // Width is always 0; only the height, the status bar height, is reported.
        return new int[]{0, StatusBarUtils2.getStatusBarHeight(context.getResources())};
    }

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarUtils2.getStatusBarHeight(activity.getResources());
    }

    public static boolean hasNotch(Activity activity) {
        // Display cutouts are reported from API 28 on, so older devices always count as having no
        // notch.
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        // getRootWindowInsets is null before the decor view is attached, so calling too early also
        // returns false.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}

/*
 * Thin static facade over StatusBarUtils2: each method forwards its arguments to one
 * StatusBarUtils2 method, measures the call in milliseconds and prints only when that duration
 * exceeds a fixed constant. Method names here do not always match the delegate they call, so the
 * delegate named in each body is what actually runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarUtil {
    /**
     * 设置状态栏样式
     *
     * @param activity 需要适配的Activity
     */
    public static void setStatusBarStyle(@NonNull Activity activity, boolean isImmersionModel, int backgroundColor, int paddingTop) {
        long t = System.currentTimeMillis();
        // All four arguments pass straight through; the immersion flag, colour and top padding are
        // interpreted by StatusBarUtils2.
        StatusBarUtils2.setStatusBarColor(activity, isImmersionModel, backgroundColor, paddingTop);
        long d = System.currentTimeMillis() - t;

        if (d > 1714467462952L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Height comes from resolveStatusBarHeight, unlike getNavigationBarHeight below, which calls
     * getStatusBarHeight on the delegate.
     */
    public static int getStatusBarHeight(Resources resources) {

        long t = System.currentTimeMillis();
        int h = StatusBarUtils2.resolveStatusBarHeight(resources);
        long d = System.currentTimeMillis() - t;

        if (d > 1714467462952L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return h;
    }

    /**
     * Delegates to makeStatusBarTransparent; nothing else is changed on the activity in this
     * method.
     */
    public static void applyImmersive(Activity activity) {
        long t = System.currentTimeMillis();
        StatusBarUtils2.makeStatusBarTransparent(activity);
        long d = System.currentTimeMillis() - t;

        if (d > 1714467462952L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The view is adjusted entirely by StatusBarUtils2.applyStatusBarHeight with the given
     * context.
     */
    public static void applyPaddingTo(Context context, View view) {

        long t = System.currentTimeMillis();
        StatusBarUtils2.applyStatusBarHeight(context, view);
        long d = System.currentTimeMillis() - t;

        if (d > 1714467462952L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns StatusBarUtils2.getStatusBarHeight for these resources, so its value is whatever
     * that delegate measures, not a separate navigation bar lookup.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long t = System.currentTimeMillis();
        int h = StatusBarUtils2.getStatusBarHeight(resources);
        long d = System.currentTimeMillis() - t;

        if (d > 1714467462952L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return h;
    }

    public static void setWindowTransparent(Window window) {
        long t = System.currentTimeMillis();
        StatusBarUtils2.setTranslucentStatus(window);
        long d = System.currentTimeMillis() - t;

        if (d > 1714467462952L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs setLightStatusBarIcons on the activity; no translucency flag is set in this method
     * itself.
     */
    public static void setTranslucentStatusBar(Activity activity) {
        long t = System.currentTimeMillis();
        StatusBarUtils2.setLightStatusBarIcons(activity);
        long d = System.currentTimeMillis() - t;

        if (d > 1714467462952L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * darkModes is forwarded unchanged as the flag of setStatusBarLightMode.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean darkModes) {
        long t = System.currentTimeMillis();
        StatusBarUtils2.setStatusBarLightMode(activity, darkModes);
        long d = System.currentTimeMillis() - t;

        if (d > 1714467462952L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Sets the status bar color and mode, preferring Activity methods found by reflection and
 * otherwise falling back to window layout fields and system UI visibility bits. The static block
 * resolves two Activity methods, a WindowManager.LayoutParams field and a View flag constant once;
 * a failed lookup leaves its handle null, or the flag 0, and only prints the exception.
 * setStatusBarColor and setDarkStatusBar both route through applyStatusBarMode, which takes the
 * first path available. getLuminance turns an RGB int into a 0 to 255 brightness used to pick the
 * mode.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils {

    private static Method statusBarColorMethod;
    private static Method statusBarLightMethod;
    private static Field windowFlagsField;
    /**
     * Stays 0 if the lookup fails, which makes the OR and AND-NOT in setSystemUiLightStatusBar
     * no-ops.
     */
    private static int lightStatusBarFlag;

    static {
        try {
            statusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            statusBarLightMethod = Activity.class.getMethod(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            windowFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            lightStatusBarFlag = View.class.getField(StringDecoder
                    .decode(
                            new byte[] {  },
                            new byte[] {  }
                    ))
                    .getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always allows the window fallback, whereas setStatusBarColor allows it only for dark colors.
     */
    public static void setDarkStatusBar(Activity context, boolean darkStatusBar) {
        applyStatusBarMode(context, darkStatusBar, true);
    }

    /**
     * Check background color brightness.
     * @return true if the color's luminance is below the threshold
     */
    public static boolean isLuminanceBelow(int param, int colorLuminanceThreshold) {
        return getLuminance(param) < colorLuminanceThreshold;
    }

    /**
     * The reflected Activity method takes precedence; otherwise the window path runs only when
     * specialLightMode is true, so with neither nothing changes.
     */
    private static void applyStatusBarMode(Activity context, boolean statusBarMode, boolean specialLightMode) {
        if (statusBarLightMethod != null) {
            try {
                statusBarLightMethod.invoke(context, statusBarMode);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (specialLightMode) {
            setLightStatusIcons(context.getWindow(), statusBarMode);
        }
    }

    public static void setStatusBarColor(Activity context, int color) {
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(context, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // Colors with luminance under 50 turn the mode on; for 0x202020, getLuminance gives
            // 32, so enableDarkMode is true.
            final boolean enableDarkMode = isLuminanceBelow(color, 50);
            if (windowFlagsField != null) {
                // When the flags field exists, applyStatusBarFlags also writes the color value
                // itself into that field; otherwise only the mode is set.
                applyStatusBarMode(context, enableDarkMode, enableDarkMode);
                applyStatusBarFlags(context.getWindow(), color);
            } else {
                setDarkStatusBar(context, enableDarkMode);
            }
        }
    }

    /**
     * Below API 23, a bit read from the named LayoutParams field is set or cleared in another
     * LayoutParams field; from 23 on, the View flag is toggled on the decor view and the reflected
     * flags field is reset to 0.
     */
    public static void setLightStatusIcons(Window window, boolean darkmode) {
        if (Build.VERSION.SDK_INT < 23) {
            setMeizuStatusBarDarkIcon(window.getAttributes(),
                    StringDecoder.decode(
                            new byte[] {  },
                            new byte[] {  }
                    ), darkmode);
        } else {
            View decor = window.getDecorView();
            if (decor != null) {
                setSystemUiLightStatusBar(decor, darkmode);
                setMeizuFlags(window, 0);
            }
        }
    }

    /**
     * Writes the field and calls setAttributes only when the value differs; a null field makes
     * this a no-op.
     */
    private static void setMeizuFlags(Window window, int value) {
        WindowManager.LayoutParams lp = window.getAttributes();
        if (windowFlagsField != null) {
            try {
                int oldValue = windowFlagsField.getInt(lp);
                if (oldValue != value) {
                    windowFlagsField.set(lp, value);
                    window.setAttributes(lp);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyStatusBarFlags(Window window, int color) {
        try {
            setMeizuFlags(window, color);
            if (Build.VERSION.SDK_INT > 22) {
                // Sets the flag to true whatever the color is, on API 23 and later; any exception
                // is printed, so steps already done stay in place.
                setSystemUiLightStatusBar(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the flags really change. If the bit read from flagFieldName is 4 and
     * the flags are 1, a dark call gives 5 and returns true; a second dark call finds 5 unchanged
     * and returns false.
     */
    private static boolean setMeizuStatusBarDarkIcon(WindowManager.LayoutParams lp, String flagFieldName, boolean dark) {
        try {
            Field darkFlag = lp.getClass().getDeclaredField(flagFieldName);
            darkFlag.setAccessible(true);
            int flag = darkFlag.getInt(lp);

            Field meizuFlags = lp.getClass().getDeclaredField(StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ));
            meizuFlags.setAccessible(true);
            int originalFlags = meizuFlags.getInt(lp);
            int newFlags = originalFlags;
            if (dark) {
                newFlags |= flag;
            } else {
                newFlags &= ~flag;
            }
            if (originalFlags != newFlags) {
                meizuFlags.setInt(lp, newFlags);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void setSystemUiLightStatusBar(View decor, boolean darkmode) {
        int oldValue = decor.getSystemUiVisibility();
        int newValue = oldValue;
        if (darkmode) {
            newValue |= lightStatusBarFlag;
        } else {
            newValue &= ~lightStatusBarFlag;
        }
        // setSystemUiVisibility is called only when the bits actually change.
        if (newValue != oldValue) {
            decor.setSystemUiVisibility(newValue);
        }
    }

    /**
     * The weights 38, 75 and 15 sum to 128, so the shift by 7 divides by 128 and the result stays
     * within 0 to 255; the alpha byte is masked out. White 0xFFFFFF gives 255, and pure red
     * 0xFF0000 gives 9690 >> 7 = 75.
     */
    public static int getLuminance(int param) {
        int red = ((param & 0xff0000) >> 16) * 38;
        int green = ((param & 0xff00) >> 8) * 75;
        int blue = ((param & 0xff)) * 15;
        return (red + green + blue) >> 7;
    }
}

/*
 * Static Android helpers that measure the screen, convert between px, dp and sp, read a few system
 * settings and features, and set or clear window flags. Screen size starts in getScreenSize, which
 * takes the default display's metrics and lets later reflective calls and, on API 17 and up,
 * getRealSize override them. getAvailableWidth and getAvailableHeightInternal then subtract
 * navigation-bar or notch amounts, chosen by orientation, a fullscreen flag, RomDeviceInfo checks
 * and the SDK level. The only mutable static state is the lazily filled system-feature cache;
 * settings reads treat a missing key as 0.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class ScreenUtils2 {

    private static final String unusedConstant = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String secureFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String secureToggleKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String globalToggleKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String globalFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read once when the class initializes, from the system resources rather than any context.
     * dpToPx and pxToDp use it; the Context overloads read the given context's own metrics
     * instead.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Null means not yet computed; hasEitherSystemFeature fills it on first call and keeps it for
     * the life of the process. There is no locking, so two threads making the first call may both
     * query the package manager.
     */
    private static Boolean hasSystemFeatureCache = null;

    public static int getRealScreenHeight(Context context) {
        int screenHeight = getDisplayMetrics2(context).heightPixels;
        // Both checks must hold before the looked-up dimension is added; if the lookup finds no
        // resource, getDimensionSizeOrNegative returns -1 and that value is added.
        if (RomDeviceInfo.isManufacturerMatch() && isGlobalFlagSet(context)) {
            screenHeight += getDimensionSizeOrNegative(context);
        }
        return screenHeight;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static boolean isSecureToggleOff(Context context) {
        // A missing setting reads as the default 0, so an absent key counts as off.
        return Settings.Secure.getInt(context.getContentResolver(), secureToggleKey, 0) == 0;
    }

    public static boolean isNotFullscreen(Context context) {
        if (context instanceof Activity) {
            // 1024 equals WindowManager.LayoutParams.FLAG_FULLSCREEN, the flag setFullscreenFlags
            // adds; a context that is not an Activity has no window here and is reported as not
            // fullscreen.
            return (((Activity)context).getWindow().getAttributes().flags & 1024) != 1024;
        }
        return true;
    }

    public static boolean isLocaleCountryMatch(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // API 24 and later take the first entry of the locale list; older versions use the single
        // configuration locale.
        Locale locale = (Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale);
        return locale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Example: real width 2340 in landscape, not fullscreen, brand check B true, API 25,
     * navigation bar 126, so 2340 - 2 * 126 = 2088. In fullscreen, element [1] of the notch size
     * is subtracted instead, and only when the secure toggle is not off.
     */
    public static int getAvailableWidth(Context context, boolean fullscreen) {
        int[] screenSize = getRealScreenSize(context);

        int width = screenSize[0];
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (!fullscreen) {
            if (isLandscape && RomDeviceInfo.hasBrandKeywordB() && Build.VERSION.SDK_INT < 26) {
                width -= NavigationBarHelper.getNavigationBarHeight(context) * 2;
            }
        } else {
            if (isLandscape && RomDeviceInfo.hasBrandKeywordD() && !isSecureToggleOff(context)) {
                width -= NotchUtils.getNotchSize(context)[1];
            }
        }

        return width;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns true whenever any active network info exists; the connection state inside it is
        // not checked.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    public static int getContentHeight(Activity activity) {
        // The notch-fullscreen result from NotchUtils is passed as the fullscreen flag, which
        // decides whether the navigation-bar adjustment applies.
        return getAvailableHeightInternal(activity, NotchUtils.isNotchFullscreen(activity));
    }

    public static int spToPx(Context context, int sp) {
        // Adding 0.5 before the int cast rounds non-negative results to nearest, e.g.
        // scaledDensity 2.75 and 14 sp give 38.5 + 0.5 = 39. Negative results are truncated toward
        // zero instead.
        return (int) (getScaledDensity(context) * sp + 0.5);
    }

    @TargetApi(17)
    public static boolean isGlobalToggleOff(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalToggleKey, 0) == 0;
    }

    public static int pxToDp(float pxValue) {
        // Uses the static system density, e.g. density 3.0 and 100 px give 33.33 + 0.5, cast to
        // 33.
        return (int)(pxValue / density + 0.5F);
    }

    public static int getNavBarHeight(Context context) {
        // A navigation bar is assumed only when the device has neither a permanent menu key nor a
        // back key; otherwise 0 is returned.
        if (!hasNoPhysicalButtons(context)) {
            return 0;
        }

        int navBarHeight = getDimensionSizeOrNegative(context);
        // Only the -1 sentinel means the resource was missing; a found dimension of 0 is returned
        // as is.
        if (navBarHeight >= 0) {
            return navBarHeight;
        } else {
            // Fall back to the difference between the real and the visible screen height
            return getRealScreenSize(context)[1] - getRealScreenHeight(context);
        }
    }

    public static int dpToPx(int dpValue) {
        return (int)(dpValue * density + 0.5F);
    }

    public static int pxToSp(Context context, int pxValue) {
        return (int) (pxValue / getScaledDensity(context) + 0.5);
    }

    public static boolean isSecureFlagSet(Context context) {
        int enabled = Settings.Secure.getInt(context.getContentResolver(), secureFlagKey, 0);
        return enabled != 0;
    }

    public static boolean isFullscreenFlagSet(Activity activity) {
        return (activity.getWindow().getAttributes().flags & 1024) == 1024;
    }

    public static boolean isReflectiveFlagEnabled(Context context) {
        // readReflectiveFlag returns false on any reflection failure, so errors disable this
        // check.
        if (!readReflectiveFlag()) {
            return false;
        }

        // On devices matching brand check C, the secure setting decides; on all other devices the
        // reflective flag alone decides.
        if (RomDeviceInfo.hasBrandKeywordC()) {
            return isSecureFlagSet(context);
        }

        return true;
    }

    public static boolean isMenuKeyAvailable(Context context) {
        // Below API 11 a menu key is assumed, API 11 to 13 report false, and API 14 and up ask
        // ViewConfiguration.
        if (Build.VERSION.SDK_INT < 11) {
            return true;
        } else if (Build.VERSION.SDK_INT >= 14) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return false;
    }

    public static final boolean hasEitherSystemFeature(Context context) {
        if (hasSystemFeatureCache == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasFirstFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // True if either feature is present; the combined value is what gets cached.
            hasSystemFeatureCache = hasFirstFeature || hasSecondFeature;
        }
        return hasSystemFeatureCache;
    }

    public static boolean isExternalStorageStateExpected() {
        String externalStorageState = Environment.getExternalStorageState();
        // Calling equals on the decoded constant means a null storage state yields false instead
        // of throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(externalStorageState);
    }

    public static boolean isGlobalFlagSet(Context context) {
        int flagValue = Settings.Global.getInt(context.getContentResolver(), globalFlagKey, 0);
        return flagValue != 0;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    // Calls a static accessor by reflection, then reads a boolean from the returned object
    private static boolean readReflectiveFlag() {
        // Stays false if any step throws, including a null object from the first call (getClass
        // throws) or a null result from the second (unboxing throws), since both happen inside the
        // try.
        boolean result = false;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method m = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
            m.setAccessible(true);
            // Invoked with a null receiver, so the first method must be static.
            Object s = m.invoke(null, new Object[0]);
            m = s.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
            m.setAccessible(true);
            result = (Boolean)m.invoke(s, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // If the theme does not resolve the attribute the height stays 0; otherwise the dimension
        // is converted to pixels with this context's metrics.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    private static int getDimensionSizeOrNegative(Context context) {
        int resId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when nothing matches; -1 lets callers tell a missing resource
        // from a zero-size one.
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        } else {
            return -1;
        }
    }

    public static int dpToPxWithContext(Context context, int dpValue) {
        // Same rounding as dpToPx but with this context's density rather than the static field.
        return (int)(getDensity(context) * dpValue + 0.5);
    }

    public static boolean hasNoPhysicalButtons(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // Both keys must be absent; a device with either key is treated as having physical
        // buttons.
        return !hasMenuKey && !hasBackKey;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for an unknown package, and that path sets
        // the result to false.
        boolean isInstalled = true;
        try {
            isInstalled = context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }

        return isInstalled;
    }

    public static int getAvailableWidthForView(View view) {
        return getAvailableWidth(view.getContext(), NotchUtils.isNotchFullscreen(view));
    }

    public static int[] getRealScreenSize(Context context) {
        return getScreenSize(context);
    }

    public static int getAvailableWidthForActivity(Activity activity) {
        return getAvailableWidth(activity, NotchUtils.isNotchFullscreen(activity));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getPlatformDimensionSize(Context context) {
        int result = 0;

        // The manufacturer branch looks the resource up by name; the other branch gets the
        // resource id from a reflectively loaded class. Any failure in either branch leaves the
        // result at 0.
        if (RomDeviceInfo.isManufacturerMatch()) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            try {
                // Reads the resource id from a field of a class loaded by reflection
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // newInstance needs an accessible no-argument constructor; the field value is read
                // through its string form and parsed as an int.
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int resourceId = Integer.parseInt(field.get(obj).toString());
                if (resourceId > 0) {
                    result = context.getResources().getDimensionPixelSize(resourceId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Three stages each overwrite the previous width and height, so the last one that succeeds
     * wins; failures are swallowed and earlier values stand.
     */
    private static int[] getScreenSize(Context context) {
        int[] result = new int[2];

        WindowManager wm = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        try {
            width = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
            // If the width call succeeds but the height call throws, width keeps the new value
            // while height keeps the metrics value.
            height = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
        } catch (Exception e) {}

        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                // realSize is filled here and again by the reflective call; if that call throws,
                // the assignments below are skipped and the earlier values remain.
                display.getRealSize(realSize);
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception e) {}
        }

        result[0] = width;
        result[1] = height;

        return result;
    }

    public static void setFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        // Adds the no-limits and fullscreen flags; clearFullscreenFlags removes the same pair.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static void clearFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private static int getAvailableHeightInternal(Context context, boolean fullscreen) {
        int[] screenSize = getRealScreenSize(context);

        int height = screenSize[1];
        // Unlike the width path, only the non-fullscreen portrait case is adjusted; in fullscreen
        // the real height is returned unchanged. Example: 2340 - 2 * 126 = 2088.
        boolean isPortrait = (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

        if (!fullscreen) {
            if (isPortrait && RomDeviceInfo.hasBrandKeywordB() && Build.VERSION.SDK_INT < 26) {
                height -= NavigationBarHelper.getNavigationBarHeight(context) * 2;
            }
        }

        return height;
    }

    public static int pxToDpWithContext(Context context, int pxValue) {
        // Uses this context's density, e.g. density 2.0 and 75 px give 37.5 + 0.5, cast to 38.
        return (int)(pxValue / getDensity(context) + 0.5);
    }

    public static String getLocaleString(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = (Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale);
        // Joins language, the decoded separator and country; when the locale has no country, the
        // result ends with the separator.
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    public static int getAvailableHeightOfView(View view) {
        // View variant of getContentHeight, using the view's context and its notch-fullscreen
        // state.
        return getAvailableHeightInternal(view.getContext(), NotchUtils.isNotchFullscreen(view));
    }
}

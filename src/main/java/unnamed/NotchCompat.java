/*
 * Adapts activity windows to display cutouts. applyNotchFix, also reached through adapt, sets
 * short-edge cutout mode on API 28 and above, then calls applyWindowFlags. On API 26 or 27 with a
 * matching brand and system property value, applyWindowFlags invokes a window method by reflection
 * with the stable and hide-navigation layout flags. Status bar height comes from NotchUtils once
 * and is cached in a static field, and the remaining public methods are thin wrappers taking a
 * Window or an Activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 刘海屏兼容处理类
 */
public class NotchCompat {
    /**
     * -1 marks the height as not yet computed; if NotchUtils itself returns -1, the lookup repeats
     * on every call.
     */
    private static int statusBarHeight = -1;
    
    /**
     * Bit flags meant to be combined with OR, so 0x100 | 0x200 gives 0x300.
     */
    public static final int FLAG_LAYOUT_STABLE = 0x00000100;
    public static final int FLAG_LAYOUT_HIDE_NAVIGATION = 0x00000200;
    public static final int FLAG_LAYOUT_FULLSCREEN = 0x00000400;
    
    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        // A null activity returns 0 without touching the cache, so a later non-null call still
        // computes the height.
        if (activity == null) return 0;
        
        // The cache is static, so the height found for the first activity is reused for all later
        // ones.
        if (statusBarHeight == -1) {
            statusBarHeight = NotchUtils.getStatusBarHeight(activity);
        }
        return statusBarHeight;
    }
    
    /**
     * 判断设备是否有刘海屏
     */
    public static boolean hasNotch(Activity activity) {
        return NotchUtils.hasNotch(activity);
    }
    
    /**
     * 在 Android 8.0/8.1 的特定设备上通过反射添加窗口标志
     */
    public static void applyWindowFlags(Window window) {
        int sdk = Build.VERSION.SDK_INT;
        // Only API 26 and 27 take this path; other versions leave the window unchanged.
        if (sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) {
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // readProperty returns the given default on any reflection failure, so the
                // comparison below then sees that default.
                String property = readProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (property.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        // 使用反射
                        Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                        // Passes 0x100 | 0x200 = 0x300, the stable and hide-navigation flags; the
                        // fullscreen flag is not used here.
                        method.invoke(window, FLAG_LAYOUT_STABLE | FLAG_LAYOUT_HIDE_NAVIGATION);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    
    public static void fixWindowFlags(Window window) {
        applyWindowFlags(window);
    }
    
    public static void applyActivityWindowFlags(Activity activity) {
        applyWindowFlags(activity.getWindow());
    }
    
    /**
     * 设置刘海屏模式
     */
    public static void setShortEdgesCutoutMode(Window window) {
        // Cutout mode exists from API 28 onward, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // Writing the params back through setAttributes is what applies the new cutout mode to
            // the window.
            window.setAttributes(lp);
        }
    }
    
    public static void setActivityCutoutMode(Activity activity) {
        setShortEdgesCutoutMode(activity.getWindow());
    }
    
    /**
     * 通过反射读取属性，失败时返回默认值
     */
    private static String readProperty(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // Passing clazz as the receiver works for a static method, because Method.invoke
            // ignores the receiver in that case.
            return (String) get.invoke(clazz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
    
    /**
     * 为Activity应用刘海屏适配
     */
    public static void applyNotchFix(Activity activity) {
        // activity must be non-null; unlike getStatusBarHeight, there is no null check here.
        Window window = activity.getWindow();
        
        // 开启短边模式
        setShortEdgesCutoutMode(window);
        
        // 添加窗口标志
        applyWindowFlags(window);
    }

    /**
     * Alias for applyNotchFix, with the same order of steps.
     */
    public static void adapt(Activity activity) {
        applyNotchFix(activity);
    }
}

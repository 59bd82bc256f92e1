/*
 * Controls how the Android status bar looks and measures its height so that views can be padded
 * below it. Height lookups go through resolveStatusBarHeight, which tries a resource id read by
 * reflection, then a named resource identifier, then a dp-based default. The first positive result
 * goes into a static cache that every caller shares. For icon style and color,
 * setStatusBarLightMode passes its choice to setStatusBarColor, which branches by API level: from
 * 21 it sets a color and adds light-bar icons from 23, while on 19–20 it turns on translucency and
 * tints through StatusBarTintHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils2 {

    /**
     * A value of zero or below means the height is still unresolved. Once it is positive, it is
     * never looked up again, so later calls with different Resources get the same number.
     */
    private static int cachedStatusBarHeight = 0;
    /**
     * The last-resort height, converted by FloatToIntHelper.dpToPx each time the fallback is
     * needed.
     */
    private static final int defaultHeightDp = 36; // 默认状态栏高度(dp)

    /**
     * 设置透明状态栏
     */
    public static void setTranslucentStatus(Window window) {
        // Each method records currentTimeMillis before and after its work and prints the elapsed
        // time with a decoded suffix only when it exceeds a fixed threshold.
        long startTime = System.currentTimeMillis();
        // Below KitKat the raw flag is passed as both value and mask, and the method returns
        // early, so the check that follows is always true when reached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(1024, 1024);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        // Below API 19 this returns 0 rather than the dp fallback. resolveStatusBarHeight by
        // itself never returns a value below 1 for valid input.
        int heightPx = (Build.VERSION.SDK_INT >= 19) ? resolveStatusBarHeight(res) : 0;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return heightPx;
    }

    /**
     * 获取默认高度（dp转px）
     */
    private static int getFallbackStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        // This is computed fresh on every call. Caching only happens when resolveStatusBarHeight
        // stores the result.
        int fallbackHeight = FloatToIntHelper.dpToPx(defaultHeightDp);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return fallbackHeight;
    }

    /**
     * 动态设置视图高度为状态栏高度
     */
    public static void applyStatusBarHeight(Context context, View view) {
        long startTime = System.currentTimeMillis();
        // Below API 19 the view is left untouched.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The height is resolved before the params check, so the shared cache fills even when
            // the view has no layout params.
            int statusBarHeight = resolveStatusBarHeight(context.getResources());
            // A view without layout params, for example one not yet added to a parent, is skipped
            // without error.
            if (params != null) {
                params.height = statusBarHeight;
                // The params are passed back through setLayoutParams after the height changes so
                // the view requests a new layout.
                view.setLayoutParams(params);
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 通过资源标识符获取状态栏高度，找不到时返回 -1
     */
    private static int getSystemStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // Looks up a resource by decoded name, type and package strings. getIdentifier returns 0
        // when nothing matches.
        int identifier = resources.getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // -1 marks "not found". The caller treats any value of zero or below as a failure and
        // moves on to the next source.
        int heightPx = (identifier > 0) ? resources.getDimensionPixelSize(identifier) : -1;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return heightPx;
    }

    /**
     * 设置状态栏图标样式
     * @param activity 目标Activity，为空时不做处理
     * @param lightStatusBar 为 true 时不使用深色图标；为 false 时使用深色图标
     */
    public static void setStatusBarLightMode(Activity activity, boolean lightStatusBar) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        // The flag is inverted: lightStatusBar true means no dark icons, and false requests them.
        boolean useDarkIcons = !lightStatusBar;
        // From API 23 the bar is painted transparent. On 19–22 the dark-icon case gets 0x33000000
        // instead, which is black at alpha 0x33 (51/255, about 20%), and the other case stays
        // transparent.
        setStatusBarColor(activity, useDarkIcons,
                Color.TRANSPARENT,
                useDarkIcons ? 0x33000000 : Color.TRANSPARENT);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    public static int resolveStatusBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        // A null Resources skips the cache entirely and returns the fallback without storing it.
        if (res == null) {
            int fallbackHeight = getFallbackStatusBarHeight();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return fallbackHeight;
        }

        // 尝试通过反射获取
        if (cachedStatusBarHeight <= 0) {
            try {
                // The class is loaded by name and created through its no-arg constructor. A public
                // field is read, and its string form is parsed as a resource id.
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object instance = clazz.newInstance();
                Field field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int resourceId = Integer.parseInt(field.get(instance).toString());
                cachedStatusBarHeight = res.getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                // Any failure here lands in this catch, such as a missing class or field, a
                // non-numeric value or an unknown resource. The stack trace is printed and the
                // cache is left as it was.
                e.printStackTrace();
            }
        }

        // 备用方案：通过资源标识符获取
        if (cachedStatusBarHeight <= 0) {
            // This may store -1 or 0, which the next check catches.
            cachedStatusBarHeight = getSystemStatusBarHeight(res);
        }

        // 终极保底：使用默认值转换
        if (cachedStatusBarHeight <= 0) {
            // The fallback is cached too, so once it is used, later calls never retry the
            // reflective or identifier lookups. Example: reflection throws and the identifier
            // lookup returns 63, so 63 is stored and returned on this and every later call.
            cachedStatusBarHeight = getFallbackStatusBarHeight();
        }

        int result = cachedStatusBarHeight;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }


    public static void makeStatusBarTransparent(Activity activity) {
        long startTime = System.currentTimeMillis();
        // 1. 空值安全检查：避免空指针异常
        if (activity == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        Window window = activity.getWindow();
        // From API 21 the translucent flag is swapped for a fullscreen layout and a transparent
        // bar color. On 19–20 only the translucent flag is added, and older releases are left
        // unchanged.
        if (window == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        // 2. 版本兼容处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Android 5.0+
            // 清除半透明状态栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 3. UI适配：启用全局布局与背景绘制
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );

            // 4. 添加系统栏背景标志
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


            // 5. 设置透明（相当于#00000000）
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // Android 4.4+
            // 保持半透明标志（确保布局适配）
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    // 设置深色状态栏图标（Android 6.0+）
    public static void setLightStatusBarIcons(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Below API 23 nothing changes. The activity is dereferenced directly, so it must not be
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The light flag is ORed onto the current flags so the layout flags set by
            // setStatusBarColor survive. Calling this before setStatusBarColor would lose the
            // light flag, because that method replaces the flags.
            decor.setSystemUiVisibility(
                    decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    /**
     * newCommonT is used only from API 23, and transProgress only on 19–22.
     */
    public static void setStatusBarColor(@NonNull Activity activity,
                                         boolean lightStatusBar,
                                         int newCommonT,
                                         int transProgress) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= 21) {
            // 清除半透明状态栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 设置UI标志（全屏布局）
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );

            // The window needs this flag for setStatusBarColor to paint the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (sdkInt >= 23) { // Android 6.0+支持深色图标
                window.setStatusBarColor(newCommonT);
                // When lightStatusBar is false, no explicit clearing is needed. The
                // setSystemUiVisibility call above replaced all flags, which already dropped any
                // earlier light flag.
                if (lightStatusBar) {
                    setLightStatusBarIcons(activity);
                }
            } else { // Android 5.x 使用备用颜色
                window.setStatusBarColor(transProgress);
            }
        } else if (sdkInt >= 19) { // Android 4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                // If the tint helper throws, the error is swallowed and the bar keeps just the
                // translucent flag with no tint.
                StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                tintHelper.setStatusBarTintEnabled(true); // 启用状态栏着色
                tintHelper.setStatusBarTintColor(transProgress); // 设置着色颜色
            } catch (Exception e) {
                // 忽略异常
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1714467463152L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

}

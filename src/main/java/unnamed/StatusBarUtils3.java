/*
 * Static helpers that make the status bar transparent or coloured, switch its icon tone and shift
 * or resize views so content clears the bar, choosing an API path by SDK level. They share one
 * cached status bar height. getStatusBarHeight fills it on first use through initStatusBarHeight,
 * which reads the top of the window's visible frame and, if that is zero, falls back to a
 * dimension resource. Once the height is positive it is kept for the process and reused for every
 * activity. Below KitKat the colour methods do nothing, and on KitKat they drive StatusBarTint
 * instead of the window.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏工具类
 */
public class StatusBarUtils3 {
    
    // 缓存状态栏高度
    private static int statusBarHeight;
    
    /**
     * 初始化状态栏高度
     */
    public static void initStatusBarHeight(Activity activity) {
        // Skips work once a positive height is cached, so later calls cost nothing; a null
        // activity leaves the cache at zero.
        if (activity == null || statusBarHeight > 0) return;
        
        // 方式1：使用窗口可见区域
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible frame's top can read zero, for example before the window is laid out, and a
        // zero sends control to the resource lookup.
        statusBarHeight = rect.top;
        
        // 方式2：使用资源ID
        if (statusBarHeight <= 0) {
            Resources resources = activity.getResources();
            int resourceId = resources.getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getIdentifier returns 0 when no resource matches, and getDimensionPixelSize then
            // throws Resources.NotFoundException, which is not caught here.
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
    }
    
    /**
     * 设置状态栏透明并顶入布局
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) return;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Android 5.0+ 沉浸式状态栏
                Window window = activity.getWindow();
                // Clearing the translucent flag and adding the bar-background flag are both needed
                // for setStatusBarColor to show; the layout flags let content extend under the
                // bar, so views need the padding or margin helpers below.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // Android 4.4 透明状态栏
                try {
                    StatusBarTint tint = new StatusBarTint(activity);
                    // Switches the tint overlay off, leaving the KitKat bar without a coloured
                    // view behind it.
                    tint.setStatusBarEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null) return;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // Sets only the colour, relying on the window flags already allowing a custom bar
                // colour, as setTransparentStatusBar and setStatusBarStyle arrange.
                window.setStatusBarColor(color);
            } else {
                // Android 4.4 使用 SystemBarTint
                try {
                    StatusBarTint tint = new StatusBarTint(activity);
                    tint.setStatusBarEnabled(true);
                    tint.setStatusBarColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * 将view的顶部内边距设为状态栏高度
     */
    public static void applyStatusBarPadding(Activity activity, View targetView) {
        if (activity == null) return;
        
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // Replaces the top padding with the bar height instead of adding to it, so repeated
            // calls do not accumulate; a null view ends up in the catch block.
            targetView.setPadding(
                targetView.getPaddingLeft(),
                statusBarHeight,
                targetView.getPaddingRight(),
                targetView.getPaddingBottom()
            );
            targetView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T extends ViewGroup.MarginLayoutParams> void applyStatusBarTopMargin(Activity activity, View view) {
        if (activity == null) return;
        
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            
            // 直接设置该view的topMargin为状态栏高度
            T lp = (T) view.getLayoutParams();
            lp.topMargin = statusBarHeight;
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 将view高度设为原高度加状态栏高度
     */
    public static void setViewHeightWithStatusBar(Activity activity, View targetView, int originalHeight) {
        if (activity == null) return;
        
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            // Example: originalHeight 100 with a cached height of 63 gives 163 pixels; if the
            // height is still zero the view keeps just originalHeight.
            layoutParams.height = originalHeight + statusBarHeight;
            targetView.setLayoutParams(layoutParams);
            targetView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addStatusBarHeightToView(Activity activity, View statusBarView) {
        // Passing 0 makes the view exactly as tall as the status bar.
        setViewHeightWithStatusBar(activity, statusBarView, 0);
    }

    /**
     * 状态栏文字设为深色
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) return;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // OR keeps every other visibility flag, such as the layout flags set by the other
            // methods.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 状态栏文字恢复为浅色
     */
    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) return;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // AND with the complement removes only the light-bar bit.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static void setStatusBarStyle(Activity activity, boolean darkTheme, int statusBarColor, int statusBarColorAbove23) {
        if (activity == null) return;
        
        Window window = activity.getWindow();
        int version = Build.VERSION.SDK_INT;
        
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0及以上，采用标准API实现
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This overwrite drops any earlier light-bar flag, so on M and above with darkTheme
            // false the icons end up light without an explicit clear.
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            
            // statusBarColor is used only on M and above, where dark icons are possible; from
            // Lollipop up to M statusBarColorAbove23 is used instead.
            if (version >= Build.VERSION_CODES.M) {
                // 6.0及以上
                window.setStatusBarColor(statusBarColor);
                if (darkTheme) {
                    setLightStatusBar(activity);
                }
            } else {
                // 5.0-6.0 之间
                window.setStatusBarColor(statusBarColorAbove23);
            }
        } else if (version >= Build.VERSION_CODES.KITKAT) {
            // 4.4-5.0之间，采用自定义实现模拟实现
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Tint failures are dropped without logging, unlike the other KitKat paths.
            try {
                StatusBarTint tint = new StatusBarTint(activity);
                tint.setStatusBarEnabled(true);
                tint.setTintColor(statusBarColorAbove23);
            } catch (Exception e) {
                // 实现异常时不处理
            }
        }
    }
    
    /**
     * 恢复内容区域的顶部边距 - 移除之前添加的状态栏边距
     */
    public static void removeContentTopMargin(Activity activity) {
        if (activity == null) return;
        
        int statusBarHeight = getStatusBarHeight(activity);
        
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) contentView;
            View mainContainer = viewGroup.getChildAt(0);
            if (mainContainer != null) {
                FrameLayout.LayoutParams layoutParams = 
                    (FrameLayout.LayoutParams) mainContainer.getLayoutParams();
                // Subtracts only when the margin covers the bar height, so it never goes negative:
                // a margin of 63 with height 63 becomes 0, while a margin of 20 is left alone. The
                // first child must have FrameLayout params, since the cast is unguarded.
                if (layoutParams != null && layoutParams.topMargin >= statusBarHeight) {
                    layoutParams.topMargin -= statusBarHeight;
                    mainContainer.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 设置内容区域顶部边距 - 让content内容从状态栏底部开始显示
     */

    public static void setContentTopMargin(Activity activity) {
        if (activity == null) return;
        
        int statusBarHeight = getStatusBarHeight(activity);
        
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) contentView;
            View mainContainer = viewGroup.getChildAt(0);
            if (mainContainer != null) {
                FrameLayout.LayoutParams layoutParams = 
                    (FrameLayout.LayoutParams) mainContainer.getLayoutParams();
                // Assigns instead of adding, so two calls still leave one bar height of margin;
                // removeContentTopMargin takes it off again.
                layoutParams.topMargin = statusBarHeight;
                mainContainer.setLayoutParams(layoutParams);
            }
        }
    }
    
    /**
     * 获取状态栏高度 - 优先使用缓存
     */
    public static int getStatusBarHeight(Activity activity) {
        // Zero means the height is not measured yet; with a null activity the init returns early
        // and 0 comes back.
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }
    
    /**
     * 检查状态栏文字是否为深色
     */
    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null) return false;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Below M the light flag does not exist, so false is returned.
            return (flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 
                   View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        
        return false;
    }
}

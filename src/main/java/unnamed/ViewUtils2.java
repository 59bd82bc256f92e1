/*
 * Null-tolerant helpers that detach a view from its parent or switch it between visible and gone.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 类ViewUtils的功能描述，视图辅助类
 */
public class ViewUtils2 {

    /**
     * 移除当前视图
     *
     * @param view 待删除视图
     */
    public static void removeFromParent(View view) {
        // The parent is cast to ViewGroup, and a view without a parent is left alone.
        if (view != null && view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
    }


    /**
     * 视图可见
     *
     * @param view 待设置视图
     */
    public static void show(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 视图不可见
     *
     * @param view 待设置视图
     */
    public static void hide(View view) {
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        // Visibility is set only when it differs.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }
}

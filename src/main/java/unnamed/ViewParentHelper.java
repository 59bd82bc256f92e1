/*
 * Detaches a view from its parent. A null view or a parent that is not a ViewGroup is ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewParentHelper {
    public static void removeFromParent(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }
}

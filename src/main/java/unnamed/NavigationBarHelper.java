/*
 * Returns the navigation bar height by handing the context's Resources to StatusBarUtil.
 */
package unnamed;

import android.content.Context;

public class NavigationBarHelper {
    public static int getNavigationBarHeight(Context context) {
        return StatusBarUtil.getNavigationBarHeight(context.getResources());
    }
}

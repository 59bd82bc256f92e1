/*
 * Draws a coloured strip over the status bar area by adding a plain View at the top of the
 * activity's decor view, sized to the status bar height from StatusBarUtils3. The strip starts
 * hidden; setStatusBarEnabled shows or hides it, and setStatusBarColor or setTintColor paints its
 * background.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StatusBarTint {
    private final View tintView;

    public StatusBarTint(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtils3.getStatusBarHeight(activity));
        lp.gravity = Gravity.TOP;
        tintView.setVisibility(View.GONE);
        // FrameLayout params with TOP gravity pin the strip to the decor view's top edge.
        decor.addView(tintView, lp);
    }

    public void setStatusBarEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarColor(int color) {
        tintView.setBackgroundColor(color);
    }

    public void setTintColor(int color) {
        setStatusBarColor(color);
    }
}

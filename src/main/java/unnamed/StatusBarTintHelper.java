/*
 * Adds alias names for StatusBarTint's toggle and colour setters; each one forwards straight to
 * the matching superclass call.
 */
package unnamed;

import android.app.Activity;

public class StatusBarTintHelper extends StatusBarTint {
    public StatusBarTintHelper(Activity activity) {
        super(activity);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        setStatusBarEnabled(enabled);
    }

    public void setStatusBarTintColor(int color) {
        setStatusBarColor(color);
    }
}

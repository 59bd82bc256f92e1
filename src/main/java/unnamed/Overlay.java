/*
 * Asked per activity whether it should show, then shown in that activity.
 */
package unnamed;

import android.app.Activity;

public interface Overlay {
    boolean shouldShow(Activity activity);

    void show(Activity activity);
}

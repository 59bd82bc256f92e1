/*
 * Immutable event carrying a target View and an int radius, both fixed at construction.
 */
package unnamed;

import android.view.View;

public class NewUserGuideEvent {
    public final View targetView;
    public final int radius;

    public NewUserGuideEvent(View targetView, int radius) {
        this.targetView = targetView;
        this.radius = radius;
    }
}

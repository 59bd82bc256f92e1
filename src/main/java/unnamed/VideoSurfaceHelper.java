/*
 * Both methods do the same thing: they remove the view from its parent ViewGroup, if it has one,
 * through ViewParentHelper.
 */
package unnamed;

import android.view.View;

public class VideoSurfaceHelper {
    public static void detach(View v) { ViewParentHelper.removeFromParent(v); }
    public static void pauseVideos(View v) { ViewParentHelper.removeFromParent(v); }
}

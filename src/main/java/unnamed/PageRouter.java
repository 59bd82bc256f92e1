package unnamed;

import android.app.Activity;

// Opens a route url from the given activity; finish closes that activity after the jump.
public class PageRouter {
    public static void openPage(Activity activity, String url, boolean finish) {
        RouteNavigator.navigateUri(url, activity);
        if (finish && activity != null) activity.finish();
    }
}

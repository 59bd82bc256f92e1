package unnamed;

import android.content.Context;
import android.webkit.URLUtil;

/** Head of AdFilterChain: a plain web link goes straight to the router. */
public class WebActivityLauncher extends AbstractChainHandler {
    @Override
    public boolean doLoad(Context context, String link) {
        if (!URLUtil.isNetworkUrl(link)) return false;
        RouteNavigator.navigateUri(link, context);
        return true;
    }
}

package unnamed;

import android.content.Context;

// Hands a pushed JSON command down the handler chain (validate, content route, deep link)
public class IntentRouter {
    public static void dispatchPush(Context context, String data) {
        ChainHandler head = new JsonValidator(), route = new JsonRouteHandler();
        head.setNext(route);
        route.setNext(new DeepLinkHandler());
        head.tryLoad(context, data);
    }
}

/*
 * Login with authorisation, browser opening and order payment, each reporting through the callback
 * it is given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AuthPayApi extends AppInfoProvider2 {
    void checkLoginAndAuth(Activity activity, boolean fullAuth, AuthCallback cb);

    void openUrlInBrowser(Context context, String url);

    void payOrder(Activity activity, String orderInfo, String token, PayCallback2 callback);
}

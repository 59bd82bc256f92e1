/*
 * Turns a successful JSON response into an AuthResponse, reports its status through UserManager2,
 * then requests an ad and finishes in handleConfig. handleConfig gives the config to the
 * configured SDK listener, whose result comes back through ReportCallback. With no listener, it
 * calls processCachedData directly with a null flag.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler implements Callbacks.SuccessListener {


    public final UserManager2 userManager;

    public ResponseHandler(UserManager2 manager) {
        this.userManager = manager;
    }

    private void handleConfig(AuthResponse config, String response) {



        // hasData is only set to true here and never cleared, so an earlier true stays.
        if (!TextUtils.isEmpty(response)) {
            config.hasData = true;
        }

        if (AppBootstrap.getConfig().getSdkListener() != null) {

            AppBootstrap.getConfig().getSdkListener().process(config, new ReportCallback(this, config));

        } else {

            UserManager2.processCachedData(userManager, config, null);

        }


    }

    public void handleResponse(JSONObject response) {


        LogUtils.debug(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}),
                lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}) + response);

        AuthResponse config = ConfigParser.parseDetail(response);

        // The status is fixed at 200 because this path is reached from onSuccess.
        config.statusCode = 200;

        final String token = config.token;

        final boolean cacheStatus = config.hasData;

        UserManager2.reportStatus(userManager,
                lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}), token, cacheStatus, config.count, config.cached);

        // The lambda captures config, which handleConfig completes with the ad response.
        AdRequestManager.getInstance().loadAd(AppBootstrap.getAppContext().getApplicationContext(),
                (String response1) -> handleConfig(config, response1));

    }


    @Override
    public void onSuccess(Object data) {



        handleResponse((JSONObject) data);

    }
}

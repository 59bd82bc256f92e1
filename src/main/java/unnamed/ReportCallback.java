/*
 * Stores the flag in the AuthResponse, then posts a ReportTask so that
 * UserManager2.processCachedData runs on the main thread with the handler's manager.
 */
package unnamed;

public class ReportCallback implements AdNetworkConfig.ResultCallback {
    public final AuthResponse authResponse;
    public final ResponseHandler handler;

    public ReportCallback(ResponseHandler handler, AuthResponse config) {

        this.handler = handler;
        this.authResponse = config;
    }

    @Override
    public void onResult(boolean flag) {

        authResponse.successFlag = flag;
        HandlerUtils.runOnMainThread(new ReportTask(this, flag));
    }
}

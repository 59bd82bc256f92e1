/*
 * Stores the callback's flag in the ApiResult, then posts a ConfigTask so that
 * UserManager2.applyResult runs on the main thread.
 */
package unnamed;

public class ConfigCallback implements AdNetworkConfig.ResultCallback {
    public final ApiResult apiResult;
    public final UserManager2 userManager;

    public ConfigCallback(UserManager2 manager, ApiResult result) {
        this.userManager = manager;
        this.apiResult = result;
    }

    @Override
    public void onResult(boolean flag) {

        apiResult.successFlag = flag;
        HandlerUtils.runOnMainThread(new ConfigTask(this, flag));
    }
}

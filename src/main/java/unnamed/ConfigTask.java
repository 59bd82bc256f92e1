/*
 * Main-thread step posted by ConfigCallback: passes that callback's manager and ApiResult,
 * together with the captured flag, to UserManager2.applyResult.
 */
package unnamed;

public class ConfigTask implements Runnable {
    public final boolean result;
    public final ConfigCallback callback;

    public ConfigTask(ConfigCallback callback, boolean flag) {
        this.callback = callback;
        this.result = flag;
    }


    @Override
    public void run() {

        UserManager2.applyResult(callback.userManager, callback.apiResult, result);

    }
}

/*
 * Main-thread step posted by ReportCallback: passes the handler's UserManager2, the AuthResponse
 * and the captured flag to UserManager2.processCachedData.
 */
package unnamed;

public class ReportTask implements Runnable {


    public final ReportCallback callback;
    public final boolean result;

    public ReportTask(ReportCallback callback, boolean flag) {

        this.callback = callback;
        this.result = flag;
    }

    @Override
    public void run() {

        UserManager2.processCachedData(callback.handler.userManager, callback.authResponse, result);

    }
}

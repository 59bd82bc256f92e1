package unnamed;

import android.app.Activity;

// The same holder as AppBootstrap, under the name part of the ad code uses.
public class AppContext extends AppBootstrap {
    public interface Task {}

    public static Activity getTopActivity() { return ActivityRegistry.getInstance().getTopActivity(); }
    public static boolean isAgreementPending() { return isInitializing(); }
    public static String getId() { return getDeviceId(); }
}

package unnamed;

import org.json.JSONObject;

// Reports the user mode the app runs in.
public class UserModeReporter {
    public static void report(String mode) {
        EventTracker.report(mode, new JSONObject());
    }
}

package unnamed;

import android.app.Activity;

import org.json.JSONObject;

// Reports that a page event happened on the given screen.
public class ActivityReporter {
    public static void report(Activity activity, String event) {
        if (activity != null && !activity.isFinishing()) EventTracker.report(event, new JSONObject());
    }
}

/*
 * Keeps weak references, so the registry does not keep activities alive. All list access is
 * synchronized on the single instance.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

// The app's living activities in start order; the last resumed one is on top.
public class ActivityRegistry {
    private static final ActivityRegistry INSTANCE = new ActivityRegistry();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityRegistry getInstance() { return INSTANCE; }

    public synchronized void register(Activity activity) {
        // Removing first keeps each activity listed once and moves a re-registered one to the end,
        // which makes it the top.
        unregister(activity);
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void unregister(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            // Also drops entries whose activity was garbage collected. Scanning backwards keeps
            // the indices valid while removing.
            if (a == null || a == activity) activities.remove(i);
        }
    }

    public void onResumed(Activity activity) { register(activity); }

    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            // Skips finishing activities without removing them: with [A, B] and B finishing, A is
            // returned. Returns null when none qualifies.
            if (a != null && !a.isFinishing()) return a;
        }
        return null;
    }
}

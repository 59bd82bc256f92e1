/*
 * Binds two observers to one set-up activity through FragmentLifecycleHelper.addObserver2, pauses,
 * removes each through the binder it was given, then stops the activity and expects neither
 * observer to record anything.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A plain activity's observers follow its headless lifecycle fragment until they are removed. */
@RunWith(RobolectricTestRunner.class)
public class FragmentLifecycleHelperTest {

    @Test
    public void bothObserversBoundTogetherAreRemoved() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        List<Lifecycle.Event> events = new ArrayList<>();
        LifecycleEventObserver first = (owner, event) -> events.add(event);
        LifecycleEventObserver second = (owner, event) -> events.add(event);

        FragmentLifecycleHelper.LifecycleBinder firstBinder = FragmentLifecycleHelper.addObserver2(screen.get(), first);
        FragmentLifecycleHelper.LifecycleBinder secondBinder = FragmentLifecycleHelper.addObserver2(screen.get(), second);
        // Pausing before removal leaves the activity part-way through its lifecycle, so the stop
        // below is a real transition that would reach any observer still attached.
        screen.pause();
        FragmentLifecycleHelper.removeObserver2(firstBinder, first);
        FragmentLifecycleHelper.removeObserver2(secondBinder, second);
        // Events from binding and pausing are cleared, so the check below sees only what arrives
        // after both removals.
        events.clear();
        screen.stop();

        // Comparing the list's string form puts any leftover events into the failure message.
        assertEquals("[]", events.toString());
    }
}

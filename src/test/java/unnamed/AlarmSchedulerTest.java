/*
 * Runs AlarmScheduler against Robolectric's shadow AlarmManager. One test forces the SDK level
 * below M and checks that a repeating alarm fires its callback once and is still scheduled
 * afterwards; the other checks that cancelAll clears a one-shot alarm. Both inject the real
 * AlarmManager into the scheduler's alarmManager field before scheduling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Build;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void repeatingAlarmKeepsFiringBelowM() {
        AlarmManager am = app.getSystemService(AlarmManager.class);
        AlarmScheduler scheduler = new AlarmScheduler(app, "alarm");
        ReflectionHelpers.setField(scheduler, "alarmManager", am); // its service name is hidden
        // A one-element array lets the lambda increment a counter it captures.
        int[] fired = {0};
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to LOLLIPOP, and the finally block restores the saved level so later
        // tests see the real one.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        try {
            scheduler.scheduleRepeating(4, 1000, 60000, true, id -> fired[0]++);
            ShadowAlarmManager alarms = shadowOf(am);
            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
            // Runs queued main-looper work, so the callback has run before the count is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, fired[0]);
            assertNotNull(alarms.peekNextScheduledAlarm());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void cancelAllLeavesNothingScheduled() {
        AlarmScheduler scheduler = new AlarmScheduler(app, "alarm");
        ReflectionHelpers.setField(scheduler, "alarmManager", app.getSystemService(AlarmManager.class));
        scheduler.scheduleOnce(1, 1000, true, id -> { });
        scheduler.cancelAll();
        assertFalse(scheduler.isScheduled(1));
    }
}

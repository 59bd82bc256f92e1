/*
 * Drives PermissionTipScheduler on the paused main looper. scheduleTip queues a delayed start of
 * PermissionTipActivity showing the given text, and dismissTip finishes a tip already shown or
 * stops one that has not opened yet. The first test advances the clock past the delay, builds the
 * activity from the recorded intent and checks its text; the second dismisses at once and checks
 * nothing was started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J21: the permission tip opens half a second after it is asked for and closes when dismissed. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTipSchedulerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppBootstrap.init(app, AppBootstrap.getConfig(), true); // the start's singletons keep the first test's Application
    }

    @Test
    public void tipOpensLateAndClosesOnDismiss() {
        PermissionTipScheduler scheduler = new PermissionTipScheduler();
        scheduler.scheduleTip("tip");
        // 600 ms clears the half-second delay with room to spare, so the scheduled start has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Robolectric records started activities instead of launching them, so the intent is taken
        // back here and the activity is built from it by hand.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), next.getComponent().getClassName());
        PermissionTipActivity tip = Robolectric.buildActivity(PermissionTipActivity.class, next).setup().get();
        assertFalse(tip.isFinishing());
        // The tip's text is expected in the first child of the content frame, the root of the
        // activity's own layout.
        assertEquals("tip", ((TextView) ((ViewGroup) tip.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        scheduler.dismissTip();
        // idle runs any main-thread work the dismissal queued before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.isFinishing());
    }

    @Test
    public void dismissBeforeTheDelayCancelsTheTip() {
        PermissionTipScheduler scheduler = new PermissionTipScheduler();
        scheduler.scheduleTip("tip");
        scheduler.dismissTip();
        // A full second covers the delay, so a start would have been recorded had the dismissal
        // not cancelled it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

/*
 * Starts a RepeatingCountdownTimer built with 1000, 100 and 1, runs the main looper for two
 * simulated seconds, and expects the last remaining-seconds report to be 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepeatingCountdownTimerTest {
    /**
     * -1 shows that no report arrived; any reported value overwrites it.
     */
    private int lastRemaining = -1;

    @Test
    public void beginRunsTheCountdownToItsFinish() {
        RepeatingCountdownTimer timer = new RepeatingCountdownTimer(1_000, 100, 1) {
            @Override public void notifyRemaining(int seconds) { lastRemaining = seconds; }
        };
        timer.begin();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, lastRemaining);
    }
}

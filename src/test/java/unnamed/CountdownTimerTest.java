/*
 * Runs a ten-second timer that ticks every second on the paused main looper, suspends it 700 ms
 * in, waits five seconds, resumes it and expects the last tick to report the 700 ms that ran
 * before the suspend, not the suspended time.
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
public class CountdownTimerTest {
    /**
     * -1 marks that no tick has arrived yet.
     */
    private long lastTick = -1;

    @Test
    public void suspendKeepsTheTimeSinceTheLastTick() {
        CountdownTimer timer = new CountdownTimer(10_000, 1_000) {
            @Override public void onTick(long millisElapsed) { lastTick = millisElapsed; }
            @Override public void onFinish(long millisElapse) { }
        };
        timer.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        timer.suspend();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        timer.resume();
        // idle runs only tasks already due and does not move the clock, so only work that resume
        // makes due at once can run here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(700, lastTick);
    }
}

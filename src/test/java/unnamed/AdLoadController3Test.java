package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad load control: a result that arrives while a round runs is kept for one more round. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadController3Test {

    @Test
    public void aResultDuringARoundAsksForAnotherRoundWithLoggingOff() throws Exception {
        AdLoadController3 controller = new AdLoadController3(null);
        Field roundRunning = AdLoadController3.class.getDeclaredField("resultPending");
        roundRunning.setAccessible(true);
        ((AtomicBoolean) roundRunning.get(controller)).set(true);

        controller.onResult("", -1);

        assertTrue(controller.pendingRetry.get());
    }
}

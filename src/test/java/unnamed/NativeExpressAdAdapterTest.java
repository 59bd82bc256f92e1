/*
 * Builds a NativeExpressAdAdapter with the Application as its context and no activity started,
 * calls prepareReport, runs the main looper, and expects the listener's onAdLoaded to have fired.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdAdapterTest {
    /** With no activity open, the ad loads in the application's context. */
    @Test
    public void anAdLoadsWithNoActivityOpen() {
        boolean[] loaded = {false};
        AdListener2 listener = new AdListener2() {
            @Override public void onAdLoaded() { loaded[0] = true; }
        };
        AdSourceConfigManager.init(RuntimeEnvironment.getApplication());
        NativeExpressAdAdapter adapter = new NativeExpressAdAdapter(RuntimeEnvironment.getApplication(), null, null, listener, new AdSlotState(), "");
        adapter.prepareReport();
        // idleMainLooper runs the main-thread work prepareReport queued; the flag is read only
        // after it.
        ShadowLooper.idleMainLooper();
        assertTrue(loaded[0]);
    }
}

/*
 * Checks that, once lifecycle callbacks are registered on the application, the hot-ad module is
 * suppressed while an activity is in the foreground and released once it stops, and that the usage
 * timer grows by the foreground time.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleManagerTest {
    @Test
    public void hotAdFollowsForegroundAndRunTimeIsCounted() {
        // as LaunchManager.onPrivacyAgreed does
        AppLifecycleManager.getInstance().registerLifecycleCallbacks(RuntimeEnvironment.getApplication());
        ComponentManager.HotAd ad = ComponentManager.instance.getProvider().getAdModule();

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ad.isSuppressed());
        long runTime = UsageTimer.getInstance().getTotalTime();
        // Under Robolectric this advances the clock by 5000 ms, so the timer should gain at least
        // that, with up to 500 ms allowed for time counted around the sleep.
        SystemClock.sleep(5000);
        screen.pause().stop();
        assertFalse(ad.isSuppressed());
        long added = UsageTimer.getInstance().getTotalTime() - runTime;
        assertTrue("added " + added, added >= 5000 && added < 5500);
    }
}

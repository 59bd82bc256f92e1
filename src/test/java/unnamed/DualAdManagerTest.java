/*
 * Loads a DualAdManager with two ad ids, reaches its primary and secondary handlers by reflection
 * and fires their listeners directly, primary loaded and then secondary failed, while counting how
 * often the manager's own onAdLoaded runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DualAdManagerTest {
    /**
     * Reads the private AdHandler2 field of that name and returns the listener held in its info,
     * the callback the manager gave that handler; the name must match DualAdManager's declaration
     * or getDeclaredField throws.
     */
    private static AdListener3 listener(DualAdManager manager, String field) throws Exception {
        Field f = DualAdManager.class.getDeclaredField(field);
        f.setAccessible(true);
        return ((AdHandler2) f.get(manager)).getInfo().getListener();
    }

    /** With two ad ids, the primary's load is delivered once; the secondary failing after it delivers nothing more. */
    @Test
    public void theLoadIsDeliveredOnceWhenTheOtherAdFailsLater() throws Exception {
        // A one-element array is a counter the anonymous listener can change.
        int[] loads = {0};
        DualAdManager manager = new DualAdManager();
        manager.setLoadListener(new DualAdManager.AdLoadListener() {
            @Override public void onAdReady() {}
            @Override public void onAdDismissed() {}
            @Override public void onAdVisibilityChanged(boolean visible) {}
            @Override public void onAllAdsFailed() {}
            @Override public void onAdLoaded() { loads[0]++; }
            @Override public void onAdTimeout() {}
        });
        Application app = RuntimeEnvironment.getApplication();
        manager.load(app, "1", "2", new FrameLayout(app));
        listener(manager, "primaryAd").onAdLoaded();
        // The failure arrives after the success has been delivered, and the count must stay at
        // one.
        listener(manager, "secondaryAd").onAdFailed("no fill");
        assertEquals(1, loads[0]);
    }
}

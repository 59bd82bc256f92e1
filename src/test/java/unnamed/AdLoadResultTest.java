/*
 * Checks that onViewsReady with an empty click-view list throws nothing and adds no child to the
 * container, both with a container and with null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Native ad: binding the ad to its views. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadResultTest {

    @Test
    public void noClickViewsBindNothing() {
        AdLoadResult ad = new AdLoadResult(null, "p", "s", "c", null);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

        ad.onViewsReady(container, new ArrayList<>());
        // A null container must not throw.
        ad.onViewsReady(null, new ArrayList<>());

        assertEquals(0, container.getChildCount());
    }
}

/*
 * Checks that load reports failure to its callback when doLoad returns without calling pause, and
 * success when it does.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;

public class BaseAdControllerTest {

    @Test
    public void theCallbackTellsWhetherTheNetworkStarted() {
        StringBuilder results = new StringBuilder();
        // Each pass builds a fresh anonymous controller, so the first run's state cannot carry
        // into the second.
        for (boolean starts : new boolean[]{false, true}) {
            new BaseAdController() {
                @Override
                public String getAdType() { return "network"; }

                @Override
                public void doLoad(Context context, AdConfig5 config) { if (starts) pause(); } // else: no app id
            }.load(null, null, (success, errorMsg) -> results.append(success).append(' '));
        }
        assertEquals("false true ", results.toString());
    }
}

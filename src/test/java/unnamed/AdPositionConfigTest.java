/*
 * Checks that an AdPositionConfig put into a HashSet while the cache switch is on is still found
 * there after the switch is turned off. A Robolectric shadow swaps AdConfigManager.isCacheOn for a
 * static flag the test sets directly.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdPositionConfigTest.CacheSwitch.class, instrumentedPackages = "unnamed.AdConfigManager")
public class AdPositionConfigTest {
    @Implements(AdConfigManager.class)
    public static class CacheSwitch {
        /**
         * Static so the shadow method and the test read one value; nothing here resets it between
         * tests.
         */
        static boolean on;

        @Implementation
        protected static boolean isCacheOn() { return on; }
    }

    @Test
    public void aStoredConfigIsFoundAfterTheCacheSwitchFlips() {
        CacheSwitch.on = true;
        AdPositionConfig config = new AdPositionConfig();
        config.setReady(true);
        Set<AdPositionConfig> set = new HashSet<>();
        set.add(config);
        CacheSwitch.on = false;
        assertTrue(set.contains(config));
    }
}

/*
 * Checks that the repository hands out the cached loader whose ad platform matches the requested
 * tag when another loader in the same slot has no platform. The helper builds an anonymous
 * AdLoader with a 30-minute cache window, and the test puts two such loaders, stamped with the
 * current elapsed time, into a sorted set under slot "p".
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentSkipListSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderRepositoryTest {
    private static AdLoader cached(String sdkName) {
        PositionConfigBean.PositionConfigItem item = null;
        // A null sdkName leaves the config item itself null, not an item with an empty platform.
        if (sdkName != null) {
            item = new PositionConfigBean.PositionConfigItem();
            item.setAdPlatform(sdkName);
        }
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, new AdSlotState(), "") { };
        loader.cacheMinutes = 30;
        return loader;
    }

    /** Two cached loaders of one price, one of them with no SDK name: the one of the asked SDK is handed out. */
    @Test
    public void aLoaderWithNoSdkNameLosesToTheAskedSdkAtTheSamePrice() {
        AdLoaderRepository repository = new AdLoaderRepository() { };
        AdLoader named = cached("sdk");
        // The set orders entries by CachedLoader's own ordering, so adding the nameless loader
        // first does not by itself decide which one is returned.
        ConcurrentSkipListSet<CachedLoader> set = new ConcurrentSkipListSet<>();
        set.add(CachedLoader.create(cached(null), SystemClock.elapsedRealtime()));
        set.add(CachedLoader.create(named, SystemClock.elapsedRealtime()));
        repository.slots.put("p", set);
        // assertSame needs the very instance built as named.
        assertSame(named, repository.obtainLoader(AdLoaderConfig.Builder.create("p").setTag("sdk").build()));
    }
}

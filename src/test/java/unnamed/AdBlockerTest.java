package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdBlockerTest {
    /** A position whose ad comes from the preload pool goes on under the pool's key (its position type, 0 here), not its position id. */
    @Test
    public void aPreloadedAdKeepsThePreloadPoolsKey() {
        AdBlocker position = new AdBlocker(RuntimeEnvironment.getApplication(), new ValueHolder2("p1"));
        AdLoader preloaded = new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, new AdSlotState(), "") { };
        preloaded.loaded = true;
        preloaded.cacheMinutes = 30;
        AdLoaderRepository.getConfigProvider().replaceLoader("0", preloaded); // as the preloader keeps a loaded ad
        assertSame(preloaded, AdBlocker.getAdLoader(position, new PositionConfigBean(), true));
        assertEquals("0", position.sourceName);
    }
}

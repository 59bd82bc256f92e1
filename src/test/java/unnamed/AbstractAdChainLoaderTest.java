/*
 * Builds a waterfall slot from a minimal ItemConfig and feeds it loaders already marked as loaded,
 * each with its own eCPM. It then checks which loader the slot keeps as current.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbstractAdChainLoaderTest {
    /**
     * An anonymous AdLoader with null collaborators, marked both success and loaded, and carrying
     * the given eCPM.
     */
    private static AdLoader loaded(double ecpm) {
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, new AdSlotState(), "") { };
        loader.setEcpm(ecpm);
        loader.success = loader.loaded = true;
        return loader;
    }

    /** On the fallback path a waterfall slot keeps the best-paying ad loaded so far: a cheaper one doesn't replace it, a dearer one does. */
    @Test
    public void theFallbackPathKeepsTheHigherPayingAd() {
        AdBlocker position = new AdBlocker(RuntimeEnvironment.getApplication(), new ValueHolder2("p1"));
        position.sourceName = "p1";
        ItemConfig config = new ItemConfig();
        config.setContext(RuntimeEnvironment.getApplication());
        config.setHandler(position);
        config.setEntry(new ItemConfig.Slot());
        AdWaterfallController slot = new AdWaterfallController(config);
        // The fallback path is switched on by hand.
        slot.usingFallback = true;
        AdLoader best = loaded(200);
        slot.handleLoadedAd(best);
        // Loaders arrive at 200 and then 100, so the cheaper one must leave best in place. A later
        // loader at 300 must then replace it.
        slot.handleLoadedAd(loaded(100));
        assertSame(best, slot.currentLoader);
        AdLoader better = loaded(300);
        slot.handleLoadedAd(better);
        assertSame(better, slot.currentLoader);
    }
}

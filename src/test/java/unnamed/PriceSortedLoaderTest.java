/*
 * Puts two loaders of equal eCPM into a TreeSet of PriceSortedLoader wrappers and checks that the
 * second, added after the first was taken as best, is what higher(best) returns.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.NavigableSet;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PriceSortedLoaderTest {
    private static AdLoader loader(double ecpm) {
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, new AdSlotState(), "") { };
        loader.setEcpm(ecpm);
        return loader;
    }

    /** Two loaders at the same price: the one after the first is found as the second best. */
    @Test
    public void theSecondLoaderAtTheSamePriceIsFound() {
        AdLoader first = loader(5), second = loader(5);
        NavigableSet<PriceSortedLoader> sorted = new TreeSet<>();
        sorted.add(new PriceSortedLoader(first));
        PriceSortedLoader best = sorted.first();
        // A TreeSet drops an element that its ordering ranks equal to one already present, so if
        // equal prices compared as zero the second wrapper would not be stored.
        sorted.add(new PriceSortedLoader(second));
        assertSame(first, best.loader);
        PriceSortedLoader next = sorted.higher(best);
        // The null check turns a missing successor into an assertion failure rather than a
        // NullPointerException.
        assertSame(second, next == null ? null : next.loader);
    }
}

/*
 * Each test builds two loaders that differ only by identity, wraps each at the same price twice,
 * and passes only if the sorted set keeps both apart on insert and finds each again on removal.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentSkipListSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cached loaders of one price, kept in the repository's sorted set: each one put in can be taken out again. */
@RunWith(RobolectricTestRunner.class)
public class CachedLoaderTest {
    /**
     * The empty anonymous subclass lets the test construct AdLoader directly; the shown flag is
     * set afterwards, so the two tests differ only in it.
     */
    private static AdLoader loader(boolean shown) {
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, new AdSlotState(), "") { };
        loader.shown = shown;
        return loader;
    }

    private static boolean putInAndTakeOut(AdLoader a, AdLoader b) {
        ConcurrentSkipListSet<CachedLoader> set = new ConcurrentSkipListSet<>();
        set.add(CachedLoader.create(a, 1));
        set.add(CachedLoader.create(b, 1));
        // A ConcurrentSkipListSet finds elements by compareTo rather than equals, so a fresh
        // wrapper of the same loader must compare as zero against the stored one; the && stops at
        // the first removal that fails.
        return set.remove(CachedLoader.create(a, 1)) && set.remove(CachedLoader.create(b, 1));
    }

    @Test
    public void readyLoadersOfOnePrice() {
        assertTrue(putInAndTakeOut(loader(false), loader(false)));
    }

    @Test
    public void shownLoadersOfOnePriceCachedAtOneTime() {
        assertTrue(putInAndTakeOut(loader(true), loader(true)));
    }
}

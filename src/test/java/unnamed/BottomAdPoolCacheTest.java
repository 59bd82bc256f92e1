package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomAdPoolCacheTest {
    private int loads;

    /** A pool short of its minimum, whose loads fail at once (the ad SDK is not started here): a pass tries it once,
     *  and the delayed retry tries it again. */
    @Test
    public void aPoolShortOfItsMinimumIsLoadedOnceAPassAndAgainAtTheRetry() {
        BottomAdPoolConfig.SuccessPositionConfigItem item = new BottomAdPoolConfig.SuccessPositionConfigItem() {
            @Override public String getAdPoolId() { loads++; return "pool"; }
        };
        item.setAdPositionType(7);
        item.minCacheAdCount = 1;
        BottomAdPoolCache cache = BottomAdPoolCache.getInstance();
        cache.setPoolConfig(new BottomAdPoolConfig(Collections.singletonList(item), null));
        cache.refreshPool();
        assertEquals(1, loads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(2, loads);
    }
}

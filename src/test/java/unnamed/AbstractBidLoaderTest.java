package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbstractBidLoaderTest {
    /** A winner price of 1.55 with the default add-on of 1 gives a second price of 2.55, in cents. */
    @Test
    public void theSecondPriceKeepsTheWinnersCents() {
        AbstractBidLoader loader = new AbstractBidLoader(RuntimeEnvironment.getApplication(), null, null, null, new AdSlotState(), "") {
            @Override public void notifyLowerWin() { }
            @Override public void prepareReport() { }
            @Override public void finishUpper() { }
        };
        assertEquals(255, loader.computeSecondPrice(1.55));
    }
}

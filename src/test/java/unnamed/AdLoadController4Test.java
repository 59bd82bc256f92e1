/*
 * Two checks on AdLoadController4's ad record. A load result with a null loader and a null result
 * still clears the record's enabled flag. A position type copied from a PositionConfigBean into
 * the record's rank survives reset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ad state record: a load result closes the record of the current request. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadController4Test {

    @Test
    public void aMissingResultStillClosesTheRecord() {
        AdBlocker blocker = new AdBlocker(RuntimeEnvironment.getApplication(), new ValueHolder2("1"));
        AdLoadController4 state = new AdLoadController4("1");
        state.getAdRecord().setVersion("1");
        state.getAdRecord().setEnabled(true);
        // Turns on the app-wide exposure flag before the result is handled.
        AppBootstrap.getConfig().setExposureFlag(true);

        state.handleLoadResult(blocker, null, null);

        assertFalse(state.getAdRecord().getEnabled());
    }

    @Test
    public void theRecordKeepsItsPositionTypeAcrossAReset() {
        AdLoadController4 state = new AdLoadController4("1");
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPositionType(3);
        state.fillRecordFromConfig(config, "1");

        state.reset();

        // Position type 3 is read back through getRank.
        assertEquals(3, state.getAdRecord().getRank());
    }
}

/*
 * Checks that serializeConfig returns a non-null result for a new AdAutoStrategyFile with nothing
 * set.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdAutoStrategyParserTest {
    @Test
    public void aFileWithNoLayersAtAllSerializes() {
        assertNotNull(AdAutoStrategyParser.serializeConfig(new AdAutoStrategyFile()));
    }
}

/*
 * Builds ConfigParams from an empty map with the flag true and expects getHost to return null.
 */
package unnamed;

import static org.junit.Assert.assertNull;

import java.util.HashMap;

import org.junit.Test;

public class ConfigParamsTest {
    @Test
    public void resultWithoutQueryLeavesItsPartsEmpty() {
        ConfigParams params = new ConfigParams(new HashMap<>(), true);
        assertNull(params.getHost());
    }
}

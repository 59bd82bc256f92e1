/*
 * Checks that the enabled flag survives a round trip through toBuilder and build.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApiConfig2Test {
    @Test
    public void rebuiltConfigStaysEnabled() {
        ApiConfig2 config = ApiConfig2.newBuilder("key").setEnabled(true).build();
        assertTrue(config.toBuilder().build().isEnabled());
    }
}

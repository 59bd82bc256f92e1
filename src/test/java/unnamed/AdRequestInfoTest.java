/*
 * Checks that AdRequestInfo returns the app key and token it was given, and that two infos
 * differing only in user id are unequal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AdRequestInfoTest {
    /**
     * Key and token are fixed, so only the user id varies.
     */
    private static AdRequestInfo info(String userId) {
        AdRequestInfo info = new AdRequestInfo();
        info.setAppKey("key");
        info.setToken("token");
        info.setUserId(userId);
        return info;
    }

    @Test
    public void eachValueReadsBackAsSet() {
        AdRequestInfo info = info("user");
        assertEquals("key", info.getAppKey());
        assertEquals("token", info.getToken());
        // the user id still tells two requests apart
        assertNotEquals(info, info("other"));
    }
}

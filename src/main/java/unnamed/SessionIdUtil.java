/*
 * Each call returns a new random UUID string.
 */
package unnamed;

import java.util.UUID;

public class SessionIdUtil {
    public static String newSessionId() { return UUID.randomUUID().toString(); }
}

/*
 * Default chain: track calls recordEvent, which calls logEvent, an empty default. An
 * implementation that overrides any link receives calls made through the earlier ones.
 */
package unnamed;

import org.json.JSONObject;

public interface EventLogger {
    void flush();

    default void track(String name, JSONObject event) {
        recordEvent(name, event);
    }

    default void recordEvent(String name, JSONObject event) {
        logEvent(name, event);
    }

    default void logEvent(String name, JSONObject event) {
    }
}

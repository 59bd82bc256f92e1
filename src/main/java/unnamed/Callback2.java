/*
 * Load callback for a content source and its channel list, with optional eCPM hooks that do
 * nothing by default.
 */
package unnamed;

import java.util.List;

public interface Callback2 extends ErrorHandler {
    void onLoaded(ContentSource source, List<String> channels);

    default void onEcpm(String ecpm) {
    }

    default void onDecimal(String ecpm) {
    }
}

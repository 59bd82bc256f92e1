package unnamed;

import org.json.JSONObject;

// Filter of reported events; the implementers name the test check or shouldBlock.
public interface AdProvider {
    default boolean shouldIntercept(String action, JSONObject info) { return check(action, info); }

    default boolean check(String action, JSONObject info) { return shouldBlock(action, info); }

    default boolean shouldBlock(String action, JSONObject info) { return false; }
}

/*
 * Page event hook: the default onEvent forwards to onPayloadReceived, passing the event name as
 * the id, and that method ignores it unless overridden.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface AdPage {
    default void onEvent(Context context, String eventName, JSONObject data) {
        onPayloadReceived(context, eventName, data);
    }

    default void onPayloadReceived(Context context, String id, JSONObject payload) {
    }
}

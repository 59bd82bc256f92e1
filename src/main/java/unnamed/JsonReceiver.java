/*
 * Callback interface with one method that is handed a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonReceiver {
    void requestData(JSONObject json);
}

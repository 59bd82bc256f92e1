/*
 * JSONObject subclass adding two typed put helpers that forward to put and pass on its
 * JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonData extends JSONObject {
    public void putNumber(String key, int value) throws JSONException {
        put(key, value);
    }

    public void putObject(String key, JsonData value) throws JSONException {
        put(key, value);
    }
}

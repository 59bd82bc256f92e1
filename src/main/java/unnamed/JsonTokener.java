/*
 * Parses JSON text with the standard tokener, then copies each object or array it returns into the
 * app's JsonObject or JsonArray. Each copy swaps the library's NULL sentinel for JsonObject.NULL.
 * Any other value, such as a string or number, is returned exactly as parsed.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

// org.json tokener that yields the ordered JsonObject / JsonArray
public class JsonTokener extends JSONTokener {
    public JsonTokener(String in) {
        super(in);
    }

    @Override
    public Object nextValue() throws JSONException {
        Object v = super.nextValue();
        // Keys are copied one by one with opt, so each value is carried over as parsed, with only
        // the NULL marker replaced.
        if (v instanceof JSONObject) {
            JsonObject o = new JsonObject();
            for (Iterator<String> it = ((JSONObject) v).keys(); it.hasNext(); ) {
                String k = it.next();
                o.put(k, nul(((JSONObject) v).opt(k)));
            }
            return o;
        }
        if (v instanceof JSONArray) {
            JsonArray a = new JsonArray();
            for (int i = 0; i < ((JSONArray) v).length(); i++) a.addValue(nul(((JSONArray) v).opt(i)));
            return a;
        }
        return v;
    }

    /**
     * Swaps only JSONObject.NULL for JsonObject.NULL; every other value passes through unchanged.
     */
    private static Object nul(Object v) {
        return v == JSONObject.NULL ? JsonObject.NULL : v;
    }
}

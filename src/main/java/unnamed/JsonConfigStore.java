/*
 * Persists one JSON object as a string in a PrefsStore under a single key, and reads it back.
 * loadJson and saveJson share that store instance and the same key.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigStore {

    private final PrefsStore store = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public JSONObject loadJson() {
        long r = System.currentTimeMillis();
        String jsonStr = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject;
        // A missing or empty stored string yields a fresh empty object rather than null.
        if (TextUtils.isEmpty(jsonStr)) {
            jsonObject = new JSONObject();
        } else {
            // The object starts as null, so stored text that fails to parse returns null after the
            // stack trace is printed. Callers of loadJson must therefore handle a null result.
            jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463036L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public void saveJson(JSONObject jsonObject) {
        long r = System.currentTimeMillis();
        // A null argument throws NullPointerException at toString, before anything is written.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString());
        long k = System.currentTimeMillis() - r;
        if (k > 1714467463036L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

// Posts a JSON request and answers through the given listeners.
public class RequestExecutor {
    public static void execute(String url, JSONObject params, Callbacks.SuccessListener<JSONObject> listener,
                               Callbacks.ErrorListener errorListener) {
        try {
            HttpJsonClient.enqueueRequest(false, url, params, listener::onSuccess, errorListener::onError);
        } catch (IllegalArgumentException badUrl) {
            // a url that can't be parsed (the server's address is a hidden string) fails like any other request
            errorListener.onError(new VolleyError(badUrl));
        }
    }
}

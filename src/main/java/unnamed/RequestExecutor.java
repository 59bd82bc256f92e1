package unnamed;

import org.json.JSONObject;

// Posts a JSON request and answers through the given listeners.
public class RequestExecutor {
    public static void execute(String url, JSONObject params, Callbacks.SuccessListener<JSONObject> listener,
                               Callbacks.ErrorListener errorListener) {
        HttpJsonClient.enqueueRequest(false, url, params, listener::onSuccess, errorListener::onError);
    }
}

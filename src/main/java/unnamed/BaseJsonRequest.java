package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Volley JSON-object request that also keeps the URL it was built with, for callers that need the
 * request's path afterwards.
 */
public class BaseJsonRequest extends JsonObjectRequest {
    private final String apiPath;

    public BaseJsonRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        apiPath = url;
    }

    /**
     * Without an explicit method, JsonObjectRequest picks the HTTP verb itself: POST when body is
     * non-null and GET when it is null.
     */
    public BaseJsonRequest(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
        apiPath = url;
    }

    public String getApiPath() { return apiPath; }

    public String getRequestDescription() { return toString(); }
}

/*
 * Sends JSON requests whose body holds one or two caller strings under keys produced by
 * StringDecoder. The URL comes from getUrl on a decoded path. getFunName and getHost override
 * BaseNetClient hooks, and getHost answers with the device OAID from DeviceInfo3. Each request is
 * built on the application context with the caller's listeners, method 1 (Volley's code for POST)
 * and a RequestRetryPolicy of 15000, 1 and 1.0f, then executed at once. A JSONException while
 * filling the body goes to the error listener rather than being thrown.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiRequest extends BaseNetClient {
    public JsonApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host value is taken from DeviceInfo3.getOaid, not from a fixed address.
        String oaid = DeviceInfo3.getOaid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return oaid;
    }

    public void postDualParamRequest(String str, String str2, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[0], new byte[0]));
        JSONObject jSONObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key instead of storing it, so a null
            // str or str2 leaves that field out of the body.
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), str2);
            ((ApiJsonRequest) ApiJsonRequest.newBuilder(AppBootstrap.getAppContext()).setUrl(url).setParams(jSONObject).setListener(successListener).setErrorListener(errorListener).setMethod(1).setCallback(new RequestRetryPolicy(15000, 1, 1.0f)).build3()).execute();
        } catch (JSONException e) {
            // On this path the request is never built or executed. This listener call is the only
            // report of the failure, and with a null listener the failure is dropped without
            // notice.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Follows the same flow as postDualParamRequest, with a single field in the body.
     */
    public void postSingleParamRequest(String str, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[0], new byte[0]));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            ((ApiJsonRequest) ApiJsonRequest.newBuilder(AppBootstrap.getAppContext()).setUrl(url).setParams(jSONObject).setListener(successListener).setErrorListener(errorListener).setMethod(1).setCallback(new RequestRetryPolicy(15000, 1, 1.0f)).build3()).execute();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}

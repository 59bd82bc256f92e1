/*
 * Sends a JSON API request through Volley and turns the server's reply into a success or an error
 * delivery. Each constructor keeps the path and the body text for logging and sets a 10-second
 * timeout with no retries. parseNetworkResponse reads the body through a compressed-text reader
 * into a JSONObject. deliverResponse then checks the nested result codes and either passes the
 * response on or delivers a CommonServerError built by buildServerError. getUrl builds the address
 * from one of two decoded hosts plus the API path, chosen by the useAltHost flag.
 */
package unnamed;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest2 extends BaseJsonRequest {
    /**
     * The nested code must equal this value, with a zero sub-code, for a response to count as a
     * success.
     */
    public static final int OK_CODE = 1;
    /**
     * Holds the path given to the constructor and is used only in log output and error building;
     * getUrl does not read it.
     */
    private String url;
    private String requestBody;
    private boolean useAltHost = false;

    /**
     * Works like the four-argument constructor but points getUrl at the alternate host.
     */
    public static ApiJsonRequest2 createAlternate(String url, JSONObject requestJson,
                                                 Callbacks.SuccessListener<JSONObject> listener,
                                                 Callbacks.ErrorListener errorListener) {
        ApiJsonRequest2 req = new ApiJsonRequest2(url, requestJson, listener, errorListener);
        req.setUseAltHost(true);
        return req;
    }

    public ApiJsonRequest2(String api, JSONObject requestBody,
                         Callbacks.SuccessListener<JSONObject> listener,
                         Callbacks.ErrorListener errorListener) {
        super(api, requestBody, listener, errorListener);
        url = api;
        // A null body is sent as an empty JSON object, so requestBody is never null.
        JSONObject body = requestBody != null ? requestBody : new JSONObject();
        this.requestBody = body.toString();
        AppLog2.logWarning(this.requestBody);
        applyRetryPolicy();
    }

    public ApiJsonRequest2(int method, String api, JSONObject requestBody,
                         Callbacks.SuccessListener<JSONObject> listener,
                         Callbacks.ErrorListener errorListener) {
        super(method, api, requestBody, listener, errorListener);
        url = api;
        this.requestBody = (requestBody != null ? requestBody : new JSONObject()).toString();
        applyRetryPolicy();
    }

    private void applyRetryPolicy() {
        // Sets a 10,000 ms timeout, zero retries and a 0.0 backoff multiplier, so a request that
        // times out fails at once.
        int times = 10000; // 10s
        int retries = 0;
        setRetryPolicy(new RetryPolicy(times, retries, 0.0F));
    }

    public void setUseAltHost(boolean useAltHost) {
        this.useAltHost = useAltHost;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            AppLog2.logWarning(response.toString());
            if (DebugConfig.isDebug()) {
                String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logLine = "\n" + log;
            }
            // getJSONObject throws when the nested object is missing; the catch below then
            // delivers that as a ParseError.
            JSONObject rsp = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = rsp.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing sub-code counts as 0, but a missing code also reads as 0 and fails the
            // OK_CODE check. For example, code 1 with no sub-code succeeds, while code 1 with
            // sub-code 2 becomes a server error.
            int subCode = rsp.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (code == OK_CODE && subCode == 0) {
                super.deliverResponse(response);
            } else {
                super.deliverError(buildServerError(url, requestBody, response, rsp, code));
            }
            if (DebugConfig.isDebug()) {
                int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (status > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + status + "   " + getRequestDescription());
                }
            }
            // Runs after either delivery path, but is skipped when JSON parsing threw.
            LogWriter.getInstance().logIfLarge(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        if (useAltHost) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getApiPath();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getApiPath();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error reaches the listener before the debug-only log is written.
        super.deliverError(error);
        if (DebugConfig.isDebug()) {
            String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLine = "\n" + log;
            LogWriter.getInstance().logError(url, log);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure here, whether in reading the bytes or in parsing the JSON, is returned
            // as a ParseError response rather than thrown.
            String gzipString = FileUtils3.readCompressedText(response.data);
            return Response.success(new JSONObject(gzipString), HeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * status is whatever the caller passes, and deliverResponse passes the code it compared with
     * OK_CODE. The error code and message are read from rsp again. Code 4 also shows the message
     * as a toast on the application context.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject response, JSONObject rsp, int status) {
        int code = rsp.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String msg = rsp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (code == 4) {
            ToastHelper.show(AppUtils2.getApplication(), msg);
        }
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + rsp.toString());
        error.setStatus(status);
        error.setErrorCode(code);
        error.setMessage(msg);
        if (DebugConfig.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + "   " + msg + "   " + url);
        }
        LogWriter.getInstance().logDebug(url, requestBody, response);
        return error;
    }
}

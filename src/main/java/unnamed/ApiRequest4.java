/*
 * Volley JSON request that turns a response body into a JSONObject through
 * FileUtils4.gunzipToString, then checks an application-level result code before anything reaches
 * the caller. Volley hands the object from parseNetworkResponse to deliverResponse, which passes
 * it to handleResponse. handleResponse either gives a nested object to the base class's
 * deliverResponse or reports a YGServerError or ParseError through deliverError. The requestBody
 * string, minus one key removed in the constructor, is not fed into getBody; getHeaders sends it
 * as the value of a single header.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest4 extends BaseJsonRequest {
    public static final int CODE_OK = 0;
    public static final int CODE_FAIL = -1;
    public static final int CODE_PARSE_ERROR = -2;
    public static final int CODE_AUTH_ERROR = -3;
    public static final int CODE_NET_ERROR = -4;

    private String requestBody;
    /**
     * Result code that handleResponse treats as success; it defaults to CODE_OK, which is 0.
     */
    private int successCode = CODE_OK;

    /**
     * Returns the base class's body unchanged; requestBody plays no part in it.
     */
    @Override
    public byte[] getBody() {
        long jiajiami = System.currentTimeMillis();
        byte[] body = super.getBody();
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    public ApiRequest4(int method, String url, JSONObject jsonRequest, String requestBody, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        this(method, url, jsonRequest, requestBody, listener, errorListener, CODE_OK);
    }

    /**
     * jsonRequest goes to the base class, while requestBody is kept separately for getHeaders;
     * successCode lets a caller accept a code other than 0 as success.
     */
    public ApiRequest4(int method, String url, JSONObject jsonRequest, String requestBody, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.requestBody = requestBody;
        // If requestBody parses as a JSON object containing one particular key, that key is
        // dropped and the field is replaced by the re-serialised object. A body that is not valid
        // JSON leaves the field exactly as given, with only the stack trace printed.
        try {
            JSONObject jsonObject = new JSONObject(requestBody);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.requestBody = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    /**
     * optInt yields 0 when the status field is missing or not numeric, so with the default
     * successCode a bare {} counts as success: its code is 0, its message is "", and the listener
     * gets a new empty JSONObject.
     */
    public void handleResponse(JSONObject response) {
        long jiajiami = System.currentTimeMillis();
        if (LogUtils.isEnabled()) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }
        try {
            int responseCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (responseCode == this.successCode) {
                String msg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A message equal to one fixed string or empty skips the nested field and delivers
                // an empty object. Otherwise optJSONObject supplies the nested field, which is
                // null when that key is missing or does not hold an object.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(msg) || "".equals(msg)) {
                    // This calls super.deliverResponse, not this class's override, because the
                    // override routes back into handleResponse and would recurse without end.
                    super.deliverResponse(new JSONObject());
                } else {
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                // Any code other than successCode becomes a YGServerError carrying that code and
                // the response's message string, passed to deliverError instead of the success
                // path.
                String msg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError error = new YGServerError();
                error.setErrorCode(responseCode);
                error.setMessage(msg);
                deliverError(error);
            }
        } catch (Exception e) {
            if (LogUtils.isEnabled()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns one fixed string as the content type, whatever the request body is.
     */
    @Override
    public String getBodyContentType() {
        long jiajiami = System.currentTimeMillis();
        String strDecoder = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strDecoder;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long jiajiami = System.currentTimeMillis();
        try {
            String json = FileUtils4.gunzipToString(response.data);
            Response<JSONObject> result = Response.success(new JSONObject(json), HeaderParser.parseCacheHeaders(response));
            long elapsed = System.currentTimeMillis() - jiajiami;
            if (elapsed > 1714467463178L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            Response<JSONObject> errorResult = Response.error(new ParseError(e));
            long elapsed = System.currentTimeMillis() - jiajiami;
            if (elapsed > 1714467463178L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorResult;
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long jiajiami = System.currentTimeMillis();
        // A non-empty requestBody replaces the whole header map with a new map holding only that
        // string under a single key, so the base class's headers are not included. A null or empty
        // requestBody falls back to super.getHeaders().
        if (!TextUtils.isEmpty(this.requestBody)) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.requestBody);
            long elapsed = System.currentTimeMillis() - jiajiami;
            if (elapsed > 1714467463178L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
        Map<String, String> headers = super.getHeaders();
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    /**
     * Volley calls this with the result of a successful parse; all result-code checking happens in
     * handleResponse.
     */
    @Override
    public void deliverResponse(JSONObject response) {
        long jiajiami = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long elapsed = System.currentTimeMillis() - jiajiami;
        if (elapsed > 1714467463178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Runs a Volley request whose JSON body is encoded by GZEncodeUtils.aEn3 before sending.
 * parseNetworkResponse reads the compressed bytes through FileUtils3 and decodes them with
 * GZEncodeUtils.aDe3. deliverResponse then parses the text, reads a nested object, and either
 * passes the raw text to a wrapper listener or builds a CommonServerError. The wrapper listener
 * turns the text into a JSONObject for the caller. The overridden deliverError wraps every error
 * into a CommonServerError whose response is a small JSON document.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request whose body is encoded and whose response is decoded with GZEncodeUtils.
 */
public class ServerJsonRequest extends JsonRequest<String> {
    private static final String STATIC_TEXT = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * A response succeeds only when its code equals this value and its error code is 0.
     */
    public static final int SUCCESS_CODE = 1;
    private String url;
    private String requestBody;
    /**
     * Chooses which prefix getUrl puts before the URL; set through setUseSecureUrl.
     */
    private boolean useDefaultPrefix = true;

    public ServerJsonRequest(String url, JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // In Volley, -1 is Method.DEPRECATED_GET_OR_POST, which sends a POST when a body is
        // present.
        this(-1, url, requestBody, listener, errorListener);
    }

    public ServerJsonRequest(int method, String url, JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // requestBody must not be null, because toString is called on it here. If the text passed
        // to the wrapper listener is not valid JSON, the JSONException is sent to errorListener
        // instead.
        super(method, url, GZEncodeUtils.aEn3(requestBody.toString()), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    try {
                        listener.onResponse(new JSONObject(response));
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
            }
        }, errorListener);
        this.url = url;
        // The plain, unencoded body is kept for logs and error reports.
        this.requestBody = requestBody.toString();
        applyRetryPolicy();
    }

    public static CommonServerError buildServerError(String url, String requestBody, JSONObject json, String response, int responseCode) {
        // optInt gives 0 and optString gives an empty string when the key is missing.
        int errCode = json.optInt(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}));
        String errMsg = json.optString(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}));

        CommonServerError commonServerError = new CommonServerError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                + json);
        // The status is the code passed in, which deliverResponse reads from the JSON body rather
        // than the HTTP status.
        commonServerError.setStatus(responseCode);
        commonServerError.setErrorCode(errCode);
        commonServerError.setMessage(errMsg);
        commonServerError.setResponse(response);
        LogWriter.getInstance().logDebug(url, requestBody, json);
        return commonServerError;
    }

    private String buildQueryString() { return url; }

    /***
     * set Retry Policy
     */
    private void applyRetryPolicy() {
        // Called from the constructor, so each instance starts with this policy unless
        // setRetryPolicy is called again.
        setRetryPolicy(new RetryPolicy(10000, 0, 0));
    }

    public void setUseSecureUrl(boolean useDefaultPrefix) {
        this.useDefaultPrefix = useDefaultPrefix;
    }

    @Override
    public void deliverResponse(String response) {
        try {
            // A null response goes through the overridden deliverError, so it too reaches the
            // caller as a CommonServerError.
            if (response == null) {
                deliverError(new VolleyError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject json = new JSONObject(response);
            if (DebugConfig.isDebugEnabled()) {
                String debugInfo = String.format(lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{}), url, requestBody, json.toString());
                debugInfo = "\n" + debugInfo;
            }

            // This throws JSONException when the nested object is missing, which ends in a
            // ParseError. It also replaces json, so the reads and logging that follow use the
            // nested object.
            json = json.getJSONObject(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}));
            int code = json.optInt(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}));
            // The default of 0 means a missing error code counts as no error. For example, code 1
            // with no error code succeeds, while code 1 with error code 5 fails.
            int errorCode = json.optInt(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}), 0);
            if (code == SUCCESS_CODE && errorCode == 0) {
                // The raw text is delivered, so the wrapper listener parses the whole document
                // again, and the caller gets the outer object rather than the nested one.
                super.deliverResponse(response);
            } else {
                CommonServerError commonServerError = buildServerError(url, requestBody, json, response, code);

                // Calling super skips the overridden deliverError, so this CommonServerError
                // reaches the error listener unchanged.
                super.deliverError(commonServerError);
            }
            // Runs after both branches, using the nested object.
            LogWriter.getInstance().logIfLarge(url, requestBody, json);
        } catch (JSONException e) {

            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        String url = "";
        // The prefix depends on useDefaultPrefix; the base URL is returned as it was given.
        if (useDefaultPrefix) {
            url = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + buildQueryString();
        } else {
            url = lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}) + buildQueryString();
        }
        return url;
    }

    @Override
    public void deliverError(VolleyError error) {
        // Every error becomes a JSON payload with a fixed field set to 1, whatever the original
        // error type.
        JSONObject obj = new JSONObject();
        try {
            obj.put(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}), 1);
        } catch (Exception e) {
        }

        // The server body is added only when it exists and parses as JSON; otherwise it is left
        // out without any report.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                obj.put(lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{}),
                        new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {
            }
        }

        CommonServerError commonServerError = new CommonServerError();
        commonServerError.setResponse(obj.toString());

        // The original error object is not passed on; only the JSON built above reaches the error
        // listener.
        super.deliverError(commonServerError);

        // Logging happens after delivery and only when debug mode is on.
        if (DebugConfig.isDebugEnabled()) {
            String debugInfo = String.format(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}), url, requestBody, error.toString());
            String debugLine = "\n" + debugInfo;
            LogWriter.getInstance().logInfo(url, debugInfo);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The decoded text becomes the response, and the parsed headers become its cache
            // entry. Any exception from reading or decoding is returned as a ParseError.
            String responseString = FileUtils3.readCompressedText(response.data);
            return Response.success(GZEncodeUtils.aDe3(responseString), HeaderParser.parseHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}

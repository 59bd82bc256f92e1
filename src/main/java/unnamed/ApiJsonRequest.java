/*
 * Builds JSON API calls on Volley and routes their replies back to the caller's listeners. The
 * builder checks the URL and defaults the parameters. createRequest wraps the request's fields in
 * an ApiStringRequest with a retry policy, and each reply passes through parseNetworkResponse,
 * deliverResponse and handleResponseBody before reaching deliverSuccess or deliverError on the
 * outer object. The inner request encodes its JSON body with Convert, can decode the reply, and
 * compares a result code in the reply with an expected code, so a mismatch becomes a
 * YGServerError. Verbose logging runs only when LogUtils is enabled, and each method other than
 * the constructors times itself and prints the elapsed milliseconds when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Outer request object. It holds the builder's settings, creates the Volley request in
 * createRequest, and hands results to the listener and errorListener it inherits.
 */
public final class ApiJsonRequest extends ApiRequest5<ApiJsonRequest, JSONObject> {

    /**
     * The method is set to GET after super(builder), so whatever method the builder held is
     * overwritten here.
     */
    public ApiJsonRequest(Builder<ApiJsonRequest, JSONObject> builder) {
        super(builder);
        this.method = Request.Method.GET;
    }

    public static Builder<ApiJsonRequest, JSONObject> newBuilder(Context context) {
        // The start time feeds the elapsed-time check below. The same pattern repeats in every
        // timed method: measure, compare with a fixed threshold, and print only when it is
        // exceeded.
        long start = System.currentTimeMillis();
        // The builder is tied to the queue that TaskRunner returns for this context.
        ApiJsonRequestBuilder builder = new ApiJsonRequestBuilder(context, TaskRunner.getLimitedQueue(context));
        // reports calls that took longer than the threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463177L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * The url argument and the outer fields are passed positionally to ApiStringRequest(method,
     * url, params, token, convertBody, ...). So retryCount fills the method slot, this.url fills
     * the url slot, the url argument becomes the token, shouldCache becomes convertBody and
     * this.method becomes the expected code.
     */
    @Override
    public Request<?> createRequest(final String url, final JSONObject response) {
        long start = System.currentTimeMillis();
        // Both listeners close over the url argument, so the outer deliver methods can log it next
        // to this.url.
        Callbacks.SuccessListener<JSONObject> l = response1 -> deliverSuccess(url, response1);
        Callbacks.ErrorListener f = error -> deliverError(url, error);
        ApiStringRequest request = new ApiStringRequest(retryCount, this.url, response, url, shouldCache, l, f, method);
        // A caller-supplied retry policy takes precedence over the default one.
        if (this.callback != null) {
            request.setRetryPolicy(this.callback);
        } else {
            // Volley's DefaultRetryPolicy with a 10000 ms timeout, one retry and multiplier 1.0
            // adds timeout × 1.0 on retry. The first attempt therefore waits 10 s and the single
            // retry waits 20 s.
            request.setRetryPolicy(new DefaultRetryPolicy(10 *
                    1000, 1, 1.0f));
        }

        if (LogUtils.isEnabled()) {
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // When paramArray is set it is logged instead of params. A null params logs as an
            // empty string.
            if (paramArray != null) {
                LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            }
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463177L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Logs the failed call when logging is on, then forwards the error unchanged to errorListener.
     */
    private void deliverError(String url, VolleyError e) {
        long start = System.currentTimeMillis();
        if (LogUtils.isEnabled()) {
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (e != null ? e.getMessage() : ""));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A request built without an error listener drops the error silently.
        if (errorListener != null) {
            errorListener.onError(e);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463177L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success counterpart of deliverError. It logs the parsed JSON reply and forwards it to
     * listener if one is set.
     */
    private void deliverSuccess(String url, JSONObject response) {
        long start = System.currentTimeMillis();

        if (LogUtils.isEnabled()) {
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (listener != null) {
            listener.onSuccess(response);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714467463177L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley request that sends an encoded JSON body and receives a String. The Volley listener
     * set in the constructor only sees the data part of the reply, after handleResponseBody has
     * filtered it.
     */
    public static class ApiStringRequest extends JsonRequest<String> {
        public static final int DEFAULT_ID = 0;

        /**
         * When true, parseNetworkResponse runs the raw reply through Convert.decode before it is
         * used.
         */
        private boolean convertBody;
        private String token;


        /**
         * params is dereferenced at once, so it must be non-null. buildJsonRequest guarantees this
         * for the outer params field.
         */
        public ApiStringRequest(int method, String url, final JSONObject params, final String token, boolean convertBody,
                                final Callbacks.SuccessListener<JSONObject> listener,
                                final Callbacks.ErrorListener errorListener, int expectedCode) {

            // The body is Convert.encode of the JSON text. The Volley listener parses the
            // delivered String back into a JSONObject for the caller's listener.
            super(method, url, Convert.encode(params.toString()), response -> {
                long start = System.currentTimeMillis();
                if (listener != null) {
                    try {
                        // If the delivered string is not valid JSON, the JSONException is wrapped
                        // in a VolleyError and sent to the error listener instead.
                        listener.onSuccess(new JSONObject(response));
                    } catch (JSONException e) {
                        errorListener.onError(new VolleyError(e));
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467463177L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, errorListener);


            this.convertBody = convertBody;
            if (LogUtils.isEnabled()) {
                LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(params.toString()));
            }

            // The initializer on expectedCode runs before this constructor body, so this
            // assignment wins over DEFAULT_ID.
            this.expectedCode = expectedCode;
            this.token = token;

            // If the token parses as a JSON object containing one fixed key, that key is removed
            // and the token is re-serialized. A token that is not JSON is kept as given.
            try {
                JSONObject tokenJo = new JSONObject(token);
                if (tokenJo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    tokenJo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.token = tokenJo.toString();
                }
            } catch (JSONException e) {
                // the token is not JSON, keep it unchanged
            }

        }

        /**
         * The code a reply must carry to count as success. The default of 0 also matches replies
         * whose code field is missing, because optInt returns 0.
         */
        private int expectedCode = DEFAULT_ID;

        /**
         * Splits a raw reply into success data or an error. It calls super.deliverResponse
         * directly so that it does not re-enter the overridden deliverResponse.
         */
        public void handleResponseBody(String response) {
            long start = System.currentTimeMillis();
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

            // A null reply, for example from an empty body under convertBody, is replaced by a
            // fixed string and delivered as success.
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467463177L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                JSONObject result = new JSONObject(response);
                // optInt yields 0 when the field is absent or not numeric. With expectedCode 0, a
                // reply such as {} therefore takes the success path.
                int errorCode = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (errorCode == expectedCode) {//成功后,解析data
                    String data = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // An empty data value, or one equal to a fixed marker string, is replaced by a
                    // fixed default before it is delivered.
                    if (data == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) data = StringDecoder.decode(new byte[]{}, new byte[]{});
                    super.deliverResponse(data);
                } else {
                    // optString yields an empty message when the field is absent.
                    String msg = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //失败,抛出服务器异常给前台处理

                    YGServerError error = new YGServerError();
                    error.setErrorCode(errorCode);
                    error.setMessage(msg);
                    // Volley's deliverError hands the YGServerError, with the server's code and
                    // message, to the error listener.
                    deliverError(error);
                }

            } catch (Exception e) {
                // Any failure while reading the reply, including a failing listener, is reported
                // as a ParseError that keeps the original stack trace.
                if (LogUtils.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467463177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * Each successful parse funnels through handleResponseBody, which decides between success
         * and error delivery.
         */
        @Override
        public void deliverResponse(String response) {
            long start = System.currentTimeMillis();
            handleResponseBody((String) response);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467463177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The content type is a fixed string and does not depend on convertBody.
         */
        @Override
        public String getBodyContentType() {
            long start = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467463177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * Raw bytes are read with the platform default charset.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long start = System.currentTimeMillis();
            Response<String> result;
            try {
                String parsed;
                // If decoding fails on a non-empty body, the raw text is used instead. An empty
                // body that decodes to null stays null and later takes the null branch of
                // handleResponseBody.
                if (convertBody) {
                    parsed = Convert.decode(new String(response.data));
                    if (response.data.length > 0 && parsed == null) {
                        parsed = new String(response.data);
                    }
                } else {
                    parsed = new String(response.data);
                }
                // Cache metadata for the response comes from HeaderParser.
                result = Response.success(parsed,
                        HeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any exception while building the string becomes a ParseError response, which
                // Volley routes to the error listener.
                Response<String> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467463177L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467463177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * A non-empty token replaces all default headers with a single-entry map. Otherwise the
         * Volley defaults are returned.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long start = System.currentTimeMillis();
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> result = new HashMap<>();
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467463177L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467463177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
    }

    /**
     * Builder for ApiJsonRequest. build3 and buildJsonRequest both end in the same validation.
     */
    public static class ApiJsonRequestBuilder extends Builder {

        public ApiJsonRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Fills in an empty parameter object when none was set, so ApiStringRequest never receives
         * null params. A missing url fails fast with IllegalArgumentException before any request
         * object exists.
         */
        public ApiJsonRequest buildJsonRequest() {
            long start = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }

            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714467463177L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }

            ApiJsonRequest request = new ApiJsonRequest(this);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467463177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * The generic entry point simply delegates to buildJsonRequest, so both paths share its
         * checks and defaults.
         */
        @Override
        public ApiRequest5 build3() {
            long start = System.currentTimeMillis();
            ApiJsonRequest request = buildJsonRequest();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714467463177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

    }
}

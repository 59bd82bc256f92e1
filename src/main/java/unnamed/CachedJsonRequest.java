/*
 * Builds a Volley JSON request whose success path first hands the most recently built parameter
 * object to an optional cached listener, then hands the server response to an optional response
 * listener. The nested Builder passes url, method, body, retries, retry policy and error listener
 * on to an ApiRequest.Builder, and keeps the two success listeners itself. The constructor gives
 * that config to the base class and wires the combined listener. createRequest wraps everything in
 * a SignedJsonRequest whose callbacks go through onSuccess and onError, which log the call details
 * before notifying listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CachedJsonRequest extends ApiRequest {

    private final Callbacks.SuccessListener<JSONObject> cachedListener;
    private final Callbacks.SuccessListener<JSONObject> responseListener;
    /**
     * Holds the JSONObject last returned by buildParams and is null until buildParams has run, so
     * the cached listener receives null if a success arrives before any params are built.
     */
    private JSONObject lastResponse;

    public CachedJsonRequest(Builder builder) {
        super(Builder.getRequestConfig(builder));
        this.responseListener = Builder.getResponseListener(builder);
        this.cachedListener = Builder.getCachedListener(builder);

        // Hands the last built params to the cached listener, then the response to the response listener
        this.listener = response -> {
            if (cachedListener != null) {
                cachedListener.onResponse(lastResponse);
            }
            if (responseListener != null) {
                responseListener.onResponse(response);
            }
        };
    }

    @Override
    public Request<?> createRequest(String tag, JSONObject body) {
        // Success and error from the signed request go through onSuccess and onError with the same
        // tag, so the logs and listeners see the tag this request was created with. The retries
        // count goes to SignedJsonRequest separately from the retry policy set below.
        Request<JSONObject> request = new SignedJsonRequest(method, url, body, tag,
                response -> onSuccess(tag, response),
                error -> onError(tag, error),
                retries
        );

        // A policy set on the builder takes precedence; otherwise a fallback policy is created
        // fresh for each request built here.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Default: 30 second timeout, no retries
            request.setRetryPolicy(new RequestRetryPolicy(30000, 0, 1.0f));
        }
        // Verbose log block describing the outgoing request: method, url, body and tag, each
        // written as its own chunked line between two framing lines.
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Logs the JSON array body when one is set, otherwise the params object, writing nothing
        // after the label when params is null.
        if (jsonArray != null) {
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        } else {
            LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        }
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        return request;
    }

    @Override
    public JSONObject buildParams() {
        // Every call overwrites the stored object, so the cached listener later sees whichever
        // params were built last.
        lastResponse = super.buildParams();
        return lastResponse;
    }

    /**
     * Logs the request details and the response body (empty when the response is null), then calls
     * the combined listener set up in the constructor, which runs the cached listener before the
     * response listener.
     */
    private void onSuccess(String tag, JSONObject response) {
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (listener != null) listener.onResponse(response);
    }

    /**
     * Logs the request details and the error message (empty when error is null), then passes the
     * error unchanged to the error listener inherited from ApiRequest, if one was set.
     */
    private void onError(String tag, VolleyError error) {
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogUtils.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorListener != null) errorListener.onError(error);
    }

    public static class Builder {
        /**
         * Receives every setting except the two success listeners; the outer constructor reads it
         * through getRequestConfig and passes it to the base class.
         */
        private final ApiRequest.Builder requestConfig;
        private Callbacks.SuccessListener<JSONObject> responseListener;
        private Callbacks.SuccessListener<JSONObject> cachedListener;

        public Builder(Context context) {
            this.requestConfig = ApiRequest.newBuilder(context);
        }

        public Builder setUrl(String url) {
            requestConfig.setUrl(url);
            return this;
        }

        public Builder setErrorListener(Callbacks.ErrorListener listener) {
            requestConfig.setErrorListener(listener);
            return this;
        }

        /**
         * Stored here rather than in requestConfig because the outer constructor wraps it together
         * with the cached listener into a single listener.
         */
        public Builder setResponseListener(Callbacks.SuccessListener<JSONObject> listener) {
            responseListener = listener;
            return this;
        }

        public Builder setJsonArrayBody(JSONArray body) {
            requestConfig.setJsonArray(body);
            return this;
        }

        public Builder setBody(JSONObject body) {
            requestConfig.setParams(body);
            return this;
        }

        public Builder setRetries(int retries) {
            requestConfig.setRetries(retries);
            return this;
        }

        /**
         * Called before the response listener on each success, with the params from the latest
         * buildParams call rather than with the response.
         */
        public Builder setCachedListener(Callbacks.SuccessListener<JSONObject> listener) {
            cachedListener = listener;
            return this;
        }

        public Builder setMethod(int method) {
            requestConfig.setMethod(method);
            return this;
        }

        public Builder setRetryPolicy(RequestRetryPolicy policy) {
            requestConfig.setRetryPolicy(policy);
            return this;
        }

        /**
         * Each call constructs a new request from the builder's current settings and listeners.
         */
        public CachedJsonRequest build() {
            return new CachedJsonRequest(this);
        }

        /**
         * These static accessors let the outer constructor read the builder's private fields.
         */
        public static Callbacks.SuccessListener<JSONObject> getResponseListener(Builder builder) {
            return builder.responseListener;
        }

        public static Callbacks.SuccessListener<JSONObject> getCachedListener(Builder builder) {
            return builder.cachedListener;
        }

        public static ApiRequest.Builder getRequestConfig(Builder builder) {
            return builder.requestConfig;
        }
    }

    /**
     * These static accessors expose a request's listeners and its last built params;
     * getLastResponse returns null until buildParams has run on that request.
     */
    public static Callbacks.SuccessListener<JSONObject> getResponseListener(CachedJsonRequest request) {
        return request.responseListener;
    }

    public static Callbacks.SuccessListener<JSONObject> getCachedListener(CachedJsonRequest request) {
        return request.cachedListener;
    }

    public static JSONObject getLastResponse(CachedJsonRequest request) {
        return request.lastResponse;
    }
}

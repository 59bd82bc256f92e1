/*
 * Builds a JSON HTTP request and hands it to a Volley RequestQueue, using a chained builder that
 * collects the URL, method, payload, callbacks and retry settings. newBuilder ties the builder to
 * a context and to the queue from TaskRunner.getLimitedQueue; build() validates it and the
 * constructor copies every builder field through the builder's static getters. Either enqueue
 * method makes a body string from device information, a timestamp and an encoded value, wraps the
 * params or array, creates an ApiRequest4 and adds it to the queue. The success and error
 * callbacks log the exchange through LogUtils and then pass the result on to the optional
 * listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {

    /**
     * Tag passed to every LogUtils call in this class, so all request, response and error logs
     * share one tag.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Non-null for instances made through Builder.build(), because build() throws before
     * constructing when the builder's url is null.
     */
    @NonNull public String url;
    /**
     * Never null for instances from build(), which replaces a missing params object with an empty
     * JSONObject; the callbacks still guard against null because the constructor can be reached
     * without build().
     */
    public JSONObject params;
    /**
     * When non-null and non-empty, this array is sent in place of params (see buildParams).
     */
    public JSONArray jsonArray;
    public RequestQueue requestQueue;
    public ResponseListeners.SuccessCallback<JSONObject> listener;
    public ResponseListeners.ErrorCallback errorListener;
    /**
     * A Volley Request.Method constant; the builder's default is POST.
     */
    public int method;
    /**
     * Passed unchanged into the ApiRequest4 constructor in createRequest.
     */
    public int retries;
    /**
     * When null, createRequest installs a RequestRetryPolicy built from 10 * 1000 = 10000, 1 and
     * 1.0f instead.
     */
    public RetryPolicy retryPolicy;
    public Context context;

    /**
     * Copies each builder field as a plain reference, so the JSONObject and JSONArray are shared
     * with the builder, not copied. The constructor does not validate anything itself; calling it
     * directly skips the url check and params defaulting in build().
     */
    public ApiRequest(Builder builder) {
        params = Builder.getParams(builder);
        jsonArray = Builder.getJsonArray(builder);
        url = Builder.getUrl(builder);
        listener = Builder.getListener(builder);
        errorListener = Builder.getErrorListener(builder);
        context = Builder.getContext(builder);
        retryPolicy = Builder.getRetryPolicy(builder);
        requestQueue = Builder.getRequestQueue(builder);
        method = Builder.getMethod(builder);
        retries = Builder.getRetries(builder);
    }

    /**
     * Creates a builder whose queue comes from TaskRunner.getLimitedQueue(context), so requests
     * built this way are added to that queue. Use Builder.create to supply a different queue.
     */
    public static Builder newBuilder(Context context) {
        long start = System.currentTimeMillis();

        Builder result = Builder.create(context, TaskRunner.getLimitedQueue(context));

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463173L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unset fields stay null, except method (POST) and retries (0). Each setter stores its
     * argument and returns this so calls can be chained; build() must come last.
     */
    public static class Builder {
        private JSONObject params;
        private JSONArray jsonArray;

        private ResponseListeners.SuccessCallback<JSONObject> listener;
        private ResponseListeners.ErrorCallback errorListener;

        private String url;
        private int method = Request.Method.POST;
        private RetryPolicy retryPolicy;
        /**
         * Fixed at creation and later handed to DeviceInfo3.buildDeviceInfo when the body is
         * built.
         */
        private final Context context;
        private RequestQueue requestQueue;
        private int retries = 0;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Lets a caller choose the RequestQueue directly instead of the one newBuilder obtains.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            long start = System.currentTimeMillis();
            Builder result = new Builder(context);
            result.requestQueue = requestQueue;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * No check happens here; a null url is only rejected when build() runs.
         */
        public Builder setUrl(String url) {
            long start = System.currentTimeMillis();

            this.url = url;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the POST default; the value goes straight into ApiRequest4 and the logs.
         */
        public Builder setMethod(int method) {
            long start = System.currentTimeMillis();

            this.method = method;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; no range check is made, so a negative value is passed through
         * unchanged.
         */
        public Builder setRetries(int retries) {
            long start = System.currentTimeMillis();

            this.retries = retries;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Passing null restores the default policy that createRequest applies.
         */
        public Builder setRetryPolicy(RetryPolicy policy) {
            long start = System.currentTimeMillis();

            this.retryPolicy = policy;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setListener(ResponseListeners.SuccessCallback<JSONObject> listener) {
            long start = System.currentTimeMillis();

            this.listener = listener;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setErrorListener(ResponseListeners.ErrorCallback listener) {
            long start = System.currentTimeMillis();

            this.errorListener = listener;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Null is accepted here; build() replaces it with an empty JSONObject.
         */
        public Builder setParams(JSONObject params) {
            long start = System.currentTimeMillis();

            this.params = params;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A non-empty array overrides params in the request body wrapping, although the callbacks
         * still log params.
         */
        public Builder setJsonArray(JSONArray jsonArray) {
            long start = System.currentTimeMillis();

            this.jsonArray = jsonArray;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Checks run in order: params defaulting first, then the url check. A build() that throws
         * for a missing url has already replaced a null params with an empty object on this
         * builder.
         */
        public ApiRequest build() {
            long start = System.currentTimeMillis();

            if (params == null) params = new JSONObject();
            if (url == null) {
                IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - start;
                if (duration > 1714467463173L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw ex;
            }

            // The builder stays usable after this, and later setter calls do not affect this
            // request. Changes to the shared params object or array itself would still be seen.
            ApiRequest request = new ApiRequest(this);

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        // ================== getters ==================
        public static JSONObject getParams(Builder builder) {
            // The ApiRequest constructor reads the builder's private fields through these static
            // getters, one per field.
            long start = System.currentTimeMillis();

            JSONObject result = builder.params;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static JSONArray getJsonArray(Builder builder) {
            long start = System.currentTimeMillis();

            JSONArray result = builder.jsonArray;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getMethod(Builder builder) {
            long start = System.currentTimeMillis();

            int result = builder.method;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static ResponseListeners.ErrorCallback getErrorListener(Builder builder) {
            long start = System.currentTimeMillis();

            ResponseListeners.ErrorCallback result = builder.errorListener;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Context getContext(Builder builder) {
            long start = System.currentTimeMillis();

            Context result = builder.context;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long start = System.currentTimeMillis();

            RequestQueue result = builder.requestQueue;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            long start = System.currentTimeMillis();

            RetryPolicy result = builder.retryPolicy;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getRetries(Builder builder) {
            long start = System.currentTimeMillis();

            int result = builder.retries;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the raw SuccessCallback type; the constructor assigns it to the typed listener
         * field without a check.
         */
        public static ResponseListeners.SuccessCallback getListener(Builder builder) {
            long start = System.currentTimeMillis();

            ResponseListeners.SuccessCallback<JSONObject> result = builder.listener;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static String getUrl(Builder builder) {
            long start = System.currentTimeMillis();

            String result = builder.url;

            long duration = System.currentTimeMillis() - start;
            if (duration > 1714467463173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    // ================== main logic ==================
    public final void enqueueSigned() {
        long start = System.currentTimeMillis();

        // Builds the body with the signed encoding, wraps the payload, creates the request and
        // queues it. A JSONException from buildBody is caught and printed, so nothing is queued
        // and neither listener is called.
        try {
            String body = buildBody(true);
            JSONObject jsonParams = buildParams();
            Request<?> request = createRequest(body, jsonParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463173L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void enqueueUnsigned() {
        long start = System.currentTimeMillis();

        // Same sequence as enqueueSigned except that buildBody gets false, which selects
        // Convert.encodeUnsigned. A JSONException also ends without queuing or any callback.
        try {
            String body = buildBody(false);
            JSONObject jsonParams = buildParams();
            Request<?> request = createRequest(body, jsonParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463173L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ================== helpers ==================
    public String buildBody(boolean includeTimestampSign) throws JSONException {
        long start = System.currentTimeMillis();

        // The body starts as the device-information object from DeviceInfo3 for the stored
        // context, and the steps below add entries to it.
        JSONObject root = DeviceInfo3.buildDeviceInfo(context);
        // The current time is added before encoding, so the encoded value computed next covers the
        // timestamp.
        root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // The flag picks between Convert.encodeSigned and Convert.encodeUnsigned. Both receive
        // root with the timestamp but not the entry about to hold their own result.
        String signature = includeTimestampSign ? Convert.encodeSigned(root) : Convert.encodeUnsigned(root);
        root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);

        // RequestSigner.sign gets root with both added entries. The body is serialized only after
        // it returns, so anything it changes in root ends up in the string.
        RequestSigner.sign(root);

        String body = root.toString();

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463173L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    public JSONObject buildParams() {
        long start = System.currentTimeMillis();

        JSONObject jsonParams;
        // Only a non-null array with at least one element is wrapped. For example, jsonArray = []
        // has length 0, so params goes through wrapJson instead.
        if (jsonArray != null && jsonArray.length() > 0) {
            jsonParams = DeviceInfo3.wrapJsonArray(jsonArray);
        } else {
            jsonParams = DeviceInfo3.wrapJson(params);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463173L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonParams;
    }

    public Request<?> createRequest(String body, JSONObject jsonParams) {
        long start = System.currentTimeMillis();

        // The request gets both the wrapped params and the body string, plus the retries count.
        // The lambdas capture this exact body, so the callbacks log what was actually built.
        Request<JSONObject> request = new ApiRequest4(method, url, jsonParams,
                body,
                response -> onSuccess(body, response),
                error -> onError(body, error),
                retries);

        // An explicitly set policy always wins over the 10000, 1, 1.0f default.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(10 * 1000, 1, 1.0f));
        }

       // Logs a block with the method, url, payload and body. The payload line shows the array
       // whenever it is non-null, even an empty one. buildParams falls back to params in that
       // case, so the log can differ from what was wrapped.
       LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
       LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        if (jsonArray != null) {
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        } else {
           LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        }
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463173L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    // ================== callbacks ==================
    private void onSuccess(String body, JSONObject response) {
        long start = System.currentTimeMillis();

        // Logs the request details and the response, writing an empty string for a null params or
        // response, before notifying the caller.
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
       LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With no listener set, the response is only logged.
        if (listener != null) {
            listener.onResponse(response);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463174L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors onSuccess for failures: logs the same request details plus error.getMessage(), using
     * an empty string when error is null, then forwards the error.
     */
    private void onError(String body, VolleyError error) {
        long start = System.currentTimeMillis();

        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no error listener set, the failure is only logged and the caller gets no signal.
        if (errorListener != null) {
            errorListener.onError(error);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714467463173L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

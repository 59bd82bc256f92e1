/*
 * Builds a JSON payload from device data and request parameters and queues a Volley request that a
 * subclass creates. A subclass supplies a Builder whose build3 returns the concrete type, and the
 * constructor copies each builder field into the request once. execute first builds the device
 * JSON, which adds the server time and a converted copy and then passes through
 * RequestSigner.sign. It then builds the body from paramArray or params and hands both to
 * createRequest before adding the result to requestQueue.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete subclass, so Builder.build3 can return it without a cast; U is the response
 * type handed to the success listener.
 */
public abstract class ApiRequest5<T extends ApiRequest5<T, U>, U> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public Context context;
    public RequestQueue requestQueue;
    public JSONObject params;
    public JSONArray paramArray;
    @NonNull
    public String url;
    public RetryPolicy callback;
    public int retryCount;

    public Callbacks.SuccessListener<U> listener;
    public Callbacks.ErrorListener errorListener;
    public int method;
    public boolean shouldCache;

    /**
     * Nothing reaches the queue unless both JSON steps and createRequest finish; execute calls
     * buildSignedJson(false), so the converter used from here is Convert.i1l111II.
     */
    public final void execute() {
        long startTime = System.currentTimeMillis();
        try {
            String jsonRequest = buildSignedJson(false);
            JSONObject requestParams = buildParams();
            Request<?> request = createRequest(jsonRequest, requestParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463171L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A non-empty paramArray wins over params: an array of length 2 goes to
     * DeviceInfo3.wrapJsonArray, while a null or empty array falls back to DeviceInfo3.wrapJson
     * with params passed as is, even if null.
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject result = (paramArray != null && paramArray.length() > 0)
                ? DeviceInfo3.wrapJsonArray(paramArray)
                : DeviceInfo3.wrapJson(params);long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463171L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return result;
    }

    /**
     * The argument, not the shouldCache field, picks the converter: true uses Convert.l1I1 and
     * false uses Convert.i1l111II.
     */
    public String buildSignedJson(boolean shouldCache) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfo3.buildDeviceInfo(context);
        // The server time goes in before conversion, so the converted value is computed from an
        // object that already holds it.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerClock2.getServerTime());

        String converted = shouldCache ? Convert.l1I1(deviceInfo) : Convert.i1l111II(deviceInfo);
        // The converted string is stored back into the same object under a second key, so it also
        // becomes part of what gets signed.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);
        // Signing runs after both added entries and before serialization, so the returned string
        // carries whatever sign changed in the object.
        RequestSigner.sign(deviceInfo);

        String json = deviceInfo.toString();long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463171L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return json;
    }

    /**
     * execute adds the returned request to requestQueue without further setup, so any listener or
     * retry handling has to be attached inside this method.
     */
    public abstract Request<?> createRequest(String jsonData, JSONObject params);

    public ApiRequest5(Builder<T, U> builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.url = builder.url;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.callback = builder.callback;
        this.requestQueue = builder.requestQueue;
        this.retryCount = builder.retryCount;
        this.method = builder.method;
        this.shouldCache = builder.shouldCache;
    }

    public static abstract class Builder<T extends ApiRequest5<T, U>, U> {
        public Context context;
        public RequestQueue requestQueue;
        public JSONObject params;
        public JSONArray paramArray;
        public String url;
        public RetryPolicy callback;
        public int retryCount;

        public Callbacks.SuccessListener<U> listener;
        public Callbacks.ErrorListener errorListener;
        public int method;
        public boolean shouldCache;

        /**
         * context and requestQueue have no setters and come only from here; retryCount starts at
         * 1, shouldCache at true, and method at 0, which is Volley's Request.Method.GET, until a
         * setter changes them.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.retryCount = 1;
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        public Builder<T, U> setCallback(RetryPolicy callback) {
            long startTime = System.currentTimeMillis();
            this.callback = callback;long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463171L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long startTime = System.currentTimeMillis();
            this.shouldCache = shouldCache;long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463171L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463171L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return this;
        }

        public Builder<T, U> setListener(Callbacks.SuccessListener<U> listener) {
            long startTime = System.currentTimeMillis();
            this.listener = listener;long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463171L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return this;
        }

        /**
         * No range check: a zero or negative count is stored as given.
         */
        public Builder<T, U> setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            this.retryCount = retryCount;long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463171L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return this;
        }

        public Builder<T, U> setParamArray(JSONArray paramArray) {
            long startTime = System.currentTimeMillis();
            this.paramArray = paramArray;long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463171L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return this;
        }

        public Builder<T, U> setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463171L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return this;
        }

        public Builder<T, U> setErrorListener(Callbacks.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463171L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return this;
        }

        public Builder<T, U> setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463171L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return this;
        }

        /**
         * The setters return Builder<T, U>, so build3 is the call that ends a chain with the
         * subclass type T.
         */
        public abstract T build3();

    }

}

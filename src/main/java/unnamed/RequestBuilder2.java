/*
 * Fluent builder that collects settings for an ApiRequest.Builder created from a Context and then
 * wraps itself in an ApiRequest7. Each setter forwards one value to the wrapped builder and
 * returns this, so calls chain in any order. An example chain is
 * create(ctx).withUrl(u).withRetryCount(2).addParam("k", "v").build(). addParam is the exception:
 * it keeps its pairs in this class's own headers map instead of forwarding them. build passes the
 * whole builder, requestParams and headers included, to the ApiRequest7 constructor.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestBuilder2 {
    /**
     * Created once in the private constructor and exposed as a public final field, so the instance
     * passed to ApiRequest7 carries it.
     */
    public final ApiRequest.Builder requestParams;
    /**
     * Stays null until the first addParam call, so any reader must handle a null map when no pairs
     * were added.
     */
    public Map<String, String> headers;
    /**
     * Private, so instances from outside the class come only through create.
     */
    private RequestBuilder2(Context context) {
        requestParams = ApiRequest.newBuilder(context);
    }

    public static RequestBuilder2 create(Context context) {
        long catching =System.currentTimeMillis();
        RequestBuilder2 requestBuilder2=new RequestBuilder2(context);
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468087L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return requestBuilder2;
    }

    /**
     * Stores the RetryPolicy on the wrapped builder. The plain retry count is set separately
     * through withRetryCount.
     */
    public RequestBuilder2 withHandler(RetryPolicy handler) {
        long catching =System.currentTimeMillis();
        requestParams.setRetryPolicy(handler);
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468087L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return this;
    }

    /**
     * Passes the int to setMethod, so this call selects the request method on the wrapped builder.
     */
    public RequestBuilder2 withTimeout(int method) {
        long catching =System.currentTimeMillis();
        requestParams.setMethod(method);
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468087L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return this;
    }

    public RequestBuilder2 addParam(String key, String value) {
        long catching =System.currentTimeMillis();
        // The map is created on first use. A repeated key replaces the earlier value:
        // addParam("a","1") followed by addParam("a","2") leaves one entry, a=2.
        if (headers == null) headers = new HashMap<>();
        headers.put(key, value);
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468087L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return this;
    }

    /**
     * Sets the success listener for JSON responses. The error side is set through withListener.
     */
    public RequestBuilder2 setJsonCallback(ResponseListeners.SuccessCallback<JSONObject> listener) {
        long catching =System.currentTimeMillis();
        requestParams.setListener(listener);
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468087L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return this;
    }

    /**
     * Forwards a JSON array body. withJsonObject forwards an object through setParams, and which
     * of the two is sent is decided by ApiRequest.Builder.
     */
    public RequestBuilder2 withJsonArray(JSONArray jsonArray) {
        long catching =System.currentTimeMillis();
        requestParams.setJsonArray(jsonArray);
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468087L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return this;
    }

    /**
     * T is fixed by the caller's target type, for example ApiRequest7<JSONObject> r =
     * builder.build(). This method does not check that the type matches the registered listener.
     */
    public <T> ApiRequest7<T> build() {
        long catching =System.currentTimeMillis();
        ApiRequest7<T> apiRequest7=new ApiRequest7<>(this);
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468087L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return apiRequest7;
    }

    public RequestBuilder2 withJsonObject(JSONObject params) {
        long catching =System.currentTimeMillis();
        requestParams.setParams(params);
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468087L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return this;
    }

    public RequestBuilder2 withUrl(String url) {
        long catching =System.currentTimeMillis();
        requestParams.setUrl(url);
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468087L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return this;
    }

    public RequestBuilder2 withListener(ResponseListeners.ErrorCallback listener) {
        long catching =System.currentTimeMillis();
        requestParams.setErrorListener(listener);
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468087L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return this;
    }

    public RequestBuilder2 withRetryCount(int retryCount) {
        long catching =System.currentTimeMillis();
        requestParams.setRetries(retryCount);
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467468087L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return this;
    }
}

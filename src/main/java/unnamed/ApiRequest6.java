/*
 * Sends one JSON POST over OkHttp and turns the reply into a success or error callback. send
 * builds the Request from the inherited url, a body from buildParams and a single header holding
 * buildBody(false), which merges in the builder's header map. It then enqueues the request on the
 * shared client. The OkHttp callback routes transport failures to deliverError and responses to
 * parseResponse, which gunzips and parses the body and then calls either the success listener or
 * the error listener. cancelRequest cancels the in-flight call and drops both listeners, so any
 * later delivery finds no listener.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiRequest6 extends ApiRequest {

    /**
     * Kept after construction because buildBody reads its headers map on every call.
     */
    private RequestBuilder2 requestSpec;
    /**
     * Set by send and cleared by cancelRequest; a second send overwrites it, so cancelRequest can
     * cancel only the latest call.
     */
    private Call call;

    public ApiRequest6(RequestBuilder2 requestSpecBuilder) {
        super(requestSpecBuilder.requestParams);
        requestSpec = requestSpecBuilder;
    }

    /**
     * Static entry point used by send and the OkHttp callback; it forwards to the private
     * deliverError.
     */
    public static void deliverFailure(ApiRequest6 request, Exception exception) {
        long methodStart = System.currentTimeMillis();
        request.deliverError(exception);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Failures are delivered to the error listener rather than thrown, except IOException from
     * reading or gunzipping the body, which propagates to the OkHttp callback.
     */
    private void parseResponse(Response response) throws IOException {
        long methodStart = System.currentTimeMillis();
        ResponseBody body = response.body();
        if (body == null) {
            // A missing body is reported as an error instead of being dereferenced.
            deliverError(new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{})));
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1714467468085L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // Reads the whole body into memory and treats it as gzip-compressed text.
        String rawResult = FileUtils4.gunzipToString(body.bytes());
        try {
            JSONObject resultJson = new JSONObject(rawResult);
            int code = resultJson.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
            // Success is decided by comparing the code with the inherited retries field; optInt
            // yields 0 when the key is absent or not numeric, so such a reply counts as success
            // only if retries is 0.
            if (code == retries) {
                // 业务成功
                JSONObject data = resultJson.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
                // A local copy is used so that cancelRequest clearing the field between the null
                // check and the call cannot cause a NullPointerException.
                ResponseListeners.SuccessCallback<JSONObject> listener = this.listener;
                if (listener != null) {
                    listener.onResponse(data);
                }
            } else {
                // 业务失败
                String msg = resultJson.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                // The server's code and message travel to the error listener inside this error
                // object.
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(msg);
                deliverError(error);
            }
        } catch (JSONException e) {
            // 解析失败
            deliverError(e);
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private RequestBody buildRequestBody() {
        long methodStart = System.currentTimeMillis();
        // The body is the text of buildParams; the header added later comes from buildBody, which
        // is computed separately.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{},new byte[]{})), buildParams().toString());
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestBody;
    }

    public static void handleResponse(ApiRequest6 request, Response response) throws IOException {
        long methodStart = System.currentTimeMillis();
        request.parseResponse(response);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Does nothing when no error listener is set, for example after cancelRequest.
     */
    private void deliverError(Exception exception) {
        long methodStart = System.currentTimeMillis();
        if (errorListener == null) {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1714467468085L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        VolleyError volleyError = NetworkErrors.convertToVolleyError(exception);
        // If NetworkErrors produces no VolleyError, the failure is dropped without any callback.
        if (volleyError != null) {
            errorListener.onErrorResponse(volleyError);
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Any exception from buildBody is logged, and the request then goes out with no headers
     * instead of failing.
     */
    private Headers buildHeaders() {
        long methodStart = System.currentTimeMillis();
        String params = null;
        try {
            params = buildBody(false);
        } catch (Exception e) {
            LogUtils2.logErrorWithThrowable(StringDecoder.decode(new byte[]{},new byte[]{}), e);
        }

        if (params != null && !params.isEmpty()) {
            // addUnsafeNonAscii lets the value contain non-ASCII characters, which the ordinary
            // add would reject.
            Headers headers = (new okhttp3.Headers.Builder()).addUnsafeNonAscii(StringDecoder.decode(new byte[]{},new byte[]{}), params).build();
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1714467468085L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return headers;
        } else {
            Headers headers = Headers.of();
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1714467468085L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return headers;
        }
    }

    private Request buildRequest() {
        long methodStart = System.currentTimeMillis();
        // url() throws IllegalArgumentException for an unparsable address, which is what send
        // catches; the body is built before the headers.
        Request request = (new okhttp3.Request.Builder()).url(url).post(buildRequestBody()).headers(buildHeaders()).build();
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return request;
    }

    /**
     * The field is read when a reply arrives, not when send runs, so setting it after send still
     * takes effect if the reply is not yet delivered.
     */
    public void setSuccessListener(ResponseListeners.SuccessCallback<JSONObject> listener) {
        long methodStart = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Read only on delivery; cancelRequest resets it to null.
     */
    public void setErrorListener(ResponseListeners.ErrorCallback errorListener) {
        long methodStart = System.currentTimeMillis();
        this.errorListener = errorListener;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Only delegates to the superclass; it is the body source used by buildRequestBody.
     */
    @Override
    public JSONObject buildParams() {
        long methodStart = System.currentTimeMillis();
        JSONObject jSONObject = super.buildParams();
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return jSONObject;
    }

    public final void send() {
        long methodStart = System.currentTimeMillis();
        Request request;
        try {
            request = buildRequest();
        } catch (IllegalArgumentException badUrl) {
            // a url that can't be parsed (the server's address is a hidden string) fails like any other request
            deliverFailure(this, badUrl);
            return;
        }
        (call = HttpClientProvider.getClient().newCall(request)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long callbackStart = System.currentTimeMillis();
                // Network or transport failures reach the error listener by the same route as
                // parse errors.
                deliverFailure(ApiRequest6.this, e);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1714467468085L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long callbackStart = System.currentTimeMillis();
                // A reply for a cancelled call is ignored without being parsed, so neither
                // listener is called.
                if (call.isCanceled()) {
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1714467468085L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                } else {
                    // An IOException thrown while reading the body leaves this method to OkHttp.
                    ApiRequest6.handleResponse(ApiRequest6.this, response);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1714467468085L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            }
        });
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Header entries are copied into the JSON body only for keys it lacks, so body values win on
     * conflict: with body {"a":1} and headers {a:"x", b:"y"}, the result is {"a":1,"b":"y"}.
     */
    @Override
    public String buildBody(boolean includeParams) throws JSONException {
        long methodStart = System.currentTimeMillis();
        String body = super.buildBody(includeParams);
        Map<String, String> headerMap = requestSpec.headers;
        // An empty body or a missing header map returns the superclass result unchanged.
        if (!TextUtils.isEmpty(body) && headerMap != null) {
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject(body);

                for (String key : headerMap.keySet()) {
                    if (!jsonObject.has(key)) {
                        jsonObject.put(key, headerMap.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            body = jsonObject.toString();
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1714467468085L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return body;
        } else {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1714467468085L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return body;
        }
    }

    /**
     * Cancels only a live, uncancelled call, but the listeners are always cleared, so even a reply
     * already in flight delivers nothing afterwards.
     */
    public final void cancelRequest() {
        long methodStart = System.currentTimeMillis();
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }

        errorListener = null;
        listener = null;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1714467468085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}

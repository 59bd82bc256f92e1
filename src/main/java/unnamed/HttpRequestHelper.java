/*
 * Sends JSON requests through one shared OkHttp client and reports each outcome through
 * Volley-style listener callbacks. postJson builds a header from device information plus a
 * timestamp and a signature, wraps and encodes the body, and enqueues the call. The response is
 * decoded, checked for an error code and handed to the success or error listener on the main
 * thread. Both outcomes pass through the logging wrappers, which print details only while LogUtils
 * is enabled. Most methods also time themselves and print the elapsed time only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestHelper {
    /**
     * Tag shared by every log line this helper writes.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Built on the first call to getHttpClient and returned by every later call.
     */
    private static OkHttpClient httpClient;
    /**
     * Writes the request method, URL, body, the passed text and the extra JSON as separate chunked
     * verbose lines. Inside postJson, requestText receives the signed header string and
     * requestInfo receives the decoded response JSON. When logging is disabled nothing is read
     * from the call.
     */
    private static void logRequestDetails(@NonNull Call call, String requestText, JSONObject requestBody, JSONObject requestInfo) {
        long startTime = System.currentTimeMillis();

        if (LogUtils.isEnabled()) {
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));

            // 记录请求信息
            Request request = call.request();
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + request.method());
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + request.url());
            // A null body is logged as an empty string rather than "null".
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + (requestBody == null ? "" : requestBody.toString()));
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + requestText);
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + requestInfo);
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The elapsed time is printed only above the fixed threshold, so normal runs produce no
        // output.
        long l1 = System.currentTimeMillis()-startTime;
        if(l1>1714467463181L){
            System.out.println(l1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Public entry used by postJson on the main thread after a response has been parsed. It
     * delegates to logRequestDetails and times that call.
     */
    public static void logRequest(Call call, String requestText, JSONObject requestBody, JSONObject requestInfo) {
        long startTime = System.currentTimeMillis();

        logRequestDetails(call, requestText, requestBody, requestInfo);
        long l2 = System.currentTimeMillis()-startTime;
        if(l2>1714467463181L){
            System.out.println(l2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Builds and enqueues the call, then returns at once; the outcome arrives later through one of
     * the listeners. A null requestBody skips the post() call, so the request goes out with the
     * builder's default GET method.
     */
    public static void postJson(Context context, String requestText, JSONObject requestBody,
                                ResponseListeners.SuccessListener<JSONObject> responseListener, ResponseListeners.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        JSONObject verifyUserParam = DeviceInfo3.buildDeviceInfo(context);
        try {
            // The timestamp is added before signing, so the signature covers it together with the
            // device fields.
            verifyUserParam.put(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
            String signParam = Convert.sign(verifyUserParam);
            // The signature is stored in the same object it was computed over. If a put throws,
            // the exception is swallowed and the header is sent with whatever fields were already
            // added.
            verifyUserParam.put(StringDecoder.decode(new byte[]{},new byte[]{}), signParam);
        } catch (JSONException e) {
        }
        // Kept final so the callbacks can pass this same header text to the logging helpers.
        final String requestInfo = verifyUserParam.toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii accepts characters outside ASCII in the value, which OkHttp's plain
        // add would reject with an exception.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{},new byte[]{}), requestInfo);
        Request.Builder builder = new Request.Builder()
                .url(requestText)
                .headers(headerBuilder.build());

        // Build request body
        if (requestBody != null) {
            JSONObject wrappedBody = new JSONObject();
            try {
                // The caller's object is nested as one field of a wrapper. If the put fails, the
                // empty wrapper is still encoded and sent.
                wrappedBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), requestBody);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String bodyText = wrappedBody.toString();
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{},new byte[]{}));
            // The serialized wrapper is passed through Convert.encode, and onResponse runs the
            // reply through Convert.decode before parsing it.
            RequestBody okHttpBody = RequestBody.create(mediaType, Convert.encode(bodyText));
            builder.post(okHttpBody);
        }

        Request request = builder.build();

        // Execute the request using OkHttp
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                long callbackStartTime = System.currentTimeMillis();

                // With no error listener, the failure is dropped and not logged, because logging
                // happens inside the posted runnable.
                if (errorListener != null) {
                    HandlerUtils.runOnMainThread(() -> {
                        long mainStartTime = System.currentTimeMillis();

                        logFailure(call, requestInfo, requestBody, e);
                        // Only the IOException message is carried over, so listeners see one
                        // Volley error type for both transport and server failures.
                        errorListener.onError(new VolleyError(e.getMessage()));
                        long l3 = System.currentTimeMillis()-mainStartTime;
                        if(l3>1714467463181L){
                            System.out.println(l3+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    });
                }
                long l4 = System.currentTimeMillis()-callbackStartTime;
                if(l4>1714467463181L){
                    System.out.println(l4+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long callbackStartTime = System.currentTimeMillis();

                try {
                    // The HTTP status code is not checked. Routing depends only on the decoded
                    // body, which string() reads fully and consumes.
                    ResponseBody responseBody = response.body();
                    if (null != responseBody) {
                        JSONObject jsonResult = new JSONObject(Convert.decode(responseBody.string()));
                        // optInt yields 0 when the field is missing or not numeric. A body such as
                        // {"a":1} therefore counts as success.
                        int errorCode = jsonResult.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (0 == errorCode) {
                            if (responseListener != null) {
                                HandlerUtils.runOnMainThread(() -> {
                                    long mainStartTime = System.currentTimeMillis();

                                    logRequest(call, requestInfo, requestBody, jsonResult);
                                    // optJSONObject returns null when that field is absent or not
                                    // an object, so onSuccess can receive null.
                                    responseListener.onSuccess(jsonResult.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{})));
                                    long l5 = System.currentTimeMillis()-mainStartTime;
                                    if(l5>1714467463181L){
                                        System.out.println(l5+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // A non-zero code becomes a YGServerError carrying the code and the
                            // server's message. For example, code 5 reaches errorListener with
                            // getErrorCode 5.
                            String errorMsg = jsonResult.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(errorCode);
                            serverError.setMessage(errorMsg);
                            if (errorListener != null) {
                                HandlerUtils.runOnMainThread(() -> {
                                    long mainStartTime = System.currentTimeMillis();

                                    logRequest(call, requestInfo, requestBody, jsonResult);
                                    errorListener.onError(serverError);
                                    long l6 = System.currentTimeMillis()-mainStartTime;
                                    if(l6>1714467463181L){
                                        System.out.println(l6+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError wrapping a
                        // NullPointerException. The stack trace is copied so the error points to
                        // this spot.
                        NullPointerException exception = new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}));
                        VolleyError volleyError = new ParseError(exception);
                        volleyError.setStackTrace(exception.getStackTrace());
                        if (errorListener != null) {
                            HandlerUtils.runOnMainThread(() -> {
                                long mainStartTime = System.currentTimeMillis();

                                logFailure(call, requestInfo, requestBody, exception);
                                errorListener.onError(volleyError);
                                long l7 = System.currentTimeMillis()-mainStartTime;
                                if(l7>1714467463181L){
                                    System.out.println(l7+StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    if (LogUtils.isEnabled()) {
                        e.printStackTrace();
                    }

                    VolleyError volleyError = new ParseError(e);
                    volleyError.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        HandlerUtils.runOnMainThread(() -> {
                            long mainStartTime = System.currentTimeMillis();

                            logFailure(call, requestInfo, requestBody, e);
                            errorListener.onError(volleyError);
                            long l8 = System.currentTimeMillis()-mainStartTime;
                            if(l8>1714467463181L){
                                System.out.println(l8+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        });
                    }
                }
                long l9 = System.currentTimeMillis()-callbackStartTime;
                if(l9>1714467463181L){
                    System.out.println(l9+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long l10 = System.currentTimeMillis()-startTime;
        if(l10>1714467463181L){
            System.out.println(l10+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Follows the same layout as logRequestDetails, except that the last detail line is the
     * exception message instead of the response JSON.
     */
    private static void logFailureDetails(@NonNull Call call, String requestText, JSONObject requestBody, Exception e) {
        long startTime = System.currentTimeMillis();

        if (LogUtils.isEnabled()) {
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));

            // 记录请求信息
            Request request = call.request();
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + request.method());
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + request.url());
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + (requestBody == null ? "" : requestBody.toString()));
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + requestText);
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + e.getMessage());
            LogUtils.verboseChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long l11 = System.currentTimeMillis()-startTime;
        if(l11>1714467463181L){
            System.out.println(l11+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Creates the client on first use with a 30-second connect timeout, the CallTimingListener
     * event factory and retry on connection failure. The same instance is returned to every later
     * caller.
     */
    public static OkHttpClient getHttpClient() {
        long startTime = System.currentTimeMillis();

        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(CallTimingListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient result =  httpClient;
        long l12 = System.currentTimeMillis()-startTime;
        if(l12>1714467463181L){
            System.out.println(l12+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
    /**
     * Public entry used by postJson's failure paths. It delegates to logFailureDetails and times
     * that call.
     */
    public static void logFailure(Call call, String requestText, JSONObject requestBody, Exception e) {
        long startTime = System.currentTimeMillis();

        logFailureDetails(call, requestText, requestBody, e);
        long l13 = System.currentTimeMillis()-startTime;
        if(l13>1714467463181L){
            System.out.println(l13+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}

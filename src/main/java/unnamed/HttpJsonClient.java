/*
 * Sends a JSON object asynchronously with OkHttp and turns the reply into success or error
 * callbacks. When the zip flag is set, the request body is encoded with GZEncodeUtils and the
 * reply may be decoded. The reply is parsed as a JSONObject, and two integer fields of a nested
 * object decide which listener fires. Every request shares one lazily built static OkHttpClient.
 * The logging helpers do their work only while DebugConfig.isDebug() returns true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpJsonClient {

    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int SUCCESS_CODE = 1;
    /**
     * Shared by every request; it stays null until the first getClient call builds it.
     */
    private static OkHttpClient client;

    /**
     * Builds the client on first use with a 10-second connect timeout and retry on connection
     * failure; each later call returns that same instance.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * Public entry that delegates to logResponse; onResponse calls it for every reply that parsed,
     * including server errors.
     */
    public static void logSuccess(final Call call, final JSONObject jsonObject, JSONObject response) {
        logResponse(call, jsonObject, response);
    }

    /**
     * Debug-only; it builds strings from the request method, URL, request JSON (a null body gives
     * an empty string) and the exception message.
     */
    private static void logFailure(@NonNull final Call call, final JSONObject requestJson, final Exception e) {
        if (DebugConfig.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String Tag40 = StringDecoder.decode(new byte[]{}, new byte[]{});
            final Request req = call.request();
            String Tag42 = StringDecoder.decode(new byte[]{}, new byte[]{}) + req.method();
            String Tag43 = StringDecoder.decode(new byte[]{}, new byte[]{}) + req.url();
            String Tag44 = StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestJson == null ? "" : requestJson.toString());
            String Tag45 = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            String Tag46 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Uses optInt and optString, so a missing field yields 0 or an empty string instead of
     * throwing; code becomes the status and json the raw reply text.
     */
    private static CommonServerError parseServerError(final JSONObject jsonObject, final String json, final int code) {
        int errno = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errmsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        error.setStatus(code);
        error.setErrorCode(errno);
        error.setMessage(errmsg);
        error.setResponse(json);
        return error;
    }

    /**
     * Returns the Call at once so the caller can cancel it; the listeners run later on OkHttp's
     * callback thread. With null requestJson the builder keeps OkHttp's default GET, otherwise the
     * request is a POST.
     */
    public static Call enqueueRequest(final boolean zip, String url, final JSONObject requestJson, final ResponseListeners.SuccessListener<JSONObject> successListener, final ResponseListeners.ErrorListener errorListener) {
        Request.Builder builder = new Request.Builder().url(url);

        if (requestJson != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));

            String bodyJson = requestJson.toString();

            // With zip true the body is the output of GZEncodeUtils.aEn3 on the JSON text,
            // otherwise the plain JSON text; both use the same media type.
            RequestBody body = zip ? RequestBody.create(GZEncodeUtils.aEn3(bodyJson), mediaType) : RequestBody.create(bodyJson, mediaType);

            builder.post(body);
        }

        Request request = builder.build();

        Call call = getClient().newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                // Transport failure: the error object carries only the exception's toString in its
                // response field.
                logError(call, requestJson, e);
                if (errorListener != null) {
                    CommonServerError commonServerError = new CommonServerError();
                    commonServerError.setResponse(e.toString());
                    errorListener.onError(commonServerError);
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                // A null body skips parsing and reports a fixed message in the final else branch.
                final ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    int errno = 0, error = 0;
                    JSONObject json = null;

                    CommonServerError mdr = null;
                    JSONObject wholeinfo = null;
                    try {
                        String bodyJson = responseBody.string();
                        // In zip mode a body that starts and ends with the given markers is parsed
                        // directly; any other body goes through aDe3 first and falls back to a
                        // plain parse when the decoded text is not valid JSON.
                        if (zip) {
                            if (bodyJson.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && bodyJson.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                json = new JSONObject(bodyJson);
                            } else {
                                try {
                                    json = new JSONObject(GZEncodeUtils.aDe3(bodyJson));
                                } catch (JSONException e) {
                                    json = new JSONObject(bodyJson);
                                }
                            }
                        } else {
                            json = new JSONObject(bodyJson);
                        }
                        // getJSONObject throws when the key is missing or is not an object, which
                        // sends control to the catch below with json already set.
                        wholeinfo = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        errno = wholeinfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A missing field defaults to 0, so only an explicit nonzero value fails
                        // the success test.
                        error = wholeinfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        mdr = new CommonServerError();
                        if (json != null) {
                            mdr.setMessage(json.toString());
                        } else {
                            mdr.setMessage(e.getMessage());
                        }
                    }

                    if (mdr != null) {
                        logError(call, requestJson, mdr);
                        if (errorListener != null) {
                            errorListener.onError(mdr);
                        }
                    } else {
                        // Success needs both checks: errno 1 with error 0 reaches onSuccess, while
                        // errno 1 with error 5 goes to the error listener with status 1.
                        if (errno == SUCCESS_CODE && error == 0) {
                            logSuccess(call, requestJson, json);
                            if (successListener != null) {
                                successListener.onSuccess(json);
                            }
                        } else {
                            // The reply parsed, so it is logged like a success even though the
                            // error listener is notified.
                            logSuccess(call, requestJson, json);
                            if (errorListener != null) {
                                // wholeinfo is non-null here, because mdr stays null only when
                                // getJSONObject succeeded; errno becomes the error's status.
                                CommonServerError error1 = newServerError(wholeinfo, json.toString(), errno);
                                errorListener.onError(error1);
                            }
                        }
                    }
                } else {
                    final CommonServerError commonServerError = new CommonServerError();
                    commonServerError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logError(call, requestJson, commonServerError);
                    if (errorListener != null) {
                        errorListener.onError(commonServerError);
                    }
                }
            }
        });
        return call;
    }

    /**
     * Same as enqueueRequest with zip always true.
     */
    public static Call postCompressed(final String url, final JSONObject jsonObject, final ResponseListeners.SuccessListener<JSONObject> successListener, final ResponseListeners.ErrorListener errorListener) {
        return enqueueRequest(true, url, jsonObject, successListener, errorListener);
    }

    /**
     * Public entry that delegates to logFailure.
     */
    public static void logError(final Call call, final JSONObject jsonObject, final Exception e) {
        logFailure(call, jsonObject, e);
    }

    /**
     * Public entry that delegates to parseServerError.
     */
    public static CommonServerError newServerError(final JSONObject jsonObject, final String json, final int code) {
        return parseServerError(jsonObject, json, code);
    }

    /**
     * Debug-only; it builds strings from the method, the URL, the request JSON (empty when null)
     * and the response JSON, which concatenates as "null" when absent.
     */
    private static void logResponse(@NonNull final Call call, final JSONObject requestJson, final JSONObject responseJson) {
        if (DebugConfig.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String Tag28 = StringDecoder.decode(new byte[]{}, new byte[]{});
            final Request req = call.request();
            String Tag30 = StringDecoder.decode(new byte[]{}, new byte[]{}) + req.method();
            String Tag31 = StringDecoder.decode(new byte[]{}, new byte[]{}) + req.url();
            String Tag32 = StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestJson == null ? "" : requestJson.toString());
            String Tag33 = StringDecoder.decode(new byte[]{}, new byte[]{}) + responseJson;
            String Tag34 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}

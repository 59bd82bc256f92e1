/*
 * Sends a JSON request through a BaseRequest and delivers the outcome to a callback as an
 * ApiResponse holding a BaseModel subtype. fetchModel builds the body with buildJsonPayload, sets
 * the URL and method, and queues the request with enqueueSigned. A success response is parsed with
 * Gson into cls and marked as successful. A YGServerError becomes a new cls instance carrying the
 * error code and marked unsuccessful, still wrapped by ApiResponse.success. Every other error, and
 * any parse failure, becomes ApiResponse.failure().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class RequestHelper {

    public static <T> void reportTiming(Object obj, String str, Class<T> cls, Callback4<JSONObject> jsonCallback, Callback4<ApiResponse<T>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467463176L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The server-error path creates cls with newInstance, so cls needs an accessible no-argument
     * constructor. The method code i and the path str are passed straight to setMethod and getUrl.
     */
    public static <T extends BaseModel> void fetchModel(BaseRequest baseNetClient, Object obj, int i, String str,
                                                        final Class<T> cls, @Nullable Callback4<JSONObject> callback4, @NonNull final Callback4<ApiResponse<T>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        baseNetClient.requestBuilder().setUrl(baseNetClient.getUrl(str)).setParams(buildJsonPayload(callback4))
                .setListener(new Callbacks.SuccessListener() {

                    // A new Gson instance is created for each response. An exception thrown by
                    // callback.accept itself is also caught here, after which the callback
                    // receives a failure as well.
                    public void handleResponse(JSONObject jSONObject) {
                        long currentTimeMillis = System.currentTimeMillis();
                        try {
                            BaseModel baseModel = new GsonBuilder().create().fromJson(jSONObject.toString(), cls);
                            baseModel.setSuccess(true);
                            callback.accept(ApiResponse.success((BaseModel) cls.cast(baseModel)));
                        } catch (Exception unused) {
                            unused.printStackTrace();
                            callback.accept(ApiResponse.failure());
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1714467463176L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The cast happens before handleResponse's try block, so a non-JSONObject
                        // payload throws here instead of producing ApiResponse.failure().
                        handleResponse((JSONObject) obj);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1714467463176L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener(new Callbacks.ErrorListener() {

            @Override
            public void onError(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Server errors use a success wrapper around an unsuccessful model, so callers can
                // read the error code. Transport errors only ever see failure().
                if (volleyError instanceof YGServerError) {
                    try {
                        YGServerError yGServerError = (YGServerError) volleyError;
                        // 服务端错误：用错误码构造一个失败的模型返回
                        BaseModel baseModel = (BaseModel) cls.newInstance();
                        baseModel.setCode(yGServerError.getErrorCode());
                        baseModel.setSuccess(false);
                        callback.accept(ApiResponse.success((BaseModel) cls.cast(baseModel)));
                        return;
                    } catch (InstantiationException e) {
                        // If instantiation fails, nothing returns early, and control falls through
                        // to the generic failure below.
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // This is reached for any error that is not a YGServerError, or when creating the
                // cls instance failed.
                callback.accept(ApiResponse.failure());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714467463176L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setMethod(i).build().enqueueSigned();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467463176L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no filler callback the body is an empty JSONObject. If the filler throws, the stack
     * trace is printed and whatever it wrote before the exception is still returned and sent.
     */
    private static JSONObject buildJsonPayload(@Nullable Callback4<JSONObject> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        if (callback == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467463176L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONObject;
        }
        try {
            callback.accept(jSONObject);
        } catch (Exception unused) {
            unused.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1714467463176L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}

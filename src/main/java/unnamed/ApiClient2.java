/*
 * Builds signed JSON POST requests to the server and queues them, through a singleton that is
 * created on first use. Each public post method builds a URL from getHost() and the debug flag and
 * gathers base parameters from the context. It then turns the caller's body into an encoded string
 * with buildSignedBody, wraps the parameters, and enqueues a ServerJsonRequest whose listeners get
 * the outcome. An ApiResponse2 made from that request is returned at once. Both methods change the
 * JSONObject passed in, because fields are put into it directly.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 类：ApiClient2
 * 功能：服务器 API 请求工厂类
 * 说明：封装签名加密请求
 */
public class ApiClient2 extends BaseApiClient {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ApiClient2 instance;

    private ApiClient2() {
        super(AppUtils2.getApplication());
    }

    public static ApiClient2 getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer one from each building an instance.
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 方法：postSigned
     * 功能：写入设置值后发送签名 POST 请求
     */
    public ApiResponse2 postSigned(JSONObject body, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url  = ParamBuilder.buildSignStringWithId(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugFlags.isDebug());
        JSONObject params = ParamBuilder.buildWrappedParams(context);
        int time = SettingsStore.getInstance().getIntSetting();
        // The setting is put into the body before buildSignedBody runs, so it is encoded together
        // with the caller's fields.
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildSignedBody(body));

        JSONObject wrapped = ParamBuilder.wrapResponse(params, DebugFlags.isDebug());
        final ServerJsonRequest request = new ServerJsonRequest(url, wrapped, listener, errorListener);
        request.setUseSecureUrl(true);
        RequestDispatcher.enqueue(request);
        return ApiResponse2.from(request);
    }

    /**
     * 方法：postWithRetry
     * 功能：发送签名 POST 请求（超时 5 秒，不重试）
     */
    public ApiResponse2 postWithRetry(JSONObject body, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url  = ParamBuilder.buildSignStringWithId(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugFlags.isDebug());
        JSONObject params = ParamBuilder.buildWrappedParams(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildSignedBody(body));

        JSONObject wrapped = ParamBuilder.wrapResponse(params, DebugFlags.isDebug());
        final ServerJsonRequest request = new ServerJsonRequest(url, wrapped, listener, errorListener);
        request.setUseSecureUrl(true);
        // Only this method sets a retry policy, here 5 * 1000 = 5000 with zero for the other two
        // arguments. postSigned keeps the request's default.
        request.setRetryPolicy(new RetryPolicy(5 * 1000, 0, 0f));
        RequestDispatcher.enqueue(request);
        return ApiResponse2.from(request);
    }

    /**
     * 方法：buildSignedBody
     * 功能：注入公共字段与时间戳，编码后序列化为 Base64
     */
    private String buildSignedBody(JSONObject body) {
        try {
            // These puts replace any value the caller stored under the same keys, so the common
            // fields and the timestamp always win.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants3.intConst01);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ParamBuilder.getDeviceIdentifier(context));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            // 按规则进行字节处理
            byte[] _data = ByteEncoder.encode(body.toString().getBytes(), 3);
            // Flag 2 is Base64.NO_WRAP, so the output carries no line breaks.
            return new String(Base64.encode(_data, 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // If anything fails, the unencoded JSON text is returned and sent instead. The caller
            // gets no signal that encoding failed.
            e.printStackTrace();
            return body.toString();
        }
    }
}

/*
 * Sends a match result to the server as a signed JSON request. A lazily created shared instance,
 * built on the application context, signs a URL from a constant path and the host. It adds three
 * MatchResult fields to the common wrapped parameters and hands the request to the inherited
 * dispatcher. Outcomes arrive only through the given success and error listeners.
 */
package unnamed;

import org.json.JSONObject;

/**
 * JSON数据请求客户端。处理需要提交JSONObject数据的请求
 */
public class JsonRequestClient extends BaseApiClient {

    // 单例实例（使用volatile确保可见性）
    private static volatile JsonRequestClient instance;

    /**
     * 构造函数
     */
    public JsonRequestClient() {
        super(AppUtils.getApplication());
    }

    /**
     * 获取客户端实例（懒加载，线程安全）
     */
    public static JsonRequestClient getInstance() {
        if (instance == null) {
            synchronized (JsonRequestClient.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances; volatile lets threads that skip the lock see the
                // finished object.
                if (instance == null) {
                    instance = new JsonRequestClient();
                }
            }
        }
        return instance;
    }

    /**
     * 发送 JSON 数据请求
     */
    public RequestHandle sendJsonRequest(MatchResult matchResult,
                                       Callbacks.SuccessListener<JSONObject> onSuccess,
                                       Callbacks.ErrorListener onFailure) throws Exception {
        final String BASE_URL = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        // The debug flag goes both to URL signing and to body wrapping, so the endpoint and
        // payload format change together.
        String endpoint =
                ParamBuilder.buildSignStringWithId(BASE_URL, getHost(), DebugConfig.isDebug());

        // 构造请求体
        JSONObject payload = ParamBuilder.buildWrappedParams(context);

        payload.put(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}), matchResult.isMatch);

        payload.put(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}), matchResult.owner );

        payload.put(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}), matchResult.testName);

        ServerJsonRequest request =
                new ServerJsonRequest(
                        endpoint,
                        ParamBuilder.wrapResponse(payload, DebugConfig.isDebug()),
                        onSuccess,
                        onFailure);
        request.setUseSecureUrl(true); // 使用安全URL

        requestDispatcher.dispatch(request);
        return RequestHandle.of(request);
    }

    @Override
    public String getServiceName() {
        return lil11lll.li1llI1ll(new byte[]{},
                new byte[]{});
    }
}

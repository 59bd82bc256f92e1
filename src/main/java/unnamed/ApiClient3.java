/*
 * Lazily created singleton client that sends one kind of signed JSON request through the inherited
 * dispatcher. getEndpoint gives the base class a decoded endpoint string. postRequest first builds
 * a sign string, then builds base parameters from the context, adds the three caller values under
 * decoded keys, and wraps the result. It then queues a ServerJsonRequest carrying the caller's
 * listeners and returns a handle made from that request.
 */
package unnamed;

import org.json.JSONObject;

public class ApiClient3 extends BaseApiClient {

    private static volatile ApiClient3 instance;

    private ApiClient3() {
        // The base class is always given the application from AppUtils2, so a single instance
        // serves the whole process.
        super(AppUtils2.getApplication());
    }

    public static ApiClient3 getInstance() {
        // Double-checked locking: the volatile field makes a fully constructed instance visible to
        // other threads, and the second null check stops two threads that both passed the first
        // check from each creating one.
        if (instance == null) {
            synchronized (ApiClient3.class) {
                if (instance == null) {
                    instance = new ApiClient3();
                }
            }
        }
        return instance;
    }

    @Override
    public String getEndpoint() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Builds a request from the given values, queues it on the secure URL and returns its handle.
     */
    public ApiResponse2 postRequest(
            String publishedFileId,
            String appId,
            int applyFlag,
            Callbacks.SuccessListener<JSONObject> successListener,
            Callbacks.ErrorListener errorListener
    ) throws Exception {

        // The sign string depends only on a decoded value, the app key and the debug flag, not on
        // the request values added below.
        String sign = ParamBuilder.buildSignStringWithId(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                getAppKey(),
                DebugConfig.isDebug()
        );

        JSONObject baseParams = ParamBuilder.buildWrappedParams(context);
        baseParams.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), publishedFileId);
        baseParams.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), appId);
        baseParams.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), applyFlag);

        // Wrapping happens after all three puts, so the wrapped payload contains the caller's
        // values.
        JSONObject requestData = ParamBuilder.wrapResponse(baseParams, DebugConfig.isDebug());

		ServerJsonRequest request = new ServerJsonRequest(
                sign,
                requestData,
                successListener,
                errorListener
        );
        // The secure-URL flag is set before the request is handed to the dispatcher, so it is
        // already in place once the request is queued.
        request.setUseSecureUrl(true);
        requestDispatcher.add(request);
        return ApiResponse2.from(request);
    }
}

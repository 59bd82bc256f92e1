/*
 * Builds and sends signed JSON requests to the server at getHost() through one lazily created
 * shared instance. Most request methods follow the same path: ParamBuilder builds a signed URL
 * from a path and the debug flag, base parameters are gathered from the inherited context, extra
 * fields are added, and wrapResponse wraps the payload. The result goes into a ServerJsonRequest
 * marked to use the secure URL and handed to RequestDispatcher. Those methods return an
 * ApiResponse2 made from the request straight after dispatch, so the server's reply arrives only
 * through the callbacks. reportStatus differs: it posts through HttpJsonClient.postCompressed and
 * returns nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiClient extends BaseApiClient {

    /**
     * Declared volatile so that double-checked locking in getInstance never lets another thread
     * see a partly constructed instance.
     */
    private static volatile ApiClient instance;

    /**
     * Passes the application object from AppUtils2 to the base class, so requests use an
     * application-wide context rather than an activity.
     */
    private ApiClient() {
        super(AppUtils2.getApplication());
    }

    /**
     * Sends a compressed POST through HttpJsonClient instead of RequestDispatcher. reportStatus is
     * its only caller here, and it ignores the returned Call.
     */
    private Call sendRequest(String url, JSONObject data, Callbacks.SuccessCallback<JSONObject> onSuccess, Callbacks.ErrorCallback onError) {
        return HttpJsonClient.postCompressed(url, data, onSuccess, onError);
    }


    /**
     * Double-checked locking. The outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both passed the outer check from each building a
     * client.
     */
    public static ApiClient getInstance(){
        if(instance == null){
            synchronized (ApiClient.class){
                if(instance == null){
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Sends only the base parameters from wrapBuildParams(context, false). The debug flag chooses
     * both the URL variant and the wrapping.
     */
    public ApiResponse2 fetchConfig(Callbacks.SuccessCallback<JSONObject> onSuccess, Callbacks.ErrorCallback onError) throws Exception {
        String apiUrl = ParamBuilder.buildSignStringWithId(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(),
                DebugConfig.isDebug()
        );
        JSONObject requestData = ParamBuilder.wrapBuildParams(context, false);
        JSONObject wrappedData = ParamBuilder.wrapResponse(requestData, DebugConfig.isDebug());
        ServerJsonRequest request = new ServerJsonRequest(
                apiUrl,
                wrappedData,
                onSuccess,
                onError
        );
        request.setUseSecureUrl(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse2.of(request);
    }


    /**
     * Adds the persistent unique id and the caller's requestCode to the base parameters. Both puts
     * happen before wrapResponse, so they are part of what gets wrapped.
     */
    public ApiResponse2 fetchWithCode(int requestCode, Callbacks.SuccessCallback<JSONObject> onSuccess, Callbacks.ErrorCallback onError) throws Exception {
        String uniqueId = AppUtils2.getOrCreateUniqueId();
        String apiUrl = ParamBuilder.buildSignStringWithId(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(),
                DebugConfig.isDebug()
        );
        JSONObject requestData = ParamBuilder.wrapBuildParams(context, false);
        // JSONObject.put can throw the checked JSONException, which is one reason these methods
        // declare throws Exception.
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestCode);
        JSONObject wrappedData = ParamBuilder.wrapResponse(requestData, DebugConfig.isDebug());
        ServerJsonRequest request = new ServerJsonRequest(
                apiUrl,
                wrappedData,
                onSuccess,
                onError
        );
        request.setUseSecureUrl(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse2.of(request);
    }


    /**
     * Signs the URL with buildSignString and the identifier from getIdentifier instead of
     * buildSignStringWithId, and starts from buildWrappedParams. The flag is sent as a number:
     * true becomes 1 and false becomes 0.
     */
    public void reportStatus(boolean enabled, int code, Callbacks.SuccessCallback<JSONObject> onSuccess, Callbacks.ErrorCallback onError) throws Exception {
        String apiUrl = ParamBuilder.buildSignString(
                ParamBuilder.getIdentifier(DebugConfig.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(),
                DebugConfig.isDebug()
        );
        JSONObject requestData = ParamBuilder.buildWrappedParams(context);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled ? 1 : 0);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        JSONObject wrappedData = ParamBuilder.wrapResponse(requestData, DebugConfig.isDebug());
        sendRequest(apiUrl, wrappedData, onSuccess, onError);
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sends the caller's name as a single extra field on top of buildWrappedParams. A null name is
     * passed to put as given.
     */
    public ApiResponse2 requestByName(String name, Callbacks.SuccessCallback<JSONObject> onSuccess, Callbacks.ErrorCallback onError) throws Exception {
        String apiUrl = ParamBuilder.buildSignStringWithId(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(),
                DebugConfig.isDebug()
        );
        JSONObject requestData = ParamBuilder.buildWrappedParams(context);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        JSONObject wrappedData = ParamBuilder.wrapResponse(requestData, DebugConfig.isDebug());
        ServerJsonRequest request = new ServerJsonRequest(
                apiUrl,
                wrappedData,
                onSuccess,
                onError
        );
        request.setUseSecureUrl(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse2.of(request);
    }

    /**
     * Places the device identifier between two path segments, so the URL alone carries the data
     * and the request body is null.
     */
    public ApiResponse2 fetchWithPath(Callbacks.SuccessCallback<JSONObject> onSuccess, Callbacks.ErrorCallback onError) throws Exception {
        String apiUrl = ParamBuilder.buildSignStringWithId(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + ParamBuilder.getDeviceIdentifier(AppUtils2.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(),
                DebugConfig.isDebug()
        );
        ServerJsonRequest request = new ServerJsonRequest(
                apiUrl,
                null,
                onSuccess,
                onError
        );
        request.setUseSecureUrl(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse2.of(request);
    }

    /**
     * Collects device-related fields on top of buildWrappedParams and always dispatches the
     * request, even if collection fails partway.
     */
    public ApiResponse2 fetchWithDeviceInfo(Callbacks.SuccessCallback<JSONObject> onSuccess, Callbacks.ErrorCallback onError) throws Exception {
        String apiUrl = ParamBuilder.buildSignStringWithId(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(),
                DebugConfig.isDebug()
        );
        JSONObject requestData = ParamBuilder.buildWrappedParams(context);
        // A single try covers every optional field. If any step throws, the fields after it are
        // skipped, but the fields already put are still sent.
        try {
            String deviceId = DeviceInfo.getDeviceId(context);
            if (!TextUtils.isEmpty(deviceId)) {
                // Converts the device id to bytes with the platform default charset and passes
                // them through ByteEncoder.encode with 3. The result is Base64-encoded with
                // NO_WRAP, so it has no line breaks, and turned back into text with the charset
                // name that StringDecoder supplies.
                byte[] encryptedBytes = ByteEncoder.encode(deviceId.getBytes(), 3);
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new String(Base64.encode(encryptedBytes, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            ComponentManager.Companion componentManager = ComponentManager.Companion;
            String gaid = componentManager.getInstance().getDeviceProvider().getGaid();
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gaid);
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getSavedString());
            // Calls prepare on the config provider between the saved-string read and the three
            // mmkv reads that follow.
            componentManager.getInstance().getConfigProvider().prepare();
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getMmkvString());
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getMmkvText());
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getMmkvTextAlt());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject wrappedData = ParamBuilder.wrapResponse(requestData, DebugConfig.isDebug());
        ServerJsonRequest request = new ServerJsonRequest(
                apiUrl,
                wrappedData,
                onSuccess,
                onError
        );
        request.setUseSecureUrl(true);
        RequestDispatcher.dispatch(request);
        return ApiResponse2.of(request);
    }
}

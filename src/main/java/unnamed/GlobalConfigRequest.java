/*
 * Requests the ad strategy configuration from the server in two forms. fetchGlobalConfig sends a
 * protobuf request and converts the response into an AdStrategyConfig; postConfigRequest sends a
 * JSON body and passes back the raw JSON. Both build their URL through getNewUrl from the SIM
 * serial, this client's function name and a time string. Both send the ReportManager operation
 * count and the supported group packages, with method code 1 and the same BackoffRetryPolicy.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRequest extends BaseNetClient {
    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getNewUrl(String curTime) {
        // curTime goes through unchanged as the third token input; the callers here pass a decoded
        // constant rather than a clock reading.
        return DeviceInfo3.buildTokenString(DeviceInfo3.getSimSerial(), getFunName(), curTime);
    }

    public void fetchGlobalConfig(Callbacks.SuccessListener<AdStrategyConfig> successListener, Callbacks.ErrorListener errListener) {
        String url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The long count is narrowed to int because the protobuf field takes an int.
        GlobalConfigBeanPb.Req req = GlobalConfigBeanPb.Req.newBuilder().setOperationCount((int) ReportManager.getInstance().getCount()).setSupportGroupPackages(AppBootstrap.getConfig().getSupportGroupPackages()).build();
        // The success listener is optional: when it is null, the converted config is discarded,
        // while errors still go to errListener as given.
        ProtoRequest protoRequest = (ProtoRequest) ProtoRequest.newBuilder(AppBootstrap.getAppContext(), GlobalConfigBeanPb.Resp.getDefaultInstance()).setExtra(req).setUrl(url).setMethod(1).setListener(resp -> {
            if (successListener != null) {
                successListener.onSuccess(ConfigConverter.convert(resp));
            }
        }).setErrorListener(errListener).setCallback(new BackoffRetryPolicy(10000, 1, 1.0f)).build3();
        protoRequest.execute();
    }

    public void postConfigRequest(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errListener) {
        String url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getConfig().getSupportGroupPackages());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportManager.getInstance().getCount());
        } catch (JSONException e) {
        }
        ApiJsonRequest apiJsonRequest = (ApiJsonRequest) ApiJsonRequest.newBuilder(AppBootstrap.getAppContext()).setUrl(url).setParams(data).setListener(successListener).setErrorListener(errListener).setMethod(1).setCallback(new BackoffRetryPolicy(10000, 1, 1.0f)).build3();
        apiJsonRequest.execute();
    }
}

/*
 * Sends one JSON request through the ApiJsonRequest builder, using the base class's getUrl with
 * the overridden getFunName and getHost. The host is whatever DeviceInfo3.getOaid() returns, and
 * both results and failures come back through the caller's listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequest3 extends BaseNetClient {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequest3(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String host = DeviceInfo3.getOaid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public void postJson(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The request carries an empty JSONObject as its params, method code 1 and a
            // RequestRetryPolicy built from 30000, 1 and 1.0f. It uses the application context
            // from AppBootstrap rather than the one given to the constructor.
            ApiJsonRequest request = (ApiJsonRequest) ApiJsonRequest.newBuilder(AppBootstrap.getAppContext()).setUrl(url).setParams(new JSONObject()).setListener(successListener).setErrorListener(errorListener).setMethod(1).setCallback(new RequestRetryPolicy(30000, 1, 1.0f)).build3();
            request.execute();
        } catch (Exception e) {
            LogUtils.errorThrowable(logTag, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * BaseNetClient that keeps reports in a PrefsStore and posts JSON bodies with ApiJsonRequest
 * method 1 to a URL built by getUrl. cacheReport stores a payload's string form under a key.
 * sendReport posts and answers through the given listeners. Nothing here reads the cache back.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class SensorDataRequest extends BaseNetClient {
    private final PrefsStore cache;

    public SensorDataRequest(Context context) {
        super(context);
        cache = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void cacheReport(String key, JSONObject payload) {
        // payload must be non-null, since its toString is called.
        cache.putString(key, payload.toString());
    }

    public void sendReport(JSONObject body, Callbacks.SuccessListener successListener, Callbacks.ErrorListener errorListener) {
        ApiJsonRequest.newBuilder(mContext).setUrl(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))).setParams(body).setListener(successListener)
                .setErrorListener(errorListener).setMethod(1).build3().execute();
    }
}

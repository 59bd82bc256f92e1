/*
 * Posts a JSON string to a server endpoint through the request pipeline inherited from
 * BaseNetClient. It overrides getFunName and getHost, picking one of two hosts from AppBootstrap's
 * config mode. postJson builds the URL with the inherited getUrl, wraps the payload as one field
 * of a JSON object, and enqueues a signed request that carries the caller's success and error
 * listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonRequest extends BaseNetClient {

    public JsonRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long time = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467462970L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long time = System.currentTimeMillis();
        // Config mode 0 selects the first host string, and every other mode value falls through to
        // the second.
        if (AppBootstrap.getConfigMode() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long time2 = System.currentTimeMillis();
            long time3 = time2 - time;
            if(time3 > 1714467462970L){
                System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467462970L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void postJson(String json, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        // The endpoint path is resolved against the client's base settings by the inherited
        // getUrl.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            // The payload is stored as a plain string value, not parsed, so it travels as escaped
            // text inside the outer object.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            // The listeners are handed to the built request, and postJson returns immediately
            // without a result.
            requestBuilder()
                    .setUrl(url)
                    .setParams(params)
                    .setListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .build()
                    .enqueueSigned();
        } catch (Exception e) {
            // Exceptions from building or enqueueing are only printed, and this method invokes
            // neither listener in that case.
            e.printStackTrace();
        }
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if(time3 > 1714467462970L){
            System.out.println( time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

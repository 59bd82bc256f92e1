/*
 * Sends four kinds of signed requests for the network client it extends, each to an address made
 * from a device identifier, the value of getFunName() and a per-call path constant. Every public
 * request method follows the same chain on the inherited requestBuilder(): set the URL from
 * getNewUrl, attach a body, attach both callbacks, select method code 1, build, then
 * enqueueSigned(). Results arrive asynchronously through the passed listeners, so none of these
 * methods returns a result. Each method also times itself and prints the elapsed milliseconds only
 * when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestApi extends BaseNetClient {

    /**
     * Path segments that getNewUrl combines into a full address, one per request method. Each is
     * decoded once when the class loads.
     */
    private static final String submitPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String queryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fetchPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RequestApi(Context context) {
        super(context);
    }

    /**
     * Supplies the name segment that getNewUrl places between the device identifier and the path.
     */
    @Override
    public String getFunName() {
        long s = System.currentTimeMillis();
        String viewID = StringDecoder.decode(new byte[]{}, new byte[]{});
        long e = System.currentTimeMillis();
        // The print runs only when the elapsed milliseconds exceed this constant. It never changes
        // the return value.
        if(e - s > 1714467463042L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewID;
    }

    /**
     * Overrides the base client's URL hook and is called by each request method below with one of
     * the path constants as mid.
     */
    @Override
    public String getNewUrl(String mid) {
        long s = System.currentTimeMillis();
        // The token combines three parts in this order: the OAID, the function name and the path.
        // A change to getFunName therefore changes every address this class requests.
        String id = DeviceInfo3.buildTokenString(DeviceInfo3.getOaid(), this.getFunName(), mid);
        long e = System.currentTimeMillis();
        if(e - s > 1714467463042L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return id;
    }

    /**
     * Sends a query with no parameter object. The server reply reaches successCallback as a
     * JSONObject, and failures go to errorCallback.
     */
    public void queryData(Callbacks.SuccessListener<JSONObject> successCallback, Callbacks.ErrorListener errorCallback) {
        long begin = System.currentTimeMillis();
        this.requestBuilder().setUrl(this.getNewUrl(queryPath)).setParams(null).setListener(successCallback).setErrorListener(errorCallback).setMethod(1).build().enqueueSigned();
        long end = System.currentTimeMillis();
        if(end - begin > 1714467463042L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the map as a JSON array rather than as an object. An empty map yields an empty array,
     * and a null map throws before any request is built.
     */
    public void postParams(Map<String, String> params, Callbacks.SuccessListener<JSONObject> successCallback, Callbacks.ErrorListener errorCallback) {
        long s = System.currentTimeMillis();
        JSONArray arry = new JSONArray();
        // Each map entry becomes its own two-field object, so a map {a=1, b=2} becomes an array of
        // two objects, one per pair. Their order follows the map's iteration order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            JSONObject obj = new JSONObject();
            try {
                // If put throws, the object is still appended below, possibly with only the key
                // field or with neither field.
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            }catch(JSONException e) {
                e.printStackTrace();
            }
            arry.put(obj);
        }
        // Uses setJsonArray instead of setParams, which sets this request apart from the other
        // three.
        this.requestBuilder().setUrl(this.getNewUrl(listPath)).setJsonArray(arry).setListener(successCallback).setErrorListener(errorCallback).setMethod(1).build().enqueueSigned();
        long e = System.currentTimeMillis();
        if(e - s > 1714467463042L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Uses the same request shape as queryData and differs only in the path.
     */
    public void fetchList(Callbacks.SuccessListener<JSONObject> successCallback, Callbacks.ErrorListener errorCallback) {
        long s = System.currentTimeMillis();
        this.requestBuilder().setUrl(this.getNewUrl(fetchPath)).setParams(null).setListener(successCallback).setErrorListener(errorCallback).setMethod(1).build().enqueueSigned();
        long e = System.currentTimeMillis();
        if(e - s > 1714467463042L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The four values go into one flat JSON object under four decoded keys. With org.json, putting
     * a null value removes or omits that key rather than storing null.
     */
    public void submitInfo(String name, String phone, String email, String jobTitle, Callbacks.SuccessListener<JSONObject> successCallback, Callbacks.ErrorListener errorCallback) {
        long s = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        // Any exception during the puts is only printed, and the request is still sent with
        // whatever fields were added before the failure.
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), phone);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), email);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jobTitle);
        }catch(Exception e) {
            e.printStackTrace();
        }
        // Passes a JSONObject to setParams, whereas queryData and fetchList pass null.
        this.requestBuilder().setUrl(this.getNewUrl(submitPath)).setParams(object).setListener(successCallback).setErrorListener(errorCallback).setMethod(1).build().enqueueSigned();
        long end = System.currentTimeMillis();
        if(end - s > 1714467463042L) {
            System.out.println(end - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * Sends JSON requests for ad codes through the ApiJsonRequest builder. Every request method first
 * builds its endpoint with getUrl. getUrl passes the value from DeviceInfo3.getImsi, the name
 * returned by getFunName and the decoded path to DeviceInfo3.buildTokenString. Each method then
 * fills a JSONObject body, sets method code 1 with the caller's listeners, builds with build3 and
 * calls execute. requestString differs in two ways: it sends an empty body and turns the JSON
 * reply into a String before it reaches the caller.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest2 extends BaseRequest {
    public ApiRequest2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long mills = System.currentTimeMillis();
        String rResult = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467462969L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rResult;
    }

    @Override
    public String getUrl(String uri) {
        long mills = System.currentTimeMillis();
        String rResult = DeviceInfo3.buildTokenString(DeviceInfo3.getImsi(), getFunName(), uri);
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467462969L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rResult;
    }

    /**
     * The body always carries adCode under its key. The list is added as a JSON array under a
     * second key only when it is non-null and has at least one entry, so a null or empty list
     * leaves that key out of the body rather than sending an empty array.
     */
    public void requestWithIds(String adCode, List<String> adCodes, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener error) {
        long mills = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
            if (adCodes != null && adCodes.size() > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(adCodes));
            }
        } catch (JSONException ep) {
            ep.printStackTrace();
        }
        // The build3 result is cast to ApiJsonRequest, so the builder must produce that type. The
        // listener and error callback are handed over unchanged.
        ApiJsonRequest request = (ApiJsonRequest) ApiJsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setMethod(1)
                .setListener(listener)
                .setErrorListener(error)
                .build3();
        request.execute();
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467462969L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method matches requestWithIds without the list, so the body holds the single adCode
     * field.
     */
    public void requestWithParam(String adCode, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener error) {
        long mills = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
        } catch (JSONException ep) {
            ep.printStackTrace();
        }
        ApiJsonRequest request = (ApiJsonRequest) ApiJsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setMethod(1)
                .setListener(listener)
                .setErrorListener(error)
                .build3();
        request.execute();
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467462969L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller's listener takes a String, while the request delivers a JSONObject; the lambda
     * below adapts one to the other.
     */
    public void requestString(Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener error) {
        long mills = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApiJsonRequest request = (ApiJsonRequest) ApiJsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(new JSONObject())
                .setListener(object -> {
                    long mills2 = System.currentTimeMillis();
                    // The reply reaches the caller as the serialized JSON text from toString.
                    // Errors bypass this lambda and go straight to the caller's error listener.
                    listener.onSuccess(object.toString());
                    long costMills2 = System.currentTimeMillis() - mills2;
                    if (costMills2 > 1714467462969L) {
                        System.out.println(costMills2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error)
                .setMethod(1)
                .build3();
        request.execute();
        long costMills = System.currentTimeMillis() - mills;
        if (costMills > 1714467462969L) {
            System.out.println(costMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

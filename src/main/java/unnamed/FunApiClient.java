/*
 * Sends requests to a server through the request builder inherited from BaseRequest. Each request
 * method builds its URL with DeviceInfo3.buildTokenString from the device OAID, a decoded string
 * and one of the path constants. It then attaches an optional JSON body and the success and error
 * listeners, and queues the request with enqueueSigned. No method returns a result. Outcomes reach
 * only the listeners: postKeyValues supplies its own, and the other two take them from the caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FunApiClient extends BaseRequest {
    /**
     * Path strings decoded once when the class loads. actionPath, submitPath and feedbackPath pick
     * the endpoint for requestWithCallbacks, postKeyValuesWithCallbacks and postKeyValues
     * respectively.
     */
    private final static String funNamePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String actionPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String submitPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String feedbackPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FunApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();

        // The name is decoded again on every call rather than kept in a field.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        // The body's elapsed time is printed with a decoded suffix only when it exceeds this
        // threshold; the return value is the same either way.
        if (elapsed > 1714467462382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Posts both values; the response and any error are ignored.
     */
    public void postKeyValues(String content,String rate){
        long startTime = System.currentTimeMillis();

        String token =  DeviceInfo3.buildTokenString(DeviceInfo3.getOaid(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),feedbackPath);
        JSONObject jsonObject = new JSONObject();
        // Both values go under decoded keys. With Android's org.json, a null content or rate
        // removes that key instead of storing null, so the body can lack a field. If put throws,
        // the object keeps only what was added before it.
        try{
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),content);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),rate);
        }catch (JSONException e){

        }
        // The method code 1 matches the value Volley uses for POST.
        requestBuilder().setUrl(token)
                .setParams(jsonObject)
                .setListener(new ResponseListeners.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        long callbackStart = System.currentTimeMillis();

                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1714467462382L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new ResponseListeners.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        long callbackStart = System.currentTimeMillis();

                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1714467462382L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
            .setMethod(1)
            .build()
            .enqueueSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a request with no body (params null) to the actionPath endpoint, handing the caller's
     * listeners straight to the builder.
     */
    public void requestWithCallbacks(
            ResponseListeners.SuccessCallback<JSONObject> successCallback,
            ResponseListeners.ErrorCallback errorCallback) {

        long startTime = System.currentTimeMillis();

        String token =  DeviceInfo3.buildTokenString(DeviceInfo3.getOaid(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),actionPath);
        requestBuilder()
                .setUrl(token)
                .setParams(null)
                .setListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(1)
                .build()
                .enqueueSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Works like postKeyValues but targets the submitPath endpoint and uses the caller's
     * listeners. Any exception while filling the body is printed, and the request still goes out
     * with the fields added so far.
     */
    public void postKeyValuesWithCallbacks(String content,String rate,
            ResponseListeners.SuccessCallback<JSONObject> successCallback,
            ResponseListeners.ErrorCallback errorCallback) {

        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),content);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),rate);
        }catch (Exception e){
            e.printStackTrace();
        }
        String token =  DeviceInfo3.buildTokenString(DeviceInfo3.getOaid(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),submitPath);
        requestBuilder()
                .setUrl(token)
                .setParams(jsonObject)
                .setListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(1)
                .build()
                .enqueueSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

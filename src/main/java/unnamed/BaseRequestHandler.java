/*
 * Base for network request handlers that send a JSON body to a URL each subclass supplies and
 * route results into an event reporter. requestData builds its request through newRequestBuilder,
 * which attaches a cached listener that hands each JSON object it receives to the EventReporter8
 * through addEvent. The success and error listeners of that request only write debug logs.
 * logEvent and flush forward straight to the same reporter, so every event path of one handler
 * instance ends in one reporter object.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 请求的基类
 */
public abstract class BaseRequestHandler extends BaseNetClient implements JsonReceiver, EventLogger {

    /**
     * Created once per handler and given this handler; being final, every addEvent, recordEvent
     * and flush call made through this instance reaches the same reporter.
     */
    private final EventReporter8 helper = new EventReporter8(this);

    /**
     * Passes the context up to BaseNetClient; newRequestBuilder later reads it as mContext each
     * time it creates a builder.
     */
    public BaseRequestHandler(Context mContext) {
        super(mContext);
    }

    /**
     * Static accessor for the private reporter of the given handler; the cached listener inside
     * newRequestBuilder reaches the reporter through it with BaseRequestHandler.this. A null
     * argument throws NullPointerException on the field read.
     */
    public static EventReporter8 getHelper(BaseRequestHandler baseRequestHandler) {
        long startTime = System.currentTimeMillis();
        EventReporter8 result = baseRequestHandler.helper;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467462360L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        helper.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467462360L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467462360L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * 直接去请求网络
     *
     * @param param 数据
     */
    @Override
    public void requestData(JSONObject param) {
        long startTime = System.currentTimeMillis();
        // The URL is read from the subclass's getTag2 on every call, so a subclass can change the
        // target between requests. The builder already carries the cached listener from
        // newRequestBuilder, so whatever that listener receives feeds the reporter, while this
        // request's own success and error results are only logged.
        newRequestBuilder()
                .setUrl(getTag2())
                .setBody(param)
                .setMethod(1)
                .setResponseListener(new Callbacks.SuccessListener<JSONObject>() {

                    @Override
                    public void onSuccess(JSONObject s) {
                        long startTime = System.currentTimeMillis();
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1714467462360L){
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener() {

                    @Override
                    public void onError(VolleyError volleyError) {
                        long startTime = System.currentTimeMillis();
                        // The Volley error message is appended to the log text; if getMessage
                        // returns null, string concatenation adds the word null instead of
                        // failing.
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1714467462360L){
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build().enqueueSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467462360L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public and final so subclasses can build their own requests with the same cached listener
     * already attached; as requestData shows, the caller then sets URL, body, method and its own
     * listeners before build and enqueueSigned.
     */
    public final CachedJsonRequest.Builder newRequestBuilder() {
        long startTime = System.currentTimeMillis();
        CachedJsonRequest.Builder builder = (new CachedJsonRequest.Builder(mContext))
                .setCachedListener(new Callbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        long startTime = System.currentTimeMillis();
                        // Goes through the static getHelper instead of the field; each JSON object
                        // received here is added as an event to this handler's reporter.
                        getHelper(BaseRequestHandler.this).addEvent(jsonObject);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1714467462360L){
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                });
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467462360L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * 记录事件
     */
    @Override
    public final void logEvent(String params, JSONObject result) {
        // Final, so subclasses cannot route events elsewhere; params and result pass unchanged to
        // recordEvent on the shared reporter.
        long startTime = System.currentTimeMillis();
        helper.recordEvent(params, result);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1714467462360L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Supplies the request URL, read by requestData each time it runs.
     */
    public abstract String getTag2();
}

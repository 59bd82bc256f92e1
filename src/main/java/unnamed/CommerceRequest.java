/*
 * Sends POST-style requests to a commerce endpoint through the base client's request builder and
 * delivers results only to the caller's success and error listeners. reportEvent sends an event
 * name and, when data is given, an encrypted copy of that data with a flag. postJson nests a JSON
 * object beside a true flag. postObject nests an object under a single key. All three resolve the
 * URL through getHostCommerceNew, use the same retry policy values, and queue the request with
 * enqueueSigned. cacheKey is the shared tag for their debug logging.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商业化相关请求
 */
public class CommerceRequest extends BaseNetClient {

    /**
     * The context goes unchanged to BaseNetClient, which provides requestBuilder and
     * getHostCommerceNew used below.
     */
    public CommerceRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long bytecodeTimerStart = System.currentTimeMillis();
        String string = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467463033L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        return string;
    }

    /**
     * 上报事件, data 不为空时加密后发送
     *
     * @param event         event
     * @param data          data
     * @param listener      listener
     * @param errorListener errorListener
     */
    public void reportEvent(String event, JSONObject data, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long bytecodeTimerStart = System.currentTimeMillis();
        String url = getHostCommerceNew(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        // The event is always put first. The encrypted data and a true flag are added only when
        // data is non-null, so a null data sends the event alone.
        JSONObject params = new JSONObject();
        try {
            params.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), event);
            if (data != null) {
                String string = CryptoUtil2.encrypt(data.toString());
                params.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), string);
                params.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            try {
                params.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), data);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

        }
        // The plain, unencrypted event and data are logged only when logging is enabled and data
        // is non-null. Any failure while building or formatting the log entry is swallowed, so it
        // cannot stop the request.
        if (AppBootstrap.isLogEnabled()) {
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), event);
                    jsonObject.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), data);
                    LogUtils.debug(cacheKey, JsonFormatter.format(jsonObject.toString()));
                } catch (Exception e) {
                }
            }
        }

        // The same policy arguments are used in postJson and postObject; changing them in only one
        // place makes the three senders behave differently.
        RetryPolicy policy = new RetryPolicy(15000, 1, 1.0F);
        // enqueueSigned queues the built request. The method returns nothing, so results reach the
        // caller only through listener or errorListener.
        requestBuilder()
                .setUrl(url)
                .setParams(params)
                .setRetryPolicy(policy)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .enqueueSigned();

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467463033L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

    }


    /**
     * 以 json 请求发送数据
     */
    public void postJson(JSONObject json, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long bytecodeTimerStart = System.currentTimeMillis();
        String url = getHostCommerceNew(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // The caller's object is nested as a JSON value, not as a string. A JSONException leaves
        // params partly built, and the request is still sent.
        JSONObject params = new JSONObject();
        try {
            params.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), true);
            params.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This method does not check AppBootstrap.isLogEnabled() itself, unlike reportEvent, so
        // the whole body is handed to LogUtils.debug on every call.
        LogUtils.debug(cacheKey, JsonFormatter.format(params.toString()));

        RetryPolicy policy = new RetryPolicy(15000, 1, 1.0F);
        requestBuilder()
                .setUrl(url)
                .setParams(params)
                .setRetryPolicy(policy)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .enqueueSigned();

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467463033L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    /**
     * 将对象包装后以 json 请求发送
     */
    public void postObject(JSONObject jsonObject, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long bytecodeTimerStart = System.currentTimeMillis();
        String url = getHostCommerceNew(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // Unlike postJson, no flag is added. With org.json, putting a null value removes the key,
        // so a null jsonObject sends an empty params object.
        JSONObject params = new JSONObject();
        try {
            params.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.debug(cacheKey, JsonFormatter.format(params.toString()));

        RetryPolicy policy = new RetryPolicy(15000, 1, 1.0F);
        requestBuilder()
                .setUrl(url)
                .setParams(params)
                .setRetryPolicy(policy)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .enqueueSigned();

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467463033L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

    }

    /**
     * Used here only as the tag for LogUtils.debug, shared by all three senders.
     */
    private static final String cacheKey = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

}

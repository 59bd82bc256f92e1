/*
 * Builds requests to a set of fixed endpoint paths and runs each one through ApiJsonRequest. Each
 * call turns its path into a URL with getUrl, packs its arguments into a JSONObject, then hands
 * URL, body and the caller's success and error listeners to a builder whose build3 result is cast
 * to ApiJsonRequest and executed. getFunName and getHost supply the values the BaseNetClient base
 * class asks for. Results reach callers only through the listeners, since every method returns
 * right after starting its request and prints its own elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlApi extends BaseNetClient {
    /**
     * These are static final, so each path is produced once when UrlApi is initialised and then
     * shared by every instance.
     */
    private static final String PATH_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_SETTINGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_DETAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_COMMON = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_COUNTED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_KEYWORD = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();

        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462387L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();

        // The host is read from DeviceInfo3.getOaid() on every call rather than held in a
        // constant.
        String result = DeviceInfo3.getOaid();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462387L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    public UrlApi(Context context) {
        super(context);
    }

    public void postDetail(String pushId, String minDate, int pageNum, int pageSize,
                           String keyword, Callbacks.SuccessListener<JSONObject> listener,
                           Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        // This method posts to PATH_SETTINGS; PATH_DETAIL is the path used by postOptional. Every
        // request in this class is built with method code 1 and executed immediately.
        String url = getUrl(PATH_SETTINGS);
        JSONObject jsonObject = new JSONObject();
        try {
            // pushId and keyword are added only when non-empty, while minDate, pageNum and
            // pageSize are always put. For example, pushId "", keyword "abc", pageNum 2 and
            // pageSize 20 give a body of four keys: minDate, 2, 20 and "abc".
            if (!TextUtils.isEmpty(pushId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushId);
            }
            // A JSONException from any put is caught and dropped, so the request still goes out
            // with whatever keys were added before it.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), minDate);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageNum);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageSize);
            if (!TextUtils.isEmpty(keyword)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
            }
        } catch (JSONException e) {

        }

        ((ApiJsonRequest) ApiJsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build3())
                .execute();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462387L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends no body when {@code pushId} is empty.
     */
    public void postSession(String pushId, Callbacks.SuccessListener<JSONObject> listener,
                            Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(PATH_SESSION);

        // When pushId is empty, jsonObject stays null, so the builder gets null params rather than
        // an empty object, unlike postDetail, which always builds an object.
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(pushId)) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushId);
            } catch (JSONException e) {

            }
        }

        ((ApiJsonRequest) ApiJsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build3())
                .execute();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462387L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchDefault(Callbacks.SuccessListener<JSONObject> listener,
                             Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(PATH_DEFAULT);
        // The body is always a new empty JSONObject; this call sends no caller data and depends
        // only on the listeners it is given.
        JSONObject jsonObject = new JSONObject();

        ((ApiJsonRequest) ApiJsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build3())
                .execute();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462387L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postCounted(String country, String code,
                            int count, Callbacks.SuccessListener<JSONObject> listener,
                            Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(PATH_COUNTED);
        JSONObject jsonObject = new JSONObject();
        try {
            // country is optional, while code, count and a constant 1 are always put. For example,
            // country null, code "X" and count 3 give a body of three keys with values "X", 3 and
            // 1.
            if (!TextUtils.isEmpty(country)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), country);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {

        }

        ((ApiJsonRequest) ApiJsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build3())
                .execute();

        // This is the same threshold check as in the other methods, with the end time kept in its
        // own variable.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postKeyword(String alias, Callbacks.SuccessListener<JSONObject> listener,
                            Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        // postKeyword posts to PATH_COMMON and postOne to PATH_KEYWORD. An empty alias still
        // yields an empty JSONObject rather than null, so a body object is always passed.
        String url = getUrl(PATH_COMMON);
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(alias)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alias);
            }
        } catch (JSONException e) {

        }

        ((ApiJsonRequest) ApiJsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build3())
                .execute();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postOne(String name, Callbacks.SuccessListener<JSONObject> listener,
                        Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(PATH_KEYWORD);

        JSONObject jsonObject = new JSONObject();
        try {
            // name is put without an emptiness check, so an empty string is sent as it is.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        } catch (JSONException e) {

        }

        ((ApiJsonRequest) ApiJsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build3())
                .execute();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends no body when {@code s} is empty.
     */
    public void postOptional(String s, Callbacks.SuccessListener<JSONObject> listener,
                             Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(PATH_DETAIL);

        // As in postSession, an empty s leaves jsonObject null, so no body object reaches the
        // builder; any non-empty s becomes the single key of the body.
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(s)) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            } catch (JSONException e) {

            }
        }

        ((ApiJsonRequest) ApiJsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build3())
                .execute();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467462387L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * Runs a single shared network client with two jobs: it posts event records and fetches a config
 * object through the BaseNetClient request builders. Both paths build their URL with getUrl.
 * getUrl passes the current OAID, the function name and a path or query string to
 * DeviceInfo3.buildTokenString. uploadEvent sends a JSON body of up to three fields and only logs
 * the outcome. requestConfig builds a query from the configured identifier and a device key, and
 * reports the parsed result to the caller's success or error listener.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigClient extends BaseNetClient {

    /**
     * The static field is created when this holder class is first initialized, which happens on
     * the first getInstance call. The JVM's class-initialization locking makes that creation
     * happen once, even with concurrent callers.
     */
    public static class SingletonHolder {
        private static final RemoteConfigClient instance = new RemoteConfigClient();

        private SingletonHolder() {
        }

        public static RemoteConfigClient getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            RemoteConfigClient remoteConfigClient = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467463029L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return remoteConfigClient;
        }
    }

    /**
     * Binds the client to the application context from AppContext, never to a caller's context.
     */
    public RemoteConfigClient() {
        super(AppContext.getAppContext());
    }

    public static RemoteConfigClient getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        RemoteConfigClient remoteConfigClient = SingletonHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467463029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remoteConfigClient;
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The function name is a fixed decoded string, identical on every call, and it becomes
        // part of every URL this client builds.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467463029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getUrl(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // getOaid is read each time a URL is built, so every request carries the OAID value
        // current at that moment.
        String buildTokenString = DeviceInfo3.buildTokenString(DeviceInfo3.getOaid(), getFunName(), str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467463029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildTokenString;
    }

    public void uploadEvent(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        // When uploads are disabled, the method returns before building the URL or the body.
        // Nothing is sent and neither listener runs.
        if (AppContext.getConfig().isUploadDisabled()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467463029L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jSONObject = new JSONObject();
            // org.json's put removes the key when given a null value, so a null str or str3 leaves
            // that field out of the body.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            // TextUtils.isEmpty is true for both null and a zero-length string, so the second
            // field is omitted in either case.
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            // The success and error listeners only write debug logs, so the caller of uploadEvent
            // never learns whether the send worked.
            requestBuilder().setUrl(url).setParams(jSONObject).setListener(jSONObject2 -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1714467463029L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(volleyError -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1714467463029L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setMethod(1).build().enqueueSigned();
        } catch (Exception e) {
            // A JSONException from put, or any exception thrown while building or enqueueing, is
            // printed and swallowed, and the method then returns normally.
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1714467463029L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestConfig(String str, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The device key is AppContext's config string, or the device ID when that string is null
        // or empty.
        String deviceId = TextUtils.isEmpty(AppContext.getConfigString()) ? AppContext.getDeviceId() : AppContext.getConfigString();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The query is assembled in a fixed order: decoded prefix, identifier, decoded separator,
        // device key.
        sb.append(AppContext.getConfig().getIdentifier());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(deviceId);
        String sb2 = sb.toString();
        if (!TextUtils.isEmpty(str)) {
            // The caller's extra string is appended after another decoded separator. A null or
            // empty str leaves the base query alone.
            sb2 = sb2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        }
        ((StringRequestBuilder) StringRequestBuilder.newBuilder(AppContext.getAppContext()).setUrl(getUrl(sb2)).onResponse(str2 -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            try {
                // optJSONObject returns null when the key is missing or its value is not a JSON
                // object. That case goes to errorListener, not to successListener.
                JSONObject jSONObject = new JSONObject(str2).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (jSONObject == null) {
                    errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                } else {
                    successListener.onSuccess(jSONObject);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1714467463029L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (JSONException unused) {
                // A response body that is not valid JSON lands here and also goes to
                // errorListener. Each response therefore reaches exactly one of the two listeners.
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1714467463029L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).onFail(volleyError -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            // Network failures pass the VolleyError to the caller unchanged.
            errorListener.onError(volleyError);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1714467463029L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).create()).start();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467463029L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

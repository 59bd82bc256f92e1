/*
 * Gives the app one shared object that sends JSON through a single CommerceRequest built from the
 * app context. Callers get it from getInstance, then call postJson, putJson or sendRequest, and
 * each call is handed to the requester. postJson and putJson swap in do-nothing listeners for any
 * listener that is null. sendRequest always passes its own listeners, which ignore both response
 * and error. Every method also times itself and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ConfigurableJsonPoster {

    /**
     * Volatile, so the double-checked locking in getInstance lets other threads see a fully
     * constructed object once this field is set.
     */
    private static volatile ConfigurableJsonPoster instance;
    /**
     * Set once in the private constructor and shared by every request method.
     */
    private CommerceRequest requester;


    private ConfigurableJsonPoster() {
        // The requester takes whatever context AppBootstrap returns at the moment of the first
        // getInstance call.
        this.requester = new CommerceRequest(AppBootstrap.getAppContext());
    }


    public static ConfigurableJsonPoster getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The first check skips the lock once the instance exists, and the second check inside
            // the lock stops two racing threads from both constructing one.
            if (instance == null) {
                synchronized (ConfigurableJsonPoster.class) {
                    if (instance == null) {
                        instance = new ConfigurableJsonPoster();
                    }
                }
            }
        } catch (Throwable e) {
            // If construction throws, the elapsed time is still measured and printed above the
            // threshold, then the same Throwable is rethrown unchanged.
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467463033L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // Reads the volatile field once into a local, so the value returned is the one checked
        // above.
        ConfigurableJsonPoster configurableJsonPoster = instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467463033L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configurableJsonPoster;
    }


    public void postJson(JSONObject jsonObject, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Fall back to no-op listeners when none are given
        if (successListener == null) {
            // Stands in for a missing success listener so the requester is never given null. Its
            // body only does the timing check.
            successListener = response -> {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467463033L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        if (errorListener == null) {
            errorListener = error -> {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467463033L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        // Forwards to requester.postObject with the listeners resolved above.
        requester.postObject(jsonObject, successListener, errorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467463033L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports jsonAction to url without giving the caller any result, since both listeners below
     * discard what they receive.
     */
    public void sendRequest(String url, JSONObject jsonAction) {
        long currentTimeMillis = System.currentTimeMillis();
        requester.reportEvent(url, jsonAction, new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467463032L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467463032L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467463033L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void putJson(JSONObject jsonObject, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Fall back to no-op listeners when none are given
        if (successListener == null) {
            // Same null fallback as in postJson.
            successListener = response -> {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467463033L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        if (errorListener == null) {
            errorListener = error -> {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714467463033L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        // Forwards to requester.postJson with the resolved listeners.
        requester.postJson(jsonObject, successListener, errorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467463033L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

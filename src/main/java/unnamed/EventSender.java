/*
 * Sends report data through a single shared SensorDataRequest held by a lazily created singleton.
 * sendPayload hands a keyed JSON payload to the client's cache. submitReport wraps a string in a
 * one-field JSON object and sends it. It posts BusEvent codes on the default EventBus: 1 before
 * sending, then 2 from the success listener or 3 from the error listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EventSender {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile so that a thread seeing a non-null instance also sees its fields fully constructed
     * under double-checked locking.
     */
    private static volatile EventSender instance;
    private Context appContext;
    private SensorDataRequest apiClient;

    private EventSender(Context context) {
        // Keeps the application context, while the client below is built from the context that was
        // passed in.
        this.appContext = context.getApplicationContext();
        this.apiClient = new SensorDataRequest(context);
    }

    /**
     * The context matters only on the first successful call; later calls return the existing
     * instance and ignore their argument.
     */
    public static EventSender getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (EventSender.class) {
                    if (instance == null) {
                        instance = new EventSender(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714467462739L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Whatever construction throws is rethrown unchanged, and instance stays null, so
                // a later call tries again.
                throw e;
            }
        }

        EventSender result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void sendPayload(String key, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        this.apiClient.cacheReport(key, payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitReport(String data) {
        long startTime = System.currentTimeMillis();
        // Posted before the JSON is built, so listeners get code 1 even when put fails, and in
        // that case no 2 or 3 follows.
        EventBus.getDefault().post(new BusEvent(1));
        try {
            JSONObject request = new JSONObject();
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            this.apiClient.sendReport(request, new Callbacks.SuccessListener() {
                public void onSuccess(Object response) {
                    long startTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new BusEvent(2));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462738L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object response) {
                    long startTime = System.currentTimeMillis();
                    // The response is cast to JSONObject before onSuccess; a response of any other
                    // type throws ClassCastException here and code 2 is not posted.
                    onSuccess((JSONObject) response);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462738L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long startTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new BusEvent(3));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462739L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (JSONException e) {
            // A failed put is only logged and printed; no request is sent.
            LogUtils.errorThrowable(EventSender.TAG, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

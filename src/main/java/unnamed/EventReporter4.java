/*
 * Builds analytics events as JSONObject payloads and forwards them to the stats service through
 * one shared instance. Each public report method fixes an event type, then passes the id, name,
 * detail, index and field maps to buildAndDispatch, either directly or through reportEvent with no
 * extra parameters. buildAndDispatch fills the fixed keys and merges the caller's fields. It nests
 * the extra parameters together with the user's current city and appends channel and sort values
 * from the device service. dispatchPayload then chooses an event name from the type, lifts the
 * nested parameters to the top level and hands the payload to StatsServiceHolder, while
 * requestWithCallbacks instead sends through JsonFunctionRequest and only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * partly constructed instance.
     */
    private static volatile EventReporter4 instance;
    private Context context;
    private JsonFunctionRequest requester;

    private EventReporter4(Context context) {
        // Only the application context is kept, so an Activity passed in is not held for the
        // lifetime of the singleton.
        this.context = context.getApplicationContext();
        this.requester = new JsonFunctionRequest(context.getApplicationContext());
    }

    /**
     * Shared path for the report methods that take no extra parameters; it calls buildAndDispatch
     * with null extras, so a fresh map holding only the city is nested.
     */
    private void reportEvent(String id, String name, String detail, int index, int type, ValueHolder2 valueHolder2, Map<String, Object> fields) {
        long startTime = System.currentTimeMillis();
        buildAndDispatch(id, name, detail, index, type, valueHolder2, fields, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the first successful call creates the instance, and later calls return it regardless of
     * the context they pass; a failure in the constructor is rethrown and leaves the field null,
     * so the next call tries again.
     */
    public static EventReporter4 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventReporter4.class) {
                try {
                    if (instance == null) {
                        instance = new EventReporter4(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714467462367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        EventReporter4 eventReporter4 = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventReporter4;
    }

    /**
     * Builds the payload in a fixed order, and that order matters because JSONObject.put replaces
     * an existing key: caller fields are put after the fixed keys and can overwrite them.
     */
    private void buildAndDispatch(String id, String name, String detail, int index, int type, ValueHolder2 valueHolder2, Map<String, Object> fields, Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        int numericId = -1;
        try {
            // A non-numeric or null id throws here and leaves -1; for example "42" gives 42 and
            // "abc" gives -1.
            numericId = Integer.parseInt(id);
        } catch (Exception e) {
            // keep -1 when the id is not numeric
        }
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), numericId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            // Positive indexes are sent as text, and zero or negative ones as an empty string; for
            // example 3 gives "3" and 0 gives "".
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index > 0 ? String.valueOf(index) : "");
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(name, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (fields != null) {
                for (Map.Entry<String, Object> entry : fields.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }
            if (extraParams == null) {
                // A null map is replaced here, but a map passed by the caller is not copied, so
                // the city entry below is written into the caller's own map.
                extraParams = new HashMap<>();
            }
            String city = null;
            UserService userService = ModuleRegistry.get(UserService.class);
            UserInfo userInfo = userService.getUserInfo();
            // The city stays null when the user service has no user info.
            if (userInfo != null) {
                city = userInfo.getCurrentCity();
            }
            extraParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(extraParams));
            DeviceInfoService deviceInfoService = ModuleRegistry.get(DeviceInfoService.class);
            int primaryValue = deviceInfoService.getChannelId(this.context);
            // The channel and sort values are added only when they are positive; zero or negative
            // results leave their keys out of the payload.
            if (primaryValue > 0) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryValue);
            }
            int secondaryValue = deviceInfoService.getSortIndex(this.context);
            if (secondaryValue > 0) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchPayload(payload, type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps the type to an event name and sends the payload only when that name is not empty; the
     * payload is changed in place by the flattening below.
     */
    private void dispatchPayload(@NonNull JSONObject payload, int type) {
        long startTime = System.currentTimeMillis();
        String str;
        // Types 0, 1, 3, 4, 5 and 6 have names, while 2 and any other value fall to the default
        // empty name and return without sending.
        switch (type) {
            case 0:
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                str = "";
                break;
        }
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // flatten the nested extra parameters into the top-level payload
        JSONObject extraParams = payload.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (extraParams != null) {
            // The nested object is removed before its entries are copied, so only its individual
            // keys reach the stats service.
            payload.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = extraParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = extraParams.opt(key);
                    // Copied entries overwrite any top-level key with the same name, such as a
                    // caller field.
                    payload.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StatsServiceHolder.getInstance().onEvent(this.context, str, payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 3 event with no extra parameters, sent through reportEvent.
     */
    public void reportTypeThree(String id, String name, String detail, int index, Map<String, Object> fields) {
        long startTime = System.currentTimeMillis();
        reportEvent(id, name, detail, index, 3, null, fields);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the arguments unchanged to the requester; the success callback only writes a debug
     * log, and the error callback logs the exception message.
     */
    public void requestWithCallbacks(int type, String id, String name, String value, String extra) {
        long startTime = System.currentTimeMillis();
        this.requester.sendReport(type, id, name, value, extra, response -> {
            long callbackStart = System.currentTimeMillis();
            LogUtils.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1714467462367L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long callbackStart = System.currentTimeMillis();
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1714467462367L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 event whose id comes from valueHolder2.getRawValue(), so valueHolder2 must not be
     * null; extraParams may be null and gains a city entry when it is not.
     */
    public void reportKoTypeOne(ValueHolder2 valueHolder2, String name, String detail, int index, Map<String, Object> fields, Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        buildAndDispatch(valueHolder2.getRawValue(), name, detail, index, 1, valueHolder2, fields, extraParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 2 event; dispatchPayload has no name for this type, so the built payload is not
     * forwarded.
     */
    public void reportTypeTwo(String id, String name, String detail, int index, Map<String, Object> fields) {
        long startTime = System.currentTimeMillis();
        reportEvent(id, name, detail, index, 2, null, fields);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 4 event with no extra parameters, sent through reportEvent.
     */
    public void reportTypeFour(String id, String name, String detail, int index, Map<String, Object> fields) {
        long startTime = System.currentTimeMillis();
        reportEvent(id, name, detail, index, 4, null, fields);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 0 event whose id is read from a valueHolder2 that must not be null, with optional extra
     * parameters that are nested and then flattened.
     */
    public void reportKoTypeZero(ValueHolder2 valueHolder2, String name, String detail, int index, Map<String, Object> fields, Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        buildAndDispatch(valueHolder2.getRawValue(), name, detail, index, 0, valueHolder2, fields, extraParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 6 event built the same way as the other value-holder variants that take extra
     * parameters.
     */
    public void reportKoTypeSix(ValueHolder2 valueHolder2, String name, String detail, int index, Map<String, Object> fields, Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        buildAndDispatch(valueHolder2.getRawValue(), name, detail, index, 6, valueHolder2, fields, extraParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 0 event without extra parameters; valueHolder2 must not be null because the id is read
     * from it.
     */
    public void reportKoTypeZeroSimple(ValueHolder2 valueHolder2, String name, String detail, int index, Map<String, Object> fields) {
        long startTime = System.currentTimeMillis();
        reportEvent(valueHolder2.getRawValue(), name, detail, index, 0, valueHolder2, fields);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 event without extra parameters; the id is read from a valueHolder2 that must not be
     * null.
     */
    public void reportKoTypeOneSimple(ValueHolder2 valueHolder2, String name, String detail, int index, Map<String, Object> fields) {
        long startTime = System.currentTimeMillis();
        reportEvent(valueHolder2.getRawValue(), name, detail, index, 1, valueHolder2, fields);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 5 event whose name is fixed to a decoded constant instead of being supplied by the
     * caller.
     */
    public void reportTypeFive(String id, String detail, int index, Map<String, Object> fields) {
        long startTime = System.currentTimeMillis();
        reportEvent(id, StringDecoder.decode(new byte[]{}, new byte[]{}), detail, index, 5, null, fields);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

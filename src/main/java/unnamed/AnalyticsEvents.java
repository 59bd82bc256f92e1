/*
 * Turns timing values and boolean flags into small JSON payloads sent through
 * AppBootstrap.reportEvent, and maps an integer status to one of two names. reportTimedEvent
 * delegates to saveEventTime, and logAndSaveFlag delegates to saveFlag; each save method builds
 * the JSON and sends it.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvents {
    public static void reportTimedEvent(boolean flag, long time, int i) {
        long startTime = System.currentTimeMillis();
        // Only time reaches the payload; flag and i are accepted but not used here.
        saveEventTime(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The name and the time are stored under two keys in one JSONObject, so both values travel
     * together in a single reported event.
     */
    public static void saveEventTime(String name, long time) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logAndSaveFlag(boolean flag, int i, long time) {
        long startTime = System.currentTimeMillis();
        // All three arguments go into the log line, but only flag is passed on to the report.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        saveFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveFlag(String name, boolean flag) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getStatusName(int status) {
        long startTime = System.currentTimeMillis();
        // Only status 1 selects the first name; 0, a negative value or any other value falls
        // through to the second.
        String statusName = status == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467463031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusName;
    }
}

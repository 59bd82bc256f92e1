/*
 * Runnable that sends one event with the timestamp and count given at construction through
 * EventTracker3, after logging both values. A negative timestamp skips the report.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionReportTask implements Runnable {
    /**
     * Both fields are final, so running the task again sends the same values again.
     */
    private final long timestamp;
    private final int count;

    public SessionReportTask(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    /**
     * If either put throws, the log line and the event are skipped and the exception is only
     * printed.
     */
    private void sendReport() {
        long currentTimeMillis1 = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.timestamp);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.count);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count);
            EventTracker3.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1714467462957L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // Zero counts as valid; only a negative timestamp is skipped.
        if (this.timestamp >= 0) {
            sendReport();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462957L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

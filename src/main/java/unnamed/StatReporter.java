/*
 * Converts a list of Stat records into one JSONObject through StatUtils.buildStatsJson, together
 * with the reporter's creation time, and passes it to a JsonReceiver. A null or empty list, or a
 * null JSON result, means nothing is sent.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {
    /**
     * Taken from SystemClock.elapsedRealtime, so it counts milliseconds since boot, not wall-clock
     * time, and stays the same for every report from this instance.
     */
    private final long createTime;
    private final JsonReceiver sender;

    public StatReporter(JsonReceiver jsonReceiver) {
        this.sender = jsonReceiver;
        this.createTime = SystemClock.elapsedRealtime();
    }

    /**
     * Calls requestData at most once per invocation. The checks run in order, so buildStatsJson is
     * never called with a null or empty list.
     */
    public void report(List<Stat> list) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2;
        if (list == null || list.isEmpty()) {
            currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467462359L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        JSONObject buildStatsJson = StatUtils.buildStatsJson(list, this.createTime);
        if (buildStatsJson == null) {
            currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467462359L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.sender.requestData(buildStatsJson);
        currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462359L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

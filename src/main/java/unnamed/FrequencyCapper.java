/*
 * Limits how many requests one particular ad source may serve within a sliding time window.
 * reportError marks a position and slot pair as pending, and reportEvent turns a pending pair into
 * a recorded show time. sendRequest drops show times older than the window, then refuses the
 * request once recorded shows plus pending pairs reach the limit. updateConfig sets the window and
 * limit and turns capping on or off; while it is off, the two report methods do nothing and
 * sendRequest returns 0. Times come from SystemClock.elapsedRealtime, so changes to the wall clock
 * do not affect them.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class FrequencyCapper implements ReportSender {
    /**
     * Show times in the order they were recorded; because elapsedRealtime never goes backwards,
     * the oldest entry is always at the head, which purgeExpired relies on.
     */
    private LinkedList<Long> shownTimes;

    /**
     * Keys from buildKey for pairs reported through reportError and not yet matched by
     * reportEvent; because this is a set, repeated reports of the same pair are held only once.
     */
    private Set<String> pendingKeys;

    private int windowSeconds = 0;
    private int frequencyLimit = 0;
    private boolean enabled = false;

    /**
     * Joins the two ids around a fixed separator; string concatenation turns a null argument into
     * the text null, so null ids still produce a usable key.
     */
    private String buildKey(String first, String second) {
        long step = System.currentTimeMillis();
        String key = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    // Drops recorded show times that are older than the configured window.
    private void purgeExpired() {
        long step = System.currentTimeMillis();
        // Stops at the first time still inside the window, since every later entry is newer.
        // Example: window 60 s, entries shown 70 s and 10 s ago; the first is 70000 ms old, 70000
        // >= 60000, so it is polled, and the loop stops at the 10000 ms entry.
        for (Long time = this.shownTimes.peekFirst(); time != null && SystemClock.elapsedRealtime() - time >= this.windowSeconds * 1000; time = this.shownTimes.peekFirst()) {
            this.shownTimes.poll();
        }
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both collections start empty, and updateConfig never clears them.
     */
    public FrequencyCapper() {
        this.pendingKeys = null;
        this.shownTimes = null;
        this.pendingKeys = new HashSet<>();
        this.shownTimes = new LinkedList<>();
    }

    @Override
    public void reportEvent(String adPosId, String slotId, String adSourceName, int code, String message) {
        long step = System.currentTimeMillis();
        if (!this.enabled) {
            long elapsed = System.currentTimeMillis() - step;
            if (elapsed > 1714467462844L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only reports for one fixed source name are counted; any other name, including null,
        // returns without changing state.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSourceName)) {
            long elapsed = System.currentTimeMillis() - step;
            if (elapsed > 1714467462844L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A show time is recorded only when the pair was pending; a reportEvent with no earlier
        // reportError for the same pair records nothing.
        if (this.pendingKeys.remove(buildKey(adPosId, slotId))) {
            this.shownTimes.offer(SystemClock.elapsedRealtime());
        }
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportError(String adPosId, String slotId, String adSourceName) {
        long step = System.currentTimeMillis();
        if (!this.enabled) {
            long elapsed = System.currentTimeMillis() - step;
            if (elapsed > 1714467462844L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSourceName)) {
            long elapsed = System.currentTimeMillis() - step;
            if (elapsed > 1714467462844L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The pair counts toward the limit in sendRequest until reportEvent removes it.
        this.pendingKeys.add(buildKey(adPosId, slotId));
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Capping is active only when both the window and the limit are positive.
    public void updateConfig(int windowSeconds, int frequencyLimit) {
        long step = System.currentTimeMillis();
        // Existing show times and pending pairs stay in place, so a new limit or a re-enable
        // applies to counts already held.
        this.windowSeconds = windowSeconds;
        this.frequencyLimit = frequencyLimit;
        this.enabled = windowSeconds > 0 && frequencyLimit > 0;
        // Logs the new window and limit, and picks one of two fixed texts according to whether
        // capping is now on.
        CallbackDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + frequencyLimit
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (this.enabled
                        ? StringDecoder.decode(new byte[]{-56, -120, -80, -42, -92, -102}, new byte[]{})
                        : StringDecoder.decode(new byte[]{-56, -79, -125, -38, -93, -104}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int sendRequest(String slotId, String adSourceName, String advertiser, boolean isVideo, boolean isEnable) {
        long step = System.currentTimeMillis();
        if (!this.enabled) {
            long elapsed = System.currentTimeMillis() - step;
            if (elapsed > 1714467462844L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSourceName)) {
            long elapsed = System.currentTimeMillis() - step;
            if (elapsed > 1714467462844L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Video requests are never capped and leave the queue and the pending set untouched.
        if (isVideo) {
            long elapsed = System.currentTimeMillis() - step;
            if (elapsed > 1714467462844L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Expired times are dropped only here, so the queue keeps old entries until a non-video
        // request for this source is checked.
        purgeExpired();
        // Pending pairs count as if already shown. Example: limit 3, two shows inside the window
        // and one pending pair give 3, which reaches the limit and returns 6; one show and one
        // pending pair give 2, so the request passes with 0.
        int count = this.shownTimes.size() + this.pendingKeys.size();
        // Builds a log line with the slot id, the number of recorded shows and the number of
        // pending pairs.
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(slotId);
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(this.shownTimes.size());
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(this.pendingKeys.size());
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count >= this.frequencyLimit) {
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            CallbackDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuffer.toString());
            long elapsed = System.currentTimeMillis() - step;
            if (elapsed > 1714467462844L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 6 signals that the frequency limit has been reached
            return 6;
        }
        // The passing path is logged as well, without the extra text that is appended when the
        // limit is reached.
        CallbackDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuffer.toString());
        long elapsed = System.currentTimeMillis() - step;
        if (elapsed > 1714467462844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}

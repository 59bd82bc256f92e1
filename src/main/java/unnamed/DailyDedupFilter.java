/*
 * Keeps a per-day set of keys for one event type; reportEvent fills and empties it, and
 * sendRequest reads it to decide between returning 5 and 0. configure must run first with a
 * non-empty whitelist. Until then, reportEvent and sendRequest return at once and the set stays
 * empty. Keys pass unchanged through toDedupKey, so the event string given to reportEvent must
 * equal the reason given to sendRequest for them to match. Both paths call resetIfNewDay before
 * touching the set, so a new day of month empties it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Tracks keys seen during the current day for one event type.
 * reportEvent records a key on a matching result and drops it otherwise.
 * sendRequest returns 5 by chance for an already seen key of a whitelisted module.
 * The filter is enabled by configure when the whitelist is not empty,
 * and the seen keys are cleared when the day of month changes.
 */
public class DailyDedupFilter implements ReportSender {
    // Percentage (0-100) chance that sendRequest returns 5 for an already seen key.
    private int threshold;
    // List of module (abHostId) values eligible for deduplication.
    private List<String> whitelist;

    /**
     * Compared with the resultCode argument of reportEvent, not with eventType. It decides,
     * together with expectedToken, whether a key is added or removed.
     */
    private final int targetType = 20001;
    /**
     * Must equal the message argument, in addition to the result code, for reportEvent to record a
     * key.
     */
    private final String expectedToken = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * -1 means no day has been stored yet, so the first call only stores today without clearing
     * anything.
     */
    private int lastDay = -1;
    /**
     * Shared by reportEvent, which adds and removes keys, and sendRequest, which only checks
     * membership.
     */
    private Set<String> seenKeys = new HashSet<>();
    /**
     * Recomputed on every configure call, so a later call with a null or empty whitelist turns the
     * filter off again.
     */
    private boolean enabled = false;

    public DailyDedupFilter() {
    }

    /**
     * Maps a key to its deduplication key; currently the key itself.
     */
    private String toDedupKey(String field) {
        // The key is returned unchanged, so "abc" in reportEvent and "abc" in sendRequest hit the
        // same set entry.
        long time1 = System.currentTimeMillis();

        long time2 = System.currentTimeMillis();
        long duration = time2 - time1;

        if(duration>1714467462845L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return field;
    }

    /**
     * Resets the seenKeys set at the start of each day.
     */
    private void resetIfNewDay() {
        long time1 = System.currentTimeMillis();

        // Only the day of month is compared: with lastDay 14 and today 15, the set is cleared and
        // 15 is stored; with today 14, nothing happens.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            seenKeys.clear();
            lastDay = today;
        }

        long time2 = System.currentTimeMillis();
        long duration = time2 - time1;

        if(duration>1714467462845L){
            System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Records or forgets the key of a report of the expected event type
     * while the filter is enabled.
     */
    @Override
    public void reportEvent(String serverName, String event, String eventType, int resultCode, String message) {
        long time1 = System.currentTimeMillis();

        // While disabled, no day reset or set change happens, even for matching events.
        if (!enabled) {
            long time2 = System.currentTimeMillis();
            long duration = time2 - time1;

            if(duration>1714467462845L){
                System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventType)) {
            long time2 = System.currentTimeMillis();
            long duration = time2 - time1;

            if(duration>1714467462845L){
                System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // Runs before the add or remove, so a key recorded yesterday is gone before today's result
        // is applied.
        resetIfNewDay();

        if (resultCode == targetType && expectedToken.equals(message)) {
            // On first sight, record the key
            String dedupKey = toDedupKey(event);
            // add returns true only when the key was absent, so a repeated success logs once per
            // day.
            if (seenKeys.add(dedupKey)) {
                CallbackDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + event+"   "+serverName);
            }
        } else {
            // Any other result forgets the key if it was seen before
            String dedupKey = toDedupKey(event);
            // remove returns true only if the key was present, so failures for unknown keys log
            // nothing.
            if (seenKeys.remove(dedupKey)) {
                CallbackDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + event+"   "+serverName+resultCode+"  "+message);
            }
        }

        long time2 = System.currentTimeMillis();
        long duration = time2 - time1;

        if(duration>1714467462845L){
            System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Configure deduplication parameters and enable this filter.
     */
    public void configure(int threshold, List<String> whitelist) {
        long time1 = System.currentTimeMillis();

        this.threshold = threshold;
        this.whitelist = whitelist;
        // The threshold is stored without range checks; its effect is bounded by the 0-99 roll in
        // sendRequest.
        this.enabled = whitelist != null && !whitelist.isEmpty();
        // A null whitelist is logged through a fixed placeholder string instead of calling
        // toString on null.
        String whitelistStr = whitelist != null ? whitelist.toString() : StringDecoder.decode(new byte[]{},new byte[]{});
        CallbackDispatcher2.getInstance().logEvent(
                StringDecoder.decode(new byte[]{},new byte[]{}),
                new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{},new byte[]{})).append(threshold)
                        .append(StringDecoder.decode(new byte[]{},new byte[]{})).append(whitelistStr)
                        .append(StringDecoder.decode(new byte[]{},new byte[]{})).append(enabled ? StringDecoder.decode(new byte[]{},new byte[]{}):StringDecoder.decode(new byte[]{},new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                        .toString()
        );

        long time2 = System.currentTimeMillis();
        long duration = time2 - time1;

        if(duration>1714467462845L){
            System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Leaves seenKeys and every setting untouched; the arguments are ignored.
     */
    @Override
    public void reportError(String message, String eventType, String detail) {
        long time1 = System.currentTimeMillis();

        long time2 = System.currentTimeMillis();
        long duration = time2 - time1;

        if(duration>1714467462845L){
            System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns 5 only when every earlier check passes and the key was seen today; every other path
     * returns 0.
     */
    @Override
    public int sendRequest(String reason, String eventType, String abHostId, boolean is5User, boolean isLive) {
        long time1 = System.currentTimeMillis();

        if (!enabled) {

            long time2 = System.currentTimeMillis();
            long duration = time2 - time1;

            if(duration>1714467462845L){
                System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        if(!StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventType)){

            long time2 = System.currentTimeMillis();
            long duration = time2 - time1;

            if(duration>1714467462845L){
                System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        // Either flag skips the filter before the whitelist is consulted.
        if (is5User||isLive) {

            long time2 = System.currentTimeMillis();
            long duration = time2 - time1;

            if(duration>1714467462845L){
                System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }

        // TextUtils.isEmpty covers both null and "", so a missing host id never matches the
        // whitelist.
        if (TextUtils.isEmpty(abHostId) || whitelist == null || !whitelist.contains(abHostId)) {

            long time2 = System.currentTimeMillis();
            long duration = time2 - time1;

            if(duration>1714467462845L){
                System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }

        // Resets before the lookup, so a key recorded on an earlier day of month no longer counts.
        resetIfNewDay();

        String dedupKey = toDedupKey(reason);
        if (seenKeys.contains(dedupKey)) {
            // nextInt(100) yields 0-99: with threshold 30, rolls 0-29 return 5, about 30 percent.
            // A threshold of 0 or below never does, and 100 or above always does for a seen key.
            if (new Random().nextInt(100) < threshold) {
                CallbackDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + reason);

                long time2 = System.currentTimeMillis();
                long duration = time2 - time1;

                if(duration>1714467462845L){
                    System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return 5;
            } else {
                // A seen key that loses the roll is logged here and falls through to return 0.
                CallbackDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + reason);
            }
        }

        long time2 = System.currentTimeMillis();
        long duration = time2 - time1;

        if(duration>1714467462845L){
            System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return 0;
    }

}

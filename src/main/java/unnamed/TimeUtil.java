/*
 * Compares timestamps by day with the day boundary at 16:00 UTC. It also keeps a server clock that
 * advances by SystemClock.elapsedRealtime from the last setServerTime, so changes to the device
 * wall clock do not shift it.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class TimeUtil {

    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static long serverTime = Integer.MIN_VALUE;
    private static long elapsedRealtimeAtSync = Integer.MIN_VALUE;

    public static boolean isSameDay(long stamp1, long stamp2) {
        // Example: 15:59 UTC maps to that date's day start and 16:00 UTC to the next day's, so
        // those two stamps are not the same day.
        long day1 = stamp1 / DAY_MILLIS * DAY_MILLIS;
        if ((stamp1 % DAY_MILLIS / HOUR_MILLIS) >= 16) { // UTC 16 点（含）之后算作下一天
            day1 += DAY_MILLIS;
        }
        long day2 = stamp2 / DAY_MILLIS * DAY_MILLIS;
        if ((stamp2 % DAY_MILLIS / HOUR_MILLIS) >= 16) {
            day2 += DAY_MILLIS;
        }
        return day1 == day2;
    }

    public static void setServerTime(long serverTimeMs) {
        serverTime = serverTimeMs;
        elapsedRealtimeAtSync = SystemClock.elapsedRealtime();
    }

    public static long getServerTime() {
        // Both fields keep their Integer.MIN_VALUE sentinel until setServerTime runs; before that
        // the device wall clock is returned.
        if (serverTime != Integer.MIN_VALUE && elapsedRealtimeAtSync != Integer.MIN_VALUE) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long bias = (elapsedRealtime - elapsedRealtimeAtSync) * 1;
            return serverTime + bias;
        } else {
            return System.currentTimeMillis();
        }
    }
}

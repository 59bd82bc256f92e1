/*
 * Keeps a static offset between a server timestamp and the device clock, and compares timestamps
 * by calendar day in the default time zone.
 */
package unnamed;

import java.util.Calendar;

public final class ServerClock2 {
    private static long offset;

    /**
     * Non-positive input leaves the offset unchanged; e.g. server time 1000 read at device time
     * 400 gives an offset of 600.
     */
    public static void setServerTime(long serverTime) { if (serverTime > 0) offset = serverTime - System.currentTimeMillis(); }
    public static long getServerTime() { return System.currentTimeMillis() + offset; }
    public static boolean isSameDay(long a, long b) {
        Calendar x = Calendar.getInstance(), y = Calendar.getInstance();
        x.setTimeInMillis(a);
        y.setTimeInMillis(b);
        // Year and day of year must both match, so Dec 31 and Jan 1 of the next year differ.
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
    }
}

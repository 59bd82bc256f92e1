/*
 * Static date helpers that format and parse with SimpleDateFormat patterns taken from
 * StringDecoder, compare timestamps by day, and count whole days between instants. Each formatting
 * method builds a new SimpleDateFormat on every call, so no formatter instance is shared between
 * threads. Two of the formatters read the time from ServerClock instead of the device clock.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    public static long parseMillis(String text) {
        // parse with a ParsePosition does not throw ParseException when the text does not match;
        // it returns null instead.
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).parse(text, new ParsePosition(0)).getTime();
    }

    public static String formatServerDateTime() {
        // The server clock's millis are passed as a Long, which format(Object) accepts as a
        // Number.
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(Long.valueOf(ServerClock.getInstance().currentMillis()));
    }

    public static boolean isSameDay(long first, long second) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Two instants count as the same day only when they render to identical text under the
        // decoded pattern, in the default time zone.
        return simpleDateFormat.format(Long.valueOf(first)).equals(simpleDateFormat.format(Long.valueOf(second)));
    }

    public static String getNowDateTime() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date());
    }

    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(millis));
    }

    public static int daysBetween(Date start, Date end) {
        // Integer division truncates toward zero, so ends 36 hours after start give 1 and ends 36
        // hours before start give -1.
        return (int) ((end.getTime() - start.getTime()) / 86400000);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }

    public static Date parseDate(String text) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).parse(text, new ParsePosition(0));
    }

    public static String getNowDateTimeAlt() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date());
    }

    // Times from hour 16 of an epoch day onward are counted as the following day.
    public static boolean isSameDayBoundary16(long first, long second) {
        long dayMillis = DAY_MILLIS;
        // Both instants are floored to the start of their UTC epoch day by dividing and
        // multiplying by DAY_MILLIS.
        long firstDay = (first / dayMillis) * dayMillis;
        long secondDay = (second / dayMillis) * dayMillis;
        long hourMillis = HOUR_MILLIS;
        // This is the hour of the UTC day. A first time of 16:00 on day 0 and a second of 10:00 on
        // day 1 both resolve to day 1 and match, while 15:30 on day 0 stays on day 0 and does not.
        if ((first % dayMillis) / hourMillis >= 16) {
            firstDay += dayMillis;
        }
        if ((second % dayMillis) / hourMillis >= 16) {
            secondDay += dayMillis;
        }
        return secondDay == firstDay;
    }

    public static String formatServerDate() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(Long.valueOf(ServerClock.getInstance().currentMillis()));
    }

    public static String formatTimestampDetail(long millis) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(millis));
    }

    public static String formatMinutesPart(long millis) {
        long dayRemainder = millis - (millis / 86400000) * 86400000;
        // This gives the minute within the hour of the UTC time, with no zero padding. For
        // example, 3,723,000 ms (1 h 2 min 3 s) leaves 123,000 ms after the whole hours, which
        // gives "2".
        return "" + ((dayRemainder - (dayRemainder / 3600000) * 3600000) / 60000);
    }

    public static String getNowDate() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date());
    }

    public static long daysBetweenCalendarDays(long first, long second) {
        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.setTime(new Date(first));
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so each
        // calendar lands on local midnight of its day in the default time zone.
        firstCalendar.set(11, 0);
        firstCalendar.set(12, 0);
        firstCalendar.set(13, 0);
        firstCalendar.set(14, 0);
        Calendar secondCalendar = Calendar.getInstance();
        secondCalendar.setTime(new Date(second));
        secondCalendar.set(11, 0);
        secondCalendar.set(12, 0);
        secondCalendar.set(13, 0);
        secondCalendar.set(14, 0);
        // Because of the absolute value, the order of the arguments does not matter; 23:30 on one
        // day and 00:10 on the next give 1.
        return Math.abs((secondCalendar.getTime().getTime() - firstCalendar.getTime().getTime()) / 86400000);
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }
}

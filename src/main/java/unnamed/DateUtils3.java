/*
 * Formats, parses, detects and shifts dates held as Date objects or as strings in one of the
 * DateStyle patterns. String operations that are given no style first call detectStyle, which
 * tries every style that is not show-only against the whole input and lets pickClosestDate settle
 * several matches. The detected style then drives parseDate, formatDateStyle or a Calendar field
 * change. Every pattern goes through getFormatter, which hands out one non-lenient
 * SimpleDateFormat per thread and rewrites its pattern on each call. Failures are printed and come
 * back as null, 0 or -1 rather than as exceptions.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils3 {
    private static final String decodedText = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Holds one formatter per thread because SimpleDateFormat keeps mutable parse state;
     * getFormatter fills it lazily on each thread's first use.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal();
    private static final Object lock = new Object();

    // Finds the pair of times with the smallest gap and returns the one with the larger magnitude,
    // the single time for a one-element list, or null when nothing can be chosen.
    private static Date pickClosestDate(List<Long> times) {
        // Stays 0 when nothing is chosen; the return line turns 0 into null.
        long time = 0;
        Map<Long, long[]> map = new HashMap<>();
        List<Long> absoluteSpans = new ArrayList();
        if (times != null && times.size() > 0) {
            if (times.size() <= 1) {
                time = times.get(0).longValue();
            } else {
                int i = 0;
                while (i < times.size()) {
                    // Visits every unordered pair once, so n times give n(n-1)/2 spans; for
                    // example, 3 times give 3 spans.
                    for (int j = i + 1; j < times.size(); j++) {
                        long span = Math.abs(times.get(i).longValue() - times.get(j).longValue());
                        absoluteSpans.add(Long.valueOf(span));
                        // Pairs with equal spans share one key, so the map keeps the pair seen
                        // last for that span.
                        map.put(Long.valueOf(span), new long[]{times.get(i).longValue(), times.get(j).longValue()});
                    }
                    i++;
                }
                // -1 marks that no span was found; spans are absolute values, so a real minimum is
                // never negative.
                long minSpan = -1;
                if (!absoluteSpans.isEmpty()) {
                    minSpan = absoluteSpans.get(0).longValue();
                    for (i = 1; i < absoluteSpans.size(); i++) {
                        if (minSpan > absoluteSpans.get(i).longValue()) {
                            minSpan = absoluteSpans.get(i).longValue();
                        }
                    }
                }
                if (minSpan != -1) {
                    long[] closestPair = map.get(Long.valueOf(minSpan));
                    time = closestPair[0];
                    long other = closestPair[1];
                    if (absoluteSpans.size() > 1) {
                        // Of the closest pair, keeps the time with the larger absolute value, and
                        // the second element wins a tie. Example: times 100, 105 and 300 give
                        // spans 5, 200 and 195; the minimum 5 maps to {100, 105}, so 105 is
                        // returned.
                        if (Math.abs(time) <= Math.abs(other)) {
                            time = other;
                        }
                    } else {
                        time = 0;
                    }
                } else {
                    time = 0;
                }
            }
        }
        return time != 0 ? new Date(time) : null;
    }

    /**
     * Reads Calendar.DAY_OF_WEEK (field 7, Sunday = 1 through Saturday = 7) in the default time
     * zone and shifts it to 0–6 to pick the Week constant.
     */
    public static Week getWeekday(Date date) {
        Week week = null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        switch (cal.get(7) - 1) {
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
        }
        return week;
    }

    public static String formatDay(Date date) {
        return formatDateStyle(date, DateStyle.YYYY_MM_DD);
    }

    public static String formatTime(Date date) {
        return formatDateStyle(date, DateStyle.HH_MM_SS);
    }

    /**
     * Returns null for a null string, or when the non-lenient formatter rejects it, in which case
     * the exception is printed. Unlike detectStyle, it accepts input with trailing text after a
     * valid prefix, because parse(String) does not require the whole string to be consumed.
     */
    public static Date parseWithPattern(String date, String pattern) {
        if (date != null) {
            try {
                return getFormatter(pattern).parse(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A null date gives null; formatting errors, including an invalid pattern raised by
     * applyPattern, are printed and also give null.
     */
    public static String formatWithPattern(Date date, String pattern) {
        if (date != null) {
            try {
                return getFormatter(pattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Date parseDate(String date, DateStyle pattern) {
        return pattern != null ? parseWithPattern(date, pattern.getValue()) : null;
    }

    public static String formatDateStyle(Date date, DateStyle pattern) {
        return pattern != null ? formatWithPattern(date, pattern.getValue()) : null;
    }

    /**
     * Reuses the calling thread's formatter and creates it on first use with leniency off, so
     * out-of-range fields such as month 13 are rejected instead of rolled over. The returned
     * instance is only good until the same thread requests another pattern, because every call
     * reapplies the pattern.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormatter(String pattern) throws RuntimeException {
        SimpleDateFormat dateFormat = (SimpleDateFormat) formatCache.get();
        if (dateFormat == null) {
            synchronized (lock) {
                dateFormat = new SimpleDateFormat(pattern);
                dateFormat.setLenient(false);
                formatCache.set(dateFormat);
            }
        }
        // For a cached formatter, this switches it from the last pattern used on this thread to
        // the requested one.
        dateFormat.applyPattern(pattern);
        return dateFormat;
    }

    /**
     * Shifts the date through a Calendar in the default time zone. Calendar.add carries overflow
     * into larger fields and clamps the day, so adding one month to January 31 gives the last day
     * of February. A null date gives null.
     */
    private static Date addField(Date date, int field, int offset) {
        Date myDate = null;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(field, offset);
            myDate = calendar.getTime();
        }
        return myDate;
    }

    /**
     * Reads one Calendar field, and a null date yields 0 instead of an exception.
     */
    private static int getField(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        int val = 0;
        if (date != null) {
            calendar.setTime(date);
            val = calendar.get(field);
        }
        return val;
    }

    /**
     * Keeps the string's own style: it detects the style, parses, shifts the field and formats
     * back with that same style. A string detected as YYYY_MM_DD comes back as YYYY_MM_DD, and
     * undetectable input gives null.
     */
    private static String addToString(String date, int part, int delta) {
        DateStyle detectedFormat = detectStyle(date);
        return detectedFormat != null ? formatDateStyle(addField(parseDate(date, detectedFormat), part, delta), detectedFormat) : null;
    }

    /**
     * Formats the time with a fixed pattern and parses it back, so any part of the instant that
     * the pattern does not carry is dropped. On any failure the input is returned unchanged.
     */
    public static long roundTripMillis(long time) {
        try {
            SimpleDateFormat dateFormat = getFormatter(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return dateFormat.parse(dateFormat.format(new Date(time))).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    // Returns the style that parses the whole string; when several do, pickClosestDate chooses.
    public static DateStyle detectStyle(String date) {
        Date pickedDate = null;
        Map<Long, DateStyle> millisMap = new HashMap<>();
        List<Long> millisList = new ArrayList();
        for (DateStyle format : DateStyle.values()) {
            // Styles flagged show-only are skipped, so detection never returns them.
            if (!format.isShowOnly()) {
                Date myDate = null;
                if (date != null) {
                    try {
                        // A fresh ParsePosition for each style lets the next check demand that the
                        // style consumed the whole string. A parse that stops early or fails
                        // leaves the index short, and its result is discarded.
                        ParsePosition pos = new ParsePosition(0);
                        myDate = getFormatter(format.getValue()).parse(date, pos);
                        if (pos.getIndex() != date.length()) {
                            myDate = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (myDate != null) {
                    millisList.add(Long.valueOf(myDate.getTime()));
                    // Styles that yield the same instant share a key, so the one later in
                    // DateStyle.values() is reported.
                    millisMap.put(Long.valueOf(myDate.getTime()), format);
                }
            }
        }
        // With a single match, pickClosestDate returns that instant, and its style is returned
        // directly.
        Date pickedDate2 = pickClosestDate(millisList);
        if (pickedDate2 != null) {
            pickedDate = pickedDate2;
        }
        if (pickedDate != null) {
            return (DateStyle) millisMap.get(Long.valueOf(pickedDate.getTime()));
        }
        return null;
    }

    public static boolean isValidDate(String date) {
        // True only when some style parses the whole string and detection settles on one; a null
        // string is false without any parsing.
        return (date == null || detectStyle(date) == null) ? false : true;
    }

    /**
     * Detects the input's style, then parses with that style's pattern and formats with the
     * target; a missing style on either side yields null.
     */
    public static String convertToStyle(String date, DateStyle newFormat) {
        DateStyle oldFromat = detectStyle(date);
        return oldFromat == null || newFormat == null ? null : reformatDate(date, oldFromat.getValue(), newFormat.getValue());
    }

    public static String reformatDateTo(String date, String oldFormat, DateStyle newFormat) {
        return newFormat != null ? reformatDate(date, oldFormat, newFormat.getValue()) : null;
    }

    public static String reformatDateByStyle(String date, DateStyle newFormat) {
        return convertToStyle(date, newFormat);
    }

    /**
     * Chains parse and format; a failed parse hands null to formatWithPattern, which then returns
     * null.
     */
    public static String reformatDate(String date, String oldFormat, String newFormat) {
        return formatWithPattern(parseWithPattern(date, oldFormat), newFormat);
    }

    /**
     * Returns null when detection fails, because parseDate returns null for a null style.
     */
    public static Date parseAutoDate(String date) {
        return parseDate(date, detectStyle(date));
    }

    public static String reformatDay(String date) {
        return convertToStyle(date, DateStyle.YYYY_MM_DD);
    }

    public static String reformatTime(String date) {
        return convertToStyle(date, DateStyle.HH_MM_SS);
    }

    public static String convertToPattern(String date, String newFormat) {
        return convertFromStyle(date, detectStyle(date), newFormat);
    }

    public static String convertFromStyle(String date, DateStyle oldFormat, String newFormat) {
        return oldFormat != null ? reformatDate(date, oldFormat.getValue(), newFormat) : null;
    }

    public static String reformatDateStyles(String date, DateStyle oldFormat, DateStyle newFormat) {
        return (oldFormat == null || newFormat == null) ? null : reformatDate(date, oldFormat.getValue(), newFormat.getValue());
    }

    public static String addYears(String date, int amount) {
        return addToString(date, 1, amount);
    }

    public static Date addYears(Date date, int amount) {
        return addField(date, 1, amount);
    }

    public static String addMonths(String date, int amount) {
        return addToString(date, 2, amount);
    }

    public static Date addMonths(Date date, int amount) {
        return addField(date, 2, amount);
    }

    public static String addDays(String date, int amount) {
        return addToString(date, 5, amount);
    }

    public static Date addDays(Date date, int amount) {
        return addField(date, 5, amount);
    }

    public static String addHours(String date, int amount) {
        return addToString(date, 11, amount);
    }

    public static Date addHours(Date date, int amount) {
        return addField(date, 11, amount);
    }

    public static String addMinutes(String date, int amount) {
        return addToString(date, 12, amount);
    }

    public static Date addMinutes(Date date, int amount) {
        return addField(date, 12, amount);
    }

    public static String addSeconds(String date, int amount) {
        return addToString(date, 13, amount);
    }

    public static Date addSeconds(Date date, int amount) {
        return addField(date, 13, amount);
    }

    /**
     * Reduces each date to what the YYYY_MM_DD style holds by formatting and parsing it back. It
     * then divides the absolute difference by 86,400,000 ms per day, so argument order does not
     * matter; a difference of 259,200,000 ms gives 3. A null date fails the format and parse and
     * gives -1.
     */
    public static int daysBetween(Date smalldate, Date bigdate) {
        Date smallDate = parseDate(formatDay(smalldate), DateStyle.YYYY_MM_DD);
        Date bigDate = parseDate(formatDay(bigdate), DateStyle.YYYY_MM_DD);
        return (smallDate == null || bigDate == null) ? -1 : (int) (Math.abs(smallDate.getTime() - bigDate.getTime()) / 86400000);
    }

    public static int daysBetweenStrings(String smalldate, String bigdate) {
        return daysBetween(parseAutoDate(smalldate), parseAutoDate(bigdate));
    }

    /**
     * Integer division truncates, so 172,799,999 ms gives 1 day.
     */
    public static long toDays(long timeS) {
        return timeS / 86400000;
    }

    /**
     * Truncates toward zero, so a gap of 1.5 days gives 1, and a mills value after nowTime gives
     * zero or a negative count.
     */
    public static int daysDiff(long nowTime, long mills) {
        return (int) ((nowTime - mills) / 86400000);
    }

    /**
     * Splits a millisecond span into [days, hours, minutes, seconds], each taken from the
     * remainder below the next larger unit; leftover milliseconds are dropped. Example: 90,061,000
     * gives [1, 1, 1, 1].
     */
    public static long[] splitDuration(long l) {
        long day = l / 86400000;
        long hour = (l % 86400000) / 3600000;
        long min = (l % 3600000) / 60000;
        long s = (l % 60000) / 1000;
        return new long[]{day, hour, min, s};
    }

    public static int getYear(Date date) {
        return getField(date, 1);
    }

    /**
     * The String getters detect the style first; an unparsable string passes null on and reads as
     * 0.
     */
    public static int getYear(String date) {
        return getYear(parseAutoDate(date));
    }

    /**
     * Calendar months are zero-based, so 1 is added to give 1–12; a null date reads as 0 and
     * therefore returns 1.
     */
    public static int getMonth(Date date) {
        return getField(date, 2) + 1;
    }

    public static int getMonth(String date) {
        return getMonth(parseAutoDate(date));
    }

    public static int getHour(Date date) {
        return getField(date, 11);
    }

    public static int getHour(String date) {
        return getHour(parseAutoDate(date));
    }

    public static int getMinute(Date date) {
        return getField(date, 12);
    }

    public static int getMinute(String date) {
        return getMinute(parseAutoDate(date));
    }

    public static int getSecond(Date date) {
        return getField(date, 13);
    }

    public static int getSecond(String date) {
        return getSecond(parseAutoDate(date));
    }

    public static int getDayOfMonth(Date date) {
        return getField(date, 5);
    }

    public static int getDayOfMonth(String date) {
        return getDayOfMonth(parseAutoDate(date));
    }

    /**
     * Detects and parses the string itself, and returns null for undetectable input instead of
     * passing null to the Date overload.
     */
    public static Week getWeekday(String date) {
        DateStyle style = detectStyle(date);
        return style != null ? getWeekday(parseDate(date, style)) : null;
    }
}

/*
 * Formats dates and epoch milliseconds as strings, and compares times against a default instant
 * parsed from a fixed string, using one shared cache of SimpleDateFormat instances keyed by
 * pattern and locale. Every formatting method uses DEFAULT_TIME_PATTERN when given a null or empty
 * pattern. Each one returns an empty string when no formatter can be built or formatting throws
 * IllegalArgumentException. getCachedFormat is the only way into the cache and is static
 * synchronized, so changes to the HashMap are serialized on the class lock. Each method times
 * itself and prints the elapsed milliseconds only when they exceed a fixed limit, so timing never
 * changes a result.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils4 {
    public static final String DEFAULT_DATE_PATTERN;
    public static final String DEFAULT_TIME_PATTERN;
    // One thread-confined formatter per pattern and locale, since SimpleDateFormat is not thread-safe
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache;

    static {
        // Both defaults are built once in the static initializer, before any method can use them.
        DEFAULT_DATE_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
        DEFAULT_TIME_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
        formatCache = new HashMap<>();
    }

    /**
     * Formats an epoch-millisecond value with str, or DEFAULT_TIME_PATTERN when str is null or
     * empty, in the default locale. The long is boxed so that DateFormat's format(Object) reads it
     * as a Number of milliseconds. For example, 0 gives the epoch instant in the formatter's time
     * zone.
     */
    public static String formatMillis(long con, String str) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            str = DEFAULT_TIME_PATTERN;
        }
        SimpleDateFormat cachedFormat = getCachedFormat(str, Locale.getDefault());
        String format;
        if (cachedFormat == null) {
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1714467463036L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A null formatter means the pattern could not be compiled, so the caller gets an
            // empty string instead of an exception.
            return "";
        }
        try {
            format = cachedFormat.format(Long.valueOf(con));
        } catch (IllegalArgumentException e) {
            format = "";
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1714467463036L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * Delegates to formatDateWithPattern with the default locale, so an empty pattern and a
     * formatting failure are handled the same way there.
     */
    public static String formatDate(Date date, String format) {
        long startTime = System.currentTimeMillis();
        String result = formatDateWithPattern(date, format, Locale.getDefault());
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1714467463036L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the calling thread's formatter for this pattern and locale, building it on first
     * use. The key joins pattern and locale with '|', so "HH:mm" in Locale.US becomes
     * "HH:mm|en_US". A null locale gives a separate "HH:mm|null" entry whose formatter uses the
     * default locale at the time it is built.
     */
    private static synchronized SimpleDateFormat getCachedFormat(final String pattern, final Locale locale) {
        ThreadLocal threadLocal;
        final long j = System.currentTimeMillis();
        final String key = pattern + '|' + locale;
        // On a miss, a new ThreadLocal is created and its value is forced at once. It is stored
        // only when that value is non-null, so a rejected pattern is never cached. It is retried
        // on every later call and yields null each time.
        if (((ThreadLocal) formatCache.get(key)) == null) {
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long j = System.currentTimeMillis();
                    SimpleDateFormat createFormat = createFormat();
                    long currentTimeMillis = System.currentTimeMillis() - j;
                    // The elapsed time is printed only above the fixed limit; below it, timing has
                    // no visible effect.
                    if (currentTimeMillis > 1714467463036L) {
                        System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return createFormat;
                }

                public SimpleDateFormat createFormat() {
                    SimpleDateFormat simpleDateFormat;
                    long j = System.currentTimeMillis();
                    try {
                        // Any constructor exception becomes a null formatter, such as
                        // IllegalArgumentException for a malformed pattern or NullPointerException
                        // for a null one.
                        simpleDateFormat = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                        simpleDateFormat = null;
                    }
                    long currentTimeMillis = System.currentTimeMillis() - j;
                    if (currentTimeMillis > 1714467463036L) {
                        System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return simpleDateFormat;
                }
            };
            if (threadLocal.get() != null) {
                formatCache.put(key, threadLocal);
            }
        } else {
            threadLocal = (ThreadLocal) formatCache.get(key);
        }
        // For an entry cached by another thread, this get runs initialValue again, so each thread
        // builds and keeps its own instance.
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) threadLocal.get();
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis > 1714467463036L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleDateFormat;
    }

    /**
     * Formats with DEFAULT_TIME_PATTERN in the given locale, sharing all fallbacks of
     * formatDateWithPattern.
     */
    public static String formatDateInLocale(Date date, Locale locale) {
        long startTime = System.currentTimeMillis();
        String result = formatDateWithPattern(date, DEFAULT_TIME_PATTERN, locale);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1714467463036L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The common formatting path. Only IllegalArgumentException from format is caught, so any
     * other exception reaches the caller.
     */
    public static String formatDateWithPattern(Date date, String str, Locale locale) {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis;
        if (TextUtils.isEmpty(str)) {
            str = DEFAULT_TIME_PATTERN;
        }
        String format;
        SimpleDateFormat cachedFormat = getCachedFormat(str, locale);
        if (cachedFormat == null) {
            currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1714467463036L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            format = cachedFormat.format(date);
        } catch (IllegalArgumentException e) {
            format = "";
        }
        currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1714467463036L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * Parses a fixed string with DEFAULT_TIME_PATTERN in the default locale and returns true only
     * when date is strictly after that instant. Equal instants and a ParseException give false.
     */
    public static boolean isAfterDefaultTime(Date date) {
        long startTime = System.currentTimeMillis();
        try {
            boolean after = date.after(getCachedFormat(DEFAULT_TIME_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1714467463036L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return after;
        } catch (ParseException e) {
            long currentTimeMillis2 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis2 > 1714467463036L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Uses formatDate with DEFAULT_TIME_PATTERN, so the default locale applies.
     */
    public static String formatDateDefault(Date date) {
        long startTime = System.currentTimeMillis();
        String formatDate = formatDate(date, DEFAULT_TIME_PATTERN);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1714467463036L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDate;
    }

    /**
     * Returns true only when the parsed default instant is strictly earlier than the millisecond
     * value j. For example, if the instant is 1000, then j = 1001 gives true and j = 1000 gives
     * false. A null parse result or a ParseException also gives false.
     */
    public static boolean isBeforeDefaultTime(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        try {
            Date parse = getCachedFormat(DEFAULT_TIME_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (parse != null) {
                if (parse.getTime() < j) {
                    z = true;
                }
                // The start timestamp variable is reused here to hold the elapsed time.
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1714467463036L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return z;
            }
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1714467463036L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (ParseException e) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467463036L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}

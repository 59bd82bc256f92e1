/*
 * Keeps a small throttling state in persistent key-value storage: an integer count, several
 * millisecond timestamps, a boolean flag and an interval in seconds. Every method builds a fresh
 * PrefsStore from the given Context and a decoded store name, so no store handle is shared between
 * calls. The only in-memory state is the static firstLaunchDone field. resetIfNewDay compares the
 * formatted last-update time with today and calls applyReset, which writes the flag and then
 * stamps the time. decrementCount and isCountZero both act on the count through getCount and
 * setCount.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class ThrottleUtils {

    /**
     * Process-wide and never persisted; only markFirstLaunch sets it, and only to true, so it
     * stays false in any process where no first-time value was written.
     */
    public static boolean firstLaunchDone = false;


    /**
     * Writes the current wall-clock time in milliseconds under the key its decoder call yields. It
     * takes the time at the moment of the write, not the time captured at method entry.
     */
    public static void recordCurrentTime(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // Times the method's own body and prints the duration with a decoded suffix only when it
        // exceeds the fixed threshold; the stored result does not depend on this block.
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isCountZero(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        // Uses <= 0 rather than == 0, so a count that decrementCount has pushed below zero (for
        // example 0 to -1) still reads as zero.
        boolean flagReturned = getCount(context) <= 0;
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagReturned;
    }

    /**
     * Overwrites the stored count with no range check, so negative values are kept as given.
     */
    public static void setCount(Context context, int count) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets when there is no usable last-update time, or when the formatted day of that time
     * differs from today's.
     */
    public static void resetIfNewDay(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        long lastTime = getLastUpdateTime(context);
        // A stored value of zero or less counts as never updated, so the first call always resets.
        if (lastTime <= 0) {
            applyReset(context, false);
        } else {
            // The comparison depends on the decoded date pattern. Any exception, such as an
            // invalid pattern, is swallowed, so no reset happens and the method still returns
            // normally.
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String lastDay = fmt.format(lastTime);
                String today = fmt.format(System.currentTimeMillis());
                // Equal strings mean the same period under the pattern, so repeated calls on one
                // day do nothing after the first reset.
                if (!lastDay.equals(today)) {
                    applyReset(context, false);
                }

            } catch (Exception ignored) {
            }
        }
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored start timestamp with negative values clamped to 0.
     */
    public static long getStartTime(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clamping means a corrupt negative value is reported as 0, which getElapsedHours treats
        // as no start time.
        long reStart = Math.max(result, 0);
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return reStart;
    }

    public static void saveCurrentTime(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike getStartTime, this passes the stored value through unclamped, so callers must treat
     * values of zero or less as absent themselves, as resetIfNewDay does.
     */
    public static long getLastUpdateTime(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns 0 when no start time is stored. Otherwise it returns whole hours since the start,
     * truncated.
     */
    public static int getElapsedHours(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        long start = getStartTime(context);
        if (start <= 0) {
            long totalEndTime = System.currentTimeMillis();
            long totalExecutionDuration = totalEndTime - totalExecutionTime;
            if (totalExecutionDuration > 1714467462948L) {
                System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }
        long reElapsedMillis = System.currentTimeMillis() - start;
        // Integer division drops fractions at each step. For example, 7,199,999 ms gives 7199 s
        // and then 1 hour. If the clock has moved backwards, -1,800,000 ms gives -1800 s, which
        // truncates toward zero to 0.
        int reElapsedHours = (int) (reElapsedMillis / 1000 / 3600);
        long totalEndTime11 = System.currentTimeMillis();
        long totalExecutionDuration11 = totalEndTime11 - totalExecutionTime;
        if (totalExecutionDuration11 > 1714467462948L) {
            System.out.println(totalExecutionDuration11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return reElapsedHours;

    }

    /**
     * applyReset calls this after writing the flag, so the stamp records when the last reset
     * happened.
     */
    public static void stampCurrentTime(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw stored value with no clamping or default handling beyond what PrefsStore
     * provides.
     */
    public static long getLastStamp(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the flag and then stamps the current time. resetIfNewDay always passes false here, so
     * a day change clears the flag.
     */
    public static void applyReset(Context context, boolean reset) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), reset);
        stampCurrentTime(context);
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defaults to false when the key has never been written, which matches the value resetIfNewDay
     * stores.
     */
    public static boolean getFlag(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean result = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Records the first-launch time once and sets firstLaunchDone only in the call that finds no
     * earlier value.
     */
    public static void markFirstLaunch(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long firstTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A stored value of zero or less is treated as absent. The new timestamp is written after
        // logging, so later calls take the else branch and leave the original time in place.
        if (firstTime <= 0) {
            firstLaunchDone = true;
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a stored timestamp as is. A maintainer should check what PrefsStore.getLong returns
     * for a missing key before relying on this value.
     */
    public static long getSavedTime(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the configured interval in seconds and falls back to a default when none is set.
     */
    public static int getIntervalSeconds(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int secs = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Zero, negative or missing values become 86400, which is 24 × 3600 seconds.
        if (secs <= 0) secs = 86400;
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secs;
    }

    /**
     * Does a separate read and write through getCount and setCount, so two concurrent callers can
     * both read the same value and lose one decrement.
     */
    public static void decrementCount(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        int current = getCount(context);
        // There is no lower bound. The count keeps going down past zero, and at Integer.MIN_VALUE
        // the subtraction wraps to Integer.MAX_VALUE.
        setCount(context, current - 1);
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as setCount: it writes an int under its own decoded key with no validation.
     */
    public static void storeCount(Context context, int count) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns whatever PrefsStore.getInt yields for the key. isCountZero and decrementCount both
     * read the count through this method.
     */
    public static int getCount(Context context) {
        long totalExecutionTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int count = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long totalEndTime = System.currentTimeMillis();
        long totalExecutionDuration = totalEndTime - totalExecutionTime;
        if (totalExecutionDuration > 1714467462948L) {
            System.out.println(totalExecutionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }
}

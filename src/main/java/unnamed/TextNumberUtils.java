/*
 * Static helpers for formatting floats and doubles with a decoded pattern under Locale.CHINESE,
 * counting decimal digits, capping displayed numbers, null-tolerant equality, closing without
 * throwing IOException, empty checks and clamping.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class TextNumberUtils {
    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(value));
    }

    public static int countDigits(int number) {
        int digits = 0;
        if (number > 0) {
            // The digit count is log10 plus 1, truncated: 999 gives 2.9996 + 1, so 3, and 1000
            // gives 4. Zero and negative numbers report 0 digits.
            digits = (int) (Math.log10((double) number) + 1.0d);
        }
        return digits;
    }

    public static int countDigitsLong(long number) {
        int digits = 0;
        if (number > 0) {
            digits = (int) (Math.log10((double) number) + 1.0d);
        }
        return digits;
    }

    // Numbers longer than maxDigits are replaced by a repeated filler plus a suffix.
    public static String formatWithLimit(int number, int maxDigits) {
        // Because countDigits returns 0 for zero and negatives, those values come back unchanged
        // whenever maxDigits is not negative. For example, 12345 with maxDigits 3 has 5 digits, so
        // the filler is appended 3 times and then the suffix.
        if (countDigits(number) <= maxDigits) {
            return String.valueOf(number);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= maxDigits; i++) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
    }

    public static boolean equalsSafe(Object first, Object second) {
        // Two nulls count as equal, while a null first argument against a non-null second gives
        // false.
        return first == second || (first != null && first.equals(second));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is caught and printed; runtime exceptions thrown by close()
                // still propagate.
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isEmpty(@Nullable CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static float clampFloat(float value, float min, float max) {
        // A NaN value fails both comparisons and is returned as NaN.
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
}

/*
 * Helpers for text in views: styled CharSequences with size, color and strikethrough spans; number
 * formatting that rounds to two decimals and trims the fraction or shortens large counts; and
 * manual line wrapping in a TextView. setWrappedText measures characters with the view's Paint
 * after stripMarkup has removed patterns from the text. Then it inserts newlines wherever the next
 * character would go past the width. formatMoney and formatNonNegative both round with BigDecimal
 * and then pass the result to formatNumberTrimmed.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {

    public static SpannableStringBuilder applyAbsoluteSize(CharSequence text, int sizePx) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text));
        // Empty or one-character text gets no span and comes back unstyled; for example "A" is
        // returned plain.
        if (builder.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(sizePx);
            // The builder holds only text, so text.length() is also the builder's end.
            builder.setSpan(sizeSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * The primary size covers [0, primary.length()) and the secondary size covers the rest; for
     * example "12" + ".50" gives spans 0–2 and 2–5.
     */
    public static SpannableStringBuilder applyDualSizeText(CharSequence primary, int primarySize, CharSequence secondary, int secondarySize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(primary)).append(SpannableString.valueOf(secondary));
        if (builder.length() > 1) {
            AbsoluteSizeSpan primarySpan = new AbsoluteSizeSpan(primarySize);
            AbsoluteSizeSpan secondarySpan = new AbsoluteSizeSpan(secondarySize);
            builder.setSpan(primarySpan, 0, primary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(secondarySpan, primary.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static boolean matchesPattern(String str) {
        // matches() needs the whole string to fit the pattern, not just a substring, and the
        // pattern is compiled again on every call.
        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher m = p.matcher(str);
        return m.matches();
    }

    // Inserts line breaks so that every line fits the width; a width of 0 measures the view itself.
    public static void setWrappedText(TextView textView, String text, int targetWidth) {
        // Widths are measured on the stripped text, but both fallback paths below show the
        // original unstripped text.
        String cleanedText = stripMarkup(text);
        Paint paint = textView.getPaint();
        int effectiveWidth = targetWidth;

        // A width of 0 means the text is laid out with no width limit (UNSPECIFIED). The view's
        // natural width minus its left and right padding then becomes the wrap width.
        if (targetWidth == 0) {
            textView.setText(text);
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(spec, spec);
            effectiveWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }

        int maxWidth = effectiveWidth;
        // A width that is still zero or negative cannot be wrapped, so the original text is shown
        // as it is.
        if (maxWidth <= 0) {
            textView.setText(text);
            return;
        }

        // Removing \r first means CRLF line endings split into clean lines.
        String[] lines = cleanedText.replaceAll("\r", "").split("\n");
        StringBuilder wrappedText = new StringBuilder();

        for (String line : lines) {
            float currentWidth = 0.0f;
            if (paint.measureText(line) <= maxWidth) {
                wrappedText.append(line);
            } else {
                // Widths are added up one character at a time. When a character overflows, a
                // newline goes in, j-- retries the same character and the width resets. For
                // example, at width 30 with 10-pixel characters, "abcd" becomes "abc\nd".
                for (int j = 0; j != line.length(); j++) {
                    char c = line.charAt(j);
                    currentWidth += paint.measureText(String.valueOf(c));
                    if (currentWidth <= maxWidth) {
                        wrappedText.append(c);
                    } else {
                        wrappedText.append("\n");
                        j--;
                        currentWidth = 0.0f;
                    }
                }
            }
            // A newline is added after every line, including the last one, and the check below
            // trims it.
            wrappedText.append("\n");
        }

        // The trailing newline is kept only when the stripped text itself ended with one. For
        // example, "ab" builds "ab\n" and is cut back to "ab".
        if (!cleanedText.endsWith("\n")) {
            wrappedText.deleteCharAt(wrappedText.length() - 1);
        }

        textView.setText(wrappedText.toString());
    }

    public static CharSequence formatMoney(double value) {
        // new BigDecimal(double) uses the exact binary value, so 2.675, stored as 2.67499…, rounds
        // to 2.67.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return formatNumberTrimmed(bd.doubleValue());
    }

    public static String formatNumberTrimmed(double value) {
        String formatted = String.valueOf(value);
        if (formatted.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // When the text ends with the decoded suffix, the (int) cast drops the fraction by
            // truncating toward zero, and values outside the int range clamp to its limits.
            return String.valueOf((int) value);
        }
        return formatted;
    }

    public static String formatTenThousand(String str) {
        try {
            // Any input that fails to parse, such as null, a decimal or a value beyond the int
            // range, ends in the catch and returns "".
            int value = Integer.parseInt(str);
            if (value >= 10000) {
                // 25000 becomes 2.5 before formatting; values below 10000, negatives included, are
                // returned unchanged.
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value / 10000.0);
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static CharSequence appendStrikethrough(CharSequence prefix, CharSequence text) {
        String combined = "" + prefix + text;
        if (combined.length() > 1) {
            SpannableString spannable = new SpannableString(combined);
            StrikethroughSpan strikeSpan = new StrikethroughSpan();
            // The strike starts where the prefix ends. For example, "¥" + "99" strikes the range
            // 1–3, so the prefix stays unmarked.
            spannable.setSpan(strikeSpan, prefix.length(), combined.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
        return combined;
    }

    /**
     * splitIndex must lie between 0 and text.length(), or setSpan throws
     * IndexOutOfBoundsException.
     */
    public static SpannableStringBuilder applyTwoColors(CharSequence text, int splitIndex, int firstColor, int secondColor) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
        if (text.length() > 1) {
            ForegroundColorSpan span1 = new ForegroundColorSpan(firstColor);
            ForegroundColorSpan span2 = new ForegroundColorSpan(secondColor);
            builder.setSpan(span1, 0, splitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span2, splitIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static String formatLargeNumber(String str) {
        try {
            int value = Integer.parseInt(str);
            // The million check comes first, so 2500000 is formatted as 2.5 with the million
            // format and not as 250 with the ten-thousand format.
            if (value >= 1000000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value / 1000000.0);
            } else if (value >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value / 10000.0);
            } else {
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String stripMarkup(String s) {
        // The four replacements run in order, and each works on the output of the one before. Then
        // every match of the final pattern is removed and the ends are trimmed.
        return Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(
                        s.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .replaceAll("").trim();
    }

    public static void wrapText(TextView t, String text) {
        // Passing 0 makes setWrappedText take its width from the view's own unlimited measurement.
        setWrappedText(t, text, 0);
    }

    public static CharSequence formatNonNegative(double v) {
        // Zero, negatives and NaN all fail v > 0 and become 0; for example -3.2 formats as 0.
        BigDecimal bd = new BigDecimal(v > 0 ? v : 0);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return formatNumberTrimmed(bd.doubleValue());
    }
}

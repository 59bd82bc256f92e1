/*
 * Formatting helpers for list items: relative "time ago" labels from a timestamp string, count
 * labels scaled in units of 10,000, and a check on whether a Baidu native ad response carries full
 * app-download details.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextFormatUtils2 {

    private static final long MINUTE_SECONDS = 60;
    /**
     * A month is taken as 30 days (2,592,000 s) and a year as 365 days (31,536,000 s), so the
     * buckets are approximate.
     */
    private static final long MONTH_SECONDS = MINUTE_SECONDS * 60 * 24 * 30;
    private static final long HOUR_SECONDS = MINUTE_SECONDS * 60;
    private static final long DAY_SECONDS = HOUR_SECONDS * 24;
    private static final long YEAR_SECONDS = DAY_SECONDS * 365;

    /**
     * Parses with a decoded pattern in Locale.US and returns the input unchanged when the result
     * is null, the time is in the future, or anything throws. The gap in seconds picks the first
     * bucket it falls below. For example, 5,400 s is at least an hour but under a day, giving 5400
     * / 3600 = 1 plus the hour suffix; 40 days (3,456,000 s) gives 1 month.
     */
    public static String formatRelativeTime(String publishTime) {
        try {
            SimpleDateFormat originalFormat = new SimpleDateFormat(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Locale.US);
            Date date = originalFormat.parse(publishTime);
            //获取创建时间与当前时间差值
            if (date == null) {
                return publishTime;
            }
            long createTime = date.getTime();
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis < createTime) return publishTime;
            long deltaTime = (currentTimeMillis - createTime) / 1000;
            if (deltaTime < MINUTE_SECONDS) {//一分钟内
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (deltaTime < HOUR_SECONDS) {//一小时内
                return (int) (deltaTime / MINUTE_SECONDS)
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (deltaTime < DAY_SECONDS) {//一天内
                return (int) (deltaTime / HOUR_SECONDS)
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (deltaTime < MONTH_SECONDS) {//一个月内
                return (int) (deltaTime / DAY_SECONDS)
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (deltaTime < YEAR_SECONDS) {//一年内
                return (int) (deltaTime / MONTH_SECONDS)
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return (int) (deltaTime / YEAR_SECONDS)
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } catch (Throwable t) {
            return publishTime;
        }
    }

    /**
     * Requires a non-null response, since nothing is caught. Returns true only for action type 2
     * with all four app detail fields non-empty.
     */
    public static boolean isAppDownloadAd(NativeResponse response) {
        return response.getAdActionType() == 2
                && !TextUtils.isEmpty(response.getAppVersion())
                && !TextUtils.isEmpty(response.getPublisher())
                && !TextUtils.isEmpty(response.getAppPermissionLink())
                && !TextUtils.isEmpty(response.getAppPrivacyLink());
    }

    /**
     * The output starts with a decoded prefix. Negative counts show 0, and counts under 10,000
     * show as is. Larger counts show whole ten-thousands plus one truncated digit for the
     * remainder's thousands, e.g. 12345 gives 1, separator, 2, suffix; 20000 has no remainder and
     * gives 2 and the suffix.
     */
    public static String formatCount(int count) {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            builder.append(0);
        } else if (count < 10000) {
            builder.append(count);
        } else {
            builder.append(count / 10000);
            int remain = count % 10000;
            if (remain > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(remain / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

}

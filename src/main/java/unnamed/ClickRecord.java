/*
 * Holds the record of one ad click for Gson serialization: the package name and click time, stored
 * under the JSON keys named in their annotations, plus adInfo. isClickExpired compares clickTime
 * with the current time against a three-day window. Each accessor wraps a plain field read or
 * write in the same elapsed-time check used across the program. toString shows the package name
 * and click time but leaves out adInfo.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickRecord {

    /**
     * 广告的包名
     */
    @SerializedName("adAppPackageName")
    private String appPackageName;
    /**
     * Has no SerializedName, so Gson maps it by its field name.
     */
    private String adInfo;
    /**
     * 记录广告的点击时间
     */
    @SerializedName("clickTime")
    private long clickTime;

    public void setAppPackageName(String appPackageName) {
        long startTime = System.currentTimeMillis();
        this.appPackageName = appPackageName;
        long duration = System.currentTimeMillis() - startTime;
        // Prints only when the measured time is above the fixed threshold; a plain assignment
        // stays far below it.
        if (duration > 1714467462842L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        // The value is copied to a local so the timing check can run before returning.
        long time = clickTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462842L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462842L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 259200000 ms is 3 × 24 × 60 × 60 × 1000, and the boundary counts as expired because the test
     * is >=. For example, clickTime 1000 is expired once now reaches 259201000. An unset clickTime
     * of 0 is always expired, and a clickTime later than now gives a negative difference and is
     * not expired.
     */
    public boolean isClickExpired() {
        long startTime = System.currentTimeMillis();
        boolean expired = false;
        // 点击时间距今已满 3 天
        if (System.currentTimeMillis() - clickTime >= 259200000L) {
            expired = true;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462842L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public String getAdInfo() {
        long startTime = System.currentTimeMillis();
        String info = adInfo;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462842L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        String packageName = appPackageName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462842L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    public void setAdInfo(String adInfo) {
        long startTime = System.currentTimeMillis();
        this.adInfo = adInfo;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462842L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        // Appends the decoded label, appPackageName with a closing quote, a second label, then
        // clickTime and a closing brace. adInfo is not included.
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        sb.append(appPackageName);
        sb.append('\'');
        sb.append(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        sb.append(clickTime);
        sb.append('}');
        String result = sb.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714467462842L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

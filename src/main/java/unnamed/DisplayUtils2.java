/*
 * Converts between pixels and density-independent units by delegating to DensityUtils, timing each
 * conversion and printing the elapsed milliseconds with a decoded suffix when that time exceeds a
 * fixed threshold.
 */
package unnamed;

public class DisplayUtils2 {
    
    public static int pxToDp(float px) {
        long currentTimeMillis = System.currentTimeMillis();
        int dp = DensityUtils.pxToDp(px);
        // Wall-clock milliseconds, so a fast conversion usually measures zero.
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        // Prints the elapsed time only when it exceeds the threshold
        if (timeCost > 1714467462952L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return dp;
    }
    
    public static int dpToPx(float dp) {
        long currentTimeMillis = System.currentTimeMillis();
        int px = DensityUtils.dpToPx(dp);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1714467462952L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return px;
    }
    

    /**
     * Alias that forwards to dpToPx, including its timing.
     */
    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /**
     * The int argument widens to float for pxToDp.
     */
    public static int px2dp(int px) {
        return pxToDp(px);
    }
}

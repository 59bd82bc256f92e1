/*
 * Supplies an ad controller that loads nothing, reports every type as neither supported nor
 * available, and always claims to be paused. Its ad type is a decoded string. Each method wraps
 * its body in the same elapsed-time probe, which prints only when the measured time exceeds a
 * fixed constant.
 */
package unnamed;

import android.content.Context;

public class NoOpFeature extends BaseAdController{
    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String adType = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Timing check: prints the elapsed time if it exceeds the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adType;
    }

    /**
     * Ignores the type argument and returns false for any value.
     */
    @Override
    public boolean isSupported(int type) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    @Override
    public boolean isAvailable(int type) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Reports paused unconditionally, unlike the two checks above, which both return false.
     */
    @Override
    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * The config argument is ignored; no loading happens and only the timing probe runs.
     */
    @Override
    public void doLoad(Context context, AdConfig5 adCfg) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}

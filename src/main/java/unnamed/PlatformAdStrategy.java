/*
 * Implements BaseAdController with placeholder behaviour. Loading does nothing, and isSupported
 * and isAvailable return false for any argument. getAdType returns the placement id passed to the
 * constructor.
 */
package unnamed;

import android.content.Context;

public class PlatformAdStrategy extends BaseAdController {

    /**
     * Used only as the value getAdType returns. It holds whatever the constructor received,
     * including null.
     */
    private String placementId;

    public PlatformAdStrategy(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void doLoad(Context context, AdConfig5 adConfig) {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1714467462906L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int type) {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1714467462906L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getAdType() {
        long time = System.currentTimeMillis();
        String placementId = this.placementId;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1714467462906L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    @Override
    public boolean isAvailable(int pv) {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1714467462906L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}

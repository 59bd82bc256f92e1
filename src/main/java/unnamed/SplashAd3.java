/*
 * Ad loader that reuses the inherited interstitial loader unchanged except for reporting its
 * source type as SPLASH. The constructor passes all its arguments to the superclass.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd3 extends BaiduInterstitialLoader {

    public SplashAd3(Context context, BaseAdController baseAdController,
                     PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 iVisibleTime,
                     AdSlotState adSlotState, String s) {
        super(context, baseAdController, positionConfigItem, iVisibleTime, adSlotState, s);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long systemTime2 = System.currentTimeMillis();
        // Returning SPLASH here is the only behaviour this subclass changes.
        AdSourceType valueOf = AdSourceType.SPLASH;
        long time = System.currentTimeMillis() - systemTime2;
        if (time > 1714467462576L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }
}

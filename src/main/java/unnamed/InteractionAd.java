/*
 * Ad provider that reuses the inherited native provider but reports its source type as
 * INTERACTION. Showing the ad hands the activity straight to the inherited display method;
 * construction passes every argument to the superclass unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAd extends KsNativeAdProvider {

    public InteractionAd(Context context, BaseAdController adController,
                         PositionConfigBean.PositionConfigItem configItem, AdListener2 iVisibleTime,
                         AdSlotState adSlotState, String s) {
        super(context, adController, configItem, iVisibleTime, adSlotState, s);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long systemTime2 = System.currentTimeMillis();
        // The fixed source type is what separates this provider from the superclass.
        AdSourceType valueOf = AdSourceType.INTERACTION;
        long time = System.currentTimeMillis() - systemTime2;
        if (time > 1714467462310L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    @Override
    public void showAd(Activity activity) {
        long systemTime2 = System.currentTimeMillis();
        // Shows the ad through the inherited display routine with the caller's activity.
        display(activity);
        long time = System.currentTimeMillis() - systemTime2;
        if (time > 1714467462310L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

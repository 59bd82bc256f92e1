/*
 * Builds the ad loader that matches a slot's configured ad format, for controllers of one ad
 * source. The controller's ad type string selects the source, and the position config's integer ad
 * type selects the format. Every loader is built from the same six arguments, so all format
 * classes share one constructor shape. A null result means no loader applies, and the caller has
 * to handle it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.io.PrintStream;

public class AdLoaderFactory4 {
    /**
     * A null position config turns the format code into -1, which matches no case, so null is
     * returned. Example: a matching controller whose config ad type is 9 yields a
     * KsInterstitialAdapter, and one with ad type 4 yields a KsFeedAdLoader.
     */
    public static AdLoader createLoader(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState adSlotState, String str) {
        int i;
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = "";
        if (baseAdController != null) {
            str2 = baseAdController.getAdType();
        }
        if (positionConfigItem != null) {
            i = positionConfigItem.getAdType();
        } else {
            i = -1;
        }
        // Stays null unless a case below assigns it; every listed class is assigned to this
        // BidAdLoader variable, so each one must be a BidAdLoader.
        BidAdLoader bidAdLoader = null;
        // only controllers of the matching ad source get a loader from this factory
        if (str2.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Codes 6 and 8 have no case, so those formats return null just as codes outside 1 to
            // 11 do.
            switch (i) {
                case 1:
                    bidAdLoader = new KsRewardAdProvider(context, baseAdController, positionConfigItem, adListener2, adSlotState, str);
                    break;
                case 2:
                    bidAdLoader = new FullScreenVideoAdLoader(context, baseAdController, positionConfigItem, adListener2, adSlotState, str);
                    break;
                case 3:
                    bidAdLoader = new KsNativeAdProvider(context, baseAdController, positionConfigItem, adListener2, adSlotState, str);
                    break;
                case 4:
                    bidAdLoader = new KsFeedAdLoader(context, baseAdController, positionConfigItem, adListener2, adSlotState, str);
                    break;
                case 5:
                    bidAdLoader = new KsDrawAdLoader(context, baseAdController, positionConfigItem, adListener2, adSlotState, str);
                    break;
                case 7:
                    bidAdLoader = new SplashAdController(context, baseAdController, positionConfigItem, adListener2, adSlotState, str);
                    break;
                case 9:
                    bidAdLoader = new KsInterstitialAdapter(context, baseAdController, positionConfigItem, adListener2, adSlotState, str);
                    break;
                case 10:
                    bidAdLoader = new KsFullScreenVideoAdWrapper(context, baseAdController, positionConfigItem, adListener2, adSlotState, str);
                    break;
                case 11:
                    bidAdLoader = new InteractionAd(context, baseAdController, positionConfigItem, adListener2, adSlotState, str);
                    break;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462322L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidAdLoader;
    }
}

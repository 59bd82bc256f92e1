/*
 * Picks and constructs an ad loader for one ad position from two keys: the controller's ad type
 * string and the position config's integer ad type. The integer is consulted only when the string
 * equals a decoded constant. Each integer from 2 to 15 then maps to exactly one loader class, and
 * all of them get the same six constructor arguments. Any other combination returns null, so
 * callers must handle a null loader. The whole call is timed, and the elapsed milliseconds are
 * printed with a decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {
    public static AdLoader createLoader(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState adSlotState, String param2) {
        // Start time for the elapsed-time check just before the return.
        long currentTimeMillis = System.currentTimeMillis();
        // A null controller gives an empty type string, so the comparison below runs instead of
        // throwing.
        String pName = baseAdController != null ?
                baseAdController.getAdType() :
                "";
        // A null position config gives -1, which matches no case and leaves the loader null.
        int pType = positionConfigItem != null ?
                positionConfigItem.getAdType() :
                -1;
        AdLoader adLoader = null;
        // When the controller's type string does not match the decoded constant, the switch is
        // skipped entirely and null is returned whatever the integer type is.
        if (pName.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            switch (pType){
                case 2:
                    adLoader = new BaiduSplashAd2( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                case 3:
                    adLoader = new BaiduFeedAd5( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                case 4:
                    adLoader = new BaiduFeedAdLoader( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                case 5:
                    adLoader = new BaiduFeedAd( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                case 6:
                    adLoader = new BaiduRewardVideoAd( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                case 7:
                    adLoader = new BaiduBannerLoader( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                case 8:
                    adLoader = new BaiduFeedAd4( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                case 9:
                    adLoader = new DrawAdLoader( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                case 10:
                    adLoader = new BaiduInterstitialLoader( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                case 11:
                    adLoader = new RewardVideoSource( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                case 12:
                    adLoader = new BaiduFeedAd2( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                case 13:
                    adLoader = new BaiduFeedAd3( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                case 14:
                    adLoader = new BannerExpressAdLoader( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                case 15:
                    adLoader = new SplashAd3( context,  baseAdController,  positionConfigItem,  adListener2,  adSlotState, param2);
                    break;
                // Unmapped values such as 0, 1, -1 or 16 fall through here with adLoader still
                // null.
                default:
                    break;
            }
        }
        // Elapsed milliseconds since entry; a run of 3 ms is well below the threshold and prints
        // nothing.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462575L) {
            StringBuilder str2 = new StringBuilder();
            str2.append(currentTimeMillis2);
            str2.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(str2.toString());
        }
        // May be null; see the cases above.
        return adLoader;

    }
}

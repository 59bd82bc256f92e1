/*
 * Picks a concrete ad loader for one configured ad slot. It first checks that the controller's ad
 * type matches one fixed decoded value, then maps the item's integer ad type to one of eighteen
 * loader classes, each built from the same six arguments. Every path logs under a tag built around
 * the str argument. Null is returned when the controller type does not match or when the integer
 * has no case. Elapsed time is measured from entry and printed only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 implements AdLoaderFactory {

    /**
     * Controller and item may be null: a null item gives -1, which matches no case, so the method
     * returns null instead of throwing.
     */
    @Override
    public AdLoader createAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState slotState, String str) {
        BaseAd rewardVideoController = null;
        long mm = System.currentTimeMillis();
        String str2 = "";
        // A null controller falls back to str2, the empty string, so the comparisons below never
        // dereference null.
        String adType = controller != null ? controller.getAdType() : str2;
        int itemAdType = item != null ? item.getAdType() : -1;
        // The log tag stringBuilder2 is str wrapped in fixed decoded text, and every info, warn
        // and error call below reuses it.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(str);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String stringBuilder2 = stringBuilder.toString();
        LogUtils.info(stringBuilder2, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(itemAdType).toString());
        // This check ignores letter case; any controller type that does not match logs an error
        // and returns null before any loader is built.
        if (!adType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder3.append(adType);
            stringBuilder3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.error(stringBuilder2, stringBuilder3.toString());
            long currentTimeMillis = System.currentTimeMillis() - mm;
            // Elapsed milliseconds since entry are printed only above the fixed constant; the same
            // check runs before the later return.
            if (currentTimeMillis > 1714467462497L) {
                System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return null;
        } else {
            // Reads the controller and item types again into str2 and i, with the same null
            // fallbacks as at the top.
            if (controller != null) {
                str2 = controller.getAdType();
            }
            int i = -1;
            if (item != null) {
                i = item.getAdType();
            }
            // This comparison is case-sensitive, unlike the guard above. A type that differs only
            // in letter case passes the guard but leaves the loader null and takes the warning
            // branch.
            if (str2.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Example: an item type of 2 builds a RewardVideoController and 27 builds a
                // TtFullScreenVideoAdapter. Gaps such as 3, 9 to 11 or 24, and -1 from a null
                // item, fall to default and leave the result null.
                switch (i) {
                    case 1:
                        rewardVideoController = new FullScreenVideoAd(context, controller, item, listener, slotState, str);
                        break;
                    case 2:
                        rewardVideoController = new RewardVideoController(context, controller, item, listener, slotState, str);
                        break;
                    case 4:
                        rewardVideoController = new FeedAdLoader(context, controller, item, listener, slotState, str);
                        break;
                    case 5:
                        rewardVideoController = new ExpressAdLoader(context, controller, item, listener, slotState, str);
                        break;
                    case 6:
                        rewardVideoController = new PangleNativeAdLoader(context, controller, item, listener, slotState, str);
                        break;
                    case 7:
                        rewardVideoController = new SplashAdWrapper(context, controller, item, listener, slotState, str);
                        break;
                    case 8:
                        rewardVideoController = new DrawFeedAdLoader(context, controller, item, listener, slotState, str);
                        break;
                    case 12:
                        rewardVideoController = new BaiduSplashAd(context, controller, item, listener, slotState, str);
                        break;
                    case 15:
                        rewardVideoController = new TtExpressAdAdapter(context, controller, item, listener, slotState, str);
                        break;
                    case 16:
                        rewardVideoController = new PangleNativeAd(context, controller, item, listener, slotState, str);
                        break;
                    case 17:
                        rewardVideoController = new NativeExpressAd(context, controller, item, listener, slotState, str);
                        break;
                    case 20:
                        rewardVideoController = new TtBannerExpressAd(context, controller, item, listener, slotState, str);
                        break;
                    case 21:
                        rewardVideoController = new NativeAdProvider(context, controller, item, listener, slotState, str);
                        break;
                    case 22:
                        rewardVideoController = new SplashAdController2(context, controller, item, listener, slotState, str);
                        break;
                    case 23:
                        rewardVideoController = new RewardVideoAdapter(context, controller, item, listener, slotState, str);
                        break;
                    case 25:
                        rewardVideoController = new FullScreenVideoAd2(context, controller, item, listener, slotState, str);
                        break;
                    case 26:
                        rewardVideoController = new FullScreenVideoAdAdapter(context, controller, item, listener, slotState, str);
                        break;
                    case 27:
                        rewardVideoController = new TtFullScreenVideoAdapter(context, controller, item, listener, slotState, str);
                        break;
                    default:
                        break;
                }
            }
            // On success the chosen class's simple name is logged. A null result logs the item
            // type as a warning and is still returned, so callers must handle null.
            if (rewardVideoController != null) {
                LogUtils.info(stringBuilder2, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(rewardVideoController.getClass().getSimpleName()).toString());
            } else {
                StringBuilder stringBuilder4 = new StringBuilder();
                stringBuilder4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder4.append(itemAdType);
                stringBuilder4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.warn(stringBuilder2, stringBuilder4.toString());
            }
            long currentTimeMillis2 = System.currentTimeMillis() - mm;
            if (currentTimeMillis2 > 1714467462497L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return rewardVideoController;
        }
    }
}

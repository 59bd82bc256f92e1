/*
 * Maps an ad request and a position config item to a concrete AdLoader. The request's ad type
 * string picks the provider branch, and the config item's integer ad type then picks one of eleven
 * loader classes. Every loader receives the same six arguments unchanged, so the factory adds no
 * configuration of its own. A null request, a null config item, a source that does not match, or a
 * type with no case all end with null being returned.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {


    /**
     * Both the request and the config item may be null. A null request makes the source empty, so
     * no branch matches. A null config item makes the type -1, which falls to the default case.
     */
    public static AdLoader createLoader(Context context,
                                        BaseAdController request,
                                        PositionConfigBean.PositionConfigItem positionConfigItem,
                                        AdListener2 listener,
                                        AdSlotState adConfig,
                                        String codeId
    ) {
        long startTime = System.currentTimeMillis();
        String source = request != null ? request.getAdType() : "";
        int type = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader loader = null;
        // The cheap hash comparison runs first, so the decode call and equals only run for strings
        // with a matching hash. Both tests must pass before any loader is built.
        if (source.hashCode() == 70423 && source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Case values are not in order. For example, 10 builds SplashAd2 while 22 builds
            // SplashAdProvider, so several codes can lead to loaders with similar names.
            switch (type) {
                case 3:
                    loader = new RewardVideoAdWrapper(context, request, positionConfigItem, listener, adConfig, codeId);
                    break;
                case 22:
                    loader = new SplashAdProvider(context, request, positionConfigItem, listener, adConfig, codeId);
                    break;
                case 23:
                    loader = new NativeUnifiedAdAdapter(context, request, positionConfigItem, listener, adConfig, codeId);
                    break;
                case 6:
                    loader = new UnifiedInterstitialAdapter(context, request, positionConfigItem, listener, adConfig, codeId);
                    break;
                case 7:
                    loader = new InterstitialAdAdapter(context, request, positionConfigItem, listener, adConfig, codeId);
                    break;
                case 8:
                    loader = new NativeExpressAdAdapter(context, request, positionConfigItem, listener, adConfig, codeId);
                    break;
                case 9:
                    loader = new NativeAdAdapter(context, request, positionConfigItem, listener, adConfig, codeId);
                    break;
                case 10:
                    loader = new SplashAd2(context, request, positionConfigItem, listener, adConfig, codeId);
                    break;
                case 11:
                    loader = new GdtBannerAd(context, request, positionConfigItem, listener, adConfig, codeId);
                    break;
                case 12:
                    loader = new GdtInterstitialAd(context,request,positionConfigItem,listener,adConfig,codeId);
                    break;
                case 13:
                    loader = new RewardVideoSource2(context, request, positionConfigItem,listener,adConfig,codeId);
                    break;
                // Unknown types leave the loader null, and so does the -1 used for a missing
                // config item.
                default:
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers must handle a null result, because no exception signals an unsupported source or
        // type.
        return loader ;
    }
}

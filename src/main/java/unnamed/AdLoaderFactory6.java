/*
 * Picks an ad loader for one ad request, or returns null when the request's ad type is not the one
 * this factory handles. The string type comes from the BaseAdController and the numeric type from
 * the config item; both are logged under a tag that includes mAdConfigId. Matching requests are
 * passed unchanged to AdLoaderFactory5.createLoader, and its result, which may be null, is logged
 * and returned.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 implements AdLoaderFactory {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public AdLoader createAdLoader(Context context, BaseAdController adRequest, PositionConfigBean.PositionConfigItem configItemBean,
                                    AdListener2 adLoadListener, AdSlotState adSlotState, String mAdConfigId) {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        // A null request falls back to an empty string, so the equalsIgnoreCase check below runs
        // without a null check.
        if (adRequest != null) {
            str = adRequest.getAdType();
        } else {
            str = "";
        }
        // -1 stands for a missing config item; this value is only used in log text and is not
        // checked before delegating.
        int i = -1;
        if (configItemBean != null) {
            i = configItemBean.getAdType();
        }
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdConfigId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils.info(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        // The case-insensitive match on the string type is the only gate; on a mismatch an error
        // is logged and null is returned without calling AdLoaderFactory5.
        if (!str.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.error(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467462566L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // All arguments are passed through as given, including a null context, config item or
        // listener.
        AdLoader createLoader = AdLoaderFactory5.createLoader(context, adRequest, configItemBean, adLoadListener, adSlotState, mAdConfigId);
        if (createLoader != null) {
            LogUtils.info(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getClass().getSimpleName());
        } else {
            // A null loader is not replaced here; it is logged as a warning with the numeric type
            // and returned as null.
            LogUtils.warn(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1714467462566L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createLoader;
    }
}

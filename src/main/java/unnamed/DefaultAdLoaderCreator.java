package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** GDT loaders: the one network factory without its own AdLoaderFactory wrapper. */
public class DefaultAdLoaderCreator {
    public static AdLoader createLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdSlotState state, String adSlotId) {
        return AdLoaderFactory3.createLoader(context, controller, config, listener, state, adSlotId);
    }
}

/*
 * Static creator that passes the same six arguments to AdLoaderFactory4 and returns whatever
 * loader it gives back, null included, without any checks of its own.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Kuaishou loaders (KuaishouAdSourceInitializer registers AltAdLoaderFactory). */
public class AltAdLoaderCreator {
    public static AdLoader createLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdSlotState state, String adSlotId) {
        return AdLoaderFactory4.createLoader(context, controller, config, listener, state, adSlotId);
    }
}

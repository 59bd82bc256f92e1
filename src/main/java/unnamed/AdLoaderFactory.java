/*
 * Factory with three entry points that chain create, then createAdLoader, then createLoader, so an
 * implementer can override at any level. Unless createLoader or a method above it is overridden,
 * every call returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory {
    default AdLoader createLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdSlotState state, String adSlotId) {
        // A null result means this factory builds no loader for the item, so callers of create
        // have to allow for it.
        return null;
    }

    default AdLoader createAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdSlotState state, String adSlotId) {
        return createLoader(context, controller, config, listener, state, adSlotId);
    }

    /**
     * This is the outermost entry point, so overriding it bypasses both lower methods.
     */
    default AdLoader create(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdSlotState state, String adSlotId) {
        return createAdLoader(context, controller, config, listener, state, adSlotId);
    }
}

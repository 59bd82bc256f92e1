/*
 * PangleNativeAd subclass that adds nothing and passes context, controller, position config item,
 * listener, slot state and key to the parent constructor.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class ExpressAdLoader extends PangleNativeAd {
    public ExpressAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState slotState, String key) {
        super(context, controller, item, listener, slotState, key);
    }
}

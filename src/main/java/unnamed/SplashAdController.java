package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdController extends KsFeedAdLoader {
    public SplashAdController(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState slotState, String key) {
        super(context, controller, item, listener, slotState, key);
    }

    @Override
    public AdSourceType getAdSourceType() { return AdSourceType.SPLASH; }
}

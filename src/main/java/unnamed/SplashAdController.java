package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

// the Kuaishou splash, as SplashAdController2 is CSJ's: a native ad shown in a SplashAdView whose countdown ends by clicking close
public class SplashAdController extends KsNativeAdProvider {

    public SplashAdView currentSplashView;
    public SplashAdController(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState slotState, String key) {
        super(context, controller, item, listener, slotState, key);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (currentSplashView != null) {
            currentSplashView.cancelProgressAnimation();
            currentSplashView = null;
        }
    }

    @Override
    public AdSourceType getAdSourceType() { return AdSourceType.SPLASH; }

    @Override
    public AdConfig3 buildAdView(AdConfig3 view) {
        // If no container, fall back to the default display
        ViewGroup container = slotState == null ? null : slotState.getContainer();
        if (container == null) {
            return super.buildAdView(view);
        }
        if (currentSplashView != null) {
            currentSplashView.cancelProgressAnimation();
        }
        currentSplashView = new SplashAdView(context, container);
        return currentSplashView;
    }
}

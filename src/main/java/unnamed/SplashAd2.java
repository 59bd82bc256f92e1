/*
 * A splash-type adapter built on NativeUnifiedAdAdapter. When the slot state supplies a container,
 * wrapLoadRequest returns a new SplashAdView built on that container in place of the superclass
 * request. It keeps the view so its progress animation can be cancelled when another request
 * replaces it or when the adapter is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends NativeUnifiedAdAdapter {

    /**
     * Holds the view from the latest container-backed request. It is null before such a request
     * and after destroy.
     */
    private SplashAdView adView;

    public SplashAd2(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem adConfigParam, AdListener2 adListener, AdSlotState adSlotState, String adPlatform) {
        super(context, baseAdController, adConfigParam, adListener, adSlotState, adPlatform);
    }

    @Override
    public void destroy() {
        long timer = System.currentTimeMillis();
        // The superclass is torn down first; then the view's progress animation is cancelled and
        // the reference is dropped.
        super.destroy();
        if (null != adView) {
            adView.cancelProgressAnimation();
            adView = null;
        }
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462658L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long timer = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462658L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * On the container path the adConfigParam argument is not used. The new view itself is
     * returned as the AdConfig3.
     */
    @Override
    public AdConfig3 wrapLoadRequest(AdConfig3 adConfigParam) {
        long timer = System.currentTimeMillis();
        ViewGroup container;
        AdSlotState adSlotState2 = slotState;
        if (adSlotState2 == null) {
            container = null;
        } else {
            container = adSlotState2.getContainer();
        }
        // Without a container the default request is used
        if (container == null) {
            AdConfig3 configParam = super.wrapLoadRequest(adConfigParam);
            long end = System.currentTimeMillis();
            long delay = end - timer;
            if (delay > 1714467462658L) {
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return configParam;
        }
        SplashAdView adView2 = new SplashAdView(this.context, container);
        SplashAdView tmpView = this.adView;
        if (tmpView != null) {
            // Cancels the previous view's animation before replacing it, so repeated loads do not
            // leave an older animation running on a view that is no longer referenced.
            tmpView.cancelProgressAnimation();
        }
        this.adView = adView2;
        long end = System.currentTimeMillis();
        long delay = end - timer;
        if (delay > 1714467462658L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView2;
    }
}

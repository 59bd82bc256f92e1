/*
 * Splash variant of FeedAdLoader that shows its ad as a SplashAdView inside the slot's container
 * when one exists, and otherwise falls back to the parent display. It keeps the most recent
 * SplashAdView so its progress animation can be cancelled when a new view replaces it or when the
 * controller is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdController2 extends FeedAdLoader {

    /**
     * Most recently shown splash view. It is null before the first container-based show and after
     * destroy.
     */
    public SplashAdView currentSplashView;
    public SplashAdController2(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionItem, AdListener2 adListener, AdSlotState adSlotState, String mAdPositionId) {
        super(context, adController, positionItem, adListener, adSlotState, mAdPositionId);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Parent cleanup runs first, and only then is the view's animation cancelled.
        super.destroy();
        if (currentSplashView != null) {
            currentSplashView.cancelProgressAnimation();
            // The reference is cleared so the destroyed controller no longer holds the view.
            currentSplashView = null;
        }
        long m1 = System.currentTimeMillis()-startTime;
        if(m1>1714467462497L){
            System.out.println(m1+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        long m2 = System.currentTimeMillis()-startTime;
        if(m2>1714467462497L){
            System.out.println(m2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Reports SPLASH as the source type.
        return AdSourceType.SPLASH;
    }
    @Override
    public NativeAdView5 showAd(AdViewHolder splashView) {
        long startTime = System.currentTimeMillis();

        // If no container, fall back to the default display
        ViewGroup container = slotState == null ? null : slotState.getContainer();
        // With no slot state or no container, the parent handles display and currentSplashView is
        // left unchanged.
        if (container == null) {
            NativeAdView5 result =  super.showAd(splashView);
            long m3 = System.currentTimeMillis()-startTime;
            if(m3>1714467462497L){
                System.out.println(m3+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }

        // Create new SplashAdView with the container
        SplashAdView newSplashView = new SplashAdView(context, container);

        // Clean up existing splash view if any
        if (currentSplashView != null) {
            // Only the previous view's progress animation is cancelled here; it is not removed
            // from the container.
            currentSplashView.cancelProgressAnimation();
        }

        // Update current splash view
        currentSplashView = newSplashView;
        long m4 = System.currentTimeMillis()-startTime;
        if(m4>1714467462497L){
            System.out.println(m4+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The returned SplashAdView is also stored in currentSplashView, so a later showAd or
        // destroy cancels its animation.
        return newSplashView;
    }

}

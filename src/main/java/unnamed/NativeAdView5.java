/*
 * Gives a native ad view a working close button. setNativeDate lets the superclass bind the ad
 * data first, then shows the close button and wires its click to onAdClicked with that ad. The
 * click handler takes the ad's root view off screen. When the root's parent has one of four
 * decoded class names, it removes that parent too. It then tells the ad's listener the ad was
 * closed and reports the click to the Sensors Data tracking helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdView5 extends AbstractNativeAdView {

    public NativeAdView5(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    // Removes the ad view (and a known wrapper parent) and reports the ad as closed.
    @SensorsDataInstrumented
    private void onAdClicked(BaseNativeAd nativeAd, View v) {
        long startTime = System.currentTimeMillis();
        // rootView is inherited from the base view. Its parent is null when the view is already
        // detached, and then the wrapper check is skipped.
        ViewGroup rootGroup = (ViewGroup) rootView.getParent();
        if (rootGroup != null) {
            // A failure while checking or removing the wrapper is swallowed, so the ad view is
            // still removed and the listener still notified.
            try {
                String className = rootGroup.getClass().getName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)) {
                    // Removing the wrapper from its own parent takes the ad view with it. The
                    // direct removal of rootView below still runs.
                    ViewUtils2.removeFromParent(rootGroup);
                }
            } catch (Exception e) {
            }
        }
        try {
            ViewUtils2.removeFromParent(rootView);
        } catch (Exception e) {
        }
        // A null listener is skipped, so closing works for ads that carry no listener.
        AdListener2 adListener = nativeAd.getListener();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467463008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void setNativeDate(BaseNativeAd<?> nativeData) {
        long startTime = System.currentTimeMillis();
        // The superclass binds the data first, so the close button is only wired up after the base
        // view holds the ad.
        super.setNativeDate(nativeData);
        View templateAdView = getCloseButton();
        // With null data or no close button, the button's visibility and click handler are left
        // untouched.
        if (nativeData != null) {
            if (templateAdView != null) {
                templateAdView.setVisibility(View.VISIBLE);
                templateAdView.setOnClickListener(v -> onAdClicked(nativeData, v));
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467463008L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

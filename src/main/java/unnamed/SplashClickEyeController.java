/*
 * Moves a pending splash ad's view into an activity's content area and watches that view until the
 * ad reports it closed. showClickEye reads the ad and its view from the shared SplashAdManager and
 * lets the manager do the move. Once the move yields a view, a ClickEyeCallback is registered on
 * the ad, and on close it hides and detaches that view and clears the manager. If nothing is
 * pending, the manager is cleared at once.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeController {

    /**
     * Target activity whose content layout receives the moved ad view.
     */
    public final Activity activity;

    public SplashClickEyeController(Activity activity) {
        this.activity = activity;
    }

    public void showClickEye() {
        long millis = System.currentTimeMillis();
        SplashAdManager adManager = SplashAdManager.getInstance();
        // With nothing pending there is nothing to show, so the manager's state is released
        // straight away.
        if (!adManager.pending) {
            adManager.clear();
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1714467462538L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        SplashAdManager tmp = SplashAdManager.getInstance();
        // 获取 CSJSplashAd 实例
        SoftReference<CSJSplashAd> splashAdRef = tmp.adViewRef;
        // The ad sits behind a soft reference and may already be collected, in which case no view
        // is moved.
        CSJSplashAd splashAd = splashAdRef != null ? splashAdRef.get() : null;
        View clickEyeView = null;

        if (splashAd != null) {
            ViewGroup contentLayout =
                    activity.findViewById(android.R.id.content);
            // The move callback gets this controller, the ad and the manager so it can respond
            // once the move is done.
            ClickEyeMoveCallback moveCallback =
                    new ClickEyeMoveCallback(this, splashAd, tmp);
            // The move needs both a content layout and a stored ad view; without either,
            // clickEyeView stays null.
            if (contentLayout != null) {
                View adView = tmp.adView;
                if (adView != null) {
                    clickEyeView =
                            tmp.moveAdToContainer(adView, contentLayout, moveCallback);
                }
            }
        }

        // If no view was moved, return without registering a listener and without clearing the
        // manager.
        if (clickEyeView == null) {
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1714467462538L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Passing zero for both animations disables the transition animation for this activity.
        activity.overridePendingTransition(0, 0);
        SoftReference<CSJSplashAd> shownAdRef = adManager.adViewRef;
        CSJSplashAd shownAd = shownAdRef != null ? shownAdRef.get() : null;
        SplashClickEyeController.ClickEyeCallback clickEyeListener =
                new SplashClickEyeController.ClickEyeCallback(clickEyeView, shownAd);
        // The listener is registered only while the ad is still reachable through its soft
        // reference.
        if (shownAd != null) {
            shownAd.setSplashClickEyeListener(clickEyeListener);
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462538L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listens for the splash ad's events and on close removes the moved view.
     */
    public static class ClickEyeCallback implements CSJSplashAd.SplashClickEyeListener {

        public SoftReference<View> viewRef;

        /**
         * Only the view is kept, through a soft reference, so this callback does not keep it
         * alive.
         */
        public ClickEyeCallback(View clickEyeView, CSJSplashAd splashAd) {
            viewRef = new SoftReference<>(clickEyeView);
            new SoftReference<>(splashAd);
        }

        @Override
        public void onSplashClickEyeClose() {
            long millis = System.currentTimeMillis();
            // 点睛广告关闭
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils.detachView(viewRef.get());
                // Nulling the reference makes a repeated close skip the view work.
                viewRef = null;
            }

            // release
            SplashAdManager.getInstance().clear();
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1714467462553L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long millis = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1714467462553L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long millis = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1714467462553L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}

/*
 * Animation callback for a splash ad's click-eye handoff: when the animation finishes it shows the
 * ad's small view in the activity's content root and then clears the splash manager. The three
 * fields are set once in the constructor and only read by onFinish.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeCallback implements SplashAdManager.AnimationCallback {
    public final SplashClickEyeController activityHolder;
    public final CSJSplashAd clickEyeAd;
    public final SplashAdManager splashManager;

    public SplashClickEyeCallback(SplashClickEyeController activityHolder, CSJSplashAd clickEyeAd,
                                   SplashAdManager splashManager) {
        this.activityHolder = activityHolder;
        this.clickEyeAd = clickEyeAd;
        this.splashManager = splashManager;
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        // The ad's view is shown in the activity's content root; clear() runs only afterwards, so
        // the manager is reset only once the view has been handed over.
        clickEyeAd.showSplashClickEyeView(
                (ViewGroup) activityHolder.activity.findViewById(android.R.id.content));
        splashManager.clear();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462545L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    @Override
    public void onStart(int duration) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462545L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }
}

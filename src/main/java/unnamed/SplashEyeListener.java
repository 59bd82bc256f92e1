/*
 * Reacts to the end of a splash animation by showing the splash ad's click-eye view in the
 * holder's container, then clearing the shared SplashAdManager instance. The holder and the ad are
 * set once in the constructor and kept final.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashEyeListener implements SplashAdManager.AnimationCallback {
    public final SplashAdWrapper.ClickEyeHolder config;
    public final CSJSplashAd splashAd;

    public SplashEyeListener(SplashAdWrapper.ClickEyeHolder clickEyeHolder, CSJSplashAd cSJSplashAd) {
        this.config = clickEyeHolder;
        this.splashAd = cSJSplashAd;
    }

    /**
     * Uses the container from the holder given at construction, and clears the manager only after
     * the ad has been handed that container.
     */
    @Override
    public void onFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        this.splashAd.showSplashClickEyeView(this.config.container);
        SplashAdManager.getInstance().clear();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462501L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The start signal and its integer argument are ignored, because all the work happens in
     * onFinish.
     */
    @Override
    public void onStart(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462501L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

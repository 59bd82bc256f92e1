/*
 * Splash click-eye callback that only passes its controller, splash ad and manager to
 * SplashClickEyeCallback.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class ClickEyeMoveCallback extends SplashClickEyeCallback {
    public ClickEyeMoveCallback(SplashClickEyeController controller, CSJSplashAd ad, SplashAdManager manager) { super(controller, ad, manager); }
}

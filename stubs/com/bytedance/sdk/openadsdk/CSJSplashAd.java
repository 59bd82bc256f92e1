// Stand-in for the CSJ ad SDK (not served): a plain splash view; showing it adds it to the container, then calls show and close.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    final AdSlot slot;
    private final FrameLayout view;
    private SplashAdListener listener;
    SplashClickEyeListener clickEyeListener;
    TTAppDownloadListener downloadListener;

    CSJSplashAd(Context context, AdSlot slot) { this.slot = slot; view = new FrameLayout(context); }

    public View getSplashView() { return view; }
    public int getInteractionType() { return 3; }
    public int[] getSplashClickEyeSizeToDp() { return null; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setSplashAdListener(SplashAdListener l) { listener = l; }
    public void setSplashClickEyeListener(SplashClickEyeListener l) { clickEyeListener = l; }
    public void setDownloadListener(TTAppDownloadListener l) { downloadListener = l; }

    private static void addTo(ViewGroup container, View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Show and close come together in one main-thread post, so the splash view never stays up as
     * in the SDK, where close waits for the user or the countdown.
     */
    public void showSplashView(ViewGroup container) {
        addTo(container, view);
        TTAdSdk.post(() -> { if (listener != null) { listener.onSplashAdShow(this); listener.onSplashAdClose(this, 2); } });
    }

    public void showSplashClickEyeView(ViewGroup container) { addTo(container, view); }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
        void onSplashClickEyeClick();
        void onSplashClickEyeClose();
    }
}

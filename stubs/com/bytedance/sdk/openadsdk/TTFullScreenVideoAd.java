// Stand-in for the CSJ ad SDK (not served): showing plays through at once: show, video complete, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class TTFullScreenVideoAd {
    final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;
    TTAppDownloadListener downloadListener;

    TTFullScreenVideoAd(AdSlot slot) { this.slot = slot; }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }
    public void setDownloadListener(TTAppDownloadListener l) { downloadListener = l; }

    /**
     * The activity is ignored and no player opens; show, complete and close arrive in one post,
     * unlike in the SDK.
     */
    public void showFullScreenVideoAd(Activity a) {
        TTAdSdk.post(() -> { if (listener != null) { listener.onAdShow(); listener.onVideoComplete(); listener.onAdClose(); } });
    }

    public void showFullScreenVideoAd(Activity a, TTAdConstant.RitScenes scene, String sceneName) { showFullScreenVideoAd(a); }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }
}

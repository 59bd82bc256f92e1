// Stand-in for the CSJ ad SDK (not served): showing plays through at once: show, video complete, reward, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {
    final AdSlot slot;
    private final long expires = System.currentTimeMillis() + 3600_000L;
    private RewardAdInteractionListener listener;
    TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot slot) { this.slot = slot; }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public long getExpirationTimestamp() { return expires; }
    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }
    public void setDownloadListener(TTAppDownloadListener l) { downloadListener = l; }

    /**
     * Ignores the Activity; the real SDK opens an ad screen and reports each event as it happens,
     * rather than all in one post with the reward always verified.
     */
    public void showRewardVideoAd(Activity a) {
        TTAdSdk.post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg);
        void onRewardArrived(boolean valid, int rewardType, Bundle extra);
        void onSkippedVideo();
    }
}

// Stand-in for the Kuaishou ad and content SDK (not served): showing plays through at once: start, end, reward, dismiss.
package com.kwad.sdk.api;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class KsRewardVideoAd {
    final KsScene scene;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(KsScene scene) { this.scene = scene; }

    public boolean isAdEnable() { return true; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

    /**
     * Ignores both arguments; the real SDK opens the ad screen and grants the reward only when the
     * viewer earns it.
     */
    public void showRewardVideoAd(Activity a, KsVideoPlayConfig c) {
        KsAdSDK.post(() -> { if (listener != null) { listener.onVideoPlayStart(); listener.onVideoPlayEnd(); listener.onRewardVerify(); listener.onPageDismiss(); } });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long playDuration);
        void onVideoPlayStart();
        void onRewardVerify();
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onExtraRewardVerify(int extraRewardType);
    }
}

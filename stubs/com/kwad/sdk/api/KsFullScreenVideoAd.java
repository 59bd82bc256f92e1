// Stand-in for the Kuaishou ad and content SDK (not served): showing plays through at once: start, end, dismiss.
package com.kwad.sdk.api;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class KsFullScreenVideoAd {
    final KsScene scene;
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(KsScene scene) { this.scene = scene; }

    public int getECPM() { return 0; }
    public boolean isAdEnable() { return true; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

    /**
     * Ignores both arguments; the real SDK opens an ad screen and reports each event as it
     * happens.
     */
    public void showFullScreenVideoAd(Activity a, KsVideoPlayConfig c) {
        KsAdSDK.post(() -> { if (listener != null) { listener.onVideoPlayStart(); listener.onVideoPlayEnd(); listener.onPageDismiss(); } });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedVideo();
    }
}

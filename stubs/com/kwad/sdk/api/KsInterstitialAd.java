// Stand-in for the Kuaishou ad and content SDK (not served): showing plays through at once: show, start, end, close, dismiss.
package com.kwad.sdk.api;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class KsInterstitialAd {
    final KsScene scene;
    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) { this.scene = scene; }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    /**
     * Ignores both arguments and shows nothing; the real SDK displays the ad and reports events as
     * they occur.
     */
    public void showInterstitialAd(Activity a, KsVideoPlayConfig c) {
        KsAdSDK.post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onAdClosed();
            listener.onPageDismiss();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }
}

// Stand-in for the Baidu mobads SDK (not served): loading answers at once; showing plays through: show, completion, close.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends BDAdConfig.Bid {
    private final FullScreenVideoAdListener listener;
    RequestParameters params;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener l, boolean useSurfaceView) { listener = l; }

    public void setRequestParameters(RequestParameters p) { params = p; }
    public void load() { BDAdConfig.post(() -> { listener.onAdLoaded(); listener.onVideoDownloadSuccess(); }); }
    /**
     * Plays no video: show, completion and close with progress 1 follow at once, unlike the Baidu
     * SDK's video screen.
     */
    public void show() { BDAdConfig.post(() -> { listener.onAdShow(); listener.playCompletion(); listener.onAdClose(1f); }); }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();
        void onAdFailed(String msg);
        void onAdShow();
        void onAdClick();
        void onAdClose(float playProgress);
        void onAdSkip(float playProgress);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
    }
}

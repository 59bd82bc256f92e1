// Stand-in for the Baidu mobads SDK (not served): loading answers at once; showing plays through: show, completion, reward, close.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends BDAdConfig.Bid {
    private final RewardVideoAdListener listener;
    RequestParameters params;
    String userId, extraInfo;
    int downloadPolicy;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener l, boolean useSurfaceView) { listener = l; }

    public void setRequestParameters(RequestParameters p) { params = p; }
    public void setUserId(String s) { userId = s; }
    public void setExtraInfo(String s) { extraInfo = s; }
    public void setDownloadAppConfirmPolicy(int p) { downloadPolicy = p; }
    public void load() { BDAdConfig.post(() -> { listener.onAdLoaded(); listener.onVideoDownloadSuccess(); }); }
    /**
     * Plays nothing and always grants the reward: show, completion, verify true, close at 1,
     * unlike the Baidu SDK's video screen.
     */
    public void show() { BDAdConfig.post(() -> { listener.onAdShow(); listener.playCompletion(); listener.onRewardVerify(true); listener.onAdClose(1f); }); }

    public interface RewardVideoAdListener {
        void onAdLoaded();
        void onAdFailed(String msg);
        void onAdShow();
        void onAdClick();
        void onAdClose(float playProgress);
        void onAdSkip(float playProgress);
        void onRewardVerify(boolean verify);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
    }
}

/*
 * prepareReport creates a RewardVideoAD through createRewardVideoAd and starts loading it. The
 * ad's listener turns SDK events into calls on adListener, and on load it feeds the ad's eCPM,
 * eCPM level and extra info to the base. startBidding and sendReport send the win and loss
 * notifications for that ad, and showAd displays it; all three do nothing until prepareReport has
 * run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/** GDT reward video (type 3): loads through the base's createRewardVideoAd. */
public class RewardVideoAdWrapper extends RewardVideoBidSource {
    /**
     * Null until prepareReport runs; each later call replaces it, so notifications and show go to
     * the newest ad.
     */
    private RewardVideoAD rewardVideoAD;

    public RewardVideoAdWrapper(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState slotState, String tag) {
        super(context, controller, item, listener, slotState, tag);
    }

    @Override
    public void sendReport(String adsId, int price) {
        // The price and adsId go straight into the SDK's loss notification.
        if (rewardVideoAD != null) rewardVideoAD.sendLossNotification(price, 1, adsId);
    }

    @Override
    public void startBidding() {
        // Sends firstPrice, a base-class value, as the winning price.
        if (rewardVideoAD != null) rewardVideoAD.sendWinNotification(firstPrice);
    }

    @Override
    public void prepareReport() {
        rewardVideoAD = createRewardVideoAd(context, posId, new RewardVideoADListener() {
            @Override public void onADLoad() {
                // The eCPM and level reach the base before adListener hears of the load, so price
                // data is in place when the listener reacts.
                onPriceReceived(rewardVideoAD.getECPM(), rewardVideoAD.getECPMLevel());
                applyExtras(rewardVideoAD.getExtraInfo());
                // adListener may be null, so each forwarded event is guarded.
                if (adListener != null) adListener.onAdLoaded();
            }
            // Caching and exposure events are not forwarded.
            @Override public void onVideoCached() { }
            @Override public void onADShow() { if (adListener != null) adListener.onAdShowed(); }
            @Override public void onADExpose() { }
            @Override public void onReward(Map<String, Object> map) { if (adListener != null) adListener.onRewarded(); }
            @Override public void onADClick() { if (adListener != null) adListener.onAdClicked(); }
            @Override public void onVideoComplete() { if (adListener != null) adListener.onVideoFinish(); }
            @Override public void onADClose() { if (adListener != null) adListener.onAdClosed(); }
            @Override public void onError(AdError e) {
                // sendNotice runs first; notifyLoadFailed then gets the error code and message
                // joined by a decoded separator.
                sendNotice("", 0, 3);
                notifyLoadFailed(e.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getErrorMsg());
            }
        }, requestId);
        // Loading starts only after the field is assigned, so the callbacks above can read
        // rewardVideoAD.
        rewardVideoAD.loadAD();
    }

    @Override
    public void showAd(Activity activity) {
        if (rewardVideoAD != null) rewardVideoAD.showAD(activity);
    }
}

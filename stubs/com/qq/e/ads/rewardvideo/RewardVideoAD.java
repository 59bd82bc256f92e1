// Stand-in for the GDT/YLH ad SDK (not served): loading answers at once; showing calls show, exposure, video complete, reward, close in order.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.GDTAdSdk;
import java.util.HashMap;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private boolean shown;
    ServerSideVerificationOptions options;

    public RewardVideoAD(Context c, String posId, RewardVideoADListener l) { this(c, posId, l, true, null); }

    public RewardVideoAD(Context c, String posId, RewardVideoADListener l, boolean volumeOn) { this(c, posId, l, volumeOn, null); }

    public RewardVideoAD(Context c, String posId, RewardVideoADListener l, boolean volumeOn, String token) { super(posId); listener = l; this.volumeOn = volumeOn; }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions o) { options = o; }
    public void loadAD() { GDTAdSdk.post(() -> { listener.onADLoad(); listener.onVideoCached(); }); }
    public boolean hasShown() { return shown; }
    public boolean isValid() { return !shown; }
    public void showAD() { showAD(null); }

    /**
     * Plays nothing and calls onReward at once with an empty map, while the real SDK rewards only
     * after the video is watched.
     */
    public void showAD(Activity a) {
        shown = true;
        GDTAdSdk.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }
}

// Stand-in for the GDT/YLH ad SDK (not served): loading answers at once; showing calls open, exposure, video, close in order.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener media;
    VideoOption videoOption;

    public UnifiedInterstitialAD(Activity a, String posId, UnifiedInterstitialADListener l) { this(a, posId, l, null, null); }

    public UnifiedInterstitialAD(Activity a, String posId, UnifiedInterstitialADListener l, Map<String, String> params, String token) { super(posId); listener = l; }

    public void setMediaListener(UnifiedInterstitialMediaListener l) { media = l; }
    public void setVideoOption(VideoOption o) { videoOption = o; }
    public void loadAD() { GDTAdSdk.post(() -> { listener.onADReceive(); listener.onRenderSuccess(); listener.onVideoCached(); }); }
    public void loadFullScreenAD() { loadAD(); }
    public void showFullScreenAD(Activity a) { show(a); }
    public void destroy() { }

    /**
     * Draws nothing and calls onADClosed right after exposure, unlike the real SDK, which keeps
     * the ad on screen until the user closes it.
     */
    public void show(Activity a) {
        GDTAdSdk.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (media != null) { media.onVideoStart(); media.onVideoComplete(); }
            listener.onADClosed();
        });
    }
}

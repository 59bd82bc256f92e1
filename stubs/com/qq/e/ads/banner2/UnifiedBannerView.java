// Stand-in for the GDT/YLH ad SDK (not served): a plain banner view; loading answers at once, attaching it shows it, a tap clicks it.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;
import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId, token;
    private final UnifiedBannerADListener listener;
    int refresh;

    public UnifiedBannerView(Activity a, String posId, UnifiedBannerADListener l) { this(a, posId, l, null, null); }

    public UnifiedBannerView(Activity a, String posId, UnifiedBannerADListener l, Map<String, String> params, String token) {
        super(a);
        this.posId = posId;
        listener = l;
        this.token = token;
        setOnClickListener(v -> listener.onADClicked());
    }

    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); listener.onADExposure(); }

    /**
     * Always answers onADReceive and never onNoAD, unlike the real SDK, which requests the ad over
     * the network and can fail.
     */
    public void loadAD() { GDTAdSdk.post(listener::onADReceive); }
    public void setRefresh(int seconds) { refresh = seconds; }
    public int getECPM() { return 0; }
    public String getECPMLevel() { return ""; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void destroy() { }
    @Override public void sendWinNotification(int price) { }
    @Override public void sendLossNotification(int price, int reason, String winner) { }
}

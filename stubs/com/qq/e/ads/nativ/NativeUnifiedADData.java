// Stand-in for the GDT/YLH ad SDK (not served): a plain image native ad; binding it to views shows it, taps click it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData implements IBidding {
    final String posId;
    private NativeADEventListener listener;

    NativeUnifiedADData(String posId) { this.posId = posId; }

    /**
     * These getters return fixed empty values, while the real SDK returns the loaded ad's content.
     */
    public String getTitle() { return ""; }
    public String getDesc() { return ""; }
    public String getIconUrl() { return ""; }
    public String getImgUrl() { return ""; }
    public List<String> getImgList() { return new ArrayList<>(); }
    public int getAdPatternType() { return 1; }
    public boolean isAppAd() { return false; }
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() { return null; }
    public int getECPM() { return 0; }
    public String getECPMLevel() { return ""; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void setNativeAdEventListener(NativeADEventListener l) { listener = l; }
    public void resume() { }
    public void destroy() { }
    @Override public void sendWinNotification(int price) { }
    @Override public void sendLossNotification(int price, int reason, String winner) { }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams lp, List<View> clickViews) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> { if (listener != null) listener.onADClicked(); });
        GDTAdSdk.post(() -> { if (listener != null) listener.onADExposed(); });
    }

    /**
     * Ignores the view and plays nothing, just firing the video callbacks through to completion,
     * unlike the real SDK.
     */
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener l) {
        GDTAdSdk.post(() -> { l.onVideoInit(); l.onVideoReady(); l.onVideoStart(); l.onVideoCompleted(); });
    }
}

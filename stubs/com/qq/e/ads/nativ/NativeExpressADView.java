// Stand-in for the GDT/YLH ad SDK (not served): a plain express ad view; render answers success, attaching it shows it, a tap clicks it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener l) {
        super(context);
        listener = l;
        setOnClickListener(v -> listener.onADClicked(this));
    }

    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); listener.onADExposure(this); }

    /**
     * Always reports success and never calls onRenderFail, which the real SDK calls when rendering
     * fails.
     */
    public void render() { GDTAdSdk.post(() -> listener.onRenderSuccess(this)); }
    public AdData getBoundData() { return new AdData() {
        @Override public int getECPM() { return 0; }
        @Override public String getECPMLevel() { return ""; }
    }; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void destroy() { }
    @Override public void sendWinNotification(int price) { }
    @Override public void sendLossNotification(int price, int reason, String winner) { }
}

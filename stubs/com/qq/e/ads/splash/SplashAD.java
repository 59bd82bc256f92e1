// Stand-in for the GDT/YLH ad SDK (not served): fetching answers at once; showing adds a plain view, then calls present, exposure, tick, dismissed in order.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.GDTAdSdk;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Context c, String posId, SplashADListener l, int fetchDelay) { this(c, posId, l, fetchDelay, null); }

    public SplashAD(Context c, String posId, SplashADListener l, int fetchDelay, String token) { super(posId); context = c; listener = l; this.fetchDelay = fetchDelay; }

    public void fetchAdOnly() { GDTAdSdk.post(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + 1800_000L)); }

    public void showAd(ViewGroup container) {
        container.addView(new View(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GDTAdSdk.post(() -> { listener.onADPresent(); listener.onADExposure(); listener.onADTick(0); listener.onADDismissed(); });
    }
}

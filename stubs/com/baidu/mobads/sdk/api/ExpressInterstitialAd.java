// Stand-in for the Baidu mobads SDK (not served): loading answers at once (loaded, cached, video downloaded); showing calls exposure then close.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends BDAdConfig.Bid {
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean ready;
    RequestParameters params;

    public ExpressInterstitialAd(Context context, String adPlaceId) { this.adPlaceId = adPlaceId; }

    public void setLoadListener(ExpressInterstitialListener l) { listener = l; }
    public void setRequestParameters(RequestParameters p) { params = p; }
    public boolean isReady() { return ready; }
    public void load() { BDAdConfig.post(() -> { ready = true; if (listener != null) { listener.onADLoaded(); listener.onAdCacheSuccess(); listener.onVideoDownloadSuccess(); } }); }

    public void show(Activity a) {
        ready = false;
        BDAdConfig.post(() -> { if (listener != null) { listener.onADExposed(); listener.onAdClose(); } });
    }
}

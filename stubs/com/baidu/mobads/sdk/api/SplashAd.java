// Stand-in for the Baidu mobads SDK (not served): loading answers at once; showing adds a plain view, then calls present and dismissed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BDAdConfig.Bid {
    private final Context context;
    private final SplashInteractionListener listener;
    final RequestParameters params;

    public SplashAd(Context context, String adPlaceId, RequestParameters p, SplashInteractionListener l) { this.context = context; params = p; listener = l; }

    public void load() { BDAdConfig.post(() -> { listener.onADLoaded(); listener.onAdCacheSuccess(); }); }

    public void show(ViewGroup container) {
        container.addView(new View(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BDAdConfig.post(() -> { listener.onAdPresent(); listener.onAdDismissed(); });
    }

    public void show(Activity activity) { show((ViewGroup) activity.findViewById(android.R.id.content)); }

    public void destroy() { }
}

// Stand-in for the Baidu mobads SDK (not served): a plain native ad; registering its views shows it, taps click it, impressions are counted.
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class XAdNativeResponse extends BDAdConfig.Bid implements NativeResponse {
    int impressions;

    public void preloadVideoMaterial() { }

    @Override public void recordImpression(View view) { impressions++; }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        List<View> all = new ArrayList<>();
        if (clickViews != null) all.addAll(clickViews);
        if (creativeViews != null) all.addAll(creativeViews);
        for (View v : all) v.setOnClickListener(x -> l.onAdClick());
        BDAdConfig.post(l::onADExposed);
    }
}

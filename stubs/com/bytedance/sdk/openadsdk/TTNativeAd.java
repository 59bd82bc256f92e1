// Stand-in for the CSJ ad SDK (not served): a plain native ad made from the slot; registering its views shows it, taps click it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    final Context context;
    final AdSlot slot;
    TTAppDownloadListener downloadListener;

    TTNativeAd(Context context, AdSlot slot) { this.context = context; this.slot = slot; }

    /**
     * Text getters give empty strings here, where the SDK gives the loaded creative's content.
     */
    public String getTitle() { return ""; }
    public String getDescription() { return ""; }
    public String getButtonText() { return ""; }
    public String getSource() { return ""; }
    public TTImage getIcon() { return new TTImage(0, 0); }
    public List<TTImage> getImageList() { return Collections.singletonList(new TTImage(slot.imgWidth, slot.imgHeight)); }
    public View getAdView() { return new ImageView(context); }
    public int getInteractionType() { return 3; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setDownloadListener(TTAppDownloadListener l) { downloadListener = l; }
    public void destroy() { }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        for (View v : clickViews == null ? new ArrayList<View>() : clickViews) v.setOnClickListener(x -> l.onAdClicked(x, this));
        for (View v : creativeViews == null ? new ArrayList<View>() : creativeViews) v.setOnClickListener(x -> l.onAdCreativeClick(x, this));
        // Show is reported right after registering, whether or not the views are on screen.
        TTAdSdk.post(() -> l.onAdShow(this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }
}

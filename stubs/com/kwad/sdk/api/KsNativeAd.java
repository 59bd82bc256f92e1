// Stand-in for the Kuaishou ad and content SDK (not served): a plain native ad; registering its views shows it, taps click it.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsNativeAd {
    final KsScene scene;

    KsNativeAd(KsScene scene) { this.scene = scene; }

    /**
     * Every text getter returns an empty string and the image list holds one image with an empty
     * URL, unlike a real ad's content.
     */
    public String getAdDescription() { return ""; }
    public String getActionDescription() { return ""; }
    public String getAdSource() { return ""; }
    public String getAppIconUrl() { return ""; }
    public String getAppName() { return ""; }
    public List<KsImage> getImageList() { return Collections.singletonList(new KsImage()); }
    public int getInteractionType() { return 2; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public View getVideoView(Context c, KsVideoPlayConfig config) { return new FrameLayout(c); }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener l) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked(x, this));
        KsAdSDK.post(() -> l.onAdShow(this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        boolean handleDownloadDialog(DialogInterface.OnClickListener l);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }
}

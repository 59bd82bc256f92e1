// Stand-in for the Kuaishou ad and content SDK (not served): a plain feed ad view; attaching it shows it, a tap clicks it.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;

public class KsFeedAd {
    final KsScene scene;
    private AdInteractionListener listener;
    boolean sound = true;

    KsFeedAd(KsScene scene) { this.scene = scene; }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }
    public void setVideoSoundEnable(boolean b) { sound = b; }

    public View getFeedView(Activity a) {
        // Returns an empty FrameLayout; the real SDK's feed view renders the ad's content.
        FrameLayout v = new FrameLayout(a);
        v.setOnClickListener(x -> { if (listener != null) listener.onAdClicked(); });
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View x) { if (listener != null) listener.onAdShow(); }
            @Override public void onViewDetachedFromWindow(View x) { }
        });
        return v;
    }

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }
}

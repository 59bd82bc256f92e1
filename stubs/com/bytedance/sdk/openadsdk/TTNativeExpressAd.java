// Stand-in for the CSJ ad SDK (not served): a plain express ad view of the slot's size; render answers success, attaching the view shows it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    private final AdSlot slot;
    private final FrameLayout view;
    private ExpressAdInteractionListener listener;
    TTAppDownloadListener downloadListener;
    TTAdDislike.DislikeInteractionCallback dislike;
    boolean canInterrupt;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new FrameLayout(context);
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, 3); });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdShow(v, 3); }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
    }

    public View getExpressAdView() { return view; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }
    public void setDownloadListener(TTAppDownloadListener l) { downloadListener = l; }
    public void setDislikeCallback(Activity a, TTAdDislike.DislikeInteractionCallback c) { dislike = c; }
    public void setCanInterruptVideoPlay(boolean b) { canInterrupt = b; }
    public void destroy() { }

    /**
     * Render always succeeds here at the slot's express size, never calling onRenderFail as the
     * SDK can.
     */
    public void render() { TTAdSdk.post(() -> { if (listener != null) listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight); }); }

    /**
     * No dialog appears; show and dismiss come in one post, unlike the SDK's interstitial.
     */
    public void showInteractionExpressAd(Activity a) {
        TTAdSdk.post(() -> {
            if (listener == null) return;
            listener.onAdShow(view, 3);
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}

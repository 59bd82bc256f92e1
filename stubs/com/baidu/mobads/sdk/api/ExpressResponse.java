// Stand-in for the Baidu mobads SDK (not served): a plain express ad view; render answers success, attaching it shows it, a tap clicks it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ExpressResponse extends BDAdConfig.Bid {
    private final FrameLayout view;
    private final RequestParameters params;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context, RequestParameters params) {
        this.params = params;
        view = new FrameLayout(context);
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdExposed(); }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
    }

    public View getExpressAdView() { return view; }
    public int getStyleType() { return 0; }
    public boolean isAdAvailable() { return true; }
    public void bindInteractionActivity(Activity a) { }
    public void setInteractionListener(ExpressInteractionListener l) { listener = l; }
    /**
     * Rendering always succeeds here, with the request's width and height or 0 without parameters;
     * the Baidu SDK can call onAdRenderFail.
     */
    public void render() { BDAdConfig.post(() -> { if (listener != null) listener.onAdRenderSuccess(view, params == null ? 0 : params.width, params == null ? 0 : params.height); }); }

    public interface ExpressInteractionListener {
        void onAdClick();
        void onAdExposed();
        void onAdRenderFail(View view, String msg, int code);
        void onAdRenderSuccess(View view, float width, float height);
        void onAdUnionClick();
    }
}

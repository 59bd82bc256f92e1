/*
 * Shows a text label centred in a full-screen overlay: showToast sets the text at once, and after
 * delay ms on the main thread adds this view to the top activity's content view, then removes it
 * after duration ms. A repeated call moves the same view instead of stacking a copy, since it is
 * first detached from any old parent.
 */
package com.syvetor.drama.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

// A toast drawn over the top screen: shown after a delay, removed after its duration.
public class DramaToastDialogView extends FrameLayout {
    private final TextView textView;

    public DramaToastDialogView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x80000000);
        textView.setPadding(24, 16, 24, 16);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showToast(String text, long delay, long duration) {
        textView.setText(text);
        postDelayedOnTop(() -> {
            Activity activity = ActivityUtils.getTopActivity();
            // With no top activity, or one that is finishing, the toast is dropped silently.
            if (activity == null || activity.isFinishing()) return;
            ViewGroup root = activity.findViewById(android.R.id.content);
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Removal checks the parent again, so a view already taken off is left alone.
            postDelayed(() -> { if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this); }, duration);
        }, delay);
    }

    private void postDelayedOnTop(Runnable r, long delay) { new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(r, delay); }
}

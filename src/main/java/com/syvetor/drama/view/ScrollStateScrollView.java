/*
 * Turns scroll position changes into start and stop events: the first change after a stop fires
 * onScrollStart, and onScrollStop fires once no change has arrived for 100 ms.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollStateScrollView extends ScrollView {
    public interface OnScrollStateListener {
        void onScrollStart();

        void onScrollStop();
    }

    private OnScrollStateListener listener;
    private boolean scrolling;
    private final Runnable stopCheck = () -> {
        scrolling = false;
        if (listener != null) listener.onScrollStop();
    };

    public ScrollStateScrollView(Context context) {
        super(context);
    }

    public ScrollStateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStateListener(OnScrollStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!scrolling) {
            scrolling = true;
            if (listener != null) listener.onScrollStart();
        }
        // Removing the pending check before posting again pushes the stop back on every change, so
        // only the last change of a burst leads to onScrollStop.
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, 100);
    }
}

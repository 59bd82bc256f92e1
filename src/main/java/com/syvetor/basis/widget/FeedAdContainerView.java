/*
 * Frame that hosts ad containers and places them by window coordinates through moveAdContainer.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FeedAdContainerView extends FrameLayout {
    public FeedAdContainerView(Context context) { this(context, null); }

    public FeedAdContainerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void addAdContainer(int width, ViewGroup container) {
        // A container already attached elsewhere is left alone; a width of 0 or less means full
        // width.
        if (container.getParent() == null) addView(container, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdContainerVisible(ViewGroup container, Boolean visible) {
        // A null visible hides the container, the same as false.
        if (container != null) container.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    public void moveAdContainer(ViewGroup container, int x, int y, boolean visible, boolean tryAddIfAvailable) {
        // A container that has not been laid out reports width 0, so it is added at full width.
        if (tryAddIfAvailable && container.getParent() == null) addAdContainer(container.getWidth(), container);
        if (container.getParent() != this) return;
        int[] own = new int[2];
        getLocationInWindow(own);
        // Window coordinates become coordinates relative to this frame, e.g. a frame at window y
        // 200 and a target y of 500 give setY 300.
        container.setX(x - own[0]);
        container.setY(y - own[1]);
        setAdContainerVisible(container, visible);
    }
}

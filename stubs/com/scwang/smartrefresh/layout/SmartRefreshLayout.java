// Stand-in for SmartRefreshLayout 1.x (old package not served): pull the content down past the header to refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private View header;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private int offset;

    public SmartRefreshLayout(Context context) { this(context, null); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader h) {
        if (header != null) removeView(header);
        header = h.getView();
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOffset(offset);
        return this;
    }

    @Override public RefreshLayout setOnRefreshListener(OnRefreshListener l) { listener = l; return this; }

    /**
     * Snaps the content and header straight back to rest, unlike the library, which animates the
     * header closed.
     */
    @Override public RefreshLayout finishRefresh() { refreshing = false; setOffset(0); return this; }

    public boolean isRefreshing() { return refreshing; }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) != header) return getChildAt(i);
        return null;
    }

    private void setOffset(int y) {
        offset = y;
        View c = content();
        if (c != null) c.setTranslationY(y);
        if (header != null) header.setTranslationY(y - header.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        setOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        View c = content();
        return !refreshing && e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getY() - downY > touchSlop
                && c != null && !c.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int hh = header == null ? 0 : header.getHeight();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: return true;
            case MotionEvent.ACTION_MOVE: setOffset((int) Math.max(0, (e.getY() - downY) / 2)); return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (hh > 0 && offset >= hh && !refreshing) {
                    refreshing = true;
                    setOffset(hh);
                    if (listener != null) listener.onRefresh(this);
                } else if (!refreshing) setOffset(0);
                return true;
        }
        return super.onTouchEvent(e);
    }
}

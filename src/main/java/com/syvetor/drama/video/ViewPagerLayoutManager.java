/*
 * Lays out a RecyclerView list one page at a time and tells a VideoLifecycleListener when a page
 * has settled. A PagerSnapHelper, attached once the layout manager joins a RecyclerView, snaps
 * scrolling to whole items. The scroll overrides record the last requested delta in mDrift. When
 * scrolling goes idle, onScrollStateChanged asks the snap helper which view settled and passes the
 * scroll direction, the position and a near-end flag to the listener. Child attach events report
 * when a lone child appears. Every callback checks the listener for null, so
 * setOnViewPagerListener may be called at any time.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DisplayUtils;
import unnamed.StringDecoder;
import unnamed.VideoLifecycleListener;

public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener {
    /**
     * Receives init and page-selected events; while null, those events are dropped.
     */
    private VideoLifecycleListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    private PagerSnapHelper mPagerSnapHelper;
    /**
     * Holds the dx or dy last passed to a scroll override, so the next idle state reports a
     * non-negative value, zero included, as a forward move.
     */
    private int mDrift;//位移，用来判断移动方向

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // Created here but only attached to a RecyclerView in onAttachedToWindow.
        mPagerSnapHelper = new PagerSnapHelper();
    }

    // 加载子控件，和预加载
    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Index 0 is extra layout space before the start and index 1 after the end: 200 px behind,
        // and one full display width ahead, so the next page is laid out and its attach callback
        // fires before it scrolls into view.
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] = DisplayUtils.getDisplayWidth();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The RecyclerView is only known from here on; the attach and scroll callbacks below read
        // mRecyclerView and rely on this having run.
        mRecyclerView = view;
        mPagerSnapHelper.attachToRecyclerView(view);
        mRecyclerView.addOnChildAttachStateChangeListener(this);
        mRecyclerView.setRecyclerListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + mRecyclerView.getChildAdapterPosition(view);
        // Fires whenever an attach leaves exactly one child laid out, such as the first page on
        // initial layout, but not on attaches while other pages are present.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + mRecyclerView.getChildAdapterPosition(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Only the idle state is handled; the settled page is the view the snap helper
                // would snap to.
                View view = mPagerSnapHelper.findSnapView(this);
                if (view == null) {
                    return;
                }
                int[] distance = mPagerSnapHelper.calculateDistanceToFinalSnap(this, view);
                if (distance == null) {
                    return;
                }
                // Reports only when the y part of the remaining snap distance is zero, meaning the
                // page already sits in its final spot; otherwise the report is left to a later
                // idle state.
                if (distance[1] == 0) {//如果和最终位置一致，则代表允许展示
                    int currentPosition = mRecyclerView.getChildAdapterPosition(view);
                    // -1 means the view has no adapter position and is skipped.
                    if (mOnViewPagerListener != null && currentPosition != -1) {
                        // The third argument is true for the last three positions: with 10 items,
                        // positions 7, 8 and 9 satisfy currentPosition >= 10 - 3.
                        mOnViewPagerListener.onPageSelected(mDrift >= 0, currentPosition, currentPosition >= getItemCount() - 1 - 2);
                    }
                }

                break;
        }

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + holder.getAdapterPosition();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested delta, not the amount the super call actually consumes.
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * 设置监听
     */
    public void setOnViewPagerListener(VideoLifecycleListener onViewPagerListener) {
        this.mOnViewPagerListener = onViewPagerListener;
    }

}

// Stand-in for BRVAH 2.x LoadMoreView (jitpack only): shows the loading, fail or end view for the current status.
package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1, STATUS_LOADING = 2, STATUS_FAIL = 3, STATUS_END = 4;
    private int status = STATUS_DEFAULT;

    public void setLoadMoreStatus(int status) { this.status = status; }

    public int getLoadMoreStatus() { return status; }

    public void convert(BaseViewHolder holder) {
        holder.setGone(getLoadingViewId(), status == STATUS_LOADING)
                .setGone(getLoadFailViewId(), status == STATUS_FAIL)
                .setGone(getLoadEndViewId(), status == STATUS_END);
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}

/*
 * Base holder for the video list: subclasses must bind an item from the ListVideoAdapter, while
 * the attach, detach and recycle hooks do nothing unless overridden.
 */
package com.syvetor.drama.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TikTokBaseViewHolder extends RecyclerView.ViewHolder {

    public TikTokBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBind(ListVideoAdapter adapter, VideoShowBean videoShowBean);

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    public void onRecycled() {
    }
}

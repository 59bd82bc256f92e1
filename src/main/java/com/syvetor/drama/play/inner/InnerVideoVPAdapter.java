/*
 * Binds each episode page to its cover image and a stored position, starting a preload for
 * episodes not yet cached and cancelling it when the page leaves the window. The list is held by
 * reference, so changes made by the play view show up once it notifies the adapter. Each holder
 * sets itself as its item view's tag and keeps its bound position in a public field, which lets
 * the play view find the page for a given position and put its player into playerContainer.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;

import java.util.List;

import unnamed.EpisodeItem;
import unnamed.PreloadCache;
import unnamed.StringDecoder;

public class InnerVideoVPAdapter extends RecyclerView.Adapter<InnerVideoVPAdapter.ViewHolder> {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerVideoVPAdapter.class.getSimpleName();
    /**
     * Not copied; the caller owns and mutates this list.
     */
    private final List<EpisodeItem> innerVideoEpisodeItems;

    public InnerVideoVPAdapter(List<EpisodeItem> innerVideoEpisodeItems) {
        this.innerVideoEpisodeItems = innerVideoEpisodeItems;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return innerVideoEpisodeItems != null ? innerVideoEpisodeItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        EpisodeItem itemData = innerVideoEpisodeItems.get(position);
        // Cached episodes need no preload; others are queued with the preloader under their
        // position.
        if (itemData.state.cached) {
            String preloadTip = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String preloadTip = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
            PreloadCache.getInstance(context).preload(itemData.url, position);
        }
        // Black placeholder shows until the cover loads.
        Glide.with(context).load(itemData.coverUrl).placeholder(android.R.color.black).into(holder.thumb);
        // The play view matches pages by this field, not by the adapter position.
        holder.position = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gz_drama_inner_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Uses the position stored at bind time to cancel that episode's preload.
        EpisodeItem itemData = innerVideoEpisodeItems.get(holder.position);
        PreloadCache.getInstance(holder.itemView.getContext()).cancel(itemData.url);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public FrameLayout playerContainer;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            playerContainer = itemView.findViewById(R.id.container);
            // Lets code holding only the item view reach its holder.
            itemView.setTag(this);
        }
    }
}

// Stand-in for BRVAH 2.x BaseViewHolder (jitpack only): a ViewHolder with cached views and chainable setters.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View view) { super(view); }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) views.put(id, v = itemView.findViewById(id));
        return (T) v;
    }

    public BaseViewHolder setText(int id, CharSequence text) { ((TextView) getView(id)).setText(text); return this; }

    public BaseViewHolder setTextColor(int id, int color) { ((TextView) getView(id)).setTextColor(color); return this; }

    public BaseViewHolder setImageResource(int id, int res) { ((ImageView) getView(id)).setImageResource(res); return this; }

    public BaseViewHolder setBackgroundRes(int id, int res) { getView(id).setBackgroundResource(res); return this; }

    public BaseViewHolder setGone(int id, boolean visible) { getView(id).setVisibility(visible ? View.VISIBLE : View.GONE); return this; }
}

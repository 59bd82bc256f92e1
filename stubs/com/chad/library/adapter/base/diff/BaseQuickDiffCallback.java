// Stand-in for BRVAH 2.x BaseQuickDiffCallback (jitpack only): DiffUtil callback between the adapter's list and a new one.
package com.chad.library.adapter.base.diff;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickDiffCallback<T> extends DiffUtil.Callback {
    private final List<T> newList;
    private List<T> oldList;

    public BaseQuickDiffCallback(List<T> newList) { this.newList = newList == null ? new ArrayList<>() : newList; }

    public List<T> getNewList() { return newList; }

    public List<T> getOldList() { return oldList; }

    /**
     * Unlike BRVAH 2.x, which stores an empty list when given null, this stub keeps null, so
     * getOldListSize would then throw.
     */
    public void setOldList(List<T> oldList) { this.oldList = oldList; }

    @Override public int getOldListSize() { return oldList.size(); }

    @Override public int getNewListSize() { return newList.size(); }

    @Override public boolean areItemsTheSame(int oldPos, int newPos) { return areItemsTheSame(oldList.get(oldPos), newList.get(newPos)); }

    @Override public boolean areContentsTheSame(int oldPos, int newPos) { return areContentsTheSame(oldList.get(oldPos), newList.get(newPos)); }

    protected abstract boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem);

    protected abstract boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem);
}

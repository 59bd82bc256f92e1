/*
 * Gives every RecyclerView item the same left, right and bottom spacing and no top spacing, e.g.
 * bottom 10 leaves 10 px under each item, the last one included.
 */
package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int left, bottom, right;

    public SpaceItemDecoration(int left, int bottom, int right) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, 0, right, bottom);
    }
}

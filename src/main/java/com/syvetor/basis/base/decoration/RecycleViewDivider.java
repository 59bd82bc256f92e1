/*
 * Reserves a gap after each list item in getItemOffsets and paints it in onDraw, beneath the
 * items. VERTICAL puts the gap under each child; any other orientation value puts it to the
 * child's right.
 */
package com.syvetor.basis.base.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// A line of the given size and colour between the items of a list, inset by the given margins.
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation, size, marginStart, marginEnd;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int size, int color) {
        this(context, orientation, size, 0, 0, color);
    }

    public RecycleViewDivider(Context context, int orientation, int size, int marginStart, int marginEnd, int color) {
        this.orientation = orientation;
        this.size = size;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, the last one included, so the end of the list carries one extra
        // strip of size pixels.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, size);
        else outRect.set(0, 0, size, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip starts below the child's bottom margin and spans the parent's padded
                // width less both insets. For example, with width 1080, no padding, insets of 32,
                // size 2 and a child ending at 200, the rect is (32, 200, 1048, 202).
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                c.drawRect(parent.getPaddingLeft() + marginStart, top, parent.getWidth() - parent.getPaddingRight() - marginEnd, top + size, paint);
            } else {
                int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
                c.drawRect(left, parent.getPaddingTop() + marginStart, left + size, parent.getHeight() - parent.getPaddingBottom() - marginEnd, paint);
            }
        }
    }
}

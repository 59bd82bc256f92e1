/*
 * Spaces grid items so the outer columns get the left and right insets, neighbours sit hSpace
 * apart, every item gives up the same total width, and rows after the first get vSpace on top.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(private val spanCount: Int, private val hSpace: Int, private val vSpace: Int, private val left: Int, private val right: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos < 0) return
        // Each item's total inset; e.g. 3 spans, hSpace 10, left and right 20: per is 20, so
        // columns get left/right of 20/0, 10/10 and 0/20.
        val per = (left + right + (spanCount - 1) * hSpace) / spanCount
        outRect.left = left + pos % spanCount * (hSpace - per)
        outRect.right = per - outRect.left
        if (pos >= spanCount) outRect.top = vSpace
    }
}

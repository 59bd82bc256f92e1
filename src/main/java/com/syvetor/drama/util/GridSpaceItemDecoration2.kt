package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces grid columns hSpace apart with no outer edge inset, and gives rows after the first vSpace
 * above.
 */
class GridSpaceItemDecoration2(private val spanCount: Int, private val hSpace: Int, private val vSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos < 0) return
        val col = pos % spanCount
        // E.g. 3 spans, hSpace 30: columns get left/right 0/20, 10/10 and 20/0, so each gap adds
        // up to 30.
        outRect.left = col * hSpace / spanCount
        outRect.right = hSpace - (col + 1) * hSpace / spanCount
        if (pos >= spanCount) outRect.top = vSpace
    }
}

/*
 * Scales ViewPager2 pages by their distance from the centred page, from full size at position 0
 * down to 0.9 at one page away and beyond. Pages left of centre pivot on their right edge and
 * pages right of centre on their left edge, so the neighbours shrink slightly toward the current
 * page.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformerB : ViewPager2.PageTransformer {
    //缩放
    private val mMinScale: Float = 0.9f
    private val mDefaultScale: Float = 1.0f

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        page.pivotY = (page.height / 2).toFloat()
        page.pivotX = (pageWidth / 2).toFloat()
        if (position < -1) { //[-Infinity,-1)
            //当前页滑出左侧范围之外
            page.scaleX = mMinScale
            page.scaleY = mMinScale
            page.pivotX = pageWidth.toFloat()
        } else if (position <= 1) { // [-1,1]
            //是否是左滑 (或者右滑出)
            if (position < 0) {
                val scaleFactor = (1 + position) * (mDefaultScale - mMinScale) + mMinScale
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = pageWidth.toFloat()
            } else {
                // Example: at position 0.5 the factor is 0.5 * 0.1 + 0.9 = 0.95, with the pivot on
                // the left edge.
                val scaleFactor = (1 - position) * (mDefaultScale - mMinScale) + mMinScale
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = 0.toFloat()
            }
        } else {
            page.pivotX = 0.toFloat()
            page.scaleX = mMinScale
            page.scaleY = mMinScale
        }

    }

}

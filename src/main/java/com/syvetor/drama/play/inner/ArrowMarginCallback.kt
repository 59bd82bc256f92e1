/*
 * Sets the top margin of the fragment's arrow and top episode views after a screen or mode change:
 * dp62 when horizontal and nightMode is 2, otherwise dp16.
 */
package com.syvetor.drama.play.inner

import android.widget.FrameLayout

class ArrowMarginCallback(private val fragment: InnerDramaPlayFragment) :
    Function2<Boolean, Int, Unit> {
    override fun invoke(
        isHorizontalScreen: Boolean,
        nightMode: Int
    ) {
        var curMargin = fragment.dp16
        if (isHorizontalScreen && nightMode == 2) {
            curMargin = fragment.dp62
        }
        fragment.ivArrow?.apply {
            // Posting defers the change to the view's queue; the cast throws unless the parent
            // uses FrameLayout params.
            post {
                (layoutParams as FrameLayout.LayoutParams).topMargin = curMargin
                requestLayout()
            }
        }
        fragment.topDramaEpisode?.apply {
            post {
                (layoutParams as FrameLayout.LayoutParams).topMargin = curMargin
                requestLayout()
            }
        }
    }
}

/*
 * Sets one top margin on the fragment's arrow and episode views: dp62 when the flag is true and
 * mode is 2, otherwise dp16.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout

class ArrowMarginUpdater(private val fragment: CSJDramaPlayFragment) : Function2<Boolean, Int, Unit> {
    override fun invoke(flag: Boolean, mode: Int) {
        val topMargin = if (flag && mode == 2) fragment.dp62 else fragment.dp16

        // Each update is posted to run later on the UI thread, and each view must sit in a
        // FrameLayout for the cast to hold.
        fragment.ivArrow?.let { arrow ->
            arrow.post {
                (arrow.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                arrow.requestLayout()
            }
        }

        fragment.topDramaEpisode?.let { episodeView ->
            episodeView.post {
                (episodeView.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                episodeView.requestLayout()
            }
        }
    }
}

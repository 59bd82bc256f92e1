/*
 * Applies the same footer preview as the other pause callbacks, but delegates the level check to
 * presenter.isUserExcluded, so the presenter decides which levels get the preview. A null activity
 * skips it.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.StringDecoder
import unnamed.TipStrings

class PreloadAOnPauseCallback2(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity?,
) : (Int) -> Unit {
    override fun invoke(level: Int) {
        if (presenter.isUserExcluded(level)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TipStrings.getFooter()
            activity?.let { CPOnSPage.preview(it, TipStrings.getFooter()) }
        }
    }
}

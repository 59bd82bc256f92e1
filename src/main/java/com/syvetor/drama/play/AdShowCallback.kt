/*
 * Runs the first stage of a two-stage ad flow. When loading succeeds, it shows the page titled by
 * TipStrings.getTitle(), wrapping the caller's listener in an AdCloseCallback that handles the
 * shown page's own result. On load error it reports to the caller's listener and posts a preload
 * of the unlock ad.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.a.style.CPOnSPage.DramaPageListener
import unnamed.MainThread2
import unnamed.TipStrings

class AdShowCallback(
    private val activity: Activity,
    private val listener: DramaPageListener,
    private val presenter: DramaPlayPresenter,
) : DramaPageListener() {
    override fun onSuccess() {
        super.onSuccess()
        CPOnSPage.show(
            activity, TipStrings.getTitle(),
            AdCloseCallback(listener, presenter, activity)
        )
    }

    override fun onError(msg: String?) {
        super.onError(msg)
        listener.controller = controller
        listener.onError(msg)
        MainThread2.post { refreshPlayerAfterAd(presenter, activity) }
    }

    companion object {
        private fun refreshPlayerAfterAd(presenter: DramaPlayPresenter, activity: Activity) {
            presenter.preloadUnlockShowKpa(activity)
        }
    }
}

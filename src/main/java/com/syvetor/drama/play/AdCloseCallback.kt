/*
 * Forwards the outcome of an ad page shown through CPOnSPage to a wrapped DramaPageListener.
 * Before each forwarded call it copies this callback's controller onto that listener. On error or
 * finish it also posts a main-thread request asking the presenter to preload the unlock ad for the
 * activity.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage.DramaPageListener
import unnamed.MainThread2

class AdCloseCallback(
    private val listener: DramaPageListener,
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : DramaPageListener() {
    override fun onSuccess() {
        super.onSuccess()
        listener.controller = controller
        listener.onSuccess()
    }

    override fun onClose() {
        super.onClose()
        listener.controller = controller
        listener.onClose()
    }

    override fun onError(msg: String?) {
        super.onError(msg)
        listener.controller = controller
        listener.onError(msg)
        MainThread2.post { refreshPlayerOnActivity(presenter, activity) }
    }

    /**
     * Finish is not forwarded to the wrapped listener; only the preload is posted.
     */
    override fun onFinish() {
        super.onFinish()
        MainThread2.post { resumePlayerOnActivity(presenter, activity) }
    }

    companion object {
        private fun refreshPlayerOnActivity(presenter: DramaPlayPresenter, activity: Activity) {
            presenter.preloadUnlockShowKpa(activity)
        }

        private fun resumePlayerOnActivity(presenter: DramaPlayPresenter, activity: Activity) {
            presenter.preloadUnlockShowKpa(activity)
        }
    }
}

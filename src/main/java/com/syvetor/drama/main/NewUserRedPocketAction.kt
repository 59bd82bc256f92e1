/*
 * Acts as the (success, code) callback for the new-user red pocket check. Only on success does it
 * queue work on the main service. That work shows the loading view, records a start time and
 * requests the inner-screen ad with a result handler and a fail handler. It then arms a timer
 * whose action is FallbackRedPocketAction.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import unnamed.StringDecoder

/**
 * On success, shows the loading view and loads the new-user red pocket ad
 * through the main service, with a fallback action for the presenter.
 */
class NewUserRedPocketAction(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, code: Int) {
        // On failure the code argument is ignored and nothing happens.
        if (success) {
            val mainService: IMainService = ComponentManager.getInstance().getMainService()
            mainService.execute {
                presenter.view?.showNewUserRedPocketLoadingView()

                // This is set before the ad request and the timer start, so the stored time comes
                // before both.
                presenter.startTime = System.currentTimeMillis()

                val adPosition = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )

                val resultAction = RedPocketResultAction(presenter, activity)
                val initAction = NewUserAdFailHandler(presenter)

                presenter.callLoadAndShowNewUserInnerScreenAd(activity, adPosition, resultAction, initAction)

                val timerAction = FallbackRedPocketAction(presenter, activity)
                presenter.callStartNewUserInnerScreenAdTimer(timerAction)
            }
        }
    }
}

/*
 * Runs the same success-only flow as NewUserRedPocketLoadingCallback, with two differences. It
 * shows the second loading-view variant, and it arms the inner-screen ad timer with
 * RedPocketDialogAction. A false result does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import unnamed.StringDecoder

class NewUserRedPocketLoadingCallback2(private val presenter: DramaMainPresenter, private val activity: Activity): Function2<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, errorCode: Int) {
        if (success) {
            val mainService: IMainService = ComponentManager.getInstance().getMainService()
            mainService.runTask {
                // This is the second loading-view variant; the rest of the task matches the other
                // loading callback up to the timer.
                presenter.view?.showNewUserRedPocketLoadingView2()
                presenter.startTime = System.currentTimeMillis()
                val adKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                presenter.callLoadAndShowNewUserInnerScreenAd(activity, adKey,
                    NewUserAdLoadHandler(presenter),
                    NewUserAdFailHandler(presenter)
                )
                // This timer action is the other difference from the first loading callback.
                presenter.callStartNewUserInnerScreenAdTimer(RedPocketDialogAction(presenter))
            }
        }
    }
}

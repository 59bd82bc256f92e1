/*
 * Success callback for an award request, run with the returned ReceiveAwardBean: it clears the
 * red-pocket flag and posts amount tracking to the main service.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardReceivedEvent
import unnamed.DramaEventTracker
import unnamed.MainThread2
import unnamed.ReceiveAwardBean

class ReceiveAwardHandler(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : (ReceiveAwardBean) -> Unit {
    override fun invoke(bean: ReceiveAwardBean) {
        UserUtil.redPocketFlag = false
        ComponentManager.getInstance().getMainService().post {
            DramaEventTracker.trackRedpacketPrice(bean.amount)
        }
        // Quiet calls skip the view and instead post an AwardReceivedEvent on EventBus after 300
        // ms.
        if (!quiet) {
            presenter.view?.receiveAward(true, bean)
        } else {
            MainThread2.postDelayed({
                EventBus.getDefault().post(AwardReceivedEvent())
            }, 300)
        }
    }
}

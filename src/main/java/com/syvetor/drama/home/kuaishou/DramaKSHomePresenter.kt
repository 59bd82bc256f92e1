/*
 * Passes balance data from the data center to the attached view. destroy clears that link, so
 * balance results that arrive afterwards are dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaKSHomeView

class DramaKSHomePresenter : BasePresenter {

    var view: DramaKSHomeView? = null

    override fun destroy() {
        view = null
    }

    override fun pause() {

    }

    override fun resume() {

    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().ensureLoaded { balanceInfo ->
            view?.balanceInfoCallback(balanceInfo)
        }
    }
}

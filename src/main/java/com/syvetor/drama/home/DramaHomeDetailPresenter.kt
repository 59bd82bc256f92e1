/*
 * Forwards a heat-type drama list request to DataCenter and passes the result to the attached
 * view.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaHomeView

class DramaHomeDetailPresenter : BasePresenter {
    var view: DramaHomeView? = null

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().fetchAllDramaListByHeatType {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        // Later results are then dropped by the safe call.
        view = null
    }
}

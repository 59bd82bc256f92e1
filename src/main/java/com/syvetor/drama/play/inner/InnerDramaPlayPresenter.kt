/*
 * Asks DataCenter for drama details by id and hands the result to the view, if one is still
 * attached.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaDetailView

class InnerDramaPlayPresenter(var view: DramaDetailView?) : BasePresenter {

    fun requestDramaDetail(dramaId: String) {
        DataCenter.getInstance().requestDramaDetailById2(dramaId) {
            view?.requestDramaDetailResult(it)
        }
    }

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        // After this, a detail request still in flight finds a null view and its result is
        // dropped.
        view = null
    }
}

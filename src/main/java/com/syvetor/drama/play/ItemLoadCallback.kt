/*
 * Turns an AdListener3 result into a plain callback. Success hands over the loader. Error hands
 * over null, then posts a main-thread request asking the presenter to preload the last loaded ad.
 */
package com.syvetor.drama.play

import unnamed.AdListener3
import unnamed.AdLoader4
import unnamed.MainThread2

class ItemLoadCallback(
    private val callback: (AdLoader4?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val loader: AdLoader4,
) : AdListener3() {
    override fun onSuccess() {
        super.onSuccess()
        callback(loader)
    }

    override fun onError(msg: String?) {
        super.onError(msg)
        callback(null)
        MainThread2.post { reloadPlayer(presenter) }
    }

    companion object {
        private fun reloadPlayer(presenter: DramaPlayPresenter) {
            presenter.preloadLastLoadedAd()
        }
    }
}

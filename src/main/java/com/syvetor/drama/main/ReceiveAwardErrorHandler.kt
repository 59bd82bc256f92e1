/*
 * Failure callback for an award request: unless quiet, it reports failure to the view with a null
 * bean.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class ReceiveAwardErrorHandler(
    private val quiet:Boolean,
    private val presenter: DramaMainPresenter
):(String) -> Unit{
    override fun invoke(channel: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            presenter.view?.receiveAward(false, null)
        }
    }
}

/*
 * Shows the presenter's float window unless the result is true and the popup location is 2. If the
 * presenter has no view, the window is skipped as well.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class ShowFloatWindowCallback(
    private val presenter: DramaMainPresenter) :
    Function2<Boolean, Int, Unit> {
    override fun invoke(result: Boolean, popupLocation: Int) {
        if (result && popupLocation == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            presenter.view?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}

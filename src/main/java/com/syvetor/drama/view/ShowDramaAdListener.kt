/*
 * Reacts to ad events for a LoadRequest built by ShowDramaLambda by updating the tip view. On
 * error, load or reward it resets the ad state and moves on to watching. On finish it resets, then
 * shows the page for the request and removes the request's entries.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.LoadRequest
import unnamed.AdListener3
import unnamed.CountedValue
import unnamed.StringDecoder

internal class ShowDramaAdListener(
    private val tipView: NewUserTipView,
    private val request: LoadRequest
) : AdListener3() {

    override fun onError(error: String?) {
        super.onError(error)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
        tipView.resetAdState()
        tipView.goToWatch()
    }

    /**
     * A timeout leaves the ad state as it is and does not call goToWatch; it only asks the view to
     * check its toast.
     */
    override fun onTimeout() {
        super.onTimeout()
        tipView.checkShowToast()
    }

    override fun onLoaded() {
        super.onLoaded()
        tipView.resetAdState()
        tipView.goToWatch()
    }

    override fun onReward(countedValue: CountedValue?) {
        super.onReward(countedValue)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countedValue?.label
        tipView.resetAdState()
        tipView.goToWatch()
    }

    override fun onFinish() {
        super.onFinish()
        tipView.resetAdState()
        ACompareLoadCenter.getInstance().showPage(request)
        ACompareLoadCenter.getInstance().removeEntries(request)
    }
}

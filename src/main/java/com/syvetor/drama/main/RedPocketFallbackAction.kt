/*
 * Performs the same steps as FallbackRedPocketAction. It ends the tracked session, dismisses the
 * loading view and shows the red pocket dialog with fromCompare set. It then asks the presenter to
 * load the compare ad with the tip subtitle and calls loadOnce twice on the shared
 * ACompareLoadCenter instance.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.TipStrings

/**
 * Fallback for the red pocket flow: hides the loading view, shows the
 * red pocket dialog directly and loads the compare ads.
 */
class RedPocketFallbackAction(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        DramaEventTracker.trackSessionEnd()
        // The dismiss comes before the dialog is shown, and both use safe calls, so with no view
        // attached only tracking and loading happen.
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(fromCompare = true)
        presenter.callLoadCompareAd(activity, TipStrings.getSubtitle(), fromCompare = true)

        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        ACompareLoadCenter.getInstance().loadOnce(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            activity
        )
        ACompareLoadCenter.getInstance().loadOnce(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            activity
        )
    }
}

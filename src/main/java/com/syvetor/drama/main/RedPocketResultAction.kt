/*
 * Serves as the Boolean result callback that NewUserRedPocketAction passes to the inner-screen ad
 * request. Both branches dismiss the loading view and make two loadOnce calls on
 * ACompareLoadCenter. Only the false branch shows the red pocket dialog and passes fromCompare =
 * true to callLoadCompareAd.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder
import unnamed.TipStrings

/**
 * Handles the red pocket result: hides the loading view, shows the dialog
 * when the result is false, and loads the compare ads in both cases.
 */
class RedPocketResultAction(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(fromCompare: Boolean) {
        // The parameter is named fromCompare, but true here means the dialog is not shown. For
        // example, invoke(true) dismisses the loading view and loads ads, while invoke(false) also
        // shows the dialog.
        if (fromCompare) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            // This call leaves out the fromCompare argument, so the presenter's default value for
            // that parameter applies.
            presenter.callLoadCompareAd(activity, TipStrings.getSubtitle())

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
        } else {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            // Only this branch shows the dialog. Apart from the session-end tracking call that the
            // fallback actions make first, it matches them step for step.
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
}

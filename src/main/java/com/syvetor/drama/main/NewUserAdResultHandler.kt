/*
 * Handles the Boolean result of the new-user ad flow. Both branches close the new-user red-pocket
 * loading view, ask the presenter to load the compare ad with the tip subtitle, and call loadOnce
 * twice on the shared ACompareLoadCenter with this activity. Only the false branch reopens the
 * red-pocket dialog before loading.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder
import unnamed.TipStrings

/**
 * Used as a (Boolean) -> Unit callback. It keeps the presenter and the activity so either branch
 * can reach the view and start loads.
 */
class NewUserAdResultHandler(private val presenter: DramaMainPresenter, private val activity: Activity): Function1<Boolean, Unit> {
    
    override fun invoke(newUserResult: Boolean) {
        if (newUserResult) {
            //新人红包
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.callLoadCompareAd(activity, TipStrings.getSubtitle())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadOnce(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.loadOnce(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            // The loading view is dismissed first in this branch too, so it is never left on
            // screen under the reopened dialog.
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.view?.showNewUserRedPocketDialog(true)
            // The trailing true is the only change from the true branch's callLoadCompareAd call.
            presenter.callLoadCompareAd(activity, TipStrings.getSubtitle(), true)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadOnce(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.loadOnce(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}

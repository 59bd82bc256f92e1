/*
 * Reacts to the result of a new-user check, and the user type decides which new-user prompt the
 * main presenter shows. A successful check for type 1 opens the red-pocket dialog at once. Types
 * 5, 6 and 8 first try a new-user in-screen ad from a main-service task, and a timer with a
 * fallback action runs alongside the ad's result and fail handlers.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class MainFlowNewUserCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function2<Boolean, Int, Unit> {

    override fun invoke(
        success: Boolean,
        userType: Int
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userType
        // Branches are tried in order, so type 7 matches even when success is false. A failed
        // check for any other type falls through to the final tip branch.
        if (success && UserUtil.isUserType1(userType)) {
            // The flag is cleared just before the dialog is shown.
            UserUtil.redPocketFlag = false
            presenter.showRedPocketDialog()
        } else if (success && (UserUtil.isUserType5(userType) || UserUtil.isUserType6(userType) || UserUtil.isUserType8(userType))
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ComponentManager.getComponentProvider().getMainService().runTask {
                presenter.view?.showNewUserRedPocketLoadingView()
                // startTime is recorded after the loading view appears and before both the ad load
                // and its timer start.
                presenter.startTime = System.currentTimeMillis()
                presenter.callLoadAndShowNewUserInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    NewUserAdResultHandler(presenter, activity),
                    NewUserAdFailHandler(presenter)
                )
                presenter.callStartNewUserInnerScreenAdTimer(
                    RedPocketFallbackAction(presenter, activity)
                )
            }
        } else if (UserUtil.isUserType7(userType)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.isNewUser(NewUserTipCallback(presenter))
        } else {
            presenter.view?.showNewUserTip(false)
        }
    }
}

/*
 * Chooses what to do after the new-user red-pocket check, based on a user type code and a timeout
 * flag. Restricted users get a loading screen, but only when the flag is set. The eight listed
 * user types either get a load, a CPOnSPage screen and a tab-switch ad preload after 30 seconds,
 * or only the preload after 3 seconds. Type 7 gets the 3-second preload, and any other type does
 * nothing.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil

import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.TipStrings
import unnamed.UserDataManager

class PreLoadDramaTypeCallback(private val activity: Activity) :
    Function2<Boolean, Int, Unit> {
    override fun invoke(showTimeOut: Boolean, type: Int) {
        // Restriction is checked first, so a restricted type never reaches the branches below,
        // even if it also matches one of the listed types.
        if (UserDataManager.getInstance().isRestrictedUser(type)) {
            if (showTimeOut) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserDataManager.getInstance().startLoading(
                    activity,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        } else if (UserUtil.isUserType5(type) || UserUtil.isUserType9(type) || UserUtil.isUserType10(type) ||
            UserUtil.isUserType12(type)
            || UserUtil.isUserType13(type) || UserUtil.isUserType14(type)
            || UserUtil.isUserType6(type) || UserUtil.isUserType8(type)
        ) {
            // With the flag set, the 30-second preload follows the load and the CPOnSPage screen.
            // Without it, only the 3-second preload runs.
            if (showTimeOut) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TipStrings.getSubtitle()
                ACompareLoadCenter.getInstanceLazy()
                    .loadOnce(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        activity
                    )
                CPOnSPage.start(
                    activity,
                    TipStrings.getSubtitle()
                )
                showTimeOut30s()
            } else {
                showTimeOut3s()
            }
        } else if (UserUtil.isUserType7(type)) {
            showTimeOut3s()
        }
    }

    /**
     * The two helpers differ only in delay: 3000 ms here versus 3000 * 10 = 30000 ms in
     * showTimeOut30s.
     */
    private fun showTimeOut3s() {
        MainThread2.runDelayed({ TabSwitchUtil.instance.preLoadTabSwitchAd(activity) }, 3000L)
    }

    private fun showTimeOut30s() {
        MainThread2.runDelayed({ TabSwitchUtil.instance.preLoadTabSwitchAd(activity) }, 3000L * 10)
    }
}

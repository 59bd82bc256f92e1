/*
 * Routes a numeric switch type to one preload step. Type 1 fetches the withdraw guide, then runs
 * the new-user red-pocket check with PreLoadDramaTypeCallback. Type 4 requests a drama preload
 * whose result goes to PreLoadDramaBoolCallback. Type 5 schedules a tab-switch ad preload after 3
 * seconds when UserUtil.isUserType2001 accepts the current DataCenter level. Any other value does
 * nothing.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil

import unnamed.MainThread2

class PreLoadDramaTypeSwitchCallback(private val activity: Activity) :
    Function1<Int, Unit> {
    override fun invoke(
        type: Int
    ) {
        when (type) {
            1 -> {
                DataCenter.getInstance()
                    .getWithdrawGuide { UserUtil.needShowNewUserRedPocket(PreLoadDramaTypeCallback(activity)) }
            }
            4 -> {
                DataCenter.getInstance()
                    .requestPreLoadDrama(
                        PreLoadDramaBoolCallback(activity)
                    )
            }
            5 -> {
                val level = DataCenter.getInstance().level
                if (UserUtil.isUserType2001(level)) {
                    MainThread2.runDelayed(
                        {
                            TabSwitchUtil.instance
                                .preLoadTabSwitchAd(activity)
                        }, 3000L
                    )
                }
            }
        }
    }
}

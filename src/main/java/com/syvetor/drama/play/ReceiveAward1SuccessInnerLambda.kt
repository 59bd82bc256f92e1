/*
 * Hands the withdraw guide test value to a new MovieTicketSuccessHandler built with the balance,
 * dialog and activity, then runs that handler with the success flag.
 */
package com.syvetor.drama.play

import unnamed.PermissionRequestDialog
import unnamed.UserCenterData

class ReceiveAward1SuccessInnerLambda(
    private val movieTicketBalanceBean: UserCenterData,
    private val dialog: PermissionRequestDialog,
    private val activity: DramaPlayActivity,
) : (Boolean, Int) -> Unit {
    override fun invoke(isSuccess: Boolean, withdrawGuideTest: Int) =
        MovieTicketSuccessHandler(movieTicketBalanceBean, withdrawGuideTest, dialog, activity)(isSuccess)
}

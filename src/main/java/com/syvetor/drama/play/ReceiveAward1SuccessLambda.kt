/*
 * Invoked with a PermissionRequestDialog, passes that dialog, the user-center data and the
 * activity to UserUtil.needShowNewUserRedPocket, wrapped in a ReceiveAward1SuccessInnerLambda
 * callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.PermissionRequestDialog
import unnamed.UserCenterData

class ReceiveAward1SuccessLambda(
    private val movieTicketBalanceBean: UserCenterData,
    private val activity: DramaPlayActivity,
) : (PermissionRequestDialog) -> Unit {

    override fun invoke(dialog: PermissionRequestDialog) {
        UserUtil.needShowNewUserRedPocket(
            ReceiveAward1SuccessInnerLambda(movieTicketBalanceBean, dialog, activity)
        )
    }

}

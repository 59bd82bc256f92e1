/*
 * Receives the user's statistics in the success flow and passes them on, with the rest of the
 * context, to UserUtil.needShowNewUserRedPocket inside a MovieTicketSuccessStep4. If no statistics
 * arrive, the flow stops here.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.PermissionRequestDialog
import unnamed.UserCenterData
import unnamed.UserProfile

class MovieTicketSuccessStep3(
    private val movieTicketBalanceBean: UserCenterData,
    private val keyword: String,
    private val successDialog: PermissionRequestDialog,
    private val dramaPlayActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: (nums: IntArray?, times: IntArray?) -> Unit,
) : Function1<UserProfile.UserStatistics?, Unit> {
    override fun invoke(userStatisticalData: UserProfile.UserStatistics?) {
        // The elvis return runs while the constructor arguments are being built. With null
        // statistics, neither Step4 nor needShowNewUserRedPocket is ever reached.
        UserUtil.needShowNewUserRedPocket(
            MovieTicketSuccessStep4(
                userStatisticalData ?: return,
                movieTicketBalanceBean,
                keyword,
                successDialog,
                dramaPlayActivity,
                episode,
                successRunnable,
            ),
        )
    }
}

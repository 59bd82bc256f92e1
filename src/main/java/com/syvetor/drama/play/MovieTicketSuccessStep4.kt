/*
 * Next step in the movie-ticket success chain: given the new-user reward flag and the withdraw
 * guide test value, it builds a MovieTicketSuccessStep5 from the captured statistics, balance,
 * keyword, dialog, activity, episode and success callback, and runs it.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.PermissionRequestDialog
import unnamed.UserCenterData
import unnamed.UserProfile

class MovieTicketSuccessStep4(
    private val userStatisticalData: UserProfile.UserStatistics,
    private val movieTicketBalanceBean: UserCenterData,
    private val keyword: String,
    private val successDialog: PermissionRequestDialog,
    private val dramaPlayActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: (nums: IntArray?, times: IntArray?) -> Unit,
) : (Boolean, Int) -> Unit {
    /**
     * The test value goes into the step's constructor; only the new-user flag is passed to the
     * call.
     */
    override fun invoke(canShowNewUserReward: Boolean, withdrawGuideTest: Int) =
        MovieTicketSuccessStep5(userStatisticalData, withdrawGuideTest, movieTicketBalanceBean, keyword, successDialog,
            dramaPlayActivity, episode, successRunnable)(canShowNewUserReward)
}

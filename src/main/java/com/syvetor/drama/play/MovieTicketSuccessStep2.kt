/*
 * Moves the ticket-success flow forward once the success dialog exists. It asks DataCenter for the
 * user's statistical data and passes a MovieTicketSuccessStep3 that carries the bean, keyword,
 * activity, episode, callback and this dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.PermissionRequestDialog
import unnamed.UserCenterData

class MovieTicketSuccessStep2(
    private val movieTicketBalanceBean: UserCenterData,
    private val keyword: String,
    private val dramaPlayActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: (nums: IntArray?, times: IntArray?) -> Unit,
) : Function1<PermissionRequestDialog, Unit> {
    override fun invoke(successDialog: PermissionRequestDialog) {
        // The dialog is captured here so that later steps can set up and show the same instance
        // once the statistics arrive.
        DataCenter.getInstance().requestUserStatisticalData(
            MovieTicketSuccessStep3(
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

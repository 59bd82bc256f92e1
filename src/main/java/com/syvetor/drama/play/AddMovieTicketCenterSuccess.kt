/*
 * After the drama info request succeeds, runs the withdraw-threshold checks that the current
 * operate mode calls for, then attaches the drama to the user data and shows the unlocked episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.UserCenterData

class AddMovieTicketCenterSuccess(
    private val presenter: DramaPlayPresenter,
    private val curBalance: Double,
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val current: Int
) : Function1<UserCenterData, Unit>  {
    override operator fun invoke(userCenterData: UserCenterData) {
        // Both all-withdraw modes run the plain and the all-withdraw threshold checks, threshold
        // mode runs only the plain one, and any other mode runs neither.
        if (OperateModeUtil.getInstance().isAllWithdrawMode() || OperateModeUtil.getInstance().isAllWithdrawAdMode()) {
            presenter.checkWithdrawThreshold(curBalance)
            presenter.checkAllWithdrawThreshold(curBalance)
        } else if (OperateModeUtil.getInstance().isWithdrawThresholdMode()) {
            presenter.checkWithdrawThreshold(curBalance)
        }

        userCenterData.profile = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.view?.addMovieTicketSuccess(userCenterData, current, episode)
    }
}

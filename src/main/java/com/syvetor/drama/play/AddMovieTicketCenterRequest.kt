/*
 * Receives the user's balance info and uses it to request the drama's info for the episode being
 * unlocked. It wires in a success handler that keeps the balance and an error handler that reports
 * to the view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.PlayRecord
import unnamed.UserProfile

class AddMovieTicketCenterRequest(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<UserProfile.BalanceInfo, Unit> {
    override operator fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        // Captured now so the success handler can check withdraw thresholds against the balance
        // seen before the request.
        val curBalance = balanceInfo.balance
        DataCenter.getInstance()
            .requestDramaInfo(
                dramaItem,
                PlayRecord().apply {
                    idText = dramaItem.idText.toString()//剧ID
                    unlockCurrent = unLockCurrent
                    // Falls back to 0 when the drama has no episode list.
                    episodeCount = dramaItem.episodes?.size ?: 0//剧总集数
                },
                AddMovieTicketCenterSuccess(
                    presenter,
                    curBalance,
                    dramaItem,
                    unLockCurrent,
                    current
                ),
                AddMovieTicketCenterError(dramaItem, unLockCurrent, presenter, current)
            )
    }
}

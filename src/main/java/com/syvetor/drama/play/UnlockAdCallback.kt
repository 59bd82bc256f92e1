/*
 * Page listener for an unlock ad: whether the ad fails or is closed, after the inherited handling
 * it hides loading, posts RefreshEvent(1) on EventBus when the drama source type is 1, and asks
 * the play presenter to apply a movie ticket to the episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.RefreshEvent
import unnamed.UserCenterData

class UnlockAdCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserCenterData,
) : CPOnSPage.DramaPageListener() {
    override fun onAdFailed(adInfo: String?) {
        super.onAdFailed(adInfo)
        useMovieTicket()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        useMovieTicket()
    }

    /**
     * Shared by both outcomes, so a failed ad still leads to the ticket request.
     */
    private fun useMovieTicket() {
        activity.hideLoading()
        if (activity.dramaSourceType == 1) EventBus.getDefault().post(RefreshEvent(1))
        (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
    }
}

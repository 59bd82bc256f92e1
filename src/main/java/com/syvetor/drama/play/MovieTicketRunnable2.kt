/*
 * Handles a press on the movie-ticket popup button and records it with DramaTrackReporter before
 * choosing what to do next. If the activity's withdrawGuideTest8ShowGuide() returns true, the
 * ticket bean is marked for refresh, tied to the episode and shown in the balance view. Otherwise
 * the presenter is asked to request the user's movie ticket for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserCenterData

class MovieTicketRunnable2(
    private val dramaPlayActivity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserCenterData,
    private val episode: DramaItem.Episode,
) : Function1<Boolean, Unit> {
    override fun invoke(isCheckIntoHistoryReconfigure: Boolean) {
        // The report comes before the branch, so the click is recorded whichever path follows.
        DramaTrackReporter.reportPopupButton(dramaPlayActivity.dramaItem,
            dramaPlayActivity.moduleName,
            dramaPlayActivity.moduleOrder,
            dramaPlayActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf(),) ,
            StringDecoder.decode(byteArrayOf(),
            byteArrayOf(),),);
        if (dramaPlayActivity.withdrawGuideTest8ShowGuide()) {
            // These fields are set on the same bean object that the activity stores and the
            // balance view shows, so all three see the episode and the refresh flag.
            movieTicketBalanceBean.needRefresh = true
            movieTicketBalanceBean.vipInfo = episode
            dramaPlayActivity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            dramaPlayActivity.dramaBalanceView.showBalance(null, null, null, movieTicketBalanceBean)
        } else {
            if (dramaPlayActivity.dramaSourceType == 1) {
                // A RefreshEvent(1) is posted only for source type 1, and it goes out before the
                // ticket request is made.
                EventBus.getDefault().post(RefreshEvent(1))
            }
            (dramaPlayActivity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }
}

/*
 * Handles the movie-ticket popup result, with the Boolean argument picking the path. When it is
 * true, the press is reported, the activity is flagged to go to the withdraw page, and the ticket
 * is requested. When it is false, the guide check decides between showing the balance view and
 * reporting plus requesting the ticket. Only that last path posts a RefreshEvent(1) for source
 * type 1.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserCenterData

class MovieTicketRunnable3(
    private val dramaPlayActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserCenterData,
) : Function1<Boolean, Unit> {
    override fun invoke(canShowNewWithdrawTime1: Boolean) {
        // A true argument takes priority over the guide check, so withdrawGuideTest8ShowGuide() is
        // only called when the argument is false.
        if (canShowNewWithdrawTime1) {
            DramaTrackReporter.reportPopupButton(dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf(),) ,
                StringDecoder.decode(byteArrayOf(),
                byteArrayOf(),),);
            // The activity flag is set before the request is made. Whatever handles the ticket
            // result later can then see that the user should be sent to the withdraw page.
            dramaPlayActivity.whenCanUserMovieTicketGotoWithdrawPage = true
            (dramaPlayActivity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
        } else if (dramaPlayActivity.withdrawGuideTest8ShowGuide()) {
            movieTicketBalanceBean.needRefresh = true
            movieTicketBalanceBean.vipInfo = episode
            dramaPlayActivity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            dramaPlayActivity.dramaBalanceView.showBalance(null, null, null, movieTicketBalanceBean)
        } else {
            DramaTrackReporter.reportPopupButton(dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf(),) ,
                StringDecoder.decode(byteArrayOf(),
                byteArrayOf(),),);
            // No refresh event is posted on the true path, only here, and only for source type 1.
            if (dramaPlayActivity.dramaSourceType == 1) {
                EventBus.getDefault().post(RefreshEvent(1))
            }
            (dramaPlayActivity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }
}

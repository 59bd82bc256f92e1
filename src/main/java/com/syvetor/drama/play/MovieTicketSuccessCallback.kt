/*
 * Handles the button press on a movie-ticket success dialog. It always reports the popup click
 * first. It then either asks the presenter to request the user's movie tickets, or passes the
 * dialog's start and end locations to the supplied callback.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserCenterData

/**
 * The flag arrives as a shared Ref, so its value is read when the button is pressed, not when this
 * callback is built.
 */
internal class MovieTicketSuccessCallback(
    private val activity: DramaPlayActivity,
    private val unlockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserCenterData,
    private val successDialogCallback: (startLocation: IntArray?, endLocation: IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(startLocation: IntArray?, endLocation: IntArray?) {
        DramaTrackReporter.reportPopupButton(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (unlockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        if (isWithdrawGuideTest3.element) {
            DramaEventTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // A refresh event is posted only for source type 1, and it goes out before the ticket
            // request.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(RefreshEvent(1))
            }
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                episode,
                movieTicketBalanceBean
            )
        } else {
            // Otherwise the locations go to the caller's callback unchanged, and no presenter
            // request is made.
            successDialogCallback(startLocation, endLocation)
        }
    }
}

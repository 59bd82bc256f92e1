/*
 * Handles the yes/no result of the movie ticket dialog by reporting a popup-button event whose
 * labels differ by branch. Confirming only sets a flag on the activity. Declining posts
 * `RefreshEvent(1)` instead.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

class MovieTicketDialogResultHandler(

    private val activity: DramaPlayActivity

) : Function1<Boolean, Unit> {
    override fun invoke(isConfirm: Boolean) {
        if (isConfirm) {
            DramaTrackReporter.reportPopupButton(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            // Unlike the decline branch, no refresh event is posted here; the flag set on the
            // activity is the only effect.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true

        } else {
            DramaTrackReporter.reportPopupButton(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            EventBus.getDefault().post(RefreshEvent(1))
        }
    }

}

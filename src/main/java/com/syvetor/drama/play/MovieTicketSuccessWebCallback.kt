/*
 * Handles the same success-dialog button press, but the flagged branch opens a web page instead of
 * requesting tickets. Both branches report the popup click. The flagged branch also tracks the
 * click and stores the episode and balance bean on the activity before opening the page for the
 * current drama id. The other branch forwards the dialog's locations to the supplied callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserCenterData

internal class MovieTicketSuccessWebCallback(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unlockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserCenterData,
    private val successDialogCallback: (startLocation: IntArray?, endLocation: IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(startLocation: IntArray?, endLocation: IntArray?) {
        // The Ref flag is read at press time, so a change made after construction still decides
        // the branch.
        if (isWithdrawGuideTest3.element) {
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
            DramaEventTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // These activity fields keep the episode and bean while the web page is open, because
            // the page receives only the drama id.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean
            DramaCommonWebView.getInstance()
                .openPage(3, 0, activity.dramaId)
        } else {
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
            successDialogCallback(startLocation, endLocation)
        }
    }
}

/*
 * Runs after a ticket reward attempt. It tracks a pop click only when the reward succeeded and the
 * user has no ticket adds. On every call it posts a refresh, resumes red-packet scanning, reports
 * the stored shown record once, and calls dramaRewardArrivedFail.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaTrackReporter
import unnamed.DramaItem.Episode
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserProfile

class TicketRewardLambda(
    private val userStatisticalData: UserProfile.UserStatistics,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : Function1<Boolean, Unit> {

    override fun invoke(rewardSuccess: Boolean) {
        // A totalAddTicketTimes of 1 or more, or a failed reward, skips the click.
        if (rewardSuccess && userStatisticalData.totalAddTicketTimes == 0) {
            DramaEventTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        EventBus.getDefault().post(RefreshEvent(1))
        activity.resumeScanRedPacked()
        activity.lastUnlockDramaDialogShowTrack50Data?.let {
            DramaTrackReporter.Track51Data(it).apply {
                popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.reportTrack51(this)
            }
            // Clearing the record stops a later callback from reporting the same shown popup
            // again.
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}

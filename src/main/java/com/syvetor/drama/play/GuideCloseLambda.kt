/*
 * Closes out the second unlock dialog: it posts a refresh, resumes red-packet scanning, reports a
 * follow-up record for the stored shown record, then calls dramaRewardArrivedFail for the episode;
 * the statistics argument is ignored.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.DramaItem.Episode
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserProfile

class GuideCloseLambda(val activity: DramaPlayActivity, val unLockEpisode: Episode) :
    Function1<UserProfile.UserStatistics?, Unit> {
    override fun invoke(userStatisticalData: UserProfile.UserStatistics?) {

        EventBus.getDefault().post(RefreshEvent(1))
        activity.resumeScanRedPacked()
        activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
            DramaTrackReporter.Track51Data(it).apply {
                popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.reportTrack51(this)
            }
            // Clearing the record makes it reported at most once.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }

}

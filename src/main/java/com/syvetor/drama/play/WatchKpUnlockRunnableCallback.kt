/*
 * Handles the unlock dialog's button by branching on the shared checkWatchVideo flag, which is
 * read at call time, so changes made before invoking decide the path. Both branches first report a
 * pending Track50 dialog-show record as a Track51 click and clear it on the activity. Only then do
 * they start a video-based unlock or the kp unlock.
 */
package com.syvetor.drama.play

import com.syvetor.drama.play.CanNotUserMovieTicketUnlockLambda.Companion.watchVideoUnlock
import com.syvetor.drama.play.CanNotUserMovieTicketUnlockLambda.Companion.watchVideoUnlock1102
import com.syvetor.drama.play.UnlockDramaGuideTest5.Companion.watchKPUnlock
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 看kp解锁弹窗按钮回调：上报弹窗点击，再按是否看视频选择解锁方式
 */
class WatchKpUnlockRunnableCallback(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val withdrawGuideTest: Int,
    private val addBalance: String?,
    private val unLockEpisode: DramaItem.Episode,
    private val kpEcpm: Double,
    private val addBalanceHalf: String?
): (UserProfile.AdConfig?) -> Unit {

    override fun invoke(pConfig: UserProfile.AdConfig?) {
        // True selects the video-based path; false selects the kp path with its ecpm and half
        // balance.
        if (checkWatchVideo.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Reporting happens only if a show record is still pending, so no click is sent
            // without a preceding show.
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51 = DramaTrackReporter.Track51Data(it)
                track51.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.reportTrack51(track51)

                // Clearing the record means a second invocation finds null and reports no
                // duplicate click.
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // User types 1102 and 1104 use a variant that also receives addBalance.
            if (UserUtil.isUserType1102(withdrawGuideTest) || UserUtil.isUserType1104(withdrawGuideTest)) {
                watchVideoUnlock1102(activity, unLockEpisode, addBalance)
            } else {
                watchVideoUnlock(activity, unLockEpisode)
            }
        } else {
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51 = DramaTrackReporter.Track51Data(it)
                track51.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.reportTrack51(track51)

                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // This path passes addBalanceHalf rather than addBalance.
            watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
        }
    }

}

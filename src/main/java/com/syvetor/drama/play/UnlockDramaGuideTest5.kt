/*
 * Acts as a two-argument callback that, given kpEcpm and jlEcpm, prepares the unlock guide dialogs
 * on DramaPlayActivity for a locked episode. It reports an exposure track and keeps it on the
 * activity so that a later button press can report the matching click track. It then copies the
 * ecpm and balance values into both dialogs and attaches the same three runnables to each, with
 * the double and open slots swapped between them. watchKPUnlock in the companion is the close
 * path's direct route to claiming a ticket through the presenter.
 */
package com.syvetor.drama.play

import com.syvetor.drama.play.CanNotUserMovieTicketUnlockLambda.Companion.watchVideoUnlock
import com.syvetor.drama.play.CanNotUserMovieTicketUnlockLambda.Companion.watchVideoUnlock1102
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.LocalStatsStore
import unnamed.StringDecoder

@Suppress("SpellCheckingInspection")
class UnlockDramaGuideTest5(
    private val playActivity: DramaPlayActivity,
    private val addBalance: String?,
    private val addBalanceHalf: String?,
    private val unLockEpisode: DramaItem.Episode
) : Function2<Double, Double, Unit> {
    override fun invoke(kpEcpm: Double, jlEcpm: Double) {
        // 曝光
        val trackData = DramaTrackReporter.TrackData()
        // Falls back to 1 when the cached index or its statistics are missing, so popupType
        // becomes 2; a totalAddTicketTimes of 3 gives 4.
        val remainTicket = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1
        trackData.dramaItem = playActivity.dramaItem
        trackData.moduleName = playActivity.moduleName
        trackData.moduleOrder = playActivity.moduleOrder
        trackData.searchKeywords = playActivity.searchKeywords
        trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackData.ecpm = ""
        trackData.popupShown = false
        trackData.popupType = remainTicket + 1
        // Kept on the activity so that DouShowRunnable can build its click track from this
        // exposure.
        playActivity.lastUnlockDramaDialog2ShowTrack50Data = trackData
        DramaTrackReporter.reportTrack50(trackData)

        // Both dialogs start from the passed ecpm values, and the branch below may override them.
        playActivity.unlockDramaDialog2.kpEcpm = kpEcpm
        playActivity.unlockDramaDialog2.jlEcpm = jlEcpm
        playActivity.unlockDramaDialog3.kpEcpm = kpEcpm
        playActivity.unlockDramaDialog3.jlEcpm = jlEcpm
        val level = DataCenter.getInstance().getLevel()
        val addBalance = addBalance
        if (addBalance != null) {
            val addBalanceHalf = addBalanceHalf
            if (UserUtil.isUserType1102(level)) {
                playActivity.unlockDramaDialog2.addBalance = addBalance
                playActivity.unlockDramaDialog2.addBalanceHalf = addBalanceHalf
                if (addBalanceHalf != null) playActivity.unlockDramaDialog2.kpEcpm = addBalanceHalf.toDouble()
                playActivity.unlockDramaDialog2.jlEcpm = addBalance.toDouble()
            } else if (UserUtil.isUserType1104(level)) {
                playActivity.unlockDramaDialog3.addBalance = addBalance
                playActivity.unlockDramaDialog3.addBalanceHalf = addBalanceHalf
                if (addBalanceHalf != null) playActivity.unlockDramaDialog3.kpEcpm = addBalanceHalf.toDouble()
                playActivity.unlockDramaDialog3.jlEcpm = addBalance.toDouble()
            }
        }

        // 双倍领取
        val DouShowRunnable = Runnable {
            // The track is reported and then cleared, so a repeated press reports no second click
            // track until invoke sets it again.
            val trackData = playActivity.lastUnlockDramaDialog2ShowTrack50Data
            if (trackData != null) {
                val track51Data = DramaTrackReporter.Track51Data(trackData)
                track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.reportTrack51(track51Data)
                playActivity.lastUnlockDramaDialog2ShowTrack50Data = null
            }

            // The level is read again at press time here, while KpShowRunnable uses the level
            // captured when invoke ran.
            val level = DataCenter.getInstance().getLevel()
            if (UserUtil.isUserType1102(level) || UserUtil.isUserType1104(level)) {
                watchVideoUnlock1102(playActivity, unLockEpisode, addBalance)
            } else {
                watchVideoUnlock(playActivity, unLockEpisode)
            }
        }
        // Dialog2 binds this to its double button and dialog3 to its open button, and
        // KpShowRunnable takes the opposite slots.
        playActivity.unlockDramaDialog2.doubleRunnable = DouShowRunnable
        playActivity.unlockDramaDialog3.openRunnable = DouShowRunnable
        val canShowAd = Ref.BooleanRef()

        val KpShowRunnable = Runnable {
            DataCenter.getInstance().fetchFastAdConfig(
                WatchKpUnlockRunnableCallback(
                    canShowAd, playActivity, level, addBalance, unLockEpisode, kpEcpm, addBalanceHalf
                )
            )
        }
        playActivity.unlockDramaDialog2.openRunnable = KpShowRunnable
        playActivity.unlockDramaDialog3.doubleRunnable = KpShowRunnable
        // 关闭
        val closeRunnable = Runnable {
            // On the first episode the fallback is 0, unlike the 1 used for the exposure track, so
            // a missing index leads straight to watchKPUnlock instead of back navigation.
            if (unLockEpisode?.index == 1) {
                val remainTicket = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 0
                if (remainTicket != 0) {
                    playActivity.onBackPressed()
                    return@Runnable
                } else {
                    watchKPUnlock(playActivity, kpEcpm, unLockEpisode, addBalanceHalf)
                    return@Runnable
                }
            }
            // Other episodes refresh the user statistics first and leave the decision to
            // GuideCloseLambda.
            DataCenter.getInstance().requestUserStatisticalData(GuideCloseLambda(playActivity, unLockEpisode))
        }
        playActivity.unlockDramaDialog2.closeRunnable = closeRunnable
        playActivity.unlockDramaDialog3.closeRunnable = closeRunnable
        // Runs last, after every runnable and ecpm value is set on both dialogs, so its callback
        // finds them fully wired.
        DataCenter.getInstance().fetchFastAdConfig(
            GuideTestTypeLambda(canShowAd, playActivity, unLockEpisode)
        )
    }

    companion object {
        /**
         * Claims a ticket for the episode through the presenter without showing a dialog, and does
         * nothing when the activity has no dramaItem.
         */
        internal fun watchKPUnlock(
            activity: DramaPlayActivity,
            kpEcpm: Double,
            unLockEpisode: DramaItem.Episode,
            addBalanceHalf: String?
        ) {
            val episode = unLockEpisode
            val dramaItem = activity.dramaItem
            if (dramaItem != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adSourceType = AInfoAdSourceType.SPLASH
                val str =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSourceType + ""
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // The count goes up before the loading indicator and the request, so every attempt
                // is counted whatever the request's outcome.
                LocalStatsStore.incrementLaunchCount()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val launchCountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LocalStatsStore.getLaunchCount()

                activity.showLoading("")

                val level = DataCenter.getInstance().getLevel()
                // Users at level 1102 or 1104 always take the extended call with addBalanceHalf.
                // Other users need a positive kpEcpm, and a kpEcpm of 0 or below falls through to
                // requestMinEcpm. The presenter cast throws ClassCastException if it is not a
                // DramaPlayPresenter.
                if (UserUtil.isUserType1102(level) || UserUtil.isUserType1104(level)) {
                    (activity.presenter as DramaPlayPresenter).addMovieTicketExtended(dramaItem, dramaItem.getCurrentNo(), episode.index, addBalanceHalf, kpEcpm.toString(), AInfoAdSourceType.SPLASH.getType(), WatchVideoUnlock1102Callback(activity))
                } else if (kpEcpm > 0) {
                    (activity.presenter as DramaPlayPresenter).addMovieTicketWithCallback(dramaItem, dramaItem.getCurrentNo(), episode.index, kpEcpm.toString(), AInfoAdSourceType.SPLASH.getType(), WatchVideoUnlockCallback(activity))
                } else {
                    DataCenter.getInstance().requestMinEcpm(WatchKpUnlockDialogCallback(activity, dramaItem, unLockEpisode))
                }
            }
        }
    }
}

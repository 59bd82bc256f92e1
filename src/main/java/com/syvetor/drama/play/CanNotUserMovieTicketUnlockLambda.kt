/*
 * Handles unlocking an episode when no movie ticket can be used, and holds helpers for unlocking
 * by video ad. invoke receives a Boolean from UserUtil.isWithdrawGuideTestGroup and may report a
 * pop-up show. It then either builds Track50 data and shows the activity's unlock dialog for
 * members, or hands the episode to OperateModeUtil. The companion decides whether an ad must be
 * forced, starts balance lookups for guide tests 5 and 6, and starts presenter requests for video
 * unlocks after showing loading.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Lambda
import unnamed.AppInfoProvider
import unnamed.LocalStatsStore
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserProfile

class CanNotUserMovieTicketUnlockLambda(
    private val userStatistics: UserProfile.UserStatistics,
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    /**
     * isMember is the Boolean this callback receives, and it only gates the pop-up tracking; the
     * choice between dialog and operate mode depends on the constructor's isMemberUser instead.
     */
    override fun invoke(isMember: Boolean) {
        if (isMember) {
            // The pop-up show is tracked only for a user who has never added a ticket, judged from
            // the userStatistics given at construction.
            if (userStatistics.totalAddTicketTimes == 0) {
                DramaEventTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }
        }
        if (isMemberUser) { //会员用户
            val trackData = DramaTrackReporter.TrackData()
            val userProfile = DataCenter.instance.userProfile
            // The ticket count is read again from DataCenter's current profile rather than from
            // userStatistics; the profile or its statistics may be null here.
            val addTicketTimes = userProfile?.userStatisticalData?.totalAddTicketTimes
            trackData.dramaItem = activity.dramaItem
            trackData.moduleName = activity.moduleName
            trackData.moduleOrder = activity.moduleOrder
            trackData.searchKeywords = activity.searchKeywords
            trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Next pop-up number: for example, 2 recorded additions give 3, and a missing count is
            // treated as 1, giving 2.
            trackData.popupType = (addTicketTimes ?: 1) + 1
            // Stored on the activity before reporting, so the activity keeps the data of the last
            // unlock dialog it showed.
            activity.lastUnlockDramaDialogShowTrack50Data = trackData
            DramaTrackReporter.reportTrack50(trackData)
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 3)
        } else { //散客
            // Non-members skip the dialog and tracking; the episode goes to a
            // CanNotUserMovieTicketOperateLambda that OperateModeUtil executes.
            OperateModeUtil.instance.execute(CanNotUserMovieTicketOperateLambda(activity, unLockEpisode))
        }
    }

    companion object {
        /**
         * 是否能看视频
         */
        fun checkWatchVideo(adConfig: UserProfile.AdConfig?): Boolean {
            // Returns true only when adConfig and its interval are set, the next ticket number has
            // reached forceViewAdStartRedPacketIndex, and the launch count reaches start index
            // plus interval minus one; every other path falls through to false. Example: with
            // start 3 and interval 2, 2 recorded additions give a next number of 3, so a launch
            // count of 4 meets 3+2-1 = 4 and returns true, while 3 does not.
            if (adConfig != null) {
                if (adConfig.forceViewAdIntervalTimes == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val text1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig.forceViewAdIntervalTimes +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val text1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig.forceViewAdIntervalTimes +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val text3 = "" + adConfig.forceViewAdStartRedPacketIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val userProfile = DataCenter.instance.userProfile
                    val addTicketTimes = userProfile?.userStatisticalData?.totalAddTicketTimes
                    // A missing count counts as 1, so the next number is 2, matching the popup
                    // type computed in invoke.
                    val nextTicketTimes = (addTicketTimes ?: 1) + 1
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val text5 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextTicketTimes +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (nextTicketTimes >= adConfig.forceViewAdStartRedPacketIndex) { //当前解锁红包个数大于等于可以强制观看广告的红包下标
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val launchCount = LocalStatsStore.getLaunchCount()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val text9 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + launchCount
                        // Non-null here because this branch runs only after the null check on
                        // forceViewAdIntervalTimes above.
                        val forceInterval = adConfig.forceViewAdIntervalTimes!!.toInt()
                        // The second threshold compares the launch count from LocalStatsStore, not
                        // the ticket count, so both conditions must hold before an ad is forced.
                        if (launchCount >= adConfig.forceViewAdStartRedPacketIndex + forceInterval - 1) { //强刷广告逻辑
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val text11 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig.forceViewAdIntervalTimes +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return true
                        } else { //未到播放弹窗临界点数值，弹窗正常逻辑
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val text11 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig.forceViewAdIntervalTimes +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                    } else { //未到强刷广告的解锁红包个数临界点
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
            return false
        }

        /**
         * 解锁短剧引导测试5
         */
        fun unLockDramaGuideTest5(activity: DramaPlayActivity, episode: DramaItem.Episode) {
            // DataCenter.getAddBalance delivers its result to the lambda, which also holds the
            // activity and episode it needs.
            DataCenter.instance.getAddBalance(UnLockDramaGuideTest5Lambda(activity, episode))
        }

        /**
         * 解锁短剧引导测试6
         */
        fun unLockDramaGuideTest6(activity: DramaPlayActivity, episode: DramaItem.Episode) {
            // Same flow as guide test 5, but with its own lambda.
            DataCenter.instance.getAddBalance(UnLockDramaGuideTest6Lambda(activity, episode))
        }

        /**
         * 看视频解锁短剧
         */
        fun watchVideoUnlock(activity: DramaPlayActivity, episode: DramaItem.Episode) {
            // Without a current drama item, the method returns before any loading indicator is
            // shown or any request is made.
            val item = activity.dramaItem ?: return
            // Loading is shown before the presenter request; activity.presenter must be a
            // DramaPlayPresenter, or the cast throws ClassCastException.
            activity.showLoadingWithAni()
            (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkit(item, item.getCurrentNo(), episode,
                WatchVideoUnlockCallback(activity))
        }
        /**
         * 看视频解锁短剧
         */
        fun watchVideoUnlock1102(activity: DramaPlayActivity, episode: DramaItem.Episode, videoId: String?) {
            // Same flow as watchVideoUnlock, but the ad variant of the request also carries
            // videoId, which may be null.
            val item = activity.dramaItem ?: return
            activity.showLoadingWithAni()
            (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAd(videoId, item, item.getCurrentNo(), episode,
                WatchVideoUnlock1102Callback(activity))
        }
    }
}

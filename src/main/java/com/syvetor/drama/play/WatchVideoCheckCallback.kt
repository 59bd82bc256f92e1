/*
 * Handles the result of the watch-video check for one locked episode. If the check passes, the
 * episode is unlocked at once. Otherwise a loading message is shown and the presenter is asked to
 * play an ad through a DramaPageListener. When the ad fails or is closed, the listener asks the
 * presenter to add a movie ticket, and a result callback finishes the flow. The launch counter in
 * LocalStatsStore is shared with those callbacks: it is incremented here and reset by them on
 * success.
 */
package com.syvetor.drama.play

import com.syvetor.drama.play.CanNotUserMovieTicketUnlockLambda.Companion.watchVideoUnlock
import com.syvetor.drama.play.CanNotUserMovieTicketUnlockLambda.Companion.watchVideoUnlock1102
import com.syvetor.drama.play.CanNotUserMovieTicketUnlockLambda.Companion.checkWatchVideo
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.DramaItem
import unnamed.LocalStatsStore
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

/**
 * 看视频检查结果回调：检查通过则按用户等级解锁，否则展示激励视频
 */
class WatchVideoCheckCallback(
    private val addBalance: String,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
    private val addBalanceHalf: String
) : Function1<UserProfile.AdConfig?, Unit> {


    override fun invoke(watchVideoResult: UserProfile.AdConfig?) {
        // checkWatchVideo alone decides whether the unlock can skip the ad; every other branch
        // below follows from this flag.
        val watchVideoCheckPass: Boolean = checkWatchVideo(watchVideoResult)
        if (watchVideoCheckPass) {
            val kpaByHalfAd = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val zqzByHalfAd = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val level = DataCenter.instance.level
            // Users at levels 1103, 1107 or 1106 unlock through the balance-based variant, which
            // also takes addBalance; every other level uses the plain unlock.
            if (UserUtil.isUserType1103(level) || UserUtil.isUserType1107(level) || UserUtil.isUserType1106(level)) {
                watchVideoUnlock1102(activity, unLockEpisode, addBalance)
            } else {
                watchVideoUnlock(activity, unLockEpisode)
            }
        } else {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The target episode is stored on the activity before the ad request starts.
            activity.isWithdrawGuideTest3CurrentEpisode = unLockEpisode
            // The rest of the flow is driven from this listener: shown hides the loading message,
            // failed falls back to an error ticket, and closed requests a ticket priced from the
            // ad.
            activity.getPresenter().showUnLockShowKPA6(activity, object : CPOnSPage.DramaPageListener() {

                override fun onAdShown() {
                    super.onAdShown()
                    activity.hideLoading()
                }

                override fun onAdFailed(adInfo: String?) {
                    super.onAdFailed(adInfo)
                    activity.hideLoading()
                    // The counter is incremented on both failure and close, and the two success
                    // callbacks reset it.
                    LocalStatsStore.incrementLaunchCount()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // 消息文本，当前未使用
                    val countNum = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LocalStatsStore.getLaunchCount()
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // After a 1000 ms delay, dramaItem is read again from the activity; if it is
                    // null by then, no ticket is requested.
                    ThreadUtils2.runOnMainDelayed({
                        val dramaItem = activity.dramaItem ?: return@runOnMainDelayed
                        val currentNo: Int = dramaItem.currentNo
                        val index = unLockEpisode.index.toInt()
                        // The ERROR source type and an empty price string mark this ticket as
                        // coming from a failed ad, and AdFailedCallback1 receives the result.
                        val type: Int = AInfoAdSourceType.ERROR.type
                        activity.getPresenter()
                            .addMovieTicketWithCallback(
                                dramaItem, currentNo, index,
                                "", type, AdFailedCallback1
                            )
                    }, 1000)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    val dramaItem = activity.dramaItem ?: return
                    // controller belongs to the listener; without it there is no ad data to price
                    // the ticket, so nothing is requested.
                    val dramaController = controller ?: return
                    val laValue: Double = dramaController.adData.price
                    val adSourceType = dramaController.adData.sourceType
                    // A missing source type on the ad data is sent as 1.
                    val sourceType = adSourceType?.type ?: 1

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // 消息文本，当前未使用
                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + laValue +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceType
                    LocalStatsStore.incrementLaunchCount()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg_os = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LocalStatsStore.getLaunchCount()

                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val level = DataCenter.instance.level
                    // This uses the same level grouping as the check-pass branch. These levels
                    // also pass addBalanceHalf and report to WatchVideoUnlock1102Callback, and the
                    // others report to WatchVideoUnlockCallback.
                    if (UserUtil.isUserType1103(level) || UserUtil.isUserType1107(level) || UserUtil.isUserType1106(level)) {
                        val currentNo: Int = dramaItem.currentNo
                        val index = unLockEpisode.index.toInt()
                        activity.getPresenter()
                            .addMovieTicketExtended(
                                dramaItem, currentNo, index, addBalanceHalf,
                                "" + laValue, sourceType, WatchVideoUnlock1102Callback(activity)
                            )
                    } else {
                        val currentNo: Int = dramaItem.currentNo
                        val index = unLockEpisode.index.toInt()
                        activity.getPresenter()
                            .addMovieTicketWithCallback(
                                dramaItem, currentNo, index,
                                "" + laValue, sourceType, WatchVideoUnlockCallback(activity)
                            )
                    }
                }

            })
        }
    }
}

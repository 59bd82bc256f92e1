/*
 * Handles the result of watching a video to double the reward. A null amount posts a LoadingEvent
 * with code -1, runs the close callback and resumes the radar. Otherwise it fills the fanli dialog
 * with the amount and close and go runnables, notifies the watch-video listener with the cache
 * value and active flag, pauses the radar and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.LoadingEvent
import unnamed.StringDecoder

/**
 * 回调函数 - 看视频翻倍回调
 */
internal class WatchBigVideoCallback (
    private val showDialogCloseFun: () -> Unit,
    private val radarView: RadarRedPacketsView,
    // 有效缓存信息
    private val validCache: ValidCache,
    // 是否激活
    private val active: Boolean
) : (String?) -> Unit {
    override fun invoke(addBalance: String?) {
        if (addBalance == null) {
            EventBus.getDefault().post(LoadingEvent().apply {
                code = -1
                message =   StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            showDialogCloseFun()
            radarView.resumeRadarFromClick()
        } else {
            radarView.getFanliDialogOf().awardNumber = addBalance
            radarView.getFanliDialogOf().closeRunnable = WatchCloseRunnable(radarView, validCache, active, showDialogCloseFun, addBalance)
            radarView.getFanliDialogOf().goRunnable = WatchGoRunnable(radarView, validCache, active, showDialogCloseFun, addBalance)
            radarView.getWatchVideoListener()?.invoke(validCache.value.toString(), active)

            // The radar is paused before show(), the same order the other callbacks here use.
            radarView.pauseRadarFromClick()
            radarView.getFanliDialogOf().show()
        }
    }
}

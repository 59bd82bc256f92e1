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
            radarView.getFanliDialogOf().setAwardNumber(addBalance)
            radarView.getFanliDialogOf().setCloseRunnable(WatchCloseRunnable(radarView, validCache, active, showDialogCloseFun, addBalance))
            radarView.getFanliDialogOf().setGoRunnable(WatchGoRunnable(radarView, validCache, active, showDialogCloseFun, addBalance))
            radarView.watchVideoListener?.invoke(validCache.value.toString(), active)

            radarView.pauseRadarFromClick()
            radarView.getFanliDialogOf().show()
        }
    }
}

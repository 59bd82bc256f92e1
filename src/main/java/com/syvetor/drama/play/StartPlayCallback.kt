/*
 * Called by the radar animation with a coordinate array and close and go actions. Loads the big
 * dialog with the amount and wraps both actions in runnables that also carry the cache, the active
 * flag and the close callback. It then positions the dialog, notifies the double-it callback,
 * pauses the radar and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 回调函数 - 播放回调
 */
internal class StartPlayCallback(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String,
    // 有效缓存信息
    private val validCache: ValidCache,
    // 是否激活
    private val active: Boolean,
    // 关闭弹窗回调
    private val showDialogCloseFun: () -> Unit
) : (IntArray, () -> Unit, () -> Unit) -> Unit {
    override fun invoke(
        ints: IntArray,
        closeAction: () -> Unit,
        goAction: () -> Unit
    ) {
        radarView.getBigDialogFromView().addBalance = addBalance
        radarView.getBigDialogFromView().goRunnable = (
            StartGoRunnable(
                goAction,
                radarView,
                validCache,
                active,
                showDialogCloseFun,
                addBalance
            )
        )
        radarView.getBigDialogFromView().closeRunnable = (
            StartCloseRunnable(
                closeAction,
                radarView,
                showDialogCloseFun,
                addBalance,
                validCache,
                active
            )
        )
        // The caller's ints position the dialog, set before show() so it opens at that spot.
        radarView.getBigDialogFromView().xy(ints)
        radarView.getDoubleItCallback()?.invoke(addBalance, validCache.value.toString(), active)
        radarView.pauseRadarFromClick()
        radarView.getBigDialogFromView().show()
    }

}

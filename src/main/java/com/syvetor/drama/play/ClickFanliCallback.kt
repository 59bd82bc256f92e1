/*
 * Receives the amount just awarded, points the double-it dialog's amount and its close and
 * watch-video runnables at that amount, notifies the award callback, pauses the radar, then shows
 * the dialog.
 */
package com.syvetor.drama.play

/**
 * 回调函数 - 点击翻倍回调
 */
internal class ClickFanliCallback(
    private val radarView: RadarRedPacketsView
) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        radarView.getDoubleItDialogOf().addBalance = addBalance
        radarView.getDoubleItDialogOf()
            .closeRunnable = ClickFanliCloseRunnable(radarView, addBalance)
        radarView.getDoubleItDialogOf()
            .watchVideoRunnable = ClickFanliWatchRunnable(radarView, addBalance)
        radarView.getAwardCallback()?.invoke(addBalance)
        radarView.pauseRadarFromClick()
        radarView.getDoubleItDialogOf().show()
    }
}

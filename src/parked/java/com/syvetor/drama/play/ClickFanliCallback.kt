package com.syvetor.drama.play

/**
 * 回调函数 - 点击翻倍回调
 */
internal class ClickFanliCallback(
    private val radarView: RadarRedPacketsView
) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        radarView.getDoubleItDialogOf().setAddBalance(addBalance)
        radarView.getDoubleItDialogOf()
            .setCloseRunnable(ClickFanliCloseRunnable(radarView, addBalance))
        radarView.getDoubleItDialogOf()
            .setWatchVideoRunnable(ClickFanliWatchRunnable(radarView, addBalance))
        radarView.awardCallback?.invoke(addBalance)
        radarView.pauseRadarFromClick()
        radarView.getDoubleItDialogOf().show()
    }
}

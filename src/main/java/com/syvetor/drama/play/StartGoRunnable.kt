/*
 * Go path for the radar reward dialog: after the go action, asks the radar view's video request
 * listener for a video followed by WatchBigVideoCallback; with no listener it falls straight into
 * the close path with an empty close action and the same tap position.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

internal class StartGoRunnable(
    private val goAction: () -> Unit, private val radarView: RadarRedPacketsView, private val validCache: ValidCache,
    private val active: Boolean, private val showDialogCloseFun: () -> Unit, private val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(xy: IntArray?) {
        goAction()
        val request = radarView.getVideoRequestListener()
        if (request != null) request(0, WatchBigVideoCallback(showDialogCloseFun, radarView, validCache, active))
        else StartCloseRunnable({}, radarView, showDialogCloseFun, addBalance, validCache, active)(xy)
    }
}

/*
 * Runs the shared close path with an empty close action, passing the radar view, dialog-close
 * callback, added balance, cached value, active flag and tap position through.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

internal class WatchCloseRunnable(
    private val radarView: RadarRedPacketsView, private val validCache: ValidCache, private val active: Boolean,
    private val showDialogCloseFun: () -> Unit, private val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(xy: IntArray?) = StartCloseRunnable({}, radarView, showDialogCloseFun, addBalance, validCache, active)(xy)
}

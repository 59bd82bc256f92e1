/*
 * Close path for the radar reward dialog: runs the close action, gives the radar view's close
 * listener, if set, the cached value as text plus the active flag, runs the dialog-close callback,
 * resumes the radar, then fetches the balance for ShowBalanceNumCallback.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.datacenter.DataCenter

internal class StartCloseRunnable(
    private val closeAction: () -> Unit, private val radarView: RadarRedPacketsView, private val showDialogCloseFun: () -> Unit,
    private val addBalance: String, private val validCache: ValidCache, private val active: Boolean
) : (IntArray?) -> Unit {
    override fun invoke(xy: IntArray?) {
        closeAction()
        radarView.getDialogCloseListener()?.invoke(validCache.value.toString(), active)
        showDialogCloseFun()
        radarView.resumeRadarFromClick()
        DataCenter.getInstance().fetchUserBalance(ShowBalanceNumCallback(radarView, addBalance))
    }
}

/*
 * Given the added amount, starts the radar animation with the negated active flag, a
 * StartPlayCallback that carries the amount, cache and close callback, and a StartRadarEndAction
 * for when it ends.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 回调函数 - 余额增加回调
 */
internal class StartAddBalanceCallback(
    private val radarView: RadarRedPacketsView,
    private val active: Boolean,
    // 有效缓存信息
    private val validCache: ValidCache,
    // 关闭弹窗回调
    private val showDialogCloseFun: () -> Unit,
) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        radarView.playRadarAnimation(
            !active,
            StartPlayCallback(radarView, addBalance, validCache, active, showDialogCloseFun),
            StartRadarEndAction(radarView)
        )
    }
}

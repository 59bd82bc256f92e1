/*
 * Dims the radar view to 60% opacity and shows the red envelope award, giving the balance before
 * this award, the added amount, the root view's visible bounds and 8f.
 */
package com.syvetor.drama.play

import unnamed.BigDecimalUtils
import unnamed.UserProfile
import unnamed.ViewBoundsHelper

/**
 * 回调函数 - 显示余额数
 */
internal class ShowBalanceNumCallback(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        radarView.alpha = 0.6f
        // The previous balance is showBalance minus addBalance, for example 12.5 minus 2.5 gives
        // 10 before formatting.
        radarView.showRedEnvelopeAward(
            BigDecimalUtils.formatNumberSafe(
                BigDecimalUtils.subtractDecimal(
                    balanceInfo.showBalance, addBalance
                ).toString()
            ), addBalance, ViewBoundsHelper.getVisibleBounds(radarView.getRootView()), 8f
        )

    }
}

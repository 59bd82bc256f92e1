/*
 * Chains the award flow: given the current balance, it starts the reward request through
 * DataCenter, wiring success to ReceiveAwardRewardCallback and failure to ReceiveAwardErrorLogger.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserProfile

/**
 * 余额查询回调：以领奖前余额发起领奖请求。
 */
internal class ReceiveAwardFetchCallback(
    private val dramaItem: DramaItem,
    private val ecpm: Double?,
    private val playPresenter: DramaPlayPresenter,
    private val episodeIndex: Int,
) : Function1<UserProfile.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        // The balance captured here, before the award request, is what the reward callback later
        // uses for its withdraw-threshold checks.
        DataCenter.getInstance().fetchRewardAd(
            dramaItem, ecpm,
            ReceiveAwardRewardCallback(playPresenter, balanceInfo.balance, dramaItem, episodeIndex),
            ReceiveAwardErrorLogger,
        )
    }
}

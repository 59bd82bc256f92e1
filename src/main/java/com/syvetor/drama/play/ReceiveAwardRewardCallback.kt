/*
 * Handles a successful award. It tracks the red-packet price, runs withdraw-threshold checks
 * against the balance read before the award, attaches the drama item to the bean, then forwards
 * the bean and episode index to the view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.ReceiveAwardBean
import unnamed.DramaEventTracker

/**
 * 领奖成功回调：上报红包价格，按运营模式检查提现门槛，再通知界面。
 */
internal class ReceiveAwardRewardCallback(
    private val playPresenter: DramaPlayPresenter,
    private val beforeAwardBalance: Double,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int,
) : Function1<ReceiveAwardBean, Unit> {
    override fun invoke(bean: ReceiveAwardBean) {
        DramaEventTracker.trackRedpacketPrice(bean.redpacketPrice)

        // Full and extended modes run both checks, all-threshold first, and basic mode runs only
        // the all-threshold check. Any other mode runs neither, while tracking and the view update
        // still happen.
        if (OperateModeUtil.getInstance().isFullMode() || OperateModeUtil.getInstance().isExtendedMode()) {
            playPresenter.checkAllWithdrawThreshold(beforeAwardBalance)
            playPresenter.checkWithdrawThreshold(beforeAwardBalance)
        } else if (OperateModeUtil.getInstance().isBasicMode()) {
            playPresenter.checkAllWithdrawThreshold(beforeAwardBalance)
        }

        // The item is set before the view call, so the view gets the bean with it attached.
        bean.dramaItem = dramaItem

        playPresenter.view?.receiveAward1Success(episodeIndex, bean)
    }
}

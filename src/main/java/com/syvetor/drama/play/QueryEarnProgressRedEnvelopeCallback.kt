/*
 * Routes a red-envelope query result to the presenter's view, preferring the progress packet and
 * falling back to the radar packet; the view is reached through the presenter at call time.
 */
package com.syvetor.drama.play

import unnamed.EarnProgressRedEnvelopeResult

/**
 * queryEarnProgressRedEnvelope 的结果回调：优先交给进度红包，其次交给雷达红包。
 */
internal class QueryEarnProgressRedEnvelopeCallback(
    private val playPresenter: DramaPlayPresenter,
) : Function1<EarnProgressRedEnvelopeResult?, Unit> {
    override fun invoke(result: EarnProgressRedEnvelopeResult?) {
        // For example, a result holding both packets applies only the progress one, while a null
        // result or one with neither packet does nothing. A null view also skips both calls.
        if (null == result || null == result.progressRedPacket) {
            val radar = result?.radarRedPacket
            if (null != result && null != radar)
            {
                playPresenter.view?.applyRadarRedpackBean(radar)
            }
        } else {
            playPresenter.view?.applyProgressRedpackBean(result.progressRedPacket)
        }
    }
}

/*
 * Forwards an expire-time string to FragmentB's play stay dialog through setExpireTime, skipped
 * when that dialog is null.
 */
package com.syvetor.drama.innerbuy

/**
 * 把过期时间同步到播放挽留弹窗
 */
class DramaInnerBuyFragmentBPlayExpireTimeLambda(val fragment: DramaInnerBuyFragmentB) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        fragment.dramaInnerPlayStayDialog?.setExpireTime(p1)
    }
}

/*
 * Copies an expire-time string into DramaInnerBuyFragment's stayDialog; ignored while the dialog
 * is null.
 */
package com.syvetor.drama.innerbuy

/**
 * 把过期时间同步到挽留弹窗
 */
class DramaInnerBuyFragmentExpireTimeLambda(val fragment: DramaInnerBuyFragment) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        fragment.stayDialog?.expireTime = p1
    }
}

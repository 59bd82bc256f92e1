/*
 * Receives the fallback load result. On null it shows a self-hiding loading message and passes
 * null on; otherwise it hides the loading view and passes the ad data to the stored callback.
 */
package com.syvetor.drama.play

import unnamed.AdLoader4 as AdData
import unnamed.StringDecoder

class ApplyRadarRedpackLambda3_1(
    private val `$activity`: DramaPlayActivity,
    private val `$radarRedReadyShowAdFunCallBack`: Function1<AdData?, Unit>
) :
    Function1<AdData?, Unit> {
    public override fun invoke(p0: AdData?) {
        // The callback is invoked exactly once in either branch, so the caller must treat null as
        // the no-ad case.
        if (p0 == null) {
            `$activity`.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            `$radarRedReadyShowAdFunCallBack`.invoke(null)
        } else {
            `$activity`.hideLoading()
            `$radarRedReadyShowAdFunCallBack`.invoke(p0)
        }
    }
}

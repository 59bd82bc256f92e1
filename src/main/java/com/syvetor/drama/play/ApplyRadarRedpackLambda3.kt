/*
 * Starts a fallback ad load. It shows the animated loading view, then asks the activity's
 * presenter to load and routes the answer through ApplyRadarRedpackLambda3_1 together with the
 * caller's callback.
 */
package com.syvetor.drama.play

import unnamed.AdLoader4 as AdData

class ApplyRadarRedpackLambda3(private val `$activity`: DramaPlayActivity) :
    Function1<Function1<AdData?, Unit>, Unit> {
    public override fun invoke(p0: Function1<AdData?, Unit>) {
        // The loading view shown here stays up until ApplyRadarRedpackLambda3_1 hides it or
        // replaces it. The presenter must be a DramaPlayPresenter, or the cast below throws
        // ClassCastException.
        `$activity`.showLoadingWithAni()
        (`$activity`.presenter as DramaPlayPresenter).loadFallbackWithCallback(ApplyRadarRedpackLambda3_1(`$activity`, p0))
    }
}

/*
 * Starts watching a red envelope ad for the stored radar red packet. It shows the animated loading
 * view, then calls the presenter's watchRedEnvelopeAd with the packet's redpackId, the given Int
 * and two follow-up callbacks.
 */
package com.syvetor.drama.play

import unnamed.RadarRedPacketBean

class ApplyRadarRedpackLambda4(
    private val `$activity`: DramaPlayActivity,
    private val `$radarRedpackBean`: RadarRedPacketBean
) : Function2<Int, Function1<String, Unit>, Unit> {
    public override fun invoke(p0: Int, p1: Function1<String, Unit>) {
        // The presenter must be a DramaPlayPresenter, or the cast below throws ClassCastException.
        `$activity`.showLoadingWithAni()
        (`$activity`.presenter as DramaPlayPresenter)
            .watchRedEnvelopeAd(`$radarRedpackBean`.redpackId, p0, ApplyRadarRedpackLambda4_1(`$activity`), ApplyRadarRedpackLambda4_2(`$activity`, p1))
    }
}

/*
 * Callback that hides the play activity's loading view when invoked.
 */
package com.syvetor.drama.play

class ApplyRadarRedpackLambda4_1(private val activity: DramaPlayActivity) : () -> Unit {
    override fun invoke() = activity.hideLoading()
}

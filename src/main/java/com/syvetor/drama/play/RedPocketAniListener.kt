/*
 * When the animation ends, runs RedPocketAniEndAction with the show callback and radar view;
 * start, cancel and repeat keep the adapter's empty defaults.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class RedPocketAniListener(private val radarView: RadarRedPacketsView, private val showRadarRedPacket: () -> Unit) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = RedPocketAniEndAction(showRadarRedPacket, radarView)()
}

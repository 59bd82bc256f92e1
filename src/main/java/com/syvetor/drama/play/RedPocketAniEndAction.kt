/*
 * Runs when the red packet animation ends: shows the radar red packet, then resets the animation
 * container's background colour and removes all of its child views.
 */
package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

/**
 * startRadarRedPacketAni
 */
internal class RedPocketAniEndAction(
    private val showRadarRedPacket: () -> Unit,
    private val radarView: RadarRedPacketsView,
) : () -> Unit {
    override fun invoke() {
        showRadarRedPacket()
        radarView.getAniContainerOf().setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        radarView.getAniContainerOf().removeAllViews()
    }
}

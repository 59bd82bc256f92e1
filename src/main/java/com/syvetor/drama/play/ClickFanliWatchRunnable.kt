/*
 * Starts the radar view's video-watch handling when invoked.
 */
package com.syvetor.drama.play

internal class ClickFanliWatchRunnable(private val radarView: RadarRedPacketsView, private val addBalance: String) : () -> Unit {
    override fun invoke() = radarView.handleVideoWatch()
}

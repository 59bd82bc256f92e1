/*
 * Resumes the shared RadarRedPacketsCenter instance when invoked.
 */
package com.syvetor.drama.play

internal class StartRadarEndAction(private val radarView: RadarRedPacketsView) : () -> Unit {
    override fun invoke() = RadarRedPacketsCenter.getInstance().resume()
}

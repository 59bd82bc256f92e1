/*
 * Finishes the radar view's doubling step with the added balance text.
 */
package com.syvetor.drama.play

internal class ClickFanliCloseRunnable(private val radarView: RadarRedPacketsView, private val addBalance: String) : () -> Unit {
    override fun invoke() = radarView.doubleItDone(addBalance)
}

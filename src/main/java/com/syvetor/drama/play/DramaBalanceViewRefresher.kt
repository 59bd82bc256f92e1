/*
 * Builds a fresh inner balance view, stores it on the balance view, adds it as a child, and only
 * then refreshes the balance view.
 */
package com.syvetor.drama.play

import android.content.Context

class DramaBalanceViewRefresher(private val balanceView: DramaBalanceView, private val context: Context) : () -> Unit {
    override fun invoke() {
        val view = DramaBalanceView1(context)
        balanceView.innerView = view
        balanceView.addView(view)
        balanceView.refresh()
    }
}

package com.syvetor.drama.play

import android.content.Context

class DramaBalanceViewRefresher(private val balanceView: DramaBalanceView, private val context: Context) : () -> Unit {
    override fun invoke() = balanceView.refresh()
}

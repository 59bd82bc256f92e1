/*
 * Adapts a Boolean completion into a two-Int callback. invoke ignores its argument and posts work
 * that reads remainingCount and statusCode from center at delivery time, not at invoke time.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda

import unnamed.MainThread2

class UserMovieTicketLambda(
    private val callback: (Int, Int) -> Unit,
    private val center: DataCenter,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val me = callback
        val c = center
        MainThread2.post { deliverResult(me, c) }
    }

    companion object {
        private fun deliverResult(callback: (Int, Int) -> Unit, center: DataCenter) {
            callback(center.remainingCount, center.statusCode)
        }
    }
}

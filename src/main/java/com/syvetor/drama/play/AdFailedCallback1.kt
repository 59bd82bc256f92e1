/*
 * A successful result resets the local stats counter; a failure does nothing.
 */
package com.syvetor.drama.play

import unnamed.LocalStatsStore

object AdFailedCallback1 : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) LocalStatsStore.resetCounter()
    }
}

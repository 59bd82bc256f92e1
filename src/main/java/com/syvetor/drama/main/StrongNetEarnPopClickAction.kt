/*
 * Dialog result callback that logs a pop click for the possibly null first drama only when the
 * user confirmed. A dismissal records nothing.
 */
package com.syvetor.drama.main

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

class StrongNetEarnPopClickAction(
    private val firstDrama: DramaItem?
) : (Boolean) -> Unit {
    override fun invoke(confirm: Boolean) {
        if (confirm) {
            DramaEventTracker.trackPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama)
        }
    }
}

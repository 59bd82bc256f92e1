/*
 * Reports a popup-button event for the activity's current drama item, with its module name, module
 * order and search keywords plus two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class ApplyProgressRedpackAction8(private val activity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        // The item is read on each invoke rather than kept, so the report follows the activity's
        // current item.
        val item = activity.dramaItem
        DramaTrackReporter.reportPopupButton(item, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}

/*
 * Forwards the last argument as the ecpm value of a popup-button report for the activity's current
 * drama item, along with its module name, module order, search keywords and two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class ApplyRadarRedpackAction14(private val activity: DramaPlayActivity) : Function3<String?, String, Boolean, Unit> {
    override fun invoke(show: String?, last: String, needSave: Boolean) {
        // In either branch the item is read from the activity when the call runs, so the report
        // follows the current item, and last reaches the reporter unchanged.
        if (needSave){
            val item = activity.dramaItem
            DramaTrackReporter.reportPopupButtonWithEcpm(item, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), last)
        } else {
            val item = activity.dramaItem
            DramaTrackReporter.reportPopupButtonWithEcpm(item, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), last)
        }
    }
}

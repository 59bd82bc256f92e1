/*
 * Sends a popup-button report for the current drama item with last as its ecpm value, alongside
 * the activity's module name, module order, search keywords and two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class ApplyRadarRedpackAction16(private val activity: DramaPlayActivity) : Function2<String, Boolean, Unit> {
    override fun invoke(last: String, needSave: Boolean) {
        // Either value of needSave ends in the same reportPopupButtonWithEcpm call, and last is
        // passed on untouched as its final argument.
        if (needSave){
            val item = activity.dramaItem
            DramaTrackReporter.reportPopupButtonWithEcpm(item, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), last)
        } else {
            val item = activity.dramaItem
            DramaTrackReporter.reportPopupButtonWithEcpm(item, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), last)
        }
    }
}

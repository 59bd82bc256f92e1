/*
 * Reports a price for the current drama item through reportPopupPrice, together with the
 * activity's module name, module order, search keywords and one decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class ApplyRadarRedpackAction15(private val activity: DramaPlayActivity) : Function2<String, Boolean, Unit> {
    override fun invoke(price: String, needSave: Boolean) {
        // In either branch price is handed over as given, with no parsing or formatting, beside
        // the item read from the activity at call time.
        if (needSave){
            val item = activity.dramaItem
            DramaTrackReporter.reportPopupPrice(item, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), price)
        } else {
            val item = activity.dramaItem
            DramaTrackReporter.reportPopupPrice(item, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), price)
        }
    }
}

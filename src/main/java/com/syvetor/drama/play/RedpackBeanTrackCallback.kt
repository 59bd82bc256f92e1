/*
 * Records the display of a red packet popup by sending two reports to DramaTrackReporter, both
 * keyed on the activity's drama item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.ProgressRedPacketBean
import unnamed.StringDecoder

class RedpackBeanTrackCallback(
    private val activity: DramaPlayActivity
) : Function1<ProgressRedPacketBean?, Unit> {
    override fun invoke(bean: ProgressRedPacketBean?) {
        // A null bean sends nothing; a non-null bean sends the event8 report first and then the
        // popup report with a decoded label.
        if (bean != null) {
            DramaTrackReporter.reportEvent8(
                activity.dramaItem, activity.moduleName,
                activity.moduleOrder, activity.searchKeywords
            )
            DramaTrackReporter.reportPopup(
                activity.dramaItem, activity.moduleName,
                activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
        }
    }
}

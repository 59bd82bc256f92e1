/*
 * Sends a popup button report to DramaTrackReporter from the activity's drama, module, order and
 * search keywords and two decoded labels, without reading the bean argument, which may be null.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.ProgressRedPacketBean
import unnamed.StringDecoder

class RedpackBeanReportCallback3(
    private val activity: DramaPlayActivity
) : Function1<ProgressRedPacketBean?, Unit> {
    override fun invoke(bean: ProgressRedPacketBean?) {
        DramaTrackReporter.reportPopupButton(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
    }
}

/*
 * For a non-null string, reports two events in order: reportEvent8, then reportPopup. Each carries
 * the activity's drama item, module name, module order and search keywords. A null string reports
 * neither, and the string itself is passed to neither report.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpackLambda6(private val `$activity`: DramaPlayActivity) : Function1<String?, Unit> {
    override fun invoke(p0: String?) {
        if (p0 != null) {
            DramaTrackReporter.reportEvent8(
                `$activity`.dramaItem,
                `$activity`.moduleName,
                `$activity`.moduleOrder,
                `$activity`.searchKeywords
            )
            DramaTrackReporter.reportPopup(
                `$activity`.dramaItem,
                `$activity`.moduleName,
                `$activity`.moduleOrder,
                `$activity`.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}

/*
 * Sends a popup button event via DramaTrackReporter.reportPopupButton, carrying the activity's
 * drama item, module name, module order and search keywords. The incoming string is unused, and
 * the report fires even when it is null.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpackLambda8(private val `$activity`: DramaPlayActivity) : Function1<String?, Unit> {
    override fun invoke(p0: String?) {
        DramaTrackReporter.reportPopupButton(
            `$activity`.dramaItem,
            `$activity`.moduleName,
            `$activity`.moduleOrder,
            `$activity`.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}

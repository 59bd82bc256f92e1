/*
 * Reports a popup event via DramaTrackReporter.reportPopup with the activity's drama item, module
 * name, module order and search keywords. It takes no arguments of its own.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpackLambda9(private val `$activity`: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        DramaTrackReporter.reportPopup(
            `$activity`.dramaItem,
            `$activity`.moduleName,
            `$activity`.moduleOrder,
            `$activity`.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}

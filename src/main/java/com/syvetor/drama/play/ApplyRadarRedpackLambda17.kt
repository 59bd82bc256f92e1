/*
 * Reports a popup button event tied to an ad value. Given a string and a flag, it forwards the
 * string to DramaTrackReporter.reportPopupButtonWithEcpm along with the activity's drama item,
 * module name, module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpackLambda17(private val `$activity`: DramaPlayActivity) :
    Function2<String, Boolean, Unit> {
    override fun invoke(p0: String, p1: Boolean) {
        // The flag chooses which of the two report calls runs. Both calls pass p0 unchanged as the
        // last argument, so the caller must supply the value already in string form.
        if (p1) {
            DramaTrackReporter.reportPopupButtonWithEcpm(
                `$activity`.dramaItem,
                `$activity`.moduleName,
                `$activity`.moduleOrder,
                `$activity`.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                p0
            )
        } else {
            DramaTrackReporter.reportPopupButtonWithEcpm(
                `$activity`.dramaItem,
                `$activity`.moduleName,
                `$activity`.moduleOrder,
                `$activity`.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                p0
            )
        }
    }
}

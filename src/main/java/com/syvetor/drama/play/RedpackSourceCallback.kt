/*
 * Reports a floating red packet event with the activity's tracking fields, a decoded label and the
 * given picture URL; a null URL sends nothing.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class RedpackSourceCallback(
    private val activity: DramaPlayActivity
) : Function1<String?, Unit> {
    override fun invoke(picUrl: String?) {
        if (picUrl != null) {
            DramaTrackReporter.reportFloatingRedpacket(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ),
                picUrl
            )
        }
    }
}

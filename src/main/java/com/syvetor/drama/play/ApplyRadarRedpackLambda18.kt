/*
 * Reports an event through DramaTrackReporter.reportEvent9 when handed a ValidCache. It attaches
 * the activity's drama item, module name, module order and search keywords, plus the cache's ecpm
 * value.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaTrackReporter

class ApplyRadarRedpackLambda18(private val `$activity`: DramaPlayActivity) :
    Function1<ValidCache, Unit> {
    override fun invoke(p0: ValidCache) {
        DramaTrackReporter.reportEvent9(
            `$activity`.dramaItem,
            `$activity`.moduleName,
            `$activity`.moduleOrder,
            `$activity`.searchKeywords,
            p0.ecpm
        )
    }
}

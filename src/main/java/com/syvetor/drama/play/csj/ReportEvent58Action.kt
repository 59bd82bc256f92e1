/*
 * When invoked, reports event 58 for the item with the fragment's module name, order and search
 * keywords as read at that moment.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

class ReportEvent58Action(private val dramaItem: DramaItem, private val fragment: CSJDramaPlayFragment) : () -> Unit {
    override fun invoke() {
        DramaTrackReporter.reportEvent58(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }

}

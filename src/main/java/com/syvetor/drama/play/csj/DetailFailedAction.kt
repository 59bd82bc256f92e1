/*
 * Runs when drama detail loading fails: it tells the play callback that playback paused, then
 * reports a tracking event with the module and search context.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

class DetailFailedAction(private val fragment: CSJDramaPlayFragment, private val dramaItem: DramaItem) : () -> Unit {
    override operator fun invoke() {
        fragment.dramaPlayCallBack?.onPlayPaused()
        DramaTrackReporter.reportEvent59(
            dramaItem, 
            fragment.moduleName, 
            fragment.moduleOrder, 
            fragment.searchKeywords
        )
    }
}

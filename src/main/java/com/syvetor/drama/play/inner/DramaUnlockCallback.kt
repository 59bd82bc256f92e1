/*
 * When called, marks the episode at the top-drama config's current position as finished, then
 * reports the view time with the fragment's module name, order and search keywords.
 */
package com.syvetor.drama.play.inner

import unnamed.UserProfile.ActivityConfig.TopDramaConfig
import unnamed.DramaItem
import unnamed.DramaTrackReporter

internal class DramaUnlockCallback(
    private val dramaItem: DramaItem,
    private val topDrama: TopDramaConfig,
    private val fragment: InnerDramaPlayFragment,
    private val viewTime: Long
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // With no episode at that position the flag is skipped, but the view time is still
        // reported.
        dramaItem.getEpisode(topDrama.current)?.finished = true
        DramaTrackReporter.reportViewTime(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords, viewTime)
    }
}

/*
 * After an unlock, records the unlocked episode and marks the episode found from sourceId as
 * unlocked. Then it reports the event and notifies the play callback.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaConfigResponse.Data.TopDramaConfig
import unnamed.DramaItem
import unnamed.DramaTrackReporter

internal class UnlockEpisodeCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val topDrama: TopDramaConfig
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // The current episode is added even though the lock flag is cleared on the sourceId
        // episode; the two can differ.
        fragment.hasUnLockList.add(dramaItem.getEpisode(topDrama.current))

        dramaItem.sourceId?.let {
            // If sourceId is null, or getEpisode finds nothing, no lock flag changes.
            val episode = dramaItem.getEpisode(it.toInt())
            episode?.locked = false
        }
        fragment.apply {
            DramaTrackReporter.reportEvent3(dramaItem, moduleName, moduleOrder, searchKeywords)
            dramaPlayCallBack?.onNetworkStateChanged(topDrama.current)
        }
    }
}

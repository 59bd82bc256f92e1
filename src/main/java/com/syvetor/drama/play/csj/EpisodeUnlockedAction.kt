/*
 * Handles a successful unlock of episode current. It adds the episode to the fragment's unlocked
 * list, clears its locked flag, reports the unlock, then notifies the callback with that index.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

class EpisodeUnlockedAction(private val fragment: CSJDramaPlayFragment, private val dramaItem: DramaItem, private val current: Int) : Function1<Int, Unit> {
    override fun invoke(adIndex: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(current))
        dramaItem.getEpisode(current)?.apply { this.locked = false }
        DramaTrackReporter.reportEvent3(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        fragment.dramaPlayCallBack?.onNetworkStateChanged(current)
    }
}

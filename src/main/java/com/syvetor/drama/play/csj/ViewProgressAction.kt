/*
 * From a playback progress fraction, it schedules one main-thread task that requests an unlock for
 * episode current and, on success, marks it finished and reports view time.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.MainThread2

class ViewProgressAction(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: DramaItem,
    private val current: Int
) : (Double) -> Unit {
    override operator fun invoke(progress: Double) {
        // Delay in ms is progress × duration in seconds × 1000, less cumulativeViewsMiss. For
        // example, 0.5 × 60 × 1000 − 2000 = 28000.
        val finishTime = (progress * videoDuration * 1000).toLong() - fragment.cumulativeViewsMiss
        fragment.currentViewFinishEpisode = finishTime
        val finishTimeMs = fragment.currentViewFinishEpisode!!
        // Whole seconds for the report, so 28000 becomes 28.
        val viewTime = finishTimeMs / 1000
        // Dropping the earlier runnable keeps at most one pending per fragment, so each progress
        // call restarts the countdown.
        fragment.viewDramaFinishRunnable?.let { MainThread2.remove(it) }
        fragment.currentViewFinishEpisode?.let {
            fragment.viewDramaFinishRunnable = Runnable {
                val drama = dramaItem.gzdpDrama
                if (drama != null) {
                    DataCenter.getInstance().requestUnlock(dramaItem, drama.dramaId.toString(), current, 2, drama.title, drama.type, 1, 
                        {
                            // Here current is one-based, so current 3 marks episodes[2].
                            dramaItem.episodes[current - 1].finished = true
                            DramaTrackReporter.reportViewTime(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords, viewTime)
                        }, 
                        { })
                }
            }
            MainThread2.postDelayed(fragment.viewDramaFinishRunnable!!, it)
        }
    }
}

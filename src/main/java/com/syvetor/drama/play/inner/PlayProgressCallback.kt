/*
 * Turns a play-progress fraction into a delay, then schedules one episode-unlock request for the
 * drama when that delay has passed.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MainThread2

internal class PlayProgressCallback(
private val fragment: InnerDramaPlayFragment,
private val view: InnerDramaPlayView,
private val dramaItem: DramaItem,
) : Function1<Double, Unit> {

override fun invoke(progress: Double) {
    //统计时长
    fragment.currentViewFinishEpisode = (progress * view.duration).toLong() - view.currentPosition
    val time =
        fragment.currentViewFinishEpisode ?: return
    val viewFinishEpisode = time / 1000
    // The earlier runnable is removed before the new one is stored, so only the latest progress
    // value stays scheduled.
    fragment.viewDramaFinishRunnable?.apply {
        MainThread2.removeCallbacks(this)
    }
    fragment.viewDramaFinishRunnable = Runnable {
        // If the item has no zpDrama when the delay ends, the runnable does nothing.
        dramaItem.zpDrama?.apply {
            DataCenter.getInstance()
                .requestUnlockEpisode(dramaItem, dramaId, current, 2,
                    dramaName,
                    typeName,
                    3,
                    DramaUnlockCallback(
                        dramaItem,
                        this,
                        fragment,
                        viewFinishEpisode
                    ), NoOpStringCallback
                )
        }
    }
    MainThread2.postDelayed(fragment.viewDramaFinishRunnable, time)
}

}

/*
 * Runs when drama detail loads with an optional episode: it signals video ready, reports a
 * tracking event, posts a refresh event, then acts on the episode.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent

class DetailLoadedAction(private val fragment: CSJDramaPlayFragment, private val dramaItem: DramaItem) : Function1<DramaItem.Episode?, Unit> {
    override fun invoke(episode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onVideoReady()
        DramaTrackReporter.reportEvent57(
            dramaItem, 
            fragment.moduleName, 
            fragment.moduleOrder, 
            fragment.searchKeywords
        )
        // Every EventBus subscriber to RefreshEvent receives this.
        EventBus.getDefault().post(RefreshEvent(1))
        
        // Both branches choose the callback by lock state. They differ in the widget index: the
        // channel test sets it for every episode, the other branch only for unlocked ones.
        if (UserGroupTestManager.instance.isChannelTest()) {
            // A null episode skips all remaining steps in either branch.
            if (episode != null) {
                fragment.gzDPWidget?.setCurrentDramaIndex(episode.index.toInt())
                // A locked episode goes to onMovieTicketUsed with the episode, and an unlocked one
                // goes to onPlayCompleted.
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(episode)
                } else {
                    fragment.dramaPlayCallBack?.onPlayCompleted()
                }
            }
        } else if (episode != null) {
            if (episode.locked) {
                fragment.dramaPlayCallBack?.onMovieTicketUsed(episode)
            } else {
                fragment.gzDPWidget?.setCurrentDramaIndex(episode.index.toInt())
                fragment.dramaPlayCallBack?.onPlayCompleted()
            }
        }
    }
}

/*
 * Handles the result of a detail request. It reports the ready state and an analytics event, then
 * either resumes playback or moves to the returned episode.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.DramaTrackReporter

class RequestDetailResultCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : Function1<DramaItem.Episode?, Unit> {
    override fun invoke(episode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onVideoReady()
        DramaTrackReporter.reportEvent57(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        // A null episode only resumes the current video and skips every branch below.
        if (episode == null) {
            fragment.resumeVideo()
        }

        // In the channel test group, the player switches to the episode before the lock check, so
        // locked episodes are switched to as well. In the else branch, only unlocked episodes are
        // switched to.
        if (UserGroupTestManager.instance.isChannelTest()) {
            if (episode != null) {

                // Passing null clears every pending callback and message on resumePauseHandler, so
                // a queued resume or pause cannot run after the switch.
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.switchEpisode(episode.index)
                if (episode.locked) {
                    //todo 处理解锁
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(episode)
                } else {
                    fragment.dramaPlayCallBack?.onPlayCompleted()
                }

            }
        } else {
            if (episode!=null){
              if (episode.locked){
                  //todo 处理解锁
                  fragment.dramaPlayCallBack?.onMovieTicketUsed(episode)
              }else{
                  fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                  fragment.innerDramaPlayView?.switchEpisode(episode.index)
                  fragment.dramaPlayCallBack?.onPlayCompleted()
              }
            }
        }


    }
}

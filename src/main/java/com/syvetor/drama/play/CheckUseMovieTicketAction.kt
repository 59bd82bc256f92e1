/*
 * Members get the episode reward straight away; other users go on to the movie-ticket check for
 * the episode.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class CheckUseMovieTicketAction(private val activity: DramaPlayActivity, private val episode: DramaItem.Episode) : (Boolean) -> Unit {
    override fun invoke(isMember: Boolean) {
        if (isMember) activity.dramaRewardArrived(episode, null) else activity.checkUseMovieTicket(episode)
    }
}

/*
 * Failure path of the center request: it shows the error for the episode at unLockCurrent and,
 * unlike the other error handlers, has no boolean callback.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicketCenterError(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String, Unit> {
    override operator fun invoke(str: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.view?.addMovieTicketError(str, current, episode)
    }
}

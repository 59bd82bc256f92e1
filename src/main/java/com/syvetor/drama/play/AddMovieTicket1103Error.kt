/*
 * Turns a failed request's message into a view error for the episode at unLockCurrent, after
 * reporting false to the caller's callback.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicket1103Error(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String, Unit> {
    override operator fun invoke(str: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(false)
        // Does nothing when the presenter has no view attached.
        presenter.view?.addMovieTicketError(str, current, episode)
    }
}

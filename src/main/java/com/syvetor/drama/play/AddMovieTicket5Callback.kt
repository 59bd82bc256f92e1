/*
 * Handles a failed ticket request: it reports false to the caller's callback, then hands the
 * message, the current position and the episode at unLockCurrent to the presenter's view, if one
 * exists.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicket5Callback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        val item = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack(false)
        presenter.getView()?.addMovieTicketError(msg, current, item)
    }
}

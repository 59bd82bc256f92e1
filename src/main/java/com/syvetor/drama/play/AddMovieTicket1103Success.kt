/*
 * On success, rewrites the user data's name and profile, reports true to the caller's callback and
 * hands the data with the episode at unLockCurrent to the view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserCenterData

class AddMovieTicket1103Success(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<UserCenterData, Unit>  {
    override operator fun invoke(userCenterData: UserCenterData) {
        // Replaces whatever userName the response carried with the decoder's result.
        userCenterData.userName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userCenterData.profile = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.view?.addMovieTicketSuccess(userCenterData, current, episode)
    }
}

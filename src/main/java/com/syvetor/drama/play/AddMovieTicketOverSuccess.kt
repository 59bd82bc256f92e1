/*
 * Success handler that sets dramaItem as the profile of the received user data, reports true to
 * the caller, then shows the data and the episode at unLockCurrent.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserCenterData

class AddMovieTicketOverSuccess(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<UserCenterData, Unit>  {
    override operator fun invoke(userCenterData: UserCenterData) {
        userCenterData.profile = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.view?.addMovieTicketSuccess(userCenterData, current, episode)
    }
}

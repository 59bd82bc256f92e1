/*
 * Once the balance arrives, clears the red pocket flag and asks the play presenter to add the
 * default movie ticket for the drama at the given episode index.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class ViewDrama1UnlockAction(private val activity: DramaPlayActivity, private val dramaItem: DramaItem, private val episodeIndex: Int) :
    (Double) -> Unit {
    override fun invoke(balance: Double) {
        UserUtil.redPocketFlag = false
        (activity.presenter as DramaPlayPresenter).addMovieTicketDefault(dramaItem, episodeIndex)
    }
}

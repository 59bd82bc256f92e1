/*
 * With the full and half added balance, asks the play presenter for earn progress values, then
 * continues in UnlockDramaGuideTest5 with the activity, both balances and the episode.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class UnLockDramaGuideTest5Lambda(private val activity: DramaPlayActivity, private val episode: DramaItem.Episode) : (String, String) -> Unit {
    override fun invoke(addBalance: String, addBalanceHalf: String) =
        (activity.presenter as DramaPlayPresenter).queryEarnProgressValues(activity, UnlockDramaGuideTest5(activity, addBalance, addBalanceHalf, episode))
}

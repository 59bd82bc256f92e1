/*
 * With the full and half added balance, fetches the fast ad config from the data center and
 * continues in WatchVideoCheckCallback with both balances, the activity and the episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem

class UnLockDramaGuideTest6Lambda(private val activity: DramaPlayActivity, private val episode: DramaItem.Episode) : (String, String) -> Unit {
    override fun invoke(addBalance: String, addBalanceHalf: String) =
        DataCenter.instance.fetchFastAdConfig(WatchVideoCheckCallback(addBalance, activity, episode, addBalanceHalf))
}

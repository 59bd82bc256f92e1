/*
 * Answers the KS tube page's episode-lock and unlock requests by converting each ContentItem with
 * DramaKSLoader.toDramaEpisode and asking the app's InteractListener. A reward from that listener
 * is passed back to the SDK.
 */
package com.hh.pangle.loader

import android.app.Activity
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

class TubePageInteractListener(
    private val callback: GZKsContentPage.InteractListener,
    loader: DramaKSLoader
) : KsTubePage.PageInteractListener {
    override fun isEpisodeLocked(item: KsContentPage.ContentItem?): Boolean =
        callback.isEpisodeLocked(DramaKSLoader.toDramaEpisode(item))

    /**
     * A reward arrival is forwarded to the SDK's unlock callback when one was supplied.
     */
    override fun showAdIfNeeded(activity: Activity?, item: KsContentPage.ContentItem?, unlock: KsTubePage.UnlockCallback?) =
        callback.showAdIfNeeded(activity, DramaKSLoader.toDramaEpisode(item), object : GZKsContentPage.InteractListener.RewardCallback {
            override fun onRewardArrived() { unlock?.onRewardArrived() }
            override fun onRewardFail(code: Int) {}
        })
}

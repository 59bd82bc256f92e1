/*
 * Ignores the received url and tells the fragment's play callback about the network state for the
 * current episode of topDrama.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaConfigResponse.Data.TopDramaConfig

internal class DramaUrlCallback(
    private val fragment: InnerDramaPlayFragment,
    private val topDrama: TopDramaConfig
) : Function1<String, Unit> {


    override fun invoke(url: String) {
        fragment.dramaPlayCallBack?.onNetworkStateChanged(topDrama.current)
    }

}

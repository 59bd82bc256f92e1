/*
 * Forwards the drama SDK's IDPDramaListener callbacks to a DramaDetailListener. Page changes,
 * play, pause, resume, completion and seeks pass through with their arguments. Lock checks and
 * unlock requests first convert the DPDrama with DramaLoader.toDramaModel.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import unnamed.DramaDetailListener

class DramaDetailAdapter(private val listener: DramaDetailListener) : IDPDramaListener() {
    override fun onDPPageChange(position: Int, map: Map<String, Any>?) = listener.onVideoProgress(position, map)
    override fun onDPVideoPlay(map: Map<String, Any>?) = listener.onVideoStart(map)
    override fun onDPVideoPause(map: Map<String, Any>?) = listener.onVideoPause(map)
    override fun onDPVideoContinue(map: Map<String, Any>?) = listener.onVideoResume(map)
    override fun onDPVideoCompletion(map: Map<String, Any>?) = listener.onVideoComplete(map)
    override fun onDPSeekTo(position: Int, time: Long) = listener.onSeek(position, time)
    override fun isNeedBlock(drama: DPDrama?, index: Int, map: Map<String, Any>?) =
        listener.checkEpisodeLocked(DramaLoader.toDramaModel(drama), index, map)
    /**
     * Unlocking gives the listener an action that reports the reward to the SDK; with a null
     * callback that action does nothing.
     */
    override fun showAdIfNeeded(drama: DPDrama?, callback: Callback?, map: Map<String, Any>?) =
        listener.onUnlockEpisode(DramaLoader.toDramaModel(drama), { callback?.onDramaRewardArrived() }, map)
}

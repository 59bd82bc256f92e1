/*
 * Receives the ticket result for ordinary levels. On success it resets the LocalStatsStore counter
 * and hides the loading message. On failure it shows a self-hiding loading message at once, with
 * no delay.
 */
package com.syvetor.drama.play

import unnamed.LocalStatsStore
import unnamed.StringDecoder

/**
 * 看视频解锁结果回调
 */
class WatchVideoUnlockCallback(private val activity: DramaPlayActivity) : Function1<Boolean, Unit> {


    override fun invoke(it: Boolean) {
        if(it) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            LocalStatsStore.resetCounter()
            activity.hideLoading()
        } else {
            val beginning = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val failure = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}

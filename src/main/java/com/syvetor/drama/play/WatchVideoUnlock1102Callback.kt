/*
 * Receives the ticket result on the balance-based level path. On success it resets the
 * LocalStatsStore counter and hides the loading message. On failure it waits 300 ms, then shows a
 * loading message that hides itself.
 */
package com.syvetor.drama.play

import unnamed.LocalStatsStore
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * 看视频解锁结果回调
 */
class WatchVideoUnlock1102Callback(private val activity: DramaPlayActivity) : Function1<Boolean, Unit> {


    override fun invoke(it: Boolean) {
        if(it) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            LocalStatsStore.resetCounter()
            activity.hideLoading()
        } else {
            val beginning = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val failure = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The failure message is posted on the main thread after 300 ms rather than shown at
            // once.
            ThreadUtils2.runOnMainDelayed({
              activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }, 300)
        }
    }
}

/*
 * Acts as a two-argument callback that, only when isDelay is true, asks ACompareLoadCenter for a
 * one-time load with each of four decoded keys in turn, all for the held activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class CheckPreLoadDramaA3(private val activity: Activity) : (Boolean, Int) -> Unit {
    override fun invoke(isDelay: Boolean, period: Int) {
        // A false isDelay makes the call return without starting any load or scheduling anything.
        if (isDelay) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // All four loadOnce calls run synchronously on the caller's thread, in the order
            // written, each with its own decoded key and the same activity.
            ACompareLoadCenter.instance.loadOnce(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.loadOnce(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.loadOnce(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.loadOnce(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}

/*
 * Acts as a one-argument callback that, when given true, asks ACompareLoadCenter for one one-time
 * load with a decoded key.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class CheckPreLoadDramaA6(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        // A false status leaves everything untouched.
        if (status) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadOnce(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}

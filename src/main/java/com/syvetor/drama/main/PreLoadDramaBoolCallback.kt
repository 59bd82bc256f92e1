/*
 * Starts a one-time load through ACompareLoadCenter for the given activity when the preload
 * request reports true. A false result does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter

import unnamed.StringDecoder

class PreLoadDramaBoolCallback(private val activity: Activity) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstanceLazy().loadOnce(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), activity
            )
        }
    }
}

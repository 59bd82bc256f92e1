/*
 * When p1 is true, stores the elapsed-realtime clock reading in dataCenter.deviceId. Then, through
 * MainThread2.runTask, it posts p1 to each non-null status listener, clears the listener list and
 * sets isRequesting back to false.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.MainThread2
import unnamed.StringDecoder

class IndexNeedConfigSuccessCallback(private val dataCenter: DataCenter): Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        if (p1) {
            dataCenter.deviceId = SystemClock.elapsedRealtime()
        }
        MainThread2.runTask({
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (listener in dataCenter.statusListeners) {
                if (listener != null) {
                    MainThread2.post { listener(p1) }
                }
            }
            // Clearing only after the loop means each registered listener is notified once for
            // this result and not again for a later one.
            dataCenter.statusListeners.clear()
            dataCenter.isRequesting.set(false)
            Unit
        }, true)
    }
}

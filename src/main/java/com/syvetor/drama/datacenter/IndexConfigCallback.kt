/*
 * Decides, once a user-info request succeeds, whether the caller's Boolean callback can be
 * answered at once or must wait for a DataCenter refresh. onSuccess first asks
 * DataCenter.isExpired about the stored timestamp, and a true result posts callback(true) to the
 * main thread. Otherwise the center's isRequesting flag picks between starting refreshUserState
 * and deferring. A deferred caller is rechecked later on the main thread and is either answered
 * with true or appended to center.statusListeners, the same list the refresh path registers into.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.UserInfoRequestCallback

/**
 * timestamp is only used in the isExpired check. callback receives true when no refresh is needed;
 * otherwise it is queued in center.statusListeners.
 */
class IndexConfigCallback(
    private val timestamp: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit,
) : UserInfoRequestCallback {

    override fun onSuccess(info: UserInfo2?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timestamp
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A true result here means no refresh is started at all, and the caller still gets true,
        // delivered asynchronously through the main thread.
        if (DataCenter.isExpired(center, timestamp)) {
            MainThread2.post { notifyTrue(callback) }
            return
        }
        // Only the first caller starts the refresh; later callers wait in the listener list
        if (center.isRequesting.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The callback is added before refreshUserState is called, so it is already in
            // statusListeners when the refresh begins.
            center.statusListeners.add(callback)
            val localCenter = center
            DataCenter.refreshUserState(localCenter, true, IndexNeedConfigSuccessCallback(localCenter))
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The recheck runs later on the main thread, with true passed as post's second
            // argument. By then the refresh holding isRequesting may have finished.
            MainThread2.post({ requestConfigOrQueue(center, callback) }, true)
        }
    }

    override fun onFailure(s: String?) {}

    companion object {
        /**
         * Answers true. onSuccess posts it when isExpired holds for the timestamp.
         */
        private fun notifyTrue(ie: (Boolean) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ie(true)
        }

        /**
         * Has the same body as notifyTrue. It is posted by requestConfigOrQueue's recheck.
         */
        private fun notifyTrueDeferred(ie: (Boolean) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ie(true)
        }

        private fun requestConfigOrQueue(center: DataCenter, ie: (Boolean) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Long.MAX_VALUE stands in for a caller timestamp. The caller is answered directly
            // only if no refresh is running and isExpired returns true; otherwise it waits with
            // the other statusListeners.
            if (!center.isRequesting.get() && DataCenter.isExpired(center, Long.MAX_VALUE)) {
                MainThread2.post { notifyTrueDeferred(ie) }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                center.statusListeners.add(ie)
            }
        }
    }
}

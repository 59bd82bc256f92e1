/*
 * Writes the message into the award bean before posting the bean to the success callback on the
 * main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThread2
import unnamed.ReceiveAwardBean

class ReceiveAward2Callback(
    private val receiveAwardBean: ReceiveAwardBean,
    private val successCallback: ((ReceiveAwardBean) -> Unit)?
) : (String) -> Unit {
    override fun invoke(message: String) {
        receiveAwardBean.message = message
        MainThread2.post {
            // A null callback skips delivery, but the message has already been set on the bean.
            successCallback?.invoke(receiveAwardBean)
        }
    }
}

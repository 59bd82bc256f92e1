/*
 * Posts the list's first drama, or null for a null or empty list, to successCallback on the main
 * thread; other items are ignored.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThread2

class RequestDramaDetailCallback(private val successCallback: (DramaItem?) -> Unit) :
    (List<DramaItem>?) -> Unit {
    override fun invoke(list: List<DramaItem>?) {
        MainThread2.post {
            if (list.isNullOrEmpty()) {
                successCallback.invoke(null)
                return@post
            }
            successCallback.invoke(list[0])
        }
    }
}

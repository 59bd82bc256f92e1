/*
 * Passes only the first item of the result list to the callback, or null when the list is empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem

class DramaDetailZpCallback(
    private val successCallback: (DramaItem?) -> Unit
): Function1<List<DramaItem?>, Unit> {
    override fun invoke(p1: List<DramaItem?>) {
        if (p1.isNullOrEmpty()) {
            successCallback.invoke(null)
        } else {
            successCallback.invoke(p1[0])
        }
    }

}

/*
 * Filters drama items by name and delivers the accumulated matches on the main thread, passing on
 * the same mutable dramaItemResult list.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda

import unnamed.DramaItem
import unnamed.MainThread2

class SearchDramaLambda(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: (List<DramaItem>) -> Unit,
) : Lambda<Unit>(1), (List<DramaItem>) -> Unit {

    override fun invoke(list: List<DramaItem>) {
        val s = dramaName
        val list1 = dramaItemResult
        for (ii in list) {
            val s1 = ii.dramaId
            // This is a case-sensitive substring test on dramaId, and an empty dramaName matches
            // every item.
            if (s1.contains(s)) {
                list1.add(ii)
            }
        }
        val ie = callback
        val list2 = dramaItemResult
        MainThread2.post { ie(list2) }
    }
}

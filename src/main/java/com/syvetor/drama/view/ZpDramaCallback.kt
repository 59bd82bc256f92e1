/*
 * Stores the zp detail results of one request in the list it shares with CsjDramaCallback and sets
 * its flag, so checkDone can merge both results after each callback has run.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.DramaItem

internal class ZpDramaCallback(
    private val zpDramaItemList: MutableList<DramaItem>,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val tipView: NewUserTipView,
    private val sourceType: Int,
    private val csjDramaItemList: ArrayList<DramaItem>
) : (List<DramaItem>) -> Unit {
    override fun invoke(firstDrama: List<DramaItem>) {
        zpDramaItemList.clear()
        zpDramaItemList.addAll(firstDrama)
        // The flag is set before checkDone, so whichever callback finishes second sees both flags
        // true.
        zpDramaItemDone.element = true
        RequestDataCallback.checkDone(
            csjDramaItemDone,
            zpDramaItemDone,
            tipView, sourceType,
            zpDramaItemList,
            csjDramaItemList
        )
    }
}

/*
 * Fills the tip view's episodeList for a source type and then binds it. For source type 1 it
 * starts Csj and zp detail requests whose callbacks share two lists and two BooleanRef flags. Each
 * callback calls checkDone, which merges only once both flags are set, so whichever callback runs
 * second does the merge. Other source types build their items locally with DramaUtil.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem

internal class RequestDataCallback(
    private val recommendDramaConfigIds: List<String>,
    private val zpRecommendDramaConfigIds: List<String>,
    private val tipView: NewUserTipView
) : (Int) -> Unit {

    override fun invoke(sourceType: Int) {
        if (sourceType == 1) {
            // The lists and flags are new on each call, so overlapping calls never mix their
            // results.
            val csjDramaItemList = arrayListOf<DramaItem>() //穿山甲详情
            val csjDramaItemDone = Ref.BooleanRef() //穿山甲详情是否拉取完
            val zpDramaItemList = arrayListOf<DramaItem>() //zp 详情
            val zpDramaItemDone = Ref.BooleanRef() //zp 详情是否拉取完
            //拉取详情
            DataCenter.getInstance().requestDramaDetail(recommendDramaConfigIds,
                CsjDramaCallback(
                    csjDramaItemList, csjDramaItemDone,
                    zpDramaItemDone,
                    tipView, sourceType, zpDramaItemList
                )
            )
            DataCenter.getInstance().requestZpDetail(zpRecommendDramaConfigIds,
                ZpDramaCallback(
                    zpDramaItemList, zpDramaItemDone,
                    csjDramaItemDone, tipView, sourceType, csjDramaItemList
                )
            )
        } else {
            val dramaItems = DramaUtil.buildDramaItems(sourceType, tipView.dramaList)
            // An empty result keeps the previous episodeList instead of clearing it.
            if (dramaItems.isNotEmpty()) {
                tipView.episodeList.clear()
                tipView.episodeList.addAll(dramaItems)
            }
            tipView.bindData(sourceType, tipView.dramaList)
        }
    }

    companion object {

        internal fun checkDone(
            csjDramaItemDone: Ref.BooleanRef,
            zpDramaItemDone: Ref.BooleanRef,
            tipView: NewUserTipView,
            sourceType: Int,
            zpDramaItemList: MutableList<DramaItem>,
            csjDramaItemList: ArrayList<DramaItem>
        ) {
            // The callback that finishes first returns here with nothing changed.
            if (csjDramaItemDone.element && zpDramaItemDone.element) {
                //zp & 穿山甲剧集加载完成
                tipView.episodeList.clear()
                var requestIndex = 0
                val sortEpisodes = hashMapOf<Int, DramaItem?>()
                tipView.dramaList.forEachIndexed { index, recommendDrama ->
                    if (DramaUtil.containsKeyword(recommendDrama.id)) {
                        for (dramaItem in zpDramaItemList) {
                            if (dramaItem?.idText == recommendDrama.id) {
                                sortEpisodes[index] = dramaItem
                                // Breaking right after the removal keeps the loop's iterator from
                                // advancing over the changed list.
                                zpDramaItemList.remove(dramaItem)
                                break
                            }
                        }
                    } else {
                        for (dramaItem in csjDramaItemList) {
                            if (dramaItem?.idText == recommendDrama.id) {
                                sortEpisodes[index] = dramaItem
                                csjDramaItemList.remove(dramaItem)
                                break
                            }
                        }
                    }
                }
                // One null slot is made per drama, and slot i takes sortEpisodes[i], staying null
                // when nothing matched; three dramas with only index 1 matched give [null, item,
                // null].
                tipView.episodeList.clear()
                for (i in 0 until tipView.dramaList.size) {
                    tipView.episodeList.add(null)
                }
                tipView.episodeList.forEachIndexed { index, _ ->
                    tipView.episodeList[requestIndex++] = sortEpisodes[index]
                }
                tipView.bindData(sourceType, tipView.dramaList)
            }
        }

    }

}

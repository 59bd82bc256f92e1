/*
 * Orders fetched drama details to match a recommendation list and hands the result to the
 * presenter's carousel callbacks. Each recommendation with an empty id gets an item built locally
 * by DramaUtil.buildDramaItem, and each with an id takes the first fetched drama whose idText
 * equals it. Recommendations with no match are left out. If fewer items were gathered than ids
 * requested, the list goes through DramaUtil.fetchUpDpDramaByIndex first. Either way the presenter
 * builds the wrap-around list and the starting index for the view.
 */
package com.syvetor.drama.innerbuy

import android.text.TextUtils
import com.syvetor.drama.util.DramaUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * Passed to DataCenter.requestDramaDetail as its completion, keeping the recommendation order and
 * the ids that were requested.
 */
class CarouselDramaCallback(
    private val recommendList: List<UserProfile.ActivityConfig.RecommendDrama>,
    private val sourceType: Int,
    private val targetIds: List<String>,
    private val presenter: DramaInnerBuyPresenter
) : Function1<List<DramaItem>?, Unit> {

    override fun invoke(dramaData: List<DramaItem>?) {
        val fetchedDramas = mutableListOf<DramaItem>()

        // The output keeps recommendList order, not the order of dramaData.
        for (item in recommendList) {
            if (TextUtils.isEmpty(item.id)) {
                val generated = DramaUtil.buildDramaItem(sourceType, item)
                fetchedDramas.add(generated)
            } else {
                // When dramaData is null or empty, every recommendation with an id is dropped and
                // only the locally built items remain.
                if (dramaData != null && dramaData.isNotEmpty()) {
                    for (drama in dramaData) {
                        // The break keeps only the first match, so later duplicates in dramaData
                        // are ignored.
                        if (drama != null && item.id == drama.idText) {
                            fetchedDramas.add(drama)
                            break
                        }
                    }
                }
            }
        }

        // Locally built items count toward fetchedDramas but not toward targetIds; with 2 ids and
        // 1 empty-id entry, both ids found gives 3 > 2 and takes the direct branch.
        if (targetIds.size > fetchedDramas.size) {
            val abSceneId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val abGroupId = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            DramaUtil.fetchUpDpDramaByIndex(targetIds, fetchedDramas) { upDpDramas ->
                val carouselList = presenter.buildCarouselList(upDpDramas)
                val initialIndex = presenter.findInitialIndex(recommendList, carouselList)
                // If destroy has already cleared the view, the safe call drops the result.
                presenter.view?.carouselDramasCallback(carouselList, initialIndex)
            }
        } else {
            val carouselList = presenter.buildCarouselList(fetchedDramas)
            val initialIndex = presenter.findInitialIndex(recommendList, carouselList)
            presenter.view?.carouselDramasCallback(carouselList, initialIndex)
        }
    }
}

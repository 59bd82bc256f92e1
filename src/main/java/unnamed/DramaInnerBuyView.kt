/*
 * Purchase page callbacks: member goods, a drama carousel with its centre index, and an order
 * result flag with an optional value.
 */
package unnamed

import unnamed.UserProfile.MemberInfo.MemberGoods

interface DramaInnerBuyView {
    fun goodsListCallback(goodsList: List<MemberGoods>)
    fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int)
    fun orderWithCommodityCallback(success: Boolean, value: String?)
}

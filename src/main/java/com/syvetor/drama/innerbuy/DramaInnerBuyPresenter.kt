/*
 * Presenter for an in-app purchase screen covering the goods list, payment and a looping drama
 * carousel. After the first pay callback fires, it polls DataCenter.requestIndex every 500 ms on
 * the io scheduler, and stops at the first success or after maxRefreshCount responses, then
 * reports to the view on the main thread. The second pay callback reports failure at once. For the
 * carousel it fetches the recommendations, collects the non-empty ids, gets a source type and
 * requests details through CarouselDramaCallback, which calls back into buildCarouselList and
 * findInitialIndex. destroy clears the view, and every callback reaches it through a safe call.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.MainThread2
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaInnerBuyPresenter(var view: DramaInnerBuyView?) : BasePresenter {

    val sourceTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun attachView(v: DramaInnerBuyView) { view = v }
    /**
     * Same as attachView.
     */
    fun attach(v: DramaInnerBuyView) = attachView(v)
    private val maxRefreshCount = 3
    /**
     * Counts requestIndex responses across all ticks of a polling run.
     */
    private var refreshCount = 0
    /**
     * Holds the active polling subscription so it can be stopped.
     */
    private var refreshDisposable: Disposable? = null

    fun requestGoodsList() {
        InnerPay.getInstance().queryCommodityList(object : ResultCallback2<List<UserProfile.MemberInfo.MemberGoods>> {
            override fun onResult(result: List<UserProfile.MemberInfo.MemberGoods>?) {
                // A null result becomes an empty list, so the view always gets a non-null list.
                if (result == null) {
                    view?.goodsListCallback(emptyList())
                } else {
                    view?.goodsListCallback(result)
                }
            }
        })
    }

    fun payForCommodity(activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.getInstance().pay(
            activity,
            commodityId,
            payMode,
            object : ResultCallback2<String> {
                override fun onResult(orderNo: String?) {
                    // The order number is carried through polling to the final view callback.
                    startRefreshMemberUserTimber(orderNo)
                }
            },
            object : ResultCallback2<String> {
                override fun onResult(orderNo: String?) {
                    MainThread2.runOnMainThread { view?.orderWithCommodityCallback(false, orderNo) }
                }
            }
        )
    }

    fun requestCarouselDramas() {
        DataCenter.getInstance().getCarouselDramas { recommendList ->
            if (recommendList == null || recommendList.isEmpty()) {
                view?.carouselDramasCallback(emptyList(), 0)
            } else {
                val targetIds = mutableListOf<String>()
                for (item in recommendList) {
                    // Empty ids are not requested; CarouselDramaCallback builds those items
                    // locally.
                    if (!TextUtils.isEmpty(item.id)) {
                        targetIds.add(item.id)
                    }
                }
                DataCenter.getInstance().fetchDramaSourceType { sourceType ->
                    DataCenter.getInstance().requestDramaDetail(targetIds, CarouselDramaCallback(recommendList, sourceType, targetIds, this))
                }
            }
        }
    }

    fun startRefreshMemberUserTimber(value: String?) {
        // Disposing the previous run first keeps a single polling loop per presenter.
        refreshDisposable?.dispose()
        // The first tick arrives after 500 ms, and ticks keep firing while earlier requestIndex
        // calls are still pending.
        refreshDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { onRefreshTick(value, it) }
    }

    private fun onRefreshTick(value: String?, tick: Long?) {
        // With maxRefreshCount 3, two failed responses keep polling and a third failed response
        // reports false.
        DataCenter.getInstance().requestIndex { isSuccess ->
            refreshCount++
            if (isSuccess || refreshCount >= maxRefreshCount) {
                refreshDisposable?.dispose()
                MainThread2.runOnMainThread { view?.orderWithCommodityCallback(isSuccess, value) }
            }
        }
    }

    // Puts the last two items in front and the first two at the end so the carousel can loop.
    internal fun buildCarouselList(items: List<DramaItem>): List<DramaItem> {
        val result = mutableListOf<DramaItem>()
        val size = items.size
        // Example: [A,B,C] becomes [B,C,A,B,C,A,B], 7 entries with the real items at 2..4.
        if (size >= 2) {
            result.add(items[size - 2])
            result.add(items[size - 1])
            result.addAll(items)
            result.add(items[0])
            result.add(items[1])
        } else {
            // Zero or one item is returned unchanged, with no wrap-around copies.
            result.addAll(items)
        }
        return result
    }

    internal fun findInitialIndex(recommendList: List<UserProfile.ActivityConfig.RecommendDrama>, carouselList: List<DramaItem>): Int {
        // With no centre entry these stay empty and matching is tried against empty values.
        var targetId = ""
        var targetName = ""
        for (item in recommendList) {
            // Only the first entry with center == 1 is used.
            if (item.center == 1) {
                targetId = item.id ?: ""
                targetName = item.dramaName ?: ""
                break
            }
        }
        var index = 0
        val totalSize = carouselList.size
        val iterator = carouselList.iterator()
        var current = 0
        while (iterator.hasNext()) {
            val dramaItem = iterator.next()
            // Six is the smallest size buildCarouselList produces with copies (2 items plus 4
            // copies), so only such lists skip the copy slots.
            if (totalSize >= 6) {
                // The first two and the last two entries are wrap-around copies.
                if (current > 1 && current < totalSize - 2) {
                    if (dramaItem?.idText.toString() == targetId || dramaItem?.dramaId == targetName) {
                        index = current
                        break
                    }
                }
            } else if (dramaItem?.idText.toString() == targetId || dramaItem?.dramaId == targetName) {
                index = current
                break
            }
            current++
        }
        // Returns 0 when nothing matches.
        return index
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        // Dropping the view makes late network or polling callbacks do nothing.
        view = null
    }
}

/*
 * Handles member goods lookup and in-app payment through a singleton created on first use.
 * queryCommodityList reads the goods configs from DataCenter, drops null entries and passes the
 * list on. pay builds the payment parameters and sends them to the inner-buy service from
 * ComponentManager. It wraps the caller's success and error callbacks so that each service result
 * reaches them as a single string.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.UserProfile

class InnerPay private constructor() {
    companion object {
        /**
         * Created on the first getInstance call; the default mode of lazy synchronizes that first
         * creation, so all threads share one instance.
         */
        private val innerPay by lazy {
            InnerPay()
        }

        /**
         * 获取支付实例
         */
        fun getInstance() = innerPay
    }

    class QueryCommodityListCallback(
        private val callback: ResultCallback2<List<UserProfile.MemberInfo.MemberGoods>>?
    ) : ResultCallback2<List<UserProfile.MemberInfo.MemberGoods>?> {

        override fun onResult(data: List<UserProfile.MemberInfo.MemberGoods>?) {
            // Passes the list on unchanged; when callback is null, nothing happens.
            callback?.onResult(data)
        }
    }

    /**
     * 查询可用的支付商品列表
     */
    fun queryCommodityList(callback: ResultCallback2<List<UserProfile.MemberInfo.MemberGoods>>) {
        // A null configs result stays null through the safe call, while a non-null list loses only
        // its null entries.
        DataCenter.getInstance().getMemberGoodsConfigs { QueryCommodityListCallback(callback).onResult(it?.filterNotNull()) }
    }

    /**
     * 查询商品
     */
    private fun findCommodity(
        commodityId: String,
        commodityList: List<UserProfile.MemberInfo.MemberGoods>
    ): UserProfile.MemberInfo.MemberGoods? {
        // Scans the list in order and returns the first match, so with duplicate ids the earliest
        // entry wins. Returns null when nothing matches or the list is empty.
        commodityList.forEach {
            if (it.commodityId == commodityId) {
                return it
            }
        }
        return null
    }

    class PayResultCallback(
        private val errorCallback: ResultCallback2<String>,
        private val successCallback: ResultCallback2<String>
    ) : ResultCallback2<JSONObject?> {

        override fun onResult(data: JSONObject?) {
            if (null != data) {
                // Any non-null result counts as success, even if the read key is absent, because
                // optString then returns an empty string instead of throwing.
                successCallback.onResult(data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } else {
                // A null result goes to the error callback with a fixed decoded message instead.
                errorCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    class PayErrorCallback(
        private val errorCallback: ResultCallback2<String>
    ) : ResultCallback2<JSONObject?> {

        override fun onResult(data: JSONObject?) {
            if (null != data) {
                // Unlike PayResultCallback, both branches report to errorCallback: a field of the
                // JSON when there is one, otherwise a fixed message.
                errorCallback.onResult(data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } else {
                errorCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    /**
     * 支付
     */
    fun pay(
        activity: Activity,
        commodityId: String,
        @ISyhInnerBuyService.PayMode payMode: Int,
        successCallback: ResultCallback2<String>,
        errorCallback: ResultCallback2<String>
    ) {
        // payMode has to be one of the values the ISyhInnerBuyService.PayMode annotation allows,
        // and it is passed to the service unchanged.
        val service = ComponentManager.getInstance().getInnerBuyService()
        val params = ISyhInnerBuyService.PayParams().apply {
            setCommodityId(commodityId)
            setType(1)
        }
        service.pay(
            activity,
            params,
            payMode,
            PayResultCallback(errorCallback, successCallback),
            PayErrorCallback(errorCallback)
        )
    }

}

/*
 * Obtains the user's balance information, either through a login-and-bind flow or from a JSON
 * cache, with the account service as the source. refreshUserInfo checks a permission, logs in
 * through the IAccountService from ComponentManager, binds the returned account parameters, then
 * calls fetchUserInfo(false, ...), which skips the cache. With true, fetchUserInfo tries
 * JsonCacheStore first and falls back to requestAccountInfo. UserInfoCallback writes each non-null
 * result back to the cache before handing it on, and a single shared UserCenter is created lazily.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.account.IAccountService
import org.json.JSONObject

import unnamed.AccountInfoCallback
import unnamed.AccountParams
import unnamed.AppUtils2
import unnamed.BalanceInfo
import unnamed.JsonCacheStore
import unnamed.LoadCallback
import unnamed.StringDecoder
import unnamed.ToastHelper

class UserCenter constructor() {

    fun refreshUserInfo(callback: ((BalanceInfo?) -> Unit)?) {
        // Without the permission only a toast is shown and callback is never invoked, whereas
        // cancel and error both pass null.
        if (!unnamed.AppUtils.isPermissionGrantedInContext(AppUtils2.getApplication())) {
            ToastHelper.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.Companion.getInstance().getAccountService().login(
            AppUtils2.getApplication(),
            object : LoadCallback {
                override fun onSuccess(ii: AccountParams?) {
                    // A null AccountParams shows a toast and leaves callback uncalled.
                    if (ii == null) {
                        ToastHelper.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        val service: IAccountService = ComponentManager.Companion.getInstance().getAccountService()
                        val center = this@UserCenter
                        // After a successful bind, the JSON object from the service is not read.
                        // Info is fetched with z=false, so the cache is not consulted.
                        service.bindAccount(
                            ii,
                            { obj -> refreshWithCallback(center, callback, obj) },
                            { err -> showAccountError(err) },
                        )
                    }
                }

                override fun onCancel() {
                    ToastHelper.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    callback?.invoke(null)
                }

                override fun onError(errorMessage: String?) {
                    ToastHelper.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    callback?.invoke(null)
                }

                private fun showAccountError(e: VolleyError) {
                    ToastHelper.show(AppUtils2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                private fun refreshWithCallback(
                    center: UserCenter,
                    cb: ((BalanceInfo?) -> Unit)?,
                    obj: JSONObject,
                ) {
                    center.fetchUserInfo(false, cb)
                }
            },
        )
    }

    // Answers from the local cache when allowed, otherwise asks the account service
    fun fetchUserInfo(z: Boolean, callback: ((BalanceInfo?) -> Unit)?) {
        // An empty or missing cache entry falls through to the service call, and z is also
        // forwarded to requestAccountInfo.
        if (z) {
            val obj = JSONObject()
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val s = JsonCacheStore.getCachedValue(obj)
            if (!TextUtils.isEmpty(s)) {
                val info = JSON.parseObject(s, BalanceInfo::class.java)
                callback?.invoke(info)
                return
            }
        }
        ComponentManager.Companion.getInstance().getAccountService().requestAccountInfo(UserInfoCallback(callback), z)
    }

    // Stores the received info in the cache before handing it on
    class UserInfoCallback(
        private val callback: ((BalanceInfo?) -> Unit)?,
    ) : AccountInfoCallback<BalanceInfo?> {
        override fun onSuccess(info: BalanceInfo?) {
            // A null result is neither cached nor delivered, so the caller's callback never runs
            // for it.
            if (info == null) return
            val obj = JSONObject()
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The info is serialized with fastjson and rewrapped as an org.json JSONObject, so it
            // is stored nested as an object rather than as a quoted string.
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(info)))
            JsonCacheStore.putCachedValue(obj)
            callback?.invoke(info)
        }

        override fun onError(s: String?) {}
    }

    companion object {
        private val KEY_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * 30000 ms is 30 seconds, and EXPIRE_MILLIS of 600000 ms is 10 minutes.
         */
        private const val TIMEOUT_MILLIS: Long = 30000
        private const val EXPIRE_MILLIS: Long = 600000
        private const val MAX_TIME: Long = Long.MAX_VALUE
        private const val MIN_TIME: Long = Long.MIN_VALUE
        const val LOGIN_TYPE_TWO: Int = 2
        const val LOGIN_TYPE_ONE: Int = 1

        /**
         * SYNCHRONIZED mode makes concurrent first accesses share one constructed UserCenter.
         */
        private val lazyInstance: kotlin.Lazy<UserCenter> = kotlin.lazy(
            kotlin.LazyThreadSafetyMode.SYNCHRONIZED
        ) { UserCenter() }

        fun getLazyInstance(): kotlin.Lazy<UserCenter> = lazyInstance

        /**
         * The first read of instance triggers construction and later reads return the same object.
         */
        val instance: UserCenter get() = lazyInstance.value
    }
}

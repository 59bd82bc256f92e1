/*
 * Relays results from the DataCenter singleton and the login provider to the DramaHomeCallback
 * held in callback, and does nothing once destroy has cleared it. Each request method forwards one
 * async result to the matching callback method. Account binding runs bindUserIfLoggedIn, then
 * login, then requestBind, then loadBindInfo(false), then applyBindInfo. loadBindInfo(true) can
 * instead answer from JsonCacheStore without asking the provider. The userBindInfoReported flag is
 * shared between these steps and keeps a bound name from being reported more than once.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AccountParams
import unnamed.AppUtils
import unnamed.BalanceInfo
import unnamed.BasePresenter
import unnamed.BindInfoCallback
import unnamed.DramaHomeCallback
import unnamed.JsonCacheStore
import unnamed.LoadCallback
import unnamed.StringDecoder
import unnamed.ToastHelper

class DramaHomePresenter : BasePresenter {
    var callback: DramaHomeCallback? = null
    
    override fun resume() {
        
    }
    
    override fun pause() {
        
    }
    
    override fun destroy() {
        // Every result below goes through callback?., so results that arrive after destroy are
        // dropped.
        callback = null
    }
    
    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().getAllDramaListByHeatType {
            callback?.allDramaListByHeatTypeCallback(it)
        }
    }
    
    fun requestBalanceInfo() {
        DataCenter.getInstance().ensureLoaded { balance ->
            callback?.balanceInfoCallback(balance)
        }
    }

    fun bindUserIfLoggedIn() {
        // Once a non-empty bind name has been reported, no new login starts. Only applyBindInfo
        // seeing an empty name clears this.
        if (userBindInfoReported) return
        // Without the permission the user only gets a toast and the login provider is never
        // called.
        if (!AppUtils.isPermissionGrantedInContext(AppUtils.getApplication())) {
            ToastHelper.showToast(AppUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.me().getLoginProvider().login(
            AppUtils.getApplication(),
            object : LoadCallback {
                override fun onSuccess(params: AccountParams?) {
                    // A successful login with null params gets a toast like cancel and error, and
                    // no bind is attempted.
                    if (params == null) {
                        ToastHelper.showToast(AppUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        return
                    }
                    requestBind(AppUtils.getApplication(), params)
                }
    
                override fun onCancel() {
                    ToastHelper.showToast(AppUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
    
                override fun onError(errorMessage: String?) {
                    ToastHelper.showToast(AppUtils.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        )
    }
    
    private fun requestBind(context: Context, params: AccountParams) {
        ComponentManager.me().getLoginProvider().bindAccount(
            params,
            {
                // Passing false skips the cache, so the provider's fresh bind info replaces the
                // cached copy.
                loadBindInfo(false)
            },
            {
                ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        )
    }
    
    // Whether a non-empty bind info has already been passed to the callback
    private var userBindInfoReported = false
    
    /**
     * An empty or null bind name clears the flag and reports an empty string every time. A
     * non-empty name is reported only while the flag is false. For bind names "a", "b" and then
     * empty, it reports the text for "a", nothing for "b", and then an empty string.
     */
    private fun applyBindInfo(info: BalanceInfo) {
        val rawBindName = info.bindName
        if (rawBindName.isNullOrEmpty()) {
            if (userBindInfoReported) userBindInfoReported = false
            callback?.userBindInfoCallback("")
            return
        }
        if (!userBindInfoReported) {
            userBindInfoReported = true
            // Uses primaryText unless it is null or empty, and otherwise uses fallbackText.
            val userBindInfo = info.primaryText.takeUnless { it.isNullOrEmpty() } ?: info.fallbackText
            callback?.userBindInfoCallback(userBindInfo)
        }
    }
    
    /**
     * With true, a cached, parsable entry is applied and no provider request is made. A missing or
     * unparsable entry falls through to the provider, and the same flag is passed on to it.
     */
    fun loadBindInfo(useDefaultParams: Boolean) {
        if (useDefaultParams) {
            val userInfo = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val cacheValue = JsonCacheStore.getCachedValue(userInfo)
            if (!TextUtils.isEmpty(cacheValue)) {
                val info = JSON.parseObject(cacheValue, BalanceInfo::class.java)
                if (info != null) {
                    applyBindInfo(info)
                    return
                }
            }
        }
        
        ComponentManager.me().getLoginProvider().requestBindInfo(object : BindInfoCallback {
            override fun onSuccess(info: BalanceInfo?) {
                // A null result changes neither the cache nor the callback.
                if (info == null) return
                val userInfo = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // The info is stored as a nested JSONObject built from its fastjson
                    // serialization, so the cached path can parse it back as a BalanceInfo.
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(info)))
                }
                JsonCacheStore.putCachedValue(userInfo)
                applyBindInfo(info)
            }
            
            // Failures are ignored and the callback is not called.
            override fun onFailure(message: String?) = Unit
        }, useDefaultParams)
    }
    
    fun requestDramaListHistory() {
        DataCenter.getInstance().requestDramaList {
            callback?.dramaListHistoryCallback(it)
        }
    }
    
    fun checkAndRefreshUserLevel() {
        DataCenter.getInstance().getUserMode { mode ->
            val dataCenter = DataCenter.getInstance()
            // The level is fetched only when the mode passes containsKeyword. After the level is
            // reported, requestUserMode fetches the mode again and reports it.
            if (dataCenter.containsKeyword(mode)) {
                dataCenter.getUserExpAndLevel { _, level -> callback?.userLevelCallback(level); requestUserMode() }
            }
        }
    }
    
    fun requestUserMode() {
        DataCenter.getInstance().getUserMode {
            callback?.userModeCallback(it)
        }
    }
}

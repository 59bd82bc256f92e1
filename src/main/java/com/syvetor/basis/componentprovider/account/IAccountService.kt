/*
 * Account operations that the rest of the app reaches through ComponentManager, whose Account
 * class implements them, mostly by delegating to UserManager.
 */
package com.syvetor.basis.componentprovider.account

import android.content.Context
import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.AccountInfoCallback
import unnamed.AccountParams
import unnamed.BalanceInfo
import unnamed.BindInfoCallback
import unnamed.LoadCallback

// The signed-in account: WeChat login, binding the login to the user, the account's balance info.
interface IAccountService {
    fun login(context: Context, callback: LoadCallback)
    fun bindAccount(params: AccountParams, onSuccess: (JSONObject) -> Unit, onError: (VolleyError) -> Unit)
    /**
     * In ComponentManager's implementation, useCache returns cached info without a request when
     * some is held.
     */
    fun requestAccountInfo(callback: AccountInfoCallback<BalanceInfo?>, useCache: Boolean)
    fun requestBindInfo(callback: BindInfoCallback, useCache: Boolean)
    fun isLogin(): Boolean
    fun logout()
    fun getAccountId(): String?
    fun switchAccount(number: Int, onSuccess: Runnable?, onError: Runnable?)
    fun getVersionName(): String
}

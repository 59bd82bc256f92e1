/*
 * Builds, signs and sends requests to a remote API for drama playback: progress, play records,
 * events, heartbeats, user info, lookups by id and user actions. Each public method gets a URL
 * from ParamBuilder.buildSignString, fills the base params from ParamBuilder.buildWrappedParams,
 * wraps them with ParamBuilder.wrapResponse and passes the result to dispatchRequest, which picks
 * the transport by URL content. The reporting methods and the heartbeat put their payload into a
 * separate JSONObject, encrypt it with signParams and send the ciphertext together with the
 * timestamp it was made with. The class is reached as a lazily created singleton through
 * getInstance.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.BaseApiClient
import unnamed.Callbacks
import unnamed.CryptoUtil
import unnamed.DebugConfig
import unnamed.HttpJsonClient
import unnamed.ParamBuilder
import unnamed.PlayRecord
import unnamed.RequestExecutor
import unnamed.SettingsStore
import unnamed.StringDecoder

class DramaNetModel : BaseApiClient(AppUtils2.getApplication()) {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so threads that call getInstance for the first
         * time at the same moment still share one instance.
         */
        private val dramaNetModelLazy= lazy { DramaNetModel() }
        fun getInstance(): DramaNetModel {
            return dramaNetModelLazy.value
        }
    }

    override fun getApiPath(): String {
        return StringDecoder.decode( byteArrayOf(), byteArrayOf())
    }

    /**
     * Encrypts the JSON payload with the signed-in user's token and the timestamp as a decimal
     * string, so ts 12345 is passed as "12345". It returns an empty string when the payload is
     * empty, when the token is empty, or when CryptoUtil throws. Callers then still send the
     * request, with an empty encrypted field rather than a failure.
     */
    private fun signParams(json: String, ts: Long): String {
        if (TextUtils.isEmpty(json)) return ""
        val token =
            ComponentManager.getInstance().getUserProvider().getUserInfo().token
        if (!TextUtils.isEmpty(token)) {
            try {
                return CryptoUtil.encrypt(json, token, ts.toString())
            } catch (ignored: Exception) {
                // ignore
            }
        }
        return ""
    }

    /**
     * URLs that contain either of the two decoded markers are run through RequestExecutor.execute.
     * Every other URL falls through to HttpJsonClient.postCompressed. The markers are checked in
     * order, and a URL matching both takes the first branch.
     */
    private fun dispatchRequest(
        url: String,
        params: JSONObject,
        listener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        if (url.contains(StringDecoder.decode( byteArrayOf(), byteArrayOf()))) {
            RequestExecutor.execute(url, params, listener, errorListener)
        } else if (url.contains(StringDecoder.decode( byteArrayOf(), byteArrayOf()))) {
            RequestExecutor.execute(url, params, listener, errorListener)
        } else {
            HttpJsonClient.postCompressed(url, params, listener, errorListener)
        }
    }

    /**
     * When progress is null its key is left out, and the encrypted payload holds only the constant
     * entry 1. Because the defaulted parameter comes before two required ones, a caller can omit
     * progress only by naming the listener arguments.
     */
    fun reportProgress(
        progress: Double? = null,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val url = ParamBuilder.buildSignString(
            ParamBuilder.getIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            getAppKey(),
            DebugConfig.isDebug()
        )
        val reqObj = JSONObject()
        reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), 1)
        if (progress != null) {
            reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), progress)
        }
        val params = ParamBuilder.buildWrappedParams(context)
        // One timestamp is taken and used both as the encryption input and as a plain field. The
        // receiver needs the same value to reverse the encryption, so the two must not come from
        // separate currentTimeMillis calls.
        val ts = System.currentTimeMillis()
        // When signParams gives back an empty string, this key is still put, with an empty value.
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), signParams(reqObj.toString(), ts))
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), ts)
        val wrapped = ParamBuilder.wrapResponse(params, DebugConfig.isDebug())
        dispatchRequest(url, wrapped, successListener, errorListener)
    }

    /**
     * Drama id, episode id, position and play time are always put in the encrypted payload. Title,
     * quality and source are added only under the conditions below.
     */
    fun reportRecord(
        record: PlayRecord,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val url = ParamBuilder.buildSignString(
            ParamBuilder.getIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            getAppKey(),
            DebugConfig.isDebug()
        )
        val reqObj = JSONObject()
        reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), record.dramaId)
        reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), record.episodeId)
        reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), record.position)
        // Title and quality are sent as a pair. If the title is empty or the quality is null,
        // neither key is put. The null check comes first, so the !! below runs only on a non-null
        // quality, which is then converted with toInt.
        if (!TextUtils.isEmpty(record.title) && record.quality != null) {
            reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), record.title)
            reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), record.quality!!.toInt())
        }
        // A source of 0 is taken as unset and leaves the key out, so a real source value of 0
        // can't be reported through this method.
        if (record.source != 0) {
            reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), record.source)
        }
        reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), record.playTime)
        val params = ParamBuilder.buildWrappedParams(context)
        val ts = System.currentTimeMillis()
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), signParams(reqObj.toString(), ts))
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), ts)
        val wrapped = ParamBuilder.wrapResponse(params, DebugConfig.isDebug())
        dispatchRequest(url, wrapped, successListener, errorListener)
    }

    /**
     * All six event arguments go into the encrypted payload without any checks. An empty name or
     * value is sent as an empty string, and a zero duration or count is sent as 0.
     */
    fun reportEvent(
        eventId: String,
        eventType: Int,
        duration: Int,
        name: String,
        value: String,
        count: Int,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val url = ParamBuilder.buildSignString(
            ParamBuilder.getIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            getAppKey(),
            DebugConfig.isDebug()
        )
        val reqObj = JSONObject()
        reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), eventId)
        reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), eventType)
        reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), duration)
        reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), name)
        reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), value)
        reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), count)

        val params = ParamBuilder.buildWrappedParams(context)
        val ts = System.currentTimeMillis()
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), signParams(reqObj.toString(), ts))
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), ts)
        val wrapped = ParamBuilder.wrapResponse(params, DebugConfig.isDebug())
        dispatchRequest(url, wrapped, successListener, errorListener)
    }

    /**
     * Unlike the signed reports, the speed and flag values here go into the plain params.
     * isSpeedEvent is sent as the integer 1 or 0.
     */
    fun requestWithSpeed(
        isSpeedEvent: Boolean,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val url = ParamBuilder.buildSignString(
            ParamBuilder.getIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            getAppKey(),
            DebugConfig.isDebug()
        )
        val params = ParamBuilder.buildWrappedParams(context)
        var speed = 0.0
        try {
            // The stored setting is parsed as a Double. If it is missing or not a number, parsing
            // throws, and speed stays 0.0.
            speed = SettingsStore.getInstance().getStringSetting().toDouble()
        } catch (ignored: Exception) {
        }
        // Only a positive speed is sent. For example "1.5" puts 1.5, while "abc", "0" and "-1" all
        // leave the key out.
        if (speed > 0) {
            params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), speed)
        }
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), if (isSpeedEvent) 1 else 0)
        val wrapped = ParamBuilder.wrapResponse(params, DebugConfig.isDebug())
        StringDecoder.decode( byteArrayOf(), byteArrayOf())
        dispatchRequest(url, wrapped, successListener, errorListener)
    }
    private fun onRequestSuccess(response: JSONObject?) {

    }

    private fun onRequestError(error: VolleyError?) {

    }
    /**
     * Returns nothing to the caller. The response and any error go to the private handlers
     * onRequestResponse and onRequestErrorSilent. The id is sent together with the constant 2. The
     * second argument to buildSignString is a decoded string here instead of getAppKey().
     */
    fun requestDetail(id: Int) {
        val url = ParamBuilder.buildSignString(
            ParamBuilder.getIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val params = ParamBuilder.buildWrappedParams(context)
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), id)
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), 2)
        val wrapped = ParamBuilder.wrapResponse(params, DebugConfig.isDebug())
        dispatchRequest(url, wrapped, Callbacks.SuccessListener { response->
           onRequestResponse(response)
        }, Callbacks.ErrorListener { error->
            onRequestErrorSilent(error)
        })
    }
    private fun onRequestErrorSilent(error: VolleyError?){

    }
    private fun onRequestResponse(response: JSONObject?) {

    }
    /**
     * Sends only the base wrapped params, with no fields of its own and no encrypted payload.
     */
    fun requestSession(
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val url = ParamBuilder.buildSignString(
            ParamBuilder.getIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val params = ParamBuilder.buildWrappedParams(context)
        val wrapped = ParamBuilder.wrapResponse(params, DebugConfig.isDebug())
        dispatchRequest(url, wrapped, successListener, errorListener)
    }

    /**
     * Sends the base params plus one field holding the constant 7.
     */
    fun requestCode(
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val url = ParamBuilder.buildSignString(
            ParamBuilder.getIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val params = ParamBuilder.buildWrappedParams(context)
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), 7)
        val wrapped = ParamBuilder.wrapResponse(params, DebugConfig.isDebug())
        dispatchRequest(url, wrapped, successListener, errorListener)
    }

    /**
     * Like requestSession it sends the base params only, but it signs the URL with getAppKey()
     * instead of a decoded value.
     */
    fun requestUserInfo(
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val url = ParamBuilder.buildSignString(
            ParamBuilder.getIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            getAppKey(),
            DebugConfig.isDebug()
        )
        val params = ParamBuilder.buildWrappedParams(context)
        val wrapped = ParamBuilder.wrapResponse(params, DebugConfig.isDebug())
        dispatchRequest(url, wrapped, successListener, errorListener)
    }

    /**
     * Follows the same signed pattern as reportProgress. The encrypted payload holds only the
     * constant 2, and a fresh timestamp is taken on each call.
     */
    fun requestHeartbeat(
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val url = ParamBuilder.buildSignString(
            ParamBuilder.getIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            getAppKey(),
            DebugConfig.isDebug()
        )
        val reqObj = JSONObject()
        reqObj.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), 2)
        val params = ParamBuilder.buildWrappedParams(context)
        val ts = System.currentTimeMillis()
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), signParams(reqObj.toString(), ts))
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), ts)
        val wrapped = ParamBuilder.wrapResponse(params, DebugConfig.isDebug())
        dispatchRequest(url, wrapped, successListener, errorListener)
    }

    /**
     * The status is sent as a plain field. The outcome is not returned to the caller and is
     * handled by the private onRequestSuccess and onRequestError.
     */
    fun requestStatus(status: Int) {
        val url = ParamBuilder.buildSignString(
            ParamBuilder.getIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val params = ParamBuilder.buildWrappedParams(context)
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), status)
        val wrapped = ParamBuilder.wrapResponse(params, DebugConfig.isDebug())
        dispatchRequest(url, wrapped, Callbacks.SuccessListener { response->
           onRequestSuccess(response)
        }, Callbacks.ErrorListener { error->
            onRequestError(error)
        })
    }

    /**
     * JSONArray(ids) builds a new array from the list at call time, so an empty list is sent as an
     * empty array.
     */
    fun requestByList(
        ids: List<String>,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val url = ParamBuilder.buildSignString(
            ParamBuilder.getIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            getAppKey(),
            DebugConfig.isDebug()
        )
        val params = ParamBuilder.buildWrappedParams(context)
        val array = JSONArray(ids)
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), array)
        val wrapped = ParamBuilder.wrapResponse(params, DebugConfig.isDebug())
        dispatchRequest(url, wrapped, successListener, errorListener)
    }

    /**
     * The caller's JSONArray is put into the params as it is, not rebuilt from a list as in
     * requestByList.
     */
    fun requestArray(
        ids: JSONArray,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val url = ParamBuilder.buildSignString(
            ParamBuilder.getIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val params = ParamBuilder.buildWrappedParams(context)
         params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), ids)
        val wrapped = ParamBuilder.wrapResponse(params, DebugConfig.isDebug())
        dispatchRequest(url, wrapped, successListener, errorListener)
    }
    /**
     * Unlike the encrypted reports, every value here is a plain field of the wrapped params, and
     * no signParams payload is attached.
     */
    fun reportAction(
        action: Int,
        targetId: Int,
        actionValue: Int,
        extra: String?,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val url = ParamBuilder.buildSignString(
            ParamBuilder.getIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            StringDecoder.decode( byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val params = ParamBuilder.buildWrappedParams(context)
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), action)
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), targetId)
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), actionValue)
        // This timestamp is sent only as a plain field and is not tied to any encryption.
        params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // TextUtils.isEmpty is true for both null and "", so the extra key is put only when extra
        // has at least one character.
        if (!TextUtils.isEmpty(extra)) { params.put(StringDecoder.decode( byteArrayOf(), byteArrayOf()), extra)
            }
        val wrapped = ParamBuilder.wrapResponse(params, DebugConfig.isDebug())
        dispatchRequest(url, wrapped, successListener, errorListener)
    }
}

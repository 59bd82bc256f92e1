/*
 * Each public method picks an event name from StringDecoder and hands it to track. track skips a
 * missing ad or AdInfo, stamps the adKey when one is given, and sends the info to SensorsDataAPI
 * after converting it through fastjson text into org.json.
 */
package com.syvetor.basis.statistics

import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdHandler2
import unnamed.StringDecoder

/** Sensors events for an ad AdLoadManager closed: dismiss, impression and placement, each with the ad's AdInfo2. */
class SensorsMustangAD private constructor() {
    fun trackAdDismissed(ad: AdHandler2?) = track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ad, null)
    fun trackAdImpression(ad: AdHandler2?) = track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ad, null)
    fun trackAdPlacement(ad: AdHandler2?, adKey: String?) = track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ad, adKey)

    private fun track(event: String, ad: AdHandler2?, adKey: String?) {
        val info = ad?.getAdInfo() ?: return
        if (adKey != null) info.setAdKey(adKey)
        SensorsDataAPI.sharedInstance().track(event, JSONObject(JSON.toJSONString(info)))
    }

    companion object {
        /**
         * Created on the first getInstance call; the private constructor keeps this the only
         * instance.
         */
        private val INSTANCE by lazy { SensorsMustangAD() }
        fun getInstance() = INSTANCE
    }
}

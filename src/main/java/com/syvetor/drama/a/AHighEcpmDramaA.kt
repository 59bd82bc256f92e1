/*
 * Keeps one slot's ad loading: the constructor builds a loader whose listener passes this wrapper
 * to the callback on success and calls loadAd again 60 seconds after each failure. getAd reads the
 * loader's current ad data.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import unnamed.ActivityInfo2
import unnamed.AdInfo2
import unnamed.AdListener3
import unnamed.AdLoader4
import unnamed.AppUtils2

class AHighEcpmDramaA(
    var slotId: String,
    var callback: (AHighEcpmDramaA) -> Unit
) {

    private var loadListener: AdListener3? = null
    private val adWrapper: AdLoader4
    /**
     * Handler() binds to the Looper of the thread that first reads this property, which is the
     * thread delivering onAdFailed.
     */
    private val checkEcpmHandler by lazy { Handler() }

    init {
        val actionListener = object : AdListener3() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                // The callback gets the wrapper, not the ad, and reads the data through getAd.
                callback.invoke(this@AHighEcpmDramaA)
            }

            // There is no retry cap, so a slot that keeps failing reloads every 60 seconds.
            override fun onAdFailed(errorCode: String?) {
                super.onAdFailed(errorCode)
                // Try loading again after a delay
                checkEcpmHandler.postDelayed({ loadAd() }, timeoutMillis)
            }
        }
        val params = ActivityInfo2()
        params.application = AppUtils2.getApplication()
        params.slotId = slotId
        params.isShowLoading = true
        params.listener = actionListener
        adWrapper = AdLoader4(params)
    }

    fun loadAd() {
        adWrapper.loadWithDefaultTimeout()
    }

    fun loadWithActivity(activity: Activity) {
        adWrapper.showAdInActivity(activity)
        adWrapper.loadWithDefaultTimeout()
    }

    fun getAd(): AdInfo2? {
        return adWrapper.adData
    }

    companion object {
        private const val timeoutMillis = 60_000L
    }
}

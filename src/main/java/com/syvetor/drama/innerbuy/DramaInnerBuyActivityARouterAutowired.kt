/*
 * Fills DramaInnerBuyActivity.activityPageEntry from the launching intent's extras, under a key
 * produced by StringDecoder, which is the injection ARouter performs for @Autowired fields. With
 * no extras or no such key, the field keeps its current value.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

// ARouter finds this class by its name, so it keeps the generated form.
class `DramaInnerBuyActivity$$ARouter$$Autowired` : ISyringe {
    private lateinit var serializationService: SerializationService

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is not a DramaInnerBuyActivity.
        val substitute = target as DramaInnerBuyActivity
        substitute.activityPageEntry = substitute.intent.run {
            this.extras?.run {
                this.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.activityPageEntry)
            } ?: substitute.activityPageEntry
        }
    }
}

/*
 * Fills two DramaInnerBuyFragmentB fields from its arguments, each under its own StringDecoder
 * key: activityPageEntry as a string and isNewUser as a boolean. Each field keeps its current
 * value as the default when its key is absent.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

// ARouter finds this class by its name, so it keeps the generated form.
class `DramaInnerBuyFragmentB$$ARouter$$Autowired` : ISyringe {
    private lateinit var serializationService: SerializationService

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DramaInnerBuyFragmentB
        substitute.activityPageEntry = substitute.arguments!!.run {
            this.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.activityPageEntry)
        }
        // arguments!! throws here as well when the fragment has no bundle.
        substitute.isNewUser = substitute.arguments!!.run {
            this.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.isNewUser)
        }
    }
}

/*
 * Fills the fragment's routing fields from its arguments bundle, as an ARouter ISyringe that is
 * handed the fragment. A field keeps its current value when its key is absent.
 */
package com.syvetor.drama.play.csj

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `CSJDramaPlayFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // The serialization service is looked up through ARouter again on every inject.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Target must be a CSJDramaPlayFragment with a non-null arguments bundle, or the cast or
        // !! throws.
        val fragment = target as CSJDramaPlayFragment
        fragment.dramaId = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.dramaId)
        fragment.moduleName = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.moduleName)
        // Read with getInt, so the stored value must be an Int; any other type falls back to the
        // current value.
        fragment.moduleOrder = fragment.arguments!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.moduleOrder)
        fragment.searchKeywords = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.searchKeywords)
        fragment.continueEntrance = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.continueEntrance)
    }
}

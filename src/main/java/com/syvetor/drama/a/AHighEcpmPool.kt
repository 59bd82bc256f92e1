/*
 * Holds four ad wrappers in one lazily created instance. Each wrapper is built with the shared
 * onAdLoadedCallback, which forwards a loaded wrapper to every registered listener. getValidCaches
 * merges each slot's caches into one sorted set.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder
import java.util.TreeSet

class AHighEcpmPool private constructor() {
    private val dramaAds = mutableListOf<AHighEcpmDramaA>()
    /**
     * The lambda reads listeners only when it runs, so listeners can be declared after it; the
     * init block runs after all three properties are set.
     */
    private val onAdLoadedCallback: (AHighEcpmDramaA) -> Unit = {
        listeners.forEach { action -> action(it) }
    }
    private val listeners = mutableListOf<(AHighEcpmDramaA) -> Unit>()

    fun loadAll() {
        dramaAds.forEach { it.loadAd() }
    }

    fun getValidCaches(): MutableSet<ValidCache> {
        // The TreeSet orders entries by ValidCache's natural ordering and keeps one entry for each
        // group that compares equal, so a cache returned for several slots appears once.
        val treeSet = TreeSet<ValidCache>()
        dramaAds.forEach {
            val caches = ComponentManager
                .getInstance()
                .getCacheProvider()
                .queryValidCaches(it.slotId, 6)
            if (caches.isNotEmpty()) {
                treeSet.addAll(caches)
            }
        }
        return treeSet
    }

    fun addListener(listener: (AHighEcpmDramaA) -> Unit) {
        listeners.add(listener)
    }

    /**
     * Removal matches by equals, which for a lambda means passing the same instance that was
     * added.
     */
    fun removeListener(listener: (AHighEcpmDramaA) -> Unit) {
        listeners.remove(listener)
    }

    companion object{
        private val INSTANCE by lazy { AHighEcpmPool() }

        val instance: AHighEcpmPool
            get() = INSTANCE
    }

    init {
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
    }
}

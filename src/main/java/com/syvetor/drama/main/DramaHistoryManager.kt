package com.syvetor.drama.main

import unnamed.DramaItem

// Remembers the drama (and where from) that opened the earnings page.
object DramaHistoryManager {
    var historyPlayEarnDrama: DramaItem? = null
    var historyPlayEarnFrom: String? = null

    fun setHistoryPlayEarnInfo(drama: DramaItem, from: String) {
        historyPlayEarnDrama = drama
        historyPlayEarnFrom = from
    }
}

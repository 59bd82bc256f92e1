/*
 * Reports a quit state when the app goes to the background during drama playback. On
 * backgrounding, it reads the watched DramaPlayActivity's current drama, module name, module order
 * and search keywords and passes them with a decoded string to DramaTrackReporter. Foregrounding
 * is ignored.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class AppStatusWatcher(activity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {
    
    private val activity: DramaPlayActivity = activity
    
    override fun onForeground(activity: Activity?) {
    }
    
    override fun onBackground(activity: Activity?) {
        // The fields are read when the background event arrives, not at construction, so the
        // report names whichever drama is current at that moment.
        val dramaItem = this.activity.dramaItem
        val moduleName = this.activity.moduleName
        val moduleOrder = this.activity.moduleOrder
        val searchKeywords = this.activity.searchKeywords
        DramaTrackReporter.reportQuitState(
            dramaItem, moduleName, moduleOrder, searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}

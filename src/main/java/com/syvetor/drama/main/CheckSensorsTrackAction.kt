/*
 * Callback taking a URL that records an app start only when the URL matches the main route path.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.AnalyticsTracker

object CheckSensorsTrackAction : (String) -> Unit {
    override fun invoke(url: String) {
        if (url == DramaRouterPath.getMainPath()) {
            AnalyticsTracker.trackAppStart()
        }
    }
}

/*
 * Click target for the only range in buildSingleLinkText; a tap calls
 * DramaRouterPath.openPrimaryPage, then passes the tapped view to SensorsData click tracking.
 */
package com.syvetor.drama.util

import android.text.style.ClickableSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SingleLinkSpan : ClickableSpan() {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        DramaRouterPath.openPrimaryPage()
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}

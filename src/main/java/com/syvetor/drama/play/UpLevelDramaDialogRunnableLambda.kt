/*
 * Produces a Runnable that reports a popup for the activity's drama item, module and search
 * keywords. It then posts a RefreshEvent on the default EventBus and shows the up-level drama
 * dialog.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.RefreshEvent
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class UpLevelDramaDialogRunnableLambda(
    private val activity: DramaPlayActivity,
) : () -> Runnable {

    override fun invoke(): Runnable {
        return Runnable {
            // A destroyed activity gets no report, no event and no dialog.
            if (activity.isDestroyed) {
                return@Runnable
            }
            DramaTrackReporter.reportPopup(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            EventBus.getDefault().post(RefreshEvent(0))
            activity.upLevelDramaDialog.show()
        }
    }

}

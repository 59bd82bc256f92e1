/*
 * Click callback for the strong-net-earn dialog. It opens the first drama either in the shared web
 * view or in the play activity, then may log a pop click.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

class StrongNetEarnDialogAction(
    private val isCanWithdraw: Boolean,
    private val firstDrama: DramaItem,
    private val fragment: DramaMainFragment,
    private val typeName: String
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(rect: IntArray?, location: IntArray?) {
        // Users who can withdraw get the web page with 1, 1 and the drama id. Everyone else gets
        // the player, which needs a context, so nothing opens once the fragment is detached.
        if (isCanWithdraw) {
            DramaCommonWebView.getInstance().openPage(1, 1, firstDrama.getIdText())
        } else {
            fragment.context?.let { context ->
                DramaPlayActivity.openDrama(firstDrama.getIdText(),
                    typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "", context
                )
            }
        }
        
        // The group result arrives through a callback. The click is tracked only for the test
        // group, after navigation was requested.
        UserUtil.isWithdrawGuideTestGroup { isTestGroup ->
            if (isTestGroup) {
                DramaEventTracker.trackPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama)
            }
        }
    }
}

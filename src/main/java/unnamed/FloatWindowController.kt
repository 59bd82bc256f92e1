/*
 * Contract for an activity-bound float window: show, hide and release it, update or check its
 * activity, and forward pause, events, results, page events, commands and messages.
 */
package unnamed

import android.app.Activity
import org.json.JSONObject

interface FloatWindowController {
    fun show(activity: Activity)
    fun hide()
    fun release()
    fun updateActivity(activity: Activity)
    fun isLocked(): Boolean
    fun canHandle(activity: Activity): Boolean
    fun onPause(activity: Activity)
    fun onEvent(name: String)
    fun onResult(code: Int, state: Int, data: String)
    fun onPageEvent(activity: Activity, event: String)
    fun onCommand(activity: Activity, params: JSONObject?)
    fun onMessage(message: String)
}

/*
 * Contract for showing and hiding the window, telling it about page entry and page changes, and
 * passing status codes, JSON data or text to its script side. isVisitedPage and runScript report
 * back as booleans.
 */
package unnamed

import android.app.Activity
import org.json.JSONObject

// The web float window shown over the app's pages.
interface FloatWindowApi {
    fun show(activity: Activity)
    fun hide()
    fun notifyPageEnter(activity: Activity)
    fun refreshPage()
    fun postStatus(code: Int, status: Int, state: String)
    fun onPageChange(activity: Activity, pageName: String)
    fun notifyPlayPage(uuid: String)
    fun isVisitedPage(activity: Activity): Boolean
    fun callJs(activity: Activity, data: JSONObject?)
    fun sendJsEvent(text: String)
    fun rememberPageClass(clazz: Activity)
    fun runScript(): Boolean
}

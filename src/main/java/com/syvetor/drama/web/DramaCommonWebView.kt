package com.syvetor.drama.web

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.windows.FloatWindow2
import org.json.JSONObject

/** The floating H5 widget shown over the app's pages (FloatWindow2 puts it into the page's content view). */
class DramaCommonWebView private constructor() {
    private val window = FloatWindow2()

    /** The host page changes its H5 page by tab (openWebPage), not by activity. */
    fun attach(activity: Activity) = window.rememberPageClass(activity)

    fun show(activity: Activity) = window.show(activity)

    fun hide() = window.hide()

    fun openWebPage(activity: Activity, pageName: String) = window.onPageChange(activity, pageName)

    /** Passes data to the page shown over [activity]. */
    fun open(activity: Activity, data: JSONObject?) = window.callJs(activity, data)

    fun openPage(code: Int, status: Int, state: String) = window.postStatus(code, status, state)

    fun refreshPage() = window.refreshPage()

    fun handleBackPressed(): Boolean = window.runScript()

    fun updateFloatWindowState(state: String) = window.notifyPlayPage(state)

    fun finishActivity(simpleName: String) {
        ActivityUtils.getActivityList().filter { it.javaClass.simpleName == simpleName }.forEach { it.finish() }
    }

    companion object {
        private val INSTANCE by lazy { DramaCommonWebView() }

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun getHandler() = INSTANCE
    }
}

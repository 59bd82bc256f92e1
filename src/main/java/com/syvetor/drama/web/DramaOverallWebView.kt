/*
 * Hosts a web page in a frame and lets touches reach it only inside regions the page reports. Init
 * inflates the layout and turns off pull-to-refresh, loading and error views. It registers a
 * callback that stores the page's back-press flag and touch areas, then loads either a debug URL
 * or the tab path. Touch handling is decided once per gesture at ACTION_DOWN by checkTouchAreas.
 * Until the page reports areas, isTouchAllowed stays false and every touch is dropped.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.DebugConfig
import unnamed.DisplayUtils
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.WebPageCallback

/**
 * 剧集聚合页 Web 视图
 *
 */
class DramaOverallWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Assigned only at the end of init, so the first load is given the local instance.
     */
    private var webView: QuanWebView? = null

    /**
     * Written by the page through enableOnBackPressed.
     */
    var backPressEnabled: Boolean = false
    /**
     * Areas in dp as the page reports them; null until the first report.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null
    /**
     * Result of the last ACTION_DOWN check, reused for the rest of that gesture.
     */
    private var isTouchAllowed = false

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)

        val webView = findViewById<QuanWebView>(R.id.quan_web_view)
        webView.enablePullToRefresh(false)
        webView.setWebPageCallback(DramaWebInterface(), object : WebPageCallback {
            override fun enableOnBackPressed(enable: Boolean) {
                backPressEnabled = enable
            }

            override fun onDisableTouchAreas(touchAreas: List<DisableTouchAreaBean>) {
                disableTouchAreas = touchAreas
            }
        })
        webView.setLoadingEnabled(false)
        webView.setErrorViewEnabled(false)
        loadUrl(webView)
        this.webView = webView
    }

    private fun loadUrl(webView: QuanWebView?) {
        // The debug URL wins only when debugging is enabled and the URL is non-empty; otherwise
        // the tab path loads.
        if (DebugConfig.isDebugEnabled()) {
            val url = DramaDebug.getFloatWindowUrl()
            if (url.isNotEmpty()) {
                webView?.loadUrl(url, true)
                return
            }
        }
        webView?.loadUrl(DramaRouterPath.getTabPath(), true)
    }

    fun setBackPressListener(listener: ResultCallback2<Boolean>) {
        webView?.setBackPressCallback(listener)
    }

    fun getWebView(): WebView? {
        return webView?.getWebView()
    }

    /**
     * 在 web 页面需要时重新加载
     */
    fun reloadWebView() {
        // Reloads only when the web view reports shouldReload, using the same URL choice as init.
        webView?.takeIf { it.shouldReload() }?.let { loadUrl(it) }
    }

    // 处理不可触摸区域
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY
        // Only the down event is tested, so moves and ups follow its result even outside the area.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            checkTouchAreas(x, y)
        }
        if (isTouchAllowed) {
            return super.dispatchTouchEvent(ev)
        }
        // Returning false on down means this view gets no further events of that gesture.
        return false
    }

    // 只有按下点落在网页上报的区域内时，触摸事件才交给网页处理
    private fun checkTouchAreas(x: Float, y: Float) {
        disableTouchAreas?.let {
            // Reset only when areas exist; with null areas the previous value stays.
            isTouchAllowed = false
            for (e in it) {
                // Boxes are converted to px and compared with raw screen coordinates, e.g. x=10,
                // w=100 dp at density 2 gives 20 to 220 px.
                val left = DisplayUtils.dpToPx(e.x)
                val right = DisplayUtils.dpToPx(e.w) + left
                val top = DisplayUtils.dpToPx(e.y)
                val bottom = DisplayUtils.dpToPx(e.h) + top

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + "-" + right +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + "-" + bottom

                // Strict bounds, so a touch exactly on an edge is refused.
                if ((x > left && x < right) && (y > top && y < bottom)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + "-" + right +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + "-" + bottom
                    isTouchAllowed = true
                    // The first containing area is enough to allow the touch.
                    break
                }
            }
        }
    }

    companion object {
        private val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}

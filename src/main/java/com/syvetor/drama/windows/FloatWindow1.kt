/*
 * Shows a DramaOverallWebView as a full-screen, translucent panel over a given Activity's window.
 * show() records the activity, creates the web view once, and schedules an attach on the main
 * thread after 100 ms. The attach step retries every 100 ms until the decor view has a window
 * token, then adds the view with that token. A viewAdded flag keeps the view from being added
 * twice.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.FloatWindowController
import unnamed.StringDecoder

//自定义控制器 FloatWindow1:
//职责：管理 DramaOverallWebView（WebView）的浮窗化生命周期
//关键逻辑：
//将 WebView 以全屏形式添加到 Activity 的窗口中
//支持延迟添加、异常捕获
class FloatWindow1 : FloatWindowController {

    private var activity: Activity? = null
    /**
     * Set up once in init; its token is filled in only when the view is attached.
     */
    private val windowParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams()
    }
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var webView: DramaOverallWebView? = null  //下面初始化
    private var windowManager: WindowManager? = null
    /**
     * Set before addView runs, so each instance tries to add the view at most once, even if
     * addView throws.
     */
    private var viewAdded = false

    init{
        //配置悬浮窗参数
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        // -1 is MATCH_PARENT, so the window fills its parent in both dimensions.
        windowParams.height = -1
        windowParams.width = -1
        windowParams.format = PixelFormat.TRANSLUCENT
        windowParams.windowAnimations = android.R.style.Animation_Toast
        // Dims what is behind, never takes key focus, and lets touches outside the window pass to
        // windows behind it.
        windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
    }

    override fun show(activity: Activity) {
        try {
            this.activity = activity
            if (webView == null) {
                webView = DramaOverallWebView(activity)
            }
            handler.removeCallbacksAndMessages(null)//清除所有待处理的回调和消息，确保之后不会执行旧的逻辑。
            // The main-looper handler makes the attach run on the UI thread; later show calls
            // reuse the same web view.
            handler.postDelayed({ attachAfterShow(this@FloatWindow1) }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hide() {
    }

    override fun release() {

    }

    override fun updateActivity(activity: Activity) {
    }

    private fun attachAfterShow(fw1: FloatWindow1) {
        fw1.attachToWindow()
    }

    private fun attachToWindow() {
        val windowToken = activity?.window?.decorView?.windowToken
        // A null token means the decor view is not attached yet; clearing callbacks first keeps a
        // single retry pending.
        if(windowToken==null){
            handler.removeCallbacksAndMessages(null)//清除所有待处理的回调和消息，确保之后不会执行旧的逻辑。
            handler.postDelayed({ retryAttach(this@FloatWindow1) }, 100)
        }else{
            // If this cast yields null, the safe call in addViewSafely skips addView.
            windowManager = activity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager?
            windowParams.token = windowToken
            addViewSafely()
        }
    }

    private fun retryAttach(fw1: FloatWindow1) {
        fw1.attachToWindow()
    }

    private fun addViewSafely() {
        try {
            if (viewAdded) return
            viewAdded = true
            windowManager?.addView(webView, windowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isLocked(): Boolean {
        return false
    }

    override fun canHandle(activity: Activity): Boolean {
        return false
    }

    override fun onPause(activity: Activity) {
    }


    override fun onEvent(name: String) {
    }

    override fun onResult(
        code: Int,
        state: Int,
        data: String
    ) {
    }

    override fun onPageEvent(activity: Activity, event: String) {
    }

    override fun onCommand(activity: Activity, params: JSONObject?) {
    }

    override fun onMessage(message: String) {
    }
}

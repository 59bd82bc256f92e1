/*
 * Keeps one DramaOverallWebView floating over whichever activity is shown, moves it between
 * activities' content views, and passes page, status and back-press events into it as strings
 * loaded through loadUrl. show creates or reloads the view and starts attachWebView, which pauses
 * the view and posts reattachWebView 10 ms later. reattachWebView adds the view and fades it in,
 * records currentPage and visitedPages, then clears pendingSwitch and replays queued page changes.
 * While pendingSwitch is set or no page is recorded, onPageChange queues its work instead of
 * running it. hide destroys the view and resets page and registration state, so a later show
 * starts over.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.AppUtils2
import unnamed.FloatWindowApi
import unnamed.MainThread2
import unnamed.Overlay
import unnamed.OverlayLifecycleCallbacks
import unnamed.RefreshEvent
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.VideoSurfaceHelper
import unnamed.WebViewUtils2

class FloatWindow2(

) : FloatWindowApi, Overlay {
    /**
     * Built lazily with this instance; the same object goes to both register and unregister, so
     * unregistering removes exactly what was added.
     */
    private val floatWindowActivityLifecycle: OverlayLifecycleCallbacks by lazy { OverlayLifecycleCallbacks(this) }
    /**
     * Null until show creates it and again after hide; every script call does nothing while it is
     * null.
     */
    private var webView: DramaOverallWebView? = null
    /**
     * Filled only in reattachWebView with each attached activity's localClassName; hide does not
     * clear it.
     */
    private val visitedPages: MutableSet<String> = mutableSetOf()
    /**
     * localClassName of the activity holding the view; empty before the first attach and after
     * hide, which makes onPageChange queue its work.
     */
    private var currentPage: String = ""
    /**
     * True until the first confirmed back press after show; that press is sent 200 ms later and
     * clears it, and later presses are sent at once.
     */
    private var visible: Boolean = true

    /**
     * Set by rememberPageClass; reattachWebView calls onPageChange only for an activity whose
     * simpleName differs from it.
     */
    private var lastActivityClass: String? = null

    /**
     * Set from attachWebView until reattachWebView finishes; compareAndSet makes a second attach
     * during that time return at once.
     */
    private val pendingSwitch = AtomicBoolean(false)

    // Page changes that arrive while the web view is being moved are replayed once it is attached.
    private val pendingTasks = CopyOnWriteArrayList<() -> Unit>()
    /**
     * The no-argument Handler binds to the looper of the thread that first reads this lazy
     * property.
     */
    private val showHandler: Handler by lazy { Handler() }
    /**
     * Keeps the lifecycle callbacks from being registered twice across repeated show calls; hide
     * resets it.
     */
    private var registered: Boolean = false

    private fun attachWebView(activity: Activity) {
        log(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + activity)
        // Only one move at a time: an attach that arrives while a switch is pending is dropped,
        // not queued.
        if (!pendingSwitch.compareAndSet(false, true)) return

        webView?.let { dramaWebView ->

            val contentView = activity.findViewById<View>(android.R.id.content)
            // The view is already in this activity, so the flag just set must be cleared, or later
            // attaches and page changes would stay blocked.
            if (contentView is ViewGroup && dramaWebView.parent == contentView) {
                pendingSwitch.set(false)
                return
            }

            // Pauses videos and the web view before the delayed move; reattachWebView resumes the
            // web view after adding it.
            VideoSurfaceHelper.pauseVideos(webView)
            dramaWebView.getWebView()?.onPause()


        }
        // Drops any earlier delayed reattach so only the latest activity gets the view; with a
        // null webView the post still runs and records the page.
        showHandler.removeCallbacksAndMessages(null)
        showHandler.postDelayed({ reattachWebView(activity, this) }, 10)
    }


    private fun logEvent(name: String, props: JSONObject = JSONObject()) {
        log(name + StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(props.toJSONString()))
    }

    /**
     * Compares localClassName, the form stored in currentPage and visitedPages, not the simpleName
     * kept by rememberPageClass.
     */
    private fun isCurrentPage(activity: Activity) = currentPage == activity.localClassName

    private fun onPageNameReady(activity: Activity, pageName: String) {
        log(
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + pageName +
                    StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + currentPage +
                    StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + webView +
                    StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + webView?.getWebView()
        )
        // The listener is installed only while this activity holds the view; otherwise the call
        // does nothing.
        if (isCurrentPage(activity)) {

            webView?.setBackPressListener(object : ResultCallback2<Boolean> {
                override fun onResult(data: Boolean?) {
                    // A null or false result sends nothing; only true sends the page name.
                    if (data == null) return
                    val text = pageName
                    if (!data) return
                    // Example: right after show visible is true, so the first true result waits
                    // 200 ms, sends pageName and sets visible false; the next one is sent without
                    // delay.
                    if (visible) {
                        MainThread2.runOnMainDelayed({
                            sendJsEvent(text)
                            visible = false
                        }, 200)
                    } else {
                        sendJsEvent(text)
                    }
                }

            })
        }
    }

    /**
     * Runs the queued onPageNameReady calls in insertion order, then empties the list.
     */
    private fun runPendingTasks() {
        if (pendingTasks.isNotEmpty()) {
            pendingTasks.forEach { it.invoke() }
            pendingTasks.clear()
        }
    }

    private fun log(msg: String) {
    }

    /**
     * The web view is destroyed and dropped, so the next show builds a new one; visitedPages and
     * lastActivityClass are kept.
     */
    override fun hide() {
        VideoSurfaceHelper.pauseVideos(webView)
        webView?.getWebView()?.destroy()
        webView = null
        currentPage = ""
        visible = true
        registered = false
        AppUtils2.getApplication()?.unregisterActivityLifecycleCallbacks(floatWindowActivityLifecycle)
    }

    override fun show(activity: Activity) {
        // Shows nothing unless containsKeyword accepts the user mode, and waits for the main
        // service to be ready before touching views.
        DataCenter.getInstance().getUserMode { mode ->
            if (!DataCenter.getInstance().containsKeyword(mode)) return@getUserMode
            ComponentManager.getInstance().mainService.runWhenReady {
                // The ready callback may run after the activity is gone; then nothing is created
                // or attached.
                if (activity.isDestroyed) return@runWhenReady
                // The first show builds the view with this activity; later shows reload the
                // existing view.
                if (webView == null) {
                    webView = DramaOverallWebView(activity)
                } else {
                    webView?.reloadWebView()
                }
                attachWebView(activity)
                if (!registered) {
                    registered = true
                    AppUtils2.getApplication()?.registerActivityLifecycleCallbacks(floatWindowActivityLifecycle)
                }
            }

        }

    }

    /**
     * Uses the no-data form of callJs, so it reaches the web view only when activity is the
     * current page.
     */
    override fun notifyPageEnter(activity: Activity) {
        callJs(activity, null)

    }

    override fun refreshPage() {
        webView?.getWebView()?.let { webView ->
            try {
                val url = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                webView.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                logEvent(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Puts status, state and code into one JSON object and loads it between two fixed strings.
     */
    override fun postStatus(code: Int, status: Int, state: String) {
        webView?.getWebView()?.let { webView ->
            try {
                val json = JSONObject()
                json.put(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), status)
                json.put(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), state)
                json.put(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), code)
                val formatJson = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + json +
                        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                webView.loadUrl(formatJson)
                SensorsDataAutoTrackHelper.loadUrl2(webView, formatJson)
                logMessage(
                    StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + json +
                            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun logMessage(message: String) {
    }

    override fun onPageChange(activity: Activity, pageName: String) {
        log(
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + pageName +
                    StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + pendingSwitch.get() +
                    StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + currentPage
        )

        // Runs now only when a page is recorded and no move is pending. Example: the call made
        // from reattachWebView sees pendingSwitch still true, so it is queued and run moments
        // later by runPendingTasks.
        if (currentPage.isNotEmpty() && !pendingSwitch.get()) {
            onPageNameReady(activity, pageName)
        } else {
            pendingTasks.add {
                onPageNameReady(
                    activity,
                    pageName,
                )
            }
        }
    }

    override fun notifyPlayPage(uuid: String) {
        // Two recognised ids map to RefreshEvent(0) and RefreshEvent(1); any other uuid is
        // ignored, and either event is posted only when currentPage contains DramaPlayActivity's
        // simple name.
        if (uuid == StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())) {
            if (DramaPlayActivity::class.simpleName.let {
                    it != null && currentPage.contains(
                        it
                    )
                }) EventBus.getDefault().post(RefreshEvent(0))
        } else if (uuid == StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())) {
            if (DramaPlayActivity::class.simpleName.let {
                    it != null && currentPage.contains(
                        it
                    )
                }) EventBus.getDefault().post(RefreshEvent(1))
        }
    }

    override fun isVisitedPage(activity: Activity): Boolean {
        return visitedPages.contains(activity.localClassName)
    }

    /**
     * Calls from activities other than the current page are dropped, not queued.
     */
    override fun callJs(activity: Activity, data: org.json.JSONObject?) {
        if (isCurrentPage(activity)) {
            webView?.getWebView()?.let { webView ->

                try {
                    // Null data gives a fixed string; otherwise data's text is placed between two
                    // fixed strings.
                    val json = if (data == null) {
                        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + data +
                                StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                    }
                    webView.loadUrl(json)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, json)
                    logEvent(json)
                } catch (e: JSONException) {

                }
            }
        }
    }

    /**
     * Wraps text in a one-key JSON object, appends it and a closing parenthesis to a fixed prefix,
     * and loads the result.
     */
    override fun sendJsEvent(text: String) {
        webView?.getWebView()?.let { webView ->
            try {
                JSONObject().apply {
                    put(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), text)
                }.also { json ->
                    (StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + json + ")").also {
                        webView.loadUrl(it)
                        SensorsDataAutoTrackHelper.loadUrl2(webView, it)
                    }
                    logEvent(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), json)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * True only for activities the view was attached to before.
     */
    override fun shouldShow(activity: Activity) = isVisitedPage(activity)

    override fun rememberPageClass(clazz: Activity) {
        lastActivityClass = clazz::class.simpleName
    }

    /**
     * Returns true only when back press is enabled, a web view exists and evaluating the script
     * does not throw; a failed cast to BaseWebView also returns false.
     */
    override fun runScript(): Boolean {
        webView?.let {
            if (!it.backPressEnabled) return false
            it.getWebView()?.let { webview ->
                try {
                    WebViewUtils2.evaluateScript(
                        webview as BaseWebView,
                        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                    )
                } catch (e: Exception) {
                    return false
                }

                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val DEFAULT_TEXT: String =
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())

        // Puts the web view into the activity's content view, fades it in and records the page.
        private fun reattachWebView(activity: Activity, window: FloatWindow2) {
            val contentView = activity.findViewById<View>(android.R.id.content)
            if (contentView is ViewGroup) {
                window.log(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
                window.webView?.let {
                    // Turned off on every attach, so runScript returns false until
                    // backPressEnabled is set true again.
                    it.backPressEnabled = false
                    contentView.addView(it)
                    it.getWebView()?.onResume()
                    it.animate()?.cancel()
                    window.log(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    // Any running animation is cancelled before alpha drops to 0, so the fade to 1
                    // always starts from fully transparent.
                    it.alpha = 0f
                    it.animate()?.cancel()
                    window.log(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    it.animate()?.alpha(1f)?.start()
                }
            }

            // Recorded even when the content view is not a ViewGroup or webView is null.
            window.currentPage = activity.localClassName
            // Passes javaClass.simpleName as the page name; with pendingSwitch still set this call
            // only queues its work.
            if (activity::class.simpleName != window.lastActivityClass) {
                window.onPageChange(
                    activity,
                    activity.javaClass.simpleName
                )
            }
            window.visitedPages.add(activity.localClassName)
            // Cleared only after the page is recorded; the queued page changes, including the one
            // above, then run.
            window.pendingSwitch.set(false)
            window.runPendingTasks()
        }
    }
}

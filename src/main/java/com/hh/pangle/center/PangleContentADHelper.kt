/*
 * Wraps a content SDK started through DPSdk in one lazily created instance, and makes every drama,
 * draw-feed and news-tab request wait until that SDK has started. initSdk chooses an app id, calls
 * DPSdk.init and then DPSdk.start, whose callback onSdkStarted records the result and clears the
 * in-progress flag. Each gated request goes through ensureInitialized, which runs the action at
 * once after a successful start and otherwise starts or queues startup. On failure, the same
 * public call is reposted on the main thread after 200 ms, so it keeps retrying until a start
 * succeeds. The Ks methods skip this gate and forward straight to DramaKSLoader.
 */
package com.hh.pangle.center

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import unnamed.ActivityDurationTracker
import unnamed.AppUtils2
import unnamed.DPWidget
import unnamed.DebugConfig
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.DrawWidgetFactory
import unnamed.MainThread2
import unnamed.NewsTabFactory
import unnamed.PageController
import unnamed.SettingsStore
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.TubeInfo

class PangleContentADHelper private constructor() {

    companion object {
        /**
         * SYNCHRONIZED makes the private constructor run once, even when several threads call
         * getInstance at the same time.
         */
        private val instanceLazy: Lazy<PangleContentADHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PangleContentADHelper()
        }

        fun getInstance(): PangleContentADHelper = instanceLazy.value
    }

    /**
     * Set to false on the first start attempt that gets past DPSdk.start, so
     * ActivityDurationTracker is registered once per instance even when initSdk runs again later.
     */
    private var lifecycleCallbacksPending = true
    /**
     * Written only by the start callback; once true, ensureInitialized skips startup, and a later
     * start that reports failure sets it back to false.
     */
    private var initSuccess = false
    /**
     * True from entry into initSdk until the start callback or the catch block clears it; it keeps
     * a second start from overlapping the first.
     */
    private var initializing = false

    private var newsTabProvider = NewsTabFactory()
    private var drawWidgetProvider = DrawWidgetFactory()
    private var dramaLoader = DramaLoader()
    private var dramaKsLoader = DramaKSLoader()

    private fun initSdk(context: Context, onInitSuccess: (() -> Unit)?, onInitFailed: (() -> Unit)?) {
        // An overlapping call does not start the SDK twice; it reports failure, and its caller's
        // failure path, usually the 200 ms repost, tries again later.
        if (initializing) {
            onInitFailed?.invoke()
            return
        }
        try {
            initializing = true
            val builder = DPSdkConfig.Builder().debug(DebugConfig.isDebug())
            // Some decoded strings here are not used further
            StringDecoder.decode(
                byteArrayOf(-56, -81, -118, -44, -88, -86, 102, -34, -98, -100, -55, -116, -71, -43, -94, -116, 106, 125, 121),
                byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var appId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val alternate = StringDecoder.decode(
                byteArrayOf(73, 68, 111, 64, 80, 94, 102, 74, 87, 68, 89, 93, 94, 84, 26, 95, 74, 86, 92),
                byteArrayOf()
            )
            // App id choice: when the settings flag is on, the alternate id is used if the config
            // provider reports its key disabled or appId is empty; when the flag is off, only an
            // empty appId switches to the alternate.
            if (SettingsStore.getInstance().isFeatureEnabled) {
                if (!ComponentManager.getInstance().getConfigProvider()
                        .isEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || !StringUtils2.isNotEmpty(appId)
                ) {
                    appId = alternate
                }
            } else if (!StringUtils2.isNotEmpty(appId)) {
                appId = alternate
            }
            StringDecoder.decode(
                byteArrayOf(-56, -81, -118, -44, -88, -86, 102, -34, -98, -100, -55, -116, -71, -43, -94, -116, 106, 125, 121),
                byteArrayOf()
            )
            val appIdMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appId

            // Passes the application context, not the caller's context, so the SDK never receives
            // a short-lived context given here.
            DPSdk.init(context.applicationContext, appId, builder.build())
            // The outcome arrives through this callback, so initializing stays true after initSdk
            // returns, until onSdkStarted runs.
            DPSdk.start { success, msg ->
                onSdkStarted(success, msg, onInitSuccess, onInitFailed)
            }

            // Placed after init and start, so an exception thrown by either skips registration and
            // leaves it for the next attempt.
            if (lifecycleCallbacksPending) {
                lifecycleCallbacksPending = false
                AppUtils2.getApplication().registerActivityLifecycleCallbacks(ActivityDurationTracker())
            }
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
            // Clearing the flag here lets a later initSdk call try again instead of failing
            // forever as "already initializing".
            initializing = false
            onInitFailed?.invoke()
        }
    }

    private fun onSdkStarted(success: Boolean, msg: String?, onInitSuccess: (() -> Unit)?, onInitFailed: (() -> Unit)?) {
        // Stored before the branch, so ensureInitialized sees the new state even if the caller's
        // callback calls back into this helper.
        initSuccess = success
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (initSuccess) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            onInitSuccess?.invoke()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            onInitFailed?.invoke()
        }
        // Cleared only after the caller's callback has run.
        initializing = false
    }

    /**
     * Defers startup until the content provider reports ready. No callbacks are passed, so callers
     * learn the result only through initSuccess.
     */
    fun initPangleContent(context: Context) {
        val contentProvider = ComponentManager.getInstance().getContentProvider()
        contentProvider.runWhenReady(context) {
            initSdk(context, null, null)
        }
    }

    /**
     * Three cases: already started runs onSuccess now; provider ready starts the SDK and lets the
     * start callback pick onSuccess or onFailure; provider not ready queues startup and fails at
     * once. Example: a first request before the provider is ready fails and is reposted after 200
     * ms. A retry while the start is still pending fails on initializing and is reposted again.
     * Once the start succeeds, the next retry runs the action directly.
     */
    private fun ensureInitialized(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) {
        if (initSuccess) {
            onSuccess()
            return
        }
        val contentProvider = ComponentManager.getInstance().getContentProvider()
        if (contentProvider.isReady()) {
            initSdk(context, onSuccess, onFailure)
        } else {
            initPangleContent(context)
            onFailure()
        }
    }

    // ---------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------

    fun requestDrama(context: Context, dramaIds: List<Long>, callBack: (List<DramaInfo>) -> Unit) {
        // Each public request passes itself as the failure action, so it is rebuilt with the same
        // arguments every 200 ms until startup succeeds.
        ensureInitialized(context, {
            dramaLoader.requestDrama(dramaIds, callBack)
        }, { MainThread2.postDelayed({ requestDrama(context, dramaIds, callBack) }, 200L) })
    }

    fun requestAllDrama(context: Context, callBack: (List<DramaInfo>) -> Unit) {
        ensureInitialized(context, {
            dramaLoader.loadAllDramas(callBack)
        }, { MainThread2.postDelayed({ requestAllDrama(context, callBack) }, 200L) })
    }

    /**
     * Paged variant; page and count go to the loader unchanged, with no range check here.
     */
    fun requestAllDrama(context: Context, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        ensureInitialized(context, {
            dramaLoader.requestAllDrama(page, count, callBack)
        }, { MainThread2.postDelayed({ requestAllDrama(context, page, count, callBack) }, 200L) })
    }

    fun requestDrama(context: Context, dramaId: Long, callBack: (DramaInfo?) -> Unit) {
        ensureInitialized(context, {
            dramaLoader.requestDrama(dramaId, callBack)
        }, { MainThread2.postDelayed({ requestDrama(context, dramaId, callBack) }, 200L) })
    }

    /**
     * The widget is built only after a successful start and returned through callBack, not as a
     * return value, because building may wait on the retries.
     */
    fun createDramaDetail(
        context: Context,
        gzdpDrama: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        closeOnClickListener: View.OnClickListener?,
        igzdpDramaListener: DramaDetailListener,
        callBack: (DPWidget) -> Unit,
    ) {
        ensureInitialized(context, {
            val widget = dramaLoader.createDramaDetail(
                gzdpDrama, bottomOffset, scriptTipsTopMargin, closeOnClickListener, igzdpDramaListener
            )
            callBack(widget)
        }, {
            MainThread2.postDelayed(
                { createDramaDetail(context, gzdpDrama, bottomOffset, scriptTipsTopMargin, closeOnClickListener, igzdpDramaListener, callBack) },
                200L
            )
        })
    }

    /**
     * enableRefresh has a default but comes before required parameters, so callers can omit it
     * only by passing the later arguments by name.
     */
    fun buildDrawWidget(
        context: Context,
        enableRefresh: Boolean = true,
        progressBarStyle: Int,
        quizDrawWidgetHandler: PageController,
        callBack: (Fragment, PageController.PageControl) -> Unit
    ) {
        ensureInitialized(context, {
            val holder = drawWidgetProvider.createDraw2(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
            // DrawPageHolder wraps the holder so the caller gets a PageController.PageControl for
            // driving the page.
            val handler = DrawPageHolder(holder)
            val emptyFragment = Fragment()
            // If the holder has no fragment, a new empty Fragment is passed, so the callback
            // always gets a non-null Fragment.
            callBack(holder.fragment ?: emptyFragment, handler)
        }, { MainThread2.postDelayed({ buildDrawWidget(context, enableRefresh, progressBarStyle, quizDrawWidgetHandler, callBack) }, 200L) })
    }

    fun buildNewsTabsWidget(context: Context, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        // Writes into the caller's ContentConfig before the init check, so the caller's object is
        // changed even if the widget is never built; each retry writes the same values again.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureInitialized(context, newsTabsWidgetAction(callBack, this, contentConfig), {
            MainThread2.postDelayed({ buildNewsTabsWidget(context, contentConfig, callBack) }, 200L)
        })
    }

    /**
     * Same flow as buildNewsTabsWidget, but builds a single tab for channelCategory.
     */
    fun buildNewsOneTabWidget(context: Context, channelCategory: String, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureInitialized(context, newsOneTabWidgetAction(callBack, this, channelCategory, contentConfig), {
            MainThread2.postDelayed({ buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack) }, 200L)
        })
    }

    /**
     * Returns the action as a lambda that captures the callback and config, so the tab fragment is
     * created only after a successful start, possibly inside the start callback.
     */
    private fun newsTabsWidgetAction(callBack: (Fragment) -> Unit, helper: PangleContentADHelper, config: ContentConfig): () -> Unit =
        { callBack(helper.newsTabProvider.createNewsTabs2(config)) }

    private fun newsOneTabWidgetAction(callBack: (Fragment) -> Unit, helper: PangleContentADHelper, channel: String, config: ContentConfig): () -> Unit =
        { callBack(helper.newsTabProvider.createSingleTab(channel, config)) }

    /**
     * The Ks requests do not go through ensureInitialized; a null callback is passed on to the
     * loader as is.
     */
    fun requestKsDrama(context: Context, ksDramaId: Long, episodeId: Long, callback: ((TubeInfo?) -> Unit)?) {
        dramaKsLoader.requestDramaById(context, ksDramaId, episodeId, callback)
    }

    fun requestKsDramaList(
        context: Context, ksDramaId: Long, episodeIds: List<Long>,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        dramaKsLoader.requestDramasByIds(context, ksDramaId, episodeIds, callback)
    }

    fun requestKsDramaPage(
        context: Context, dramaId: Long, page: Int, size: Int,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        dramaKsLoader.requestTubePage(context, dramaId, page, size, callback)
    }

    /**
     * Fetches the whole collection for ksDramaId in one request, without page or size arguments.
     */
    fun requestKsCollection(context: Context, ksDramaId: Long, callback: ((List<TubeInfo>) -> Unit)?) {
        dramaKsLoader.fetchAllDramas(context, ksDramaId, callback)
    }

    /**
     * These Ks page builders return a PageHolder right away instead of taking a callback, which
     * fits with their not waiting for startup.
     */
    fun createKsPageSimple(
        context: Context?, ksDramaId: Long, episodeId: Int, size: Int,
        adListener: GZKsContentPage.InteractListener
    ): GZKsContentPage.PageHolder {
        return dramaKsLoader.createTubePage(context, ksDramaId, episodeId, size, adListener)
    }

    fun createKsTubePage(context: Context?, userId: String?, freeEpisodeCount: Int, unlockEpisodeCount: Int, callback: (TubeInfo?) -> Unit) =
        dramaKsLoader.createTubePage(context, userId, freeEpisodeCount, unlockEpisodeCount, callback)

    fun createKsPage(
        context: Context, ksDramaId: Long, tubeInfo: TubeInfo?,
        pageListener: GZKsContentPage.PageListener?, videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {
        return dramaKsLoader.createDramaContentPage(context, ksDramaId, tubeInfo, pageListener, videoListener, interactListener)
    }

    fun createKsFeed(
        tubeInfo: TubeInfo?, pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?, interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {
        return dramaKsLoader.createContentPage(tubeInfo, pageListener, videoListener, interactListener)
    }

    /**
     * Pauses the Ks loader's player.
     */
    fun clearKsLoader() {
        dramaKsLoader.pausePlayer()
    }

    /**
     * Resumes the Ks loader's player.
     */
    fun stopKsLoader() {
        dramaKsLoader.resumePlayer()
    }

    /**
     * Clears the listeners held by the Ks loader.
     */
    fun resetKsLoader() {
        dramaKsLoader.clearListeners()
    }
}

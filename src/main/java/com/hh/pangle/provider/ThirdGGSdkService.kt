/*
 * Exposes one routed provider that serves the news, draw, drama and Ks drama service interfaces,
 * passing most calls straight to the PangleContentADHelper singleton. News widgets take a nullable
 * ContentRequest, turn it into a ContentConfig, report that config through EventReporter2 and then
 * hand it to the helper. Channel lists and news fragments come from SdkBootstrap2 through the
 * private loadBaidu wrapper instead. The only setup of the helper and SdkBootstrap2 in this class
 * is in initPangleContent, and that setup is skipped while the feature setting is off.
 */
package com.hh.pangle.provider

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AppConstants3
import unnamed.ApiConfig2
import unnamed.AppUtils2
import unnamed.Callback2
import unnamed.ChannelRequest
import unnamed.ContentDataRequester
import unnamed.ContentRequest
import unnamed.ContentSource
import unnamed.DPWidget
import unnamed.DebugConfig
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.EventReporter2
import unnamed.FragmentLauncher
import unnamed.PageController
import unnamed.SdkBootstrap2
import unnamed.Settings2
import unnamed.SettingsStore
import unnamed.StringDecoder
import unnamed.TubeInfo

/**
 * 穿山甲 sdk 供外部调用的业务中心，对外暴露能力
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService:
    IThirdGGSdkService,
    IThirdGGSdkService.NewsService,
    IThirdGGSdkService.DrawService,
    IThirdGGSdkService.DramaKSService,
    IThirdGGSdkService.DramaService {

    override fun init(context: Context?) {
    }

    /**
     * 初始化穿山甲内容
     */
    override fun initPangleContent(context: Context?) {
        // The feature switch is checked before the context, so a disabled feature returns early
        // even with a valid context and neither SDK is set up.
        if (!SettingsStore.getInstance().isFeatureEnabled) {
            return
        }
        if (context == null) {
            return
        }
        PangleContentADHelper.getInstance().initPangleContent(context)
        // The helper is set up first, then SdkBootstrap2. SdkBootstrap2 gets the application
        // object rather than the passed context, and its enabled flag comes from
        // DebugConfig.isDebug().
        SdkBootstrap2.init(AppUtils2.getApplication(), Settings2.newBuilder().withEnabled(DebugConfig.isDebug()).build())
    }

    override fun buildNewsTabsWidget(context: Context?, builder: ContentRequest?, callback: ((Fragment) -> Unit)?) {
        // A null context or callback drops the request silently and the callback is never run. A
        // null builder is allowed.
        if (context == null || callback == null) {
            return
        }
        if (builder != null) {
            // Overwrites the caller's own request object, so the tabs widget always gets an empty
            // channelIds list, whatever the caller set.
            builder.channelIds = ArrayList<String>()
        }
        // With a null builder every config field is null except prdId.
        val configurator = buildContentConfig(builder)
        // The config is reported before the widget is requested, so reporting does not depend on
        // the helper building anything.
        EventReporter2.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).report(configurator).send()
        PangleContentADHelper.getInstance()
            .buildNewsTabsWidget(
                context,
                configurator,
                callback
            )
    }

    override fun buildNewsOneTabWidget(context: Context?, specifiedChannelId: String?, builder: ContentRequest?, callback: ((Fragment) -> Unit)?) {
        if (context == null || specifiedChannelId == null || callback == null) {
            return
        }
        // Example: specifiedChannelId "c1" replaces builder.channelIds with ["c1"], which
        // buildContentConfig copies to config.channelIds. With a null builder, config.channelIds
        // stays null and the id reaches the helper only as its own argument.
        if (builder != null) {
            val list: MutableList<String> = ArrayList<String>()
            list.add(specifiedChannelId)
            builder.channelIds = list
        }
        val config = buildContentConfig(builder)
        EventReporter2.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).report(config).send()
        PangleContentADHelper.getInstance()
            .buildNewsOneTabWidget(
                context,
                specifiedChannelId,
                config,
                callback
            )
    }

    /**
     * Attaches to SdkBootstrap2 with a config keyed by key, and passes each successful load's
     * source and channel list to loaded. Both public request methods below share this path.
     */
    private fun loadBaidu(context: Context?, key: String?, loaded: (ContentSource, List<String>) -> Unit) =
        SdkBootstrap2.getInstance().onAttach(context, ApiConfig2.newBuilder(key).setCallback(object : Callback2 {
            override fun onLoaded(source: ContentSource, channels: List<String>) = loaded(source, channels)
            // Load errors are ignored, so on failure the caller's callback is never run.
            override fun onLoadedError(msg: String?) {}
        }).build())

    /**
     * Only the channel list is passed on, and the content source is dropped.
     */
    override fun requestChannels(context: Context?, request: ChannelRequest, callback: (List<String>) -> Unit) =
        loadBaidu(context, request.key) { _, channels -> callback(channels) }

    override fun requestNewsFragment(context: Context?, contentPosId: String?, channel: String?, needRefresh: Boolean, type: Int, callback: (Fragment, Runnable) -> Unit) =
        loadBaidu(context, contentPosId) { source, _ ->
            val fragment = source.createFragment(channel)
            // The Runnable lets the caller trigger a data request later. It does nothing if the
            // fragment does not implement ContentDataRequester.
            callback(fragment, Runnable { (fragment as? ContentDataRequester)?.requestData() })
        }

    override fun setPersonalRec(personalRec: Boolean) {
        // The personal recommendation flag is stored and read on DPUpdate only, with no copy kept
        // here.
        DPUpdate.setPersonalRec(personalRec)
    }

    override fun getPersonRec(): Boolean {
        return DPUpdate.getPersonRec()
    }

    override fun preloadKsDrama(context: Context?, dramaId: Long) {
    }

    /**
     * clearKsLoader, resetKsLoader and stopKsLoader each forward to the helper method of the same
     * name, with no state kept here.
     */
    override fun clearKsLoader() {
        PangleContentADHelper.getInstance().clearKsLoader()
    }

    override fun getKsPrimaryKey(): String {
        // Decoded from two inline byte arrays on every call, and never cached.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Copies the request fields one by one. prdId always comes from AppConstants3, whatever the
     * request holds.
     */
    private fun buildContentConfig(builder: ContentRequest?): ContentConfig {
        val config = ContentConfig()
        config.contentPosId = builder?.contentPosId
        config.contentPosName = builder?.contentPosName
        config.prdId = AppConstants3.PRD_ID
        config.channelIds = builder?.channelIds
        config.sessionId = builder?.sessionId
        return config
    }

    override fun buildDrawWidget(
        context: Context?,
        accountQuote: Boolean,
        accountId: Int,
        callback: PageController,
        listener: ((Fragment, PageController.PageControl) -> Unit)?
    ) {
        // Both context and listener are required. Otherwise nothing is built and the listener is
        // never called. callback is passed through as given.
        if (context != null && listener != null) {
            PangleContentADHelper.getInstance()
                .buildDrawWidget(
                    context,
                    accountQuote,
                    accountId,
                    callback,
                    listener
                )
        }
    }
    
    override fun switchToPangleComponent() {
        // Switches from whichever component is current to DEFAULT_DRAMA_COMPONENT, so calling it
        // while that component is already current passes the same value twice.
        ComponentManager.getInstance().switchComponent(ComponentManager.getInstance().getCurrentComponent(), DEFAULT_DRAMA_COMPONENT)
    }

    override fun createKsFeed(
        singleOwnerOfOneComponent: TubeInfo?,
        pageListener: GZKsContentPage.PageListener?,
        listener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {
        // All three listeners are nullable and reach the helper unchanged.
        return PangleContentADHelper.getInstance().createKsFeed(
            singleOwnerOfOneComponent,
            pageListener,
            listener,
            interactListener
        )
    }

    override fun getProviderType(): Int {
        // A fixed value, the same for every instance.
        return 3010006
    }

    companion object {
        /**
         * The target component used by switchToPangleComponent.
         */
        private const val DEFAULT_DRAMA_COMPONENT = 1000006
    }

    /**
     * The Ks collection, drama and drama list requests pass context, ids and listener to the
     * helper unchanged. Results reach the caller only through the listener.
     */
    override fun requestKsCollection(context: Context, id: Long, listener: ((List<TubeInfo>) -> Unit)?) {
        PangleContentADHelper.getInstance().requestKsCollection(context, id, listener)
    }

    override fun requestKsDrama(context: Context, id: Long, originId: Long, listener: ((TubeInfo?) -> Unit)?) {
        PangleContentADHelper.getInstance().requestKsDrama(context, id, originId, listener)
    }

    override fun createKsPageSimple(
        context: Context?,
        id: Long,
        page: Int,
        size: Int,
        callback: GZKsContentPage.InteractListener
    ): GZKsContentPage.PageHolder {
        return PangleContentADHelper.getInstance().createKsPageSimple(context, id, page, size, callback)
    }

    override fun createTubePage(context: Context?, userId: String?, freeEpisodeCount: Int, unlockEpisodeCount: Int, callback: (TubeInfo?) -> Unit) =
        PangleContentADHelper.getInstance().createKsTubePage(context, userId, freeEpisodeCount, unlockEpisodeCount, callback)

    override fun requestKsDramaList(context: Context, dramaId: Long, scrollRelatedIds: List<Long>, listener: ((List<TubeInfo>) -> Unit)?) {
        PangleContentADHelper.getInstance().requestKsDramaList(context, dramaId, scrollRelatedIds, listener)
    }

    /**
     * The two requestDrama overloads on the helper are picked by argument type, a list of ids here
     * and a single id below.
     */
    override fun requestDramas(context: Context, dramaIdMultipleMatch: List<Long>, listener: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestDrama(context, dramaIdMultipleMatch, listener)
    }

    override fun requestDrama(context: Context, dramaId: Long, listener: (DramaInfo?) -> Unit) {
        PangleContentADHelper.getInstance().requestDrama(context, dramaId, listener)
    }

    /**
     * The paged form maps onto the helper's requestAllDrama overload that takes page and size.
     * requestAllDrama below uses the form without paging.
     */
    override fun requestAllDramaPage(context: Context, page: Int, size: Int, listener: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDrama(context, page, size, listener)
    }

    override fun requestKsDramaPage(context: Context, id: Long, page: Int, size: Int, listener: (List<TubeInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestKsDramaPage(context, id, page, size, listener)
    }

    override fun resetKsLoader() {
        PangleContentADHelper.getInstance().resetKsLoader()
    }

    override fun requestAllDrama(context: Context, callback: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDrama(context, callback)
    }

    override fun stopKsLoader() {
        PangleContentADHelper.getInstance().stopKsLoader()
    }

    override fun getKsSecondaryKey(): String {
        // Decoded the same way as getKsPrimaryKey, from its own inline byte arrays.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun launchFragment(context: Fragment, enabled: Boolean, type: Int) {
        // The launcher is created and launched at once, and no reference to it is kept.
        FragmentLauncher.create(context, enabled, type)
            .launch()
    }

    override fun createDramaDetail(
        context: Context,
        config: DramaInfo,
        builder: Int,
        callback: Int,
        listener: View.OnClickListener?,
        detailListener: DramaDetailListener,
        widgetCallback: (DPWidget) -> Unit
    ) {
        // Every argument is forwarded unchanged. The built widget comes back only through
        // widgetCallback.
        PangleContentADHelper.getInstance().createDramaDetail(context, config, builder, callback, listener, detailListener, widgetCallback)
    }
}

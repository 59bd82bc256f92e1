/*
 * Wraps the KsAdSDK tube API: it loads tube pages, pages through dramas or looks them up by id,
 * and opens playback content pages whose SDK events are forwarded to the app's GZKsContentPage
 * listeners. Tube pages are built along two paths. loadTubePage2 caches one page built from fixed
 * parameters and serves the list requests and createDramaContentPage, while both createTubePage
 * overloads fill the scene and tubeParam fields that createContentPage later reuses. The Converter
 * companion turns SDK results into TubeInfo and KsDrama objects, and each TubeInfo keeps its
 * source channel data so it can later open a content page. The listener fields are shared by every
 * content page this instance creates and are read at the moment each event fires.
 */
package com.hh.pangle.loader

import android.content.Context
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.DramaEpisode as KsDrama
import unnamed.ParamBuilder
import unnamed.StringDecoder
import unnamed.TubeInfo

class DramaKSLoader {

    /**
     * Cached by loadTubePage2 on first use and never reset, so every later list request and
     * createDramaContentPage call reuses the same page.
     */
    private var tubePage: KsTubePage? = null

    /**
     * Filled by the createTubePage overloads and only read by createContentPage; until one of
     * those has run it is still null when createContentPage passes it to the SDK.
     */
    private var scene : KsScene? = null
    /**
     * Built once by the first createTubePage overload but rebuilt on every call to the userId
     * overload, so the last such call decides the parameters createContentPage uses.
     */
    private var tubeParam : KSTubeParam? = null
    /**
     * The SDK listeners installed on content pages read this field each time an event fires, so
     * reassigning or clearing it changes where events from already-open pages go.
     */
    private var pageListener : GZKsContentPage.PageListener? = null //页面交互回调
    private var videoListener : GZKsContentPage.VideoListener? = null//视频回调
    private var interactListener : GZKsContentPage.InteractListener? = null //交互回调

    /**
     * Only the first call builds the page, so the context and posId of later calls are ignored
     * while the cache is held. This page has zero free and zero unlock episodes and does not share
     * the scene or tubeParam fields.
     */
    private fun loadTubePage2(context: Context?, posId: Long): KsTubePage? {
        if (tubePage == null) {
            val scene: KsScene = KsScene.Builder(posId).build()
            val param = KSTubeParam.obtain()
                .setFreeEpisodeCount(0)
                .setUnlockEpisodeCount(0)
                .setShowTitleBar(false)
                .setUserId(ParamBuilder.getDeviceIdentifier(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)

            tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, param)
        }
        return tubePage
    }

    /**
     * Recurses one page at a time until a page comes back empty, then hands over the accumulated
     * list. For example, pages of 30, 30 and 12 followed by an empty page give 72 items after four
     * requests. A failed request also yields an empty list, so an error ends paging and returns
     * whatever was gathered so far.
     */
    private fun requestAllDramaPages(
        context: Context,
        posId: Long,
        page: Int,
        allDramas: MutableList<TubeInfo>,
        callBack: ((List<TubeInfo>) -> Unit)?
    ) {
        requestTubePage(context, posId, page, 30) { list ->
            if (list.isEmpty()) {
                // 所有数据已加载完
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allDramas
                callBack?.invoke(allDramas)
            } else {
                // 继续请求下一页
                allDramas.addAll(list)
                // A short page does not stop paging; only an empty one does, because each result's
                // size is never compared with the page size.
                requestAllDramaPages(context, posId, page + 1, allDramas, callBack)
            }
        }
    }

    /**
     * The accumulator is created fresh for each call, so concurrent fetches do not share results;
     * numbering starts at page 1.
     */
    fun fetchAllDramas(context: Context, posId: Long, callBack: ((List<TubeInfo>) -> Unit)?) {
        val allDramas = mutableListOf<TubeInfo>()
        requestAllDramaPages(context, posId, 1, allDramas, callBack)
    }

    fun createContentPage(
        tube: TubeInfo?,
        pageCallback: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {
        // These overwrite the listeners of any earlier content page, so events from that page are
        // forwarded to the new callbacks from now on.
        this.pageListener = pageCallback
        this.videoListener = videoCallback
        this.interactListener = interactCallback

        // Loads a new tube page on every call from the scene and tubeParam fields, unlike
        // createDramaContentPage, which reuses the cached page.
        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // The interact callback is attached to the tube page itself, wrapped together with this
        // loader, and only when it is non-null.
        interactCallback?.let { tubePage?.setPageInteractListener(TubePageInteractListener(it, this)) }
        // tubeDetailParam is the channel data that toDramaInfo stored, so a TubeInfo must come
        // from this loader's conversions to open a page. A null tube or page gives a null content
        // page.
        val contentPage = tubePage?.loadTubeContentPage(tube?.tubeDetailParam)
        contentPage?.apply {
            setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(item: KsContentPage.ContentItem?) {
                    // Each event is converted first; an item that is null or has no tube data
                    // reaches the app listener as null.
                    pageListener?.onPageEnter(toDramaEpisode(item))
                }

                override fun onPageLeave(item: KsContentPage.ContentItem?) {
                    pageListener?.onPageLeave(toDramaEpisode(item))
                }

                override fun onPagePause(item: KsContentPage.ContentItem?) {
                  pageListener?.onPagePause(toDramaEpisode(item))
                }

                override fun onPageResume(item: KsContentPage.ContentItem?) {
                    pageListener?.onPageResume(toDramaEpisode(item))
                }
            })

            // 视频事件回调（播放状态、错误）
            setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayCompleted(toDramaEpisode(item))
                }

                override fun onVideoPlayError(
                    item: KsContentPage.ContentItem?,
                    errorCode: Int,
                    extra: Int
                ) {
                    videoListener?.onVideoPlayError(toDramaEpisode(item), errorCode, extra)
                }

                override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayPaused(toDramaEpisode(item))
                }
                override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayResume(toDramaEpisode(item))
                }

                override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayStart(toDramaEpisode(item))
                }
            })
        }
        // The wrapper is returned even when contentPage is null, so callers always receive a
        // holder.
        return ContentPageWrapper(contentPage)
    }

    fun createTubePage(
        context: Context?,
        posId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        callback: GZKsContentPage.InteractListener
    ): GZKsContentPage.PageHolder{
        // Both fields are set only when null, so the counts, user id and posId of later calls are
        // ignored once the first call has set them.
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount)
                .setShowTitleBar(false)
                .setUserId(ParamBuilder.getDeviceIdentifier(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }

        if (scene == null) {
            scene = KsScene.Builder(posId).build()
        }

        // A new tube page is loaded on every call, but all of them share the one scene and
        // tubeParam.
        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)

        tubePage?.setPageInteractListener(TubePageInteractListener(callback, this))
        return TubePageWrapper(tubePage)
    }

    fun createTubePage(context: Context?, userId: String?, freeEpisodeCount: Int, unlockEpisodeCount: Int, callback: (TubeInfo?) -> Unit): GZKsContentPage.PageHolder {
        // Unlike the overload above, this one always replaces tubeParam, so its counts and userId
        // also apply to any later createContentPage call.
        tubeParam = KSTubeParam.obtain().setFreeEpisodeCount(freeEpisodeCount).setUnlockEpisodeCount(unlockEpisodeCount).setShowTitleBar(false)
            .setUserId(userId).setUserName("").setDisableUnLockTipDialog(true).setDisableAutoOpenPlayPage(true)
        // When no scene exists yet, one is built from the drama service's primary key instead of a
        // passed posId and kept for later calls.
        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene ?: KsScene.Builder(ComponentManager.getInstance().getDramaKSService().getKsPrimaryKey().toLong()).build().also { scene = it }, tubeParam)
        // Clicks deliver the tapped tube converted to TubeInfo, or null when the SDK passes no
        // data.
        tubePage?.setTubeClickListener { callback(toDramaInfo(it)) }
        return TubePageWrapper(tubePage)
    }

    /**
     * The SDK listeners stay attached, but with these fields cleared every forwarded event is
     * dropped at the null-safe call.
     */
    fun clearListeners() {
        this.pageListener = null
        this.videoListener = null
        this.interactListener = null
    }

    /**
     * Only the first match is returned. Because requestDramasByIds makes no callback on error or
     * on a null tube list, callBack is not called at all in those cases.
     */
    fun requestDramaById(
        context: Context,
        posId: Long,
        dramaId: Long,
        callBack: ((TubeInfo?) -> Unit)?
    ) {
        requestDramasByIds(context, posId, listOf(dramaId)) { dramas ->
            if (dramas.isNotEmpty()) {
                callBack?.invoke(dramas[0])
            } else {
                callBack?.invoke(null)
            }
        }
    }


    fun createDramaContentPage(
        context: Context,
        posId: Long,
        tube: TubeInfo?,
        pageCallback: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {

        // Uses the cached page from loadTubePage2, so posId only matters on the loader's first
        // use.
        val tubePage = loadTubePage2(context, posId)

        this.pageListener = pageCallback
        this.videoListener = videoCallback
        this.interactListener = interactCallback
        // Opens the drama detail from the channel data held in the TubeInfo, the same way
        // createContentPage does.
        val contentPage = tubePage?.loadTubeContentPage(tube?.tubeDetailParam)
        contentPage?.apply {
            setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(item: KsContentPage.ContentItem?) {
                    pageListener?.onPageEnter(toDramaEpisode(item))
                }

                override fun onPageLeave(item: KsContentPage.ContentItem?) {
                    pageListener?.onPageLeave(toDramaEpisode(item))
                }

                override fun onPagePause(item: KsContentPage.ContentItem?) {
                    pageListener?.onPagePause(toDramaEpisode(item))
                }

                override fun onPageResume(item: KsContentPage.ContentItem?) {
                    pageListener?.onPageResume(toDramaEpisode(item))
                }
            })

            // 视频事件回调（播放状态、错误）
            setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayCompleted(toDramaEpisode(item))
                }

                override fun onVideoPlayError(
                    item: KsContentPage.ContentItem?,
                    errorCode: Int,
                    extra: Int
                ) {
                    videoListener?.onVideoPlayError(toDramaEpisode(item), errorCode, extra)
                }

                override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayPaused(toDramaEpisode(item))
                }
                override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayResume(toDramaEpisode(item))
                }

                override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayStart(toDramaEpisode(item))
                }
            })
        }
        return ContentPageWrapper(contentPage)
    }

    fun requestTubePage(
        context: Context,
        posId: Long,
        pageNo: Int,
        pageSize: Int,
        callBack: ((List<TubeInfo>) -> Unit)?
    ) {
        // The page size is passed through as given, and fetchAllDramas uses 30.
        val tubePage = loadTubePage2(context, posId)
        tubePage?.requestTube(pageNo, pageSize, object : KSTubeLoadListener {
            override fun onError(code: Int, msg: String) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // Failure is reported as an empty list, the same value that marks the end of the
                // data, so callers cannot tell the two apart.
                callBack?.invoke(mutableListOf())  // 添加空列表表示请求失败
            }

            override fun onSuccess(tubeResult: KSTubeResult) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
                // Null entries are dropped by toDramaInfo plus mapNotNull, so the result can be
                // shorter than the page, and a null tube list gives an empty list.
                val result = tubeResult.tubeList?.mapNotNull { toDramaInfo(it) } ?: mutableListOf()
                callBack?.invoke(result)
            }

        })
    }


    fun resumePlayer() {
        // Acts on the SDK's current player, not on a page held by this loader.
        KsAdSDK.resumeCurrentPlayer()
    }


    fun requestDramasByIds(context: Context, posId: Long, ids: List<Long>, callBack: ((List<TubeInfo>) -> Unit)?) {
        val tubePage = loadTubePage2(context, posId)
        tubePage?.requestTube(ids, object : KSTubeLoadListener {
            // No callback is made here, unlike requestTubePage, which reports errors as an empty
            // list.
            override fun onError(code: Int, msg: String) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            }

            override fun onSuccess(tubeResult: KSTubeResult) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
                // 解析出对应的 TubeInfo 列表
                val tubeList = tubeResult.tubeList ?: return
                callBack?.invoke(tubeList.mapNotNull { toDramaInfo(it) })
            }
        })
    }


    fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }

    companion object Converter {


        /**
         * Returns null when the item or its tubeData is missing. Otherwise it copies the
         * item-level id, position and duration onto the outer object, the drama-level fields onto
         * the nested episode, and keeps the raw item in contentItem.
         */
        fun toDramaEpisode(item: KsContentPage.ContentItem?): KsDrama? {
            if (null == item || item.tubeData == null) {
                return null
            }
            val ksDrama = KsDrama()
            ksDrama.id = item.id
            ksDrama.position = item.position
            ksDrama.duration = item.videoDuration
            val ksDramaEpisode = KsDrama.KsDramaEpisode()
            ksDramaEpisode.authorId = item.tubeData.authorId
            ksDramaEpisode.authorName = item.tubeData.authorName
            ksDramaEpisode.dramaId = item.tubeData.tubeId
            ksDramaEpisode.dramaName = item.tubeData.tubeName
            ksDramaEpisode.episodeNo = item.tubeData.episodeNumber
            ksDramaEpisode.totalCount = item.tubeData.totalEpisodeCount
            ksDramaEpisode.playCount = item.tubeData.playCount
            ksDramaEpisode.coverUrl = item.tubeData.coverUrl
            ksDramaEpisode.finished = item.tubeData.isFinished
            ksDramaEpisode.locked = item.tubeData.isLocked
            ksDramaEpisode.freeEpisodeCount = item.tubeData.freeEpisodeCount
            ksDramaEpisode.unlockEpisodeCount = item.tubeData.unlockEpisodeCount
            ksDrama.episode = ksDramaEpisode
            ksDrama.contentItem = item

            return ksDrama
        }


        /**
         * Copies the listing fields and keeps the whole channel data as tubeDetailParam, which the
         * content page methods pass back to the SDK to open this drama.
         */
        fun toDramaInfo(channelData: KSTubeChannelData?): TubeInfo? {
            if (null == channelData) {
                return null
            }
            return TubeInfo().apply {
                authorId = channelData.authorId
                authorName = channelData.authorName
                tubeId = channelData.tubeId
                tubeName = channelData.tubeName
                totalEpisodeCount = channelData.totalEpisodeCount
                playCount = channelData.playCount
                coverUrl = channelData.coverUrl
                finished = channelData.isFinished
                freeEpisodeCount = channelData.freeEpisodeCount
                unlockEpisodeCount = channelData.unlockEpisodeCount
                tubeDetailParam = channelData
            }
        }
    }

}

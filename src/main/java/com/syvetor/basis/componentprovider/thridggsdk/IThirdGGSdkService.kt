/*
 * Declares the content SDK entry points the app calls: setup and recommendation switches on the
 * outer interface, plus four nested contracts for news feeds, a draw-style video page, Ks short
 * dramas and other dramas. Widget and data requests hand their results to callbacks instead of
 * returning them. The three Ks page builders instead return a GZKsContentPage.PageHolder, whose
 * fragment the caller hosts.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.ChannelRequest
import unnamed.ContentRequest
import unnamed.DPWidget
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.PageController
import unnamed.TubeInfo

interface IThirdGGSdkService : IProvider {
    fun initPangleContent(context: Context?)
    fun setPersonalRec(personalRec: Boolean)
    fun getPersonRec(): Boolean
    fun getProviderType(): Int
    fun switchToPangleComponent()
    fun launchFragment(context: Fragment, enabled: Boolean, type: Int)

    interface NewsService {
        fun buildNewsTabsWidget(context: Context?, builder: ContentRequest?, callback: ((Fragment) -> Unit)?)
        fun buildNewsOneTabWidget(context: Context?, specifiedChannelId: String?, builder: ContentRequest?, callback: ((Fragment) -> Unit)?)
        fun requestChannels(context: Context?, request: ChannelRequest, callback: (List<String>) -> Unit)
        fun requestNewsFragment(context: Context?, contentPosId: String?, channel: String?, needRefresh: Boolean, type: Int, callback: (Fragment, Runnable) -> Unit)
    }

    interface DrawService {
        fun buildDrawWidget(context: Context?, accountQuote: Boolean, accountId: Int, callback: PageController, listener: ((Fragment, PageController.PageControl) -> Unit)?)
    }

    interface DramaKSService {
        fun preloadKsDrama(context: Context?, dramaId: Long)
        fun clearKsLoader()
        fun resetKsLoader()
        fun stopKsLoader()
        fun getKsPrimaryKey(): String
        fun getKsSecondaryKey(): String
        /**
         * The three listeners come from GZKsContentPage, so page lifecycle, playback and lock
         * checks for the returned page arrive through those interfaces.
         */
        fun createKsFeed(singleOwnerOfOneComponent: TubeInfo?, pageListener: GZKsContentPage.PageListener?, listener: GZKsContentPage.VideoListener?, interactListener: GZKsContentPage.InteractListener?): GZKsContentPage.PageHolder
        /**
         * The page is returned at once, while the TubeInfo reaches callback separately and may be
         * null.
         */
        fun createTubePage(context: Context?, userId: String?, freeEpisodeCount: Int, unlockEpisodeCount: Int, callback: (TubeInfo?) -> Unit): GZKsContentPage.PageHolder
        fun createKsPageSimple(context: Context?, id: Long, page: Int, size: Int, callback: GZKsContentPage.InteractListener): GZKsContentPage.PageHolder
        fun requestKsCollection(context: Context, id: Long, listener: ((List<TubeInfo>) -> Unit)?)
        /**
         * Collection and list requests pass a list to the listener; this single-drama request
         * passes a nullable TubeInfo, and the listener itself may be null.
         */
        fun requestKsDrama(context: Context, id: Long, originId: Long, listener: ((TubeInfo?) -> Unit)?)
        fun requestKsDramaList(context: Context, dramaId: Long, scrollRelatedIds: List<Long>, listener: ((List<TubeInfo>) -> Unit)?)
        fun requestKsDramaPage(context: Context, id: Long, page: Int, size: Int, listener: (List<TubeInfo>) -> Unit)
    }

    interface DramaService {
        /**
         * These follow the same pattern as the Ks requests but yield DramaInfo; requestDrama is
         * the one that can deliver null.
         */
        fun requestDramas(context: Context, dramaIdMultipleMatch: List<Long>, listener: (List<DramaInfo>) -> Unit)
        fun requestDrama(context: Context, dramaId: Long, listener: (DramaInfo?) -> Unit)
        fun requestAllDramaPage(context: Context, page: Int, size: Int, listener: (List<DramaInfo>) -> Unit)
        fun requestAllDrama(context: Context, callback: (List<DramaInfo>) -> Unit)
        /**
         * The detail widget is delivered as a DPWidget through widgetCallback, while detail events
         * go to detailListener.
         */
        fun createDramaDetail(context: Context, config: DramaInfo, builder: Int, callback: Int, listener: View.OnClickListener?, detailListener: DramaDetailListener, widgetCallback: (DPWidget) -> Unit)
    }
}

/*
 * Builds the drama home screen: a horizontal strip of recently watched dramas, a row of category
 * tabs linked to a ViewPager2 of detail pages, a balance view and a search entry. onViewCreated
 * wires the views, shows the loading view and asks the presenter for the category list.
 * allDramaListByHeatTypeCallback then fills dramaListByHeatList and builds the tabs. Each onResume
 * asks for the watch history, and dramaListHistoryCallback replaces recentWatchList and notifies
 * the strip's adapter. Bound strip holders are kept in pageItemViewHolder so resume and
 * scroll-stop events reach them, and a pull-to-refresh flag is cleared by whichever presenter
 * callback arrives next.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.AnalyticsReporter
import unnamed.AnimationLoader
import unnamed.UserProfile
import unnamed.DramaEventTracker
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaSummary
import unnamed.DimenConverter
import unnamed.DramaTrackReporter
import unnamed.AnalyticsTracker2 as SearchClickTracker
import unnamed.StatusBarUtils3 as StatusBarHelper
import unnamed.StringDecoder
import unnamed.UserInfoView

/**
 * 首页
 */
class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, UserInfoView {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view lookup runs on first access and lazy keeps that result, so reading these before
     * the fragment's view exists would keep null for good; they are first read from onViewCreated
     * onwards.
     */
    private val refreshLayout : SmartRefreshLayout? by lazy {
        view?.findViewById(R.id.refresh_layout) }

    private val searchIconV by lazy { view?.findViewById<View>(R.id.search_icon_v) }

    private val recentWatchTitleTv by lazy { view?.findViewById<TextView>(R.id.recent_watch_title_tv) }

    private val recentWatchRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view) }
    private val dramaViewPager by lazy { view?.findViewById<ViewPager2>(R.id.drama_view_pager) }
    private val tabLayout by lazy { view?.findViewById<TabLayout>(R.id.drama_tab_layout) }
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }
    private val dramaBalanceView by lazy { view?.findViewById<DramaBalanceView>(R.id.drama_balance_view) }


    /**
     * 下拉刷新中标志
     */
    private var isRefresh = false

    /**
     * Backing data for the recent-watch adapter; it is only changed in dramaListHistoryCallback,
     * which sends the matching range notifications.
     */
    private val recentWatchList = mutableListOf<DramaItem>()
    /**
     * Stays null until initRecentWatchRecyclerView runs, so any earlier notify calls are skipped
     * by the safe calls.
     */
    private var recentWatchAdapter : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? =null

    /**
     * 缓存 tabLayout 下的数据
     */
    private val dramaListByHeatList = mutableListOf<DramaSummary>()

    /**
     * Detail pages keyed by ViewPager2 position; getCacheFragment reads it before creating a new
     * page.
     */
    private var fragments = HashMap<Int,DramaHomeDetailFragmentB>()


    /**
     * Pixel sizes are resolved once, when the fragment is constructed; dp73 and dp56 are the fixed
     * tab widths used by the fallback tab layout in initTabLayout.
     */
    private val dp73 = DimenConverter.toPixel(R.dimen.gz_dp_73)
    private val dp56 = DimenConverter.toPixel(R.dimen.gz_dp_56)
    private val dp49 = DimenConverter.toPixel(R.dimen.gz_dp_49)


    /**
     * Strip holders that are currently bound, so lifecycle and scroll-stop events can be sent to
     * each one; the adapter adds holders on create and bind and removes them on recycle.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    /**
     * History is fetched again on every resume so the strip reflects playback that happened in
     * other screens; bound holders and the balance view refresh at the same point.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestDramaListHistory()
        pageItemViewHolder.forEach { it.onResume() }

        dramaBalanceView?.refresh()

    }


    /**
     * initView runs before requestData so the refresh listener and adapters exist before any
     * presenter callback arrives; the loading view stays up until allDramaListByHeatTypeCallback
     * hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
        // markReady runs on the component executor rather than the main thread.
        ComponentManager.getInstance().executor.execute {
            DramaEventTracker.markReady()
        }

        AnalyticsReporter.finishSession()
    }


    private fun initView() {

        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.apply {
            //设置 Header 为经典样式
            setRefreshHeader(ClassicsHeader(this@DramaHomeFragmentB.context));

            // A pull gesture reloads only the category list; the isRefresh flag lets checkRefresh
            // stop the header animation when the next callback comes back.
            setOnRefreshListener {
                requestData()
                isRefresh = true
            }
        }

        // The search icon logs a page-view event, then opens the search screen only while the
        // fragment is attached to an activity.
        searchIconV?.setOnClickListener { view: View? ->
            SearchClickTracker.trackPageView()
            activity?.let { DramaSearchActivity.startActivity(it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        initRecentWatchRecyclerView()


        // 状态栏高度
        dramaBalanceView?.apply {
            // The cast assumes the balance view sits directly in a ConstraintLayout; any other
            // parent would throw ClassCastException. The top margin pushes the view below the
            // status bar.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(activity)
            requestLayout()
        }
    }

    /**
     * Only the categories are requested here; the watch history is requested in onResume.
     */
    private fun requestData() {
        presenter.requestAllDramaListByHeatType()

    }

    /**
     * Both presenter callbacks call this, so the first one to arrive after a pull ends the refresh
     * and clears the flag, and the second one finds the flag false and does nothing.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

     /**
      * Adds a tab per category, sets the pager adapter, works out the tab spacing and then
      * attaches a TabLayoutMediator that styles each tab; it must run after dramaListByHeatList is
      * filled, because item count and titles are read from it.
      */
     fun initTabLayout() {

        tabLayout?.apply {

            dramaListByHeatList.forEach{
                val tab = newTab()


                // Returning true consumes the long press, so holding a tab triggers nothing else.
                tab.view.setOnLongClickListener{true}
                tab.view.setOnClickListener { view ->

                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                addTab(tab)
            }

        }

        dramaViewPager?.apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            // The adapter is bound to this fragment, so the detail pages live in its child
            // fragment manager and follow its lifecycle.
            adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }
                override fun getItemCount(): Int {
                    val size = dramaListByHeatList.size
                    return size
                }
            }
        }

        if (tabLayout != null && dramaViewPager != null) {
            val size = dramaListByHeatList.size
            // Width is 0 when the TabLayout has not been measured yet; the itemWidth > 0 check
            // below then sends every tab to the fallback layout.
            val tabLayoutWidth = tabLayout?.width ?: 0 // 获取tab容器的宽度
            var itemWidth = 0 // 相邻tab之间的间隔

            var totalTextWidth = 0f
            // 所有tab的宽度之和,如果总数小于等于5的时候,就需要给它们添加间隔了
            if (size <= 5) {
                // 获取每个tab项的标题宽度
                val paint = TextPaint()
                // Titles are measured at 15dp. Example: tab width 1000px and four titles measuring
                // 400px in total give itemWidth = (1000 - 400) / 4 = 150, so each tab after the
                // first gets a 150px left margin.
                paint.textSize = DimenConverter.toPixel(R.dimen.gz_dp_15).toFloat()
                dramaListByHeatList.forEach { totalTextWidth += paint.measureText(it.title) }

                // The size > 0 check avoids dividing by zero when there are no categories.
                itemWidth = if (size > 0) ((tabLayoutWidth - totalTextWidth) / size).toInt() else 0
            }

            // The configuration lambda runs once per position when attach() fills the tabs from
            // the adapter.
            TabLayoutMediator(
                tabLayout!!, dramaViewPager!!
            ) { tab, position ->
                tab.text = dramaListByHeatList[position].title

                // The custom layout must contain tab_content with FrameLayout params, plus line,
                // under_line and android.R.id.text1, or the casts and lookups below and in
                // updateTabTextView fail.
                tab.setCustomView(R.layout.gz_drama_home_tab)

                tab.customView?.apply {
                    val tabContent = findViewById<RelativeLayout>(R.id.tab_content)
                    val underLine = findViewById<View>(R.id.line)
                    // The line view is always hidden; the selection marker is under_line, which
                    // updateTabTextView switches on and off.
                    underLine.visibility = View.GONE // 设置指示器不显示

                    // Spaced layout is only used with at most five tabs and a positive measured
                    // gap: every tab wraps its title, and every tab except the first is shifted
                    // right by itemWidth.
                    if (size <= 5 && itemWidth > 0 && totalTextWidth > 0) {
                        // 平均每个tab项的宽度,以及留出来的间隔距离
                        if (position == 0) {
                            val layoutParams =
                                tabContent.layoutParams as FrameLayout.LayoutParams
                            // 根据当前tab的标题内容的长度,来设置宽度
                            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
                        } else {
                            val layoutParams =
                                tabContent.layoutParams as FrameLayout.LayoutParams
                            // 根据标题的宽度来设置
                            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
                            layoutParams.leftMargin = itemWidth // 设置相邻项之间的间隔
                        }
                    } else {
                        // 默认情况下第一项左对齐,其余项居中
                        if (position == 0) {
                            val layoutParams =
                                tabContent.layoutParams as FrameLayout.LayoutParams
                            layoutParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                            val layoutParams2 =
                                tab.customView!!.layoutParams
                            layoutParams2.width =
                                dp73
                        } else {
                            val layoutParams =
                                tabContent.layoutParams as FrameLayout.LayoutParams
                            layoutParams.gravity = Gravity.CENTER
                            val layoutParams2 =
                                tab.customView!!.layoutParams
                            layoutParams2.width =
                                dp56
                        }
                    }
                    // The width and margin changes only take effect after a new layout pass.
                    tab.customView?.requestLayout() // 让请求生效
                }
                // 设置默认显示的效果
                updateTabTextView(tab, position == 0)

            }.attach()

            // 监听tab切换
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Keeps the bold or normal style and the underline in step with selection after
                // the first styling done by the mediator.
                @SensorsDataInstrumented
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        updateTabTextView(tab, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        updateTabTextView(tab, false)
                    }
                }

                // Tapping the current tab again does nothing.
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })

        }
    }


    /**
     * Sets up the horizontal recent-watch strip: its adapter, the holder bookkeeping in
     * pageItemViewHolder and a scroll listener that signals when scrolling stops.
     */
    private fun initRecentWatchRecyclerView() {

         recentWatchRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding means a rebound holder appears once in the list, not
                    // once per bind.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolder {
                    val view =
                        LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false);
                    val recentWatchHolder = DramaHomeFragment.RecentWatchHolder(view)
                    pageItemViewHolder.add(recentWatchHolder)
                    // Gives the holder a reference to the RecyclerView that hosts it.
                    recentWatchHolder.recyclerView = this@apply
                    return recentWatchHolder
                }


                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    // Recycled holders leave the list, so they no longer get onResume or
                    // onScrollStop.
                    pageItemViewHolder.remove(holder)
                }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // 滚动停止时通知各 holder
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        pageItemViewHolder.forEach { it.onScrollStop() }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            adapter = recentWatchAdapter
            // Item changes will not trigger a re-measure of the RecyclerView itself.
            setHasFixedSize(true)
            val space = DimenConverter.toPixel(R.dimen.gz_dp_8)
            val bottomPadding = DimenConverter.toPixel(R.dimen.gz_dp_12)
            // Spacing between items and bottom padding come from the 8dp and 12dp dimensions.
            addItemDecoration(SpaceItemDecoration(space, bottomPadding, space))
        }
    }

    /**
     * Starts at -1, which is not a RecyclerView scroll state, so the very first IDLE report also
     * counts as a stop.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Selected tabs get bold text, the selected colour and a visible underline. Unselected tabs
     * get normal text, the other colour and an INVISIBLE underline, which still takes up space so
     * the tab keeps its height. Tabs without a custom view are left unchanged.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val customView = tab.customView
        if (customView != null) {
            if (isSelect) {
                val textView = customView.findViewById<TextView>(android.R.id.text1)
                val underLine = customView.findViewById<View>(R.id.under_line)

                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD) // 设置字体为粗体（加粗）
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLine.visibility = View.VISIBLE
            } else {
                val textView = customView.findViewById<TextView>(android.R.id.text1)
                val underLine = customView.findViewById<View>(R.id.under_line)
                underLine.visibility = View.INVISIBLE

                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL) // 设置字体为正常（非加粗）
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }


    /**
     * Strip item that shows a drama's cover, title, last watched episode and total episode count;
     * a tap reports the event and opens the player with the 1-based position.
     */
    class RecentWatchHolder constructor(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv : ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv : TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv : TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv : TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }


        @SuppressLint("SetTextI18n")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Module order is 1-based: the first item in the strip is 1.
            moduleOrder = position + 1

            AnimationLoader.loadImage(itemView.context, coverRiv, item.coverUrl)
            titleTv?.text = item.dramaId
            watchedNoTv?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" + item.lastViewNo + ""
            totalNoTv?.text = "" + item.totalEpisodes + ""

            // The listener is set again on every bind, so it always uses the item and position of
            // the latest bind.
            itemView.setOnClickListener { view ->

                    DramaTrackReporter.reportEvent2(item ,StringDecoder.decode(byteArrayOf(), byteArrayOf()),position +1)
                    view?.let {
                        DramaPlayActivity.openDrama(
                            item.idText,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            position + 1, "", itemView.context
                        )
                    }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            // The tag holds the 0-based adapter position of the latest bind.
            itemView.setTag(position)
        }
    }


    /**
     * Fills dramaListByHeatList with the new categories, then registers an observer on
     * OperateModeUtil. Every branch of that observer builds the tabs and hides the loading view;
     * when newTheme is 5 it first waits for DataCenter.loadCount to call back.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaSummary>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear();
        dramaListByHeatList.addAll(dramaTypeList).also {
            OperateModeUtil.getInstance().observe { oldTheme, newTheme ->
                if (newTheme == 5) {
                    DataCenter.getInstance().loadCount {
                        initTabLayout()
                        hideLoading()
                    }
                } else if (oldTheme == 4) {
                    initTabLayout()
                    hideLoading()
                } else {
                    initTabLayout()
                    hideLoading()
                }
            }
        }
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
    }

    /**
     * Replaces the recent-watch list, tells the adapter about removals before insertions, and
     * shows or hides the strip's title and list depending on whether any items remain.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        // Example: the old first item has id X at episode 3 and the new first item is also X at
        // episode 3, so the whole update is skipped even if later items differ. An empty new list
        // never matches, so it still clears the strip.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].idText == dramaList[0].idText && recentWatchList[0].currentNo == dramaList[0].currentNo) {
            // 最近观看中第一个内容和新的第一个一样时，不刷新
            return
        }


        // The old items are cleared and reported as removed before the new ones are inserted, so
        // the adapter's count matches the list at each notification.
        if (recentWatchList.isNotEmpty()) {
            val oldListSize = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, oldListSize)
        }
        val newListSize = dramaList.size
        if (newListSize != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, newListSize)
        }


        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun userLevelCallback(userLevel: Int) {
    }

    override fun balanceInfoCallback(balance: UserProfile.BalanceInfo) {
    }

    /**
     * Adds the refresh layout's top to the recent-watch title's top; a view that is missing counts
     * as 0.
     */
    override fun getDramaDataTop(): Int {
       return (refreshLayout?.top ?: 0) + ( recentWatchTitleTv?.top ?: 0)
    }

    /**
     * Registers this fragment as the presenter's callback, which sends every presenter result to
     * the *Callback methods here.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.callback = this
        return presenter
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Returns the fragment already stored for this position, or creates one from that category's
     * title and position and gives it the category list.
     */
    private fun getCacheFragment(position: Int) : Fragment {
        var cacheFragment = fragments[position]
        if (cacheFragment == null){
            val string = dramaListByHeatList[position].title
            cacheFragment = DramaHomeDetailFragmentB.newInstance(string,position)
            cacheFragment!!.dramaList = dramaListByHeatList
        }
        return cacheFragment
    }

    override fun userModeCallback(userMode: String?) {
    }
}

/*
 * Builds the drama home screen: a pull-to-refresh header, a search entry, the user level and
 * balance area, a horizontal strip of recently watched dramas, and a tab strip linked to a
 * ViewPager2 of per-category pages. onViewCreated wires the views, shows the loading view and asks
 * the presenter for user mode and the heat-ranked category list. onResume asks for balance, watch
 * history, bind info and user level. The presenter answers through the callback overrides, which
 * fill the shared lists and views. Each data callback first calls checkRefresh, so a pending
 * pull-to-refresh is closed by whichever result arrives first.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnalyticsReporter
import unnamed.AnalyticsTracker2
import unnamed.AnimationLoader
import unnamed.DeviceEnvironmentChecker
import unnamed.DimenConverter
import unnamed.DramaEventTracker
import unnamed.DramaHomeCallback
import unnamed.DramaItem
import unnamed.DramaSummary
import unnamed.DramaTrackReporter
import unnamed.BaseView
import unnamed.RefreshBalanceEvent
import unnamed.RequestManagers
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * Serves as both the view and the callback target of DramaHomePresenter; newBasePresenter links
 * the two, so presenter results arrive in the *Callback overrides below.
 */
class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), //
    DramaHomeCallback, BaseView {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each lazy lookup runs once, on first access, against this.view, and caches the result even
     * when it is null, so first use must come after the view exists, as initView in onViewCreated
     * ensures.
     */
    private val refreshLayout by lazy { this.view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)}// 刷新
    private val searchLl by lazy { this.view?.findViewById<LinearLayout>(R.id.search_ll)}// 搜索
    private val searchTv by lazy { this.view?.findViewById<TextView>(R.id.search_tv)}//搜索文字
    private val amountTv by lazy { this.view?.findViewById<TextView>(R.id.amount_tv)}// 总金额
    private val recentWatchTitleTv by lazy { this.view?.findViewById<TextView>(R.id.recent_watch_title_tv)}// 最近观看标题
    private val recentWatchRecyclerView by lazy { this.view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)}// 最近观看列表
    private val dramaViewPager by lazy { this.view?.findViewById<ViewPager2>(R.id.drama_view_pager)}// 各剧列表
    private val tabLayout by lazy { this.view?.findViewById<TabLayout>(R.id.drama_tab_layout)}// 各剧tab
    private val withdrawTv by lazy { this.view?.findViewById<TextView>(R.id.withdraw_tv)}// 提现
    private val pageLoadingView by lazy { this.view?.findViewById<View>(R.id.page_loading)}// loading
    private val userLevelCl by lazy { this.view?.findViewById<ViewGroup>(R.id.user_level_cl)}// 用户等级
    private val userHeadIv by lazy { this.view?.findViewById<ImageView>(R.id.user_head_iv)}// 用户头像
    private val userLevelNumTv by lazy { this.view?.findViewById<TextView>(R.id.user_level_num_tv)}// 用户等级值
    private val userLevelTextTv by lazy { this.view?.findViewById<TextView>(R.id.user_level_text_tv)}// 用户等级文字
    private val myPocketTextTv by lazy { this.view?.findViewById<TextView>(R.id.my_pocket_text_tv)}// 我的口袋
    private val amountUnitTv by lazy { this.view?.findViewById<TextView>(R.id.amount_unit_tv)}// 金额单位


    /**
     * 是否处于下拉刷新中，收到数据回调后关闭刷新状态
     */
    private var isRefresh = false

    /**
     * Binds one history entry; the adapter passes the adapter position, which is turned into the
     * 1-based order used for tracking and playback.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv)}
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv)}// 剧名
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv)}// 第几集
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv)}// 总集数

        @SuppressLint("")
        override fun onBind(item: DramaItem, i: Int) {
            super.onBind(item, i)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The first card (i = 0) reports order 1, matching the order sent on click and the
            // value passed to openDrama.
            moduleOrder = i + 1

            AnimationLoader.loadImage(itemView.context, coverRiv, item.getCoverUrl())
            titleTv?.text = item.getDramaId()
            // String concatenation turns the episode numbers into text, so a drama with 30
            // episodes shows "30" in totalNoTv.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = "" + item.getTotalEpisodes() + ""
            itemView.tag = i

            // A click reports the tracking event with the same 1-based order used at bind time,
            // opens the play screen with the item's id text and that order, and then records the
            // click for Sensors auto-tracking.
            itemView.setOnClickListener {
                val moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val moduleOrder = i + 1
                DramaTrackReporter.reportEvent2(item, moduleName, moduleOrder)
                it?.let {
                    DramaPlayActivity.openDrama(
                            item.getIdText(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            i + 1,
                            "",
                            itemView.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Backing list of the recent-watch adapter; only dramaListHistoryCallback changes it, and each
     * change is paired with a matching notify call.
     */
    private val recentWatchList = ArrayList<DramaItem>()

    /**
     * 各剧分类列表，tab标题来自于此
     */
    private val dramaListByHeatList = ArrayList<DramaSummary>()

    /**
     * 各剧fragment，按位置查找
     */
    private val fragments = HashMap<Int, DramaHomeDetailFragment>()

    /**
     * Resolved to pixels once, when the fragment is constructed. With 4 tabs the mediator gives
     * position 0 dp80, positions 1 and 2 dp69 and position 3 dp49; with a single tab the first-tab
     * branch wins, so it gets dp80.
     */
    private val dp80 = DimenConverter.toPixels(R.dimen.gz_dp_80)// 第一个tab的宽度
    private val dp69 = DimenConverter.toPixels(R.dimen.gz_dp_69)//普通tab的宽度

    private val dp49 = DimenConverter.toPixels(R.dimen.gz_dp_49)// 最后一个tab的宽度

    /**
     * The first data callback after a pull closes the header; later callbacks find isRefresh false
     * and leave the layout alone.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * 获取各剧fragment，存在则直接返回，否则创建后返回
     */
    private fun getCacheFragment(position: Int): Fragment {
        // Checks the map by ViewPager2 position first; on a miss it builds a detail page from the
        // category title at that position.
        var fragment = fragments[position]
        if (fragment == null) {
            // The position is always below dramaListByHeatList.size, because the
            // FragmentStateAdapter reports that size as its item count.
            val dramaSummary = dramaListByHeatList[position]
            fragment = DramaHomeDetailFragment.newInstance(dramaSummary.title)
            // The page receives the full category list, not just the summary for its own position.
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }

    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null

    /**
     * 初始化最近播放的RecyclerView
     */
    private fun initRecentWatchRecyclerView() {
        // Without the RecyclerView no adapter is built, recentWatchAdapter stays null, and the
        // later notify calls are skipped through the safe call.
        val recyclerView = recentWatchRecyclerView ?: return
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {
            override fun getItemCount() = recentWatchList.size

            override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                holder.onBind(recentWatchList[position], position)
                // Removing before adding keeps each holder in pageItemViewHolder at most once,
                // even when a holder created here is then rebound to another position.
                pageItemViewHolder.remove(holder)
                pageItemViewHolder.add(holder)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolder {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                val recentWatchHolder = RecentWatchHolder(v)
                // Holders are tracked from creation until onViewRecycled drops them, so
                // onScrollStop and onResume reach the cards the list is showing.
                pageItemViewHolder.add(recentWatchHolder)
                recentWatchHolder.recyclerView = recyclerView
                return recentWatchHolder
            }

            override fun onViewRecycled(holder: RecentWatchHolder) {
                super.onViewRecycled(holder)
                pageItemViewHolder.remove(holder)
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only on the move into idle. A DRAGGING → SETTLING → IDLE sequence notifies
                // the holders once, at the last step. The -1 start value means the very first idle
                // also counts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                    pageItemViewHolder.forEach {
                        it.onScrollStop()
                    }
                }
                // Saved after the check so the next event can be compared with this one.
                recyclerViewOnScrollStateChangedLastState = newState
            }
        })
        recyclerView.adapter = recentWatchAdapter

        // Lets RecyclerView skip relayout of itself when adapter contents change, since the
        // strip's size does not depend on them.
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(
                SpaceItemDecoration(
                        DimenConverter.toPixels(R.dimen.gz_dp_8),
                        DimenConverter.toPixels(R.dimen.gz_dp_12),
                        DimenConverter.toPixels(R.dimen.gz_dp_8)
                )
        )
    }

    /**
     * 初始化各剧tab
     */
    private fun initTabLayout() {
        // Runs each time allDramaListByHeatTypeCallback delivers a category list, after that list
        // has been refilled.
        val tabLayout = this.tabLayout
        if (tabLayout != null) {
            val size = dramaListByHeatList.size
            for (i in 0 until size) {
                val newTab = tabLayout.newTab()
                newTab.view.setOnLongClickListener { true }
                newTab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                tabLayout.addTab(newTab)
            }
        }
        val viewPager2 = dramaViewPager
        // Keeps one page on each side of the current one alive.
        viewPager2?.offscreenPageLimit = 1
        // Item count and created pages both read dramaListByHeatList, so that list must be filled
        // before the adapter is set.
        viewPager2?.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return getCacheFragment(position)
            }

            override fun getItemCount(): Int {
                return dramaListByHeatList.size
            }
        }
        if (tabLayout != null && viewPager2 != null) {
            // The lambda runs for each position when the mediator populates the tabs. It sets the
            // title, inflates the custom tab layout, and picks alignment, width and divider
            // visibility by position.
            TabLayoutMediator(tabLayout, viewPager2) { tab: TabLayout.Tab, position ->
                tab.text = dramaListByHeatList[position].title
                // TabLayout puts the tab text into the custom view's android.R.id.text1, which is
                // the TextView that updateTabTextView restyles.
                tab.setCustomView(R.layout.gz_drama_home_tab)
                val root = tab.customView
                if (root != null) {
                    val tabContent = root.findViewById<RelativeLayout>(R.id.tab_content)
                    val line = root.findViewById<View>(R.id.line)
                    // The first tab is left-aligned, the last right-aligned with its divider
                    // hidden, and the rest are centered.
                    if (position == 0) {
                        (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                        root.layoutParams.width = dp80
                        line.visibility = View.VISIBLE
                    } else if (position == dramaListByHeatList.size - 1) {//最后一个特殊处理
                        (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                        root.layoutParams.width = dp49
                        line.visibility = View.INVISIBLE
                    } else {
                        (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                        root.layoutParams.width = dp69
                        line.visibility = View.VISIBLE
                    }
                    // Needed so the new width takes effect on the already attached custom view.
                    root.requestLayout()
                }
                // ViewPager2 starts on page 0, so the first tab is drawn in its selected style
                // from the start.
                updateTabTextView(tab, position == 0)
            }.attach()
            // Keeps the bold text and visible underline on the selected tab only, moving them as
            // the selection changes.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(tab, true)
                    }
                    // Here this is the listener object, not the fragment.
                    com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(tab, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * 初始化控件，监听等
     */
    private fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Pull-to-refresh only re-runs requestData; the flag lets the next data callback close the
        // header.
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchLl?.setOnClickListener {
            AnalyticsTracker2.trackPageView()
            activity?.let {
                DramaSearchActivity.startActivity(it)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Marks the click handled only when an activity exists, DeviceEnvironmentChecker.check
        // passes and the configured channel equals the decoded value. Otherwise the presenter is
        // asked to bind the user if logged in.
        userLevelCl?.setOnClickListener {
            val fragmentActivity: FragmentActivity? = activity
            var handled = false
            if (fragmentActivity != null) {
                val channel = ComponentManager.getInstance().configProvider.appConfig.channel
                if (DeviceEnvironmentChecker.check(fragmentActivity) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    handled = true
                }
            }
            if (!handled) {
                presenter.bindUserIfLoggedIn()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        withdrawTv?.setOnClickListener {
            // The user mode fetched here goes straight into userModeCallback, so the click only
            // refreshes whether the level area is shown.
            DataCenter.getInstance().getUserMode { userMode ->
                    userModeCallback(userMode)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Called last, after the click listeners are set, so the adapter exists before
        // onViewCreated's requests can return history.
        initRecentWatchRecyclerView()
    }

    /**
     * 请求各种数据
     */
    private fun requestData() {
        // Only user mode and the category list are requested here; balance, history, bind info and
        // level come from onResume.
        presenter.requestUserMode()
        //获取根据热度列表
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * 设置第一栏第一部剧数据
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaSummary>) {
        // If the first category's first drama id is, say, non-empty text X, X becomes both the
        // DramaUtil source and the search box text. An empty list or an empty id leaves both
        // unchanged.
        if (dramaTypeList.isNotEmpty()) {
            val firstTypeList = dramaTypeList[0].dramaList
            if (!firstTypeList.isNullOrEmpty()) {
                val text: String? = firstTypeList[0].getDramaId()
                if (!text.isNullOrEmpty()) {
                    DramaUtil.setSource(text)
                    searchTv?.setText(text)
                }
            }
        }
    }

    /**
     * 更新tab文字
     *
     * @param tab tab
     * @param isSelect true代表选中tab
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        // Does nothing for a tab without a custom view; otherwise both branches toggle bold text,
        // text color and underline together.
        tab.customView?.let { customView ->
            if (isSelect) {
                val tv = customView.findViewById<TextView>(android.R.id.text1)
                val underLine = customView.findViewById<View>(R.id.under_line)
                tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLine.visibility = View.VISIBLE
            } else {
                val tv = customView.findViewById<TextView>(android.R.id.text1)
                val underLine = customView.findViewById<View>(R.id.under_line)
                underLine.visibility = View.INVISIBLE
                tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaSummary>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // Refilled in place before initTabLayout, because the adapter count and the mediator
        // titles read this list.
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
        // Runs after the tabs are built and loading is hidden, and updates the search text from
        // the new list.
        setNumOneDramaName(dramaTypeList)
    }

    override fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // Shows the balance text as supplied, with no formatting here.
        amountTv?.text = balanceInfo.showBalance
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // Skips the refresh when the new first entry has the same id text and current number as
        // the shown one. For example, old first (A, episode 3) and new first (A, 3) returns early
        // even if later entries differ. An empty new list always goes on and clears the strip.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 //
            && recentWatchList[0].getIdText() == dramaList[0].getIdText() //
            && recentWatchList[0].getCurrentNo() == dramaList[0].getCurrentNo()
        ) {
            //第一条与当前记录相同则不刷新
            return
        }
        // Removes everything using the old size, then inserts the new list, rather than diffing
        // item by item.
        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }

        // The title and the strip are hidden together whenever no history remains.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun getDramaDataTop(): Int {
        // Adds the two top offsets, counting a missing view as 0. For example, refreshLayout top
        // 120 and title top 40 give 160. Each top is relative to that view's own parent.
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * Runs on every resume, so returning from playback reloads balance, history, bind info and
     * level. Tracked holders are told to resume as well.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //获取余额
        presenter.requestBalanceInfo()
        //获取最近播放
        presenter.requestDramaListHistory()
        //请求绑定信息
        presenter.loadBindInfo(true)
        //请求用户等级
        presenter.checkAndRefreshUserLevel()

        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens before any request, so RefreshBalanceEvent posts can reach
        // refreshBalanceEvent.
        EventBus.getDefault().register(this)
        initView()
        // The loading view stays up until the category list arrives and
        // allDramaListByHeatTypeCallback hides it.
        showLoading()
        requestData()
        AnalyticsReporter.finishSession()
        // DramaEventTracker is marked ready only once the local provider reports ready.
        ComponentManager.getInstance().localProvider.runOnReady {
            DramaEventTracker.markReady()
        }
    }

    /**
     * 存储当前页面的ViewHolder
     */
    private val pageItemViewHolder = ArrayList<BaseViewHolder>()

    /**
     * recyclerView的滚动前的状态值
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Delivered on the main thread; it only re-requests the balance, whose result comes back
     * through balanceInfoCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: RefreshBalanceEvent) {
        presenter?.requestBalanceInfo()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    // 设置用户头像
    override fun userBindInfoCallback(userIconUrl: String?) {
            // A null or empty URL shows the default avatar; otherwise the image is loaded with a
            // circle crop.
            if (userIconUrl.isNullOrEmpty()) {
                userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
            } else {
                userHeadIv?.let {
                    RequestManagers.getRequestManager(it.context)
                            .load(userIconUrl)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(it)
                }
            }
    }

    // 用户等级值
    override fun userLevelCallback(userLevel: Int) {
       userLevelNumTv?.text = userLevel.toString()
    }

    // 用户模式
    override fun userModeCallback(userMode: String?) {
        // The level area is shown only when DataCenter recognizes the mode, and is hidden
        // otherwise.
        if (DataCenter.getInstance().containsKeyword(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    override fun newBasePresenter(): DramaHomePresenter {
        val presenter = DramaHomePresenter()
        // Both links are set before the presenter is returned, so its callbacks can reach this
        // fragment.
        this.presenter = presenter
        presenter.callback = this
        return presenter
    }
}

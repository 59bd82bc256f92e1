/*
 * A pop-up view that shows a new user a carousel of recommended dramas and pushes them toward
 * watching one, either directly or through an ad step. The constructor inflates the layout and
 * asks DataCenter for the user's withdraw-guide type and drama source type; these set the button
 * text, the title background and whether an auto-play countdown may run. bindTipListener loads
 * data, and bindData builds the ViewPager2 carousel, reports the exposure and starts the
 * countdown. A card tap, the free-get button and the end of the countdown all go through requestAd
 * to showNextDrama or goToWatch. currentIndex is shared by the page callback and every click
 * handler.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmOverloads

import unnamed.ActivityInfo2
import unnamed.AdLoader4
import unnamed.AnimationLoader
import unnamed.DimenConverter
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.UserProfile

// 控件说明：新用户看剧引导弹窗
class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * Assigned in init before any lazy lookup below runs. Every lazy view property searches inside
     * it, so none may be read earlier.
     */
    private lateinit var rootView: View

    // 控件说明：整个弹窗
    private val tipRootCl: ViewGroup? by lazy {
        // The lookups are lazy and nullable, so a missing id gives null and every use goes through
        // a safe call.
        rootView.findViewById(R.id.tip_root_cl)
    }

    // 控件说明：视频列表容器：通过RecyclerView
    private val viewPager: ViewPager2? by lazy {
        rootView.findViewById(R.id.view_pager)
    }

    private val freeGetBtnCl: View? by lazy {
        rootView.findViewById(R.id.free_get_btn_cl)
    }

    private val freeGetTv: TextView? by lazy {
        rootView.findViewById(R.id.free_get_tv)
    }

    internal val titleTv: TextView? by lazy {
        rootView.findViewById(R.id.drama_new_user_tip_title_cl1)
    }

    internal val videoIcon: ImageView? by lazy {
        rootView.findViewById(R.id.video_icon_iv)
    }

    private val titleCl: ViewGroup? by lazy {
        rootView.findViewById(R.id.drama_new_user_tip_title_cl)
    }

    private val timeOutTv: TextView? by lazy {
        rootView.findViewById(R.id.free_get_btn_time_out_tv)
    }

    /**
     * Holds the position of the selected page, updated in onPageSelected. It indexes both lists,
     * and reports send it as a 1-based number (currentIndex + 1).
     */
    private var currentIndex = 0

    /**
     * Sets the adapter's item count. Each position binds dramaList[position] with the matching
     * episodeList entry.
     */
    internal val dramaList = mutableListOf<UserProfile.ActivityConfig.RecommendDrama>()
    /**
     * Parallel to dramaList by position but may be shorter. Every read checks index < size and
     * uses null otherwise.
     */
    internal val episodeList = mutableListOf<DramaItem?>()
    /**
     * Starts at 1. requestData replaces it with the index of the last drama whose center is 1, and
     * setUpViewPager jumps to it without animation.
     */
    private var initialPosition = 1
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    private var recyclerView: RecyclerView? = null

    private var loadingDialog: CoverPageLoadingDialog? = null
    internal var closeDialogView: DramaCloseDialogView? = null

    /**
     * Rebuilt on each non-fast call to showNextDrama. ShowDramaCallback receives that same
     * instance.
     */
    internal var adLoader: AdLoader4? = null

    /**
     * Public to read but set only through bindTipListener.
     */
    var tipListener: TipListener? = null
        private set

    /**
     * Set by compareAndSet in showNextDrama and cleared only in resetAdState, so only one ad load
     * starts until the state is reset.
     */
    private val adRequesting = AtomicBoolean(false)

    /**
     * 是否是第一页
     */
    private var isFirstPage = true

    /**
     * Callbacks for the host. onResult carries the final outcome: false for empty data or a
     * repeated bind, otherwise the play flag from goToWatch.
     */
    interface TipListener {
        // 点击
        fun onClick()

        // 跳过
        fun onSkip()

        // 结果回调
        fun onResult(view: View, success: Boolean)

        // 倒计时结束
        fun onCountdownEnd()

        // 界面绑定完成
        fun onViewBound(view: View)
    }

    /**
     * 是否激活缺省进行按钮
     */
    private var timeOutEnabled = false

    /**
     * 倒计时秒数
     */
    private var timeOutTv展示倒计时秒数 = 0.0

    // 倒计时数字后面拼接的文案
    internal var timeUnitText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * The one-second interval behind the countdown. It is disposed when it reaches zero, on any
     * card or button click, and on detach.
     */
    private var countdownDisposable: Disposable? = null

    /**
     * The 500 ms timer that opens the loading dialog. dismissDialogs disposes it, so an ad answer
     * that comes sooner never shows the dialog.
     */
    private var delayDisposable: Disposable? = null

    init {
        // With attachToRoot true, inflate returns the root passed in, so rootView is this view and
        // the lazy lookups search the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, this, true)
        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tipRootCl?.setOnClickListener { onGroupClick(it) }
        // Source type 1 hands the withdraw guide to TipStateCallback. Any other type replaces the
        // button text.
        DataCenter.getInstance().fetchDramaSourceType {
            if (it == 1) {
                DataCenter.getInstance().getWithdrawGuide(TipStateCallback(this))
            } else {
                freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // Type 1004 enables the countdown and uses the second title background. Types 1101 to 1104
        // and 1106 enable it with the default background, and all others disable it. The flag is
        // read only when updateTimeOutButton runs from bindData.
        DataCenter.getInstance().getWithdrawGuide {
            if (UserUtil.isUserType1004(it)) {
                setTimeOutEnabled(true)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else {
                if (UserUtil.isUserType1101(it) || UserUtil.isUserType1102(it) || UserUtil.isUserType1103(it) || UserUtil.isUserType1106(
                        it
                    )
                    || UserUtil.isUserType1104(it)
                ) {
                    setTimeOutEnabled(true)
                } else {
                    setTimeOutEnabled(false)
                }
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }
        // Shows the video icon unless the user type is 1105, matching the ad branch that clicks
        // will take.
        requestAd {
            if (it) {
                videoIcon?.visibility = View.VISIBLE
            } else {
                videoIcon?.visibility = View.GONE
            }
        }
        freeGetBtnCl?.setOnClickListener { onFreeGetClick(it) }
        // Sets the navigation bar to black while the pop-up is shown. goToWatch sets it to white
        // on the way out.
        if (context is Activity) {
            BarUtils.setNavBarColor(context, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    /**
     * Publishes the selected episode to DataCenter, then picks a path by user type. Types 1002,
     * 1107 and 1004 go through the fast-ad config. All others build an AdLoader4 whose ad position
     * depends on the 1101–1106 group.
     */
    private fun showNextDrama() {
        if (episodeList.size > currentIndex) {
            DataCenter.getInstance().setDrama(episodeList[currentIndex])
        }
        DataCenter.getInstance().getWithdrawGuide {
            if (UserUtil.isUserType1002(it) || UserUtil.isUserType1107(it) || UserUtil.isUserType1004(it)) {
                DataCenter.getInstance().fetchFastAdConfig(ShowDramaLambda(this, it))
            } else {
                // 开始请求广告
                adLoader = AdLoader4(
                    ActivityInfo2().apply {
                        setActivity(this@NewUserTipView.getActivity())
                        if (UserUtil.isUserType1101(it) || UserUtil.isUserType1102(it) || UserUtil.isUserType1103(it) || UserUtil.isUserType1106(
                                it
                            )
                            || UserUtil.isUserType1104(it)
                        ) {
                            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } else {
                            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                )
                // If a load is already in flight, nothing more happens here. The flag stays set
                // until resetAdState clears it.
                if (adRequesting.compareAndSet(false, true)) {
                    // Started before loading so that a slow ad response shows the loading dialog
                    // after 500 ms.
                    startDelayedLoading()
                    // adLoader was assigned just above on this same path, so the non-null
                    // assertion holds.
                    val loader = adLoader!!
                    loader.setAdListener(ShowDramaCallback(this, loader, it))
                    loader.loadWithDefaultTimeout()
                }
            }
        }
    }

    /**
     * Shows the fast-ad config's secondAdToast through DramaToastDialogView. A null config or
     * empty text shows nothing.
     */
    internal fun checkShowToast() {
        DataCenter.getInstance().fetchFastAdConfig {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val r = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it?.secondAdToast}"
            val toastStr = it?.secondAdToast
            if (!toastStr.isNullOrEmpty()) {
                DramaToastDialogView(context).showToast(toastStr, 1000L, 1000L)
            }
        }
    }

    /**
     * Casts the context directly when it is an Activity, otherwise asks ActivityUtils to find one.
     * The result may still be null.
     */
    internal fun getActivity(): Activity? {
        val activity = if (context is Activity) {
            context as Activity
        } else {
            null
        }

        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * Takes the seconds from autoPlayDramaSec. A null config keeps the previous value, which
     * starts at 0.0. A positive value shows its whole part plus timeUnitText (5.7 shows "5") and
     * starts ticking; zero or less hides the label.
     */
    private fun updateTimeOutButton() {
        if (timeOutEnabled) {
            DataCenter.getInstance().fetchFastAdConfig {
                it?.let {
                    timeOutTv展示倒计时秒数 = it.autoPlayDramaSec
                }

                if (timeOutTv展示倒计时秒数 > 0) {
                    timeOutTv?.apply {
                        visibility = View.VISIBLE

                        text = "${timeOutTv展示倒计时秒数.toInt()}$timeUnitText"
                        startCountdown()
                    }
                } else {
                    timeOutTv?.visibility = View.GONE
                }
            }
        } else {
            timeOutTv?.visibility = View.GONE
        }
    }

    /**
     * interval emits 0, 1, 2 and so on, the first one after a full second. Ticks are handled on
     * the main thread.
     */
    private fun startCountdown() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val e = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$timeOutTv展示倒计时秒数"
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onCountdownTick)
    }

    private fun disposeCountdown() {
        countdownDisposable?.apply {
            this.dispose()
        }
    }

    /**
     * Example with 5 seconds: tick 0 (at 1 s) shows 4, tick 3 shows 1, and tick 4 (at 5 s) shows 0
     * and finishes. With 5.7, tick 4 gives 0.7, which truncates to 0, so it also finishes at 5 s.
     */
    private fun onCountdownTick(tick: Long) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val e = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tick

        val remaining = ((timeOutTv展示倒计时秒数 - 1) - tick).toInt()
        timeOutTv?.text = "$remaining$timeUnitText"

        if (remaining <= 0) {
            // Disposed before the finish handler runs, so a later tick cannot trigger it a second
            // time.
            disposeCountdown()
            onCountdownFinished()
        }
    }

    /**
     * The timer runs on the io scheduler, and the dialog is opened on the main thread after 500
     * ms.
     */
    private fun startDelayedLoading() {
        delayDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showLoadingDialog)
    }

    /**
     * Clears the in-flight flag so the next showNextDrama can load again, and removes any pending
     * or visible loading dialog.
     */
    internal fun resetAdState() {
        adRequesting.set(false)
        dismissDialogs()
    }

    private fun setUpViewPager() {
        viewPager?.apply {
            // Keeps one neighbouring page laid out on each side, so the transformer can scale the
            // pages that peek in.
            offscreenPageLimit = 1
            // ViewPager2's only child is its internal RecyclerView. The 70 dp side padding with
            // clipToPadding off lets the neighbouring cards show at the edges.
            val recyclerView = getChildAt(0) as RecyclerView
            val paddingWidth = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_70)
            recyclerView.setPadding(paddingWidth, 0, paddingWidth, 0)
            recyclerView.clipToPadding = false // 关键：允许内容绘制到padding区域
            this@NewUserTipView.recyclerView = recyclerView

            setPageTransformer(ViewPagerTransformer())

            // 监听页面切换
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The old index is saved before it is overwritten, so the previous card's
                    // cover background can be hidden.
                    val lastIndex = currentIndex
                    currentIndex = position
                    this@NewUserTipView.recyclerView?.let { recyclerView ->
                        val lastHolder = recyclerView.findViewHolderForAdapterPosition(lastIndex)
                        if (lastHolder is NewUserTipHolder) {
                            lastHolder.hideCoverBg()
                        }

                        // Deferred to the next frame because the newly selected holder may not be
                        // laid out yet. Without this, findViewHolderForAdapterPosition could
                        // return null.
                        recyclerView.post {
                            val currentHolder = recyclerView.findViewHolderForAdapterPosition(currentIndex)
                            if (currentHolder is NewUserTipHolder) {
                                currentHolder.showCoverBg()
                            }
                        }
                    }

                    val currentItem = if (currentIndex < episodeList.size) episodeList[currentIndex] else null
                    // The first selection is not reported as a swipe. Only later selections send
                    // the popup-button and pop-click events.
                    if (!isFirstPage) {
                        DramaTrackReporter.reportPopupButton(
                            currentItem,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1,
                            "",
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        DramaEventTracker.trackPopClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentItem
                        )
                    } else {
                        isFirstPage = false
                    }
                    // An exposure event is reported for every selection, including the first.
                    ComponentManager.getInstance().stubService.runTask {
                        DramaTrackReporter.reportEvent1(
                            currentItem,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1
                        )
                    }
                }
            })

            this@NewUserTipView.adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserTipHolder {
                    return NewUserTipHolder(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_new_user_tip_holder, parent, false))
                }

                // The item count follows dramaList, so episodeList lookups in onBindViewHolder
                // must be guarded.
                override fun getItemCount(): Int = dramaList.size

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val drama = if (position < episodeList.size) {
                        episodeList[position]
                    } else {
                        null
                    }
                    holder.itemView.setOnClickListener {
                        // A manual choice cancels the countdown, so the auto-trigger cannot also
                        // fire.
                        disposeCountdown()
                        tipListener?.onClick()
                        val item = if (position < episodeList.size) episodeList[position] else null

                        DramaTrackReporter.reportEvent2(
                            item,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1
                        )
                        DramaEventTracker.trackPopClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            item
                        )
                        // Takes the same ad-or-watch decision as the free-get button.
                        requestAd(watchCallback())
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    // Needs no guard, because position is always below itemCount, which is
                    // dramaList.size.
                    holder.onBind(dramaList[position], drama)
                }
            }

            setAdapter(this@NewUserTipView.adapter)

            // 设置初始显示位置
            setCurrentItem(initialPosition, false)
        }
    }

    /**
     * Requests nothing by itself. It reads the withdraw guide and passes true (take the ad path)
     * unless the user type is 1105.
     */
    private fun requestAd(adCallback: (Boolean) -> Unit) {
        DataCenter.getInstance().getWithdrawGuide { adCallback(!UserUtil.isUserType1105(it)) }
    }

    /**
     * An empty result reports failure right away. Otherwise it copies the list and splits the ids
     * by DramaUtil.containsKeyword. Example: if the dramas at indexes 0 and 2 both have center 1,
     * initialPosition ends at 2, because the last match wins.
     */
    private fun requestData() {
        DataCenter.getInstance().fetchRecommendDramas { dramaList ->
            if (dramaList.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tipListener?.onResult(this, false)
            } else {
                this.dramaList.clear()
                this.dramaList.addAll(dramaList)
                val keyDramaIds = ArrayList<String>()
                val noKeyDramaIds = ArrayList<String>()
                dramaList.forEachIndexed { index, recommendDrama ->
                    if (DramaUtil.containsKeyword(recommendDrama.id)) {
                        keyDramaIds.add(recommendDrama.id)
                    } else {
                        noKeyDramaIds.add(recommendDrama.id)
                    }
                    // 如果 recommendDrama.center 为 1，将当前索引 index 设置给 initialPosition
                    if (recommendDrama.center == 1) {
                        initialPosition = index
                    }
                }

                DataCenter.getInstance().fetchDramaSourceType(RequestDataCallback(noKeyDramaIds, keyDramaIds, this))
            }
        }
    }

    /**
     * Disposing the timer first stops a pending dialog. Dismissing then closes one already shown.
     */
    private fun dismissDialogs() {
        delayDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * The dialog is created once and reused. The non-null assertion requires an Activity reachable
     * from the context.
     */
    private fun showLoadingDialog(it: Long) {
        if (loadingDialog == null) {
            loadingDialog = CoverPageLoadingDialog(
                getActivity()!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), true, false
            )
        }
        loadingDialog?.show()
    }

    /**
     * true goes to the ad path in showNextDrama, false goes straight to playback or skip in
     * goToWatch.
     */
    private fun watchCallback(): (Boolean) -> Unit = { if (it) showNextDrama() else goToWatch() }

    /**
     * Only tracks the click. Because the root has a listener, taps on empty parts of the pop-up
     * are consumed here.
     */
    private fun onGroupClick(it: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * 立即领取按钮点击
     */
    private fun onFreeGetClick(it: View) {
        disposeCountdown()
        tipListener?.onClick()
        // Reads the same guarded current item that is used for reporting in the card click
        // handler.
        val item = if (currentIndex < episodeList.size) episodeList[currentIndex] else null
        DramaTrackReporter.reportPopupButton(
            item,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentIndex + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        DramaEventTracker.trackPopClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            item
        )
        requestAd(watchCallback())
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * The pager must be set up before the host hears onViewBound. currentItem is read after
     * setUpViewPager has set the initial page. Reporting and the countdown setup run inside
     * stubService.runTask.
     */
    internal fun bindData(sourceType: Int, list: List<UserProfile.ActivityConfig.RecommendDrama>) {
        setUpViewPager()
        updateFreeGetBtnMargin(sourceType, list)
        tipListener?.onViewBound(this)
        val currentItem = if (currentIndex < episodeList.size) episodeList[currentIndex] else null
        ComponentManager.getInstance().stubService.runTask {
            DramaTrackReporter.reportPopup(
                currentItem,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentIndex + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaEventTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentItem)
            updateTimeOutButton()
        }
    }

    // 所有条目都没有描述文案时，按钮不留上边距
    private fun updateFreeGetBtnMargin(sourceType: Int, list: List<UserProfile.ActivityConfig.RecommendDrama>) {
        // Example: sourceType 1, no drama has recommendation text, but an episode has a title.
        // noDesc turns false and the margin becomes 20 dp, matching the holder's fallback to
        // titles.
        var noDesc = list.all { TextUtils.isEmpty(it.recommendation) }
        if (sourceType == 1 && noDesc) {
            if (episodeList.any { !TextUtils.isEmpty(it?.getTitle()) }) {
                noDesc = false
            }
        }
        freeGetBtnCl?.let { view ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            if (noDesc) {
                params.topMargin = 0
            } else {
                params.topMargin = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_20)
            }
            view.layoutParams = params
        }
    }

    /**
     * Shows secondAdToast only when the config exists and the text is non-empty; otherwise nothing
     * happens and runnable is never registered. With selectDramaAdCloseSec 3, the toast uses 3000
     * ms. After the same delay, a close dialog is created once and given runnable as its close
     * listener. Without a close time, the toast uses 3000 ms and no listener is set.
     */
    internal fun showToastThen(runnable: Runnable) {
        DataCenter.getInstance().fetchFastAdConfig {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val r = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it?.secondAdToast}"
            val toastStr = it?.secondAdToast
            if (it != null && !toastStr.isNullOrEmpty()) {
                val toastDialogView = DramaToastDialogView(context)
                val closeSec = it.selectDramaAdCloseSec
                if (closeSec != null) {
                    val l = closeSec * 1000L
                    toastDialogView.showToast(toastStr, 1000L, l)
                    MainThread2.runOnUiThreadDelayed({
                        if (closeDialogView == null) {
                            closeDialogView = DramaCloseDialogView(context, it.selectDramaAdCloseType)
                        }
                        closeDialogView?.setCloseListener(runnable)
                    }, l)
                } else {
                    toastDialogView.showToast(toastStr, 1000L, 3000L)
                }
            }
        }
    }

    // 倒计时结束：自动触发按钮逻辑
    private fun onCountdownFinished() {
        // Follows the same path as the free-get button, but tells the host onCountdownEnd instead
        // of onClick.
        tipListener?.onCountdownEnd()
        val item = if (currentIndex < episodeList.size) episodeList[currentIndex] else null
        DramaTrackReporter.reportPopupButton(
            item,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentIndex + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        DramaEventTracker.trackPopClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            item
        )
        requestAd {
            if (it) {
                showNextDrama()
            } else {
                goToWatch()
            }
        }
    }

    // 剧源类型为 1 时打开当前剧的播放页，否则回调跳过；最后回传是否进入了播放
    fun goToWatch() {
        // play is true only for source type 1 with a valid current index. The drama id falls back
        // to 0 when the item or its id is null. Other source types tell the host onSkip. The
        // navigation bar is reset before the result is sent.
        DataCenter.getInstance().fetchDramaSourceType {
            val play = if (it == 1) {
                if (currentIndex < episodeList.size) {
                    DramaPlayActivity.openDrama(
                        (episodeList[currentIndex]?.getIdText() ?: 0).toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentIndex + 1,
                        "",
                        context
                    )
                    true
                } else {
                    false
                }
            } else {
                tipListener?.onSkip()
                false
            }

            if (context is Activity) {
                BarUtils.setNavBarColor(context as Activity, ContextCompat.getColor(context, R.color.color_ffffff))
            }
            notifyTipResult(play)
        }
    }

    fun notifyTipResult(result: Boolean) {
        tipListener?.onResult(this, result)
    }

    /**
     * Data is requested only while dramaList is empty. Binding again after the list is filled
     * reports false right away.
     */
    fun bindTipListener(listener: TipListener?) {
        this.tipListener = listener

        // 加载数据并展现弹窗
        if (dramaList.isNullOrEmpty()) {
            requestData()
        } else {
            notifyTipResult(false)
        }
    }

    /**
     * Only sets the flag. It takes effect the next time updateTimeOutButton runs.
     */
    fun setTimeOutEnabled(enabled: Boolean) {
        timeOutEnabled = enabled
    }

    /**
     * Stops the countdown and the loading timer and closes the dialog, so no timer callback
     * reaches a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeCountdown()
        dismissDialogs()
    }

    /**
     * position 0 is the centred page, and -1 and 1 are its neighbours. Example: at -0.5 the scale
     * is 0.5 × 0.3 + 0.7 = 0.85, pivoting on the right edge; at 0.5 it is also 0.85, pivoting on
     * the left. Both shrink toward the centre page. Pages beyond ±1 stay at 0.7.
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer {
        private val mMinScale = 0.7f      //最小的缩放率
        private val mDefaultScale = 1.0f  //当前页的缩放率 （正常大小）

        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.width

            // These centred pivots are defaults. Every branch below then moves pivotX to one edge.
            page.pivotY = (page.height / 2).toFloat()
            page.pivotX = (pageWidth / 2).toFloat()

            if (position < -1.0f) {
                page.scaleX = mMinScale
                page.scaleY = mMinScale
                page.pivotX = pageWidth.toFloat()
            } else if (position <= 1.0f) {

                if (position < 0.0f) {
                    val scaleFactor = (position + 1) * (1 - mMinScale) + mMinScale
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = pageWidth.toFloat()
                } else {
                    val scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = 0f
                }
            } else {
                page.pivotX = 0f
                page.scaleX = mMinScale
                page.scaleY = mMinScale
            }
        }
    }

    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val descTv: TextView? by lazy {
            itemView.findViewById(R.id.desc_tv)
        }
        private val coverRiv: RoundImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }

        private val coverBgV: View? by lazy {
            itemView.findViewById(R.id.cover_bg_v)
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * The cover loads only when an episode exists. The text uses the recommendation, falls
         * back to the episode title, and the label is hidden when both are empty.
         */
        fun onBind(recommendDrama: UserProfile.ActivityConfig.RecommendDrama, item: DramaItem?) {
            item?.let {
                AnimationLoader.loadImage(
                    itemView.context,
                    coverRiv,
                    it.getCoverUrl() ?: ""
                )
            }

            val recommendation = if (!recommendDrama.recommendation.isNullOrEmpty()) {
                recommendDrama.recommendation
            } else if (!item?.getTitle().isNullOrEmpty()) {
                item?.getTitle()
            } else {
                ""
            }

            descTv?.apply {
                if (!recommendation.isNullOrEmpty()) {
                    text = recommendation
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


}

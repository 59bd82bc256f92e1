/*
 * Plays one drama by choosing one of three player fragments from the source type and wiring each
 * to a callback and a session id. Around the player it runs the balance view, the red-packet
 * views, the movie-ticket banner and the unlock and reward dialogs. ARouter fills the public
 * fields from the route extras. initView registers the EventBus and app-status listeners, then
 * initDrama builds the fragment and starts the presenter requests. The DramaPlayView overrides
 * take presenter results, hide the loading dialog and pass rewards to whichever fragment exists,
 * and onDestroy undoes the listeners, animations and pending handler posts.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceViewCallback
import unnamed.DebugConfig
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.DramaTrackReporter
import unnamed.LoadingEvent
import unnamed.MainThread2
import unnamed.NotchCompat
import unnamed.PermissionRequestDialog
import unnamed.ProgressRedPacketBean
import unnamed.RadarRedPacketBean
import unnamed.ReceiveAwardBean
import unnamed.RefreshEvent
import unnamed.SessionIdUtil
import unnamed.TitleBarOptions
import unnamed.TubeInfo
import unnamed.UserCenterData
import unnamed.UserMovieTicketEvent
import unnamed.WithdrawGuideEvent
import unnamed.lil11lll

/**
 * 播放剧集的界面
 * 1.CSJDrama------ csjDramaPlayFragment
 * 2.KSDrama------ ksDramaPlayFragment
 * 3.innerDrama------ innerDramaPlayFragment
 * 要处理3种 Drama,有的用 csj 播放器,有的是 ks 播放器,还有的使用自己的播放器,所以我们把代码分成了3块
 * */
@Route(path = "/Drama/DramaPlayActivity")
@SuppressLint("ResourceAsColor")
class DramaPlayActivity :
    BasePresenterActivity2<DramaPlayPresenter>(), DramaPlayView {

    /**
     * Filled from the route extra by ARouter's Autowired. initDrama copies it into currentDramaId,
     * and onNewIntent compares the two to decide whether to rebuild the player.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId: String = ""
    /**
     * Copy of dramaId taken at the start of each initDrama. When it still equals dramaId in
     * onNewIntent, the existing fragment is kept and only rebound.
     */
    private var currentDramaId: String = ""
    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""
    /**
     * A value of 1 shows the balance guide during initDrama. It also changes the branches taken in
     * onNewIntent, canUserMovieTicket and addMovieTicketByOverSuccess.
     */
    @JvmField
    @Autowired(name = "FROM")
    var from: Int = 0
    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0
    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""
    /**
     * 1 selects the CSJ fragment, 3 the inner fragment, and any other value the KS fragment.
     * initDrama sets it to 3 whenever DramaUtil.containsKeyword(dramaId) is true, overriding the
     * injected value.
     */
    @JvmField
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    var dramaSourceType: Int = 1
    /**
     * Nullable drama data used as tracking input by unlockDramaDialogShow and onDestroy.
     * addMovieTicketByOverSuccess sets its unlockState to 1.
     */
    var dramaItem: DramaItem? = null
    /**
     * A new value comes from SessionIdUtil on every initDrama, and initDramaPlayFragment pushes it
     * into the fragments.
     */
    private var sessionId = ""
    /**
     * Each initDrama creates only the fragment for the chosen source type. The fan-out methods
     * call all three with ?. so a null reference is simply skipped.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    var ksDramaPlayFragment: KSDramaPlayFragment? = null
    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null

    /**
     * Banner that canUserMovieTicket slides to translationY 0. It is added to animations so
     * onDestroy can cancel its animator.
     */
    val flUseMovieTicket: ViewGroup by lazy { findViewById<ViewGroup>(R.id.fl_use_movie_ticket) }

    var flUseMovieTicketHideRunnable: Runnable? = null

    val flUseMovieTicketCommonUser: ViewGroup by lazy { findViewById<ViewGroup>(R.id.fl_use_movie_ticket_common_user) }
    val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy { findViewById<ViewGroup>(R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user) }
    val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy { findViewById<TextView>(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user) }
    private val flUseMovieTicketCommonUser1: TextView by lazy { findViewById<TextView>(R.id.fl_use_movie_ticket_common_user_1) }
    private val flUseMovieTicketCommonUser2: TextView by lazy { findViewById<TextView>(R.id.fl_use_movie_ticket_common_user_2) }

    /**
     * Animation container whose children are all removed in onDestroy.
     */
    val flAni: FrameLayout by lazy { findViewById<FrameLayout>(R.id.fl_ani) }

    /**
     * Looked up as a DramaBalanceView but used only through BalanceViewCallback. It is refreshed
     * on resume and after rewards, and onBackPressed asks it first whether it consumes the back
     * press.
     */
    val dramaBalanceView: BalanceViewCallback by lazy {
        findViewById<DramaBalanceView>(R.id.drama_balance_view)
    }

    /** 是否需要在resume时处理提现引导事件 */
    private var needDealWithdrawGuideEvent: Boolean = false

    /** 可使用饭卡时是否跳转到提现页 */
    var whenCanUserMovieTicketGotoWithdrawPage = false

    /** 是否满足 提现引导test3的当前剧集 */
    var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null

    /** 是否满足 提现引导test3的当前饭卡余额 */
    var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserCenterData? = null

    /** 上一次锁剧集时的饭卡余额 */
    var lastLockMovieTicketBalanceBean: UserCenterData? = null

    /**
     * dramaRewardArrivedFail makes it visible in channel-test mode and gives it a click listener
     * that retries checkUseMovieTicket for the failed episode.
     */
    val ivDramaPlayLockEpisode: View by lazy { findViewById<View>(R.id.iv_drama_play_lock_episode) }

    /**
     * Reset to -1 by every initDrama, so a status from the previous drama does not carry over.
     */
    var onVideoStatus = -1
    private var dramaPlayCallBack = object : DramaPlayCallBack {
        override fun onDramaInfo(item: DramaItem) {
            dramaItem = item
        }

        override fun onVideoPause() {
            pauseScanRedPacked()
        }

        override fun closeOnClick() {
            onBackPressed()
        }

        override fun onDramaChanged(item: DramaItem) {
            dramaItem = item
        }

        override fun onVideoStatusChanged(status: Int) {
            onVideoStatus = status
        }

        override fun onEpisodeSelected(index: Int) {
        }

        override fun onVideoResume() {
            resumeScanRedPacked()
        }

        override fun onEpisodeLocked(episode: DramaItem.Episode) {
            checkUseMovieTicket(episode)
        }

        override fun onVideoProgress(progress: Int) {
        }

        override fun onEpisodeUnlocked(episode: DramaItem.Episode) {
        }

        override fun onVideoComplete() {
        }

        override fun onVideoStart(index: Int) {
        }

        override fun onDramaOver() {
            dramaOverDramaDialog.show()
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onVideoError(code: Int) {
            hideLoading()
        }
    }
    /**
     * Progress red-packet view. onPause and onResume pause and resume it, and
     * applyProgressRedpackBean configures it.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy {
        findViewById<DoubleItRedEnvelopeView>(R.id.double_it_red_envelope_view_large_payouts_model)
    }

    /**
     * Radar red-packet view. onPause and onResume pause and resume its radar,
     * applyRadarRedpackBean configures it, and onDestroy releases it.
     */
    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy {
        findViewById<RadarRedPacketsView>(R.id.double_it_red_envelope_view_large_rebate_model)
    }

    /**
     * Views whose animate() is cancelled in onDestroy. Because it is a set, repeated
     * canUserMovieTicket calls store flUseMovieTicket only once.
     */
    private val animations: LinkedHashSet<View> = LinkedHashSet()
    private val animationsHashMap: HashMap<View, AnimatorSet> = hashMapOf()

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Runs before the content view is set. It applies the notch fix, hides the status bar, paints
     * the navigation bar black and keeps the screen on while the activity is visible.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        NotchCompat.applyNotchFix(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        //保持亮屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun isNeedTranslateBar(): Boolean {
        return false
    }

    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    @SuppressLint("")
    override fun initView() {
        // Registration happens before initDrama so the subscribers are live before any presenter
        // request starts. onDestroy unregisters both listeners.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()
    }

    /**
     * Builds the player for the current dramaId and resets per-drama state. Example: injected type
     * 1 with a dramaId that DramaUtil.containsKeyword accepts becomes type 3, so the inner
     * fragment is loaded instead of CSJ.
     */
    private fun initDrama() {
        currentDramaId = dramaId
        // A new session id per initialisation lets the fragments created for a drama switch report
        // under a separate session.
        sessionId = SessionIdUtil.newSessionId()
        if (DramaUtil.containsKeyword(dramaId)) {
            dramaSourceType = 3
        }
        when (dramaSourceType) {
            // For a fragment route, ARouter's navigation() returns a new fragment instance, which
            // is cast here. initDramaPlayFragment runs before the commit, so the callback and
            // session id are set before the fragment's lifecycle starts. replace swaps out any
            // fragment already in fl_play_container. commitAllowingStateLoss lets the commit go
            // through even when state has already been saved, as can happen in an onNewIntent
            // call.
            1 -> {
                //ARouter获取 CSJDramaPlayFragment
                csjDramaPlayFragment = ARouter.getInstance()
                    .build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as CSJDramaPlayFragment
                //给CSJDramaPlayFragment 设置回调,sessionId
                initDramaPlayFragment()
                //添加
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                    .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }

            3 -> {
                innerDramaPlayFragment = ARouter.getInstance()
                    .build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as InnerDramaPlayFragment
                // Same order as the CSJ branch: callback and session id first, then the commit
                // that caps the fragment at RESUMED.
                initDramaPlayFragment()
                //添加
                innerDramaPlayFragment?.let {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fl_play_container, it)
                        .setMaxLifecycle(it, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                }
            }

            else -> {
                // The KS path needs movie info in DataCenter. Without it the code shows toasts
                // (one more in debug builds), leaves through onBackPressed and returns. None of
                // the presenter requests or resets below run in that case.
                if (DataCenter.instance.getMovieInfo() == null) {
                    if (DebugConfig.isDebug()) {
                        ToastUtils.showShort(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    onBackPressed()
                    return
                }
                // Unlike the other two branches, the KS fragment receives only the
                // CONTINUE_ENTRANCE extra.
                ksDramaPlayFragment = ARouter.getInstance()
                    .build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                //添加
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                    .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
        }
        // These run on every initialisation, so a drama switch through onNewIntent reloads the
        // user data, both red-packet configurations and the award checks.
        presenter.requestUserData()
        presenter.requestProgressRedpack()
        presenter.requestRadarRedpack()
        if (from == 1) {
            dramaBalanceView.showGuide()
        }
        presenter.requestReceiveAward1(this)
        presenter.requestReceiveAwardNewUser(this)
        flUseMovieTicketCommonUser1.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        // Clears the withdraw-jump flag and the pending guide flag so they do not carry over from
        // the previous drama.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }

    /**
     * Gives every non-null fragment a fresh DramaPlayCallBackImpl bound to this activity, plus the
     * current sessionId. onNewIntent also calls it for the same drama to rebind the existing
     * fragment.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = DramaPlayCallBackImpl(this)
        csjDramaPlayFragment?.sessionId = sessionId
        ksDramaPlayFragment?.dramaPlayCallBack = DramaPlayCallBackImpl(this)
        ksDramaPlayFragment?.sessionId = sessionId
        innerDramaPlayFragment?.dramaPlayCallBack = DramaPlayCallBackImpl(this)
        innerDramaPlayFragment?.sessionId = sessionId
    }

    /**
     * Pauses both red-packet views while the activity is not in the foreground. onResume resumes
     * them.
     */
    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.pause()
        doubleItRedEnvelopeViewLargeRebateModel.pauseRadar()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance on every return, because rewards may have changed it while the
        // activity was paused.
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.resume()
        doubleItRedEnvelopeViewLargeRebateModel.resumeRadar()
        // withdrawGuideEvent only sets this flag, so the work runs once here when the activity is
        // visible again. The flag is cleared first so a later resume does not repeat it. The retry
        // of useMovieTicket needs both the episode and the balance bean.
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showGuide()
            EventBus.getDefault().post(RefreshEvent(1))
            if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                presenter.useMovieTicket(
                    isWithdrawGuideTest3CurrentEpisode!!,
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                )
            }
        }
    }

    /**
     * When the drama id changed, the player is rebuilt from scratch. Otherwise the same fragment
     * is rebound and the test3 state is replayed, either as a guide plus retry when from is 1, or
     * as a one-shot retry without a balance.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (currentDramaId != dramaId) {
            initDrama()
            return
        }
        initDramaPlayFragment()
        if (from == 1) {
            dramaBalanceView.showGuide()
            EventBus.getDefault().post(RefreshEvent(1))
            if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                presenter.useMovieTicket(
                    isWithdrawGuideTest3CurrentEpisode!!,
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                )
            }
        } else {
            // In this branch the test3 state is cleared after use, so the retry happens at most
            // once. The from == 1 branch keeps the state.
            if (isWithdrawGuideTest3CurrentEpisode != null) {
                EventBus.getDefault().post(RefreshEvent(1))
                presenter.useMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, null)
                isWithdrawGuideTest3CurrentEpisode = null
                isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
            }
        }
    }

    /**
     * The balance view gets the back press first. The activity finishes only when the view returns
     * false.
     */
    override fun onBackPressed() {
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Reports the quit with the last known dramaItem, then tears down in order: animations, views,
     * red-packet views and the EventBus registration. Both handlers are cleared so no delayed
     * loading-dialog show or repeating title tick runs after destroy.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        DramaTrackReporter.reportQuitState(
            dramaItem, moduleName, moduleOrder,
            searchKeywords, lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        )
        for (view in animations) {
            view.animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.clearAnimations()
        doubleItRedEnvelopeViewLargeRebateModel.release()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Extra keys that initDrama passes to the player fragments.
     */
    companion object {
        @JvmField
        val DRAMA_ID: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_NAME: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val FROM: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_ORDER: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAMA_SOURCE_TYPE: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val TAG: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        /**
         * Starts this activity through ARouter with the drama id, the module name and order, the
         * search keywords, and a fixed int 1 under a separate key.
         */
        fun openDrama(
            dramaId: String, moduleName: String,
            moduleOrder: Int, searchKeywords: String, context: Context
        ) {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            val continueEntrance = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + dramaId +
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleName +
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleOrder +
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                .build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * The TubeInfo goes into DataCenter before navigation, because the route itself carries
         * only the int 2.
         */
        fun openRedPacketDrama(
            context: Context,
            tubeInfo: TubeInfo
        ) {
            DataCenter.instance.setTubeInfo(tubeInfo)
            ARouter.getInstance()
                .build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withInt(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }

        /**
         * Same as openDrama, with an extra int for the requested order.
         */
        fun openDramaWithOrder(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            order: Int,
            context: Context
        ) {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            val continueEntrance = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + dramaId +
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleName +
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleOrder +
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                .build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), order)
                .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }
    }

    /**
     * Hint text for the animated loading dialog. showLoadingWithAni sets its starting value and
     * loadingV2DialogTitle grows it.
     */
    private var loadingV2DialogTitleNew = ""
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that first touches it. Here that is the UI thread. It carries the delayed show and the
     * repeating title tick, and hideLoading and onDestroy clear it.
     */
    private val loadingV2DialogHandler: Handler by lazy { Handler() }

    /**
     * Used only for the auto-hide timer in showLoadingAutoHide. hideLoading does not clear it.
     */
    val loadingV2DialogNoADHandler: Handler by lazy { Handler() }

    private val loadingV2Dialog: LoadingV2Dialog by lazy { LoadingV2Dialog(this) }

    /**
     * Runs every 300 ms. When the text contains the marker, it resets to the base text for the
     * user type; otherwise it appends one dot. It then shows the dialog and schedules itself
     * again. While the marker is absent, 900 ms adds three dots. The loop ends only when
     * hideLoading or onDestroy clears the handler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))) {
                DataCenter.instance.getUserType().let {
                    if (UserUtil.isUserType3(it)) {
                        loadingV2DialogTitleNew = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    } else {
                        loadingV2DialogTitleNew = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    fun pauseScanRedPacked() {
        DataCenter.instance.withRedPacketScanner {
            it.pause()
        }
    }

    fun resumeScanRedPacked() {
        DataCenter.instance.withRedPacketScanner {
            it.resume()
        }
    }


    /**
     * Sets the hint right away, cancels any pending show or title loop, and shows the dialog only
     * after 300 ms. A hideLoading call within those 300 ms cancels the show, so the dialog never
     * appears. Exceptions are swallowed.
     */
    fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }

    /**
     * Cancels any earlier auto-hide before scheduling a new one. The dialog appears at 300 ms and
     * is hidden at 1000 ms, so it stays visible for about 700 ms.
     */
    fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Picks the base text from whether the user is type 3, then starts the repeating title loop.
     * The first frame appears after 300 ms.
     */
    fun showLoadingWithAni() {
        try {
            DataCenter.instance.getUserType().let {
                if (UserUtil.isUserType3(it)) {
                    loadingV2DialogTitleNew = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                }
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Removing the callbacks stops both a pending delayed show and the title loop. The hint is
     * blanked before dismissing.
     */
    fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    val unlockDramaDialog: UnlockDramaDialog by lazy { UnlockDramaDialog(this) }

    val unlockDramaDialog2: UnlockDramaDialog2 by lazy { UnlockDramaDialog2(this) }

    val unlockDramaDialog3: UnlockDramaDialog3 by lazy { UnlockDramaDialog3(this) }

    val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy { SuccessMovieTicketDramaDialog1(this) }

    val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy { SuccessMovieTicketDramaDialog2(this) }

    /**
     * Created at most once, in canUserMovieTicket, and only when the operate mode requests the
     * double dialog and from is not 1.
     */
    var successMovieTicketDramaDialog: PermissionRequestDialog? = null

    val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 by lazy { SuccessMovieTicketDramaDialog3(this) }

    val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 by lazy { SuccessMovieTicketDramaDialog5(this) }

    val successMovieTicketDramaDialog6: SuccessMovieTicketDramaDialog6 by lazy { SuccessMovieTicketDramaDialog6(this) }

    private val newUserRedPocketSuccessDialogV3: NewUserRedPocketSuccessDialogV3 by lazy { NewUserRedPocketSuccessDialogV3(this) }

    val upLevelDramaDialog: UpLevelDramaDialog by lazy { UpLevelDramaDialog(this) }

    /**
     * The lazy dialog is created only when the Runnable actually runs.
     */
    val upLevelDramaDialogRunnable: Runnable by lazy { Runnable { upLevelDramaDialog.show() } }

    val dramaOverDramaDialog: DramaOverDramaDialog by lazy { DramaOverDramaDialog(this) }

    /** 锁定剧集弹窗曝光时上报的数据 */
    var lastUnlockDramaDialogShowTrack50Data: DramaTrackReporter.TrackData? = null

    /** 解锁弹窗2曝光时上报的数据 */
    var lastUnlockDramaDialog2ShowTrack50Data: DramaTrackReporter.TrackData? = null

    /** 按需展示成功弹窗,force 为 true 时不论弹窗是否在显示都回调 */
    internal fun successMovieTicketDramaDialog(
        force: Boolean = false,
        onDialog: (PermissionRequestDialog) -> Unit
    ) {
        // Runs inside the operate1 callback. Nothing happens while the dialog is still null. With
        // force false, a dialog that is already showing is skipped. receiveAward1Success passes
        // true, so it still gets the callback.
        OperateModeUtil.instance.operate1 {
            val dialog = successMovieTicketDramaDialog
            if (dialog != null && (force || !dialog.isShowing)) {
                onDialog(dialog)
            }
        }
    }

    /**
     * 显示解锁剧集的dialog
     * */
    fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        // popupType is userGroupPlus + 1, and null counts as 1. For example, group 2 gives 3 and
        // null gives 2. The track data is saved and reported before the dialog opens. Mode 2 is
        // used for KS or the channel test, mode 8 for user type 3, and mode 1 otherwise.
        val trackData = DramaTrackReporter.TrackData()
        val juvenile = DataCenter.instance.userProfile?.userGroupPlus
        trackData.let {
            it.dramaItem = dramaItem
            it.moduleName = moduleName
            it.moduleOrder = moduleOrder
            it.searchKeywords = searchKeywords
            it.popName = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            it.popupType = (juvenile ?: 1) + 1
        }
        lastUnlockDramaDialogShowTrack50Data = trackData
        trackData.let(DramaTrackReporter::reportTrack50)
        if (ksDramaPlayFragment != null || UserGroupTestManager.instance.isChannelTest()) {
            unlockDramaDialog.show(dramaItem, episode, 2)
        } else {
            DataCenter.instance.getUserType().let {
                if (UserUtil.isUserType3(it)) {
                    unlockDramaDialog.show(dramaItem, episode, 8)
                } else {
                    unlockDramaDialog.show(dramaItem, episode, 1)
                }
            }
        }
    }

    fun withdrawGuideTest8ShowGuide(): Boolean {
        // Returns true only for user type 8 whose userGroupPlus is 1 or missing.
        val juvenile = DataCenter.instance.userProfile?.userGroupPlus ?: 1
        DataCenter.instance.getUserType().let {
            if (UserUtil.isUserType8(it)) {
                if (juvenile == 1) {
                    //显示提现引导
                    return true
                }
            }
        }
        return false
    }

    /**
     * Forwards the reward to whichever fragments exist, together with the balance, which may be
     * null.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, movieTicketBalanceBean: UserCenterData?) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, movieTicketBalanceBean)
        ksDramaPlayFragment?.dramaRewardArrived(episode, movieTicketBalanceBean)
        innerDramaPlayFragment?.dramaRewardArrived(episode, movieTicketBalanceBean)
    }

    /**
     * KS delegates the failure to its fragment and stops. Channel test shows the lock icon with a
     * retry click. Otherwise the CSJ and inner fragments record the last locked index. The loading
     * dialog is hidden in every case.
     */
    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        hideLoading()
        ksDramaPlayFragment?.let {
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
            return
        }
        if (UserGroupTestManager.instance.isChannelTest()) {
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(episode)
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
            return
        }
        csjDramaPlayFragment?.setLastLockDramaIndex()
        innerDramaPlayFragment?.setLastLockDramaIndex()
    }

    /**
     * Shows loading with an empty hint before the request. Because of the 300 ms delay in
     * showLoading, a reply that hides the dialog quickly never shows it.
     */
    fun checkUseMovieTicket(data: DramaItem.Episode) {
        showLoading("")
        presenter.useMovieTicket(data, null)
    }

    /**==================================接口===========================================================*/
    @SuppressLint("")
    override fun canUserMovieTicket(
        episode: DramaItem.Episode,
        data: UserCenterData?
    ) {
        // The withdraw-page jump happens at most once per arming, because the flag is cleared
        // whether or not it was set.
        hideLoading()
        dramaRewardArrived(episode, data)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithDraw(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false
        OperateModeUtil.instance.operate1 {
            if (it.showDoubleDialog && from != 1 && successMovieTicketDramaDialog == null) {
                successMovieTicketDramaDialog =
                    it.recoverySuccessMovieTicketDialog(
                        this,
                        episode,
                        data
                    )
            }
        }
        // The previous animator is cancelled before a new one starts, so repeated unlocks restart
        // the slide. MovieTicketAnimListener receives the end of the animation.
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0f)
                .setDuration(300)
                .setListener(MovieTicketAnimListener(this))
                .start()
    }

    /**
     * Posts RefreshEvent(0) and installs the unlock dialog's open, member and close actions. The
     * close action resumes scanning and falls back to dramaRewardArrivedFail after the statistics
     * refresh. Scanning is paused before membership and statistics are fetched, and
     * CanNotUserMovieTicketStatisticsLambda then receives the member flag and the episode.
     */
    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        EventBus.getDefault().post(RefreshEvent(0))
        hideLoading()
        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.instance.requestUserStatisticalData {
                it?.let { stats -> UserUtil.isWithdrawGuideTestGroup(CanNotUserMovieTicketLambda1_1_1(stats, this, episode)) }
            }
        }
        unlockDramaDialog.gotoMemberRunnable = InnerBuyDoneSubscriber(this, episode)
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.instance.requestUserStatisticalData {
                resumeScanRedPacked()
                dramaRewardArrivedFail(episode)
            }
        }
        pauseScanRedPacked()
        DataCenter.instance.checkMemberStatus { isMemberUser ->
            DataCenter.instance.requestUserStatisticalData { it?.let(CanNotUserMovieTicketStatisticsLambda(this, isMemberUser, episode)) }
        }
    }

    override fun addMovieTicketSuccess(
        data: UserCenterData,
        addCount: Int,
        episode: DramaItem.Episode
    ) {
        // Hides loading, then builds MovieTicketSuccessStep2 with the user mode (null becomes
        // empty) and runs it against successMovieTicketDramaDialog1. Its from/to level callback
        // goes to the operate mode through MovieTicketLevelCallback.
        hideLoading()
        DataCenter.instance.getUserMode { userMode ->
            MovieTicketSuccessStep2(data, userMode.orEmpty(), this, episode) { from, to ->
                OperateModeUtil.instance.getOperateMode(MovieTicketLevelCallback(data, this, episode, from, to))
            }(successMovieTicketDramaDialog1)
        }
    }

    override fun addMovieTicketByOverSuccess(data: UserCenterData, addCount: Int) {
        // Marks the whole current drama unlocked and asks listeners to refresh. The balance view
        // is refreshed after the user info reload only when from is 1.
        dramaItem?.unlockState = 1
        EventBus.getDefault().post(RefreshEvent(0))
        DataCenter.instance.refreshUserInfo {
            if (from == 1) {
                //从入口进入刷剧才会处理免费额度展示
                dramaBalanceView.refresh()
            }
        }
    }

    override fun addMovieTicketError(errorMsg: String, code: Int, episode: DramaItem.Episode) {
        // Uses the same failure path as any other failed unlock.
        dramaRewardArrivedFail(episode)
    }

    override fun applyProgressRedpackBean(bean: ProgressRedPacketBean) {
        // Switches to the main thread before touching views. Every listener is set before
        // bindData, so the view has them all before it receives data.
        MainThread2.runOnMainThread {
            doubleItRedEnvelopeViewLargePayoutsModel.setOnScanPauseListener { pauseScanRedPacked() }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnReceiveListener { complete ->
                showLoadingWithAni()
                // A missing progressInfo sends a total count of 0. Loading starts before the ad
                // request.
                presenter.watchRedEnvelopeAd(bean.redpackId, bean.progressInfo?.totalCount ?: 0, ApplyRadarRedpackLambda4_1(this), ApplyRadarRedpackLambda4_2(this, complete))
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnReceiveSuccessListener { dramaBalanceView.refresh() }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnReceiveFailListener { hideLoading() }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnScanResumeListener { resumeScanRedPacked() }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnShowLoadingListener { showLoadingWithAni() }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnHideLoadingListener { hideLoading() }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnAutoHideLoadingListener { showLoadingAutoHide("") }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnWithdrawListener { DramaRouterPath.jumpToWithDraw(this) }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnBalanceChangedListener { dramaBalanceView.refresh() }
            doubleItRedEnvelopeViewLargePayoutsModel.bindData(bean)
        }
    }

    override fun applyRadarRedpackBean(bean: RadarRedPacketBean) {
        // Same pattern as the progress view. Opening or expanding the radar pauses red-packet
        // scanning, and closing or collapsing resumes it. bindData comes last.
        MainThread2.runOnMainThread {
            doubleItRedEnvelopeViewLargeRebateModel.setOnScanPauseListener { pauseScanRedPacked() }
            doubleItRedEnvelopeViewLargeRebateModel.setOnScanResumeListener { resumeScanRedPacked() }
            doubleItRedEnvelopeViewLargeRebateModel.setOnShowLoadingListener { showLoadingWithAni() }
            doubleItRedEnvelopeViewLargeRebateModel.setFanliClickListener(ApplyRadarRedpackLambda3(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnHideLoadingListener { hideLoading() }
            doubleItRedEnvelopeViewLargeRebateModel.setOnReceiveSuccessListener { dramaBalanceView.refresh() }
            doubleItRedEnvelopeViewLargeRebateModel.setOnReceiveFailListener { hideLoading() }
            doubleItRedEnvelopeViewLargeRebateModel.setOnAutoHideLoadingListener { showLoadingAutoHide("") }
            doubleItRedEnvelopeViewLargeRebateModel.setOnWithdrawListener { DramaRouterPath.jumpToWithDraw(this) }
            doubleItRedEnvelopeViewLargeRebateModel.setOnOpenListener { pauseScanRedPacked() }
            doubleItRedEnvelopeViewLargeRebateModel.setOnCloseListener { resumeScanRedPacked() }
            doubleItRedEnvelopeViewLargeRebateModel.setVideoRequestListener(ApplyRadarRedpackLambda4(this, bean))
            doubleItRedEnvelopeViewLargeRebateModel.setOnCountDownFinishListener { hideLoading() }
            doubleItRedEnvelopeViewLargeRebateModel.setOnExpandListener { pauseScanRedPacked() }
            doubleItRedEnvelopeViewLargeRebateModel.setOnCollapseListener { resumeScanRedPacked() }
            doubleItRedEnvelopeViewLargeRebateModel.setOnGuideShowListener { dramaBalanceView.showGuide() }
            doubleItRedEnvelopeViewLargeRebateModel.setOnGuideHideListener { dramaBalanceView.refresh() }
            doubleItRedEnvelopeViewLargeRebateModel.setFanliBalanceCallback(ApplyRadarRedpackAction1(this))
            doubleItRedEnvelopeViewLargeRebateModel.bindData(bean)
        }
    }

    override fun receiveAward1Success(code: Int, data: ReceiveAwardBean) {
        // Copies the award into a UserCenterData flagged isReceiveAward, so the success dialog can
        // tell it apart from a ticket unlock.
        val data1 = UserCenterData()
        data1.apply {
            data1.ticketCount = data.ticketCount
            data1.addCount = data.addCount
            balance = data.balance
            data1.totalCount = data.totalCount
            remainTime = data.remainTime
            awardType = data.awardType
            avatarUrl = data.awardAmount?.toString()
            awardTime = data.awardTime
            data1.cashAmount = data.cashAmount
            data1.cashBalance = data.cashBalance
            isReceiveAward = true
        }
        // force is true, so the callback runs even when the dialog is already showing. Nothing
        // happens if canUserMovieTicket never created it.
        successMovieTicketDramaDialog(true) {
            ReceiveAward1SuccessLambda(data1, this)(it)
        }
    }

    override fun receiveAwardNewUserSuccess(data: ReceiveAwardBean) {
        // Posts the refresh before the dialog opens, and the dialog gets the award bean before
        // show().
        EventBus.getDefault().post(RefreshEvent(0))
        newUserRedPocketSuccessDialogV3.receiveAwardBean = data
        newUserRedPocketSuccessDialogV3.show()
    }

    override fun showAOnPause(adPosition: String) {
        // Shows the pause ad for the given position, and PauseAdCallback receives its results.
        CPOnSPage.show(this, adPosition, PauseAdCallback(this))
    }

    /**==================================总线===========================================================*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: UserMovieTicketEvent) {
        // Always posts RefreshEvent(1). The retry runs only after a locked episode recorded
        // lastLockMovieTicketBalanceBean, and it takes the episode from that bean's vipInfo.
        EventBus.getDefault().post(RefreshEvent(1))
        lastLockMovieTicketBalanceBean?.let {
            val data = it
            val episode = data.vipInfo
            presenter.useMovieTicket(episode, data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: LoadingEvent) {
        // Only type -1 is handled, as a 1-second auto-hide loading. Other types are ignored.
        when (event.type) {
            -1 -> showLoadingAutoHide(event.hint)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: WithdrawGuideEvent) {
        // Only sets a flag. onResume does the work, so it runs when the activity is visible again.
        needDealWithdrawGuideEvent = true
    }

    override fun statusBarMColor(): Int {
        return R.color.color_000000
    }

    /**
     * Kept as a field so the same instance is registered in initView and unregistered in
     * onDestroy. Property initializers run at construction, so it exists before initView uses it.
     */
    private val onAppStatusChangedListener = AppStatusWatcher(this)

    /**
     * Callers need only the abstract members. The default members forward to them, for example
     * onMovieTicketUsed to checkUseMovieTicket and onNetworkStateChanged to viewDrama1CallFinish.
     */
    interface DramaPlayCallback {
        fun onRewardClaimed()
        fun checkUseMovieTicket(episode: DramaItem.Episode)
        fun onDramaOver(dramaItem: DramaItem)
        fun viewDrama1CallFinish(statusCode: Int)
        fun onEpisodeChanged(dramaItem: DramaItem)
        fun onVideoReady()
        fun onBalanceChanged(balance: Int)
        fun onPlayCompleted()
        fun showAdIfNeeded(episode: DramaItem.Episode)
        fun onVolumeChanged(volume: Int)
        fun onPageScrolled(position: Int)
        fun onPlayPaused()
        fun onStatusChanged(status: Int)
        fun onProgressChanged(progress: Int)
        fun closeOnClick()
        // Default forwarding. An implementer that overrides checkUseMovieTicket changes this one
        // as well.
        fun onMovieTicketUsed(episode: DramaItem.Episode) = checkUseMovieTicket(episode)
        fun onUnlockDramaRequested(episode: DramaItem.Episode) = showAdIfNeeded(episode)
        fun onDramaItemSelected(dramaItem: DramaItem) = onDramaOver(dramaItem)
        fun onNetworkStateChanged(episodeNo: Int) = viewDrama1CallFinish(episodeNo)
        // Does nothing unless overridden.
        fun onEpisodeTimeReport(viewId: Long, playKey: String) {}
    }

    /** 播放 Fragment 回调给界面的事件 */
    interface DramaPlayCallBack {
        /**
         * Delivers the drama data whenever the fragment has it.
         */
        fun onDramaInfo(item: DramaItem)

        fun onVideoPause()

        fun closeOnClick()

        fun onDramaChanged(item: DramaItem)

        fun onVideoStatusChanged(status: Int)

        fun onEpisodeSelected(index: Int)

        fun onVideoResume()

        /**
         * Raised when the player reaches a locked episode.
         */
        fun onEpisodeLocked(episode: DramaItem.Episode)

        fun onVideoProgress(progress: Int)

        fun onEpisodeUnlocked(episode: DramaItem.Episode)

        fun onVideoComplete()

        fun onVideoStart(index: Int)

        /**
         * Raised when playback reaches the end of the drama.
         */
        fun onDramaOver()

        fun onPageSelected(position: Int)

        /**
         * Carries the player's error code.
         */
        fun onVideoError(code: Int)
    }
}

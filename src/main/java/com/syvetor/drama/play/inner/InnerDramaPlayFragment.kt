/*
 * Runs one drama's episode player inside a page. lazyFetchData wires the player's control callback
 * and asks the presenter for the drama detail. requestDramaDetailResult then fills the title and
 * episode texts and gives the player one entry per episode. Playback callbacks feed tracking
 * reports, saved progress, episode unlock calls and the host's DramaPlayCallback. Pause and resume
 * arrive from the lifecycle, the episode dialog and RefreshEvent bus events; needPauseVideo keeps
 * a deliberate pause from being undone by onResume. A locked next episode is parked in
 * showAdIfNeededCallback by scheduleNext until dramaRewardArrived runs it.
 */
package com.syvetor.drama.play.inner

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DebugConfig
import unnamed.DramaItem
import unnamed.DimenConverter
import unnamed.DramaTrackReporter
import unnamed.EpisodeItem
import unnamed.InnerDramaPlayContract
import unnamed.MainThread
import unnamed.PlayProgressManager
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.TextTruncator
import unnamed.UserCenterData

@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), InnerDramaPlayContract {

    /**
     * Kept as a separate Lazy so it can serve as the delegate of innerDramaPlayView. The lookup
     * goes through view, so it must first be read after the view exists, because a null found
     * earlier stays cached.
     */
    private val innerDramaPlayViewDelegate = lazy {
        view?.findViewById<InnerDramaPlayView>(R.id.inner_drama_play_view)
    }
    /**
     * Each of these lookups caches its first result, including null, so none may be read before
     * onViewCreated.
     */
    private val dramaTitle: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    private val flBottom: ViewGroup? by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.select_episode) }

    /**
     * This second bottom bar and its texts are used instead of flBottom and selectEpisode when
     * UserUtil reports user type 1, 2 or 3.
     */
    private val flBottom2: ViewGroup? by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2: TextView? by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }

    internal val innerDramaPlayView: InnerDramaPlayView? by innerDramaPlayViewDelegate
    internal val ivArrow: ImageView? by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    internal val topDramaEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }
    /**
     * Both sizes are resolved when the fragment is constructed. dp62 is the top margin used in
     * operate mode 5, and dp16 is the margin used in the other modes.
     */
    internal val dp16 = DimenConverter.getDimenPixels(R.dimen.gz_dp_16)
    internal val dp62 = DimenConverter.getDimenPixels(R.dimen.gz_dp_62)


    companion object {
        private val TAG =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + InnerDramaPlayView::class.java.simpleName
    }


    /**
     * Passed to presenter.requestDramaDetail at the end of lazyFetchData.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""


    /**
     * moduleName, moduleOrder and searchKeywords are passed unchanged to every DramaTrackReporter
     * call here.
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""


    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0


    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * Copied into item.sourceUrl on every onPlaying. onStarted reports the continue-watching event
     * once when sourceUrl is not empty.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""
    /**
     * Written to dramaItem.sourceTag in requestDramaDetailResult, unless DataCenter already holds
     * a current drama whose tag wins.
     */
    var sessionId: String = ""
    /**
     * Every call on this callback is null-safe, so player events are dropped while the host has
     * not set it.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null

    /**
     * Set only by a non-null detail result. Most control callbacks do nothing while it is null.
     */
    internal var dramaItem: DramaItem? = null

    /**
     * 当前视频结束播放的节点
     */
    internal var currentViewFinishEpisode: Long? = null

    /**
     * 查看当前视频的播放状态
     */
    internal var viewDramaFinishRunnable: Runnable? = null

    /**
     * elapsedRealtime at the latest onStarted or onPlaying. onPaused subtracts the time played
     * since then from currentViewFinishEpisode.
     */
    private var startPlayTime = 0L
    private var endPlayTime = 0L

    /**
     * 被动暂停标记，暂停回调中据此上报一次
     */
    private var passivePause = false

    /**
     * 是否保持暂停，onResume时不自动恢复播放
     */
    private var needPauseVideo = false

    /**
     * 被动恢复标记，开始播放回调中据此上报一次
     */
    private var passiveResume = false
    /**
     * passiveResume makes the next onStarted report event54 once. The player is resumed here only
     * if the fragment is resumed; otherwise clearing needPauseVideo lets onResume do it.
     */
    internal fun resumeVideo() {
        passiveResume = true
        if (isResumed()) innerDramaPlayView?.resume()
        needPauseVideo = false
    }

    /**
     * passivePause makes the next onPaused report event53 once. needPauseVideo stops onResume from
     * restarting playback until resumeVideo runs.
     */
    private fun pauseVideo() {
        passivePause = true
        innerDramaPlayView?.pause()
        needPauseVideo = true
    }


    /**
     * 记录用的开始播放时间
     */
    private var startPlayTimeByRecord = 0L

    /**
     * 是否已上报继续跟播埋点
     */
    private var callContinueEntrance = false

    /**
     * An episode whose index appears here makes hasNextEpisode return false, whatever the drama's
     * lock data says.
     */
    internal val hasUnLockList: MutableList<DramaItem.Episode> = mutableListOf()
    /**
     * Unlocks the episode locally. If no continuation is parked, it jumps straight to that
     * episode. Otherwise it reports event6 and runs the continuation parked by scheduleNext.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, centerData: UserCenterData?) {
        // Rewards can arrive after the fragment has left its activity; those are ignored.
        if (isDetached) return
        episode.locked = false
        if (showAdIfNeededCallback == null) {
            // Clears all pending work on resumePauseHandler so nothing queued acts after the
            // switch.
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.switchEpisode(episode.index)
        }
        // Inside this block the outer it is the parked Runnable; the inner it is centerData. When
        // centerData is null, the report falls back to dramaItem.
        showAdIfNeededCallback?.let {
            centerData?.let {
                DramaTrackReporter.reportEvent6(
                    it.profile,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    it
                )
            } ?: DramaTrackReporter.reportEvent6(
                dramaItem,
                moduleName,
                moduleOrder,
                searchKeywords,
                null
            )
            // Runs the continuation and then clears it, so a second reward for the same wait does
            // not run it again.
            it.run()
            showAdIfNeededCallback = null
        }
    }

    override fun layoutResID(): Int = R.layout.gz_inner_drama_play_fragment


    /**
     * Does all view wiring and ends by requesting the drama detail. Everything here assumes the
     * view already exists.
     */
    override fun lazyFetchData() {
        // The callback chooses the bottom bar by user type and shows it. After layout, it shortens
        // the bar by gz_dp_16 when the navigation bar is visible. For example, a 180 px bar
        // becomes 132 px when gz_dp_16 resolves to 48 px.
        UserUtil.needShowNewUserRedPocket { need: Boolean, type: Int ->
            var bottom =
                if (UserUtil.isUserType1(type) || UserUtil.isUserType2(type) || UserUtil.isUserType3(
                        type
                    )
                ) flBottom2 else flBottom
            if (bottom != null) {
                bottom!!.visibility = View.VISIBLE
                val fragment = this@InnerDramaPlayFragment
                val bot = bottom
                // Posted so the bar's height is read after measuring; before layout it would still
                // be 0.
                bottom!!.post {
                    // The activity is read again inside the post; if the fragment has lost it by
                    // then, the resize is skipped.
                    var activity: Activity? = fragment.activity
                    if (activity != null) {
                        if (BarUtils.isNavBarVisible(activity.window)) {
                            val layoutParams = bot!!.layoutParams
                            layoutParams.height =
                                bot.height - DimenConverter.getDimenPixels(R.dimen.gz_dp_16)
                            bot.requestLayout()
                        }
                    }
                }
            }
        }
        // The arrow asks the host to close through closeOnClick.
        ivArrow?.setOnClickListener { view ->
            dramaPlayCallBack?.let {
                it.closeOnClick()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
        //按运营模式调整箭头和顶部集数的上边距
        OperateModeUtil.getInstance().addModeListener {
            // Mode 5 moves the arrow and top episode label down to dp62, posting so their layout
            // params exist. Any other mode refreshes DataCenter and puts both back to dp16, but
            // only when the refresh returns code 0.
            if (it == 5) {
                val topMargin = dp62
                ivArrow?.let { arrow ->
                    arrow.post {
                        (arrow.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                        arrow.requestLayout()
                    }
                }
                topDramaEpisode?.let { episodeView ->
                    episodeView.post {
                        (episodeView.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                        episodeView.requestLayout()
                    }
                }
            } else {
                DataCenter.getInstance()
                    .refreshData { callbackName: String, code: Int, userCenterData: UserCenterData? ->
                        if (isDetached) return@refreshData
                        if (code == 0) {
                            var o = ivArrow?.layoutParams as FrameLayout.LayoutParams
                            o.topMargin = dp16
                            ivArrow?.requestLayout()
                            var o1 = topDramaEpisode?.layoutParams as FrameLayout.LayoutParams
                            o1.topMargin = dp16
                            topDramaEpisode?.requestLayout()
                        }
                    }
            }
        }
        // Both episode buttons get the same label, so either bottom bar reads alike.
        selectEpisode?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * 控制器功能回调
         */
        innerDramaPlayView?.controlCallback = object : InnerDramaPlayView.ControlCallback {

            // Tells the host only when the episode last recorded in sourceId is the final one.
            // With maxEpisodeNo 80, sourceId 80 triggers onDramaItemSelected and 79 does nothing.
            override fun onCompleted(episodeNo: Int) {
                dramaItem?.let { item ->
                    val currentIndex = item.sourceId
                    val maxIndex = item.zpDrama.maxEpisodeNo
                    if (currentIndex != null) {
                        if (currentIndex == maxIndex) {
                            dramaPlayCallBack?.onDramaItemSelected(item)
                        }
                    }
                }

            }

            // The failing index is forwarded to the host as onVolumeChanged.
            override fun onError(index: Int) {
                dramaPlayCallBack?.onVolumeChanged(index)
            }

            // The returned value is the lock state of index, unless the episode is in
            // hasUnLockList, where the answer is false. Without a dramaItem the answer is also
            // false.
            override fun hasNextEpisode(index: Int): Boolean {
                dramaItem?.let {

                    for (episode in hasUnLockList) {
                        // Indices are compared after toInt, so an entry matches the Int index the
                        // player passes.
                        if (episode != null && episode.index != null && episode.index!!.toInt() == index) {
                            return false
                        }
                    }
                    return it.isEpisodeLocked(index)
                }
                return false
            }

            @SuppressLint("")
            override fun onEpisodeSelected(index: Int) {
                // Cancels a pending watch-finished task so it cannot fire for the episode being
                // left.
                if (null != viewDramaFinishRunnable) MainThread.cancel(viewDramaFinishRunnable)
                dramaItem?.let { it1 ->
                    it1.sourceId?.let {
                        // Reported only once an episode has played and set sourceId.
                        DramaTrackReporter.reportEvent5(
                            dramaItem,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                    }
                }
                dramaPlayCallBack?.onPageScrolled(index)

            }

            // Restarts both timers. A parked watch-finished task runs at once if its remaining
            // time is negative; otherwise it is posted with that delay. With 30000 ms left it
            // fires after 30 s of uninterrupted play.
            override fun onStarted(index: Int) {
                dramaItem?.let { item ->
                    startPlayTimeByRecord = SystemClock.elapsedRealtime()
                    startPlayTime = SystemClock.elapsedRealtime()
                    if (viewDramaFinishRunnable != null && currentViewFinishEpisode != null) {
                        currentViewFinishEpisode!!.let {
                            if (it < 0) viewDramaFinishRunnable?.run()
                            else MainThread.postDelayed(viewDramaFinishRunnable, it)
                        }
                    }
                    // A resume requested through resumeVideo is reported here once, then the flag
                    // is cleared.
                    if (passiveResume) {
                        DramaTrackReporter.reportEvent54(
                            item,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                        passiveResume = false
                    }
                    //上报进入透传页面视频再次播放时调用继续跟播埋点
                    if (!TextUtils.isEmpty(item.sourceUrl) && !callContinueEntrance) {
                        // Reported at most once per fragment, for entries that set
                        // continueEntrance, which onPlaying copies into sourceUrl.
                        DramaTrackReporter.reportEvent54(
                            item,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                        callContinueEntrance = true
                    }
                    // Clears passivePause, so a pause flag set before playback started is not
                    // reported later.
                    passivePause = false
                    dramaPlayCallBack?.onProgressChanged(item.zpDrama.current)
                }
            }

            // Runs as each episode begins. It updates the labels and drama state, restarts timing,
            // records the episode as viewed through unlockEpisode, and requests the watch-finished
            // ratio.
            override fun onPlaying(episodeNo: Int) {
                dramaItem?.let { item ->
                    PlayProgressManager.getInstance().updateProgress(-1)
                    dramaEpisode?.text = episodeNo.toString() + ""
                    topDramaEpisode?.text = episodeNo.toString() + ""
                    DramaNotificationManagement.getInstance().observeVibrateSettings()
                    // Keeps current in step with the player, so onPaused, onStarted and a later
                    // detail reload see this episode.
                    item.zpDrama?.current = episodeNo
                    dramaPlayCallBack?.onStatusChanged(episodeNo)
                    /**
                     * 第一次自动或手动继续跟播打点
                     */
                    callContinueEntrance = true
                    /**
                     * 观看中打点
                     */
                    startPlayTimeByRecord = SystemClock.elapsedRealtime()
                    /**
                     * 观看结束打点
                     */
                    currentViewFinishEpisode = null

                    /**
                     * 观看完成打点任务(有一集走一集)
                     */
                    if (viewDramaFinishRunnable != null) MainThread.cancel(viewDramaFinishRunnable)
                    startPlayTime = SystemClock.elapsedRealtime()

                    // sourceId becomes the episode that last played; setLastLockDramaIndex and
                    // onCompleted rely on it.
                    item.sourceId = episodeNo
                    item.sourceUrl = continueEntrance
                    item.zpDrama?.let {
                        // On success, user types 1 to 3 pass the returned viewId to
                        // onEpisodeTimeReport. On failure, the drama id and current episode are
                        // logged.
                        DataCenter.getInstance()
                            .unlockEpisode(
                                item,
                                it.dramaId,
                                it.current,
                                1,
                                it.dramaName,
                                it.typeName,
                                3,
                                { viewId: Int ->
                                    UserUtil.needShowNewUserRedPocket{need : Boolean ,userType : Int->
                                        if (UserUtil.isUserType1(userType) || UserUtil.isUserType2(userType) || UserUtil.isUserType3(userType)){
                                            dramaPlayCallBack?.onEpisodeTimeReport(viewId.toLong(), "")
                                        }
                                    }

                                },
                                {
                                    LogUtils.e(
                                        StringDecoder.decode(
                                            byteArrayOf(),
                                            byteArrayOf()
                                        ) + item.zpDrama?.dramaId + " " +
                                                StringDecoder.decode(byteArrayOf(),
                                                    byteArrayOf()) + item.zpDrama?.current
                                    )
                                }
                            )
                    }
                    // The ratio request is issued only while the player view exists.
                    // PlayProgressCallback receives the fragment, the view and the item.
                    var currentEpisode = innerDramaPlayView
                    currentEpisode?.let {
                        DataCenter.getInstance()
                            .getViewFinishEpisodeRatio(PlayProgressCallback(this@InnerDramaPlayFragment, it, item))
                    }

                }
            }

            // If the next episode exists, the player's continuation is parked and the host is
            // asked to unlock it; dramaRewardArrived later runs the continuation. If the episode
            // is missing, nothing is parked and the continuation is dropped.
            override fun scheduleNext(nextIndex: Int, nextEpisode: Runnable?) {
                dramaItem?.let {
                    val episode = it.getEpisode(nextIndex)
                    if (episode != null) {
                        showAdIfNeededCallback = nextEpisode
                        dramaPlayCallBack?.onUnlockDramaRequested(episode)
                    }
                }
            }

            // Stops the watch-finished task and keeps only the time still owed. For example, 30000
            // ms left minus 12000 ms played since startPlayTime leaves 18000, which the next
            // onStarted posts.
            override fun onPaused(pauseEpisode: Int) {
                dramaItem?.let {

                    if (viewDramaFinishRunnable != null) MainThread.cancel(viewDramaFinishRunnable)
                    //扣除本次已播放的时长
                    if (currentViewFinishEpisode != null) {
                        currentViewFinishEpisode =
                            currentViewFinishEpisode!! - (SystemClock.elapsedRealtime() - startPlayTime)
                    }
                    // passivePause is never null; the let only gives the flag a name. Only pauses
                    // started by pauseVideo are reported, and each is reported once.
                    passivePause?.let { pause ->
                        if (pause) {
                            DramaTrackReporter.reportEvent53(
                                it,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )
                            passivePause = false
                        }
                    }
                    // The current episode number is sent to the host through onBalanceChanged.
                    dramaPlayCallBack?.onBalanceChanged(it.zpDrama.current)
                }
            }

        }

        // A tap on the video is passed to the host as onRewardClaimed and then tracked.
        innerDramaPlayView?.setOnVideoTouchClickListener { v: View ->
            dramaPlayCallBack?.onRewardClaimed()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Without the player view no detail is requested, so requestDramaDetailResult never runs.
        if (innerDramaPlayView != null) {
            presenter.requestDramaDetail(dramaId)
        }
    }

    /**
     * Undoes the registrations made in onViewCreated and clears pending handler work. The position
     * is saved before release, because after release the player can no longer report it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        resumePauseHandler.removeCallbacksAndMessages(null)
        innerDramaPlayView?.let {
            PlayProgressManager.getInstance().setCurrentDramaItem(dramaItem)
            PlayProgressManager.getInstance().updateProgress(it.getCurrentPosition())
        }
        innerDramaPlayView?.release()
        viewDramaFinishRunnable?.let {
            MainThread.cancel(viewDramaFinishRunnable)
        }
    }

    /**
     * Pauses without touching the flags, so onResume restarts playback unless needPauseVideo is
     * set.
     */
    override fun onPause() {
        super.onPause()
        innerDramaPlayView?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (!needPauseVideo)
            innerDramaPlayView?.resume()
    }

    /**
     * Registered here and unregistered in onDestroyView, so bus events and app-status changes
     * arrive only while the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        // A missing detail shows a toast, plus an extra toast in debug builds, then leaves the
        // page. dramaItem keeps its old value.
        if (dramaItem == null) {
            if (DebugConfig.isDebug) {
                ToastUtils.showShort(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
            ToastUtils.showShort(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            activity?.onBackPressed()
            return
        }
        // Progress tracking and the host learn about the drama before dramaItem is replaced here.
        PlayProgressManager.getInstance().setCurrentDramaItem(dramaItem)
        dramaPlayCallBack?.onEpisodeChanged(dramaItem)
        this.dramaItem = dramaItem
        // The click is wired on whichever episode button matches the user type. It reports event56
        // and pauses with needPauseVideo set. Picking any episode in the dialog switches to it and
        // dismisses the dialog; dismissing always calls resumeVideo.
        UserUtil.needShowNewUserRedPocket { need: Boolean, type: Int ->
            var view =
                if (UserUtil.isUserType1(type) || UserUtil.isUserType2(type) || UserUtil.isUserType3(
                        type
                    )
                ) selectEpisode2 else selectEpisode

            view?.setOnClickListener {
                DramaTrackReporter.reportEvent56(dramaItem, moduleName, moduleOrder, searchKeywords)
                pauseVideo()
                activity?.let {
                    SelectEpisodeDialog.show(it, dramaItem,
                        { start: Int, lock: DramaItem.Episode, dialog: SelectEpisodeDialog? ->
                            dialog?.let {
                                innerDramaPlayView?.switchEpisode(lock.index)
                                dialog.dismiss()
                            }
                        },
                        onUnlockRequested = { start: Int, lock: DramaItem.Episode, dialog: SelectEpisodeDialog? ->
                            dialog?.let {
                                innerDramaPlayView?.switchEpisode(lock.index)
                                dialog.dismiss()
                            }
                        }, onDismissed = { dialog: SelectEpisodeDialog? ->
                            resumeVideo()
                        })
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }
        /**
         * 剪辑标题
         */
        val text = TextTruncator.truncate(dramaItem.zpDrama.dramaName, 15)
        // The truncated name is shared by the title, the description and the second bar's title.
        dramaTitle?.text = text
        dramaStatus?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = dramaItem.zpDrama.current.toString() + ""
        topDramaEpisode?.text = dramaItem.zpDrama.current.toString() + ""
        dramaEpisodeDesc?.text =
            text + "" + dramaItem.zpDrama.maxEpisodeNo + "" + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        dramaEpisodeTitle?.text = text
        dramaEpisodeTotal?.text =
            dramaItem.zpDrama.maxEpisodeNo.toString() + "" + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

        // The product is cut to an Int toward zero. For example, 80 episodes at a fractional value
        // of 0.33 give 26.4, which becomes 26.
        DataCenter.getInstance().getBalance {
            var rmb = (dramaItem.zpDrama.maxEpisodeNo * it).toInt()
            dramaEpisodeMoreMoney?.setText(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + rmb + ""
            )
        }
        // Starts from sessionId. A drama already held by DataCenter supplies its own tag and is
        // then cleared. Otherwise the tag is reassigned to itself and stays sessionId. The result
        // is saved to DataCenter.
        dramaItem.sourceTag = sessionId
        if (DataCenter.getInstance().getCurrentDrama() != null) {
            this.dramaItem?.sourceTag = DataCenter.getInstance().getCurrentDrama()?.sourceTag
            DataCenter.getInstance().setDrama(null)
        } else {
            this.dramaItem?.sourceTag = dramaItem.sourceTag
        }
        DataCenter.getInstance().saveDrama(this.dramaItem)

        DramaNotificationManagement.getInstance().observeSoundSettings()
        // Builds one entry per episode from 1 to maxEpisodeNo; a maxEpisodeNo of 0 gives an empty
        // list. Each playUrl is the drama's URL with a case-sensitive placeholder replaced by that
        // episode's number. The player starts at current.
        innerDramaPlayView?.let { it ->
            val episodes = mutableListOf<EpisodeItem>()
            for (i in 1..dramaItem.zpDrama.maxEpisodeNo) {
                episodes.add(
                    EpisodeItem().apply {
                        coverUrl = dramaItem.zpDrama?.coverUrl
                        playUrl =
                            dramaItem.zpDrama?.let { item ->
                                item.playUrl?.replace(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ), i.toString(), false
                                )
                            }
                        index = i
                        episode = dramaItem.getEpisode(i)
                    }
                )
            }
            it.setEpisodes(episodes, dramaItem.zpDrama.current)
        }
    }

    /**
     * Returns to the episode recorded in sourceId, clearing pending handler work first. It does
     * nothing when detached, when zpDrama is null or when nothing has played yet.
     */
    fun setLastLockDramaIndex() {
        if (isDetached)
            return
        dramaItem?.let { item ->
            val index = item.zpDrama?.let { zpDrama ->
                item.sourceId
            }
            if (null == index) return
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.switchEpisode(index)
        }
    }

    /**
     * Created on first use and bound to the main looper. Clearing it with null removes all of its
     * pending work before episode switches and on destroy.
     */
    internal val resumePauseHandler by lazy {
        val handler = Handler(Looper.getMainLooper())
        handler
    }
    /**
     * Non-null only while a locked next episode waits for dramaRewardArrived.
     */
    private var showAdIfNeededCallback: Runnable? = null

    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        // Saves the current drama and player position when the app goes to the background; nothing
        // is done on return.
        override fun onBackground(activity: Activity?) {
            innerDramaPlayView?.let {
                dramaItem?.let { drama ->
                    PlayProgressManager.getInstance().setCurrentDramaItem(drama)
                    PlayProgressManager.getInstance().updateProgress(it.getCurrentPosition())
                }
            }
        }
    }

    /**
     * Status 0 pauses and keeps playback paused through onResume. Any other status resumes
     * playback and reports event54 on the next start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(
        event: RefreshEvent
    ) {
        MainThread.post {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * The presenter gets this fragment as its contract, and requestDramaDetailResult receives its
     * result.
     */
    override fun newBasePresenter(): InnerDramaPlayPresenter = InnerDramaPlayPresenter(this)
}

/*
 * Shows one drama inside a player widget and keeps the watch position so a later visit can resume
 * close to where the user stopped. lazyFetchData asks the presenter for details, and the result
 * arrives in requestDramaDetailResult, which fills the labels and asks the presenter to build the
 * widget. requestDramaDetailResultDpWidget then attaches the widget's fragment to fl_container.
 * The listener from requestDramaDetailOnIGZDPDramaListener turns player callbacks into updates of
 * the shared timing fields and calls to dramaPlayCallBack. Pause and resume requests arrive as
 * RefreshEvent and go through pauseVideo and resumeVideo.
 */
package com.syvetor.drama.play.csj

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
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DPWidget
import unnamed.DebugConfig
import unnamed.DimenConverter
import unnamed.DownloadLogWriter
import unnamed.DramaDetailListener
import unnamed.DramaDetailListener2
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.LocalStatsStore
import unnamed.MainThread2
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.TextTruncator
import unnamed.UserCenterData

/**
 * ARouter route for the fragment. It acts as the presenter's view and receives callbacks as
 * DramaDetailListener2.
 */
@SuppressLint("UseRequireInsteadOfGet")
@Route(path = "/Drama/CSJDramaPlayFragment")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaDetailListener2 {
    /**
     * Filled by ARouter from the route extras. lazyFetchData passes it unchanged to
     * requestDramaDetail.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId = ""

    /**
     * Passed, together with moduleOrder and searchKeywords, to each DramaTrackReporter call in
     * this file.
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    //入口玩法
    @Autowired (name = "CONTINUE_ENTRANCE")
    /**
     * When this is non-empty, onVideoResume reports event 54 once if no video start has happened
     * yet. Each video start also copies it into item.sourceUrl.
     */
    @JvmField
    var continueEntrance: String = ""

    /**
     * Copied into item.sourceTag when details arrive. It is only used if DataCenter holds no
     * current drama.
     */
    var sessionId: String = ""

    /**
     * Stays null until requestDramaDetailResult runs, so a saveAdRecord call made before then
     * receives null.
     */
    private var dramaItem: DramaItem? = null

    /**
     * Baseline in elapsedRealtime milliseconds. The current position is cumulativeViewsMiss plus
     * the time elapsed since this value. Video start, resume and seek all reset it.
     */
    private var startPlayTimeByRecord: Long = 0

    /**
     * Baseline for the episode-finish countdown. onVideoPause subtracts the time elapsed since
     * this value from currentViewFinishEpisode.
     */
    private var startPlayTime: Long = 0
    private var endPlayTime: Long = 0
    /**
     * pauseVideo always leaves this true. While it is true, onResume does not restart the player,
     * and onVideoStart pauses again right away. resumeVideo clears it.
     */
    private var needPauseVideo: Boolean = false
    /**
     * Set only by pauseVideo, so that onVideoPause reports event 53 once, and only for pauses this
     * fragment started itself.
     */
    private var passivePause = false
    /**
     * Set by resumeVideo when it really resumes the widget, so that onVideoResume reports event 54
     * once.
     */
    private var passiveResume = false
    /**
     * Stored by onUnlockEpisode. dramaRewardArrived invokes it once and then clears it.
     */
    private var showAdIfNeededCallback: DramaDetailListener.RewardCallback? = null
    /**
     * These lazy lookups cache their first result, including null if they are read before the view
     * exists.
     */
    private val dramaTitle: TextView? by lazy {
        this.view?.findViewById<TextView>(R.id.drama_title)
    }
    private val dramaEpisode: TextView? by lazy { this.view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc: TextView? by lazy {
        this.view?.findViewById<TextView>(R.id.drama_episode_desc)
    }
    private val dramaStatus: TextView? by lazy { this.view?.findViewById<TextView>(R.id.drama_status) }
    /**
     * Exactly one of flBottom and flBottom2 is made visible, depending on the user type checked in
     * onViewCreated.
     */
    private val flBottom: ViewGroup? by lazy { this.view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode: TextView? by lazy { this.view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2: ViewGroup? by lazy { this.view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle: TextView? by lazy {
        this.view?.findViewById<TextView>(R.id.drama_episode_title)
    }
    private val dramaEpisodeTotal: TextView? by lazy {
        this.view?.findViewById<TextView>(R.id.drama_episode_total)
    }
    /**
     * Select-episode button paired with flBottom2. requestDramaDetailResult picks between it and
     * selectEpisode using the same user-type test.
     */
    private val selectEpisode2: TextView? by lazy { this.view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney: TextView? by lazy {
        this.view?.findViewById<TextView>(R.id.drama_episode_more_money)
    }

    /**
     * Close arrow. Its click goes to closeOnClick. In operate mode 5 its top margin becomes dp62.
     */
    val ivArrow by lazy { this.view?.findViewById<ImageView>(R.id.iv_arrow) }
    val topDramaEpisode by lazy { this.view?.findViewById<TextView>(R.id.top_drama_episode) }

    val dp16 = DimenConverter.dimenToPx(R.dimen.gz_dp_16)
    /**
     * Top margin applied to ivArrow and topDramaEpisode when the operate mode listener reports
     * mode 5.
     */
    val dp62 = DimenConverter.dimenToPx(R.dimen.gz_dp_62)


    /**
     * Null until the presenter delivers the widget. Until then, pause, resume and seek calls do
     * nothing to the player.
     */
    var gzDPWidget: DPWidget? = null
    /**
     * One-shot flag. Only the first onVideoStart may jump to the saved position.
     */
    private var needAutoJumpCumulativeViewsMiss = true
    /**
     * Cancelled on pause, progress, episode start and view destruction. onVideoResume reschedules
     * it with the remaining countdown.
     */
    var viewDramaFinishRunnable: Runnable? = null
    /**
     * Episodes in this list count as unlocked in checkEpisodeLocked, whatever item.isEpisodeLocked
     * says. Null entries are skipped.
     */
    val hasUnLockList: ArrayList<DramaItem.Episode?> = arrayListOf()
    /**
     * Milliseconds of position already counted before the current startPlayTimeByRecord baseline.
     */
    var cumulativeViewsMiss: Long = 0
    /**
     * Milliseconds left before viewDramaFinishRunnable should run. Null means no countdown is
     * active.
     */
    var currentViewFinishEpisode: Long? = null
    /**
     * Set by onVideoStart. Once it is true, onVideoResume no longer sends the continueEntrance
     * report.
     */
    private var callContinueEntrance = false

    /**
     * Set by the host activity. Every use is null-safe, so a missing callback only drops the
     * notifications.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    /**
     * Handler on the main looper. resumeVideo removes all its pending callbacks and messages
     * before acting.
     */
    private val videoStatusChangeHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Pauses the embedded player fragment and hides it from the user-visible hint. The passive
     * pause flag makes onVideoPause report event 53. needPauseVideo ends as true, so a later
     * onResume of this fragment keeps the player paused.
     */
    private fun pauseVideo() {
        if (gzDPWidget != null) {
            this.passivePause = true
            needPauseVideo = false
            this.gzDPWidget?.fragment?.onPause()
            this.gzDPWidget?.fragment?.userVisibleHint = false
        }

        needPauseVideo = true
    }

    /**
     * Touches the widget only while this fragment is resumed. Otherwise it just clears
     * needPauseVideo, and the next onResume restarts playback.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (isResumed) {
            if (gzDPWidget != null) {

                this.passiveResume = true

                gzDPWidget?.fragment?.onResume()
                gzDPWidget?.fragment?.userVisibleHint = true
            }
        }
        needPauseVideo = false

    }

    /**
     * On background it saves the live position, which is cumulativeViewsMiss plus the time since
     * the baseline. Foreground needs no work. It is registered in onViewCreated and unregistered
     * in onDestroyView.
     */
    private val onAppStatusChangedListener: Utils.OnAppStatusChangedListener =
        object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {

            }

            override fun onBackground(activity: Activity?) {
                LocalStatsStore.saveAdRecord(
                    dramaItem,
                    cumulativeViewsMiss + (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
                )
            }

        }


    override fun layoutResID() = R.layout.gz_drama_play_csj_fragment

    /**
     * Writes two log lines, then starts the detail request. The answer comes back through
     * requestDramaDetailResult.
     */
    override fun lazyFetchData() {
        DownloadLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
        DownloadLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
        presenter.requestDramaDetail(dramaId)

    }

    /**
     * The presenter keeps this fragment as its view and calls back into the result methods below.
     */
    override fun newBasePresenter() = CSJDramaPlayPresenter(this)

    /**
     * Adds the playing time since the baseline before saving. For example, 40000 ms counted plus
     * 10000 ms since the baseline stores 50000. Any pending finish runnable is cancelled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)

        cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
        LocalStatsStore.saveAdRecord(
            dramaItem,
            cumulativeViewsMiss
        )
        viewDramaFinishRunnable?.let { MainThread2.cancel(it) }
    }

    /**
     * Forwards this fragment's pause to the child player fragment, which would not otherwise
     * follow.
     */
    override fun onPause() {
        super.onPause()
        gzDPWidget?.fragment?.onPause()
        gzDPWidget?.fragment?.userVisibleHint = false
    }

    /**
     * Does not restart the player while a pause requested through pauseVideo is still pending.
     */
    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            gzDPWidget?.fragment?.onResume()
            gzDPWidget?.fragment?.userVisibleHint = true
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // User types 1, 2 and 3 get flBottom2, and all others get flBottom.
        UserUtil.needShowNewUserRedPocket { _, userType ->
            val bottomView = if (UserUtil.isUserType1(userType) || UserUtil.isUserType2(userType) || UserUtil.isUserType3(
                    userType
                )
            )
                flBottom2
            else
                flBottom
            bottomView?.run {
                visibility = View.VISIBLE
                // Posted so that height has been measured. When the navigation bar shows, the bar
                // shrinks by 16dp.
                post {
                    val activity = this@CSJDramaPlayFragment.activity
                    if (activity != null && BarUtils.isNavBarVisible(activity.window)) {
                        val lp = layoutParams
                        lp.height = height - DimenConverter.dimenToPx(R.dimen.gz_dp_16)
                        requestLayout()
                    }
                }
            }
        }



        // These registrations are paired with the unregister calls in onDestroyView.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        // Mode 5 moves the arrow and the top episode label down by dp62. Every other mode hands
        // the margin decision to ArrowMarginUpdater through DataCenter.
        OperateModeUtil.getInstance().addModeListener {
            if (it == 5) {
                val dp62 = this@CSJDramaPlayFragment.dp62
                ivArrow?.run {
                    post {
                        val lp = layoutParams as FrameLayout.LayoutParams
                        lp.topMargin = dp62
                        requestLayout()
                    }
                }
                topDramaEpisode?.run {
                    post {
                        val lp = layoutParams as FrameLayout.LayoutParams
                        lp.topMargin = dp62
                        requestLayout()
                    }
                }

            } else {

                DataCenter.getInstance()
                    .needShowNewUserRedPocket(ArrowMarginUpdater(this@CSJDramaPlayFragment))
            }
        }

        ivArrow?.setOnClickListener {
            closeOnClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Both buttons get the same label, since either may be shown.
        selectEpisode?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        selectEpisode2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * Builds the player listener, which captures item. Its callbacks keep the timing fields, the
     * finish countdown and the labels in step with playback.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem): DramaDetailListener {
        return object : DramaDetailListener() {
            override fun onVideoPause(map: Map<String, Any>?) {
                super.onVideoPause(map)
                //暂停时记下距离剧集完成回调还剩多长时间
                viewDramaFinishRunnable?.let { MainThread2.cancel(it) }
                // Example: 20000 ms left, paused 5000 ms after startPlayTime, gives 15000 ms left.
                currentViewFinishEpisode?.let {
                    currentViewFinishEpisode =
                        ((it) - (SystemClock.elapsedRealtime() - startPlayTime))
                }

                if (passivePause) {
                    DramaTrackReporter.reportEvent53(item, moduleName, moduleOrder, searchKeywords)
                    passivePause = false
                }
                // Called on every pause, whether or not this fragment started it.
                dramaPlayCallBack?.onBalanceChanged(item.getCurrentNo())
            }

            /**
             * Looks up the episode from the number in the map and returns when there is none. It
             * keeps rewardCallback for dramaRewardArrived. Exceptions from a missing or non-Int
             * value are swallowed.
             */
            override fun onUnlockEpisode(
                dramaInfo: DramaInfo?,
                rewardCallback: DramaDetailListener.RewardCallback?,
                map: Map<String, Any>?
            ) {
                try {
                    map?.let {
                        val episode = item.getEpisode(it.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int) ?: return
                        showAdIfNeededCallback = rewardCallback
                        dramaPlayCallBack?.onUnlockDramaRequested(episode)
                    }
                } catch (e: Exception) {
                }
            }

            /**
             * Runs for each episode start. It resets the position counters, may jump to the saved
             * position, restarts the finish countdown and loads unlock state and progress
             * settings.
             */
            override fun onVideoStart(map: Map<String, Any>?) {
                super.onVideoStart(map)
                try {
                    map?.let { item.gzdpDrama?.currentEpisode = it.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int }
                } catch (e: Exception) {
                }
                dramaPlayCallBack?.onStatusChanged(item.getCurrentNo())
                callContinueEntrance = true
                cumulativeViewsMiss = 0
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                // Only on the first start, and only with a saved record above 0 outside the
                // package-name test. It backs off 3000 ms; for example, a 65000 ms record seeks to
                // 62000 and counts from there.
                if (needAutoJumpCumulativeViewsMiss) {
                    val adRecordTime = LocalStatsStore.getAdRecordTime(item)
                    if (adRecordTime > 0 && !UserGroupTestManager.instance.isPackageNameTest()) {
                        gzDPWidget?.apply {
                            seekTo(currentDramaIndex - 1, adRecordTime - 3000)
                            cumulativeViewsMiss = adRecordTime - 3000
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }

                // Clearing the countdown keeps the previous episode's finish runnable from firing
                // during this one.
                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let { MainThread2.cancel(it) }
                startPlayTime = SystemClock.elapsedRealtime()
                val currentNo = item.getCurrentNo()
                // sourceId holds the current episode number. onVideoProgress, onVideoComplete and
                // setLastLockDramaIndex rely on it.
                item.sourceId = currentNo
                item.sourceUrl = continueEntrance

                item.gzdpDrama?.run {
                    DataCenter.getInstance().loadDramaState(
                        item,
                        this.dramaId.toString(),
                        currentNo,
                        1,
                        this.title,
                        this.type,
                        1,
                        EpisodeUnlockedAction(this@CSJDramaPlayFragment,item,currentNo),
                        UnlockErrorAction(this@CSJDramaPlayFragment,currentNo)
                    )
                }


                // Needs the episode number from the map. A missing key or a wrong type skips the
                // progress setup silently.
                try {
                    map?.run {
                        DataCenter.getInstance().getViewFinishEpisodeRatio(
                            ViewProgressAction(
                                this@CSJDramaPlayFragment,
                                get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int,
                                item,
                                currentNo
                            )
                        )
                    }
                }catch (e: Exception){

                }


                // A pause requested before the player started is applied here, now that the player
                // can obey it.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            override fun onVideoResume(map: Map<String, Any>?) {
                super.onVideoResume(map)
                cumulativeViewsMiss = (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                // A remaining time below zero runs the finish runnable at once. Otherwise it is
                // posted after that many milliseconds, for example 15000.
                viewDramaFinishRunnable?.let {
                    currentViewFinishEpisode?.let {
                        var c = it
                        if (c < 0) {
                            viewDramaFinishRunnable?.run()
                        } else {
                            viewDramaFinishRunnable?.let { MainThread2.postDelayed(it, c) }
                        }


                    }
                }

                if (passiveResume) {
                    DramaTrackReporter.reportEvent54(item,  moduleName, moduleOrder, searchKeywords)
                    passiveResume = false
                }
                // Entrance report for continued play. It fires only if no onVideoStart has
                // happened yet.
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTrackReporter.reportEvent54(item, moduleName, moduleOrder, searchKeywords)
                    callContinueEntrance = true
                }

                passivePause = false
                dramaPlayCallBack?.onProgressChanged(item.getCurrentNo())
            }

            /**
             * Each tick cancels the finish runnable. It reports event 5 while sourceId is set, and
             * refreshes the current episode and both episode labels from the map.
             */
            override fun onVideoProgress(progress: Int, map: Map<String, Any>?) {
                super.onVideoProgress(progress, map)
                viewDramaFinishRunnable?.let { MainThread2.cancel(it) }
                item.sourceId?.run {
                    DramaTrackReporter.reportEvent5(item, moduleName, moduleOrder, searchKeywords)
                }
                if (map != null) {
                    try {
                        item.gzdpDrama?.currentEpisode = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        item.sourceId?.run {
                            DramaNotificationManagement.getInstance().observeVibrateSettings()
                        }
                    } catch (e: Exception) {
                    }

                    dramaEpisode?.setText("${map.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))}")
                    topDramaEpisode?.setText("${map.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))}")
                }
            }

            override fun onVideoComplete(map: Map<String, Any>?) {
                super.onVideoComplete(map)
                // Hands item to the callback only after the last episode finishes, meaning
                // sourceId equals the total.
                if (item.sourceId != null && item.sourceId == item.getTotalEpisodes()) {
                    dramaPlayCallBack?.onDramaItemSelected(item)
                }

            }

            /**
             * Local unlocks take precedence. Other episodes fall back to the item's own lock
             * state.
             */
            override fun checkEpisodeLocked(
                dramaInfo: DramaInfo?,
                episodeIndex: Int,
                map: Map<String, Any>?
            ): Boolean {
                for (unLockDrama in hasUnLockList) {
                    unLockDrama?.let {
                        if (unLockDrama.index == episodeIndex) {
                            return false
                        }
                    }
                }

                return item.isEpisodeLocked(episodeIndex)
            }

            /**
             * After a seek, the position is the seek target and time is counted again from now.
             */
            override fun onSeek(fromPosition: Int, toPosition: Long) {
                super.onSeek(fromPosition, toPosition)
                cumulativeViewsMiss = toPosition
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }


        }
    }

    /**
     * A null item shows a toast, goes back and stops. Otherwise it stores the item, wires the
     * select-episode button, fills the labels, requests the widget and saves the drama to
     * DataCenter.
     */
    override fun requestDramaDetailResult(item: DramaItem?) {
        DownloadLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (item == null)
        )
        if (item == null) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onEpisodeChanged(item)
        this.dramaItem = item
        this.dramaItem?.sourceUrl = item.sourceUrl
        DownloadLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null)
        )
        UserUtil.needShowNewUserRedPocket { _, userType ->
            (if (UserUtil.isUserType1(userType) || UserUtil.isUserType2(userType) || UserUtil.isUserType3(
                    userType
                )
            )
                selectEpisode2
            else
                selectEpisode
                    )?.run {
                setOnClickListener {
                    DramaTrackReporter.reportEvent56(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    // Status 0 reaches videoStatusChange, which pauses playback while the dialog
                    // is open.
                    EventBus.getDefault().post(RefreshEvent(0))
                    activity?.let { fragmentActivity ->
                        SelectEpisodeDialog.show(
                            fragmentActivity,
                            item,
                            DetailLoadedAction(this@CSJDramaPlayFragment, item),
                            DetailFailedAction(this@CSJDramaPlayFragment, item),
                            ReportEvent58Action(item, this@CSJDramaPlayFragment)
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }

        }

        // The title is cut to 15 by TextTruncator and reused in the title, description and
        // episode-title labels.
        val s = TextTruncator.truncate(item.title, 15)
        dramaTitle?.setText(s)
        // Status 0 selects one label variant. The same test picks the wording of the description
        // and total labels.
        dramaStatus?.setText(if (item.gzdpDrama.status == 0) StringDecoder.decode(
            byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        dramaEpisode?.setText("${item.getCurrentNo()}")
        topDramaEpisode?.setText("${item.getCurrentNo()}")
        dramaEpisodeDesc?.setText(if (item.gzdpDrama.status == 0) s + "${item.gzdpDrama.totalEpisodes}" + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()) else s + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${item.gzdpDrama.totalEpisodes}")
        dramaEpisodeTitle?.setText(s)
        dramaEpisodeTotal?.setText(if (item.gzdpDrama.status == 0) "${item.gzdpDrama.totalEpisodes}" + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())+"${item.gzdpDrama.totalEpisodes}")
        // Balance times total episodes, truncated to Int. For example, 1.5 times 61 shows 91.
        DataCenter.getInstance().getBalance {
            dramaEpisodeMoreMoney?.setText(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (it * item.gzdpDrama.totalEpisodes).toInt()
            )
        }

        // Only runs while a context is attached. The widget comes back through
        // requestDramaDetailResultDpWidget.
        context?.run {
            presenter.createDramaDetail(this, item)
        }
        item.sourceTag = sessionId
        // A pending current drama passes its sourceTag on and is then cleared. Otherwise the
        // sessionId set just above is kept.
        if (DataCenter.getInstance().getCurrentDrama() != null) {
            this.dramaItem?.sourceTag = DataCenter.getInstance().getCurrentDrama()?.sourceTag
            DataCenter.getInstance().setDrama(null)
        } else {
            this.dramaItem?.sourceTag = item.sourceTag
        }
        DataCenter.getInstance().saveDrama(this.dramaItem)
        DramaNotificationManagement.getInstance().observeSoundSettings()
    }


    /**
     * commitAllowingStateLoss lets the attach go through even after state was saved. Tapping the
     * container reports onRewardClaimed.
     */
    override fun requestDramaDetailResultDpWidget(dramaWidget: DPWidget) {
        this.gzDPWidget = dramaWidget
        val fragment = dramaWidget.fragment
        if (fragment != null)
            childFragmentManager.beginTransaction().add(
                R.id.fl_container,
                fragment,
                ""
            ).commitAllowingStateLoss()

        val container = this.view?.findViewById<CsjPlayView>(R.id.fl_container)
        container?.tapAction = Runnable {
            this.dramaPlayCallBack?.onRewardClaimed()
        }
    }

    /**
     * Skipped once detached. It moves the player to the unlocked episode, reports event 6 with the
     * profile or the item, fires the stored reward callback once and resumes the player.
     */
    fun dramaRewardArrived(item2: DramaItem.Episode, data: UserCenterData?) {
        if (isDetached) return
        gzDPWidget?.setCurrentDramaIndex(item2.index)
        showAdIfNeededCallback?.let {
            data?.run {
                DramaTrackReporter.reportEvent6(
                    data.profile, moduleName, moduleOrder, searchKeywords, data
                )
            } ?: run {
                DramaTrackReporter.reportEvent6(
                    this.dramaItem, moduleName, moduleOrder, searchKeywords, null
                )
            }
            it.onDramaRewardArrived()
            showAdIfNeededCallback = null
        }
        gzDPWidget?.fragment?.onResume()
        gzDPWidget?.fragment?.userVisibleHint = true
    }

    /**
     * Needs both gzdpDrama and sourceId. It returns the player to the current episode number and
     * resumes through resumeVideo.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.run {
            if (this.gzdpDrama != null && this.sourceId != null) {
                gzDPWidget?.setCurrentDramaIndex(this.sourceId ?: 0)
                resumeVideo()
            }
        }

    }


    /**
     * Status 0 pauses playback, and any other status resumes it. Both go through the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(videoRefresh: RefreshEvent) {
        MainThread2.runOnMainThread {
            if (videoRefresh.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }

    }


}

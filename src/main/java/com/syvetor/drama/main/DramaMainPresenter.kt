/*
 * Drives the main screen's startup: it asks OperateModeUtil for a mode code and, depending on it,
 * fetches a withdraw guide, checks member status, shows a new-user tip or checks the new-user red
 * pocket. Two ad flows keep shared state. The compare ad uses tipReady, redPocketReady and
 * finished under stateLock, so its page is shown only after both the load and the flow's finish
 * have happened, whichever comes second. The inner-screen ad races its load callbacks against a
 * config-driven timer under adLock through adLoading and adLoaded. UI results go to the
 * FloatWindowHost in view, which destroy sets to null.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ActivityInfo2 as ActivityInfo
import unnamed.AdListener
import unnamed.AdListener3
import unnamed.AdLoader
import unnamed.BasePresenter
import unnamed.CountedValue
import unnamed.CPPageConfig
import unnamed.FloatWindowHost
import unnamed.LocalStatsStore
import unnamed.MainThread
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaMainPresenter : BasePresenter {
    /**
     * Receives every UI result; after destroy it is null, so each view?. call in pending callbacks
     * does nothing.
     */
    var view: FloatWindowHost?=null

    /**
     * Set true when the inner-screen timeout timer fires and reset false when a new timer starts;
     * while true, the inner-screen load callbacks skip their own handling.
     */
    private val adLoading: AtomicBoolean = AtomicBoolean()
    /**
     * Set true by either inner-screen load callback; a timer tick that finds it true does not run
     * the timeout callback.
     */
    private val adLoaded: AtomicBoolean = AtomicBoolean()
    private val adLock = Any()
    /**
     * Handle of the running timeout timer, disposed by cancelTimeout and before a new timer
     * starts.
     */
    private var timeoutDisposable: Disposable? = null

    /**
     * Epoch millis that onAdFailed measures elapsed time against; it stays 0 unless assigned from
     * outside this class.
     */
    var startTime: Long = 0

    /**
     * Minimum time before an inner-screen failure is reported: with startTime 1000 ms ago and 3000
     * here, the failure is posted 2000 ms later.
     */
    var timeoutMillis: Long = 3000

    /**
     * Compare-ad request built once by loadCompareAd and reused by later calls;
     * showRedPocketIfReady returns early while it is null.
     */
    private var compareConfig: ACompareLoadCenter.LoadRequest? = null

    /**
     * tipReady and redPocketReady are written only by the compare-ad callbacks; both true means
     * the compare ad loaded.
     */
    private val tipReady: AtomicBoolean = AtomicBoolean()
    private val redPocketReady: AtomicBoolean = AtomicBoolean()
    /**
     * Marks that the flow is done, so a later onAdLoaded shows the compare page itself.
     */
    private val finished: AtomicBoolean = AtomicBoolean()
    private var stateLock = Any()

    init {
        adLoading.set(false)
        adLoaded.set(false)

        startTime = 0

        tipReady.set(false)
        redPocketReady.set(false)
        finished.set(false)
    }


    override fun pause() {

    }

    override fun resume() {

    }


    /**
     * Only the view reference is dropped; requests already in flight still call back, but they
     * find view null.
     */
    override fun destroy() {
        view = null
    }

    fun startMainFlow(activity: Activity) {
        // Code 1 fetches the withdraw guide, 2 checks member status, 3 shows the new-user tip, 4
        // checks the new-user red pocket, and 5 or any other code does nothing further.
        OperateModeUtil.getInstance().requestMode { code ->
            when (code) {
                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getInstance().getWithdrawGuide(StartMainFlowAction(this, activity))
                }

                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Member status is checked only when LocalStatsStore.isToday() is false;
                    // otherwise the flow goes straight to the new-user tip.
                    if (!LocalStatsStore.isToday()) {
                        DataCenter.getInstance().checkMemberStatus(memberStatusCallback(this))
                    } else {
                        checkNewUserTip()
                    }
                }

                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }

                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(MainFlowNewUserCallback(this,activity))
                }
            }
        }
    }

    /**
     * Shows the compare page now if it has already loaded and the red pocket dialog is still open.
     * Otherwise, setting finished lets onAdLoaded show it when the load arrives.
     */
    private fun showRedPocketIfReady() {
        if (compareConfig == null) {
            return
        }

        synchronized(stateLock) {
            if (tipReady.get() && redPocketReady.get()) {
                view?.let {
                    if (!it.newUserRedPocketDialogIsDismiss()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + compareConfig?.items.toString()
                        ACompareLoadCenter.getInstanceLazy().showPage(compareConfig!!)
                    }
                }
            }
            // Set inside the lock even when nothing was shown, so onAdLoaded either sees finished
            // and shows the page, or has already set the flags that this call read.
            finished.set(true)
        }
    }

    /**
     * Only the first call builds the request, so later calls reuse the first codeId and activity.
     * Every call still starts a new loadEntries.
     */
    private fun loadCompareAd(activity: Activity, codeId: String, isLastCall: Boolean = false) {
        if (compareConfig == null) {
            val loadRequest = ACompareLoadCenter.LoadRequest()
            loadRequest.activity = activity

            val items = mutableMapOf<String, ACompareLoadCenter.LoadRequest.LoadItem>()
            // A single entry for codeId with rate 1.0 and type 1.
            items[codeId] = ACompareLoadCenter.LoadRequest.LoadItem().also {
                it.rate = 1.0
                it.type = 1
            }

            loadRequest.items = items

            compareConfig = loadRequest

            compareConfig!!.callback = object : AdListener3() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Under stateLock: if the flow already finished, the page is shown here. Both
                    // flags are then set so that a later showRedPocketIfReady shows it instead.
                    synchronized(stateLock) {
                        if (finished.get()) {
                            view?.let {
                                if (!it.newUserRedPocketDialogIsDismiss()) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + compareConfig?.items.toString()
                                    ACompareLoadCenter.getInstanceLazy().showPage(compareConfig!!)
                                }
                            }
                        }

                        tipReady.set(true)
                        redPocketReady.set(true)
                    }
                }

                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                    // Failure sets tipReady but leaves redPocketReady false, so
                    // showRedPocketIfReady will not show the page.
                    synchronized(stateLock) {
                        tipReady.set(true)
                        redPocketReady.set(false)
                    }
                }

                override fun onAdError(error: CountedValue?) {
                    super.onAdError(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.label
                }

                // The dialog's timer is paused when the ad pauses and resumed when it closes.
                override fun onAdClosed() {
                    super.onAdClosed()
                    view?.resumeNewUserRedPocketDialogOpenTimber()
                }

                override fun onAdPause() {
                    super.onAdPause()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Paused only while the red pocket dialog is still showing.
                    if (view?.newUserRedPocketDialogIsDismiss() == false) {
                        view?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }
            }
        }

        // Marking finished before loading means onAdLoaded shows the page as soon as it arrives.
        if (isLastCall) {
            finished.set(true)
        }

        // The request is passed with an 8 * 1000 = 8000 ms value.
        ACompareLoadCenter.getInstanceLazy().loadEntries(compareConfig!!, 8 * 1000L)
    }

    /**
     * Builds an AdLoader for codeId and attaches listeners that report to successCall and
     * closeCall. It then fetches the fast ad config, and newUserAdLoadCallback picks the load
     * timeout from it.
     */
    private fun loadAndShowNewUserInnerScreenAd(
        activity: Activity,
        codeId: String,
        successCall: ((success: Boolean) -> Unit)?,
        closeCall: (() -> Unit)?
    ) {
        val activityInfo = ActivityInfo()
        activityInfo.activity = activity
        activityInfo.adPosition = codeId
        val adLoader = AdLoader(activityInfo)

        adLoader.adListener = object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                synchronized(adLock) {
                    // adLoading true means the timeout already fired, so nothing is handed on.
                    // Otherwise the timer is cancelled and NewUserInnerScreenAdCallback continues
                    // with the loaded ad.
                    if (adLoading.get()) {

                    } else {
                        cancelTimeout()
                        DataCenter.getInstance()
                            .fetchFastAdConfig(NewUserInnerScreenAdCallback(adLoader, this@DramaMainPresenter, successCall,activity))


                    }

                    // Marks the load as settled so a timer tick arriving later skips
                    // timeoutCallback.
                    adLoaded.set(true)
                }
            }

            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                synchronized(adLock) {
                    if (adLoading.get()) {

                    } else {
                        cancelTimeout()

                        // 未到超时时间则延迟到超时再回调失败，否则立即回调失败
                        val curTime = System.currentTimeMillis()
                        // Remaining time until timeoutMillis has passed since startTime; a
                        // negative value means the minimum time is already over.
                        val diffTime = timeoutMillis - (System.currentTimeMillis() - startTime)

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(startTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(curTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + diffTime +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        if (diffTime > 0) {
                            MainThread.postDelayed({
                                successCall?.invoke(false)
                            }, diffTime)
                        } else {
                            successCall?.invoke(false)
                        }
                    }

                    adLoaded.set(true)
                }
            }

            // Errors report false immediately, without the lock or the delay, and leave adLoaded
            // unchanged.
            override fun onAdError(error: CountedValue?) {
                super.onAdError(error)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.label
                successCall?.invoke(false)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                closeCall?.invoke()
            }
        }

        // Loading starts only once the config has been fetched.
        DataCenter.getInstance().fetchFastAdConfig(newUserAdLoadCallback(adLoader))
    }

    /**
     * Restarts the inner-screen timeout. It clears adLoading and disposes any earlier timer, then
     * reads firstAdTimeoutSec from the fast ad config. On the main thread, each timer tick runs
     * timeoutCallback unless the ad has already loaded, and then sets adLoading so that the load
     * callbacks stand down.
     */
    private fun startNewUserInnerScreenAdTimber(timeoutCallback: (() -> Unit)?) {
        adLoading.set(false)
        // 取消计时器
        timeoutDisposable?.dispose()
        // 开始计时器
        DataCenter.getInstance().fetchFastAdConfig { config ->
            val time = config?.firstAdTimeoutSec ?: 0.0
            // A null config or a value of 0 or below starts no timer. toLong truncates, so 2.7
            // gives a 2 s timer and 0.5 gives a 0 s one.
            if (time > 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + time + ""
                timeoutDisposable = Observable
                    .timer(time.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        synchronized(adLock) {
                            if (adLoaded.get()) {

                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                timeoutCallback?.invoke()
                            }

                            adLoading.set(true)
                        }
                    }
            }
        }
    }

    /**
     * Stops the timer without touching adLoading or adLoaded.
     */
    fun cancelTimeout() {
        timeoutDisposable?.dispose()
    }

    /**
     * Passes the new-user result from UserUtil.isNewUser straight to the caller.
     */
    private fun checkNewUserTip(call: (show: Boolean) -> Unit) {
        UserUtil.isNewUser(call)
    }

    fun checkShowFloatWindow() {
        // Only mode 4 goes on to check the new-user guide.
        OperateModeUtil.getInstance().requestMode { code ->
            if (code == 4) {
                UserUtil.needShowNewUserGuide(ShowFloatWindowCallback(this))
            }
        }
    }

    fun checkNewUserTip() {
        // The new-user result decides whether the view shows the tip.
        checkNewUserTip {
            view?.showNewUserTip(it)
        }
    }

    fun checkPreLoadDramaA(activity: Activity) {
        // The mode code is handled by PreLoadDramaTypeSwitchCallback with the given activity.
        OperateModeUtil.getInstance().requestMode (PreLoadDramaTypeSwitchCallback(activity))
    }

    /**
     * Reports true only when the mode code is 4.
     */
    fun needShowFloatWindow(callback: (Boolean) -> Unit) {
        OperateModeUtil.getInstance()
            .requestMode (floatWindowCallback(callback))
    }

    fun showRedPocketDialog(show: Boolean = false) {
        view?.showNewUserRedPocketDialog(show)
    }

    fun requestTab() {
        // The drama source type is fetched first and then passed, together with the mode code, to
        // RequestTabLoader.
        DataCenter.getInstance().fetchDramaSourceType { style ->
            OperateModeUtil.getInstance()
                .requestMode(RequestTabLoader(this,style))
        }
    }

    fun receiveAward(startLookLive: Boolean = false) {
        // Both the success and the error handler get startLookLive and this presenter.
        DataCenter.getInstance().fetchDetail(
            ReceiveAwardHandler(startLookLive, this),
            ReceiveAwardErrorHandler(startLookLive, this)
        )
    }

    /**
     * Public entry points that forward unchanged to the private flows; fromCompare becomes
     * isLastCall.
     */
    fun callShowRedPocketIfReady() = showRedPocketIfReady()
    fun callLoadCompareAd(activity: Activity, codeId: String, fromCompare: Boolean = false) = loadCompareAd(activity, codeId, fromCompare)
    fun callLoadAndShowNewUserInnerScreenAd(activity: Activity, codeId: String, successCall: ((Boolean) -> Unit)?, closeCall: (() -> Unit)?) =
        loadAndShowNewUserInnerScreenAd(activity, codeId, successCall, closeCall)
    fun callStartNewUserInnerScreenAdTimer(timeoutCallback: (() -> Unit)?) = startNewUserInnerScreenAdTimber(timeoutCallback)

    fun onInnerBuyCancel() = checkNewUserTip()

    /**
     * true leads to the new-user tip, false opens the inner buy page with false.
     */
    private fun memberStatusCallback(presenter: DramaMainPresenter): (Boolean) -> Unit = { if (it) presenter.checkNewUserTip() else presenter.view?.goToInnerBuyPage(false) }

    /**
     * A positive firstAdTimeoutSec becomes millis, for example 1.5 gives 1500 ms. A missing config
     * or a zero value uses the loader's default timeout.
     */
    private fun newUserAdLoadCallback(adLoader: AdLoader): (UserProfile.AdConfig?) -> Unit = { val t = it?.firstAdTimeoutSec ?: 0.0; if (t > 0) adLoader.loadWithTimeout((t * 1000).toLong()) else adLoader.loadWithDefaultTimeout() }

    /**
     * Maps the mode code to true only for 4.
     */
    private fun floatWindowCallback(callback: (Boolean) -> Unit): (Int) -> Unit = { callback(it == 4) }

    fun requestPopupRewardAd(autoClose: Boolean) {
        // Without a top activity nothing is shown; autoClose picks showAutoClose over show, both
        // with CPPageConfig's page id.
        val activity = ActivityUtils.getTopActivity() ?: return
        if (autoClose) CPOnSPage.showAutoClose(activity, CPPageConfig.getPageId(), null) else CPOnSPage.show(activity, CPPageConfig.getPageId(), null)
    }
    /**
     * Both aliases behave exactly like requestPopupRewardAd.
     */
    fun requestPopupRewardAd1001(autoClose: Boolean) = requestPopupRewardAd(autoClose)
    fun requestTestPopupRewardAd(autoClose: Boolean) = requestPopupRewardAd(autoClose)
    fun requestFullScreenAd(codeId: String, autoClose: Boolean, closeCall: () -> Unit) {
        // Without a top activity closeCall runs at once. Otherwise closeCall runs when the ad
        // reports failure and again when the ad closes.
        val activity = ActivityUtils.getTopActivity() ?: return closeCall()
        loadAndShowNewUserInnerScreenAd(activity, codeId, { if (!it) closeCall() }, closeCall)
    }
}

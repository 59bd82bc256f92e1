package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AdError
import unnamed.AdListener3
import unnamed.AdLoader4
import unnamed.AdParams
import unnamed.BalanceManager
import unnamed.BasePresenter
import unnamed.ConfigData
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.LocalStatsStore
import unnamed.ReceiveAwardBean as NewUserAwardResult
import unnamed.PlayRecord
import unnamed.StringDecoder
import unnamed.TipStrings
import unnamed.UserCenterData

class DramaPlayPresenter(private var view: DramaPlayView?) : BasePresenter {

    private var primaryLoader: AdLoader4? = AdLoader4(createAdParams(view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())))

    private var secondaryLoader: AdLoader4? = AdLoader4(createAdParams(view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())))

    private var fallbackLoader: AdLoader4? = AdLoader4(createAdParams(view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())))

    private var unlockLoader: AdLoader4? = AdLoader4(createAdParams(view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())))

    private var loadCenter: ACompareLoadCenter.LoadRequest = createLoadRequest()

    private var needShowUnlockSuccessAd: Boolean? = null

    private var lastPreloadKey: String = ""
    private var lastWatchKey: String = ""
    private var overlayLoader: AdLoader4? = null

    private val cancelToastRunnable: () -> Unit = { ToastUtils.cancel() }

    override fun pause() {
    }

    override fun resume() {
    }

    private fun createAdParams(activity: Activity?, key: String): AdParams {
        return AdParams().apply {
            setActivity(activity)
            setKey(key)
        }
    }

    private fun createLoadRequest(): ACompareLoadCenter.LoadRequest {
        return ACompareLoadCenter.LoadRequest().apply {
            setActivity(view?.getActivity())
            setItems(
                mutableMapOf<String, ACompareLoadCenter.LoadRequest.LoadItem>().apply {
                    put(TipStrings.getTitle(), ACompareLoadCenter.LoadRequest.LoadItem().apply {
                        type = 1
                        rate = 1.0
                    })
                    val contentApi = DataCenter.getInstance().getLevel()
                    val isTargetUser = UserUtil.isUserType9(contentApi) ||
                        UserUtil.isUserType10(contentApi) ||
                        UserUtil.isUserType11(contentApi) ||
                        UserUtil.isUserType12(contentApi) ||
                        UserUtil.isUserType13(contentApi)
                    if (!isTargetUser) {
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ACompareLoadCenter.LoadRequest.LoadItem().apply {
                            rate = 1.0
                        })
                    }
                }
            )
            setCallback(object : AdListener3() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ACompareLoadCenter.getInstanceLazy().onRequestLoaded(loadCenter)
                }

                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(loadCenter.getItems()?.toString())
                        .toString()
                    this@DramaPlayPresenter.getView()?.getActivity()?.let { activity ->
                        preLoadUnLockSuccessAd(activity)
                    }
                }

                override fun onAdShowFailed(error: AdError?) {
                    super.onAdShowFailed(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(error?.getMessage())
                        .toString()
                }
            })
        }
    }

    private fun selectPrimaryLoader(): AdLoader4? {
        val contentCount = LocalStatsStore.getUsageCountFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (contentCount >= 3L) secondaryLoader else primaryLoader
    }

    private fun selectFallbackLoader(): AdLoader4? {
        val featureCount = LocalStatsStore.getUsageCountFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (featureCount >= 1L) unlockLoader else fallbackLoader
    }

    private fun runShowAOnPauseOrPreload(activity: Activity) {
        if (DramaDebug.isDebugSwitchOn()) {
            return
        }
        val syhService = ComponentManager.getInstance().getSyhService()
        val adList = syhService.getValidCaches(TipStrings.getFooter(), 5)
        if (adList.isNotEmpty()) {
            view?.showAOnPause(TipStrings.getFooter())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    private fun isSpecialUserLevel(level: Int): Boolean {
        return UserUtil.isUserType1(level) || UserUtil.isUserType2(level) || UserUtil.isUserType3(level) ||
            UserUtil.isUserType4(level) || UserUtil.isUserType9(level) || UserUtil.isUserType13(level) ||
            UserUtil.isUserType11(level) || UserUtil.isUserType12(level) || UserUtil.isUserType10(level) ||
            UserUtil.isUserType5(level)
    }

    private fun preLoadUnLockSuccessAd(activity: Activity) {
        isNeedShowUnLockSuccessSplashScreenAd(preLoadUnLockSuccessAdCallback(activity))
    }

    private fun isNeedShowUnLockSuccessSplashScreenAd(callback: (Boolean) -> Unit) {
        if (needShowUnlockSuccessAd == null) {
            DataCenter.getInstance().getWithdrawGuide { withdrawFlag: Int ->
                needShowUnlockSuccessAd = UserUtil.isUserType1005(withdrawFlag)
                callback(needShowUnlockSuccessAd!!)
            }
        } else {
            callback(needShowUnlockSuccessAd!!)
        }
    }

    fun showPrimaryLoaderAd(callback: (AdLoader4) -> Unit) {
        selectPrimaryLoader()?.apply {
            setAdListener(showPrimaryLoaderCallback(callback, this@DramaPlayPresenter, this))
            load()
        }
    }

    private fun checkWhetherReachWithdrawThreshold(totalCoin: Double) {
        WithdrawUtil.isReachWithdrawThreshold(totalCoin, checkWhetherReachWithdrawThresholdCallback())
    }

    private fun checkWhetherReachAllWithdrawThreshold(totalCoin: Double) {
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(totalCoin, checkWhetherReachAllWithdrawThresholdCallback())
    }

    fun receiveAwardNewUser() {
        DataCenter.getInstance().receiveNewUserAward({ award: NewUserAwardResult ->
            UserUtil.setNewUser(false)
            BalanceManager.updateBalance(award.amount)
            getView()?.receiveAwardNewUserSuccess(award)
        }, receiveAwardNewUserFailure)
    }

    fun getView(): DramaPlayView? {
        return view
    }

    fun setView(damaPlayView: DramaPlayView?) {
        this.view = damaPlayView
    }

    override fun destroy() {
        this.view = null
    }

    fun addMovieTicket(dramaId: DramaItem, position: Int, castId: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DataCenter.getInstance().requestUserInfo(addMovieTicketCallback(dramaId, castId, this, position))
    }

    fun addMovieTicketByOver(dramaId: DramaItem, dramaKey: String, isFinish: Int, lastCastIds: String, currentCastIds: String, source: Int) {
        DataCenter.getInstance().reportWatchOver(dramaId, dramaKey.toString(), isFinish, 3, lastCastIds, currentCastIds, source, addMovieTicketByOverSuccess(dramaId, this, isFinish), addMovieTicketByOverFailure)
    }

    fun addMovieTicket1102(dramaId: DramaItem, position: Int, castId: Int, lastUpdateTime: String?, castType: String, source: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + castType + ""

        DataCenter.getInstance().requestDramaInfo(
            dramaId,
            PlayRecord().apply {
                id = dramaId.getDramaId().toString()
                this.castId = castId
                totalEpisode = dramaId.episodes?.size ?: 0
                this.castType = castType
                this.lastUpdateTime = lastUpdateTime
                this.source = source
            },
            addMovieTicket1102Success(dramaId, castId, callback, this, position),
            addMovieTicket1102Failure(dramaId, castId, callback, this, position)
        )
    }

    fun addMovieTicket1103(dramaId: DramaItem, position: Int, castId: Int, lastUpdateTime: String?, castType: String, source: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + castType + ""

        DataCenter.getInstance().requestDramaInfo(
            dramaId,
            PlayRecord().apply {
                id = dramaId.getDramaId().toString()
                this.castId = castId
                totalEpisode = dramaId.episodes?.size ?: 0
                this.castType = castType
                this.lastUpdateTime = lastUpdateTime
                this.source = source
            },
            addMovieTicket1103Success(dramaId, castId, callback, this, position),
            addMovieTicket1103Failure(dramaId, castId, callback, this, position)
        )
    }

    fun addMovieTicket(dramaId: DramaItem, position: Int, castId: Int, castType: String, source: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + castType + ""

        DataCenter.getInstance().requestDramaInfo(
            dramaId,
            PlayRecord().apply {
                id = dramaId.getDramaId().toString()
                this.castId = castId
                totalEpisode = dramaId.episodes?.size ?: 0
                this.castType = castType
                this.source = source
            },
            addMovieTicketSuccess(dramaId, castId, callback, this, position),
            addMovieTicketFailure(dramaId, castId, callback, this, position)
        )
    }

    fun addMovieTicket5(dramaId: DramaItem, position: Int, castId: Int, castType: String, source: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + castType + ""

        DataCenter.getInstance().requestDramaInfo(
            dramaId,
            PlayRecord().apply {
                id = dramaId.getDramaId().toString()
                this.castId = castId
                totalEpisode = dramaId.episodes?.size ?: 0
                this.castType = castType
                this.source = source
            },
            addMovieTicket5Success(dramaId, castId, callback, this, position),
            addMovieTicket5Failure(dramaId, castId, callback, this, position)
        )
    }

    fun watchUnlockMovieSkit(dramaId: DramaItem, position: Int, episode: DramaItem.Episode, callback: (Boolean) -> Unit) {
        watchUnlockMovieSkitAd(null, dramaId, position, episode, callback)
    }

    fun watchRedEnvelopeAd(redPacketId: Int, redPacketType: Int, dismissCallback: () -> Unit, loadFinishCallback: (String?) -> Unit) {
        val adLoader = selectFallbackLoader()
        adLoader?.apply {
            setAdListener(object : AdListener3() {
                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                    if (this@DramaPlayPresenter.getView() != null) {
                        loadFinishCallback(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    dismissCallback()
                    adLoader?.showTipDialog(this@DramaPlayPresenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    DataCenter.getInstance().reportRedEnvelope(
                        redPacketId,
                        redPacketType,
                        1,
                        watchRedEnvelopeAdClosed(this@DramaPlayPresenter, loadFinishCallback)
                    )
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    this@DramaPlayPresenter.preloadLastWatchedAd()
                }
            })
            load()
        }
    }

    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            if (mode != 4 && mode != 5) {
                val level = DataCenter.getInstance().getLevel()
                if (!UserUtil.isUserType1107(level) && !UserUtil.isUserType6(level) &&
                    !UserUtil.isUserType7(level) && !UserUtil.isUserType8(level) &&
                    !UserUtil.isUserType14(level) && !UserUtil.isUserType15(level)
                ) {
                    DataCenter.getInstance().queryEarnProgress(queryEarnProgressRedEnvelopeResult(this))
                }
            }
        }
    }

    fun requestUserMovieTicket(dramaItem: DramaItem.Episode, userInfo: UserCenterData?) {
        OperateModeUtil.getInstance().getOperateMode(requestUserMovieTicketCallback(dramaItem, this, userInfo))
    }

    fun receiveAward(dramaId: DramaItem, position: Int, amount: Double? = null) {
        DataCenter.getInstance().requestUserInfo(receiveAwardCallback(dramaId, amount, this, position))
    }

    fun getCurrentProgressText(): String? {
        return selectFallbackLoader()?.takeIf { it.getLoadedParams().getKey() != null }
            ?.let { it.getLoadedParams().getPrice().toString() }
    }

    fun checkShowUnLockSuccessAd() {
        isNeedShowUnLockSuccessSplashScreenAd { isUnLockSuccess ->
            if (isUnLockSuccess) {
                ACompareLoadCenter.getInstanceLazy().refreshEntries(loadCenter)
            }
        }
    }

    fun preloadAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode(preloadAOnPauseCallback(activity, this))
    }

    fun showAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            when (mode) {
                1 -> DataCenter.getInstance().getWithdrawGuide(showAOnPauseInModeOne(this, activity))
                4 -> DataCenter.getInstance().getWithdrawGuide(showAOnPauseInModeFour(this, activity))
                5 -> DataCenter.getInstance().getWithdrawGuide(showAOnPauseInModeFive(this, activity))
            }
        }
    }

    fun showUnLockAdWithDelay(activity: Activity, inAListenerAdapter: CPOnSPage.DramaPageListener) {
        showAdWithDelay(activity, inAListenerAdapter, 5000L)
    }

    private fun showAdWithDelay(activity: Activity, inAListenerAdapter: CPOnSPage.DramaPageListener, delayMillis: Long) {
        if (overlayLoader == null) {
            val width = if (UserGroupTestManager.getInstance().isFullScreenAdGroup()) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }
            val height = (ScreenUtils.getScreenHeight() * 0.77).toInt()

            val adParams = AdParams().apply {
                setActivity(activity)
                setKey(TipStrings.getTitle())
                container = FrameLayout(activity).apply {
                    setLeft(0)
                    setRight(width)
                    setTop(0)
                    setBottom(height)
                }
            }
            overlayLoader = AdLoader4(adParams)
        }

        overlayLoader?.setAdListener(AdShowCallback(activity, inAListenerAdapter, this))
        overlayLoader?.loadWithTimeout(delayMillis)
    }

    fun showUnLockShowKPA6(activity: Activity, inAListenerAdapter: CPOnSPage.DramaPageListener) {
        DataCenter.getInstance().getKpaConfig { config: ConfigData.KpaConfig? ->
            if (config != null) {
                if (config.delaySeconds > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.delaySeconds + ""
                    showAdWithDelay(activity, inAListenerAdapter, (config.delaySeconds * 1000).toLong())
                } else {
                    showAdWithDelay(activity, inAListenerAdapter, 5000L)
                }
            }
        }
    }

    fun preloadUnLockShowKPA(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            when (mode) {
                1 -> DataCenter.getInstance().getWithdrawGuide(preloadUnLockShowKPAInModeOne(activity))
                4 -> DataCenter.getInstance().getWithdrawGuide(preloadUnLockShowKPAInModeFour(this, activity))
                5 -> DataCenter.getInstance().getWithdrawGuide(preloadUnLockShowKPAInModeFive(activity))
            }
        }
    }

    fun preloadLastWatchedAd() {
        selectFallbackLoader()?.apply {
            this.getAdParams().getKey()?.let { key ->
                if (lastWatchKey == key) return

                val adParams = AdParams().apply {
                    setActivity(view?.getActivity())
                    setKey(key)
                }
                AdLoader4(adParams).preload()
                lastWatchKey = key
            }
        }
    }

    fun preloadLastLoadedAd() {
        selectPrimaryLoader()?.apply {
            this.getAdParams().getKey()?.let { key ->
                if (lastPreloadKey == key) return

                val adParams = AdParams().apply {
                    setActivity(view?.getActivity())
                    setKey(key)
                }
                AdLoader4(adParams).preload()
                lastPreloadKey = key
            }
        }

        view?.getActivity()?.let { activity ->
            preLoadUnLockSuccessAd(activity)
        }
    }

    fun queryEarnProgressValues(activity: Activity, callback: (Double, Double) -> Unit) {
        if (DramaDebug.isDebugSwitchOn()) {
            callback(0.0, 0.0)
            return
        }

        val syhService = ComponentManager.getInstance().getSyhService()
        val groupId = TipStrings.getTitle()
        val adList = syhService.getValidCaches(groupId, 5)

        val groupAmount: Double
        if (adList.isNotEmpty()) {
            groupAmount = adList[0].price
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = TipStrings.getTitle() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadUnLockShowKPA(activity)
            groupAmount = 0.0
        }

        var adAmount = 0.0
        selectPrimaryLoader()?.getAdParams()?.getKey()?.let { id ->
            val cacheList = ComponentManager.getInstance().getSyhService().getValidCaches(id, 6)
            adAmount = if (cacheList.isNotEmpty()) {
                cacheList[0].price
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = id + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                preloadLastLoadedAd()
                0.0
            }
        }

        callback(groupAmount, adAmount)
    }

    fun loadFallbackWithCallback(callback: (AdLoader4) -> Unit) {
        selectFallbackLoader()?.apply {
            setAdListener(loadFallbackCallback(callback, this))
            load()
        }
    }

    fun watchUnlockMovieSkitAd(token: String?, dramaId: DramaItem, position: Int, episode: DramaItem.Episode, callback: (Boolean) -> Unit) {
        val contentApi = DataCenter.getInstance().getLevel()
        if (UserUtil.isUserType1107(contentApi)) {
            callback(true)
            val episodeNumber = episode.number
            addMovieTicket(dramaId, position, episodeNumber.toInt())
            return
        }

        selectPrimaryLoader()?.apply {
            setAdListener(watchUnlockMovieSkitCallback(callback, this@DramaPlayPresenter, position, episode, this, token, dramaId))
            load()
        }
    }
}

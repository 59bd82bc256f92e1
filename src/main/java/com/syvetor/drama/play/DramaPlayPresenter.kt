/*
 * Presenter for the drama playback screen. It picks among four ad loaders created at construction,
 * requests rewards, tickets and unlocks from DataCenter, and reports the results to the attached
 * DramaPlayView. Loader choice is made on every call by two selectors that read local usage
 * counts. Most ad entry points first fetch the operate mode and then the withdraw-guide flag, and
 * only then decide whether to show or preload. State shared across calls: the cached
 * unlock-success flag, the last preloaded position ids and a lazily built overlay loader. destroy
 * only nulls the view, so every view access is null-checked and late callbacks quietly skip the
 * UI.
 */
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

/**
 * The view is an internal var so callback objects built with this presenter can reach it; setView
 * swaps it and destroy clears it.
 */
class DramaPlayPresenter(internal var view: DramaPlayView?) : BasePresenter {

    /**
     * All four loaders get the view's activity as it was at construction, which is null if no view
     * was attached then. A later setView does not rebuild them.
     */
    private var primaryLoader: AdLoader4? = AdLoader4(createAdParams(view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())))

    /**
     * Returned by selectPrimaryLoader instead of primaryLoader once the usage count reaches 3.
     */
    private var secondaryLoader: AdLoader4? = AdLoader4(createAdParams(view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())))

    /**
     * Returned by selectFallbackLoader while its usage count is still 0.
     */
    private var fallbackLoader: AdLoader4? = AdLoader4(createAdParams(view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())))

    /**
     * Returned by selectFallbackLoader as soon as its usage count is 1 or more.
     */
    private var unlockLoader: AdLoader4? = AdLoader4(createAdParams(view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())))

    /**
     * Built during construction, after the loaders. Its listener refers back to this same field
     * when loads and shows are reported.
     */
    private var loadCenter: ACompareLoadCenter.LoadRequest = createLoadRequest()

    /**
     * Three states: null means the withdraw guide has not answered yet. After the first answer the
     * Boolean is kept for the presenter's lifetime and is never reset.
     */
    private var needShowUnlockSuccessAd: Boolean? = null

    /**
     * Position id that preloadLastLoadedAd last preloaded; a repeat call for the same id returns
     * early.
     */
    private var lastPreloadKey: String = ""
    /**
     * Same role as lastPreloadKey, but for preloadLastWatchedAd and the fallback-selected loader.
     */
    private var lastWatchKey: String = ""
    /**
     * Created on the first showAdWithDelay and reused afterwards, so its activity and container
     * size come from that first call.
     */
    private var overlayLoader: AdLoader4? = null

    val cancelToastCallback: () -> Unit = { ToastUtils.cancel() }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Called from field initializers, so the activity may be null when no view was attached at
     * construction.
     */
    private fun createAdParams(activity: Activity?, key: String): AdParams {
        return AdParams().apply {
            setActivity(activity)
            setKey(key)
        }
    }

    /**
     * The map always holds the title entry. The second entry is added only for users outside types
     * 9 to 13, based on the level read once when the request is built.
     */
    private fun createLoadRequest(): ACompareLoadCenter.LoadRequest {
        return ACompareLoadCenter.LoadRequest().apply {
            setActivity(view?.getActivity())
            setItems(
                mutableMapOf<String, ACompareLoadCenter.LoadRequest.LoadItem>().apply {
                    put(TipStrings.getTitle(), ACompareLoadCenter.LoadRequest.LoadItem().apply {
                        // Only the title entry sets a type. Both entries use a rate of 1.0.
                        type = 1
                        rate = 1.0
                    })
                    // The level is read at construction, so later level changes do not alter this
                    // map.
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
            // One listener serves the whole request. A load is reported back to the shared load
            // center, and a show starts the unlock-success preload.
            setCallback(object : AdListener3() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Reads the loadCenter field when the callback fires, not the object being
                    // built here.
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
                    // Runs only while a view with an activity is attached; otherwise the preload
                    // is skipped.
                    this@DramaPlayPresenter.getView()?.getActivity()?.let { activity ->
                        preLoadUnLockSuccessAd(activity)
                    }
                }

                override fun onAdShowFailed(error: AdError?) {
                    super.onAdShowFailed(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(error?.message)
                        .toString()
                }
            })
        }
    }

    /**
     * Example: a count of 2 returns primaryLoader, while 3 or more returns secondaryLoader. The
     * count is read on every call, so the choice can change between calls.
     */
    private fun selectPrimaryLoader(): AdLoader4? {
        val contentCount = LocalStatsStore.getUsageCountFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (contentCount >= 3L) secondaryLoader else primaryLoader
    }

    /**
     * Example: a count of 0 returns fallbackLoader, while 1 returns unlockLoader.
     */
    private fun selectFallbackLoader(): AdLoader4? {
        val featureCount = LocalStatsStore.getUsageCountFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (featureCount >= 1L) unlockLoader else fallbackLoader
    }

    /**
     * The debug switch suppresses both showing and preloading.
     */
    private fun runShowAOnPauseOrPreload(activity: Activity) {
        if (DramaDebug.isDebugSwitchOn()) {
            return
        }
        val syhService = ComponentManager.getInstance().getSyhService()
        // Asks the service for valid caches of the footer group, passing 5. Any cached entry lets
        // the view show right away.
        val adList = syhService.getValidCaches(TipStrings.getFooter(), 5)
        if (adList.isNotEmpty()) {
            view?.showAOnPause(TipStrings.getFooter())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // With nothing cached, this re-enters the operate-mode and withdraw-guide checks
            // through preloadAOnPause instead of showing.
            preloadAOnPause(activity)
        }
    }

    /**
     * True for user types 1 to 5 and 9 to 13. The mode-4 pause and preload paths use it as their
     * gate.
     */
    fun isUserExcluded(level: Int): Boolean {
        return UserUtil.isUserType1(level) || UserUtil.isUserType2(level) || UserUtil.isUserType3(level) ||
            UserUtil.isUserType4(level) || UserUtil.isUserType9(level) || UserUtil.isUserType13(level) ||
            UserUtil.isUserType11(level) || UserUtil.isUserType12(level) || UserUtil.isUserType10(level) ||
            UserUtil.isUserType5(level)
    }

    /**
     * Resolves the unlock-success flag (cached or fetched) and hands it to a callback bound to
     * this activity.
     */
    private fun preLoadUnLockSuccessAd(activity: Activity) {
        isNeedShowUnLockSuccessSplashScreenAd(PreLoadUnLockSuccessAdCallback(activity))
    }

    /**
     * While the flag is still null, each call starts its own withdraw-guide fetch. Once it is set,
     * the callback runs synchronously from the cache.
     */
    private fun isNeedShowUnLockSuccessSplashScreenAd(callback: (Boolean) -> Unit) {
        if (needShowUnlockSuccessAd == null) {
            // The flag is true only when the withdraw-guide value is user type 1005.
            DataCenter.getInstance().getWithdrawGuide { withdrawFlag: Int ->
                needShowUnlockSuccessAd = UserUtil.isUserType1005(withdrawFlag)
                // The flag was assigned on the line above, so the non-null assertion holds here.
                callback(needShowUnlockSuccessAd!!)
            }
        } else {
            callback(needShowUnlockSuccessAd!!)
        }
    }

    /**
     * The listener gets the caller's callback, this presenter and the chosen loader. It is
     * attached before the load so the load's events reach it.
     */
    fun showPrimaryLoaderAd(callback: (AdLoader4?) -> Unit) {
        selectPrimaryLoader()?.apply {
            setAdListener(ItemLoadCallback(callback, this@DramaPlayPresenter, this))
            loadWithDefaultTimeout()
        }
    }

    fun checkWithdrawThreshold(totalCoin: Double) {
        // The result goes to a callback object rather than to the caller. The all-money variant
        // below follows the same shape.
        WithdrawUtil.isReachWithdrawThreshold(totalCoin, CheckWithdrawThresholdCallback)
    }

    fun checkAllWithdrawThreshold(totalCoin: Double) {
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(totalCoin, CheckAllWithdrawThresholdCallback)
    }

    /**
     * Uses the drama's currentNo as the position. Nothing happens if the activity has no
     * dramaItem.
     */
    fun requestReceiveAward1(activity: DramaPlayActivity) { activity.dramaItem?.let { receiveAward(it, it.currentNo) } }

    /**
     * The award is claimed only when isNewUser answers true.
     */
    fun requestReceiveAwardNewUser(activity: Activity) = UserUtil.isNewUser { if (it) receiveAwardNewUser() }

    fun receiveAwardNewUser() {
        // On success, the new-user flag is cleared before the balance is updated, and the view is
        // told only if it is still attached. Failures go to ReceiveAwardNewUserLogger.
        DataCenter.getInstance().receiveNewUserAward({ award: NewUserAwardResult ->
            UserUtil.setNewUser(false)
            BalanceManager.updateBalance(award.amount)
            getView()?.receiveAwardNewUserSuccess(award)
        }, ReceiveAwardNewUserLogger)
    }

    fun getView(): DramaPlayView? {
        return view
    }

    /**
     * Swapping the view does not touch the loaders or loadCenter, which keep the activity from
     * construction.
     */
    fun setView(damaPlayView: DramaPlayView?) {
        this.view = damaPlayView
    }

    /**
     * Only the view is cleared. Callbacks that are still pending find it null and skip their view
     * updates.
     */
    override fun destroy() {
        this.view = null
    }

    fun addMovieTicket(dramaId: DramaItem, position: Int, castId: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The ticket is handled after a fresh user-info request. The callback carries the drama,
        // castId, this presenter and the position.
        DataCenter.getInstance().requestUserInfo(AddMovieTicketCenterRequest(dramaId, castId, this, position))
    }

    fun addMovieTicketByOver(dramaId: DramaItem, dramaKey: String, isFinish: Int, lastCastIds: String, currentCastIds: String, source: Int) {
        // The constant 3 is always sent. On success the returned user data has the drama stamped
        // onto it before the view sees it.
        DataCenter.getInstance().reportWatchOver(dramaId, dramaKey.toString(), isFinish, 3, lastCastIds, currentCastIds, source, addMovieTicketByOverSuccess(dramaId, this, isFinish), AddMovieTicketByOverCallback)
    }

    /**
     * addMovieTicketExtended reaches this method with currentIndex as position, startIndex as
     * castId, addBalance as lastUpdateTime, adSrc as castType and sceneType as source.
     */
    fun addMovieTicket1102(dramaId: DramaItem, position: Int, castId: Int, lastUpdateTime: String?, castType: String, source: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + castType + ""

        DataCenter.getInstance().requestDramaInfo(
            dramaId,
            PlayRecord().apply {
                id = dramaId.getDramaId().toString()
                this.castId = castId
                // Episodes being null gives a total of 0 rather than a failure.
                totalEpisode = dramaId.episodes?.size ?: 0
                this.castType = castType
                this.lastUpdateTime = lastUpdateTime
                this.source = source
            },
            AddMovieTicket1102Success(dramaId, castId, callback, this, position),
            AddMovieTicket1102Error(dramaId, castId, callback, this, position)
        )
    }

    /**
     * Builds the same PlayRecord as addMovieTicket1102 but routes the outcome to the 1103
     * handlers. addMovieTicketByCenter passes its token in as lastUpdateTime.
     */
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
            AddMovieTicket1103Success(dramaId, castId, callback, this, position),
            AddMovieTicket1103Error(dramaId, castId, callback, this, position)
        )
    }

    /**
     * Overload with no lastUpdateTime; the PlayRecord keeps its default for that field.
     * addMovieTicketWithCallback delegates here.
     */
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
            AddMovieTicketOverSuccess(dramaId, castId, callback, this, position),
            AddMovieTicketOverError(dramaId, castId, callback, this, position)
        )
    }

    /**
     * Same record as the overload above, with the outcome sent to the handlers named for 5.
     */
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
            AddMovieTicket5Success(dramaId, castId, callback, this, position),
            AddMovieTicket5Callback(dramaId, castId, callback, this, position)
        )
    }

    fun watchUnlockMovieSkit(dramaId: DramaItem, position: Int, episode: DramaItem.Episode, callback: (Boolean) -> Unit) {
        // A null token becomes an empty string inside watchUnlockMovieSkitAd.
        watchUnlockMovieSkitAd(null, dramaId, position, episode, callback)
    }

    /**
     * Uses the fallback-selected loader. Load failure reports null, and a close reports the
     * red-envelope result. Both reports reach loadFinishCallback only while a view is attached.
     */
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
                    // The dismiss callback runs before the tip dialog opens on the view's
                    // activity, which may be null if the view is gone.
                    dismissCallback()
                    adLoader?.showTipDialog(this@DramaPlayPresenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // The constant 1 is always sent with the packet id and type. The result is
                    // forwarded through watchRedEnvelopeAdClosed.
                    DataCenter.getInstance().reportRedEnvelope(
                        redPacketId,
                        redPacketType,
                        1,
                        watchRedEnvelopeAdClosed(this@DramaPlayPresenter, loadFinishCallback)
                    )
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // Once the ad is on screen, the next fallback ad is preloaded.
                    this@DramaPlayPresenter.preloadLastWatchedAd()
                }
            })
            loadWithDefaultTimeout()
        }
    }

    fun queryEarnProgressRedEnvelope() {
        // Modes 4 and 5 never query. The level is read when the mode arrives, not when this method
        // is called.
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            if (mode != 4 && mode != 5) {
                val level = DataCenter.getInstance().getLevel()
                // Users of types 1107, 6, 7, 8, 14 or 15 are also skipped.
                if (!UserUtil.isUserType1107(level) && !UserUtil.isUserType6(level) &&
                    !UserUtil.isUserType7(level) && !UserUtil.isUserType8(level) &&
                    !UserUtil.isUserType14(level) && !UserUtil.isUserType15(level)
                ) {
                    DataCenter.getInstance().queryEarnProgress(QueryEarnProgressRedEnvelopeCallback(this))
                }
            }
        }
    }

    fun requestUserMovieTicket(dramaItem: DramaItem.Episode, userInfo: UserCenterData?) {
        // The operate mode only sequences the ticket query; its value is ignored by the callback.
        OperateModeUtil.getInstance().getOperateMode(requestUserMovieTicketCallback(dramaItem, this, userInfo))
    }

    fun receiveAward(dramaId: DramaItem, position: Int, amount: Double? = null) {
        // amount defaults to null and is passed through unchanged to the user-info callback.
        DataCenter.getInstance().requestUserInfo(ReceiveAwardFetchCallback(dramaId, amount, this, position))
    }

    fun getCurrentProgressText(): String? {
        // Returns the price as text only when the selected loader's ad data has a non-null ad key;
        // otherwise it returns null.
        return selectFallbackLoader()?.takeIf { it.getAdData()?.getAdKey() != null }
            ?.let { it.getAdData()?.getPrice().toString() }
    }

    fun checkShowUnLockSuccessAd() {
        isNeedShowUnLockSuccessSplashScreenAd { isUnLockSuccess ->
            if (isUnLockSuccess) {
                // The entries are refreshed only when the unlock-success flag is true.
                ACompareLoadCenter.getInstanceLazy().refreshEntries(loadCenter)
            }
        }
    }

    fun preloadAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode(preloadAOnPauseCallback(activity, this))
    }

    /**
     * Modes 1, 4 and 5 each fetch the withdraw guide and apply a different user-type filter; any
     * other mode does nothing.
     */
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
        // Fixed 5000 ms; showUnLockShowKPA6 uses the same value when no positive delay is
        // configured.
        showAdWithDelay(activity, inAListenerAdapter, 5000L)
    }

    private fun showAdWithDelay(activity: Activity, inAListenerAdapter: CPOnSPage.DramaPageListener, delayMillis: Long) {
        if (overlayLoader == null) {
            // Example on a 1080 by 2400 screen: the full-screen group gets width 1080, other users
            // get 831 (1080 times 0.77, truncated). Height is 1848 for both.
            val width = if (UserGroupTestManager.instance.isFullScreenAdGroup()) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }
            val height = (ScreenUtils.getScreenHeight() * 0.77).toInt()

            val adParams = AdParams().apply {
                setActivity(activity)
                setKey(TipStrings.getTitle())
                // The container's bounds are set directly on a new FrameLayout rather than through
                // layout params.
                container = FrameLayout(activity).apply {
                    setLeft(0)
                    setRight(width)
                    setTop(0)
                    setBottom(height)
                }
            }
            overlayLoader = AdLoader4(adParams)
        }

        // The listener is re-attached on every call with the current activity and page listener,
        // even though the loader itself is reused.
        overlayLoader?.setAdListener(AdShowCallback(activity, inAListenerAdapter, this))
        // delayMillis is what the loader receives as its load timeout.
        overlayLoader?.loadWithTimeout(delayMillis)
    }

    fun showUnLockShowKPA6(activity: Activity, inAListenerAdapter: CPOnSPage.DramaPageListener) {
        // A null config does nothing, so no ad is shown.
        DataCenter.getInstance().getKpaConfig { config: ConfigData.KpaConfig? ->
            if (config != null) {
                if (config.delaySeconds > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.delaySeconds + ""
                    // Example: delaySeconds of 2.5 becomes 2500 ms. Zero or negative values fall
                    // back to 5000 ms.
                    showAdWithDelay(activity, inAListenerAdapter, (config.delaySeconds * 1000).toLong())
                } else {
                    showAdWithDelay(activity, inAListenerAdapter, 5000L)
                }
            }
        }
    }

    fun preloadUnlockShowKpa(activity: Activity) {
        // Same three-mode dispatch as showAOnPause, with preload checks for each mode.
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            when (mode) {
                1 -> DataCenter.getInstance().getWithdrawGuide(PreloadUnlockShowKpaUserTypeCheck(activity))
                4 -> DataCenter.getInstance().getWithdrawGuide(PreloadUnlockShowKpaExcludedCheck(this, activity))
                5 -> DataCenter.getInstance().getWithdrawGuide(PreloadUnlockShowKpaUserType2001Check(activity))
            }
        }
    }

    fun preloadLastWatchedAd() {
        selectFallbackLoader()?.apply {
            // The return inside let leaves the whole method, so the same position id is never
            // preloaded twice in a row.
            this.getAdParam().getPositionId()?.let { key ->
                if (lastWatchKey == key) return

                val adParams = AdParams().apply {
                    setActivity(view?.getActivity())
                    setKey(key)
                }
                // A separate loader is built for the preload, using the view's current activity
                // and the chosen loader's position id.
                AdLoader4(adParams).preloadIfEnabled()
                // The key is stored only after the preload call, so a failure before this line
                // lets the next call try again.
                lastWatchKey = key
            }
        }
    }

    fun preloadLastLoadedAd() {
        selectPrimaryLoader()?.apply {
            // This early return also skips the unlock-success preload at the end of the method
            // when the id repeats.
            this.getAdParam().getPositionId()?.let { key ->
                if (lastPreloadKey == key) return

                val adParams = AdParams().apply {
                    setActivity(view?.getActivity())
                    setKey(key)
                }
                AdLoader4(adParams).preloadIfEnabled()
                lastPreloadKey = key
            }
        }

        // Runs only when the id was new or the primary loader had no position id.
        view?.getActivity()?.let { activity ->
            preLoadUnLockSuccessAd(activity)
        }
    }

    /**
     * Reports two ecpm values from the cache, using 0 where nothing is cached. Each missing value
     * also triggers the matching preload. In debug mode the callback gets 0.0 and 0.0 straight
     * away.
     */
    fun queryEarnProgressValues(activity: Activity, callback: (Double, Double) -> Unit) {
        if (DramaDebug.isDebugSwitchOn()) {
            callback(0.0, 0.0)
            return
        }

        val syhService = ComponentManager.getInstance().getSyhService()
        val groupId = TipStrings.getTitle()
        // Checks the title group, passing 5. Only the first cached entry's ecpm is used.
        val adList = syhService.getValidCaches(groupId, 5)

        val groupAmount: Double
        if (adList.isNotEmpty()) {
            groupAmount = adList[0].ecpm
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = TipStrings.getTitle() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadUnlockShowKpa(activity)
            groupAmount = 0.0
        }

        var adAmount = 0.0
        // With no position id, adAmount stays 0.0 and no preload is triggered. With an id, its
        // cache is checked, passing 6.
        selectPrimaryLoader()?.getAdParam()?.getPositionId()?.let { id ->
            val cacheList = ComponentManager.getInstance().getSyhService().getValidCaches(id, 6)
            adAmount = if (cacheList.isNotEmpty()) {
                cacheList[0].ecpm
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = id + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                preloadLastLoadedAd()
                0.0
            }
        }

        // Example: title cache empty and position cache holding ecpm 12.5 gives callback(0.0,
        // 12.5), after preloadUnlockShowKpa has been started.
        callback(groupAmount, adAmount)
    }

    fun loadFallbackWithCallback(callback: (AdLoader4?) -> Unit) {
        selectFallbackLoader()?.apply {
            // Success hands the loader back; failure hands back null and then preloads the next
            // fallback ad.
            setAdListener(loadFallbackCallback(callback, this))
            loadWithDefaultTimeout()
        }
    }

    fun watchUnlockMovieSkitAd(token: String?, dramaId: DramaItem, position: Int, episode: DramaItem.Episode, callback: (Boolean) -> Unit) {
        val contentApi = DataCenter.getInstance().getLevel()
        // Type 1107 users skip the ad entirely: the callback reports true first, and then the
        // ticket is added with the episode index as castId.
        if (UserUtil.isUserType1107(contentApi)) {
            callback(true)
            val episodeNumber = episode.index
            addMovieTicket(dramaId, position, episodeNumber.toInt())
            return
        }

        selectPrimaryLoader()?.apply {
            // A null token is passed on as an empty string.
            setAdListener(UnlockMovieSkitAdListener(callback, this@DramaPlayPresenter, position, episode, this, token.orEmpty(), dramaId))
            loadWithDefaultTimeout()
        }
    }

    fun useMovieTicket(episode: DramaItem.Episode, data: UserCenterData?) = requestUserMovieTicket(episode, data)

    fun requestProgressRedpack() = queryEarnProgressRedEnvelope()

    /** The earn-progress query of requestProgressRedpack answers the radar packet too (QueryEarnProgressRedEnvelopeCallback). */
    fun requestRadarRedpack() {}

    /**
     * The user-info response is discarded; only the request itself is made.
     */
    fun requestUserData() = DataCenter.getInstance().requestUserInfo {}

    /**
     * Parameters are passed in order, so startIndex becomes castId, adSrc becomes castType and
     * sceneType becomes source.
     */
    fun addMovieTicketWithCallback(drama: DramaItem, currentIndex: Int, startIndex: Int, adSrc: String, sceneType: Int, callback: (Boolean) -> Unit) =
        addMovieTicket(drama, currentIndex, startIndex, adSrc, sceneType, callback)

    fun addMovieTicketExtended(drama: DramaItem, currentIndex: Int, startIndex: Int, addBalance: String?, adSrc: String, sceneType: Int, callback: (Boolean) -> Unit) =
        addMovieTicket1102(drama, currentIndex, startIndex, addBalance, adSrc, sceneType, callback)

    fun addMovieTicketByCenter(drama: DramaItem, currentIndex: Int, startIndex: Int, token: String, adSrc: String, sceneType: Int, callback: (Boolean) -> Unit) =
        addMovieTicket1103(drama, currentIndex, startIndex, token, adSrc, sceneType, callback)

    /**
     * drama.currentNo becomes the position and index becomes castId.
     */
    fun addMovieTicketDefault(drama: DramaItem, index: Int) = addMovieTicket(drama, drama.currentNo, index)

    /**
     * The view is read when the result arrives, so a destroyed presenter skips the UI update.
     */
    private fun addMovieTicketByOverSuccess(drama: DramaItem, presenter: DramaPlayPresenter, isFinish: Int): (UserCenterData) -> Unit =
        { it.profile = drama; presenter.view?.addMovieTicketByOverSuccess(it, isFinish) }

    private fun watchRedEnvelopeAdClosed(presenter: DramaPlayPresenter, callback: (String?) -> Unit): (String?) -> Unit =
        { if (presenter.view != null) callback(it) }

    private fun loadFallbackCallback(callback: (AdLoader4?) -> Unit, loader: AdLoader4) = object : AdListener3() {
        override fun onSuccess() { super.onSuccess(); callback(loader) }
        // The caller learns of the failure before the replacement preload starts.
        override fun onError(msg: String?) { super.onError(msg); callback(null); preloadLastWatchedAd() }
    }

    /**
     * Each mode gets its own preload callback; only mode 4 also receives the presenter.
     */
    private fun preloadAOnPauseCallback(activity: Activity, presenter: DramaPlayPresenter): (Int) -> Unit = { mode ->
        when (mode) {
            1 -> DataCenter.getInstance().getWithdrawGuide(PreloadAOnPauseCallback1(activity))
            4 -> DataCenter.getInstance().getWithdrawGuide(PreloadAOnPauseCallback2(presenter, activity))
            5 -> DataCenter.getInstance().getWithdrawGuide(PreloadAOnPauseCallback3(activity))
        }
    }

    /**
     * Mode 1 proceeds only for user types 1005, 1102, 1103, 1104, 1106 and 1107.
     */
    private fun showAOnPauseInModeOne(presenter: DramaPlayPresenter, activity: Activity): (Int) -> Unit = { level ->
        if (UserUtil.isUserType1005(level) || UserUtil.isUserType1102(level) || UserUtil.isUserType1103(level) ||
            UserUtil.isUserType1107(level) || UserUtil.isUserType1106(level) || UserUtil.isUserType1104(level)) presenter.runShowAOnPauseOrPreload(activity)
    }

    /**
     * In mode 4 the pause path runs only for users that isUserExcluded reports true for.
     */
    private fun showAOnPauseInModeFour(presenter: DramaPlayPresenter, activity: Activity): (Int) -> Unit =
        { if (presenter.isUserExcluded(it)) presenter.runShowAOnPauseOrPreload(activity) }

    /**
     * In mode 5 the pause path runs only for user type 2001.
     */
    private fun showAOnPauseInModeFive(presenter: DramaPlayPresenter, activity: Activity): (Int) -> Unit =
        { if (UserUtil.isUserType2001(it)) presenter.runShowAOnPauseOrPreload(activity) }

    /**
     * A null count counts as 0. Example: a null or 0 count calls canNotUserMovieTicket, and 1
     * calls canUserMovieTicket with the given user data.
     */
    private fun requestUserMovieTicketCallback(episode: DramaItem.Episode, presenter: DramaPlayPresenter, data: UserCenterData?): (Int) -> Unit = {
        DataCenter.getInstance().requestUserMovieTicket { curr, _ ->
            if ((curr ?: 0) > 0) presenter.view?.canUserMovieTicket(episode, data) else presenter.view?.canNotUserMovieTicket(episode)
        }
    }
}

/*
 * One ComponentManager is built eagerly and shared, and its private fields hold one long-lived
 * object per area. The many getter names below return those same objects. Reward, Caches and Codes
 * are built fresh on each call, while the business, push, drama and inner-buy services are looked
 * up through ARouter or ModuleRegistry every time. The inner classes reach each other through
 * these fields: Provider queues work on tasks and reads appInfo, and Account stores the device
 * number that Device then returns.
 */
package com.syvetor.basis.componentprovider

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.android.volley.VolleyError
import com.hh.pangle.provider.ThirdGGSdkService
import com.syvetor.basis.componentprovider.account.IAccountService
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.json.JSONObject
import unnamed.*

// The app's service locator: hands out the module that does each job (ARouter providers, module registries, own adapters).
class ComponentManager {
    // Every alias returns this single instance, so state such as the task queue is shared across
    // the whole app.
    companion object {
        @JvmField val instance = ComponentManager()
        @JvmStatic fun getInstance() = instance
        @JvmStatic fun get() = instance
        @JvmStatic fun me() = instance
        @JvmStatic fun getComponentProvider() = instance
        fun getProvider() = instance
        /**
         * Fetched from AppUtils2 on every access rather than stored; Ads, Provider, Account,
         * Device and AppInfo read it.
         */
        private val app: Application get() = AppUtils2.getApplication()
    }

    // Task runner; "ready" once the start sequence has started its tasks (LaunchManager).
    class Tasks : IMainService {
        /**
         * Written only by start(), inside synchronized(this). It is volatile so that isReady() and
         * isLaunching(), which read it without the lock, see the change.
         */
        @Volatile private var ready = false
        private val pending = ArrayList<Runnable>()
        private val listeners = ArrayList<ResultCallback2<Boolean>>()
        override fun post(task: Runnable) = MainThread2.post(task)
        override fun runTask(task: Runnable) = MainThread2.runOnMain(task)
        override fun execute(task: Runnable) = MainThread2.execute(task)
        /**
         * Checking ready and queueing happen under the same lock that start() takes. So a task
         * either enters pending before start() copies it, or sees ready as true and runs right
         * away, and none is lost. The direct run happens outside the lock.
         */
        override fun runWhenReady(task: Runnable) {
            synchronized(this) { if (!ready) { pending.add(task); return } }
            MainThread2.runOnMain(task)
        }
        fun runWhenReady(context: Context?, task: Runnable) = runWhenReady(task)
        fun executeWhenReady(task: Runnable) = runWhenReady(task)
        fun runOnReady(task: Runnable) = runWhenReady(task)
        fun doAfterInit(task: Runnable) = runWhenReady(task)
        fun isReady() = ready
        fun isLaunching() = !ready
        fun addLaunchListener(l: ResultCallback2<Boolean>) { synchronized(this) { listeners.add(l) } }
        fun removeLaunchListener(l: ResultCallback2<Boolean>) { synchronized(this) { listeners.remove(l) } }
        /**
         * Runs at most once: a later call sees ready and returns. Pending tasks and listeners are
         * copied, and pending is cleared, under the lock. They then run on the main thread after
         * the lock is released, so callbacks into Tasks do not wait on it and later registrations
         * do not change this batch. Tasks run in queue order, then the listeners.
         */
        fun start() {
            val tasks: List<Runnable>
            val ls: List<ResultCallback2<Boolean>>
            synchronized(this) {
                if (ready) return
                ready = true
                tasks = ArrayList(pending); pending.clear(); ls = ArrayList(listeners)
            }
            MainThread2.runOnMain { tasks.forEach { it.run() }; ls.forEach { it.onResult(false) } }
        }
    }

    // One ad of a position over the ad framework's handler.
    class Component(private val p: ActivityInfo2) : AdComponent {
        private val h = AdSourceWrapper(p)
        override fun getParams() = p
        /**
         * Copies the handler's fields into a new AdInfo on every call instead of returning the
         * handler's own object.
         */
        override fun getAdInfo(): AdInfo = h.getAdInfo().let { i -> AdInfo().apply { sourceType = i.sourceType; ecpm = i.ecpm; sourceName = i.sourceName; sourceId = i.sourceId; positionId = i.positionId; adId = i.adId; adKey = i.adKey; adType = i.adType; appId = i.appId; title = i.title; userGroup = i.userGroup } }
        override fun setListener(listener: AdListener3?) = h.setListener(listener)
        override fun load() = h.load()
        override fun preload() = h.preload()
        override fun refresh() = h.reload()
        override fun isReady() = h.isReady()
        override fun show(activity: Activity?) = h.show(activity)
        override fun pause() = h.pause()
        override fun resume() = h.resume()
        override fun release() = h.destroy()
    }

    // Ad provider: starts the ad SDK set-up and hands out ad handlers.
    inner class Ads {
        private var preInitMode = false
        private var debugDeviceId: String? = null
        fun setPreInitMode(app: Application?, on: Boolean) { preInitMode = on }
        fun setDebugDeviceId(id: String?) { debugDeviceId = id }
        /**
         * Only runs AppBootstrap.init with the SDK config, flagged true; init passes false and
         * goes on to set up the rest.
         */
        fun preInit(app: Application?, cfg: AdRequest3) { AppBootstrap.init(app, AdSdkManager.getInstance().initSdk(cfg), true) }
        fun init(app: Application, cfg: AdRequest3) {
            // The config c from initSdk feeds the bootstrap, the source registry and sync, so
            // initSdk runs first; the config request and the preloader come after.
            val c = AdSdkManager.getInstance().initSdk(cfg); AppBootstrap.init(app, c, false)
            AdSourceConfigManager.init(app); AdSourceRegistry.getInstance(c).registerConfigs()
            SyncManager.getInstance().init(app, c); AdConfigManager.getInstance().requestConfig(); AdPreLoader.getInstance().init()
        }
        fun getSDKVersionCode() = AppConstants3.sdkVersionCode
        fun getSDKVersionName() = AppUtils3.getVersionName(app, app.packageName)
        fun createAdComponent(info: ActivityInfo2): AdComponent = Component(info)
        fun createAdHandler(info: ActivityInfo2): AdHandler2 = AdSourceWrapper(info)
        fun createAdHandler(info: ActivityInfo2, l: AdListener3?): AdHandler2 = AdSourceWrapper(info).apply { setListener(l) }
        fun createRewardLoader(info: ActivityInfo2): AdHandler2 = AdSourceWrapper(info)
        /**
         * Copies the request's context, container and placement id into a new position, and a null
         * request leaves all three null. The listener is attached via createAdHandler.
         */
        fun createAd(req: AdError2?, l: AdListener3?): AdHandler2 = createAdHandler(ActivityInfo2().apply { context = req?.context; container = req?.container; setPlacementId(req?.placementId) }, l)
        fun createCustomAdHandler(a: Activity, json: JSONObject?, l: AdListener3?): AdHandler2 = createAdHandler(ActivityInfo2().apply { activity = a }, l)
        fun showAd(a: Activity, json: JSONObject?, h: AdHandler2) = h.show(a)
        /**
         * A null or empty group matches every user without consulting TokenUtils; otherwise the
         * current code must be found in the group.
         */
        fun matchesUserGroup(group: String?) = group.isNullOrEmpty() || TokenUtils.containsCurrentCode(group)
    }

    // Back-from-background ad (hot start): the ad handler of its position.
    class HotAd(private val handler: AdHandler2) {
        private var shown = false
        fun isSuppressed() = shown
        fun loadAd() { handler.preload() }
        fun showAd() { shown = true; handler.show() }
        fun hideAd() { shown = false; handler.dismiss() }
        fun refreshAd() { handler.reload() }
    }

    inner class Provider {
        /**
         * Built on the first getAdModule() call, and only once even under concurrent first calls
         * because lazy's default mode is synchronized. It uses the application context and a
         * position id from StringDecoder, and later calls return the same HotAd.
         */
        private val hotAd by lazy { HotAd(ads.createAdHandler(ActivityInfo2().apply { context = app; setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf())) })) }
        fun getAdModule() = hotAd
        fun getRouter() = this
        fun getCurrentActivityName(): String? = ActivityRegistry.getInstance().topActivity?.localClassName
        fun getDefaultId(): String? = ParamBuilder.getDeviceIdentifier(app)
        fun getKey(): String? = appInfo.getAppKey()
        fun runOnReady(task: Runnable) = tasks.runWhenReady(task)
    }

    inner class Account : IAccountService {
        override fun login(context: Context, callback: LoadCallback) = UserManager.getInstance().loginWithWechat(context, callback)
        override fun bindAccount(params: AccountParams, onSuccess: (JSONObject) -> Unit, onError: (VolleyError) -> Unit) {
            // An exception thrown while the request starts becomes a VolleyError passed to
            // onError, so a synchronous failure also reaches the caller through onError.
            try { AccountApi.getInstance().postUserProfile(params, { onSuccess(it) }, { onError(it) }) } catch (e: Exception) { onError(VolleyError(e)) }
        }
        override fun requestAccountInfo(callback: AccountInfoCallback<BalanceInfo?>, useCache: Boolean) {
            val cached = UserManager.getInstance().userInfo
            // With useCache set and cached info present, the callback fires at once on the calling
            // thread and nothing is fetched. Otherwise the outcome of fetchUserInfo is forwarded.
            if (useCache && cached != null) return callback.onSuccess(cached)
            UserManager.getInstance().fetchUserInfo(object : BalanceCallback {
                override fun onSuccess(info: BalanceInfo?) = callback.onSuccess(info)
                override fun onError(message: String?) = callback.onError(message)
            })
        }
        /**
         * Follows the same cache rule as requestAccountInfo; its onError becomes the bind
         * callback's onFailure.
         */
        override fun requestBindInfo(callback: BindInfoCallback, useCache: Boolean) = requestAccountInfo(object : AccountInfoCallback<BalanceInfo?> {
            override fun onSuccess(info: BalanceInfo?) = callback.onSuccess(info)
            override fun onError(message: String?) = callback.onFailure(message)
        }, useCache)
        override fun isLogin() = !getUserInfo().userId.isNullOrEmpty()
        override fun logout() = UserManager.resetInstance()
        /**
         * Read from the settings preferences under a StringDecoder key; null when nothing is
         * stored.
         */
        override fun getAccountId(): String? = SharedPrefsManager.getSettingsPrefs(app).getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        /**
         * Stores the number in Device as text, after which convertDeviceId returns it in place of
         * any id. For example, switchAccount(2, ...) makes convertDeviceId("abc") return "2".
         * onSuccess then runs straight away.
         */
        override fun switchAccount(number: Int, onSuccess: Runnable?, onError: Runnable?) { device.setDeviceNumber(number.toString()); onSuccess?.run() }
        override fun getVersionName(): String = AppUtils3.getVersionName(app, app.packageName) ?: ""
        /**
         * Never null: without cached account info, a new UserInfo2 is returned.
         */
        fun getUserInfo(): UserInfo2 = UserManager.getInstance().cachedAccountInfo ?: UserInfo2()
        fun getUserId(): String? = getUserInfo().userId
        fun getChannel(): String? = ChannelManager.getChannel(app)
        fun getSftChannel(): String? = getChannel()
        /**
         * Counts whole days since createTime, taken as epoch milliseconds: the elapsed time
         * divided by 86400000 and truncated. Created 3.5 days ago gives 3; a createTime of 0 or
         * less gives 0.
         */
        fun getSurvivalDays(group: String?) = getUserInfo().createTime.let { if (it <= 0) 0 else ((System.currentTimeMillis() - it) / 86400000L).toInt() }
        fun getUserTag(): String? = null
        fun preload() { UserManager.getInstance().requestAccountInfo(null) }
        fun shouldShowCaseNumber() = getBusinessService().isReviewChannel()
    }

    inner class Device {
        /**
         * Null until switchAccount stores a number through setDeviceNumber.
         */
        private var number: String? = null
        fun register(app: Application) = DeviceIdManager.getInstance(app).fetch(app, null)
        fun getMdidInfo() = MdidInfoBean()
        fun convertDeviceId(id: String?): String? = number ?: id
        fun setDeviceNumber(n: String?) { number = n }
        fun getGaid(): String? = ParamBuilder.getOaid2(app)
    }

    inner class AppInfo {
        /**
         * A getter, so ModuleRegistry is asked on every access and a module registered later is
         * picked up.
         */
        private val cfg: AppConfig2? get() = ModuleRegistry.get(AppConfig2::class.java)
        /**
         * Falls back to a new AppConfigProvider, which is not stored, when none is registered, so
         * it is never null.
         */
        val appConfig: AppConfig2 get() = cfg ?: AppConfigProvider()
        fun getSdkVersion() = AppConstants3.sdkVersionCode
        fun getAppKey(): String? = cfg?.getAppKey()
        fun getChannelId(): String? = ChannelManager.getChannel(app)
        fun isDebugMode() = DebugConfig.isDebugMode()
        fun init(app: Application) = ModuleRegistry.init(app)
        fun prepare() = ModuleRegistry.init(app)
        fun refresh() = AdConfigManager.getInstance().requestConfig()
        /**
         * True only when a registered config's isEnabled() is true; with no registered config it
         * is false.
         */
        fun isEnabled(key: String?) = cfg?.isEnabled() == true
        fun getSourceKind(): String? = ChannelManager.getChannel(app)
    }

    class Stats {
        fun openApp() = StatsReporter.reportBasicInfo(AppUtils2.getApplication())
        fun reportLogin() = StatsReporter.reportAccountInfo(AppUtils2.getApplication())
        fun track(event: String?, data: JSONObject?) = SensorsAnalytics.trackEvent(event, data)
        fun init(app: Application) = StatsReporter.reportChannelInfo(app)
    }

    class Overrides {
        fun getSwitchOverride(): Boolean? = null
        fun getRestrictedOverride(): Boolean? = null
        fun shouldSkipPrimaryGroup() = false
    }

    class Reward {
        fun reloadConfig() = AdConfigManager.getInstance().requestConfig()
        fun onRewardResult(rewarded: Boolean, claimed: Boolean) {}
        fun refresh() {}
    }

    // queryValidCaches keeps loaders that are ready and not used, building each ValidCache id from
    // cacheKey plus loadedTime. take(max) keeps at most max of them, and a negative max makes take
    // throw. A null loader list from getLoaders gives an empty result.
    class Caches {
        // the position's loaded, unused ads in the loader cache that keeps them, highest eCPM first
        fun queryValidCaches(id: String?, max: Int): List<ValidCache> = AdLoaderCache3.getConfig().getLoaders(id).orEmpty().map { it.loader }
            .filter { it.isReady && !it.isUsed }.map { l -> ValidCache().apply { this.id = l.cacheKey + l.loadedTime; ecpm = l.ecpm; value = l } }.sorted().take(max)
        fun getValidCaches(id: String?, max: Int) = queryValidCaches(id, max)
        /**
         * Deletes the context's whole cache directory, then runs done in either case; a null
         * context deletes nothing, but done still runs.
         */
        fun clearCache(context: Context?, done: Runnable?) { context?.cacheDir?.deleteRecursively(); done?.run() }
    }

    class Codes { fun getReadyCode() = 1 }

    private val tasks = Tasks()
    private val ads = Ads()
    private val provider = Provider()
    private val account = Account()
    private val device = Device()
    private val appInfo = AppInfo()
    private val stats = Stats()
    private val overrides = Overrides()
    private var currentComponent = 0

    val service get() = tasks
    val stubService get() = tasks
    val executor get() = tasks
    val localProvider get() = tasks
    val userComponent get() = account
    @get:JvmName("taskProvider") val taskProvider get() = tasks
    @get:JvmName("mainService") val mainService: IMainService get() = tasks
    @get:JvmName("configProvider") val configProvider get() = appInfo
    fun getTaskProvider() = tasks
    fun getMainService(): IMainService = tasks
    fun getServiceProvider() = tasks
    fun getAppInitService() = tasks
    fun getLaunchProvider() = tasks
    fun getContentProvider() = tasks
    // the service implements its interface through a base class, so ARouter knows it by its path only
    fun getBusinessService() = ARouter.getInstance().build("/main_business/service/main").navigation() as IMainBusinessService
    fun getDebugComponent() = getBusinessService()
    fun getProvider() = provider
    fun getAdProvider() = ads
    fun getAdService() = ads
    fun getAdResultCodes() = Codes()
    fun getAccountService(): IAccountService = account
    fun getAccountProvider() = account
    fun getAccount() = account
    fun getLoginProvider() = account
    fun getLoginService() = account
    fun getUserService() = account
    fun getUserProvider() = account
    fun provideFeatureManagerProvider() = account
    fun getDeviceProvider() = device
    fun getAppProvider() = appInfo
    fun getConfigProvider() = appInfo
    fun getAppService() = appInfo
    fun getAppConfig() = appInfo
    fun getMainProvider() = appInfo
    fun getStatProvider() = stats
    fun getStatisticsProvider() = stats
    fun getAttributionProvider() = stats
    fun getRemoteConfigService() = overrides
    fun getBasisProvider() = overrides
    // Reward, Caches and Codes are built anew on each call; they hold no fields, so no state is
    // lost.
    fun getRewardService() = Reward()
    fun getPriceProvider() = Reward()
    fun getCacheProvider() = Caches()
    fun getSyhService() = Caches()
    fun getPushService(): IPushService? = ARouter.getInstance().navigation(IPushService::class.java)
    // Every drama, KS drama and news getter returns this one provider, cast to ThirdGGSdkService,
    // which implements all three interfaces. ARouter is asked again on each call.
    private fun sdk() = ARouter.getInstance().navigation(IThirdGGSdkService::class.java) as ThirdGGSdkService
    fun getDramaService(): IThirdGGSdkService.DramaService = sdk()
    fun getDramaComponent(): IThirdGGSdkService.DramaService = sdk()
    fun getDramaKSService(): IThirdGGSdkService.DramaKSService = sdk()
    fun getKsComponent(): IThirdGGSdkService.DramaKSService = sdk()
    fun getNewsProvider(): IThirdGGSdkService.NewsService = sdk()
    fun getDpService(): IThirdGGSdkService.NewsService = sdk()
    fun getDramaProvider() = sdk()
    fun getCurrentComponent() = currentComponent
    // Switches only when the current value equals from. Starting at 0, switchComponent(0, 1) sets
    // 1, and a following switchComponent(0, 2) leaves it at 1.
    fun switchComponent(from: Int, to: Int) { if (currentComponent == from) currentComponent = to }
    // Returns a new lambda on each call, and InnerBuyService is looked up when a payment starts.
    // Without one, err receives null. Otherwise pay gets payMode before params, and the order id
    // or the error message comes back inside a JSONObject under a StringDecoder key.
    fun getInnerBuyService(): ISyhInnerBuyService = ISyhInnerBuyService { a, params, payMode, ok, err ->
        val s = ModuleRegistry.get(InnerBuyService::class.java)
        if (s == null) err.onResult(null) else s.pay(a, payMode, params,
            { r -> ok.onResult(JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), r.orderId)) },
            { e -> err.onResult(JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), e.message)) })
    }
}

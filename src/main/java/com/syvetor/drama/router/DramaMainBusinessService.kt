/*
 * Serves as the drama app's main business service, which ARouter finds at its route, and answers
 * the host's lifecycle, routing and configuration callbacks. The main flow is the purchase page:
 * going to the background, or the launch-page jump ending, calls jumpToDramaInnerBuyActivity. That
 * call must pass a feature flag, a member check, a group test limit, a remote index result and a
 * time interval before it opens the purchase activity. A launch intent passes from onNewIntent,
 * which stores the extra and re-arms the flag, to handleLaunchIntent, which posts one sticky
 * EventBus event. The shared fields jumpPending and inBackground, with one main-looper handler,
 * control the purchase page and a delayed notification observer. Many other overrides return fixed
 * values or have empty bodies.
 */
package com.syvetor.drama.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.talratra.guang.debugtools.model.DebugModel

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.ConfigProvider2
import unnamed.AppConstants3
import unnamed.AppUtils2
import unnamed.BusinessListener
import unnamed.ChannelManager
import unnamed.DateUtils2
import unnamed.DebugConfig
import unnamed.DeviceEnvironmentChecker
import unnamed.DramaSdkHelper
import unnamed.LaunchParams
import unnamed.LocalStatsStore
import unnamed.LoginResult
import unnamed.MainThread2
import unnamed.NotchCompat
import unnamed.PendingIntentEvent
import unnamed.PermissionCallback
import unnamed.PlayProgressManager
import unnamed.ResultProvider
import unnamed.ResumeCallback
import unnamed.ServiceLayerType
import unnamed.SettingsStore
import unnamed.StringDecoder
import unnamed.TrackingBuilder
import unnamed.UserModeReporter

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * 继承 SensorMainBusinessService，实现主业务服务接口。
 * ARouter 路由：/main_business/service/main
 */
@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {

    /**
     * Only onNewIntent sets this back to false, so a later handleLaunchIntent with no new intent
     * posts nothing.
     */
    private var launchHandled = false // 标记启动参数事件是否已投递（防止重复）
    /**
     * Holds the decoded-key string extra from the latest onNewIntent. It is null when the intent
     * or the extra is missing.
     */
    private var pendingIntentData: String? = null // 待处理的 Intent 数据
    /**
     * Written on every foreground and background change and read later by the 5-second task in
     * onAppEnterForeground, not when that task is posted.
     */
    private var inBackground = false // 标记 App 是否在后台（用于通知显示判断）
    /**
     * Set by openLaunchPage and cleared only in resetPendingJump, so it stays true until the host
     * runs the callback from getPendingJumpCallback.
     */
    private var jumpPending = false // 标记是否正在执行跳转（跳转期间跳过内购页）
    private var pendingJumpRunnable: ResumeCallback? = null // 跳转结束后执行的回调
    /**
     * Built on first access and bound to the main looper, so the delayed notification task runs on
     * the main thread. Calling removeCallbacksAndMessages(null) on it clears only its own queue,
     * not tasks posted through MainThread2 or the one-off handler in handleLaunchIntent.
     */
    private val openNotificationNotifyMaxHandlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    private val openNotificationNotifyMaxHandler: Handler get() = openNotificationNotifyMaxHandlerLazy.value

    /**
     * 在主线程投递启动参数事件（每次收到新 Intent 后只投递一次）
     */
    override fun handleLaunchIntent(activity: Activity?) {
        // The flag is set before the post, so a second call in the same cycle returns here even if
        // the first posted task has not run yet.
        if (launchHandled) return
        launchHandled = true
        // Posting puts the event after the current main-thread message. The event is sticky, so
        // subscribers that register later still get it.
        Handler(Looper.getMainLooper()).post {
            postPendingIntentEvent()
        }
    }

    /**
     * 根据配置通过 ARouter 获取主页 Fragment 并回调
     */
    override fun getMainFragment(activity: Activity?, params: LaunchParams?, callback: IMainBusinessService.FragmentCallback?) {
        // With the feature off, the fragment comes from params.url. A null params or url returns
        // without calling the callback.
        if (!SettingsStore.getInstance().isFeatureEnabled()) {
            // 功能开关未开启，按 url 跳转
            val url = params?.url ?: return
            // URLs that contain either decoded marker go to one fixed route with the whole url as
            // a string extra. Any other url is parsed as a Uri and routed directly by ARouter.
            when {
                url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                    val o = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                        .navigation()
                    // If navigation returns anything other than a LayoutBaseFragment, including
                    // null, the callback is not called.
                    if (o is LayoutBaseFragment && callback != null) {
                        callback.onFragmentCreated(o)
                    }
                }
                else -> {
                    val o = ARouter.getInstance().build(Uri.parse(url)).navigation()
                    if (o is LayoutBaseFragment && callback != null) {
                        callback.onFragmentCreated(o)
                    }
                }
            }
            return
        }
        // With the feature on, null params also ends without a callback, unlike a missing path,
        // which falls through to the default route below.
        if (params == null) return
        val path = params.path
        // A matching path goes to a fixed route with the path as an extra. If that route does not
        // produce a LayoutBaseFragment, control falls through to the default fragment.
        if (path != null && path.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            val o = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
                .navigation()
            if (o is LayoutBaseFragment) {
                // Returns even when callback is null, so the default route is not built when the
                // path route succeeds.
                callback?.onFragmentCreated(o)
                return
            }
        }
        // 默认 Fragment
        val o = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
        if (o is LayoutBaseFragment && callback != null) {
            callback.onFragmentCreated(o)
        }
    }

    /**
     * Ignores activityName and intercepts exactly when the feature switch is off, mirroring the
     * first branch of getMainFragment.
     */
    override fun shouldIntercept(activityName: String?): Boolean = !SettingsStore.getInstance().isFeatureEnabled()

    /**
     * 重置投递标记并保存 Intent 中的数据
     */
    override fun onNewIntent(activity: Activity?, intent: Intent?) {
        // Re-arms handleLaunchIntent so that it posts the event for this new intent.
        launchHandled = false
        pendingIntentData = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 无合规弹窗，直接执行
     */
    override fun runAfterAgreement(activity: Activity, executor: Runnable) {
        // Runs the executor synchronously on the caller's thread, with no agreement step in
        // between.
        executor.run()
    }

    override fun getServiceLayerType(): ServiceLayerType? = null

    /**
     * 切后台：取消待显示的通知，并尝试跳转内购页
     */
    override fun onAppEnterBackground() {
        inBackground = true
        // Drops a pending 5-second notification task, so leaving within 5 seconds of coming to the
        // foreground never starts the observer.
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        // Called after inBackground is set. It still returns early if a launch-page jump is
        // pending.
        jumpToDramaInnerBuyActivity()
    }

    /**
     * 按产品与渠道检测设备环境，命中返回 true，否则返回 null
     */
    override fun checkDeviceByChannel(): Boolean? = when (AppConstants3.sdkVersionCode) {
        // Gives true or null and never false. For SDK code 274, only one decoded channel whose
        // device matches package set 2 gives true.
        274 -> {
            if (ConfigProvider2.getInstance().config.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                if (DeviceEnvironmentChecker.matchesKnownPackageSet2(AppUtils2.getApplication())) true else null
            } else null
        }
        // For SDK code 275, two channels need package set 2. A third channel accepts package set 2
        // or package set 3, checked in that order. Any other code or channel gives null.
        275 -> {
            when (ConfigProvider2.getInstance().config.channel) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    if (DeviceEnvironmentChecker.matchesKnownPackageSet2(AppUtils2.getApplication())) true else null
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    if (DeviceEnvironmentChecker.matchesKnownPackageSet2(AppUtils2.getApplication())) true
                    else if (DeviceEnvironmentChecker.matchesKnownPackageSet3(AppUtils2.getApplication())) true
                    else null
                }
                else -> null
            }
        }
        else -> null
    }

    override fun getLaunchFlag(): Boolean? = null

    override fun initTracker() {
        val application = AppUtils2.getApplication()
        // The builder is configured and built before instance3.init() is called, so this order
        // keeps the event name set before the tracker starts.
        TrackingBuilder.Builder(application)
            .setEventName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .build()
        TrackingBuilder.instance3.init()
    }

    override fun onMainActivityDestroyed(activity: Activity?) {}

    override fun isCustomLaunch(): Boolean = false

    override fun isCustomJump(): Boolean = false

    /**
     * The host is expected to run this callback once the launch jump has finished. It is null
     * until openLaunchPage first runs and again after resetPendingJump.
     */
    override fun getPendingJumpCallback(): ResumeCallback? = pendingJumpRunnable

    /**
     * 回调执行时：重置跳转状态，并尝试跳转内购页
     */
    private fun resetPendingJump() {
        // Clearing jumpPending before the call below lets jumpToDramaInnerBuyActivity get past its
        // first guard.
        jumpPending = false
        pendingJumpRunnable = null
        jumpToDramaInnerBuyActivity()
    }

    /**
     * 延迟 100ms 无转场跳转，跳转期间不弹内购页
     */
    override fun openLaunchPage(): Boolean {
        // The callback is created only once, so repeated calls before a reset share the same
        // callback.
        if (pendingJumpRunnable == null) {
            pendingJumpRunnable = ResumeCallback { resetPendingJump() }
        }
        // The navigation runs 100 ms later on the main thread, while jumpPending is set right
        // away, so a background event during that gap already skips the purchase page.
        MainThread2.postDelayed({
            navigateWithoutTransition()
        }, 100L)
        jumpPending = true
        // Always reports the launch page as handled.
        return true
    }

    /**
     * 满足开关、分组与时间间隔条件时跳转到内购页
     */
    private fun jumpToDramaInnerBuyActivity() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 跳转期间跳过内购页
        if (jumpPending) return
        if (SettingsStore.getInstance().isFlagOn()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Continues only if the member check reports allowed. The next gate is the local group
            // test limit, followed by a remote index request whose showVip result must be false.
            DataCenter.getInstance().isMemberUser { allowed ->
                if (allowed) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (UserGroupTestManager.getInstance().checkTestLimit()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DataCenter.getInstance().requestIndex { showVip ->
                            if (!showVip) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val expiryMs = LocalStatsStore.instance.getExpiryTimeValue()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val expiryText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatTimestamp(expiryMs)
                                val intervalMinutes = UserGroupTestManager.getInstance().getGroupLimit()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val intervalText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intervalMinutes
                                val currentTimeMillis = System.currentTimeMillis()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val currentText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatTimestamp(currentTimeMillis)
                                // 距记录时间已达到分组配置的分钟数才跳转
                                if (currentTimeMillis - expiryMs >= intervalMinutes * 60 * 1000) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    // Waits until the business service is ready, then switches to
                                    // the main thread, because Activity lookup and navigation
                                    // happen there.
                                    ComponentManager.getInstance().getBusinessService().executeWhenReady {
                                        MainThread2.runOnMain {
                                            // Skips navigation if a DramaInnerBuyActivity is
                                            // already in the stack, so repeated background events
                                            // do not stack copies.
                                            if (!ActivityUtils.isActivityExistsInStack(DramaInnerBuyActivity::class.java)) {
                                                val activities = ActivityUtils.getActivityList()
                                                // 优先取栈顶下方的 Activity
                                                val currentActivity = if (activities.size > 0) {
                                                    if (activities.size > 1) activities.get(activities.size - 2) else activities.get(0)
                                                } else null
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                // 直接跳转到独立的内购 Activity
                                                ARouter.getInstance()
                                                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                    .withString(
                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    )
                                                    .navigation(currentActivity)
                                            }
                                        }
                                    }
                                }
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    private fun navigateWithoutTransition() {
        // withTransition(0, 0) asks ARouter to apply no enter or exit animation. No context is
        // passed, so ARouter uses its own.
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withTransition(0, 0)
            .navigation()
    }

    private fun postPendingIntentEvent() {
        // Posts nothing when no extra was stored, although handleLaunchIntent has already set its
        // flag.
        pendingIntentData?.let {
            EventBus.getDefault().postSticky(PendingIntentEvent(it))
        }
    }

    /**
     * 回到前台：5 秒后若仍在前台则展示通知，并记录当前时间
     */
    override fun onAppEnterForeground() {
        // The super call runs first, then inBackground is cleared before the delayed task is
        // scheduled, so that task sees the current state.
        super.onAppEnterForeground()
        inBackground = false
        if (SettingsStore.getInstance().isFlagOn()) {
            // Clearing first keeps at most one pending task when foreground events repeat within 5
            // seconds.
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            openNotificationNotifyMaxHandler.postDelayed({
                // Checked when the task runs, 5000 ms after posting. A background event in between
                // removes the task anyway, and this check also covers a task that is already
                // running.
                if (!inBackground) {
                    DramaNotificationManagement.getInstance().observeUserGroup()
                }
            }, 5000L)
        }
        val currentTimeMillis = System.currentTimeMillis()
        val currentText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatTimestamp(currentTimeMillis)
        // Recorded on every foreground event, whether or not the flag above is on.
        LocalStatsStore.instance.recordForegroundTime(currentTimeMillis)
    }

    /**
     * Returns a decoded channel name only for one configured channel. Every other channel gets an
     * empty string.
     */
    override fun getCustomChannel(): String =
        if (ConfigProvider2.getInstance().config.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else ""

    /**
     * 解析分组开关配置并上报用户模式
     */
    override fun onGroupSwitchConfig(json: JSONObject?) {
        // A null json or a missing nested object leaves the group switch unchanged and reports
        // nothing.
        if (json == null) return
        val config = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
        val manager = UserGroupTestManager.getInstance()
        // optBoolean defaults to true, so a missing key turns the group switch on.
        manager.setGroupSwitch(config.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
        // Reports one of three modes: feature on with group switch on, feature on with group
        // switch off, or feature off. The last ignores the group switch.
        if (SettingsStore.getInstance().isFeatureEnabled()) {
            if (UserGroupTestManager.getInstance().isGroupSwitchOn()) {
                UserModeReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                UserModeReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else {
            UserModeReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun initVideoPlayer() {
        DramaSdkHelper.init()
        // The global player config is set once here. Logs are on only in debug builds, with the
        // Ijk player, a TextureView renderer and the shared progress manager.
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(DebugConfig.isDebug())
                .setPlayerFactory(IjkPlayerFactory.create())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .setProgressManager(PlayProgressManager.getInstance())
                .build()
        )
    }

    override fun onLogin(result: LoginResult?) {
        super.onLogin(result)
        // A null result or user info passes a null userId to updateUser, the same as in
        // onUserInfoUpdated.
        val userId = result?.getUserInfo()?.getUserId()
        DramaSdkHelper.updateUser(userId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onUserInfoUpdated(result: LoginResult?) {
        super.onUserInfoUpdated(result)
        val userId = result?.getUserInfo()?.getUserId()
        DramaSdkHelper.updateUser(userId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun applyTransparentStatusBar(activity: Activity) {
        // The status bar is made visible and then transparent, the opposite of applyFullScreen,
        // which hides it.
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    /**
     * 解析用户分组配置
     */
    override fun onUserGroupConfig(json: JSONObject?) {
        // Without json or the nested object, every UserGroupTestManager field keeps its old value.
        if (json == null) return
        val config = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
        // Each missing key writes an empty string, so a partial config clears fields that were set
        // earlier rather than keeping them.
        UserGroupTestManager.getInstance()
            .channel = config.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance()
            .userGroup = config.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance()
            .deviceGroup = config.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance()
            .region = config.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance()
            .packageName = config.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance()
            .country = config.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance()
            .vipLevel = config.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance()
            .userType = config.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance()
            .appVersion = config.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance()
            .language = config.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }

    override fun isReviewChannel(): Boolean {
        // Reads the channel from ChannelManager, not from ConfigProvider2 as the other channel
        // checks do. A match with any of five decoded names returns true.
        val channel = ChannelManager.getChannel(AppUtils2.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) return true
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) return true
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) return true
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) return true
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) return true
        return false
    }

    override fun onMainActivityReady(activity: Activity?) {
        if (SettingsStore.getInstance().isFeatureEnabled()) {
            // Vibrate-setting observation starts only when the feature switch is on. The session
            // logic below runs in both cases.
            DramaNotificationManagement.getInstance().observeVibrateSettings()
        }
        val statsStore = LocalStatsStore.instance
        val sessionInfo = statsStore.getSessionInfo()
        // Any recorded session count above zero marks the user as not new. A null session or a
        // zero count leaves the new-user state unchanged.
        if (sessionInfo != null && sessionInfo.count > 0) {
            UserUtil.setNewUser(false)
        }
        // Reset after the read above. Reversing the order would always see an empty session.
        statsStore.resetSession()
    }

    override fun applyFullScreen(activity: Activity) {
        NotchCompat.adapt(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    /**
     * The && stops early, so the channel is compared only when the device matches the first
     * package set.
     */
    override fun isTargetDevice(): Boolean =
        DeviceEnvironmentChecker.matchesKnownPackageSet(AppUtils2.getApplication()) &&
            ConfigProvider2.getInstance().config.channel.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun getDebugModel(): DebugModel? = DramaDebug.buildDebugModel()

    override fun checkPermission(callback: PermissionCallback?) {
        // onRequestStart fires only when a request is needed. Allowed and rejected both end in
        // onComplete, so the caller cannot tell them apart.
        if (DramaCheckPermissionActivity.needRequestPermission(AppUtils2.getApplication())) {
            callback?.onRequestStart()
            DramaCheckPermissionActivity.requestPermission(object : DramaCheckPermissionActivity.DramaPermissionCallback {
                override fun onAllowed() { callback?.onComplete() }
                override fun onRejected() { callback?.onComplete() } })
        } else {
            // When no permission is needed, onComplete is called right away without
            // onRequestStart.
            callback?.onComplete()
        }
    }

    /**
     * This and the members below up to the companion return fixed values or have empty bodies, so
     * their callbacks have no effect here.
     */
    override fun isDramaApp(): Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun showExitDialog(activity: Activity?, onConfirm: Runnable?, onCancel: Runnable?) {}

    override fun isAuditMode(): Boolean = false

    override fun onAdConfig(json: JSONObject?) {}

    override fun isShowSplash(): Boolean = false

    override fun createTabFragment(params: LaunchParams?): LayoutBaseFragment? = null

    override fun getVipStateProvider(): ResultProvider<Boolean>? = null

    override fun isVipUser(): Boolean = false

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onLogout() {}

    override fun init(context: Context?) {}

    override fun onMainActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {}

    override fun onPrivacyResult(agreed: Boolean) {}

    override fun setBusinessListener(listener: BusinessListener?) {}

    override fun isHideBottomTab(): Boolean = false

    companion object {
        /**
         * Decoded once, when the companion object is first initialized.
         */
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}

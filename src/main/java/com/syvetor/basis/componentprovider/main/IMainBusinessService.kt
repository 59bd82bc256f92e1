/*
 * Declares the calls the main screen and app shell make into the business module, which is looked
 * up as an ARouter provider. They cover launch and intent handling, the main activity's lifecycle
 * hooks, server config pushed as JSONObject, login and logout events, window styling and a set of
 * boolean flags. SensorMainBusinessService supplies part of it as a base class, so a concrete
 * service builds on that and implements the rest.
 */
package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.BusinessListener
import unnamed.LaunchParams
import unnamed.LoginResult
import unnamed.PermissionCallback
import unnamed.ResultProvider
import unnamed.ResumeCallback
import unnamed.ServiceLayerType

// The main business facade MainActivity drives (ARouter provider, /main_business/service/main).
interface IMainBusinessService : IProvider {
    /**
     * Single-method callback, so getMainFragment can hand the fragment over later instead of
     * returning it.
     */
    fun interface FragmentCallback {
        fun onFragmentCreated(fragment: LayoutBaseFragment)
    }

    fun handleLaunchIntent(activity: Activity?)
    fun getMainFragment(activity: Activity?, params: LaunchParams?, callback: FragmentCallback?)
    fun shouldIntercept(activityName: String?): Boolean
    fun onNewIntent(activity: Activity?, intent: Intent?)
    fun runAfterAgreement(activity: Activity, executor: Runnable)
    fun getServiceLayerType(): ServiceLayerType?
    fun onAppEnterBackground()
    fun onAppEnterForeground()
    fun checkDeviceByChannel(): Boolean?
    fun getLaunchFlag(): Boolean?
    fun initTracker()
    fun onMainActivityCreated(activity: Activity?, savedInstanceState: Bundle?)
    fun onMainActivityReady(activity: Activity?)
    fun onMainActivityDestroyed(activity: Activity?)
    fun isCustomLaunch(): Boolean
    fun isCustomJump(): Boolean
    fun getPendingJumpCallback(): ResumeCallback?
    fun openLaunchPage(): Boolean
    fun getCustomChannel(): String
    fun onGroupSwitchConfig(json: JSONObject?)
    fun onUserGroupConfig(json: JSONObject?)
    fun onAdConfig(json: JSONObject?)
    fun initVideoPlayer()
    /**
     * SensorMainBusinessService sets the Sensors analytics user id here when the result carries
     * one, and sends onUserInfoUpdated through the same code.
     */
    fun onLogin(result: LoginResult?)
    fun onUserInfoUpdated(result: LoginResult?)
    fun onLogout()
    fun applyTransparentStatusBar(activity: Activity)
    fun applyFullScreen(activity: Activity)
    fun isReviewChannel(): Boolean
    fun isTargetDevice(): Boolean
    fun getDebugModel(): DebugModel?
    fun checkPermission(callback: PermissionCallback?)
    fun isDramaApp(): Boolean
    fun isAuditMode(): Boolean
    fun isShowSplash(): Boolean
    fun isVipUser(): Boolean
    fun isHideBottomTab(): Boolean
    fun getVipStateProvider(): ResultProvider<Boolean>?
    fun createTabFragment(params: LaunchParams?): LayoutBaseFragment?
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun showExitDialog(activity: Activity?, onConfirm: Runnable?, onCancel: Runnable?)
    fun onPrivacyResult(agreed: Boolean)
    fun setBusinessListener(listener: BusinessListener?)
    /**
     * In SensorMainBusinessService this forwards to the main service's runWhenReady, so that
     * service decides when the task runs.
     */
    fun executeWhenReady(task: Runnable)
}

/*
 * Hosts a ViewPager2 of tab fragments under a grid RecyclerView tab bar, and lays new-user
 * overlays, reward dialogs, ad-loading views, a guide page and an inner-purchase page on top of
 * its own root view. DramaMainPresenter is created in newBasePresenter and given this fragment as
 * its view. onViewCreated asks it for tabs and starts its main flow, and the override methods here
 * are the callbacks it uses. Many branches depend on the user level from DataCenter, read either
 * through the asynchronous getWithdrawGuide callback or synchronously through getLevel, and tested
 * with the UserUtil.isUserType checks. Overlay views are created inside MainThread.post, added
 * full-size to the root ViewGroup and kept in nullable fields that are cleared when they are
 * removed; onBackPressed checks those fields in a fixed priority order. EventBus delivers
 * tab-mask, pending-intent and new-user-guide events between the register call in onViewCreated
 * and the unregister call in onDestroy.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdError
import unnamed.AdListener
import unnamed.AdListener3
import unnamed.CPPageConfig
import unnamed.BaseView as DramaDataProvider
import unnamed.DramaEventTracker
import unnamed.FloatWindowHost
import unnamed.FragmentConfig
import unnamed.FragmentUtil
import unnamed.MainThread
import unnamed.NewUserGuideEvent
import unnamed.PendingIntentEvent
import unnamed.PositionTracker
import unnamed.ProgressRedPacketBean
import unnamed.ReceiveAwardBean
import unnamed.RedPocketSuccessDialog
import unnamed.RefreshEvent
import unnamed.ResultCallback
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.TabMaskEvent
import unnamed.UserCenterData

/**
 * Registered with ARouter under this path, so other modules can build the fragment by route string
 * instead of referring to the class.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), FloatWindowHost {

    /**
     * The three view lookups are lazy and keep their first result, so they must first be read
     * after the view exists; a read while view is null would cache that null for the fragment's
     * lifetime.
     */
    private val viewPager: ViewPager2? by lazy { view?.findViewById(R.id.view_pager) }
    private val weatherTabContainer: RecyclerView? by lazy { view?.findViewById(R.id.weather_tab_container) }
    private val tabContainerMask: View? by lazy { view?.findViewById(R.id.tab_container_mask) }
    /**
     * Built on first use with requireActivity, which throws IllegalStateException if that first
     * use happens while the fragment is not attached; after that the same dialog instance is
     * reused for every success popup.
     */
    internal val newUserRedPocketSuccessDialog: RedPocketSuccessDialog by lazy {
        RedPocketSuccessDialog(requireActivity())
    }

    /**
     * Taken from the layout in onViewCreated; the double-it success dialog later pushes its
     * progress red packet into this view.
     */
    internal var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null
    /**
     * Guide event parked by newUserRedPocketMaskEvent when a level-8 user's event arrives before
     * isCanShowGuide is set; it is read and used under synchronized(this).
     */
    private var mDramaHolderBUIDone: NewUserGuideEvent? = null
    /**
     * Becomes true at the end of showNewUserTip, whichever branch ran; until then onResume does
     * not re-check the float window.
     */
    private var checkTipShowFinish = false
    /**
     * One-shot request for the new-user tip; onResume clears it before calling
     * showNewUserTip(true), so each setting produces one tip.
     */
    internal var needShowNewUserTip = false

    //是否收到创建fragment可以操作的通知
    private var isCanShowGuide = AtomicBoolean(false)

    private var guideViewFragment: GuideViewFragment? = null
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null
    private var newUserTipView: NewUserTipView? = null
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null
    private var newUserRedPocketDialog: UnlockDramaDialog? = null
    private var tabAdapter: MainTabAdapter? = null
    /**
     * Index of the page last reported by onPageSelected; used to find the current tab's fragment
     * for the float window, the tab mask filter and back handling.
     */
    private var selectedPosition = 0
    /**
     * Animator listeners are created once and reused by the getters below.
     */
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null
    /**
     * Set after the guide fragment is added; from then on newUserRedPocketMaskEvent ignores
     * further guide events.
     */
    private var hasShowGuideViewFragment = false
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    private var dramaAdLoadingView: DramaAdLoadingView? = null
    /**
     * Three states: null means TabSwitchUtil has not been asked yet, true or false is its cached
     * answer used by every later tab switch.
     */
    private var needShowSwitchAd: Boolean? = null


    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    /**
     * The order matters: the event bus is registered before the presenter starts, tab swiping is
     * turned off, and the Activity-dependent setup runs only while an Activity is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        StatusBarUtils.setDarkStatusBar(activity, true)
        val vp = viewPager
        // With swiping disabled, pages change only through tab clicks, mainTransitEvent or other
        // setCurrentItem calls.
        vp?.isUserInputEnabled = false
        // The listener is empty on purpose; a clickable mask consumes touches that would otherwise
        // reach the tabs beneath it.
        tabContainerMask?.setOnClickListener {
            // Swallows clicks so the tabs under the mask cannot be touched
        }
        // Tabs are built when showTabPage receives the list of FragmentConfig, which also installs
        // the pager adapter the rest of this class casts to.
        presenter.requestTab()
        // Web view attach, preload check, float window check and the main flow all need an
        // Activity, so none of them run if the fragment is detached at this point.
        activity?.let {
            DramaCommonWebView.getInstance().attach(it)
            presenter.checkPreLoadDramaA(it)
            presenter.checkShowFloatWindow()
            presenter.startMainFlow(it)
        }
        // Looked up directly instead of lazily, so the field reflects the current view.
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * On return to the page, the float window check is repeated only once the tip flow has
     * finished and no tip view is still open, so it does not appear over the tip.
     */
    override fun onResume() {
        super.onResume()
        if (checkTipShowFinish) {
            if (newUserTipView == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }
        }
        // A pending tip request is consumed here, where the fragment is visible, rather than where
        // the flag was set.
        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }
    }

    /**
     * Unregistering first stops event callbacks from touching views while the web view is hidden
     * and the presenter is torn down; super.onDestroy runs last.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getInstance().hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * The presenter keeps this fragment as its view, which is how presenter results reach the
     * override methods below.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().apply {
            view = this@DramaMainFragment
        }
    }

    //region fragmentManager
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        // The parent's manager is used so the purchase page is added to the parent's
        // fra_container, above this fragment rather than inside it.
        val fragmentManager = parentFragmentManager
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // innerBuyFragment(isNewUser) returns the cached page if one exists, so a second call
        // while a page is open reuses it with its original isNewUser value.
        innerBuyFragment = innerBuyFragment(isNewUser)
        innerBuyFragment?.let {
            // On result the page removes itself and the field is cleared, which lets the next call
            // build a fresh page; only an unsuccessful result tells the presenter the purchase was
            // cancelled.
            it.mInnerBuyCallback = (object : AbDramaInnerBuyFragment.Callback {
                override fun onResult(fragment: Fragment, success: Boolean) {
                    if (!success) {
                        presenter.onInnerBuyCancel()
                    }
                    fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                    innerBuyFragment = null
                }
            })
            // RESUMED is set as the max lifecycle so the page can become fully resumed;
            // commitAllowingStateLoss avoids an exception when the commit lands after state is
            // saved, at the cost that such a commit is not restored.
            fragmentManager.beginTransaction()
                .add(R.id.fra_container, it)
                .setMaxLifecycle(it, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        }
    }

    //endregion
    //region presenter 及 FloatWindowHost
    override fun showFloatWindow() {
        // Nothing is shown when the fragment has no Activity.
        activity?.run {
            DramaCommonWebView.getInstance().show(this)
        }
    }

    /**
     * show=true builds the new-user tip on the main thread and wires its callbacks; show=false
     * only schedules a float window check after 1000 ms.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show) {
            // The tip is attached to the root view, so it needs the root to be a ViewGroup and a
            // Context to exist.
            if (view is ViewGroup) {
                context?.let {
                    MainThread.post {
                        // The field is set when the view is built, but the view is attached to the
                        // layout only when it reports itself through onViewBound.
                        newUserTipView = NewUserTipView(it).apply {
                            bindTipListener(object : NewUserTipView.TipListener {
                                // When the countdown ends the award is requested for every level
                                // except type 8; no other action is taken here.
                                override fun onCountdownEnd() {
                                    DataCenter.getInstance().getWithdrawGuide() {
                                        if (!UserUtil.isUserType8(it)) {
                                            presenter.receiveAward(true)
                                        }
                                    }
                                }

                                override fun onSkip() {
                                    showNewUserUnLockSuccessTip()
                                }

                                // The tip hands its own root view to this callback, and it is
                                // added full-screen over the fragment's content.
                                override fun onViewBound(view: View) {
                                    val lp = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    (this@DramaMainFragment.view as? ViewGroup)?.addView(
                                        view,
                                        lp
                                    )
                                }

                                // The view is hidden before removal, and the field is cleared so
                                // onResume and onBackPressed no longer treat a tip as open;
                                // skipFloatWindow=true suppresses the float window check.
                                override fun onResult(view: View, skipFloatWindow: Boolean) {
                                    view.visibility = View.GONE
                                    if (!skipFloatWindow) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        pageChangeForFloatWindow()
                                    }
                                    (this@DramaMainFragment.view as? ViewGroup)?.removeView(
                                        view
                                    )
                                    newUserTipView = null
                                }

                                // Level decides the click: type 8 goes to the new-user purchase
                                // page; types 7 and 4 request the award and then show the second
                                // loading view; any other level shows only the loading view.
                                override fun onClick() {
                                    DataCenter.getInstance().getWithdrawGuide() {
                                        if (!UserUtil.isUserType8(it)) {
                                            if (UserUtil.isUserType7(it) || (UserUtil.isUserType4(
                                                    it
                                                ))
                                            ) {
                                                presenter.receiveAward(true)
                                            }
                                            showNewUserRedPocketLoadingView2()
                                        } else {
                                            goToInnerBuyPage(true)
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            }
        } else {
            // Delayed by 1000 ms before the float window check runs.
            MainThread.runDelayed({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }, 1000)
        }
        // Set at once even though the tip itself is built later in the posted block, so onResume
        // may run before newUserTipView is assigned.
        checkTipShowFinish = true
    }


    /**
     * The presenter answers asynchronously; when it says yes, the web page is opened with the
     * simple class name of the current tab's fragment as its key, for example a tab holding
     * DramaFuliFragment gives "DramaFuliFragment". No page opens if the Activity, adapter or
     * answer is missing.
     */
    internal fun pageChangeForFloatWindow() {
        presenter.needShowFloatWindow() { needShow ->
            if (!needShow) {
                return@needShowFloatWindow
            }
            activity?.let { context ->
                (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                    selectedPosition
                )?.let {
                    DramaCommonWebView.getInstance()
                        .openWebPage(context, it.javaClass.simpleName)
                }
            }
        }
    }

    /**
     * Builds the unlock-success overlay on the main thread and adds it full-screen; the field
     * stays set until the overlay's dismiss listener runs.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view is ViewGroup) {
            context?.let { context ->
                MainThread.post {
                    NewUserTipUnlockSuccessView(context).let { view ->
                        newUserTipUnlockSuccessView = view
                        viewPager?.let {
                            (it.adapter as TabNewsFragmentFragmentStateAdapter).let { adapter ->
                                val fragment = adapter.getFragment(0)
                                // The tip is lined up with the first tab's drama data only when
                                // that fragment implements the provider and reports a positive
                                // top; zero or negative leaves the view's own margin.
                                if (fragment is DramaDataProvider) {
                                    fragment.getDramaDataTop().let { top ->
                                        if (top > 0) {
                                            view.setTipTopMargin(top)
                                        }
                                    }
                                }
                            }
                        }
                        // Dismiss hides, detaches and forgets the overlay, which is also what
                        // onBackPressed triggers through dismiss().
                        view.dismissListener = object :
                            NewUserTipUnlockSuccessView.OnDismissListener {
                            override fun onDismiss(view: View) {
                                view.visibility = View.GONE
                                (this@DramaMainFragment.view as? ViewGroup)?.removeView(view)
                                newUserTipUnlockSuccessView = null
                            }
                        }
                    }
                    val lp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as? ViewGroup)?.addView(newUserTipUnlockSuccessView, lp)
                }
            }
        }
    }

    /**
     * Fills the shared success dialog from the award bean and then takes one of two paths: with
     * startUnlockTimer it shows the dialog at once with timer text, otherwise it waits for the
     * close-ad check and hands off to StrongNetEarnDialogCallback.
     */
    internal fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        awardBean: ReceiveAwardBean?,
        startUnlockTimer: Boolean
    ) {
        // Null fields fall back to zero. With a null bean every number is 0 and avatarUrl is the
        // empty string; with amount 2.5, contributionMaxMultiple is 2.5 and avatarUrl is the
        // string "2.5".
        newUserRedPocketSuccessDialog.setUserCenterData(UserCenterData().apply {
            this.useBalanceCash = awardBean?.useBalanceCash
            this.contributionBalance = awardBean?.contributionBalance
            this.contributionAcceMultiple = awardBean?.contributionAcceMultiple ?: 0L
            this.contributionTotal = awardBean?.contributionTotal ?: 0L
            this.contributionStage = awardBean?.contributionStage ?: 0
            this.contributionMaxMultiple = awardBean?.amount ?: .0
            this.avatarUrl = awardBean?.amount?.toString() ?: ""
            this.proceedsGradient = awardBean?.proceedsGradient ?: .0
            this.earningsAccelerateMultiple = awardBean?.earningsAccelerateMultiple ?: .0
            this.buttonTitle = awardBean?.buttonTitle

            this.progressBarNumber = awardBean?.progressBarNumber ?: 0
        })

        if (startUnlockTimer) {
            newUserRedPocketSuccessDialog.setStartUnlockTimer(true)
            newUserRedPocketSuccessDialog.setTitleText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Close and go are tracked under different labels but lead to the same
            // closeOrGoRunnable ad step.
            newUserRedPocketSuccessDialog.setCloseCallback { _, _ ->
                DramaEventTracker.trackPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }
            newUserRedPocketSuccessDialog.setGoCallback { _, _ ->
                DramaEventTracker.trackPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }
            DramaEventTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            newUserRedPocketSuccessDialog.show()
            // The RefreshEvent goes out 300 ms after the dialog is shown, not when it closes.
            MainThread.postDelayed({
                EventBus.getDefault().post(RefreshEvent())
            }, 300)
        } else {
            //开启流程
            newUserRedPocketSuccessDialog.setStartUnlockTimer(false)
            // The go-button text depends on whether ads are closed, and the same flag is passed on
            // to StrongNetEarnDialogCallback, which runs through DramaUtil.whenPairReady.
            DataCenter.getInstance().checkCloseAd { closeAd ->
                if (closeAd) {
                    newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                DramaUtil.whenPairReady(StrongNetEarnDialogCallback(this, closeAd))
            }
        }
    }

    /**
     * Picks the ad that follows the strong-net success dialog: type 7 users get a popup reward ad
     * whose source depends on getShowTestAdSource, with a refresh posted right after the request;
     * other levels get a full-screen ad with the refresh in its completion callback.
     */
    private fun closeOrGoRunnable(){
        DataCenter.getInstance().getWithdrawGuide(){
            if (UserUtil.isUserType7(it)){
                DataCenter.getInstance().getShowTestAdSource {
                    if (it) {
                        presenter.requestTestPopupRewardAd(false)
                    } else {
                        presenter.requestPopupRewardAd1001(false)
                    }
                    EventBus.getDefault().post(RefreshEvent())
                }
            } else {
                presenter.requestFullScreenAd(
                    StringDecoder.decode("",
                        ""), false
                ) {
                    EventBus.getDefault().post(RefreshEvent())
                }
            }
        }
    }

    /**
     * For levels 7 and 4 with the timer, the steps are staged: the red pocket dialog (timer not
     * auto-started) at 5000 ms, then at 5500 ms the success dialog after a fresh level check, plus
     * the unlock tip whatever the level. Without the timer the success dialog shows at once. Every
     * other level is handled by ReceiveAwardAction.
     */
    override fun receiveAward(startUnlockTimer: Boolean, awardBean: ReceiveAwardBean?) {
        DataCenter.getInstance().getWithdrawGuide() {
            if (UserUtil.isUserType7(it) || (UserUtil.isUserType4(it))) {
                if (startUnlockTimer) {
                    MainThread.postDelayed({
                        showNewUserRedPocketDialog(false)
                    }, 5000)
                    MainThread.postDelayed({
                        DataCenter.getInstance().getWithdrawGuide() {
                            if (UserUtil.isUserType7(it) || (UserUtil.isUserType4(it))) {
                                showStrongNetEarnNewUserRedPocketSuccessDialog(awardBean, startUnlockTimer)
                            }
                        }
                        showNewUserUnLockSuccessTip()
                    }, 5500)
                } else {
                    showStrongNetEarnNewUserRedPocketSuccessDialog(awardBean, startUnlockTimer)
                }
            } else {
                ReceiveAwardAction(startUnlockTimer, this, awardBean).invoke(it)
            }
        }
    }

    /**
     * Shows the weak-network success overlay with the award amount, tracks it, and shows a page ad
     * with no listener; the refresh event is posted after 300 ms even when the overlay could not
     * be built.
     */
    internal fun showWeakNetEarnNewUserRedPocketSuccessView(awardBean: ReceiveAwardBean?) {
        if (view is ViewGroup) {
            context?.let {
                MainThread.post {
                    // The removal of any previous overlay is itself posted, so it runs after this
                    // block, and the null check below sees the old instance still in the field.
                    dismissWeakNetEarnNewUserRedPocketSuccessView()
                    if (weakNetEarnNewUserRedPocketSuccessView == null) {
                        weakNetEarnNewUserRedPocketSuccessView =
                            NewUserRedPocketSuccessView(context = it).apply {
                                // The close and balance actions receive both this fragment and the
                                // overlay, so they can dismiss it through
                                // dismissWeakNetEarnNewUserRedPocketSuccessView.
                                closeCallback = WeakNetEarnSuccessAction1(this@DramaMainFragment, this)
                                balanceClickCallback = WeakNetEarnSuccessAction2(this@DramaMainFragment, this)
                            }
                    }
                    // A null bean or amount shows an empty balance string instead of a number.
                    weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(awardBean?.amount?.toString() ?: "")
                    // Tracking goes through the component service's post rather than MainThread.
                    ComponentManager.getInstance().service.post {
                        DramaEventTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                    }
                    val lp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as? ViewGroup)?.addView(weakNetEarnNewUserRedPocketSuccessView, lp)

                    activity?.let {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val pageLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + CPPageConfig.getPageId()
                        CPOnSPage.show(it, CPPageConfig.getPageId(), null)
                    }
                }
            }
        }
        MainThread.postDelayed({
            EventBus.getDefault().post(RefreshEvent())
        }, 300)
    }

    /**
     * Detaching and clearing the field are posted, so until that post runs the field still points
     * at the old overlay.
     */
    internal fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        weakNetEarnNewUserRedPocketSuccessView?.let {
            MainThread.post {
                it.visibility = View.GONE;
                (view as? ViewGroup)?.removeView(it)
                weakNetEarnNewUserRedPocketSuccessView = null
            }
        }
    }

    /**
     * Second loading variant, reached from the tip click; it is added full-screen, its animation
     * starts, and its display is tracked.
     */
    override fun showNewUserRedPocketLoadingView2() {
        MainThread.post {
            if (view is ViewGroup) {
                context?.let {
                    // Each call makes a new view and overwrites the field, so
                    // dismissNewUserRedPocketLoadingView2 removes only the most recent one.
                    newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(it)
                    val lp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView2, lp)
                    newUserRedPocketLoadingView2?.startAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaEventTracker.trackPopShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                }
            }
        }
    }

    /**
     * Same steps as the second variant, but with the first loading view and playAnimation.
     */
    override fun showNewUserRedPocketLoadingView() {
        MainThread.post {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView = NewUserRedPocketLoadingView(it)
                    val lp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView, lp)
                    newUserRedPocketLoadingView?.playAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaEventTracker.trackPopShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                }
            }
        }
    }

    /**
     * Removal is posted like the show, so a dismiss issued right after a show runs after it in
     * main-thread order.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        MainThread.post {
            newUserRedPocketLoadingView?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView = null
            }
        }
    }

    override fun dismissNewUserRedPocketLoadingView2() {
        MainThread.post {
            newUserRedPocketLoadingView2?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     * The dialog is built once and reused; each call only updates the timer flag, picks the
     * variant from the level and shows it.
     */
    override fun showNewUserRedPocketDialog(startOpenTimber: Boolean) {
        MainThread.post {
            activity?.let {

                if (newUserRedPocketDialog == null) {
                    newUserRedPocketDialog = UnlockDramaDialog(it).apply {
                        enableBackPressedCancel = true
                        // Both the open action and the open time-out lead to the ad loading step;
                        // they differ only in the tracking label.
                        openRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaEventTracker.trackPopClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            showAdLoadingAnimatorView()
                        }
                        openTimeOutRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaEventTracker.trackPopClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            showAdLoadingAnimatorView()
                        }

                        // Backing out still requests the award and posts a refresh for levels 7
                        // and 4; level 4 also requests a popup reward ad.
                        backPressedRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaEventTracker.trackPopClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            presenter.receiveAward(true)
                            DataCenter.getInstance().getWithdrawGuide() {
                                if (UserUtil.isUserType7(it)) {
                                    EventBus.getDefault().post(RefreshEvent())
                                } else if (UserUtil.isUserType4(it)) {
                                    EventBus.getDefault().post(RefreshEvent())
                                    presenter.requestPopupRewardAd(false)
                                }
                            }
                        }
                    }
                }
                // Applied on every show, so a reused dialog takes the flag from the latest call.
                newUserRedPocketDialog?.enableStartOpenTimber(startOpenTimber)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The level is read synchronously here, unlike the callback form used elsewhere;
                // type 7 shows variant 7 and every other level shows variant 4.
                val withdrawGuide = DataCenter.getInstance().getLevel()
                if (UserUtil.isUserType7(withdrawGuide)) {

                    newUserRedPocketDialog?.show(null, null, 7)
                } else {
                    newUserRedPocketDialog?.show(null, null, 4)
                }
                DramaEventTracker.trackPopShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
            }
        }
    }

    /**
     * Timer control is posted to the main thread and does nothing if the dialog was never built.
     */
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        MainThread.post {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        MainThread.post {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * Enables the timer and then asks the dialog to start it if its own conditions hold.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        MainThread.post {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    /**
     * True both when the dialog was never created and when it exists but is not showing.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        return newUserRedPocketDialog?.isShowing != true
    }

    /**
     * Builds one tab cell per config and one pager page per config from the same list, so tab
     * index and page index always match.
     */
    override fun showTabPage(tabs: MutableList<FragmentConfig>) {
        weatherTabContainer?.let {
            // Span count equals the tab count so all tabs share one row; GridLayoutManager rejects
            // a span count below 1, so the list must not be empty.
            it.layoutManager = GridLayoutManager(it.context, tabs.size)
            val adapter = MainTabAdapter().apply {
                // A tab click jumps without smooth scrolling and records the clicked index.
                setOnItemClickListener { adapter, view, position ->
                    viewPager?.setCurrentItem(position, false)
                    PositionTracker.trackPosition(position)
                }
            }
            tabAdapter = adapter
            it.adapter = tabAdapter
            tabAdapter?.setNewData(tabs)
        }

        viewPager?.let {
            // Keeping every page offscreen-alive means tab fragments are not destroyed when
            // switching tabs.
            it.offscreenPageLimit = tabs.size
            it.adapter =
                TabNewsFragmentFragmentStateAdapter(
                    fm = this@DramaMainFragment,
                    tabs = tabs
                )
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The first onPageSelected comes from installing the adapter; it only updates the
                // tab UI, and later selections also run the float window, switch-ad and tracking
                // checks.
                private var viewpageInitFinish = false
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    refreshTabUI(tabs, position)
                    selectedPosition = position
                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }

                }
            })
        }
    }

    /**
     * Tracking runs only for the welfare page, found by comparing simple class names, so a
     * different class with the same simple name would also match.
     */
    private fun checkSensorsTrack(position: Int) {
        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
            position
        )
        val simpleName = fragment?.javaClass?.simpleName ?: ""
        if (simpleName == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.fuLiPage(CheckSensorsTrackAction)
        }
    }

    private fun checkShowGuide() {
        synchronized(this) {
            mDramaHolderBUIDone?.let {
                showGuideViewFragment(it)
            } ?: let {
                isCanShowGuide.set(true)
            }
        }
    }

    /**
     * 展示引导页
     */
    private fun showGuideViewFragment(it: NewUserGuideEvent) {
        if (guideViewFragment == null) {
            // In operate mode 5, or for levels 12, 13 and 14, the float window appears only when
            // the guide returns false; for every other level it always appears.
            guideViewFragment = GuideViewFragment.newInstance(object : ResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    if (OperateModeUtil.getInstance().isOperateMode5()) {
                        if (!result) {
                            showFloatWindow()
                        }
                    } else {
                        val withdrawGuide = DataCenter.getInstance().getLevel()
                        if (UserUtil.isUserType12(withdrawGuide) || UserUtil.isUserType13(
                                withdrawGuide
                            ) || (UserUtil.isUserType14(withdrawGuide))
                        ) {
                            if (!result) {
                                showFloatWindow()
                            }
                        } else {
                            showFloatWindow()
                        }
                    }
                }
            })
            // The same modes and levels also block dismissing the guide by back press or by
            // tapping its mask.
            if (OperateModeUtil.getInstance().isOperateMode5()) {
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }
            val withdrawGuide = DataCenter.getInstance().getLevel()
            if (UserUtil.isUserType12(withdrawGuide) || UserUtil.isUserType13(withdrawGuide) || (UserUtil.isUserType14(
                    withdrawGuide
                ))
            ) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }
        // Adding is deferred through the component service, and skipped if the fragment is no
        // longer valid by then; the event is passed in just before the add.
        ComponentManager.getInstance().service.post {
            guideViewFragment?.run {
                if (FragmentUtil.isInvalid(this@DramaMainFragment)) return@run
                setDramaHolderBUIDone(it)
                // Added to the parent's container, like the purchase page, so it covers this
                // fragment.
                this@DramaMainFragment.parentFragmentManager.beginTransaction().add(R.id.fra_container, this)
                    .setMaxLifecycle(this, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                hasShowGuideViewFragment = true
            }
        }
    }

    /**
     * The config's cancelable flag is used as that tab's selected state. Only tabs whose state
     * changed are redrawn: with three tabs, moving from 0 to 2 notifies items 0 and 2 and leaves 1
     * alone.
     */
    private fun refreshTabUI(tabs: MutableList<FragmentConfig>, position: Int) {
        for ((index, fragmentConfig) in tabs.withIndex()) {
            val lastSelected = fragmentConfig.isCancelable
            val currentSelected = index == position
            fragmentConfig.cancelable = currentSelected
            if (lastSelected != currentSelected) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Pages come straight from the configs, so createFragment and getFragment return the same
     * instance that was created with the config, not a fresh fragment.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fm: Fragment, private val tabs: MutableList<FragmentConfig>
    ) : FragmentStateAdapter(fm) {
        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        /**
         * Reads the list directly, so it works for pages the pager has not created yet; an index
         * outside the list throws IndexOutOfBoundsException.
         */
        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        fun getTabs(): MutableList<FragmentConfig> {
            return tabs;
        }
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(event: TabMaskEvent) {
        // A show request from one of the two routed pages is dropped unless the current tab's
        // lowercased class name contains the page's marker; any other source shows the mask, and
        // hide requests are never filtered.
        if (event.show) {
            val fragment =
                (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                    selectedPosition
                )
            val currentImplName = (fragment?.javaClass?.simpleName ?: "").lowercase(Locale.ROOT)
            // A null fromPage falls back to a default page key before the comparisons.
            val currentStartPage = event.fromPage ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (DramaRouterPath.getVersionedWebPath() == currentStartPage) {
                if (!currentImplName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    return
                }
            }

            if (DramaRouterPath.getRewardPath() == currentStartPage) {
                if (!currentImplName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    return
                }
            }
            showTabMask(event.color, event.duration)
        } else {
            hideTabMask(event.color, event.duration)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(event: PendingIntentEvent) {
        val intentAction = event.intentAction
        when {
            intentAction.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(0, false)
            }
            intentAction.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(1, false)
            }
            intentAction.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(2, false)
            }
        }
    }

    /**
     * tab上下移动遮罩，防止点击
     */
    private fun showTabMask(color: String?, duration: Long) {
        tabContainerMask?.apply {
            if (!color.isNullOrEmpty()){
                setBackgroundColor(Color.parseColor(color))
            }

            // Made visible before the fade so the alpha animation has something to draw, and the
            // navigation bar is set to black while the mask is up.
            visibility = View.VISIBLE
            activity?.let {
                BarUtils.setNavBarColor(
                    it,
                    ContextCompat.getColor(context, R.color.color_000000)
                )
            }
            animate()?.let {
                it.cancel()
                it.alpha(1f)
                // The listener is cleared so the hide listener, which sets GONE at the end, cannot
                // fire when this fade-in finishes.
                it.setListener(null)
                it.duration = duration
                it.interpolator = LinearInterpolator()
                it.start()
            }
        }
    }

    /**
     * Fades the mask out, restores a white navigation bar, and sets the mask to GONE when the fade
     * ends so it stops catching clicks.
     */
    private fun hideTabMask(color: String?, duration: Long) {
        tabContainerMask?.let { view ->
            if (!color.isNullOrEmpty()){
                view.setBackgroundColor(Color.parseColor(color))
            }
            activity?.let {
                BarUtils.setNavBarColor(
                    it,
                    ContextCompat.getColor(view.context, R.color.color_ffffff)
                )
            }
            view.animate()?.let {
                it.cancel()
                it.alpha(0f)
                it.setListener(getHideTabMaskAnimationListener {
                    view.visibility = View.GONE
                })
                it.duration = duration
                it.interpolator = DecelerateInterpolator(1F)
                it.start()
            }
        }
    }

    private fun getShowTabMaskAnimationListener(block: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = ShowTabMaskListener(block)
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * Created on first use and reused, so the block from the first call is the one that always
     * runs; here that block hides the same lazily found mask view every time.
     */
    private fun getHideTabMaskAnimationListener(block: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = HideTabMaskListener(block)
        }
        return hideTabMaskAnimationListener!!
    }

    /**
     * Back presses go to the topmost layer first: weak-net success overlay, guide page, web view,
     * purchase page, new-user tip, unlock tip, then the current tab fragment; returning true stops
     * the press there.
     */
    override fun onBackPressed(): Boolean {
        weakNetEarnNewUserRedPocketSuccessView?.let {
            it.stopTimerAndAnimation()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            DramaEventTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            // After the weak-net overlay closes, a page ad is shown, and whether it closes, fails
            // to load or fails to show, the new-user tip follows.
            activity?.let {
                CPOnSPage.show(it, CPPageConfig.getPageId(), object : AdListener3() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        showNewUserTip(true)
                    }

                    override fun onAdFailed(message: String?) {
                        super.onAdFailed(message)
                        showNewUserTip(true)
                    }

                    override fun onAdShowFailed(error: AdError?) {
                        super.onAdShowFailed(error)
                        showNewUserTip(true)
                    }
                })
            }
            return true
        }
        // The guide and purchase pages take the press only while added and not being removed, so a
        // press during their removal falls through to later layers.
        if (guideViewFragment != null && guideViewFragment!!.isAdded && !guideViewFragment!!.isRemoving) {
            guideViewFragment!!.onBackPressed()
            return true
        }
        if (DramaCommonWebView.getInstance().handleBackPressed()) return true
        if (innerBuyFragment != null && innerBuyFragment!!.isAdded && !innerBuyFragment!!.isRemoving) {
            innerBuyFragment!!.onBackPressed()
            return true
        }
        // Backing out of the tip still requests the award for level 4, and the tip is told its
        // result was false, which goes through the onResult callback with skipFloatWindow false.
        if (newUserTipView != null) {
            DataCenter.getInstance().getWithdrawGuide() {
                if (UserUtil.isUserType4(it)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.receiveAward(true)
                }
            }
            DramaEventTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            val tipView = newUserTipView!!
            tipView.notifyTipResult(false)
            return true
        }
        if (newUserTipUnlockSuccessView != null) {
            newUserTipUnlockSuccessView!!.dismiss()
            return true
        }
        val fragment =
            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                selectedPosition
            )
        // The current tab gets the press only if it is a LayoutBaseFragment and reports that it
        // handled it.
        if ((fragment != null) && (fragment is LayoutBaseFragment) && fragment.onBackPressed()) {
            return true
        }
        return super.onBackPressed();
    }

    /**
     * Removes the ad loading view if present and clears the field so it can be shown again.
     */
    fun dismissAdLoadingAnimatorView() {
        if (dramaAdLoadingView != null) {
            (view as? ViewGroup)?.removeView(dramaAdLoadingView)
            dramaAdLoadingView = null
        }
    }

    /**
     * Level 7 skips the loading view entirely; other levels get a full-screen DramaAdLoadingView
     * whose result is handled by ShowAdLoadingAnimatorAction.
     */
    private fun showAdLoadingAnimatorView() {
        if (view is ViewGroup) {
            context?.let { context ->
                DataCenter.getInstance().getWithdrawGuide() { level ->
                    if (UserUtil.isUserType7(level)) {
                        //直接领取
                        presenter.receiveAward()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        dramaAdLoadingView = DramaAdLoadingView(context = context)
                        dramaAdLoadingView!!.resultCallback = ShowAdLoadingAnimatorAction(this)
                        val lp = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        (view as ViewGroup).addView(dramaAdLoadingView, lp)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
        }
    }

    /**
     * The dialog is built once; both buttons track a click, then choose the popup reward ad if the
     * accelerate ad is already open or the full-screen ad otherwise, and finally push the red
     * packet into the double-it view.
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(awardBean: ReceiveAwardBean?) {
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let {
                doubleItSuccessRedEnvelopeViewDialog =
                    DoubleItSuccessRedEnvelopeViewDialog(it).apply {
                        goTvText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // This bean is shared by the dialog and by the doubleItRedEnvelopeView
                        // updates, so the amount written below reaches both.
                        val redPackBean = ProgressRedPacketBean().apply {
                            amount = awardBean?.amount ?: 0.0
                        }
                        progressRedpackBean = redPackBean
                        closeRunnable = { _ ->
                            DramaEventTracker.trackPopClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            DataCenter.getInstance().checkAccelerateAdOpened { opened ->
                                if (opened) {//已开启了加速广告
                                    presenter.requestPopupRewardAd(false)
                                } else {
                                    presenter.requestFullScreenAd(
                                        StringDecoder.decode(
                                            "",
                                            ""
                                        ), false
                                    ) {
                                    }
                                }
                                doubleItRedEnvelopeView?.setProgressRedpack(redPackBean)
                            }
                        }
                        goRunnable = { _ ->
                            DramaEventTracker.trackPopClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            DataCenter.getInstance().checkAccelerateAdOpened { opened ->
                                if (opened) {//已开启了加速广告
                                    presenter.requestPopupRewardAd(false)
                                } else {
                                    presenter.requestFullScreenAd(
                                        StringDecoder.decode(
                                            "",
                                            ""
                                        ), false
                                    ) {
                                    }
                                }

                                doubleItRedEnvelopeView?.setProgressRedpack(redPackBean)
                            }
                        }
                    }
            }
        }
        // Updated on every call because the dialog is reused: a first call with amount 1.0 and a
        // second with 3.0 leave the shared bean at 3.0. A null amount gives 0.0.
        doubleItSuccessRedEnvelopeViewDialog?.progressRedpackBean?.amount = awardBean?.amount ?: 0.0
        DramaEventTracker.trackPopShow(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
        )
        doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A refresh event follows 300 ms after the dialog is shown.
        MainThread.postDelayed({
            EventBus.getDefault().post(RefreshEvent())
        }, 300)
    }

    /**
     * Returns the cached purchase page or builds one by route; user-group tests pick the B
     * variant. The cast expects the route to return that class, and ClassCastException follows if
     * it does not.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val businessType = if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (UserGroupTestManager.getInstance().isAnyGroupTest()) {
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), businessType)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), businessType)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    /**
     * Null events, a fragment that is no longer valid, and any event after the guide was shown are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(it: NewUserGuideEvent?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (it == null) {
            return
        }
        if (FragmentUtil.isInvalid(this@DramaMainFragment)) {
            return
        }
        if (hasShowGuideViewFragment) {
            return
        }
        // Level 8 users see the guide only once isCanShowGuide is set, otherwise the event is
        // parked in mDramaHolderBUIDone; other levels see it at once.
        DataCenter.getInstance().getWithdrawGuide() { level ->
            if (UserUtil.isUserType8(level)) {
                synchronized(this) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(it)
                    } else {
                        mDramaHolderBUIDone = it
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                showGuideViewFragment(it)
            }
        }
    }

    /**
     * Leaving the first tab disables the tab-switch ad flag and, if the cached answer allows,
     * checks the switch ad for the new tab; returning to tab 0 enables it again. Example: the
     * first move to tab 2 queries TabSwitchUtil and caches true, and later moves reuse that answer
     * without asking again.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position>0){
            TabSwitchUtil.instance.updateTabSwitchAdEnable(false)
            val needShow = needShowSwitchAd
            if (needShow == null) {
                TabSwitchUtil.instance.isNeedShowSwitchAd() {
                    needShowSwitchAd = it
                    if (it) {
                        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                        activity?.let { activity ->
                            TabSwitchUtil.instance.checkShowSwitchAd(activity, (fragment?.javaClass?.simpleName ?: ""))
                        }
                    }
                }
            }else if (needShow){
                val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                activity?.let {
                    TabSwitchUtil.instance.checkShowSwitchAd(it, (fragment?.javaClass?.simpleName ?: ""))
                }
            }
        }else if (position == 0){
            TabSwitchUtil.instance.updateTabSwitchAdEnable(true)
        }
    }

    /**
     * Runs the stored block when the animation ends; the show variant is reached only through
     * getShowTabMaskAnimationListener.
     */
    private class ShowTabMaskListener(private val block: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            block()
        }
    }

    /**
     * Used by hideTabMask to set the mask to GONE after its fade-out.
     */
    private class HideTabMaskListener(private val block: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            block()
        }
    }
}

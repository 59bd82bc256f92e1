/*
 * Displays a non-cancelable dialog that shows the experience and, when present, the balance
 * awarded by the dialog's helper, and reports where the award icons sit on screen when it closes.
 * onInitViews binds the views and fixed labels, and onStart then picks the title, button text, an
 * optional three-second auto-close countdown and which icon layout is visible. onPreShow and
 * onDismiss both measure the visible icons into shared bounds fields. Each exit path stores
 * grantCallback or denyCallback in dismissCallback before calling dismiss(), and onDismiss invokes
 * whatever was stored with the measured bounds.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DimenConverter
import unnamed.PermissionRequestDialog
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog5 : PermissionRequestDialog {

    /**
     * Set just before dismiss() by the exit path taken and invoked from onDismiss as
     * (ticketBounds, expIconBounds); it stays null, so nothing is reported, if the dialog is
     * dismissed any other way.
     */
    private var dismissCallback: ((IntArray?, IntArray?) -> Unit)? = null
    /**
     * Window bounds of redPocketImage as [x, y, width, height], or null when it was not measured
     * or had no size.
     */
    private var ticketBounds: IntArray? = null
    /**
     * Window bounds of the experience icon in the same [x, y, width, height] form; which image it
     * comes from depends on the visible group at measuring time.
     */
    private var expIconBounds: IntArray? = null

    private var redPocketImage : ImageView ?= null
    private var moveTicketImage : ImageView ?= null
    private var balanceDescText : TextView?= null
    private var ticketTitleText : TextView?= null
    private var expNumText : TextView?= null
    private var expUnitText : TextView?= null
    private var balanceNumText : TextView?= null
    private var balanceUnitText : TextView?= null
    private var goButtonText: TextView?= null
    private var autoCloseTimeText: TextView?= null
    private var adContainer: ViewGroup?= null
    private var moveTicket2Image : ImageView ?= null
    private var expNum2Text : TextView?= null
    private var expUnit2Text : TextView?= null
    private var titleImage : ImageView ?= null
    private var successOverTitleImage : ImageView ?= null
    private var balanceView: DramaBalanceView?= null
    private var aniContainer: ViewGroup?= null
    /**
     * Resolved lazily on first access, so the view tree must already be inflated when onStart,
     * onPreShow or onDismiss read it.
     */
    private val gExpGroup: Group? by lazy { findViewById<Group>(R.id.g_exp) }
    private val gExpBalanceGroup: Group? by lazy { findViewById<Group>(R.id.g_exp_balance) }
    /**
     * Holds the running auto-close timer so that a restart or onDismiss can stop it before it
     * closes the dialog a second time.
     */
    private var countdownDisposable: Disposable? = null

    constructor(activity: Activity) : super(activity) {
    }

    override fun onInitViews() {
        super.onInitViews()
        // Back presses and outside touches cannot close the dialog, so every close goes through
        // the go button, the close button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        adContainer = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setActive(false); // 重置激活状态
        aniContainer = findViewById(R.id.fl_ani)
        goButtonText = findViewById(R.id.iv_go)
        goButtonText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The go button leads to grantCallback; the close button below leads to denyCallback
        // through dismissWithResult.
        goButtonText?.setOnClickListener {
            onGoClick(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            onCloseClick(it)
        }
        // Default icons; the exp-only layout shows moveTicket2Image, while the balance layout
        // shows moveTicketImage with redPocketImage.
        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }


    /**
     * Runs each time the dialog starts and rebuilds all helper-dependent content; without a helper
     * the views keep their onInitViews state.
     */
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val helper = this.helper
        if (helper != null) {
            // Only VIP users get the auto-close timer; for everyone else the countdown label is
            // removed from the layout.
            if(helper.isVipUser){
                autoCloseTimeText?.let {
                    it.visibility = View.VISIBLE
                    startCountdown()
                }
            }else{
                autoCloseTimeText?.visibility = View.GONE
            }

            // The description ends with the balance times the profile ratio, truncated toward
            // zero, e.g. ratio 100 and balance 0.357 give 35.7, shown as 35.
            DataCenter.getInstance().getBalance {
                balanceDescText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (helper.profile.ratio() * it).toInt() + "")
            }

            // Logged-in and the final else branch use the same 205x40 title image; only the isOver
            // case switches to a narrower 175x40 image and shows the extra over title.
            if (helper.isLoggedIn) {
                titleImage?.apply {
                    layoutParams.width = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_205)
                    layoutParams.height = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout() // 通知系统重新布局
                }
                val level = DataCenter.getInstance().level
                // User types 12, 13 and 14 share one go-button label and every other level gets
                // the other label.
                if (UserUtil.isUserType12(level) || UserUtil.isUserType13(level) || UserUtil.isUserType14(level)) {
                    goButtonText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                } else {
                    goButtonText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                successOverTitleImage?.visibility = View.INVISIBLE
            } else if (helper.isOver) {
                titleImage?.apply {
                    layoutParams.width = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_175)
                    layoutParams.height = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout() // 通知系统重新布局
                }
                goButtonText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.apply {
                    layoutParams.width = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_205)
                    layoutParams.height = DimenConverter.getDimensionPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout() // 通知系统重新布局
                }
                goButtonText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                successOverTitleImage?.visibility = View.INVISIBLE
            }
            // Layout is chosen after DataCenter has loaded, so the visibility switch can happen
            // after the dialog is already on screen.
            DataCenter.getInstance().ensureLoaded {
                // A zero or negative award balance shows the experience-only layout; any positive
                // balance shows experience plus balance, and ticketTitleText is hidden in both.
                if (helper.awardBalance <= 0.0) {
                    //只展示经验
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    ticketTitleText?.visibility = View.INVISIBLE
                    gExpBalanceGroup?.visibility = View.INVISIBLE
                    expUnitText?.visibility = View.INVISIBLE
                    expNumText?.visibility= View.INVISIBLE

                    gExpGroup?.visibility= View.VISIBLE
                    moveTicket2Image?.visibility = View.VISIBLE
                    expNum2Text?.visibility= View.VISIBLE
                    expUnit2Text?.visibility= View.VISIBLE
                } else { //展示经验和余额
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicket2Image?.visibility = View.INVISIBLE
                    gExpGroup?.visibility= View.INVISIBLE
                    expNum2Text?.visibility= View.INVISIBLE
                    expUnit2Text?.visibility= View.INVISIBLE

                    gExpBalanceGroup?.visibility= View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE
                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.visibility= View.VISIBLE
                }
                // Texts are refilled on every load, whichever layout ended up visible.
                expNum2Text?.setText("+"+ helper.awardExp)
                expNumText?.setText("+"+ helper.avatarUrl)
                expUnitText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()));
                balanceNumText?.setText("+"+ helper.awardExp)
                balanceUnitText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()));

            }
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        // 取消之前的倒计时
        countdownDisposable?.dispose()
        
        // 创建新的倒计时
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time ->
                onCountdownTick(time)
            }
    }

    private fun onCountdownTick(time: Long) {
        // time counts ticks from 0, so at tick 3 remainingSeconds is 0 and the close branch runs.
        val remainingSeconds = 3 - time
        
        // 更新 UI 显示
        autoCloseTimeText?.text = remainingSeconds.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        // 倒计时结束时执行关闭操作
        if (remainingSeconds <= 0) {
            // Stops further ticks before dismissing so the dialog is not dismissed again on later
            // ticks; the timeout reports through denyCallback like the close button.
            countdownDisposable?.dispose()
            dismissWithResult()
        }
    }

    /**
     * Returns the view's window position plus size as [x, y, width, height], e.g. a 120x80 view at
     * (40, 300) gives [40, 300, 120, 80].
     */
    private fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        // A view with zero width or height has not been laid out yet, so null is returned instead
        // of a meaningless position.
        if(view.width > 0 && view.height > 0){
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }

    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        // The callback must be chosen before dismiss(), because onDismiss reads dismissCallback
        // during the dismissal.
        dismissCallback = grantCallback
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // Hiding the balance view first keeps its animation from being visible while the dialog
        // closes.
        balanceView?.visibility = View.INVISIBLE
        dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Shared by the close button and the countdown, both of which finish with denyCallback.
     */
    private fun dismissWithResult(){
        dismissCallback = denyCallback
        dismiss()
    }

    override fun onPreShow() {
        super.onPreShow()
        // In the balance layout both balance-layout icons are measured; bounds stay null for any
        // icon without a size yet.
        if(gExpBalanceGroup?.visibility == View.VISIBLE){
            moveTicketImage?.let {
                expIconBounds = getViewBounds(it)
            }
            redPocketImage?.let {
                ticketBounds = getViewBounds(it)
            }
        }
        // This runs after the check above, so when both checks pass expIconBounds ends up from
        // moveTicket2Image rather than moveTicketImage.
        if(gExpBalanceGroup?.visibility == View.VISIBLE || gExpGroup?.visibility == View.VISIBLE){
            moveTicket2Image?.let {
                expIconBounds = getViewBounds(it)
            }

        }
        val helper = this.helper
        // The balance animation is only played for one specific user name
        if(helper != null && helper.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())){
            val container = aniContainer
            val bv = balanceView
            if (container != null && bv!= null) {
                bv.show(
                    container,
                   expIconBounds,
                    ticketBounds,
                    helper)
            }
        }
    }

    override fun onDismiss() {
        // 停止倒计时
        countdownDisposable?.dispose()
        
        // Bounds are measured again at dismissal so the callback gets positions from the final
        // layout, not those taken before showing.
        if(gExpBalanceGroup?.visibility == View.VISIBLE){
            moveTicketImage?.let {
                expIconBounds = getViewBounds(it)
            }
            redPocketImage?.let {
                ticketBounds = getViewBounds(it)
            }
        }
        // Same override order as in onPreShow: when either group is visible, moveTicket2Image
        // supplies the final expIconBounds.
        if(gExpBalanceGroup?.visibility == View.VISIBLE || gExpGroup?.visibility == View.VISIBLE){
            moveTicket2Image?.let {
                expIconBounds = getViewBounds(it)
            }

        }
        // The callback runs before the parent's onDismiss and receives null arguments for any icon
        // that could not be measured.
        dismissCallback?.invoke(ticketBounds, expIconBounds)
        super.onDismiss()
    }
}
